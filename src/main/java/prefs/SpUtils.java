/*
 * Reads and writes single values in the private SharedPreferences file named "default". The typed
 * getter or setter is picked from the runtime class of the value given. getInstance keeps one
 * shared instance, and every call opens that file through the instance's application context.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <pre>
 * desc   : SharedPreferences 储存工具类
 *</pre>
 */
public class SpUtils {

    // 单例
    public static SpUtils instance;
    /**
     * Holds the application context rather than the caller's, so the shared instance does not keep
     * an Activity alive. A null context leaves this field null.
     */
    public Context context;

    public SpUtils(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 获取当前实例
     *
     * @param context Application Context
     * @return 工具实例
     */
    public static SpUtils getInstance(Context context) {
        // Only the first call creates the instance, so a context passed on any later call is
        // ignored.
        if (instance == null) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    /**
     * 获取 SP 中的数据
     *
     * @param key          SP 中 {@code preference} 关于值的标识
     * @param defaultValue 默认值，其类型不受支持时返回 {@code null}
     * @return SP 中的对应值
     */
    public Object getValue(String key, Object defaultValue) {
        SharedPreferences sp = this.context.getSharedPreferences("default", Context.MODE_PRIVATE);
        // defaultValue must be non-null, since its class picks the getter. For example, 0 selects
        // getInt and 0L selects getLong, so the default's type has to match how the key was
        // stored.
        Class<?> valueClass = defaultValue.getClass();
        if (valueClass.equals(Integer.class)) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (valueClass.equals(String.class)) {
            return sp.getString(key, (String) defaultValue);
        } else if (valueClass.equals(Boolean.class)) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (valueClass.equals(Long.class)) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (valueClass.equals(Float.class)) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other class, such as Double, yields null instead of the default.
        return null;
    }

    /**
     * 向 SP 中添加值
     *
     * @param key   SP 中 {@code preference} 关于值的标识
     * @param value 对应的值
     */
    public void putValue(String key, Object value) {
        SharedPreferences sp = this.context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // For classes other than the five handled, nothing is put, yet apply still runs, so no
        // value is written.
        Class<?> valueClass = value.getClass();
        if (valueClass.equals(Integer.class)) {
            editor.putInt(key, (Integer) value);
        } else if (valueClass.equals(String.class)) {
            editor.putString(key, (String) value);
        } else if (valueClass.equals(Boolean.class)) {
            editor.putBoolean(key, (Boolean) value);
        } else if (valueClass.equals(Long.class)) {
            editor.putLong(key, (Long) value);
        } else if (valueClass.equals(Float.class)) {
            editor.putFloat(key, (Float) value);
        }
        // apply updates the in-memory map at once and writes the file in the background without
        // reporting failure.
        editor.apply();
    }
}
