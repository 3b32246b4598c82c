package unnamed;

/** Told when the score app's user logs in, out or changes. */
public interface UserChangeListener {
    void onUserInfoChanged(LoadEvent type);
}
