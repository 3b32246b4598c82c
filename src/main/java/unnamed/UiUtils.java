/*
 * Static UI helpers shared across screens: a segmented radio group of sport channels, list
 * headers, footers and empty views, pull-to-refresh and WebView setup, group role labels and group
 * merging. They also hold the login flows. The forced-logout flow keeps state: onLoginElsewhere
 * sets loginKicked, logs out and shows a dialog whose LoginKickListener calls goToLogin, which
 * clears the flag. Phone permission results go from requestPhoneStatePermission through
 * PhoneStateCallback to onPhoneStatePermissionResult.
 */
package unnamed;

import rx.functions.Action1;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.main.ui.HomeActivity;
import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupAccessType;
import com.braviro.bobo.protocol.group.PBGroupMemberRole;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import com.tbruyelle.rxpermissions.RxPermissions;

public class UiUtils {

    /**
     * Rebuilds the group from scratch on each call. The background depends on position, so three
     * items get left, middle and right, and a single item gets left. The selected item is matched
     * by reference (==), not equals, and checked only after every button has been added. If none
     * matches, no button is checked.
     */
    public static void fillRadioGroup(List<SportChannel> optionItems, SportChannel optionItem, RadioGroup radioGroup, Action1<SportChannel> callback) {
        radioGroup.removeAllViews();
        RadioButton checkRadio = null;
        for(int i = 0; i < optionItems.size(); i++) {
            SportChannel radioItem = optionItems.get(i);
            // Inflating with attachToRoot false gives the button the group's layout params; it is
            // added by hand below.
            RadioButton radioButton =
                    (RadioButton) LayoutInflater.from(AppContext.me()).inflate(R.layout.item_index_radio, radioGroup, false);
            radioButton.setText(radioItem.getDisplayName());
            if(i == 0) {
                radioButton.setBackgroundResource(R.drawable.album_option_stroke_left);
            } else if(i == optionItems.size() - 1) {
                radioButton.setBackgroundResource(R.drawable.album_option_right_selector);
            } else {
                radioButton.setBackgroundResource(R.drawable.album_option_middle_stroke);
            }

            if(optionItem == radioItem) {
                checkRadio = radioButton;
            }
            radioButton.setOnClickListener(RadioClickListener.create(radioGroup, callback, radioItem));
            radioGroup.addView(radioButton);
        }
        if(checkRadio != null) {
            radioGroup.check(checkRadio.getId());
        }
    }

    /**
     * The clicked button is checked first, then the callback, which may be null, is told the
     * channel.
     */
    static void onRadioItemClicked(RadioGroup radioGroup,
                                   Action1<SportChannel> callback,
                                   SportChannel optionItem,
                                   View view) {
        radioGroup.check(view.getId());
        if(callback != null) {
            callback.call(optionItem);
        }
    }

    public static void addListHeader(Context context, ListView listView) {
        addListHeader(context, listView, true);
    }

    /**
     * The inflated layout must contain a view with id divider, and only that divider is shown or
     * hidden; the one-argument form keeps it visible.
     */
    public static void addListHeader(Context context, ListView listView, boolean dividerVisible) {
        View headerView = View.inflate(context, R.layout.item_empty_divider, null);
        View dividerView = headerView.findViewById(R.id.divider);
        dividerView.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
        listView.addHeaderView(headerView);
    }

    public static void addListFooter(Context context, ListView listView) {
        addListFooter(context, listView, true);
    }

    public static void addListFooter(Context context, ListView listView, boolean dividerVisible) {
        View footerView = View.inflate(context, R.layout.footer_api_list, null);
        View dividerView = footerView.findViewById(R.id.divider);
        dividerView.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
        listView.addFooterView(footerView);
    }

    /**
     * ListView.setEmptyView only toggles the visibility of the view, and here the view is not
     * added to any layout.
     */
    public static void setEmptyListView(Context context, ListView listView) {
        View emptyView = View.inflate(context, R.layout.view_empty, null);
        listView.setEmptyView(emptyView);
    }

    /**
     * A linear scan over the enum; an int that matches no value gives ALLOW_ALL, not null.
     */
    public static PBGroupAccessType fromAccessValue(int value) {
        for(PBGroupAccessType type : PBGroupAccessType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return PBGroupAccessType.ALLOW_ALL;
    }

    /**
     * The classic header is both the header view and a registered UI handler, so it gets the pull
     * and refresh callbacks. With setPullToRefresh(false), refresh starts on release rather than
     * while pulling.
     */
    public static final void setupPullRefresh(Context context, PtrFrameLayout pullToRefreshView) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        pullToRefreshView.setHeaderView(header);
        pullToRefreshView.addPtrUIHandler(header);
        pullToRefreshView.setResistance(1.3f);
        pullToRefreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        pullToRefreshView.setDurationToClose(300);
        pullToRefreshView.setDurationToCloseHeader(600);
        pullToRefreshView.setPullToRefresh(false);
        pullToRefreshView.setKeepHeaderWhenRefresh(true);
    }

    public static final void prepareRefresh(PtrFrameLayout pullToRefreshView) {
        pullToRefreshView.setLoadingMinTime(-100);
        pullToRefreshView.refreshComplete();
    }

    /**
     * Set while the kicked-out dialog is pending, so repeated calls don't stack dialogs; only
     * goToLogin clears it.
     */
    private static boolean loginKicked;

    /**
     * Synchronized so that concurrent calls check and set loginKicked atomically. It does nothing
     * when already kicked, when logged out, when there is no top activity, or when a sign-in
     * screen is on top.
     */
    public static synchronized void onLoginElsewhere(Class redirectClass) {
        if(loginKicked || !AppContext.component().userSession().isLoggedIn()) {
            return;
        }
        final Activity activity = ActivityStack.getTopActivity();
        if(activity == null
                || activity.getClass().equals(LoginActivity.class)
                || activity.getClass().equals(ForgetPwdActivity.class)
                || activity.getClass().equals(RegisterActivity.class)) {
            return;
        }

        loginKicked = true;

        forceLogout(redirectClass);

        // The dialog is non-cancelable with its negative button hidden, which leaves
        // LoginKickListener, bound to the activity checked above, as its action.
        new CoreDialog
                .CoreDialogBuilder(ActivityStack.getTopActivity())
                .setMessage("账号已在其他设备上登录")
                .setCancelable(false)
                .setNegativeVisible(false)
                .setPositiveListener(LoginKickListener.create(activity))
                .create()
                .show();
    }

    /**
     * Clears loginKicked so a later kick can show the dialog again. LoginActivity starts with
     * return key Live, then the stack keeps only HomeActivity and the three sign-in screens. Any
     * exception is logged, not rethrown.
     */
    static void goToLogin(final Activity activity, DialogInterface dialog, int which) {
        loginKicked = false;
        dialog.dismiss();

        try {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("KEY_RETURN_SIGN_IN_OR_UP", "Live");
            activity.startActivity(intent);
            ActivityStack.finishAllExcept(
                    HomeActivity.class,
                    LoginActivity.class,
                    ForgetPwdActivity.class,
                    RegisterActivity.class);
        } catch (final Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }

    public static boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    public static void destroyWebView(WebView webView) {
        if(webView != null) {
            // Stops loading, detaches the view and then destroys it. A failure at any step, such
            // as a null parent, is logged and skips the steps after it.
            try {
                webView.stopLoading();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            } catch (Exception e) {
                Logger.logWarn(e, "recycle WebView occurs error:" + e);
            }
        }
    }

    public static void configureWebSettings(WebSettings webSettings) {
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; Android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // 1024 * 1024 * 8 = 8388608 bytes, or 8 MiB, stored in the CacheDirProvider app cache
        // directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCachePath(CacheDirProvider.getAppCacheDir().getAbsolutePath());
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * When granted, the dialer opens prefilled with tel: plus url, without placing a call. When
     * denied, a permission dialog shows a message formatted with the app's display name.
     */
    static void onPhoneStatePermissionResult(final Activity activity, String url, Boolean result) {
        if(result) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url)));
        } else {
            PermissionHelper.showPermissionDialog(activity, ViewUtils.getString(R.string.commons_permission_have_no_read_phone_state,
                    ViewUtils.getString(R.string.commons_app_display_name)));
        }
    }

    public static final void requestPhoneStatePermission(final Activity activity, final String url) {
        new RxPermissions(activity)
                .request(new String[]{"android.permission.READ_PHONE_STATE"})
                .subscribe(PhoneStateCallback.create(activity, url));
    }

    /**
     * Sends the user to the login page when not logged in; returns true in that case.
     */
    public static final boolean requireLogin(String returnKey) {
        // returnKey reaches LoginActivity under KEY_RETURN_SIGN_IN_OR_UP, and the toast is shown
        // before the redirect.
        boolean redirected;
        if(AppContext.component().userSession().isLoggedIn()) {
            redirected = false;
        } else {
            ToastUtils.showBottomToast(ViewUtils.getString(R.string.g2_login_first));
            Navigator.startActivityWithReturnKey(ActivityStack.getTopActivity(), LoginActivity.class, returnKey);
            redirected = true;
        }
        return redirected;
    }

    public static final void openPageIfLoggedIn(String code) {
        // The page code doubles as the login return key.
        if(!requireLogin(code)) {
            Navigator.openPage(ActivityStack.getTopActivity(), code);
        }
    }

    /**
     * An unknown role gives null.
     */
    public static Drawable roleBackground(int role) {
        Drawable roleResource = null;
        if (role==PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue()) {
            roleResource = ViewUtils.getDrawable(R.drawable.live_bg_match_analyst);
        } else if (role== PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue()) {
            roleResource = ViewUtils.getDrawable(R.drawable.live_bg_match_assistant);
        } else if (role== PBGroupMemberRole.GROUP_MEMBER_ROLE_OWNER.getValue()) {
            roleResource = ViewUtils.getDrawable(R.drawable.live_bg_match_host);
        }
        return roleResource;
    }

    /**
     * An unknown role gets empty text and the view is hidden. Known roles set the text and
     * background but leave visibility unchanged.
     */
    public static void setRoleLabel(TextView textView, int role) {
        textView.setText(roleText(role));
        if (role == PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue()) {
            textView.setBackgroundResource(R.drawable.live_bg_match_analyst);
        } else if (role == PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue()) {
            textView.setBackgroundResource(R.drawable.live_bg_match_assistant);
        } else if (role == PBGroupMemberRole.GROUP_MEMBER_ROLE_OWNER.getValue()) {
            textView.setBackgroundResource(R.drawable.live_bg_match_host);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static String roleText(int role) {
        String roleText = "";
        if (role == PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue()) {
            roleText = ViewUtils.getString(R.string.live_host_analyst);
        } else if (role == PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue()) {
            roleText = ViewUtils.getString(R.string.live_host_assistants);
        } else if (role == PBGroupMemberRole.GROUP_MEMBER_ROLE_OWNER.getValue()) {
            roleText = ViewUtils.getString(R.string.live_host_host);
        }
        return roleText;
    }

    /**
     * Both groups must be non-null, and different ids return newGroup. For the same id, fields set
     * on oldGroup override newGroup: avatar and tags when non-empty, the rest when non-null. For
     * example, old name A and new name B give A, while a null old name gives B.
     */
    public static final PBGroup mergeGroup(final PBGroup oldGroup, final PBGroup newGroup) {
        if (!StringUtils.isEqual(oldGroup.groupId, newGroup.groupId)) {
            return newGroup;
        }
        PBGroup.Builder newPBGroupBuilder = new PBGroup.Builder(newGroup);
        if (StringUtils.isNotEmpty(oldGroup.avatar)) {
            newPBGroupBuilder.avatar(oldGroup.avatar);
        }
        if (oldGroup.name != null) {
            newPBGroupBuilder.name(oldGroup.name);
        }
        if (oldGroup.desc != null) {
            newPBGroupBuilder.desc(oldGroup.desc);
        }
        if (oldGroup.accessType != null) {
            newPBGroupBuilder.accessType(oldGroup.accessType);
        }
        if (oldGroup.noticeType != null) {
            newPBGroupBuilder.noticeType(oldGroup.noticeType);
        }
        if (oldGroup.minRewardTimes != null) {
            newPBGroupBuilder.minRewardTimes(oldGroup.minRewardTimes);
        }
        if (CollectionUtils.isNotEmpty(oldGroup.tags)) {
            newPBGroupBuilder.tags(oldGroup.tags);
        }
        return newPBGroupBuilder.build();
    }

    public static void forceLogout(Class redirectClass) {
        // The session and message count are cleared before the events are posted.
        AppContext.component().userSession().clearUser();
        AppContext.messageNum = 0;
        EventBus.post(new MessageNumEvent(2));
        EventBus.post(new LoginEvent(redirectClass, false));
    }
}
