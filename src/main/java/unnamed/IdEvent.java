/*
 * AppEvent carrying one string id, fixed at creation.
 */
package unnamed;

public class IdEvent implements AppEvent {
    public final String id;

    public IdEvent(String id) {
        this.id = id;
    }
}
