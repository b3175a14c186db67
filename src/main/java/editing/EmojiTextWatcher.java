package editing;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Watches an EditText's text for emoji; the emoji processing library is not part of this project. */
public class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * All three callbacks are empty, so attaching this watcher leaves the text and its spans
     * unchanged.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
