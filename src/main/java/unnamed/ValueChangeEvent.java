/*
 * App event carrying a string value and a flag saying whether it changed; both stay publicly
 * mutable.
 */
package unnamed;

public class ValueChangeEvent implements AppEvent {
    public String value;
    public boolean changed;

    public ValueChangeEvent(String value, boolean changed) {
        this.value = value;
        this.changed = changed;
    }
}
