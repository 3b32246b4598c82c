package unnamed;

/** A football league tab's reply (status, tab, message). */
public interface DataRefreshListener {
    void onResult(String status, int tabId, String message);
}
