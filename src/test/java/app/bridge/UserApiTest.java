/*
 * Tests the Firebase user host API the way the Flutter engine reaches it. setUp registers a
 * handler on the EngineMessenger's user channels. send then encodes an app descriptor with one
 * optional argument, delivers it on the operation's channel and decodes the reply. A successful
 * reply is a list whose first element is the result, and an error comes back as a list of code,
 * message and details. signIn rebuilds the user before each case, because operations change or
 * delete it.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appcore.AppRegistry;
import authplugin.AuthAppInfo;
import authplugin.AuthCodec;
import channel.JsonCodec;
import engine.EngineMessenger;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
    /**
     * Each channel name is this prefix followed by the operation name.
     */
    private static final String PREFIX = "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.";
    private final EngineMessenger messenger = new EngineMessenger();
    private FirebaseAuth auth;
    private Object replied;

    @Before
    public void setUp() {
        auth = FirebaseAuth.getInstance(AppRegistry.getApp("users"));
        // This handler instance serves every operation sent through the messenger in these tests.
        PluginHandler.setUpFirebaseUserApi(messenger, new PluginHandler(0, false));
    }

    private FirebaseUser signIn() {
        auth.f = new FirebaseUser(auth, "u1", "a@x.org");
        auth.f.providers.add("google.com");
        auth.f.lastSignInTime = 0;
        return auth.f;
    }

    /** Sends [app, argument] on the operation's channel, as the engine would, and decodes the reply. */
    private Object send(String operation, Object argument) throws Exception {
        JSONArray message = new JSONArray().put(new JSONObject().put("appName", "users"));
        // A null argument is left out, so the message then carries only the app descriptor.
        if (argument != null) {
            message.put(argument);
        }
        // Reset before each send, so it stays "no reply" if the messenger never calls back.
        replied = "no reply";
        messenger.send(PREFIX + operation, AuthCodec.instance.encodeMessage(message), reply -> replied = AuthCodec.instance.decodeMessage(reply));
        return replied;
    }

    private static String state(FirebaseUser user) {
        // String.join writes null fields as "null". So one string captures the fields the
        // operations touch, the providers list and whether a sign-in time is set; a null user
        // reads "signed out".
        return user == null ? "signed out" : String.join(" ", user.email, user.password, user.phoneNumber, user.displayName, user.photoUrl,
                user.pendingEmail, user.providers.toString(), String.valueOf(user.lastSignInTime > 0));
    }

    @Test
    public void currentUserOfTheAppWithItsTenant() {
        FirebaseUser user = signIn();
        // The app info's tenant id is copied onto the auth instance. A null tenant leaves it as it
        // was, and an app with no signed-in user yields null.
        assertSame(user, PluginHandler.getCurrentUser(new AuthAppInfo("users", "tenant-7")));
        assertEquals("tenant-7", auth.tenantId);
        PluginHandler.getCurrentUser(new AuthAppInfo("users", null));
        assertEquals("tenant-7", auth.tenantId);
        assertNull(PluginHandler.getCurrentUser(new AuthAppInfo("others", null)));
    }

    @Test
    public void updateEmailChangesTheSignedInUser() throws Exception {
        signIn();
        List<?> reply = (List<?>) send("updateEmail", "b@x.org");
        // The reply's first element is the updated user as JSON, and the same change shows on the
        // signed-in user.
        assertEquals("b@x.org", ((JSONObject) reply.get(0)).getString("email"));
        assertEquals("b@x.org", auth.f.email);
    }

    @Test
    public void eachChannelRunsItsOwnOperation() throws Exception {
        // Each case gives the operation, its argument, the user's state afterwards and the
        // expected result: the email for user replies, otherwise the raw value. For example,
        // getIdToken answers u1.1 and leaves the user unchanged. Both verification calls only set
        // the pending email and answer null, and a reauthentication sets the sign-in time without
        // touching providers.
        Object[][] cases = {
            {"delete", null, "signed out", null},
            {"reload", null, "a@x.org null null null null null [google.com] false", "a@x.org"},
            {"sendEmailVerification", null, "a@x.org null null null null a@x.org [google.com] false", null},
            {"unlink", "google.com", "a@x.org null null null null null [] false", "a@x.org"},
            {"updatePassword", "secret", "a@x.org secret null null null null [google.com] false", "a@x.org"},
            {"updatePhoneNumber", new JSONObject().put("phoneNumber", "+100"), "a@x.org null +100 null null null [google.com] false", "a@x.org"},
            {"updateProfile", new JSONObject().put("displayName", "Ann").put("photoUrl", "p.png"), "a@x.org null null Ann p.png null [google.com] false", "a@x.org"},
            {"verifyBeforeUpdateEmail", "c@x.org", "a@x.org null null null null c@x.org [google.com] false", null},
            {"getIdToken", true, "a@x.org null null null null null [google.com] false", "u1.1"},
            {"linkWithCredential", new JSONObject().put("providerId", "github.com"), "a@x.org null null null null null [google.com, github.com] false", "a@x.org"},
            {"linkWithProvider", new JSONObject().put("providerId", "apple.com"), "a@x.org null null null null null [google.com, apple.com] false", "a@x.org"},
            {"reauthenticateWithCredential", new JSONObject().put("providerId", "google.com"), "a@x.org null null null null null [google.com] true", "a@x.org"},
            {"reauthenticateWithProvider", new JSONObject().put("providerId", "google.com"), "a@x.org null null null null null [google.com] true", "a@x.org"},
        };
        for (Object[] c : cases) {
            signIn();
            Object result = ((List<?>) send((String) c[0], c[1])).get(0);
            // The operation name is the assertion message, so a failure shows which case broke.
            assertEquals(c[0].toString(), c[2], state(auth.f));
            assertEquals(c[0].toString(), c[3], result instanceof JSONObject ? ((JSONObject) result).getString("email") : result);
        }
    }

    @Test
    public void errorsAreRepliedAsCodeMessageDetails() throws Exception {
        signIn();
        // Unlinking a provider the user lacks replies with the exception's simple class name as
        // its code. With no user, reload replies no-current-user; both have null details.
        assertEquals("[IllegalArgumentException, User was not linked to an account with the given provider., null]", send("unlink", "twitter.com").toString());
        auth.f = null;
        assertEquals("[no-current-user, No user currently signed in., null]", send("reload", null).toString());
    }

    @Test
    public void nullApiClearsTheChannels() throws Exception {
        signIn();
        // Registering null clears the channels, so the send is answered with null and the email is
        // left unchanged.
        PluginHandler.setUpFirebaseUserApi(messenger, null);
        assertNull(send("updateEmail", "b@x.org"));
        assertEquals("a@x.org", auth.f.email);
    }

    @Test
    public void keyEventChannel() {
        // A messenger alone is enough: the handler builds its key event MessageChannel around that
        // messenger with the shared JSON codec.
        PluginHandler handler = new PluginHandler(messenger);
        MessageChannel channel = (MessageChannel) handler.target;
        assertEquals(3, handler.kind);
        assertEquals("flutter/keyevent", channel.name);
        assertSame(JsonCodec.instance, channel.codec);
        assertSame(messenger, channel.messenger);
    }
}
