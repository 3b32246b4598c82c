/*
 * Binds one selected photo per row of a horizontal photo list and sends its taps back to
 * PostSendActivity. The tag given at construction says which of the activity's two lists the row
 * belongs to. Every tap passes that tag on, so the activity picks the matching adapter. The row
 * index is read from the holder when the tap happens, not captured in bindItem.
 */
package com.braviro.bobo.modules.groups.activity.post;

import android.view.View;

import com.braviro.bobo.R;

import unnamed.GroupPostSendPhotoItemBinding;
import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.SelectedItemModel;

public class PhotoItemBinder extends ItemDelegate<SelectedItemModel, GroupPostSendPhotoItemBinding> {
    final PostSendActivity activity;
    final String tag;

    PhotoItemBinder(PostSendActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public int getLayoutId
            () {
        return R.layout.group_post_send_photo_item;
    }

    @Override
    public void bindClicks(ItemViewHolder<SelectedItemModel> holder, GroupPostSendPhotoItemBinding binding) {
        super.bindClicks(holder, binding);
        binding.photoView.setOnClickListener(v -> onPhotoClick(holder, tag, v));
        binding.photoView.setOnDeleteClickListener(v -> onDeleteClick(binding, holder, tag, v));
    }

    private void onPhotoClick(ItemViewHolder holder, String tag, View v) {
        activity.previewPhoto(holder.getHolderPosition(), tag);
    }

    private void onDeleteClick(GroupPostSendPhotoItemBinding binding, ItemViewHolder holder, String tag, View v) {
        // The item leaves the adapter; the photo list sent on submit is read from the adapter, so
        // nothing else holds the photo (PostImgView has no reset of its own to call here).
        activity.removePhoto(holder.getHolderPosition(), tag);
    }

    @Override
    public void bindItem(ItemViewHolder<SelectedItemModel> holder, int position, SelectedItemModel item, GroupPostSendPhotoItemBinding binding) {
        // The row shows the PhotoInfo wrapped by the model, whether it was picked in this session
        // or built from an existing post's image path.
        binding.photoView.setPhotoInfo(item.getItem());
    }

    /**
     * Static entry points that call the private click handlers directly.
     */
    public static void forwardDeleteClick(PhotoItemBinder photoItemBinder, GroupPostSendPhotoItemBinding binding, ItemViewHolder holder, String tag, View v) {
        photoItemBinder.onDeleteClick( binding,  holder,  tag,  v);
    }

    public static void forwardPhotoClick(PhotoItemBinder photoItemBinder, ItemViewHolder holder, String tag, View v) {
        photoItemBinder.onPhotoClick(holder,tag,v);
    }
}
