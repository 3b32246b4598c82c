/*
 * AppEvent carrying one integer count, mutable after construction.
 */
package unnamed;

public class CountEvent implements AppEvent {
    public int count = 0;

    public CountEvent(int count) {
        this.count = count;
    }
}
