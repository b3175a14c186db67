package appcore;

import java.util.HashMap;
import java.util.Map;

/** A named app; getApp makes each name's app on first use. */
public class AppRegistry {
    private static final Map<String, AppRegistry> apps = new HashMap<>();
    public final String name;

    private AppRegistry(String name) {
        this.name = name;
    }

    /**
     * Synchronized, so concurrent first calls for one name share one instance. Entries are never
     * removed.
     */
    public static synchronized AppRegistry getApp(String name) {
        return apps.computeIfAbsent(name, AppRegistry::new);
    }
}
