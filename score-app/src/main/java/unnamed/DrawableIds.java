/*
 * Copies twenty R.drawable ids into public static final ints of the same names, so the package
 * reads them from one holder class. Several names come in base and _skin_yj pairs, such as
 * more_item_top_color, repository_league_select_button and selector_color_select_league. tab_1 and
 * tab_2 appear only in their _skin_yj form. Nothing is computed; each value is exactly the R field
 * it names.
 */
package unnamed;

/** The score app's drawables: each field is the R.drawable id of the resource of its name. */
public final class DrawableIds {
    /**
     * Every line here depends on the resource of that name existing. If a drawable is renamed or
     * removed, its R field disappears and this class stops compiling.
     */
    public static final int bg_transparent = R.drawable.bg_transparent;
    public static final int bottom_bg_skin_yj = R.drawable.bottom_bg_skin_yj;
    public static final int faxian = R.drawable.faxian;
    public static final int icon_error = R.drawable.icon_error;
    public static final int jishi = R.drawable.jishi;
    public static final int league_bottom_button = R.drawable.league_bottom_button;
    public static final int more_item_middle_color = R.drawable.more_item_middle_color;
    public static final int more_item_top_color = R.drawable.more_item_top_color;
    public static final int more_item_top_color_skin_yj = R.drawable.more_item_top_color_skin_yj;
    public static final int repository_league_select_button = R.drawable.repository_league_select_button;
    public static final int repository_league_select_button_skin_yj = R.drawable.repository_league_select_button_skin_yj;
    public static final int selector_bg_button_skin_yj = R.drawable.selector_bg_button_skin_yj;
    public static final int selector_bg_maintab = R.drawable.selector_bg_maintab;
    public static final int selector_bg_select_league = R.drawable.selector_bg_select_league;
    public static final int selector_color_select_league = R.drawable.selector_color_select_league;
    public static final int selector_color_select_league_skin_yj = R.drawable.selector_color_select_league_skin_yj;
    public static final int shape_redcard = R.drawable.shape_redcard;
    public static final int shape_yellowcard = R.drawable.shape_yellowcard;
    public static final int tab_1_skin_yj = R.drawable.tab_1_skin_yj;
    public static final int tab_2_skin_yj = R.drawable.tab_2_skin_yj;
}
