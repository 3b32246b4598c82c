package unnamed;

/** The score app's reply callback: code "100" ok, "101" not logged in, "109" session invalid (CheckLogin). */
public interface RequestResultListener {
    void onRequestResult(String code, String message, String result, int action, String param, String apiName);
}
