package unnamed;

/**
 * The posts of a group changed (one was deleted or put on top); the list reloads, scrolled to the top when asked.
 */
public class GroupPostChangedEvent {
    public final String groupId;
    public final boolean scrollToTop;

    public GroupPostChangedEvent(String groupId, boolean scrollToTop) {
        this.groupId = groupId;
        this.scrollToTop = scrollToTop;
    }

    @Override
    public String toString() {
        return "GroupPostChangedEvent{groupId=" + groupId + ", scrollToTop=" + scrollToTop + '}';
    }
}
