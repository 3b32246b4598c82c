package unnamed;

/** The score app's colours: each field is the R.color id of the resource of its name. */
public final class ColorIds {
    public static final int blue = R.color.blue;
    public static final int dark_blue = R.color.dark_blue;
    public static final int gray = R.color.gray;
}
