package unnamed;

import android.view.View;

/** A click listener that hands each click to onViewClick. */
public abstract class SimpleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
