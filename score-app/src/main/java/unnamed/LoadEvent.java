package unnamed;

/** What changed about the score app's user. */
public enum LoadEvent {
    LOGIN, LOGOUT, UPDATE
}
