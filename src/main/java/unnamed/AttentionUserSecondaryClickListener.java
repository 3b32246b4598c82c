package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionUserFragment;

/**
 * Bound to one fragment. Every click goes to AttentionUserFragment.onUnfollowClick with that
 * fragment and the clicked view.
 */
public final class AttentionUserSecondaryClickListener implements View.OnClickListener {
    private final AttentionUserFragment fragment;

    private AttentionUserSecondaryClickListener(AttentionUserFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(AttentionUserFragment fragment) {
        return new AttentionUserSecondaryClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        AttentionUserFragment.onUnfollowClick(this.fragment, view);
    }
}
