/*
 * Turns a Wire message into a protobuf request body. The adapter given at construction writes the
 * message's bytes, and those bytes are sent under the application/x-protobuf media type.
 */
package retrofit2.converter.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

final class WireRequestBodyConverter<T extends Message<T, ?>> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/x-protobuf");
    public final ProtoAdapter<T> adapter;

    public WireRequestBodyConverter(ProtoAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Encodes the whole message into memory before the body is created, so its length is known up
     * front.
     */
    @Override public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        adapter.encode(buffer, value);
        // snapshot copies the buffer into an immutable ByteString, which becomes the body's fixed
        // content.
        return RequestBody.create(MEDIA_TYPE, buffer.snapshot());
    }
}
