package app.bridge;

import channel.ChannelMessenger;
import channel.JsonCodec;

/** A named channel on a messenger whose messages are coded with a codec. */
public class MessageChannel {
    public final ChannelMessenger messenger;
    public final String name;
    public final JsonCodec codec;
    public final Object taskQueue;

    public MessageChannel(ChannelMessenger messenger, String name, JsonCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** Registers the handler under this channel's name; null clears the channel. */
    public void setMessageHandler(MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
        } else {
            // Incoming bytes are decoded before the handler runs, so invalid JSON throws from
            // JsonCodec and the handler never sees it. A null response goes back as a null buffer.
            messenger.setMessageHandler(name, (message, reply) ->
                    handler.onMessage(codec.decodeMessage(message), response -> reply.reply(codec.encodeMessage(response))));
        }
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
