package forwarding;

import streams.StreamCallback;

/** A stream that hands every call on to the one it wraps. */
public class ForwardingStream {
    private final StreamCallback delegate;

    public ForwardingStream(StreamCallback delegate) {
        this.delegate = delegate;
    }

    public StreamCallback delegate() {
        // Always the same delegate, fixed at construction.
        return delegate;
    }
}
