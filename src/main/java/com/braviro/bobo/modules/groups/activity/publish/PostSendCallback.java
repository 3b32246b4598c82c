/*
 * Handles the send-post result for GroupSendPostActivity. On success it removes the group's draft
 * in the background, broadcasts PostCreatedEvent and closes the screen. onFinish dismisses the
 * loading dialog opened when send was tapped.
 */
package com.braviro.bobo.modules.groups.activity.publish;

import com.braviro.bobo.protocol.model.PBPost;

import unnamed.ApiCallback;
import unnamed.EventBus;
import unnamed.LoadingDialogs;
import unnamed.PostCreatedEvent;
import unnamed.RxUtils;

class PostSendCallback extends ApiCallback<PBPost> {
    private final GroupSendPostActivity activity;

    PostSendCallback(GroupSendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PBPost post, int requestCode, String errorMsg) {
        // finish does not pass through onBackPressed or onClickTopBarLeft, so the text just sent
        // is not saved again as a draft.
        RxUtils.runAsync(() -> deletePostCache());
        EventBus.post(new PostCreatedEvent());
        activity.finish();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingDialogs.dismiss();
    }

    private void deletePostCache() {
        GroupSendPostActivity.appComponent().groupStore().removeDraft(activity.group.groupId);
    }
}
