package unnamed;

import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;

/**
 * An odds change of one match, posted on the event bus for each record of the odds feed: the kind of odds
 * (PW_RANGQIU, PW_DAXIAO or WIN_QUIZ), a match holding only its id and those odds, and the record's flag.
 */
public class ExtraData<T extends PBMatch> {
    public final PBPwQuizType quizType;
    public final T match;
    public final boolean flag;

    public ExtraData(PBPwQuizType quizType, T match, boolean flag) {
        this.quizType = quizType;
        this.match = match;
        this.flag = flag;
    }
}
