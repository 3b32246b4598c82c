/*
 * AppEvent pairing a text label with an integer position, both mutable.
 */
package unnamed;

public class PositionEvent implements AppEvent {
    public String label;
    public int position;

    public PositionEvent(String label, int position) {
        this.label = label;
        this.position = position;
    }
}
