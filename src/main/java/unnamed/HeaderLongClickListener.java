package unnamed;

import android.view.View;

/**
 * Long-click listener for one ImageLeftHolder; returning true stops Android from treating the
 * press as consumed elsewhere.
 */
final class HeaderLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.ImageLeftHolder outer;

    private HeaderLongClickListener(ChatHolders.ImageLeftHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.ImageLeftHolder outer) {
        return new HeaderLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onImageLongPress(view);
    }
}
