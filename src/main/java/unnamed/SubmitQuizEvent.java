package unnamed;

/**
 * A quiz stake entered in the live room's video panel: the amount text, the quiz type and the side bet on
 * (posted by the live room, taken by its quiz panel).
 */
public class SubmitQuizEvent {
    public final String amount;
    public final int type;
    public final int userBet;

    public SubmitQuizEvent(String amount, int type, int userBet) {
        this.amount = amount;
        this.type = type;
        this.userBet = userBet;
    }
}
