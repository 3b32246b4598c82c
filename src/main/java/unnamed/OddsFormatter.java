package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.quiz.PBPwBetResultType;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;
import com.braviro.bobo.protocol.quiz.PBPwUserBetType;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;
import com.braviro.bobo.protocol.quiz.PBWinUserQuizList;

import java.util.Locale;

import rx.functions.Action1;

/**
 * The quiz screens' odds helper, built by the component over the match manager: handicap, over/under and win-rate
 * texts, bet and result labels, viewing a master's quiz (PW_USER_VIEW_TOP_USER_QUIZ), and the first pages of
 * the KingPan lists cached in the user's store.
 */
public class OddsFormatter {
    private static final String[] NUMBERS = {"", "一", "两", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final MatchManager matchManager;

    public OddsFormatter(MatchManager matchManager) {
        this.matchManager = matchManager;
    }

    /**
     * True while a match can still be played on: not started or in play (PBMatchStatus 0 and up);
     * finished, cancelled, undecided, cut, suspended and postponed matches (negative values) are not.
     */
    public boolean isMatchActive(Integer status) {
        return NullSafe.toInt(status) >= 0;
    }

    /** A handicap line without its sign: 0.5 -> "0.5", 0.75 -> "0.5/1", 2 -> "2". */
    public static String formatHandicap(float handicap) {
        double value = Math.abs(Math.round(handicap * 4) / 4.0);
        if (value * 2 == Math.floor(value * 2)) {
            return number(value);
        }
        return number(value - 0.25) + "/" + number(value + 0.25);
    }

    private static String number(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** An over/under line: 2.75 -> "2.5/3". */
    public static String formatOverUnder(float line) {
        return formatHandicap(line);
    }

    public static String formatTotalHandicap(float line) {
        return formatHandicap(line);
    }

    public static String formatDaXiao(float line) {
        return formatHandicap(line);
    }

    public static String formatBigSmall(float line) {
        return formatHandicap(line);
    }

    /** A handicap line with its sign: -0.25 -> "-0/0.5". */
    public static String formatRangQiu(float handicap) {
        return (handicap < 0 ? "-" : "") + formatHandicap(handicap);
    }

    /** A handicap in words, "受" before a received one: -0.75 -> "受半球/一球". */
    public static String formatRangQiuCn(float handicap) {
        return (handicap < 0 ? "受" : "") + formatConcedePoint(handicap);
    }

    /** A handicap's size in words: 0 -> "平手", 0.25 -> "平手/半球", 1.5 -> "球半". */
    public static String formatConcedePoint(float handicap) {
        int quarters = Math.abs(Math.round(handicap * 4));
        if (quarters % 2 == 0) {
            return halves(quarters / 2);
        }
        return halves((quarters - 1) / 2) + "/" + halves((quarters + 1) / 2);
    }

    private static String halves(int halves) {
        int balls = halves / 2;
        String count = balls < NUMBERS.length ? NUMBERS[balls] : String.valueOf(balls);
        if (halves % 2 == 0) {
            return balls == 0 ? "平手" : count + "球";
        }
        return balls == 0 ? "半球" : (balls == 1 ? "球半" : count + "球半");
    }

    /** A win rate given in percent: 65.4 -> "65%". */
    public static String formatWinRate(double percent) {
        return String.format(Locale.CHINA, "%.0f%%", percent);
    }

    /**
     * The recent results (one character each, oldest first: 1/赢 win, 2/走 draw, 3/输 loss) as coloured HTML;
     * other characters are left out.
     */
    public static String formatRecentRecord(String recent) {
        StringBuilder html = new StringBuilder();
        for (char c : NullSafe.nullToEmpty(recent).toCharArray()) {
            if (c == '1' || c == '赢') {
                html.append("<font color='#f93f25'>赢</font>");
            } else if (c == '2' || c == '走') {
                html.append("<font color='#999999'>走</font>");
            } else if (c == '3' || c == '输') {
                html.append("<font color='#3fb33f'>输</font>");
            }
        }
        return html.toString();
    }

    /** Shows a settled result (PBPwBetResultType) as 赢/走/输/无效/取消 in its colour. */
    public static void showBetResult(TextView view, int result) {
        String text;
        int color;
        if (result == PBPwBetResultType.PW_WIN.getValue()) {
            text = "赢";
            color = Color.rgb(0xF9, 0x3F, 0x25);
        } else if (result == PBPwBetResultType.PW_ZOU.getValue()) {
            text = "走";
            color = Color.GRAY;
        } else if (result == PBPwBetResultType.PW_LOSS.getValue()) {
            text = "输";
            color = Color.rgb(0x3F, 0xB3, 0x3F);
        } else if (result == PBPwBetResultType.PW_INVALID.getValue()) {
            text = "无效";
            color = Color.GRAY;
        } else {
            text = "取消";
            color = Color.GRAY;
        }
        view.setText(text);
        view.setTextColor(color);
    }

    /** Shows what the quiz bet on (PBPwUserBetType), e.g. "主队" or "大球". */
    public static void showQuizResult(TextView view, PBPwUserQuiz quiz) {
        int bet = NullSafe.toInt(quiz.userBet);
        String text = "";
        if (bet == PBPwUserBetType.RANGQIU_HOME.getValue()) {
            text = "主队";
        } else if (bet == PBPwUserBetType.RANGQIU_AWAY.getValue()) {
            text = "客队";
        } else if (bet == PBPwUserBetType.DAXIAO_BIG.getValue()) {
            text = "大球";
        } else if (bet == PBPwUserBetType.DAXIAO_SMALL.getValue()) {
            text = "小球";
        } else if (bet == PBPwUserBetType.PW_DRAW.getValue() || bet == PBPwUserBetType.WIN_DRAW.getValue()) {
            text = "平局";
        } else if (bet == PBPwUserBetType.WIN_HOME_WIN.getValue()) {
            text = "主胜";
        } else if (bet == PBPwUserBetType.WIN_AWAY_WIN.getValue()) {
            text = "客胜";
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Asks to see a master's quiz (PW_USER_VIEW_TOP_USER_QUIZ); the quiz the server returns (with hasViewPriority
     * and userBet when granted) goes to callback. Logged-out users are sent to login. The trigger view stays
     * disabled while the request runs.
     */
    public void lookMasterQuiz(Context context, PBPwUserQuiz quiz, final TextView trigger, TextView resultView,
                               final Action1 callback) {
        if (!AppContext.component().userSession().isLoggedIn()) {
            ToastUtils.showBottomToast("你还没有登录,请先登录");
            Navigator.startActivity((Activity) context, LoginActivity.class);
            return;
        }
        trigger.setEnabled(false);
        AppContext.component().pwQuizApi().viewTopUserQuiz(quiz.matchId, quiz.userId, quiz.groupId,
                NullSafe.toLong(quiz.quizId), new AbstractResponseListener<PBPwUserQuiz>() {
                    @Override
                    public void onSuccessResponse(PBPwUserQuiz viewed, int resultCode, String messageInfo) {
                        callback.call(viewed);
                    }

                    @Override
                    public void onError(PBPwUserQuiz viewed, int resultCode, String messageInfo) {
                        ToastUtils.showBottomToast(messageInfo);
                    }

                    @Override
                    public void onFinish() {
                        trigger.setEnabled(true);
                    }
                });
    }

    /** Ranking list of one PBPwTopType, as last loaded (first page). */
    public static PBPwTopUserList loadTopUserList(int type) {
        return UserDb.getInstance().getProto("pw_top_users_" + type, PBPwTopUserList.class);
    }

    public static void saveTopUserList(PBPwTopUserList list, int type) {
        UserDb.getInstance().putProto("pw_top_users_" + type, list);
    }

    /** Followed users, as last loaded (first page). */
    public static PBPwTopUserList getTopUserList() {
        return UserDb.getInstance().getProto("pw_follow_users", PBPwTopUserList.class);
    }

    public static void cacheTopUsers(PBPwTopUserList list) {
        UserDb.getInstance().putProto("pw_follow_users", list);
    }

    /** Followed users' quizzes, as last loaded (first page). */
    public static PBPwUserQuizList getUserQuizList() {
        return UserDb.getInstance().getProto("pw_follow_quizzes", PBPwUserQuizList.class);
    }

    public static void cacheQuizList(PBPwUserQuizList list) {
        UserDb.getInstance().putProto("pw_follow_quizzes", list);
    }

    /** One user's quiz history, as last loaded (first page). */
    public static void saveUserQuizList(String userId, PBPwUserQuizList list) {
        UserDb.getInstance().putProto("pw_user_quizzes_" + userId, list);
    }

    /** The user's win quizzes, as last loaded (first page). */
    public static PBWinUserQuizList loadWinQuizList() {
        return UserDb.getInstance().getProto("win_quizzes", PBWinUserQuizList.class);
    }

    public static void saveWinQuizList(PBWinUserQuizList list) {
        UserDb.getInstance().putProto("win_quizzes", list);
    }
}
