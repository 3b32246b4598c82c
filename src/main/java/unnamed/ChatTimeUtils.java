package unnamed;

/**
 * Time checks of chat messages.
 */
public class ChatTimeUtils {

    /** True when the message date (milliseconds) is at most two minutes before now; a null date gives false. */
    public static boolean isWithinTwoMinutes(Long date) {
        return date != null && System.currentTimeMillis() - date <= 2 * 60 * 1000L;
    }
}
