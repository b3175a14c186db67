package embedding;

/** The host of the Flutter view; keeps whether the framework handles back. */
public class FlutterHost implements BackHandlingDelegate {
    /**
     * False until the first call. Each later call replaces the value.
     */
    public boolean frameworkHandlesBack;

    @Override
    public void setFrameworkHandlesBack(boolean frameworkHandlesBack) {
        this.frameworkHandlesBack = frameworkHandlesBack;
    }
}
