/*
 * AppEvent carrying one text string, fixed at creation.
 */
package unnamed;

public class TextEvent implements AppEvent {

    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
