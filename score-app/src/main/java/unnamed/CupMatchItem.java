package unnamed;

/**
 * A cup schedule row: matchId, then group^matchTime^homeScore^guestScore^homeHalf^guestHalf^homeId^home^homeAlt^
 * guestId^guest (record fields 0..10), the result label, guestAlt and the state (fields 13, 14).
 */
public class CupMatchItem extends RowItem {
    public CupMatchItem(boolean header, String... cells) { super(header, cells); }

    public String getMatchId() { return cell(0); }
    public String getMatchDate() { return cell(2); }
    public String getHomeScore() { return cell(3); }
    public String getGuestScore() { return cell(4); }
    public String getHomeId() { return cell(7); }
    public String getHomeName() { return cell(8); }
    public String getHomeNameAlt() { return cell(9); }
    public String getGuestId() { return cell(10); }
    public String getGuestName() { return cell(11); }
    public String getScoreText() { return cell(12); }
    public String getGuestNameAlt() { return cell(13); }
}
