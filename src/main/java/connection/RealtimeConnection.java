package connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The connection to the realtime database server. Requests are numbered and queued as {r, a, b}
 * frames; the server cannot be had here, so nothing reads them.
 */
public class RealtimeConnection {
    public final LogWrapper logger;
    public final List<Map<String, Object>> outgoingFrames = new ArrayList<>();
    public String appCheckToken;
    public boolean connected;
    /**
     * Pre-incremented, so the first request is 1 and each frame gets the next number.
     */
    private long requestNumber;

    public RealtimeConnection(LogWrapper logger) {
        this.logger = logger;
    }

    public boolean isConnected() {
        return connected;
    }

    public void sendAppCheckToken(boolean restoreStateAfterComplete) {
        // The token may be null, which singletonMap accepts as a value.
        sendAction("appcheck", true, Collections.singletonMap("token", appCheckToken), null);
    }

    /** Queues the action; the callback would get the server's answer. */
    public void sendAction(String action, boolean sensitive, Map<String, ?> body, RequestResultCallback callback) {
        Map<String, Object> frame = new HashMap<>();
        frame.put("r", ++requestNumber);
        frame.put("a", action);
        frame.put("b", body);
        // Frames stay in the order the actions were sent.
        outgoingFrames.add(frame);
    }

    public interface RequestResultCallback {
        void onRequestResult(String status, String reason);
    }
}
