package layoutinfo;

/** The layout of an activity's window. */
public class LayoutInfo {
}
