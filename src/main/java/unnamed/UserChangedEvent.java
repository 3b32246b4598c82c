package unnamed;

/**
 * Posted after the current user follows or unfollows a KingPan user (their follow count changed).
 */
public class UserChangedEvent implements AppEvent {
}
