package unnamed;

/** Broadcasts the score app's screens listen to: a new live event (goal/card) and changed settings. */
public class ActionNames {
    public static final String ACTION_LIVE_EVENT = "com.garvavio.mobile.score.ACTION_LIVE_EVENT";
    public static final String ACTION_SETTINGS = "com.garvavio.mobile.score.ACTION_SETTINGS";
}
