package channel;

/** A method call received on a channel. */
public class ChannelCall {
    public final String method;
    public final Object arguments;

    /**
     * Both fields are fixed at construction.
     */
    public ChannelCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
