package systemchannels;

import channel.ChannelResult;

/** The reply that the system channels answer through. */
public interface MethodResult extends ChannelResult {
}
