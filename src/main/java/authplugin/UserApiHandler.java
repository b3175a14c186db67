/*
 * Runs one user operation per message for the auth plugin. The message list's first element, an
 * AuthAppInfo from AuthCodec, picks the app whose current user is looked up; the optional second
 * element is the argument; and op, fixed at construction, picks the operation. Most operations
 * reply with a map of the user's fields after the change, while delete, sendEmailVerification and
 * verifyBeforeUpdateEmail reply [null].
 */
package authplugin;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.google.firebase.auth.FirebaseUser;

import app.bridge.MessageChannel;
import app.bridge.PluginHandler;

/**
 * The channel handler of one user operation: 0 delete, 1 reload, 2 sendEmailVerification,
 * 3 unlink, 4 updateEmail, 5 updatePassword, 6 updatePhoneNumber, 7 updateProfile,
 * 8 verifyBeforeUpdateEmail, 9 getIdToken, 10 linkWithCredential, 11 linkWithProvider,
 * 12 reauthenticateWithCredential, 13 reauthenticateWithProvider. A message is a list of the app
 * and, where the operation has one, its argument; the reply is [result] or [code, message, details].
 */
public class UserApiHandler implements MessageChannel.MessageHandler {
    public final PluginHandler api;
    public final int op;

    public UserApiHandler(PluginHandler api, int op) {
        this.api = api;
        this.op = op;
    }

    @Override
    public void onMessage(Object message, MessageChannel.Reply reply) {
        List<?> args = (List<?>) message;
        // message must be a List whose first element is an AuthAppInfo; these casts sit outside
        // the try, so a wrongly shaped message throws instead of replying.
        FirebaseUser user = PluginHandler.getCurrentUser((AuthAppInfo) args.get(0));
        // Without a signed-in user no operation runs and the reply carries the no-current-user
        // code.
        if (user == null) {
            reply.reply(Arrays.asList("no-current-user", "No user currently signed in.", null));
            return;
        }
        // A one-element message, as for delete or reload, leaves argument null.
        Object argument = args.size() > 1 ? args.get(1) : null;
        Object result = null;
        try {
            // An op outside 0 to 13 matches no case and replies [null].
            switch (op) {
                case 0: user.delete(); break;
                case 1: user.reload(); result = details(user); break;
                case 2: user.sendEmailVerification(); break;
                case 3: user.unlink((String) argument); result = details(user); break;
                case 4: user.updateEmail((String) argument); result = details(user); break;
                case 5: user.updatePassword((String) argument); result = details(user); break;
                case 6: user.updatePhoneNumber(field(argument, "phoneNumber", null)); result = details(user); break;
                case 7:
                    // Missing keys keep the user's current displayName and photoUrl, so only the
                    // fields sent change.
                    user.updateProfile(field(argument, "displayName", user.displayName), field(argument, "photoUrl", user.photoUrl));
                    result = details(user);
                    break;
                case 8: user.verifyBeforeUpdateEmail((String) argument); break;
                // Passes true only when the argument is exactly Boolean.TRUE; null or any other
                // value passes false.
                case 9: result = user.getIdToken(Boolean.TRUE.equals(argument)); break;
                case 10: user.linkWithCredential(field(argument, "providerId", null)); result = details(user); break;
                case 11: user.linkWithProvider(field(argument, "providerId", null)); result = details(user); break;
                case 12: user.reauthenticateWithCredential(field(argument, "providerId", null)); result = details(user); break;
                case 13: user.reauthenticateWithProvider(field(argument, "providerId", null)); result = details(user); break;
            }
        } catch (RuntimeException exception) {
            // Any RuntimeException from an operation, including a ClassCastException from a
            // wrongly typed argument, becomes [simple class name, message, null], e.g.
            // ["ClassCastException", "...", null].
            reply.reply(Arrays.asList(exception.getClass().getSimpleName(), exception.getMessage(), null));
            return;
        }
        reply.reply(Collections.singletonList(result));
    }

    /**
     * Reads key from an argument that must be a JSONObject, giving fallback when the key is
     * absent; a null argument throws NullPointerException, which onMessage's catch turns into an
     * error reply.
     */
    private static String field(Object argument, String key, String fallback) {
        return ((JSONObject) argument).optString(key, fallback);
    }

    /**
     * Builds a fresh map of six user fields each time; a null field stays a null value.
     */
    private static Map<String, Object> details(FirebaseUser user) {
        Map<String, Object> details = new HashMap<>();
        details.put("uid", user.uid);
        details.put("email", user.email);
        details.put("displayName", user.displayName);
        details.put("photoUrl", user.photoUrl);
        details.put("phoneNumber", user.phoneNumber);
        details.put("providers", user.providers);
        return details;
    }
}
