package app.network.apm;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

class BodyBuffer {
    private final Buffer buffer;

    public BodyBuffer(Response response) throws IOException {
        BufferedSource source = response.body().source();
        // Buffers the body, up to one byte past the 1MB limit that getBody checks, without consuming
        // it, so the response can still be read later and a larger body is not pulled into memory.
        source.request(1024 * 1024 + 1);
        buffer = source.F();
    }

    public long getSize() {
        return buffer.size();
    }

    public String getBody() {
        com.instabug.library.networkv2.a_2 networkBuddy = com.instabug.library.networkv2.a_2.a;
        if (!networkBuddy.a(buffer.size())) {
            return "body omitted due to its large size > 1MB";
        }
        // Reads a clone so the buffered bytes stay intact. The body is decoded as UTF-8 whatever
        // the content type.
        return buffer.clone().readString(Charset.forName("UTF-8"));
    }

}
