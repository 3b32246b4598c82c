package com.braviro.bobo.modules.groups.activity.home;

import android.view.View;

import com.braviro.bobo.protocol.match.PBSportType;
import com.qiniu.R;

import unnamed.GroupsMainListItemBinding;
import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.Navigator;
import unnamed.PostViewModel;
import unnamed.ViewUtils;

/**
 * Row delegate for the main list. It keeps the fragment to reach its activity and openItem.
 */
public class GroupsMainFragment$4 extends ItemDelegate<PostViewModel, GroupsMainListItemBinding> {
    final GroupsMainFragment fragment;

    GroupsMainFragment$4(GroupsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.groups_main_list_item;
    }

    @Override
    public void bindItem(ItemViewHolder<PostViewModel> item, int position, PostViewModel model, GroupsMainListItemBinding itemBinding) {
        super.bindItem(item, position, model, itemBinding);
        // Feed rows get a 7dp bottom spacing; system posts from config get none.
        if (!item.getItem().isFromConfig()) {
            itemBinding.container.setPadding(0, 0, 0, ViewUtils.getDimensionPixelSize(R.dimen.dp_7));
        } else {
            itemBinding.container.setPadding(0, 0, 0, 0);
        }
        // For items without a group, the badge is hidden.
        if (item.getItem().getGroup() != null) {
            // A null sport type, or any type other than football or basketball, hides the badge.
            if (item.getItem().getGroup().currentMatchSportType == null) {
                itemBinding.badge.setVisibility(View.GONE);
            } else {
                if (item.getItem().getGroup().currentMatchSportType == PBSportType.FOOTBALL_MATCH.getValue()) {
                    itemBinding.badge.setVisibility(View.VISIBLE);
                    itemBinding.badge.setImageDrawable(ViewUtils.getDrawable(R.drawable.post_feed_item_football));
                } else if (item.getItem().getGroup().currentMatchSportType == PBSportType.BASKETBALL_MATCH.getValue()) {
                    itemBinding.badge.setVisibility(View.VISIBLE);
                    itemBinding.badge.setImageDrawable(ViewUtils.getDrawable(R.drawable.post_feed_item_basketball));
                } else {
                    itemBinding.badge.setVisibility(View.GONE);
                }
            }
        } else {
            itemBinding.badge.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindClicks(ItemViewHolder<PostViewModel> item, GroupsMainListItemBinding itemBinding) {
        super.bindClicks(item, itemBinding);
        // The listeners capture the holder, so each click reads the item that is bound when the
        // click happens.
        itemBinding.ownerPanel.setOnClickListener(view -> onShareClick(item, view));
        itemBinding.avatar.setOnClickListener(view -> onGroupTagClick(item, view));
        itemBinding.timeView.setOnClickListener(view -> onGroupAvatarClick(item, view));
        itemBinding.emptyPanel.setOnClickListener(view -> onGroupNameClick(item, view));
        itemBinding.detailPanel.setOnClickListener(view -> onPostClick(item, view));
        itemBinding.container.setOnClickListener(view -> onReplyClick(item, view));
        itemBinding.tagPanel.setOnClickListener(view -> onGroupOpenClick(item, view));
    }

    private void onShareClick(ItemViewHolder<PostViewModel> item, View view) {
        Navigator.openPostById(fragment.getActivity(), item.getItem().getConfigPostId());
    }

    private void onGroupTagClick(ItemViewHolder<PostViewModel> item, View view) {
        Navigator.openGroupIndex(fragment.getActivity(), item.getItem().getGroup());
    }

    private void onGroupAvatarClick(ItemViewHolder<PostViewModel> item, View view) {
        Navigator.openGroupIndex(fragment.getActivity(), item.getItem().getGroup());
    }

    private void onGroupNameClick(ItemViewHolder<PostViewModel> item, View view) {
        Navigator.openGroupIndex(fragment.getActivity(), item.getItem().getGroup());
    }

    private void onPostClick(ItemViewHolder<PostViewModel> item, View view) {
        // Opens the post if it has an id and otherwise falls back to the item's group.
        fragment.openItem(item.getItem(), item.getItem().getPost(), item.getItem().getGroup());
    }

    private void onReplyClick(ItemViewHolder<PostViewModel> item, View view) {
        fragment.openItem(item.getItem(), item.getItem().getPost(), item.getItem().getGroup());
    }

    private void onGroupOpenClick(ItemViewHolder<PostViewModel> item, View view) {
        // The null group means a row without a post id does nothing on this click.
        fragment.openItem(item.getItem(), item.getItem().getPost(), null);
    }
}
