package authplugin;

/** The app, and its tenant if any, that a user call is for. */
public class AuthAppInfo {
    public final String appName;
    /**
     * Null when the app has no tenant.
     */
    public final String tenantId;

    public AuthAppInfo(String appName, String tenantId) {
        this.appName = appName;
        this.tenantId = tenantId;
    }
}
