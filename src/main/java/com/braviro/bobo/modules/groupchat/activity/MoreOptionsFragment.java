/*
 * Panel with two actions, picking an image and opening a red packet, both gated on the user being
 * logged in. Picking asks for camera and storage permission, then opens the media picker with a
 * MoreOptionsMediaCallback, whose photo ends up with the parent's ContextView through the callback
 * field. The red packet action starts RedPackActivity with the group and match ids from this
 * fragment's arguments.
 */
package com.braviro.bobo.modules.groupchat.activity;

import android.content.Intent;
import android.view.View;

import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.modules.live.activity.video.RedPackActivity;
import com.qiniu.R;

import unnamed.Navigator;
import unnamed.ContextView;
import unnamed.MediaPicker;
import unnamed.MoreOptionsToggleListener;
import unnamed.ToastUtils;
import unnamed.CameraStoragePermissions;

public class MoreOptionsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onEnter only if the parent implements ContextView and cleared in onDestroyView;
     * MoreOptionsSubscriber skips delivery while it is null.
     */
    ContextView callback;

    private String groupId;
    private String matchId;

    private View btnImage;
    private View btnRedPack;

    @Override
    public int getLayoutResId() {
        return R.layout.chat_more_options_fragment;
    }

    @Override
    public void onEnter() {
        if (getParentFragment() instanceof ContextView) {
            callback = (ContextView) getParentFragment();
        }
        btnImage = findView(R.id.action_image);
        btnRedPack = findView(R.id.chat_more_red_pack);
    }

    @Override
    public void onExit() {
        btnImage.setOnClickListener(this);
        btnRedPack.setOnClickListener(this);
    }

    @Override
    public void onRelease() {
        // The ids are only read here and passed on by openRedPack; an absent key leaves them null.
        groupId = getArguments().getString("KEY_GROUP_ID");
        matchId = getArguments().getString("KEY_MATCH_ID");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_image:
                showLoading();
                break;

            case R.id.chat_more_red_pack:
                openRedPack();
                break;

            default:
                break;
        }
    }

    private void showLoading() {
        if (checkLoggedIn()) {
            // Login is checked before the camera and storage request; the answer arrives in
            // onPermissionResult.
            CameraStoragePermissions.requestCameraAndStoragePermission(this::onPermissionResult);
        }
    }

    private void onPermissionResult(boolean granted) {
        if (granted) {
            // Only a granted result opens the image picker; a denial does nothing here.
            MediaPicker.getInstance().pickImage(new MoreOptionsMediaCallback(this));
        }
    }

    public static void dispatchPermissionResult(MoreOptionsFragment fragment, boolean granted) {
        fragment.onPermissionResult(granted);
    }

    private boolean checkLoggedIn() {
        // Returns false and shows a please-login toast when no user is logged in.
        boolean loggedIn = true;

        if (!appComponent().userSession().isLoggedIn()) {
            ToastUtils.showBottomToast(R.string.please_login_first);
            loggedIn = false;
        }

        return loggedIn;
    }

    private void openRedPack() {
        if (checkLoggedIn()) {
            Intent data = new Intent(getContext(), RedPackActivity.class);
            data.putExtra("KEY_GROUP_ID", groupId);
            data.putExtra("KEY_MATCH_ID", matchId);
            Navigator.launch(getActivity(), data);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the callback keeps a photo that arrives after the view is gone from reaching
        // the parent.
        callback = null;
        super.onDestroyView();
    }

}
