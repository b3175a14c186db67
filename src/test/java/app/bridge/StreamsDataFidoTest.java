/*
 * Covers four PluginHandler roles and a FIDO call. They are forwarding every stream callback to a
 * delegate, folding pending overlay mutations inside a trace section, pushing app check tokens to
 * a realtime connection, writing request header blocks for a client stream, and completing a task
 * once a credential comes back. Each test builds the handler with its own target and kind and then
 * asserts on the target's state.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Proxy;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import connection.LogWrapper;
import connection.RealtimeConnection;
import database.Repository;
import device.DeviceParams;
import fido.CredentialCallback;
import fido.FidoClient;
import forwarding.ForwardingStream;
import frames.FrameEntry;
import overlay.OverlayManager;
import rpc.CallStatus;
import rpc.HeaderSet;
import streams.StreamCallback;
import transport.ClientStream;

@RunWith(RobolectricTestRunner.class)
public class StreamsDataFidoTest {
    @Test
    public void forwardingReachesTheDelegate() {
        List<String> calls = new ArrayList<>();
        FrameEntry frame = new FrameEntry();
        // The proxy delegate logs each method with its arguments and returns the frame only from
        // moveToFront, so the passed-through return value can be checked by identity.
        StreamCallback delegate = (StreamCallback) Proxy.newProxyInstance(StreamCallback.class.getClassLoader(), new Class<?>[] {StreamCallback.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.asList(args));
                    return method.getName().equals("moveToFront") ? frame : null;
                });
        PluginHandler handler = new PluginHandler(new ForwardingStream(delegate), 9);
        DeviceParams params = new DeviceParams();
        CallStatus status = new CallStatus();
        handler.removeListener(params);
        handler.registerCallback(params);
        handler.sendMessage(1, status);
        handler.sendEvent(2, status);
        assertSame(frame, handler.moveToFront(3));
        handler.removeAt(4);
        // The log must list each call once, in the order made, with its arguments unchanged.
        assertEquals(List.of("removeListener[" + params + "]", "registerCallback[" + params + "]", "sendMessage[1, " + status + "]",
                "sendEvent[2, " + status + "]", "moveToFront[3]", "removeAt[4]"), calls);
    }

    @Test
    public void overlaysAreBuiltInTheirTraceSection() {
        OverlayManager manager = new OverlayManager();
        manager.pendingMutations.add(new AbstractMap.SimpleEntry<>("doc/a", 1));
        manager.pendingMutations.add(new AbstractMap.SimpleEntry<>("doc/b", 2));
        // doc/a is queued twice, and its later value 3 replaces 1: overlays keep only the last
        // mutation for each key.
        manager.pendingMutations.add(new AbstractMap.SimpleEntry<>("doc/a", 3));
        new PluginHandler(manager, 10).run();
        assertEquals(Map.of("doc/a", 3, "doc/b", 2), manager.overlays);
        // The pending queue is emptied once it has been folded into overlays.
        assertTrue(manager.pendingMutations.isEmpty());
        // ShadowTrace records that the work ran inside a section named build overlays.
        assertTrue(ShadowTrace.getPreviousSections().contains("build overlays"));
    }

    @Test
    public void appCheckTokens() {
        RealtimeConnection connection = new RealtimeConnection(new LogWrapper("Connection"));
        PluginHandler handler = new PluginHandler(new Repository(new LogWrapper("Repo"), connection), 11);
        // While the connection is down, the token is stored but no frame is sent.
        handler.onAppCheckTokenChanged("t1");
        assertEquals("t1", connection.appCheckToken);
        assertTrue(connection.outgoingFrames.isEmpty());
        connection.connected = true;
        // Once connected, a new token sends an appcheck frame and a null token sends unappcheck
        // with an empty body. The counter r starts at 1 with the first frame actually sent.
        handler.onAppCheckTokenChanged("t2");
        handler.onAppCheckTokenChanged(null);
        assertEquals(List.of(Map.of("r", 1L, "a", "appcheck", "b", Map.of("token", "t2")), Map.of("r", 2L, "a", "unappcheck", "b", Map.of())),
                connection.outgoingFrames);
    }

    @Test
    public void requestHeaders() {
        // The request path is the method's full name with a leading slash.
        ClientStream stream = new ClientStream(new ClientStream.Method("pkg.Svc/Call"));
        HeaderSet headers = new HeaderSet();
        headers.put("te", "trailers");
        PluginHandler handler = new PluginHandler(stream, 13);
        // A null payload goes as a POST with the bare path. A payload switches the request to GET
        // and appends its encoded bytes after a question mark.
        handler.sendRequest(headers, null);
        handler.sendRequest(headers, new byte[] {1, 2, (byte) 0xfb});
        assertEquals(List.of(List.of(":method: POST", ":path: /pkg.Svc/Call", "te: trailers"),
                List.of(":method: GET", ":path: /pkg.Svc/Call?AQL7", "te: trailers")), stream.state.outgoingFrames);
    }

    @Test
    public void fidoRegistrationCompletesTheTask() {
        PublicKeyCredentialCreationOptions options = new PublicKeyCredentialCreationOptions();
        List<Object> received = new ArrayList<>();
        // The stub service records the options it was sent and answers the callback at once with a
        // fixed credential.
        zzs service = new zzs() {
            @Override
            public void zzc(CredentialCallback callback, PublicKeyCredentialCreationOptions sent) {
                received.add(sent);
                callback.onResult("credential");
            }
        };
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        PluginHandler handler = new PluginHandler(new FidoClient(), options);
        // The options reach the service, and the callback's credential becomes the task's result.
        handler.accept(new zzp(service), source);
        assertEquals(27, handler.kind);
        assertEquals(List.of(options), received);
        assertEquals("credential", source.getResult());
    }
}
