/*
 * One row of the quiz detail list. Each constructor fills only its own fields and sets type, which
 * the adapter uses as the view type.
 */
package unnamed;

import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.braviro.bobo.protocol.user.PBWinUser;

public class WinEntry {
    // view type: 1 = user row, 2 = quiz row
    public int type;
    public PBWinUser user;
    public Integer coin;
    public PBWinUserQuiz quiz;

    /**
     * The quiz field stays null here, and user and coin stay null in the quiz constructor.
     */
    public WinEntry(PBWinUser user, Integer coin) {
        this.user = user;
        this.coin = coin;

        type = 1;
    }

    public WinEntry(PBWinUserQuiz quiz) {
        this.quiz = quiz;

        type = 2;
    }
}
