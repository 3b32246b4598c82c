package unnamed;

/**
 * A member was made a guest (addedUserId) or stopped being one (removedUserId); either may be null.
 */
public class GuestChangedEvent {
    public final String addedUserId;
    public final String removedUserId;

    public GuestChangedEvent(String addedUserId, String removedUserId) {
        this.addedUserId = addedUserId;
        this.removedUserId = removedUserId;
    }
}
