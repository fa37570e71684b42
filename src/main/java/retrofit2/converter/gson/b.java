/*
 * Serialises a value into a JSON request body using the given Gson and TypeAdapter. The text is
 * encoded as UTF-8 into an in-memory buffer, whose bytes become a body labelled application/json;
 * charset=UTF-8.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 表示序列化为 JSON 的请求正文转换器。
 */
final class b<T> implements Converter<T, RequestBody> {
    /**
     * d must name the same charset that c declares, or the bytes would not match the advertised
     * encoding.
     */
    public static final MediaType c = MediaType.get("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");

    public final Gson a;
    public final TypeAdapter<T> b;

    public b(Gson gson, TypeAdapter<T> adapter) {
        // 初始化参数
        this.a = gson;
        this.b = adapter;
    }

    /**
     * Closing jsonWriter before reading the buffer flushes characters still held in the
     * OutputStreamWriter; reading first could yield truncated JSON. The whole body is held in
     * memory.
     */
    @Override
    public RequestBody convert(T value) throws IOException {
        // 将对应的请求参数value转换成对应的RequestBody数据,媒体类型是application/json; charset=UTF-8
        // 创建Buffer缓冲对象,类似于ByteArraryOutputStream
        Buffer buffer = new Buffer();
        // 创建OutputStreamWriter转换流对象,核心开启字符流转换成字节流
        Writer writer = new OutputStreamWriter(buffer.outputStream(), d);
        // 通过gson获取JsonWriter对象
        JsonWriter jsonWriter = a.newJsonWriter(writer);
        // 将T泛型类型的值转换写成Json格式的源数据流
        b.write(jsonWriter, value);
        // 关闭JsonWriter对象
        jsonWriter.close();
        // 用缓冲区中的数据创建RequestBody
        return RequestBody.create(c, buffer.readByteString());
    }
}
