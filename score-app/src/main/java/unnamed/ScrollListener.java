package unnamed;

/** Told when a watched horizontal scroller of the score app moves. */
public interface ScrollListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
