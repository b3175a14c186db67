package transport;

import java.util.ArrayList;
import java.util.List;

import rpc.HeaderSet;

/** A stream's transport state: the frames it has to send, guarded by its lock. */
public class StreamState {
    public final Object lock = new Object();
    public final ClientStream stream;
    /** Header blocks, each a list of "name: value" lines. */
    public final List<List<String>> outgoingFrames = new ArrayList<>();

    public StreamState(ClientStream stream) {
        this.stream = stream;
    }

    /** Writes the request header block: the method, the path, then the given headers. */
    public static void writeHeaders(StreamState state, HeaderSet headers, String path) {
        List<String> block = new ArrayList<>();
        // useGet is read when the block is written, so it has to be set before this call; only GET
        // or POST results.
        block.add(":method: " + (state.stream.useGet ? "GET" : "POST"));
        block.add(":path: " + path);
        // The two pseudo-headers always come first, then the set's entries in its own iteration
        // order.
        headers.forEach((name, value) -> block.add(name + ": " + value));
        // Each call appends a new block and replaces nothing, so two calls queue two separate
        // header blocks.
        state.outgoingFrames.add(block);
    }
}
