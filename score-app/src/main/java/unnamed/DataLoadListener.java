package unnamed;

/** Load callbacks of the score app's data managers; status is SUCCESS, NO_DATA, SERVER_ERROR or NETWORK_ERROR. */
public interface DataLoadListener {
    default void onDataLoaded(String status) { }
    default void onProgress(String status) { }
    default void onFollowLoaded(String status) { }
    default void onLoadResult(String status) { }
    default void onLoginStateChanged() { }
}
