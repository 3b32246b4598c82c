/*
 * Adapts one PBMatchPoint standings row for data binding, converting each numeric field to display
 * text. The score text is built once in the constructor as "winScore/lossScore", e.g. 12 and 7
 * give "12/7". The other getters convert on every call. The background uses the row's own color
 * when it contains "#", and transparent otherwise.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.graphics.Color;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.match.PBMatchPoint;

public class MatchPointViewModel extends BaseObservable {
    private PBMatchPoint matchPoint;
    private String scoreText;

    public MatchPointViewModel(PBMatchPoint pointInfo) {
        matchPoint = pointInfo;
        buildScoreText();
    }

    /**
     * Computed only here, so scoreText reflects the row as it was when the view model was
     * constructed.
     */
    private void buildScoreText() {
        scoreText = NullSafe.toInt(matchPoint.winScore) + "/" + NullSafe.toInt(matchPoint.lossScore);
    }

    public PBMatchPoint getMatchPoint() {
        return matchPoint;
    }

    public String getScoreText() {
        return scoreText;
    }

    public String getWinText() {
        return String.valueOf(NullSafe.toInt(matchPoint.win));
    }

    public String getLossText() {
        return String.valueOf(NullSafe.toInt(matchPoint.loss));
    }

    public String getTotalText() {
        return String.valueOf(NullSafe.toInt(matchPoint.total));
    }

    public String getRankText() {
        return String.valueOf(NullSafe.toInt(matchPoint.rank));
    }

    public String getDrawText() {
        return String.valueOf(NullSafe.toInt(matchPoint.draw));
    }

    public String getNetText() {
        return String.valueOf(NullSafe.toInt(matchPoint.net));
    }

    public String getPointsText() {
        return String.valueOf(NullSafe.toInt(matchPoint.points));
    }

    /**
     * The color must also be in a form Color.parseColor accepts, such as "#RRGGBB"; a string that
     * contains "#" but is otherwise malformed makes parseColor throw IllegalArgumentException.
     */
    public int getBackgroundColor() {
        return StringUtils.notBlank(matchPoint.color) && NullSafe.nullToEmpty(matchPoint.color).contains("#") ? Color.parseColor(matchPoint.color) : ViewUtils.getColor(R.color.transparent);
    }
}
