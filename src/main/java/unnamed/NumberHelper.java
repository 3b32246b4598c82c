package unnamed;

/**
 * Number parsing that never throws.
 */
public class NumberHelper {

    /** The decimal value of text, or 0 when it is null or not a number. */
    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    /** The decimal value of text (surrounding blanks allowed), or defaultValue when it is null or not a number. */
    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
