/*
 * Wraps one split schedule record and names the positions the list reads. Each getter returns the
 * cell at a fixed index, or "" when the record is shorter, through RowItem.cell.
 */
package unnamed;

/**
 * A league schedule row: matchId^matchTime^homeScore^guestScore^homeHalf^guestHalf^home^homeTrad^guest^guestTrad^
 * handicap^round^state, then the result label.
 */
public class ScheduleItem extends RowItem {
    /**
     * A header flag with no cells makes a no-data row (type 2), a header flag with cells makes a
     * header row (type 1), and no flag makes a data row.
     */
    public ScheduleItem(boolean header, String... cells) { super(header, cells); }

    public String getMatchId() { return cell(0); }
    public String getMatchTime() { return cell(1); }
    public String getHomeScore() { return cell(2); }
    public String getGuestScore() { return cell(3); }
    public String getHomeTeam() { return cell(6); }
    public String getHomeTeamTraditional() { return cell(7); }
    public String getGuestTeam() { return cell(8); }
    public String getGuestTeamTraditional() { return cell(9); }
    public String getState() { return cell(12); }
}
