/*
 * Both converter methods apply the same type test, look up the message class's ProtoAdapter and
 * wrap it in a request or response converter. The factory holds no state, so one instance can
 * serve every Retrofit.
 */
package retrofit2.converter.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link Converter.Factory} for serializing and deserializing protocol buffers using Wire.
 */
public final class WireConverterFactory extends Converter.Factory {
    /** Create an instance of this factory. */
    public static WireConverterFactory create() {
        return new WireConverterFactory();
    }

    /**
     * Private, so instances come only from create().
     */
    private WireConverterFactory() {
    }

    /**
     * Returns null for anything that isn't a plain Class extending Message, including
     * parameterized types, so Retrofit moves on to the next factory.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // 判断是否为 Message 类型,如果不是则返回空
        if (!(type instanceof Class) || !Message.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }

        // ProtoAdapter.get finds the adapter generated for this message class; raw types are used
        // because the class is known only at runtime.
        ProtoAdapter adapter = ProtoAdapter.get((Class) type);
        return new WireRequestBodyConverter(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // Same test as for requests, so a List or any other generic return type gets no Wire
        // converter.
        if (!(type instanceof Class)
                || !Message.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        ProtoAdapter adapter = ProtoAdapter.get((Class) type);
        return new WireResponseBodyConverter(adapter);
    }
}
