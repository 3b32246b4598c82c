/*
 * AppEvent carrying whether the screen is off, fixed at creation; toString includes the flag for
 * logs.
 */
package unnamed;

public class ScreenLockChangeEvent implements AppEvent {
    public final boolean isScreenOff;

    public ScreenLockChangeEvent(boolean isScreenOff) {
        this.isScreenOff = isScreenOff;
    }

    @Override
    public String toString() {
        return "ScreenLockChangeEvent{" +
                "isScreenOff=" + isScreenOff +
                '}';
    }
}
