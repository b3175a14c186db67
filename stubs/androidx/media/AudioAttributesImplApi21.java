// Stand-in for androidx.media's audio attributes on API 21+: holds the framework's AudioAttributes.
package androidx.media;

import android.media.AudioAttributes;

public class AudioAttributesImplApi21 implements AudioAttributesImpl {
    public final AudioAttributes audioAttributes;

    public AudioAttributesImplApi21(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }
}
