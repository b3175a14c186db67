package device;

/** What a device session URL carries besides its id. */
public class DeviceParams {
    /**
     * Untyped, and null until set.
     */
    public Object verifier;
    public Object language;
}
