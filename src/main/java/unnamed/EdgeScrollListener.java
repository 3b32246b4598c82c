package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Tells when a list's scroll comes to rest and when a scroll has moved further than the threshold (in pixels).
 */
public abstract class EdgeScrollListener extends RecyclerView.OnScrollListener {
    private int threshold;
    private int distance;
    private boolean started;

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public abstract void onScrollIdle();

    public abstract void onScrollStart();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            distance = 0;
            started = false;
            onScrollIdle();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        distance += Math.abs(dy);
        if (!started && distance > threshold) {
            started = true;
            onScrollStart();
        }
    }
}
