package unnamed;

import android.view.View;

/** Closes an ad of the score app (its place type and index). */
public interface AdCloseListener {
    void hideAdView(int type, int index, View adView);
}
