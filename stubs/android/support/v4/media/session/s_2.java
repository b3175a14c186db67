// Stand-in for the support library's holder of committed input content below API 25.
package android.support.v4.media.session;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;

public class s_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public s_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    /** Gives the bundle this class loader. */
    public static void H(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(s_2.class.getClassLoader());
        }
    }
}
