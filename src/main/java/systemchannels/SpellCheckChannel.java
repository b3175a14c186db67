package systemchannels;

import channel.ChannelResult;

/** The spell-check channel; the host sets the handler that does the checking. */
public class SpellCheckChannel {
    /**
     * Public and unset by default, so it stays null until the host assigns a handler.
     */
    public SpellCheckHandler spellCheckHandler;

    public interface SpellCheckHandler {
        void initiateSpellCheck(String locale, String text, ChannelResult result);
    }
}
