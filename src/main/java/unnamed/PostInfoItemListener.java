/*
 * PromotionDialog button listener bound to one PostInfoActivity that forwards the dialog, the
 * button id and the selected duration model to the static PostInfoActivity.onPromotionButtonClick.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

public final class PostInfoItemListener implements PromotionDialog.OnButtonClickListener {
    private final PostInfoActivity activity;

    private PostInfoItemListener(PostInfoActivity activity) {
        this.activity = activity;
    }

    public static PromotionDialog.OnButtonClickListener create(PostInfoActivity activity) {
        return new PostInfoItemListener(activity);
    }

    @Override
    public void onButtonClick(PromotionDialog view, int id, PromotionDurationModel model) {
        PostInfoActivity.onPromotionButtonClick(activity, view, id, model);
    }
}
