package unnamed;

/** Basketball league levels of the live list (KEY_LEAGUE_SCORE_TYPE). */
public enum BasketballLeagueType implements DataSource.Level {
    FIRST(1), JINGCAI(2), ALL(3), NBA(4);

    final int value;

    BasketballLeagueType(int value) { this.value = value; }

    public int getValue() { return value; }
}
