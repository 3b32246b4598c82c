package unnamed;

import android.view.View;

/**
 * A click listener whose handler is named onButtonClick.
 */
public abstract class ButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onButtonClick(v);
    }

    public abstract void onButtonClick(View v);
}
