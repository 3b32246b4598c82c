package unnamed;

/** The score app's view ids (cup info screen): each field is the R.id id of the resource of its name. */
public final class ResId {
    public static final int btn_cup_season = R.id.btn_cup_season;
    public static final int btn_repository_cup_scsg = R.id.btn_repository_cup_scsg;
    public static final int btn_repository_cup_xzjf = R.id.btn_repository_cup_xzjf;
    public static final int btn_repository_group = R.id.btn_repository_group;
    public static final int line_group = R.id.line_group;
    public static final int repository_zq_expandableListview = R.id.repository_zq_expandableListview;
    public static final int tv_repository_loading = R.id.tv_repository_loading;
    public static final int txt_cup_season = R.id.txt_cup_season;
}
