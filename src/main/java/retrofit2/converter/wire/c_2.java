package retrofit2.converter.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class c_2<T extends Message<T, ?>>
        implements Converter<ResponseBody, T> {
    public final ProtoAdapter<T> a;

    public c_2(ProtoAdapter<T> adapter) {
        this.a = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // The body is closed whether decode returns or throws.
        try {
            return a.decode(value.source());
        } finally {
            value.close();
        }
    }
}
