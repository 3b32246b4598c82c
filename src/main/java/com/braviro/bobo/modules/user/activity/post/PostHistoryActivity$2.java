package com.braviro.bobo.modules.user.activity.post;

import android.view.View;

import com.braviro.bobo.R;

import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.Navigator;
import unnamed.PostHistoryItemBinding;
import unnamed.PostHistoryItemViewModel;

/**
 * Renders one history row and connects its header, reply and title areas to navigation.
 */
public class PostHistoryActivity$2 extends ItemDelegate<PostHistoryItemViewModel, PostHistoryItemBinding> {
    final PostHistoryActivity this$0;

    PostHistoryActivity$2(PostHistoryActivity activity) {
        this$0 = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.post_history_item;
    }

    @Override
    public void bindItem(ItemViewHolder<PostHistoryItemViewModel> item, int position, PostHistoryItemViewModel model, PostHistoryItemBinding binding) {
        // Base binding runs first; the listeners are added on top of it.
        super.bindItem(item, position, model, binding);
        // Listeners are reset on every bind so a recycled row captures the item it currently
        // shows.
        binding.headerLayout.setOnClickListener(view -> openGroup(item, view));
        binding.replyLayout.setOnClickListener(view -> openUserProfile(item, view));
        binding.titleLayout.setOnClickListener(view -> openPostDetail(item, view));

    }

    private void openGroup(ItemViewHolder<PostHistoryItemViewModel> item, View view) {
        Navigator.openGroupIndex(this$0.getActivity(), ((PostHistoryItemViewModel) item.getItem()).post.group);
    }

    private void openUserProfile(ItemViewHolder<PostHistoryItemViewModel> item, View view) {
        Navigator.openPost(this$0.getActivity(), ((PostHistoryItemViewModel) item.getItem()).post);
    }

    private void openPostDetail(ItemViewHolder<PostHistoryItemViewModel> item, View view) {
        Navigator.openPost(this$0.getActivity(), ((PostHistoryItemViewModel) item.getItem()).post);
    }
}
