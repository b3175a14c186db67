/*
 * Converts between Java values and UTF-8 JSON bytes for channel messages; encodeMessage wraps
 * values with JSONObject.wrap, and decodeMessage parses one value, turning JSON null into Java
 * null.
 */
package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Encodes messages as UTF-8 JSON text; null stays null both ways. */
public class JsonCodec {
    public static final JsonCodec instance = new JsonCodec();

    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object json = JSONObject.wrap(message);
        // A bare string is quoted so it decodes back as a string: hi is sent as "hi".
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        // Reading consumes the buffer's remaining bytes, moving its position to the limit.
        message.get(bytes);
        try {
            Object value = new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException exception) {
            // Malformed text, including an empty buffer, surfaces as IllegalArgumentException.
            throw new IllegalArgumentException("Invalid JSON", exception);
        }
    }
}
