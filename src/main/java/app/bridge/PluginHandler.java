/*
 * Adapts one untyped target object to many callback and builder roles, using a kind tag chosen by
 * the constructor. Each interface method casts target to the type its role expects and forwards
 * work to it. The roles cover platform and spell-check method calls, audio-attribute and
 * media-metadata building, stream and frame delegation, cascading-menu hover timing, app check
 * token refresh, window insets, child bounds and activity layout notifications. The only
 * per-instance state is kind and target, and nothing checks that they match. The constructor used
 * must therefore leave target holding the type that the later calls cast to, or those casts throw
 * ClassCastException.
 */
package app.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.util.SparseArray;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import appcore.AppRegistry;
import asserts.Assertions;
import authplugin.AuthAppInfo;
import authplugin.AuthCodec;
import authplugin.UserApiHandler;
import callbacks.RunCallback;
import channel.ChannelCall;
import channel.ChannelCallHandler;
import channel.ChannelMessenger;
import channel.ChannelResult;
import channel.JsonCodec;
import checks.KotlinChecks;
import collection.KeyTypeMap;
import compatui.CompatDelegate;
import connection.RealtimeConnection;
import coordinator.ChildLayoutParams;
import database.Repository;
import database.TokenListener;
import device.DeviceParams;
import editing.EmojiEditableFactory;
import editing.EmojiTextWatcher;
import embedding.BackHandlingDelegate;
import embedding.ChannelNames;
import emoji.EditTextHelper;
import encoding.Encoder;
import feedback.FeedbackTypes;
import fido.CredentialCallback;
import fido.FidoClient;
import forwarding.ForwardingStream;
import frames.FrameEntry;
import guard.Guard;
import host.PlatformController;
import inputcontent.InputContentApi25;
import insets.InsetsListener;
import insets.ViewSupport;
import insets.WindowInsetsWrapper;
import layout.BoundsCallback;
import layout.ChildLayoutManager;
import layout.ItemLayoutParams;
import layoutinfo.LayoutInfo;
import menu.CascadingInfo;
import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PresenterCallback;
import overlay.OverlayCallback;
import overlay.OverlayManager;
import rpc.CallStatus;
import rpc.HeaderSet;
import runnables.SwitchTask;
import streams.StreamCallback;
import strings.TextJoin;
import support.IndexedRunnable;
import support.SystemChromeStyle;
import systemchannels.ClipboardFormat;
import systemchannels.MethodResult;
import systemchannels.SpellCheckChannel;
import taskinfo.TaskDescriptions;
import tasks.MultiRunnable;
import tracing.Tracer;
import transport.ClientStream;
import transport.StreamState;
import windowlayout.ActivityListener;
import windowlayout.LayoutChangeCallback;
import windowlayout.LayoutTracker;

/**
 * Every method below relies on target already holding its own type. One instance should be used
 * only through the methods that match the constructor that built it.
 */
public class PluginHandler implements BoundsCallback, InsetsListener, ChannelCallHandler, StreamCallback, OverlayCallback, LayoutChangeCallback, PresenterCallback, androidx.appcompat.widget.u0_2, TokenListener, com.google.android.gms.common.api.internal.s_2, RunCallback {
    /**
     * Set once by each constructor. Only onMethodCall reads it: kind 4 selects the platform
     * channel and any other value the spell-check channel. The other constructors store 3, 12, 15,
     * 18, 22, 27 or 28 as a tag.
     */
    public final int kind;
    /**
     * The object that every role works on. It is cast at each use without any check, so a wrong
     * pairing fails only when a method is called.
     */
    public Object target;
    /**
     * Lazily created shared instance, built by the two-argument constructor, so its target stays
     * null.
     */
    public static PluginHandler instance;

    /**
     * Synchronized, so threads racing on the first call still get the same single instance.
     */
    public static synchronized PluginHandler getInstance() {
        if (instance == null) {
            instance = new PluginHandler(0, false);
        }
        return instance;
    }

    /**
     * Records kind only and leaves target null. The boolean is not read.
     */
    public PluginHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Looks up FirebaseAuth for the app registered under appInfo.appName. It applies the tenant id
     * through e only when one is given, then returns the f field of that auth instance as it
     * stands.
     */
    public static FirebaseUser getCurrentUser(AuthAppInfo appInfo) {
        FirebaseAuth auth = FirebaseAuth.getInstance(AppRegistry.getApp(appInfo.appName));
        String tenantId = appInfo.tenantId;
        if (tenantId != null) {
            auth.e(tenantId);
        }
        return auth.f;
    }

    /**
     * Binds fourteen user-API channel names to one shared AuthCodec. Each name gets a
     * UserApiHandler whose integer picks the operation, for example getIdToken uses 9 and delete
     * uses 0. The integers do not follow the order in which the channels are created here. Passing
     * a null api sets every handler to null, which detaches all fourteen channels from any
     * previous api.
     */
    public static void setUpFirebaseUserApi(ChannelMessenger binaryMessenger , PluginHandler api){
        AuthCodec codec = AuthCodec.instance;
        MessageChannel deleteOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.delete", ""),codec, null);
        // The null branch is the way to unregister, so calling again with null undoes an earlier
        // set-up on the same messenger.
        if(api != null)
            deleteOrdinary.setMessageHandler( new UserApiHandler(api, 0));
        else
            deleteOrdinary.setMessageHandler(null);

        MessageChannel getIdTokenOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.getIdToken", ""),codec, null);
        if(api != null)
            getIdTokenOrdinary.setMessageHandler(new UserApiHandler(api, 9));
        else
            getIdTokenOrdinary.setMessageHandler(null);

        MessageChannel linkWithCredentialOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.linkWithCredential", ""),codec, null);
        if(api != null)
            linkWithCredentialOrdinary.setMessageHandler(new UserApiHandler(api, 10));
        else
            linkWithCredentialOrdinary.setMessageHandler(null);

        MessageChannel linkWithProviderOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.linkWithProvider", ""),codec, null);
        if(api != null)
            linkWithProviderOrdinary.setMessageHandler(new UserApiHandler(api, 11));
        else
            linkWithProviderOrdinary.setMessageHandler(null);

        MessageChannel reauthenticateWithCredentialOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.reauthenticateWithCredential", ""),codec, null);
        if(api != null)
            reauthenticateWithCredentialOrdinary.setMessageHandler(new UserApiHandler(api, 12));
        else
            reauthenticateWithCredentialOrdinary.setMessageHandler(null);

        MessageChannel reauthenticateWithProviderOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.reauthenticateWithProvider", ""),codec, null);
        if(api != null)
            reauthenticateWithProviderOrdinary.setMessageHandler(new UserApiHandler(api, 13));
        else
            reauthenticateWithProviderOrdinary.setMessageHandler(null);

        MessageChannel reloadOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.reload", ""),codec, null);
        if(api != null)
            reloadOrdinary.setMessageHandler(new UserApiHandler(api, 1));
        else
            reloadOrdinary.setMessageHandler(null);

        MessageChannel sendEmailVerificationOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.sendEmailVerification", ""),codec, null);
        if(api != null)
            sendEmailVerificationOrdinary.setMessageHandler(new UserApiHandler(api, 2));
        else
            sendEmailVerificationOrdinary.setMessageHandler(null);

        MessageChannel unlinkOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.unlink", ""),codec, null);
        if(api != null)
            unlinkOrdinary.setMessageHandler(new UserApiHandler(api, 3));
        else
            unlinkOrdinary.setMessageHandler(null);

        MessageChannel updateEmailOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updateEmail", ""),codec, null);
        if(api != null)
            updateEmailOrdinary.setMessageHandler(new UserApiHandler(api, 4));
        else
            updateEmailOrdinary.setMessageHandler(null);

        MessageChannel updatePasswordOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updatePassword", ""),codec, null);
        if(api != null)
            updatePasswordOrdinary.setMessageHandler(new UserApiHandler(api, 5));
        else
            updatePasswordOrdinary.setMessageHandler(null);

        MessageChannel updatePhoneNumberOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updatePhoneNumber", ""),codec, null);
        if(api != null)
            updatePhoneNumberOrdinary.setMessageHandler(new UserApiHandler(api, 6));
        else
            updatePhoneNumberOrdinary.setMessageHandler(null);

        MessageChannel updateProfileOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updateProfile", ""),codec, null);
        if(api != null)
            updateProfileOrdinary.setMessageHandler(new UserApiHandler(api, 7));
        else
            updateProfileOrdinary.setMessageHandler(null);

        MessageChannel verifyBeforeUpdateEmailOrdinary = new MessageChannel(binaryMessenger,ChannelNames.join("dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.verifyBeforeUpdateEmail", ""),codec, null);
        if(api != null)
            verifyBeforeUpdateEmailOrdinary.setMessageHandler(new UserApiHandler(api, 8));
        else
            verifyBeforeUpdateEmailOrdinary.setMessageHandler(null);
    }
    /**
     * Picks the target by kind. Kind 20 gives a SparseArray and kind 25 an
     * AudioAttributes.Builder, which buildAudioAttributes and setUsage2 need. Any other value
     * gives a Bundle, which putBitmap, putLong2 and putString need. For example, new
     * PluginHandler(25).setUsage2(u).buildAudioAttributes() works, while kind 25 followed by
     * putString throws ClassCastException.
     */
    public PluginHandler(int kind){
        this.kind = kind;
        switch(kind){
            case 20: target = new SparseArray<>(); break;
            case 25: target = new AudioAttributes.Builder(); break;
            default: target = new Bundle(); break;
        }
    }
    /**
     * Kind 18 holds the flag in an AtomicBoolean, so it can be read and changed across threads.
     */
    public PluginHandler(boolean b){
        kind = 18;
        target = new AtomicBoolean(b);
    }
    /**
     * Kind 3 holds a channel on the key-event name using the JSON codec.
     */
    public PluginHandler(ChannelMessenger messenger){
        kind = 3;
        target = new MessageChannel(messenger, "flutter/keyevent", JsonCodec.instance, null);
    }
    /**
     * The caller chooses both values, so it must pass a target that matches the methods it will
     * later call.
     */
    public PluginHandler(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onMethodCall(ChannelCall call, ChannelResult result) {
        // kind 4 serves the platform channel, every other kind the spell-check channel
        switch(kind) {
            // Kind 4 needs a PlatformChannel target. When that channel has no messageHandler, the
            // call gets no reply at all.
            case 4: {
                PlatformChannel handler = (PlatformChannel) target;
                if (handler.messageHandler != null) {
                    String method = call.method;
                    Object arguments = call.arguments;
                    // Replies go through MethodResult. Every branch below replies exactly once:
                    // success, error, or notImplemented for unknown names.
                    MethodResult reply = (MethodResult) result;
                    JSONArray args;
                    try {
                        // A JSONException from any branch that does not catch it, such as the put
                        // calls or getString in Clipboard.setData, ends up in the outer catch and
                        // is answered as "JSON error: " plus its message. Cast failures on the
                        // arguments are not caught.
                        switch (method) {
                            case "SystemSound.play":
                                try {
                                    // An unknown sound name raises NoSuchFieldException, which
                                    // becomes an error reply carrying the exception message.
                                    int soundType = FeedbackTypes.soundTypeOf((String) arguments);
                                    PlatformController controller = handler.messageHandler.b;
                                    // only the click sound is played
                                    if (soundType == 1) {
                                        controller.activity.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
                                    }
                                    // Known sound types other than the click still get a success
                                    // reply, even though no sound is played.
                                    reply.success(null);
                                } catch (NoSuchFieldException exception) {
                                    String errorMessage = exception.getMessage();
                                    reply.error("error", errorMessage, null);
                                }
                                break;
                            case "HapticFeedback.vibrate":
                                try {
                                    int feedbackType = FeedbackTypes.hapticTypeOf((String) arguments);
                                    handler.messageHandler.p(feedbackType);
                                    reply.success(null);
                                } catch (NoSuchFieldException exception) {
                                    String errorMessage = exception.getMessage();
                                    reply.error("error", errorMessage, null);
                                }
                                break;
                            case "SystemChrome.setPreferredOrientations":
                                try {
                                    // The JSON list of orientation names is folded into the single
                                    // value that setRequestedOrientation takes. Unknown names and
                                    // bad JSON become error replies.
                                    int requestedOrientation = PlatformChannel.decodeOrientations(handler, (JSONArray) arguments);
                                    handler.messageHandler.b.activity.setRequestedOrientation(requestedOrientation);
                                    reply.success(null);
                                } catch (JSONException | NoSuchFieldException exception) {
                                    String errorMessage = exception.getMessage();
                                    reply.error("error", errorMessage, null);
                                }
                                break;
                            case "SystemChrome.setApplicationSwitcherDescription":
                                try {
                                    JSONObject description = (JSONObject) arguments;
                                    // getInt throws JSONException when primaryColor is missing,
                                    // and that is answered with an error. For example, 0x00336699
                                    // becomes 0xFF336699 below, while 0 is left as 0.
                                    int color = description.getInt("primaryColor");
                                    // a non-zero color is made fully opaque
                                    if (color != 0)
                                        color = color | 0xff000000;
                                    String label = description.getString("label");
                                    Activity activity = handler.messageHandler.b.activity;
                                    // On API 28 and later the description comes from
                                    // TaskDescriptions.create. Older versions use the constructor
                                    // that takes a label, a null icon and the color.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        ActivityManager.TaskDescription taskDescription = TaskDescriptions.create(color, label);
                                        activity.setTaskDescription(taskDescription);
                                    } else {
                                        ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(label, null, color);
                                        activity.setTaskDescription(taskDescription);
                                    }
                                    reply.success(null);
                                } catch (JSONException exception) {
                                    String errorMessage = exception.getMessage();
                                    reply.error("error", errorMessage, null);
                                }
                                break;
                            case "SystemChrome.setEnabledSystemUIOverlays":
                                try {
                                    // The overlay names are decoded to a list, and that list is
                                    // handed to n.
                                    args = (JSONArray) arguments;
                                    ArrayList<String> overlays = PlatformChannel.decodeOverlays(handler, args);
                                    handler.messageHandler.n(overlays);
                                    reply.success(null);
                                } catch (JSONException | NoSuchFieldException exception) {
                                    String errorMessage = exception.getMessage();
                                    reply.error("error", errorMessage, null);
                                }
                                break;
                            case "SystemChrome.setEnabledSystemUIMode":
                                try {
                                    // The mode name is decoded to an int for o. Unknown names
                                    // reach the error reply.
                                    int mode = PlatformChannel.decodeUiMode(handler, (String) arguments);
                                    handler.messageHandler.o(mode);
                                    reply.success(null);
                                } catch (JSONException | NoSuchFieldException exception) {
                                    String errorMessage = exception.getMessage();
                                    reply.error("error", errorMessage, null);
                                }
                                break;
                            case "SystemChrome.setSystemUIChangeListener": {
                                PlatformController controller = handler.messageHandler.b;
                                final View rootView = controller.activity.getWindow().getDecorView();
                                // The listener e_2 gets the controller and the decor view. A view
                                // holds only one such listener, so this replaces any earlier one.
                                rootView.setOnSystemUiVisibilityChangeListener(new io.flutter.plugin.platform.e_2(controller, rootView));
                                reply.success(null);
                                break;
                            }
                            case "SystemChrome.restoreSystemUIOverlays": {
                                handler.messageHandler.b.restoreSystemUiOverlays();
                                reply.success(null);
                                break;
                            }
                            case "SystemChrome.setSystemUIOverlayStyle":
                                try {
                                    SystemChromeStyle style = PlatformChannel.decodeOverlayStyle(handler, (JSONObject) arguments);
                                    handler.messageHandler.b.setSystemUiOverlayStyle(style);
                                    reply.success(null);
                                } catch (JSONException | NoSuchFieldException exception) {
                                    String errorMessage = exception.getMessage();
                                    reply.error("error", errorMessage, null);
                                }
                                break;
                            case "SystemNavigator.setFrameworkHandlesBack": {
                                // The argument must be a non-null Boolean. When the controller has
                                // no back delegate, the flag is dropped but the call still
                                // succeeds.
                                boolean handlesBack = (Boolean) arguments;
                                BackHandlingDelegate backDelegate = handler.messageHandler.b.backDelegate;
                                if (backDelegate != null)
                                    backDelegate.setFrameworkHandlesBack(handlesBack);
                                reply.success(null);
                                break;
                            }
                            case "SystemNavigator.pop": {
                                Activity activity = handler.messageHandler.b.activity;
                                // For a B_2 activity the back press goes through its dispatcher's
                                // a(). Any other activity is finished directly.
                                if (activity instanceof androidx.activity.B_2)
                                    ((androidx.activity.B_2) activity).getOnBackPressedDispatcher().a();
                                else
                                    activity.finish();
                                reply.success(null);
                                break;
                            }
                            case "Clipboard.getData": {
                                // A null name leaves the format null and passes it to g as is. An
                                // unknown name replies with "No such clipboard content format: "
                                // plus the name, and the break then skips reading the clipboard.
                                String contentFormatName = (String) arguments;
                                ClipboardFormat contentFormat = null;
                                if (contentFormatName != null) {
                                    try {
                                        contentFormat = ClipboardFormat.fromValue(contentFormatName);
                                    } catch (NoSuchFieldException exception) {
                                        String errorMessage = "No such clipboard content format: ".concat(contentFormatName);
                                        reply.error("error", errorMessage, null);
                                        contentFormat = null;
                                        break;
                                    }
                                }
                                CharSequence clipboardText = handler.messageHandler.g(contentFormat);
                                // The reply is {"text": value} when g returns text, and null
                                // otherwise.
                                if (clipboardText != null) {
                                    JSONObject response = new JSONObject();
                                    response.put("text", clipboardText);
                                    reply.success(response);
                                } else {
                                    reply.success(null);
                                }
                                break;
                            }
                            case "Clipboard.setData": {
                                JSONObject data = (JSONObject) arguments;
                                String text = data.getString("text");
                                Activity clipActivity = handler.messageHandler.b.activity;
                                ClipboardManager clipboard = (ClipboardManager) clipActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // Every copy is stored as plain text under the fixed label "text
                                // label?".
                                ClipData clip = ClipData.newPlainText("text label?", text);
                                clipboard.setPrimaryClip(clip);
                                reply.success(null);
                                break;
                            }
                            case "Clipboard.hasStrings": {
                                Activity hasStringsActivity = handler.messageHandler.b.activity;
                                ClipboardManager clipboardManager = (ClipboardManager) hasStringsActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                boolean hasText = false;
                                if (clipboardManager.hasPrimaryClip()) {
                                    ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                                    if (primaryClipDescription != null) {
                                        hasText = primaryClipDescription.hasMimeType("text/*");
                                    }
                                }
                                JSONObject clipboardStatus = new JSONObject();
                                clipboardStatus.put("value", hasText);
                                reply.success(clipboardStatus);
                                break;
                            }
                            case "Share.invoke": {
                                String text = (String) arguments;
                                // A null title gives the chooser no heading.
                                String title = null;
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                                Intent shareIntent = Intent.createChooser(sendIntent, title);
                                handler.messageHandler.b.activity.startActivity(shareIntent);
                                reply.success(null);
                                break;
                            }
                            default:
                                reply.notImplemented();
                                break;
                        }
                        // Leaves the kind-4 case once the inner switch has replied.
                        break;
                    } catch (JSONException exception) {
                        String errorMessage = "JSON error: " + exception.getMessage();
                        reply.error("error", errorMessage, null);
                    }
                }
                break;
            }
            // Any kind other than 4 lands here and needs a SpellCheckChannel target. A null
            // spellCheckHandler leaves the call unanswered.
            default: {
                SpellCheckChannel handler = (SpellCheckChannel) target;

                if (handler.spellCheckHandler != null) {
                    String method = call.method;
                    Object arguments = call.arguments;

                    // Route incoming messages.
                    switch (method) {
                        case "SpellCheck.initiateSpellCheck":
                            try {
                                // The arguments must be a list with the locale at index 0 and the
                                // text at index 1. The result is passed on without a reply here,
                                // so the spell-check handler must answer it.
                                ArrayList argumentList = (ArrayList) arguments;
                                String localeString = (String) argumentList.get(0);
                                String stringToCheck = (String) argumentList.get(1);
                                handler.spellCheckHandler.initiateSpellCheck(localeString, stringToCheck, result);
                            } catch (IllegalStateException exception) {
                                String errorMessage = exception.getMessage();
                                ((MethodResult) result).error("error", errorMessage, null);
                            }
                            break;
                        default:
                            ((MethodResult) result).notImplemented();
                            break;
                    }
                    break;
                }
            }
        }
    }
    /**
     * Needs the kind-25 Builder. Each call builds a new AudioAttributes from the builder's current
     * settings.
     */
    public AudioAttributesImpl buildAudioAttributes(){
        return new AudioAttributesImplApi21(((AudioAttributes.Builder)this.target).build());
    }
    /**
     * Returns this so that calls can chain, for example new
     * PluginHandler(25).setUsage2(AudioAttributes.USAGE_ASSISTANT).buildAudioAttributes() ends up
     * with the navigation-guidance usage.
     */
    public PluginHandler setUsage2(int i){
        // The assistant usage is passed to the builder as navigation guidance. Every other value is
        // passed unchanged.
        int usage = i == AudioAttributes.USAGE_ASSISTANT ? AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE : i;
        ((AudioAttributes.Builder) this.target).setUsage(usage);
        return this;
    }
    /**
     * Same as setUsage2, including that mapping of the assistant usage.
     */
    public PluginHandler setUsageValue(int i){
        return this.setUsage2(i);
    }
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        boolean hasTopInset = true;
        if (!Objects.equals(coordinatorLayout.D_3, insets)) {
            coordinatorLayout.D_3 = insets;
            // E is set true only for a positive top inset. For example, a top of 24 keeps the
            // layout drawing, while 0 with no background sets willNotDraw so the layout skips its
            // own drawing.
            if (insets.getTopInset() <= 0) {
                hasTopInset = false;
            }
            coordinatorLayout.E = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            View child;
            if (!insets.impl.isConsumed()) {
                int i = 0;

                for(int childCount = coordinatorLayout.getChildCount(); i < childCount; ++i) {
                    child = coordinatorLayout.getChildAt(i);
                    WeakHashMap animatorMap = ViewSupport.animatorMap;
                    if (child.getFitsSystemWindows()) {
                        ChildLayoutParams lp = (ChildLayoutParams) child.getLayoutParams();
                    }
                }
            }

            // Layout is requested only after a change, so repeated equal insets trigger no extra
            // pass.
            coordinatorLayout.requestLayout();
        }

        return insets;
    }
    @Override
    public View getChildAt(int index) {
        // Needs a ChildLayoutManager target, the same one that getParentStart and getParentEnd
        // use.
        return ((ChildLayoutManager) this.target).getChildAtIndex(index);
    }
    @Override
    public int getChildLeft(View child) {
        // The outer left edge counts both the decoration inset and the left margin, for example
        // left 100, decor 8 and margin 4 give 88.
        return child.getLeft() - ((ItemLayoutParams) child.getLayoutParams()).decorInsets.left - ((ItemLayoutParams) child.getLayoutParams()).leftMargin;
    }
    @Override
    public int getChildRight(View child) {
        // This mirrors getChildLeft on the right side, for example right 300, decor 8 and margin 4
        // give 312.
        return child.getRight() + ((ItemLayoutParams) child.getLayoutParams()).decorInsets.right + ((ItemLayoutParams) child.getLayoutParams()).rightMargin;
    }
    @Override
    public int getParentStart()
    {
        return ((ChildLayoutManager) this.target).getStartPadding();
    }
    @Override
    public int getParentEnd() {
        ChildLayoutManager manager = (ChildLayoutManager) this.target;
        // The end is the width minus the end padding, for example a width of 1080 with 16 of
        // padding gives 1064.
        return manager.width - manager.getEndPadding();
    }
    /**
     * Kind 12 picks the holder by API level: InputContentApi25 from API 25 (N_MR1) onward, and s_2
     * below that. Both get the same three arguments.
     */
    public PluginHandler(Uri contentUri, ClipDescription description, Uri linkUri){
        this.kind = 12;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new InputContentApi25(contentUri, description, linkUri);
        } else {
            this.target = new android.support.v4.media.session.s_2(contentUri, description, linkUri);
        }
    }
    /**
     * Kind 28 stores a built https Uri whose query carries device_session_id, expires_in,
     * device_verifier and lang. The verifier and language must be Strings or the casts throw.
     * Uri.Builder encodes each query value.
     */
    public PluginHandler(String sessionId, long expires, DeviceParams deviceParams) {
        this.kind = 28;
        target = new Uri.Builder()
                .scheme("https")
                .authority("flurry.mydashboard.oath.com")
                .appendQueryParameter("device_session_id", sessionId)
                .appendQueryParameter("expires_in", String.valueOf(expires))
                .appendQueryParameter("device_verifier", (String) deviceParams.verifier)
                .appendQueryParameter("lang", (String) deviceParams.language)
                .build();
    }
    @Override
    public void removeListener(DeviceParams params) {
        ((ForwardingStream)this.target).delegate().removeListener(params);
    }
    @Override
    public void run() {
        IndexedRunnable task = new IndexedRunnable(this, 9);
        ((OverlayManager) this.target).runTraced(task, "build overlays");
    }
    /**
     * Needs a Bundle target (the default kinds or kind 15). A key listed in METADATA_KEYS_TYPE
     * must map to 2 for a Bitmap; listed keys with any other code throw IllegalArgumentException,
     * and unlisted keys are always accepted.
     */
    public void putBitmap(String key, Bitmap value) {
        KeyTypeMap METADATA_KEYS_TYPE = MediaMetadataCompat.d;
        if (METADATA_KEYS_TYPE.containsKey(key) && METADATA_KEYS_TYPE.getOrDefault(key, null).intValue() != 2) {
            throw new IllegalArgumentException(TextJoin.concat("The ", key, " key cannot be used to put a Bitmap"));
        } else {
            ((Bundle)this.target).putParcelable(key, value);
        }
    }
    public void putLong2(String key, long value) {
        KeyTypeMap METADATA_KEYS_TYPE = MediaMetadataCompat.d;
        // Type code 0 marks long keys. For example, a key mapped to 1 throws "The <key> key cannot
        // be used to put a long".
        if (METADATA_KEYS_TYPE.containsKey(key) && METADATA_KEYS_TYPE.getOrDefault(key, null).intValue() != 0) {
            throw new IllegalArgumentException(TextJoin.concat("The ", key, " key cannot be used to put a long"));
        } else {
            ((Bundle)this.target).putLong(key, value);
        }
    }

    public void putString(String key, String value) {
        KeyTypeMap METADATA_KEYS_TYPE = MediaMetadataCompat.d;
        // Type code 1 marks text keys. The value is stored with putCharSequence, so readers must
        // fetch it as a CharSequence.
        if (METADATA_KEYS_TYPE.containsKey(key) && METADATA_KEYS_TYPE.getOrDefault(key, null).intValue() != 1) {
            throw new IllegalArgumentException(TextJoin.concat("The ", key, " key cannot be used to put a String"));
        } else {
            ((Bundle)this.target).putCharSequence(key, value);
        }
    }
    @Override
    public void d(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        // -1 means the menu was not found among those showing.
        int i = -1;

        for(int position = 0; position < size; ++position) {
            if (menu == ((CascadingInfo) showingMenus.get(position)).menu) {
                i = position;
                break;
            }
        }

        if (i != -1) {
            i += 1;
            CascadingInfo nextInfo;
            if (i < showingMenus.size()) {
                nextInfo = (CascadingInfo) showingMenus.get(i);
            } else {
                nextInfo = null;
            }

            SwitchTask task = new SwitchTask(this, nextInfo, item, menu, 16, false);
            long uptimeMillis = SystemClock.uptimeMillis() + 200L;
            // the menu is the token, so j() can cancel the pending task
            popup.handler.postAtTime(task, menu, uptimeMillis);
        }
    }
    @Override
    public void j(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        popup.handler.removeCallbacksAndMessages(menu);
    }
    @Override
    public void onCloseMenu(MenuModel menu, boolean iconsVisible) {
        // Needs a CompatDelegate target and closes the action menu through it.
        CompatDelegate delegate = (CompatDelegate) this.target;
        delegate.closeActionMenu(menu);
    }
    @Override
    public boolean onSubMenuOpened(MenuModel menu) {
        // Tells the window callback, when one exists, that the support action bar menu opened. It
        // returns true even when there is no callback.
        Window.Callback callback = ((CompatDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(CompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        return true;
    }

    @Override
    public void onAppCheckTokenChanged(String token) {
        Repository repository = (Repository) this.target;
        repository.logger.debug(null, "App check token changed, triggering app check token refresh");
        RealtimeConnection connection = repository.connection;
        connection.logger.debug(null, "App check token refreshed.");
        connection.appCheckToken = token;
        if (connection.isConnected()) {
            if (token != null) {
                connection.sendAppCheckToken(false);
            } else {
                // Both assertions hold on this path, because isConnected was just checked and
                // appCheckToken was set to the null token above.
                Assertions.hardAssert("Must be connected to send unauth.", connection.isConnected());
                Assertions.hardAssert("App check token must not be set.", connection.appCheckToken == null);
                connection.sendAction("unappcheck", false, Collections.emptyMap(), null);
            }
        }
    }
    @Override
    public void accept(Object client, Object result) {
        com.google.android.gms.common.internal.f_2 fidoClient = (zzp) client;
        TaskCompletionSource source = (TaskCompletionSource) result;
        CredentialCallback callback = new CredentialCallback(source);
        ((zzs) fidoClient.getService()).zzc(callback, (PublicKeyCredentialCreationOptions) this.target);
    }
    @Override
    public void sendMessage(int i, CallStatus status) {
        ((ForwardingStream)this.target).delegate().sendMessage(i, status);
    }
    @Override
    public void sendEvent(int i, CallStatus status) {
        ((ForwardingStream)this.target).delegate().sendEvent(i, status);
    }
    /**
     * Needs a ClientStream target. The path is "/" plus the method's full name, for example
     * "/pkg.Svc/Call". When bytes is non-null, the stream switches to GET and the bytes are
     * query-encoded after '?'. When bytes is null, the path has no query.
     */
    public void sendRequest(HeaderSet headers, byte[] bytes) {
        Tracer.traceTask();

        try {
            ClientStream stream = (ClientStream)this.target;
            StringBuilder url = new StringBuilder();
            url.append('/');
            url.append(stream.method.fullName);
            if (bytes != null) {
                stream.useGet = true;
                url.append('?');
                url.append(Encoder.queryEncoding.encode(bytes));
            }

            // Headers and path are written while the state lock is held, so they are not
            // interleaved with other users of that state.
            synchronized(stream.state.lock) {
                StreamState.writeHeaders(stream.state, headers, url.toString());
            }
        } catch (Throwable error) {
            try {
                Tracer.impl.getClass();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        Tracer.impl.getClass();
    }
    @Override
    public void registerCallback(DeviceParams params) {
        ((ForwardingStream)this.target).delegate().registerCallback(params);
    }
    @Override
    public FrameEntry moveToFront(int index){
        return ((ForwardingStream)this.target).delegate().moveToFront(index);
    }
    @Override
    public void removeAt(int i) {
        ((ForwardingStream)this.target).delegate().removeAt(i);
    }
    @Override
    public void notifyActivityChanged(Activity activity, LayoutInfo info) {
        KotlinChecks.checkParameterNotNull(activity, "activity");
        for(ActivityListener listener : ((LayoutTracker) target).listeners) {
            if (!KotlinChecks.areEqual(listener.activity, activity))
                continue;

            listener.lastInfo = info;
            MultiRunnable task = new MultiRunnable(2, listener, info);
            listener.executor.execute(task);
        }
    }
    public PluginHandler(MediaMetadataCompat metaData) {
        this.kind = 15;
        // Copies the metadata's bundle, so later puts through this handler leave metaData's own
        // bundle unchanged. The copy is then passed to s_2.H.
        Bundle bundle = new Bundle(metaData.a);
        this.target = bundle;
        android.support.v4.media.session.s_2.H(bundle);
    }
    public PluginHandler(FidoClient api, PublicKeyCredentialCreationOptions options) {
        // Only the options are kept; accept later sends them.
        kind = 27;
        target = options;
    }
    public PluginHandler(EditText editText)
    {
        kind = 22;
        // A null editText throws with the given message before anything is attached.
        Guard.checkNotNull(editText, "editText cannot be null");
        EditTextHelper helper = new EditTextHelper(0);
        helper.editText = editText;
        EmojiTextWatcher textWatcher = new EmojiTextWatcher(editText);
        helper.textWatcher = textWatcher;
        // The watcher is attached to the view before the editable factory is set, and the helper
        // keeps both so it can reach them later.
        editText.addTextChangedListener(textWatcher);
        // the shared factory is created once, under its lock
        if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory editableFactory = new EmojiEditableFactory();
                    try {
                        EmojiEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
                    } catch (Throwable t) {
                        // the watcher class stays unset when it cannot be loaded
                    }

                    // instance is set only here, inside the lock and after the class lookup, so
                    // the lookup runs once, for the first EditText, and every later one reuses the
                    // same factory.
                    EmojiEditableFactory.instance = editableFactory;
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance);
        // target holds the helper, not the EditText, for anything that reads it from this kind-22
        // handler.
        target = helper;
    }
}
