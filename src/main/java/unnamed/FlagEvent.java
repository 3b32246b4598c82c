/*
 * AppEvent carrying one boolean flag, mutable after construction.
 */
package unnamed;

public class FlagEvent implements AppEvent {

    public boolean flag = false;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
