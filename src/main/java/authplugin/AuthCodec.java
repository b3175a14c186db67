/*
 * Decodes like JsonCodec, then turns a top-level JSON array into an ArrayList whose app objects
 * become AuthAppInfo, as UserApiHandler expects first.
 */
package authplugin;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import channel.JsonCodec;

/** JsonCodec that decodes a list into an ArrayList, its app objects into AuthAppInfo. */
public class AuthCodec extends JsonCodec {
    public static final AuthCodec instance = new AuthCodec();

    @Override
    public Object decodeMessage(ByteBuffer message) {
        Object decoded = super.decodeMessage(message);
        if (!(decoded instanceof JSONArray)) {
            return decoded;
        }
        JSONArray array = (JSONArray) decoded;
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            // Only top-level objects with an appName key convert; a null or missing tenantId gives
            // null, and nested arrays stay JSONArray.
            if (item instanceof JSONObject && ((JSONObject) item).has("appName")) {
                JSONObject app = (JSONObject) item;
                item = new AuthAppInfo(app.optString("appName"), app.isNull("tenantId") ? null : app.optString("tenantId"));
            }
            // JSON null entries become Java null.
            list.add(item == JSONObject.NULL ? null : item);
        }
        return list;
    }
}
