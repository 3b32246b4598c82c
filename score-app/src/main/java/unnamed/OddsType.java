package unnamed;

/** The score app's odds kinds: Asian handicap, European, over/under. (The main app's unnamed.OddsType is another enum.) */
public enum OddsType {
    YAPEI, OUPEI, DAXIAO
}
