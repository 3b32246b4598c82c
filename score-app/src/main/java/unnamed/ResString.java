package unnamed;

/** The score app's strings (cup info screen): each field is the R.string id of the resource of its name. */
public final class ResString {
    public static final int btnSCSG = R.string.btnSCSG;
    public static final int btnXZJF = R.string.btnXZJF;
    public static final int refresher_loding = R.string.refresher_loding;
    public static final int tvMatchSeason = R.string.tvMatchSeason;
    public static final int tvNoData = R.string.tvNoData;
}
