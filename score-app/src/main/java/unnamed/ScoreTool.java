package unnamed;

/** Score texts of the repository tables. */
public class ScoreTool {
    /** "2-1(1-0)" for a played match (state -1 finished or >0 in play), else "VS". */
    public static String buildResult(String state, String homeScore, String guestScore, String homeHalf, String guestHalf) {
        if (StringUtil.toInt(state) == 0 || homeScore.equals("")) return "VS";
        return homeScore + "-" + guestScore + (homeHalf.equals("") ? "" : "(" + homeHalf + "-" + guestHalf + ")");
    }

    /** The state of a result text: -1 finished when it holds a score, 0 not started. */
    public static int parseValue(String result) { return result != null && result.matches("\\d+-\\d+.*") ? -1 : 0; }
}
