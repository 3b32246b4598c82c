/*
 * A Date whose format() returns its text in DateFormatter's short slash-separated pattern.
 */
package unnamed;

import java.util.Date;

public class FormattedDate extends Date {
    public FormattedDate() {
        super();
    }

    public FormattedDate(long time) {
        super(time);
    }

    public String format() {
        return DateFormatter.format(this);
    }
}
