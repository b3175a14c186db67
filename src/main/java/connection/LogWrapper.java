package connection;

import android.util.Log;

/** Writes a component's debug messages to android.util.Log under its tag. */
public class LogWrapper {
    public final String tag;

    public LogWrapper(String tag) {
        this.tag = tag;
    }

    public void debug(Throwable error, String message, Object... args) {
        // Formats only when args are given, so a lone '%' in a plain message is logged as is.
        Log.d(tag, args.length == 0 ? message : String.format(message, args), error);
    }
}
