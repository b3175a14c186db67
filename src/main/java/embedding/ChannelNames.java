package embedding;

public class ChannelNames {
    /** Joins a channel name and a suffix with a dot; an empty suffix leaves the name. */
    public static String join(String name, String suffix) {
        // join("a", "b") gives "a.b". A null suffix throws.
        return suffix.isEmpty() ? name : name + "." + suffix;
    }
}
