package unnamed;

/** Football league levels of the live list (KEY_LEAGUE_SCORE_TYPE). */
public enum FootballLeagueType implements DataSource.Level {
    ALL(0), FIRST(1), ZUCAI(2), JINGCAI(3), DANCHANGE(4);

    final int value;

    FootballLeagueType(int value) { this.value = value; }

    public int getValue() { return value; }
}
