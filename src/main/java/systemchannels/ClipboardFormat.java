/*
 * Maps clipboard MIME strings to formats; fromValue checks every constant and throws for any
 * string no constant carries.
 */
package systemchannels;

public enum ClipboardFormat {
    PLAIN_TEXT("text/plain");

    public final String value;

    ClipboardFormat(String value) {
        this.value = value;
    }

    public static ClipboardFormat fromValue(String value) throws NoSuchFieldException {
        for (ClipboardFormat format : values()) {
            if (format.value.equals(value)) {
                return format;
            }
        }
        // Unknown values end here, and so does null, because String.equals(null) is false.
        throw new NoSuchFieldException("No such ClipboardContentFormat: " + value);
    }
}
