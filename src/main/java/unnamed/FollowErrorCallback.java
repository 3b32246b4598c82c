package unnamed;

final class FollowErrorCallback implements ValueCallback2 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final FollowErrorCallback INSTANCE = new FollowErrorCallback();

    private FollowErrorCallback() {
    }

    public static ValueCallback2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        MatchListAdapter2.BaseMatchViewHolder.logError((Throwable) obj);
    }
}
