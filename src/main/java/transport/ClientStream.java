package transport;

/** The client side of one call's stream. */
public class ClientStream {
    public final Method method;
    /**
     * The state keeps this stream so writeHeaders can read useGet when it chooses the request
     * method.
     */
    public final StreamState state = new StreamState(this);
    /** Whether the request goes as a GET with its payload in the query. */
    public boolean useGet;

    public ClientStream(Method method) {
        this.method = method;
    }

    /** The called method. */
    public static class Method {
        public final String fullName;

        public Method(String fullName) {
            this.fullName = fullName;
        }
    }
}
