/*
 * Rx subscriber that shows a loading dialog over LiveChatActivity when it starts, passes the
 * received photo to the fragment's ContextView if one is still set, and dismisses the dialog on a
 * photo or an error.
 */
package com.braviro.bobo.modules.groupchat.activity;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;

import unnamed.ActivityStack;
import unnamed.LoadingDialogHelper;
import unnamed.PhotoInfo;
import rx.Subscriber;

class MoreOptionsSubscriber extends Subscriber<PhotoInfo> {

    final MoreOptionsMediaCallback mediaCallback;

    MoreOptionsSubscriber(MoreOptionsMediaCallback callback) {
        this.mediaCallback = callback;
    }

    public void onPhotoReceived(PhotoInfo photo) {
        // The fragment clears its callback when its view is destroyed, so a photo arriving later
        // is dropped.
        if (mediaCallback.moreOptionsFragment.callback != null) {
            mediaCallback.moreOptionsFragment.callback.setData(photo);
        }
        // The loading dialog is dismissed after both success and error.
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onNext(PhotoInfo photo) {
        onPhotoReceived(photo);
    }

    @Override
    public void onStart() {
        LoadingDialogHelper.showLoading(ActivityStack.getActivity(LiveChatActivity.class));
    }

    /**
     * Nothing to do on completion, because onNext has already dismissed the dialog.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialogHelper.dismissLoading();
    }
}
