/*
 * Shows the signed-in user's profile: registration date, masked mobile number, and entries for
 * avatar, description, password, bank cards, mobile binding, privacy page and logout.
 * releaseResources fills these views, or sends a signed-out user to login and closes. It runs
 * again on each ReloadEvent delivered to updateInfo, so edits made on the child screens show up
 * here. Changing the avatar goes picker → optional camera permission → compress and read the first
 * image on an IO thread → size check → upload on the UI thread. A loading dialog covers those
 * steps and is dismissed on every path that ends them.
 */
package com.braviro.bobo.modules.user.activity.edit;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import okio.ByteString;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.AbstractResponseListener;
import unnamed.LoadingDialogHelper;
import unnamed.ChoiceDialogs;
import unnamed.CollectionUtils;
import unnamed.CoreDialog;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.FileUtils;
import unnamed.FormatUtils;
import unnamed.ImageSource;
import unnamed.ImageType;
import unnamed.Logger;
import unnamed.MediaPicker;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.PermissionHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import unnamed.PhotoInfo;
import unnamed.QiniuUploader;
import unnamed.RemoteConfig;
import unnamed.ReloadEvent;
import unnamed.ShareHelper;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;

public class InformationActivity extends BaseActivity implements View.OnClickListener {

    private TextView mMobileText;
    private TextView mRegDateText;
    private TextView mPrivacyText;
    /**
     * Created on first use by getPhotoDialog and kept for later camera requests.
     */
    private RxPermissions photoDialog;

    private TextView avatarItem, descItem, passwordItem;
    private LinearLayout bankLayout;
    private RelativeLayout mobileLayout;
    private Button logoutButton;
    /**
     * Set by releaseResources when the masked phone is blank. onClick reads it to decide whether
     * the mobile entry opens the binding screen.
     */
    private boolean mobileUnbound = false;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.biz_user_activity_information);

        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.user_infomation_user_data);
        topBarHandler.setTextColor(Color.WHITE);

        mMobileText = findViewById(R.id.tvMobile);
        mPrivacyText = findViewById(R.id.tvPrivacy);
        mRegDateText = findViewById(R.id.tvRegDate);
        avatarItem = findViewById(R.id.tvAvatar);
        descItem = findViewById(R.id.tvDesc);
        passwordItem = findViewById(R.id.tvPassword);
        bankLayout = findViewById(R.id.llBanks);
        mobileLayout = findViewById(R.id.rl_mobile);
        logoutButton = findViewById(R.id.btnLogout);
    }

    @Override
    public void loadData() {
        avatarItem.setOnClickListener(this);
        mPrivacyText.setOnClickListener(this);
        descItem.setOnClickListener(this);
        passwordItem.setOnClickListener(this);
        bankLayout.setOnClickListener(this);
        mobileLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public void releaseResources() {

        // When this remote-config flag is set, the bank-card entry is hidden.
        if (RemoteConfig.isReviewVersion()) {
            bankLayout.setVisibility(View.GONE);
        }

        // The early return keeps the code below from reading a user that is not signed in. "Info"
        // is passed to the login screen as its return key.
        if (!appComponent().userSession().isLoggedIn()) {
            ToastUtils.showBottomToast("您还没有登录");
            Navigator.startActivityWithReturnKey(this, LoginActivity.class, "Info");
            finish();
            return;
        }

        PBWinUser currentUser = appComponent().userSession().getCurrentUserProto();
        // regDate (epoch millis) may be null, so it becomes 0 before being formatted as yyyy/MM/dd.
        mRegDateText.setText(FormatUtils.formatTime(NullSafe.toLong(currentUser.regDate), "yyyy/MM/dd"));
        String maskPhone = FormatUtils.maskPhone(currentUser.mobile);
        // A blank masked number means no mobile is bound. The placeholder "****" is then shown,
        // and tapping the row opens BindMobileActivity instead of showing a toast.
        mobileUnbound = StringUtils.isBlank(maskPhone);
        mMobileText.setText(mobileUnbound ? "****" : maskPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAvatar:
                openAvatarPicker();
                break;
            case R.id.tvPrivacy:
                String url = appComponent().configManager().getConfig().androidPrivacyUrl;
                // If the configured privacy URL is blank, the fixed fallback address below is
                // opened instead.
                if (!FormatUtils.notBlank(url)) {
                    url = "http://www.privacy-site.example/privacy";
                }
                Navigator.openWebView(this, url, ViewUtils.getString(R.string.biz_user_title_of_privacy));
                break;

            case R.id.tvDesc:
                Navigator.startActivity(this, EditDescActivity.class);
                break;

            case R.id.tvPassword:
                Navigator.startActivity(this, UpdatePwdActivity.class);
                break;

            case R.id.llBanks:
                Navigator.startActivity(this, BindBankActivity.class);
                break;

            case R.id.rl_mobile:
                if (mobileUnbound) {
                    Navigator.startActivity(this, BindMobileActivity.class);
                } else {
                    ToastUtils.showBottomToast("已绑定手机无需再次绑定");
                }
                break;

            case R.id.btnLogout:
                showLogoutDialog();
                break;
        }
    }

    private void showLogoutDialog() {
        CoreDialog.CoreDialogBuilder builder = new CoreDialog.CoreDialogBuilder(this)
                .setMessage("是否退出登录?")
                .setPositiveListener(this::onLogoutConfirmed);
        builder.create().show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        // Sign-out steps: clear shared accounts asynchronously, call logout on the API, force the
        // logged-out state for this screen, open the "Mine" page, then clear cached group chats.
        dialog.dismiss();
        ShareHelper.clearShareAccountsAsync();
        appComponent().userApi().logoutUser();
        UiUtils.forceLogout(InformationActivity.class);
        Navigator.openPage(getActivity(), "Mine");
        appComponent().chatCache().clearGroupChats();
    }

    @Subscribe
    public void updateInfo(ReloadEvent event) {
        // Re-reads the session user so the date and mobile views match whatever a child screen
        // just saved.
        releaseResources();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and only finishes the activity, so super.onKeyDown never
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One RxPermissions is created lazily and reused for later camera requests.
     */
    private RxPermissions getPhotoDialog() {
        if (photoDialog != null) {
            return photoDialog;
        }
        photoDialog = new RxPermissions(this);
        return photoDialog;
    }

    private void openAvatarPicker() {
        ChoiceDialogs.showImageSourcePicker(getActivity(), this::onPickSourceSelected);
    }

    private void onPickSourceSelected(ImageSource src) {
        if (src == ImageSource.CAMERA) {
            // The camera path asks for CAMERA and WRITE_EXTERNAL_STORAGE together. RxPermissions
            // then emits a single Boolean that is true only if both are granted. Other sources
            // skip the request and go straight to pickImage.
            getPhotoDialog().request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).compose(bindLifecycle())
                    .subscribe(granted -> onPermissionResult(src, granted), InformationActivity::logError);
        } else {
            pickImage(src);
        }
    }

    private void onPermissionResult(ImageSource src, Boolean granted) {
        if (granted) {
            pickImage(src);
        } else {
            // When permission is refused, an explanatory permission dialog is shown and nothing is
            // picked.
            PermissionHelper.showPermissionDialogById(getActivity(), R.string.permission_want_to_take_photo);
        }
    }

    private static void logError(Throwable e) {
        Logger.logError(e, "execution occurs error:" + e);
    }

    private void pickImage(ImageSource src) {
        int codeSize = 180;
        Navigator.requestMedia(src, codeSize, new MediaPicker.MediaCallback() {
            @Override
            public void onSuccess(int reqType, List<PhotoInfo> imgList) {
                // The loading dialog is shown only when at least one image came back. An empty
                // result, like onFailure, leaves the screen unchanged.
                if (!CollectionUtils.isEmpty(imgList)) {
                    LoadingDialogHelper.showLoading(getActivity());
                    RxThreadUtils.runOnIO(() -> handleSelectedImages(imgList), bindLifecycle());
                }
            }

            private void handleSelectedImages(List<PhotoInfo> imgList) {
                // Only the first picked image is used. It gets a fresh random key and the avatar
                // prefix before being compressed to a file.
                PhotoInfo img = imgList.get(0);
                img.setKey(StringUtils.randomId());
                img.setPrefix(ImageType.TYPE_USER_AVATAR.getValue());
                File file = QiniuUploader.compressAndGetFile(img.getPath(), img.getName(), img.getType());
                try {
                    byte[] bytes = FileUtils.readFileBytes(file);
                    // The bytes are read off the UI thread, and the upload is started back on the
                    // UI thread.
                    RxThreadUtils.runOnUi(() -> onImageBytesReady(bytes));
                } catch (IOException e) {
                    // On a read failure the loading dialog is dismissed, a toast is shown, and nothing is
                    // uploaded.
                    Logger.logDebug(e, "cannot readBytes from img file:" + e);
                    LoadingDialogHelper.dismissLoading();
                    ToastUtils.showBottomToast(R.string.biz_commons_sorry_update_image_error);
                }
            }

            private void onImageBytesReady(byte[] bytes) {
                uploadAvatar(bytes);
            }

            @Override
            public void onFailure(int reqType, String errorMsg) {

            }
        });
    }

    private void uploadAvatar(byte[] bytes) {
        // Integer division rounds down, so the limit counts whole kilobytes. For example, 51,199
        // bytes gives 49 and is sent, 52,223 bytes gives 50 and is still sent, and 52,224 bytes
        // gives 51 and is rejected.
        int kb = bytes.length / 1024;
        Logger.logDebug("upload Avatar, sizeInKb:%s", kb);
        if (kb > 50) {
            ToastUtils.showBottomToast("图片大小不能超过50k");
            LoadingDialogHelper.dismissLoading();
            return;
        }

        appComponent().userApi().modifyAvatar(ByteString.of(bytes), new AbstractResponseListener() {
            @Override
            public void onSuccessResponse(Message out, int status, String msg) {
                onAvatarSaveSuccess((PBWinUser) out, status, msg);
            }

            @Override
            public void onError(Message out, int status, String msg) {
                onAvatarSaveFailure((PBWinUser) out, status, msg);
            }

            protected void onAvatarSaveSuccess(PBWinUser out, int status, String msg) {
                Logger.logDebug("modifyAvatar onSuccess:%s", out);
                // The returned user replaces the session copy. The ReloadEvent then makes
                // updateInfo refresh this screen.
                appComponent().userSession().storeUser(out);
                EventBus.post(new ReloadEvent());
                LoadingDialogHelper.dismissLoading();
                ToastUtils.showBottomToast("修改成功");
            }

            protected void onAvatarSaveFailure(PBWinUser out, int status, String msg) {
                // The loading dialog is dismissed on the failure path as well as on success and on the
                // oversize rejection.
                LoadingDialogHelper.dismissLoading();
                CoreDialog.CoreDialogBuilder builder = new CoreDialog.CoreDialogBuilder(getActivity())
                        .setNegativeVisible(false)
                        .setMessage(msg)
                        .setPositiveListener(this::dismissDialog);
                builder.create().show();
            }

            // Confirming only closes the dialog, so after a failed upload the user stays here and
            // can pick another image.
            private void dismissDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
