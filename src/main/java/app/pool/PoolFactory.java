/*
 * Builds Pools.Pool instances that create objects on demand. ManagedPool wraps an inner pool:
 * acquire calls an ObjectFactory when the inner pool has nothing stored, and release passes each
 * object through a Resetter before handing it back to the inner pool. Objects implementing
 * Poolable also have their verifier's recycled flag cleared on acquire and set on release. List
 * pools clear each list on release, while the other wrapped pools use one shared resetter that
 * does nothing.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/** Factories for various pooled types. */
public abstract class PoolFactory {

    public interface ObjectFactory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static <T> Pools.Pool<T> wrapPoolWithDefaults(Pools.Pool<T> pool, ObjectFactory<T> factory) {
        return wrapPool(pool, factory, getDefaultResetter());
    }

    public static <T> Pools.Pool<T> wrapPool(Pools.Pool<T> pool, ObjectFactory<T> factory, Resetter<T> resetter) {
        return new ManagedPool<>(pool, factory, resetter);
    }

    /**
     * Raw-typed so one instance serves every element type; getDefaultResetter casts it to the
     * caller's type, which is harmless because reset ignores its argument.
     */
    public static final Resetter sNoOpResetter = new Resetter() {
        @Override
        public void reset(Object o) {
        }
    };

    public static <T> Resetter<T> getDefaultResetter() {
        return (Resetter<T>) sNoOpResetter;
    }

    public interface Poolable {
        DynamicCommentAdapter getVerifier();
    }

    /**
     * Pools.SynchronizedPool locks around acquire and release so the pool can be shared across
     * threads; size caps how many released objects it keeps.
     */
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int size, ObjectFactory<T> factory) {
        return wrapPoolWithDefaults(new Pools.SynchronizedPool<T>(size), factory);
    }

    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        // At most twenty lists are kept for reuse; once that many are stored, further releases
        // return false and the list is not kept.
        return createListPool(20);
    }

    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return wrapPool(new Pools.SynchronizedPool<List<T>>(size),
                new ObjectFactory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Clearing on release means a list acquired from this pool is empty
                        // whether it is new or reused.
                        object.clear();
                    }
                }
        );
    }

    public static final class ManagedPool<T> implements Pools.Pool<T> {
        public final ObjectFactory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public ManagedPool(Pools.Pool<T> pool, ObjectFactory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // When the inner pool has nothing stored, the factory supplies a new object, so
            // acquire returns a fresh instance rather than null.
            T t = pool.acquire();
            if (t == null) {
                t = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    new StringBuilder().append("Created new ").append(t.getClass());
                }
            }
            if (t instanceof Poolable) {
                ((Poolable) t).getVerifier().setRecycled(false);
            }
            return t;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setRecycled(true);
            }
            // The resetter and recycled flag run before the inner release, so they apply even when
            // the inner pool is full and returns false.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

}
