/*
 * Reads a protobuf response body into a Wire message, using the adapter given at construction; it
 * is the reverse of the request body converter.
 */
package retrofit2.converter.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class WireResponseBodyConverter<T extends Message<T, ?>>
        implements Converter<ResponseBody, T> {
    public final ProtoAdapter<T> adapter;

    public WireResponseBodyConverter(ProtoAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // The body is closed whether decode returns or throws.
        try {
            // decode consumes the body's stream to build one message of type T.
            return adapter.decode(value.source());
        } finally {
            value.close();
        }
    }
}
