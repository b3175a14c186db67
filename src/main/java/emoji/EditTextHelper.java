package emoji;

import android.text.TextWatcher;
import android.widget.EditText;

/** Ties an EditText to its emoji watcher. */
public class EditTextHelper {
    public final int flags;
    /**
     * editText and textWatcher start null. Only flags is set here.
     */
    public EditText editText;
    public TextWatcher textWatcher;

    public EditTextHelper(int flags) {
        this.flags = flags;
    }
}
