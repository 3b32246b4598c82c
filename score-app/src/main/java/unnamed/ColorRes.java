package unnamed;

/** The score app's colours: each field is the R.color id of the resource of its name. */
public final class ColorRes {
    public static final int fx_head_color = R.color.fx_head_color;
    public static final int fx_head_color_skin_yj = R.color.fx_head_color_skin_yj;
}
