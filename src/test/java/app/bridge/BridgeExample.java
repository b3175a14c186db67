/*
 * Drives two bridges end to end under Robolectric. First come platform channel calls that set and
 * then read the clipboard, each answered through a Printer. Then comes a Firebase user email
 * update, sent as an encoded message through EngineMessenger, whose reply is decoded with the same
 * codec that encoded the request.
 */
package app.bridge;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appcore.AppRegistry;
import authplugin.AuthCodec;
import channel.ChannelCall;
import embedding.FlutterHost;
import engine.EngineMessenger;
import host.PlatformController;
import systemchannels.MethodResult;

/** The start: does the Flutter engine's part and prints each reply. Run: mvn -q test -Dtest=BridgeExample */
@RunWith(RobolectricTestRunner.class)
public class BridgeExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformChannel channel = new PlatformChannel();
        // The channel's handler wraps a PlatformController for this activity; with messageHandler
        // left null a call would get no reply at all.
        channel.messageHandler = new io.flutter.plugin.platform.p_2(new PlatformController(activity, new FlutterHost()));
        PluginHandler platform = new PluginHandler(channel, 4);
        platform.onMethodCall(new ChannelCall("Clipboard.setData", new JSONObject().put("text", "hello from Dart")), new Printer("Clipboard.setData"));
        // Clipboard.getData takes the MIME string as its argument, and text/plain is the only
        // constant ClipboardFormat declares.
        platform.onMethodCall(new ChannelCall("Clipboard.getData", "text/plain"), new Printer("Clipboard.getData"));

        FirebaseAuth auth = FirebaseAuth.getInstance(AppRegistry.getApp("[DEFAULT]"));
        // Puts a FirebaseUser with the old address in place before the update is sent, so there is
        // a user to change.
        auth.f = new FirebaseUser(auth, "user-1", "old@example.com");
        EngineMessenger messenger = new EngineMessenger();
        PluginHandler.setUpFirebaseUserApi(messenger, new PluginHandler(0, false));
        // The message is a JSON array holding the app descriptor and then the new address, encoded
        // the way the engine sends it.
        ByteBuffer message = AuthCodec.instance.encodeMessage(new JSONArray().put(new JSONObject().put("appName", "[DEFAULT]")).put("new@example.com"));
        messenger.send("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updateEmail", message,
                reply -> System.out.println("updateEmail -> " + AuthCodec.instance.decodeMessage(reply)));
    }

    /**
     * Prints each of the three reply kinds after the method name, so the output shows which call
     * answered how.
     */
    static class Printer implements MethodResult {
        final String method;

        Printer(String method) {
            this.method = method;
        }

        @Override
        public void success(Object result) {
            System.out.println(method + " -> " + result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            System.out.println(method + " -> error " + errorCode + ": " + errorMessage);
        }

        @Override
        public void notImplemented() {
            System.out.println(method + " -> not implemented");
        }
    }
}
