// Stand-in for androidx.media's audio attributes implementation type.
package androidx.media;

public interface AudioAttributesImpl {
}
