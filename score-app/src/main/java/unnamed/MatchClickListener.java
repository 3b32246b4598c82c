package unnamed;

/** A schedule row's action ("to_fenxi_zq": open the analysis). */
public interface MatchClickListener {
    void onMatchClicked(Object item, String action, String extra);
}
