/*
 * Click listener that captures one AttentionUserFragment and, on every click, calls the static
 * onUnfollowClick with that fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionUserFragment;

public final class AttentionUserUnfollowClickListener implements View.OnClickListener {
    private final AttentionUserFragment fragment;

    private AttentionUserUnfollowClickListener(AttentionUserFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(AttentionUserFragment fragment) {
        return new AttentionUserUnfollowClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // One instance is created per of() call, so each listener stays tied to the fragment it
        // was built for.
        AttentionUserFragment.onUnfollowClick(this.fragment, view);
    }
}
