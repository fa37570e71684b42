package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** A {@linkplain Converter.Factory converter} which uses Gson for JSON. */
public final class a extends Converter.Factory {
    /** Create an instance using a default {@link Gson} instance for conversion. */
    public static a a() {
        return b(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public static a b(Gson gson) {
        return new a(gson);
    }

    public final Gson a;

    /**
     * Rejects a null Gson up front, so every converter this factory builds can rely on field a
     * being set.
     */
    private a(Gson gson) {
        // 初始化gson对象
        if (gson == null) throw new NullPointerException("gson == null");
        this.a = gson;
    }

    /**
     * Never returns null, so Retrofit stops at this factory for every type. Narrower factories,
     * such as the Wire one, must be registered before it.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // 1.获取TypeAdapter对象,将Type对象转换成Gson格式化的类型,然后创建成TypeAdapter对象
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        // 2.将gson对象和Gson对象的TypeAdapter对象传入生成响应体转换器对象
        return new c_2<>(a, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new b<>(a, adapter);
    }
}
