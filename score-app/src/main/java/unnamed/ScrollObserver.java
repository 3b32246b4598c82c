package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Passes a scroller's moves to its listeners (to keep table rows and their header aligned). */
public class ScrollObserver {
    final List<ScrollListener> listeners = new ArrayList<ScrollListener>();

    public void addListener(ScrollListener l) { listeners.add(l); }

    public void dispatchScrollChanged(int l, int t, int oldl, int oldt) {
        for (ScrollListener s : listeners) s.onScrollChanged(l, t, oldl, oldt);
    }
}
