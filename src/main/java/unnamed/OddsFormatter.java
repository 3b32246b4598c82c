package unnamed;

/**
 * The quiz screens' odds helper, built by the component over the match manager.
 */
public class OddsFormatter {
    private final MatchManager matchManager;

    public OddsFormatter(MatchManager matchManager) {
        this.matchManager = matchManager;
    }

    /**
     * True while a match can still be played on: not started or in play (PBMatchStatus 0 and up);
     * finished, cancelled, undecided, cut, suspended and postponed matches (negative values) are not.
     */
    public boolean isMatchActive(Integer status) {
        return NullSafe.toInt(status) >= 0;
    }
}
