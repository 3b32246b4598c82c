package com.braviro.bobo.modules.groups.activity.post;

import android.view.View;

import unnamed.DeleteClickListenerFactory;
import unnamed.ItemBinder;
import unnamed.ItemHolder;
import unnamed.PhotoClickListenerFactory;
import unnamed.PhotoItemBinding;
import unnamed.SelectedItemModel;

/**
 * Binds one photo cell. The tag tells the activity which list a click or a delete belongs to.
 */
public class PhotoItemBinder extends ItemBinder<SelectedItemModel, PhotoItemBinding> {
    final PostSendActivity activity;
    final String tag;

    PhotoItemBinder(PostSendActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public int getLayoutId
            () {
        return 2130968731;
    }

    @Override
    public void bindHolder(ItemHolder<SelectedItemModel> holder, PhotoItemBinding binding) {
        super.bindHolder(holder, binding);
        binding.photoView.setOnClickListener(PhotoClickListenerFactory.a(this, holder, tag));
        binding.photoView.setOnDeleteClickListener(DeleteClickListenerFactory.a(this, binding, holder, tag));
    }

    private void onPhotoClick(ItemHolder holder, String tag, View v) {
        activity.previewPhoto(holder.getHolderPosition(), tag);
    }

    private void onDeleteClick(PhotoItemBinding binding, ItemHolder holder, String tag, View v) {
        // The cell view is reset before the item is removed from the adapter.
        binding.photoView.reset();
        activity.removePhoto(holder.getHolderPosition(), tag);
    }

    @Override
    public void bindPhoto(ItemHolder<SelectedItemModel> holder, int position, SelectedItemModel item, PhotoItemBinding binding) {
        binding.photoView.setPhotoInfo(item.photo);
    }

    public static void forwardDeleteClick(PhotoItemBinder photoItemBinder, PhotoItemBinding binding, ItemHolder holder, String tag, View v) {
        photoItemBinder.onDeleteClick( binding,  holder,  tag,  v);
    }

    public static void forwardPhotoClick(PhotoItemBinder photoItemBinder, ItemHolder holder, String tag, View v) {
        photoItemBinder.onPhotoClick(holder,tag,v);
    }
}
