package tracing;

/** Task tracing; it is off, so tracing does nothing. */
public class Tracer {
    public static final Tracer impl = new Tracer();

    /**
     * Empty, so calls can stay anywhere without any side effect.
     */
    public static void traceTask() {
    }
}
