package unnamed;

/** A live event for the popup: eventType 0 goal, 1 red card, 2 yellow card; side 1 home, 2 guest; score "h:a". */
public class LiveScore {
    public int eventType, side;
    public String score, homeName, awayName, leagueName, startTime;

    public LiveScore(int eventType, int side, String score, String homeName, String awayName, String leagueName, String startTime) {
        this.eventType = eventType;
        this.side = side;
        this.score = score;
        this.homeName = homeName;
        this.awayName = awayName;
        this.leagueName = leagueName;
        this.startTime = startTime;
    }
}
