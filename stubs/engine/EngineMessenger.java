// Stand-in for the Flutter engine's binary messenger: one handler per channel, messages delivered at once.
package engine;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import channel.ChannelMessenger;

public class EngineMessenger implements ChannelMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
