package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content that an input method commits, held as the framework's InputContentInfo (API 25+). */
public class InputContentApi25 {
    public final InputContentInfo info;

    public InputContentApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        // InputContentInfo exists only from API 25, so build this only there. linkUri may be null.
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
