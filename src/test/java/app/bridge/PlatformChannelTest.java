/*
 * Exercises the platform channel one method at a time under Robolectric. Each call wraps the
 * shared channel in a new PluginHandler of kind 4, sends one ChannelCall and returns what Reply
 * recorded. Effects are checked on the activity, its decor view, the FlutterHost and Robolectric's
 * shadow state. Enum strings the channel does not know are expected back as error replies that
 * name their type. setUp rebuilds the activity, host and channel before each test, so no state
 * carries over between tests.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.activity.ComponentActivity;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import channel.ChannelCall;
import embedding.FlutterHost;
import host.PlatformController;
import systemchannels.MethodResult;
import systemchannels.SpellCheckChannel;

@RunWith(RobolectricTestRunner.class)
public class PlatformChannelTest {
    private Activity activity;
    private View decor;
    private FlutterHost host;
    private PlatformChannel channel;

    /** Records the last reply as "success <result>", "error <message>" or "notImplemented". */
    static class Reply implements MethodResult {
        /**
         * Stays null until a reply arrives, so a call that is never answered leaves it null.
         */
        String last;

        @Override
        public void success(Object result) {
            last = "success " + result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // The code is written before the message, which is why every expected error string
            // starts with the code.
            last = errorCode + " " + errorMessage;
        }

        @Override
        public void notImplemented() {
            last = "notImplemented";
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        decor = activity.getWindow().getDecorView();
        host = new FlutterHost();
        channel = new PlatformChannel();
        // The calls below act on this activity and host through the wrapped PlatformController.
        channel.messageHandler = new io.flutter.plugin.platform.p_2(new PlatformController(activity, host));
    }

    private String call(String method, Object arguments) {
        Reply reply = new Reply();
        // A new handler is built over the shared channel on each call, so replacing
        // channel.messageHandler takes effect on the next call.
        new PluginHandler(channel, 4).onMethodCall(new ChannelCall(method, arguments), reply);
        return reply.last;
    }

    @Test
    public void soundsAndHaptics() {
        assertEquals("success null", call("SystemSound.play", "SystemSoundType.click"));
        assertEquals("success null", call("SystemSound.play", "SystemSoundType.alert"));
        // A sound type outside the known set is answered with an error that names the type;
        // nothing is thrown to the test.
        assertEquals("error No such SystemSoundType: SystemSoundType.bell", call("SystemSound.play", "SystemSoundType.bell"));
        // heavyImpact is performed on the decor view as CONTEXT_CLICK.
        assertEquals("success null", call("HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact"));
        assertEquals(HapticFeedbackConstants.CONTEXT_CLICK, shadowOf(decor).lastHapticFeedbackPerformed());
        // A null type still vibrates, falling back to LONG_PRESS.
        call("HapticFeedback.vibrate", null);
        assertEquals(HapticFeedbackConstants.LONG_PRESS, shadowOf(decor).lastHapticFeedbackPerformed());
    }

    @Test
    public void orientations() {
        // Each case pairs a set of allowed orientations with the orientation the activity must
        // request. The mixed case expects REVERSE_LANDSCAPE rather than a portrait value.
        Object[][] cases = {
            {new String[] {"DeviceOrientation.portraitUp"}, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT},
            {new String[] {"DeviceOrientation.landscapeRight", "DeviceOrientation.portraitUp"}, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE},
            {new String[] {"DeviceOrientation.landscapeLeft", "DeviceOrientation.landscapeRight"}, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE},
        };
        for (Object[] c : cases) {
            // Each set is sent as a JSONArray of names and must succeed before its orientation is
            // checked.
            assertEquals("success null", call("SystemChrome.setPreferredOrientations", new JSONArray(Arrays.asList((String[]) c[0]))));
            assertEquals(c[1], activity.getRequestedOrientation());
        }
        // One name that is not a DeviceOrientation fails the whole call with an error naming it.
        assertEquals("error No such DeviceOrientation: up", call("SystemChrome.setPreferredOrientations", new JSONArray().put("up")));
    }

    @Test
    public void switcherDescription() throws Exception {
        // 0x336699 is sent with a zero alpha byte and reads back as 0xff336699 from the activity's
        // task description.
        assertEquals("success null", call("SystemChrome.setApplicationSwitcherDescription", new JSONObject().put("primaryColor", 0x336699).put("label", "Notes")));
        // Read through reflection from the activity's mTaskDescription field.
        ActivityManager.TaskDescription description = ReflectionHelpers.getField(activity, "mTaskDescription");
        assertEquals("Notes", description.getLabel());
        assertEquals(0xff336699, description.getPrimaryColor());
        // Without primaryColor the call fails, so a label alone is not accepted.
        assertTrue(call("SystemChrome.setApplicationSwitcherDescription", new JSONObject().put("label", "Notes")).startsWith("error "));
    }

    @Test
    public void systemUi() throws Exception {
        call("SystemChrome.setEnabledSystemUIOverlays", new JSONArray().put("SystemUiOverlay.top"));
        // Enabling only the top overlay gives 0x700 plus HIDE_NAVIGATION, with no FULLSCREEN bit,
        // so only the navigation bar is hidden.
        assertEquals(0x700 | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.getSystemUiVisibility());
        call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersiveSticky");
        // immersiveSticky adds FULLSCREEN and IMMERSIVE_STICKY to the same base, hiding both bars.
        int sticky = 0x700 | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(sticky, decor.getSystemUiVisibility());
        // Wiping the view's flags and then calling restoreSystemUIOverlays brings back the sticky
        // value. The handler therefore re-applies the last mode it set, not a default.
        decor.setSystemUiVisibility(0);
        assertEquals("success null", call("SystemChrome.restoreSystemUIOverlays", null));
        assertEquals(sticky, decor.getSystemUiVisibility());
        assertEquals("error No such SystemUiMode: SystemUiMode.dim", call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.dim"));
        assertEquals("error No such SystemUiOverlay: side", call("SystemChrome.setEnabledSystemUIOverlays", new JSONArray().put("side")));

        call("SystemChrome.setSystemUIChangeListener", null);
        // The installed visibility listener is read from View's private listener info by
        // reflection and checked by its class.
        Object listeners = ReflectionHelpers.getField(decor, "mListenerInfo");
        assertTrue(ReflectionHelpers.getField(listeners, "mOnSystemUiVisibilityChangeListener") instanceof io.flutter.plugin.platform.e_2);

        // Both colors are applied to the window as given. A dark icon brightness sets
        // LIGHT_STATUS_BAR, the flag that draws dark icons on a light bar.
        call("SystemChrome.setSystemUIOverlayStyle", new JSONObject().put("statusBarColor", 0xff112233).put("systemNavigationBarColor", 0xff445566)
                .put("statusBarIconBrightness", "Brightness.dark"));
        assertEquals(0xff112233, activity.getWindow().getStatusBarColor());
        assertEquals(0xff445566, activity.getWindow().getNavigationBarColor());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // A brightness name that is not known is refused with an error naming the Brightness type.
        assertEquals("error No such Brightness: bright", call("SystemChrome.setSystemUIOverlayStyle", new JSONObject().put("statusBarIconBrightness", "bright")));
    }

    @Test
    public void navigation() {
        // The flag is stored on the FlutterHost, and pop then finishes the activity.
        call("SystemNavigator.setFrameworkHandlesBack", true);
        assertTrue(host.frameworkHandlesBack);
        assertEquals("success null", call("SystemNavigator.pop", null));
        assertTrue(activity.isFinishing());

        // A ComponentActivity with a null host takes the other path: the flag call still succeeds
        // and pop still finishes the activity.
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        channel.messageHandler = new io.flutter.plugin.platform.p_2(new PlatformController(activity, null));
        assertEquals("success null", call("SystemNavigator.setFrameworkHandlesBack", true));
        call("SystemNavigator.pop", null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clipboardAndShare() throws Exception {
        // The clipboard starts empty, so hasStrings answers value false and getData answers null.
        assertEquals("success {\"value\":false}", call("Clipboard.hasStrings", null));
        assertEquals("success null", call("Clipboard.getData", "text/plain"));
        assertEquals("success null", call("Clipboard.setData", new JSONObject().put("text", "copied")));
        assertEquals("success {\"text\":\"copied\"}", call("Clipboard.getData", "text/plain"));
        // Any MIME string other than text/plain is answered with an error naming it.
        assertEquals("error No such clipboard content format: image/png", call("Clipboard.getData", "image/png"));
        assertEquals("success {\"value\":true}", call("Clipboard.hasStrings", null));
        // setData without a text key fails with a JSON error.
        assertTrue(call("Clipboard.setData", new JSONObject()).startsWith("error JSON error: "));

        // Share.invoke starts a chooser whose wrapped intent carries the shared text as
        // EXTRA_TEXT.
        call("Share.invoke", "shared text");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("shared text", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unknownMethodAndNoHandler() {
        // A method name the channel does not know is answered notImplemented.
        assertEquals("notImplemented", call("Vibrate.forever", null));
        // With no message handler the call gets no reply at all, so Reply.last stays null.
        channel.messageHandler = null;
        assertNull(call("Clipboard.hasStrings", null));
    }

    @Test
    public void spellCheck() {
        SpellCheckChannel spellCheck = new SpellCheckChannel();
        // The stub answers at once with the locale and text joined by a colon, so the forwarded
        // arguments show up in the reply.
        spellCheck.spellCheckHandler = (locale, text, result) -> result.success(locale + ":" + text);
        Reply reply = new Reply();
        PluginHandler handler = new PluginHandler(spellCheck, 7);
        // The arguments are a list of the locale and then the text, passed on to spellCheckHandler
        // together with the reply.
        handler.onMethodCall(new ChannelCall("SpellCheck.initiateSpellCheck", new java.util.ArrayList<>(Arrays.asList("en-US", "helo"))), reply);
        assertEquals("success en-US:helo", reply.last);
        // Any other SpellCheck method is answered notImplemented.
        handler.onMethodCall(new ChannelCall("SpellCheck.other", null), reply);
        assertEquals("notImplemented", reply.last);
    }
}
