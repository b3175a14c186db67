package encoding;

import java.util.Base64;

public class Encoder {
    /** URL-safe Base64, for payloads carried in a query string. */
    public static final Encoder queryEncoding = new Encoder();

    public String encode(byte[] bytes) {
        // Uses - and _ and keeps = padding: bytes FB FF give -_8=.
        return Base64.getUrlEncoder().encodeToString(bytes);
    }
}
