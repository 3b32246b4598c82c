/*
 * Holds four booleans marking which parts of a match changed, with a copy constructor and
 * value-based equals and hashCode over all four. A fresh instance has every flag false.
 * scoreChange, matchInfoChange and homeTeamChange have setters. statusChange has none and takes a
 * value only through the copy constructor.
 */
package unnamed;

public class MatchChangeFlags {
    private boolean statusChange;               // 状态变更
    private boolean scoreChange;                // 比分变更
    private boolean matchInfoChange;
    private boolean homeTeamChange;

    public boolean isStatusChange() {
        return statusChange;
    }

    public boolean isScoreChange() {
        return scoreChange;
    }

    public void setScoreChange(boolean scoreChange) {
        this.scoreChange = scoreChange;
    }

    public boolean isMatchInfoChange() {
        return matchInfoChange;
    }

    public void setMatchInfoChange(boolean matchInfoChange) {
        this.matchInfoChange = matchInfoChange;
    }


    public boolean isHomeTeamChange() {
        return homeTeamChange;
    }

    public void setHomeTeamChange(boolean homeTeamChange) {
        this.homeTeamChange = homeTeamChange;
    }

    /**
     * Copies each of the four flags from flags; passing null throws NullPointerException on the
     * first getter call.
     */
    public MatchChangeFlags(MatchChangeFlags flags) {
        this.statusChange = flags.isStatusChange();
        this.scoreChange = flags.isScoreChange();
        this.matchInfoChange = flags.isMatchInfoChange();
        this.homeTeamChange = flags.isHomeTeamChange();
    }

    public MatchChangeFlags() {

    }

    /**
     * Requires exactly the same runtime class, so a subclass instance never equals a plain
     * MatchChangeFlags even when all four flags match.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MatchChangeFlags flags = (MatchChangeFlags) o;

        return statusChange == flags.statusChange
                && scoreChange == flags.scoreChange
                && matchInfoChange == flags.matchInfoChange
                && homeTeamChange == flags.homeTeamChange;
    }

    @Override public int hashCode() {
        // Folds the flags in a base-31 polynomial, in field order. Example: only scoreChange and
        // homeTeamChange set gives 0, then 1, then 31, then 31*31+1 = 962. Equal instances
        // therefore always hash alike.
        int result = (statusChange ? 1 : 0);
        result = 31 * result + (scoreChange ? 1 : 0);
        result = 31 * result + (matchInfoChange ? 1 : 0);
        result = 31 * result + (homeTeamChange ? 1 : 0);
        return result;
    }

    @Override public String toString() {
        return "MatchChange{" +
                "isStatusChange=" + statusChange +
                ", isScoreChange=" + scoreChange +
                ", isHomeTeamChange=" + homeTeamChange +
                '}';
    }

}
