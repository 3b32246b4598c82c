package unnamed;

/** The score app's styles: each field is the R.style id of the resource of its name. */
public final class StyleRes {
    public static final int dialog_simple = R.style.dialog_simple;
    public static final int theme_default = R.style.theme_default;
    public static final int theme_night = R.style.theme_night;
}
