/*
 * Deserialises a response body into a T with a Gson TypeAdapter, reading characters through a
 * JsonReader configured by the given Gson. The body is closed whether reading succeeds or throws.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 表示反序列化自 JSON 的响应正文转换器。
 */
final class c_2<T> implements Converter<ResponseBody, T> {
    // Gson对象,用于创建JsonReader
    public final Gson gson;
    // Gson的Json类型解析类型对象
    public final TypeAdapter<T> adapter;

    public c_2(Gson gson, TypeAdapter<T> adapter) {
        // 初始化变量参数
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // 1.从ResponseBody对象中获取字符流,然后通过Gson获取JsonReader对象
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        // The finally block closes the body on parse errors as well as on success.
        try {
            // 2.调用TypeAdapter的read(JsonReader)方法反序列化回来T泛型对象
            T result = adapter.read(jsonReader);
            // 3.反序列化后,判断剩于的流的peek()类型是否为JsonToken.END_DOCUMENT类型,如果不是,将会抛出异常
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                // Reached when anything follows the first complete value, for example a second
                // object after the first. Such trailing content fails the call instead of being
                // silently dropped.
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            // 4.返回T泛型类型对应对象
            return result;
        } finally {
            // 关闭响应的ResponseBody资源
            value.close();
        }
    }
}
