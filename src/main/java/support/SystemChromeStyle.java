package support;

/** The system bars' style; a null field leaves that part as it is. */
public class SystemChromeStyle {
    /**
     * Each field is null until set. PlatformController applies only the non-null ones.
     */
    public Integer statusBarColor;
    public Integer navigationBarColor;
    /** Dark status-bar icons, for a light status bar. */
    public Boolean darkStatusIcons;
}
