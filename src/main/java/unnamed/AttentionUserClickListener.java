/*
 * Click listener that forwards each click to AttentionUserFragment's static onRetryClick, passing
 * the fragment captured by of() together with the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionUserFragment;

public final class AttentionUserClickListener implements View.OnClickListener {
    private final AttentionUserFragment fragment;

    private AttentionUserClickListener(AttentionUserFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(AttentionUserFragment fragment) {
        return new AttentionUserClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The fragment is passed in explicitly because onRetryClick is static.
        AttentionUserFragment.onRetryClick(this.fragment, view);
    }
}
