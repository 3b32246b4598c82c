package unnamed;

/**
 * Asks a group's post list to reload, optionally scrolling back to its top first.
 */
public class ReloadPostEvent implements AppEvent {
    public final String groupId;
    public final boolean scrollToTop;

    public ReloadPostEvent(String groupId, boolean scrollToTop) {
        this.groupId = groupId;
        this.scrollToTop = scrollToTop;
    }
}
