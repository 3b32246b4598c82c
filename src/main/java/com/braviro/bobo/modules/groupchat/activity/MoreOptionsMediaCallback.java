/*
 * Receives the photos picked for a MoreOptionsFragment, wraps the list in a lazy supplier and
 * sends it from an io thread to a MoreOptionsSubscriber on the main thread. firstPhoto prepares
 * every photo in a list for chat and returns the first one.
 */
package com.braviro.bobo.modules.groupchat.activity;

import java.util.List;

import unnamed.ImageType;
import unnamed.RxThreadUtils;
import unnamed.LazyValueSupplier;
import unnamed.PhotoInfo;
import unnamed.MediaPicker;
import unnamed.StringArrayUtil;
import unnamed.Logger;

public class MoreOptionsMediaCallback implements MediaPicker.MediaCallback {

    final MoreOptionsFragment moreOptionsFragment;

    MoreOptionsMediaCallback(MoreOptionsFragment fragment) {
        this.moreOptionsFragment = fragment;
    }

    @Override
    public void onSuccess(int id, List<PhotoInfo> result) {
        // The picked list goes through an RxThreadUtils on the io thread and reaches
        // MoreOptionsSubscriber on the main thread.
        RxThreadUtils.fromSupplier(LazyValueSupplier.create(result))
                .compose(RxThreadUtils.ioToMainThread())
                .subscribe(new MoreOptionsSubscriber(this));
    }

    /**
     * Gives each photo a random key, unchecked state, the chat image type, no editing and a
     * timestamp of now plus its index, so three photos picked at time T get T, T+1 and T+2; an
     * empty list makes get(0) throw.
     */
    private static PhotoInfo preparePhotos(List<PhotoInfo> images) {
        final long now = System.currentTimeMillis();
        for (int i = 0; i < images.size(); i++) {
            PhotoInfo photo = images.get(i);
            photo.setKey(StringArrayUtil.randomId());
            photo.setChecked(false);
            photo.setType(ImageType.TYPE_CHAT_IMG.getValue());
            photo.setEditable(false);
            photo.setTimestamp(now + i);
        }
        return images.get(0);
    }

    @Override
    public void onFailure(int id, String error) {
        Logger.logDebug("onFailure:%s", error);
    }

    public static PhotoInfo firstPhoto(List<PhotoInfo> images) {
        return preparePhotos(images);
    }

}
