package com.braviro.bobo.modules.groups.activity.post;

import android.view.View;

import com.braviro.bobo.core.base.BaseBDFragmentActivity;
import com.qiniu.R;

import java.util.List;

import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.GroupPostPaidInfoItemBinding;
import unnamed.NamePair;
import rx.Observable;
import unnamed.PhotoInfo;

/**
 * Delegate for the paid photo thumbnails. A tap turns every item in the strip into photo info and
 * opens the preview at the tapped position.
 */
public class PostInfoActivity$3 extends ItemDelegate<NamePair, GroupPostPaidInfoItemBinding> {
    final PostInfoActivity activity;

    PostInfoActivity$3(PostInfoActivity activity) {
        this.activity = activity;
    }

    @Override public int getLayoutId() {
        return R.layout.group_post_paid_info_item;
    }

    private void loadPhotosForItem(ItemViewHolder<NamePair> item, View v) {
        // This reads the adapter's items at click time, so the list matches the strip as currently
        // shown.
        Observable
                .from(activity.photoAdapter.getItems())
                .map(PostInfoActivity$3::fetchPhotoUrl)
                .toList()
                .subscribe(h -> onPhotosLoaded(item, h));
    }

    @Override public void bindClicks(ItemViewHolder<NamePair> item,
                                        GroupPostPaidInfoItemBinding holder) {
        holder.iconImage.setOnClickListener(v -> loadPhotosForItem(item, v));
    }

    private static PhotoInfo fetchPhotoUrl(NamePair e) {
        // Photo info is looked up by the item's target name.
        PhotoInfo photoInfo = BaseBDFragmentActivity.appComponent().groupCache().buildItem(e.getTargetName());
        return photoInfo;
    }

    private void onPhotosLoaded(ItemViewHolder<NamePair> item, List<PhotoInfo> h) {
        PostInfoActivity.openPhotoPreview(activity, item.getHolderPosition(), h);
    }
}
