/*
 * AppEvent pairing a string value with an enabled flag, both fixed at creation.
 */
package unnamed;

public class SwitchEvent implements AppEvent {
    public final String value;
    public final boolean enabled;

    public SwitchEvent(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
