package unnamed;

/** Whether team names show in their other (traditional) form. */
public class DisplayConfig {
    public static boolean useAltNames() { return RefreshMode.isTraditional(); }
}
