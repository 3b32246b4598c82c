package unnamed;

import android.view.View;

/**
 * Long-click listener bound to one BaseHolder; returning true tells Android the long click was
 * consumed.
 */
final class OuterLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.BaseHolder outer;

    private OuterLongClickListener(ChatHolders.BaseHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.BaseHolder outer) {
        return new OuterLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onLongClick(view);
    }
}
