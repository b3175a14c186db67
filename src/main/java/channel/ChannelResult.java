package channel;

/** The reply to a method call; the host hands the implementation in. */
public interface ChannelResult {
    void success(Object result);

    /**
     * An error carries a code, a human message and extra details.
     */
    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
