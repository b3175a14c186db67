/*
 * Handles a method call on a channel, answering through its ChannelResult.
 */
package channel;

public interface ChannelCallHandler {
    void onMethodCall(ChannelCall call, ChannelResult result);
}
