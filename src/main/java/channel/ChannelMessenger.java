package channel;

import java.nio.ByteBuffer;

/** Sends binary messages to named channels and holds one handler per channel. */
public interface ChannelMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        /**
         * reply may be null: MessageChannel passes on JsonCodec's encoding of a null response.
         */
        void reply(ByteBuffer reply);
    }
}
