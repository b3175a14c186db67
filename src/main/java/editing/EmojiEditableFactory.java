package editing;

import android.text.Editable;

/** The one editable factory shared by every emoji EditText. */
public class EmojiEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    /**
     * Volatile, so a thread that reads a set instance sees it fully built.
     */
    public static volatile EmojiEditableFactory instance;
    public static Class<?> changeWatcherClass;
}
