/*
 * Static data-binding hooks that let layout XML attributes drive image loading, view selection,
 * the odds and team widgets, and quiz result text; each adapter forwards straight to a helper or a
 * custom view setter. The BindingConversion also turns any boolean bound to an int attribute such
 * as visibility into VISIBLE or GONE.
 */
package unnamed;

import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import com.braviro.bobo.view.OddsView;
import com.braviro.bobo.view.TeamView;

public class BindingAdapters {

    @BindingAdapter("groupAvatar")
    public static void bindGroupAvatar(ImageView imageView, String url) {
        // Group avatars use the thumbnail variant, while avatar and image below load the full
        // cover through the same helper.
        ImageDisplayHelper.displayCoverThumb(url, imageView);
    }

    @BindingConversion
    public static int visibilityFromBoolean(boolean visible) {
        // false maps to GONE rather than INVISIBLE, so a hidden view takes no layout space.
        return visible ? View.VISIBLE : View.GONE;
    }

    @BindingAdapter("avatar")
    public static void bindAvatar(ImageView imageView, String url) {
        ImageDisplayHelper.displayCover(url, imageView);
    }

    @BindingAdapter("image")
    public static void bindImage(ImageView imageView, String url) {
        ImageDisplayHelper.displayCover(url, imageView);
    }

    @BindingAdapter("item_select")
    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter(requireAll=true, value={"match_id", "odd_type", "odd_value"})
    public static void bindOdds(OddsView oddsView, String matchId, OddValue.OddType oddType, OddValue oddValue) {
        // With requireAll, the adapter only runs when all three attributes are set in XML, but
        // their values can still be null; the view is then left as it was. matchId is not checked.
        if(oddType == null || oddValue == null) {
            return;
        }
        oddsView.setOdds(matchId, oddType, oddValue);
    }

    @BindingAdapter({"team_name", "home_red", "home_yellow", "home_rank", "is_right"})
    public static void bindTeam(TeamView teamView,
                                String teamName,
                                int homeRed,
                                int homeYellow,
                                String homeRank,
                                boolean isRight) {
        teamView.setTeamInfo(teamName, homeRed, homeYellow, homeRank, isRight);
    }

    @BindingAdapter("quiz_result_color")
    public static void bindQuizResultColor(TextView textView, int result) {
        OddsFormatter.showBetResult(textView, result);
    }

    @BindingAdapter("quiz_result")
    public static void bindQuizResult(TextView textView, PBPwUserQuiz quiz) {
        OddsFormatter.showQuizResult(textView, quiz);
    }
}
