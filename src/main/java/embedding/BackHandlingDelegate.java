package embedding;

/** Told whether the Flutter framework handles the back gesture itself. */
public interface BackHandlingDelegate {
    void setFrameworkHandlesBack(boolean frameworkHandlesBack);
}
