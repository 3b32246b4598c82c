/*
 * Static routing helpers that turn app actions into started activities. The generic startActivity
 * variants build an explicit Intent with newIntent, attach at most one kind of extra and start it
 * through launch. The higher-level openers (page codes, profiles, groups, posts, web and ad links)
 * are built on those helpers or on their own Intents. Several openers read shared state first: the
 * user session, the group cache, a pending user id in KingPanCache and the activity stack. Some of
 * them also finish activities on that stack as a side effect.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.groups.activity.create.GroupsCreateFirstActivity;
import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;
import com.braviro.bobo.modules.kingpan.activity.attention.AttentionActivity;
import com.braviro.bobo.modules.kingpan.activity.look.LookRecordActivity;
import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;
import com.braviro.bobo.modules.live.activity.group.VideoEnabledWebViewActivity;
import com.braviro.bobo.modules.live.activity.home.LiveAdActivity;
import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.modules.main.ui.HomeActivity;
import com.braviro.bobo.modules.main.ui.WebViewActivity;
import com.braviro.bobo.modules.user.activity.edit.InformationActivity;
import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;
import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;
import com.braviro.bobo.modules.user.activity.gift.GiftActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.modules.user.activity.mall.MallActivity;
import com.braviro.bobo.modules.user.activity.person.PersonCenterActivity;
import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import com.braviro.bobo.modules.user.activity.win.WinActivity;
import com.braviro.bobo.protocol.advertisement.PBAdOpenMode;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.post.PBPost;

import java.util.List;

public class Navigator {

    public static void startActivityWithBundle(final Activity srcActivity, final Class<?> destActivity, final Bundle data) {
        final Intent intent = newIntent(srcActivity, destActivity);
        intent.putExtras(data);
        launch(srcActivity, intent);
    }

    public static void startActivityWithInt(final Activity srcActivity, final Class<?> destActivity, final String key, final int data) {
        final Intent intent = newIntent(srcActivity, destActivity);
        intent.putExtra(key, data);
        launch(srcActivity, intent);
    }

    public static void startActivityWithString(final Activity srcActivity, final Class<?> destActivity, final String key, final String data) {
        final Intent intent = newIntent(srcActivity, destActivity);
        intent.putExtra(key, data);
        launch(srcActivity, intent);
    }

    public static void startActivity(final Activity srcActivity, final Class<?> destActivity) {
        final Intent intent = newIntent(srcActivity, destActivity);
        launch(srcActivity, intent);
    }

    /**
     * This is the one place where the generic helpers call startActivity; openers that take a
     * plain Context call startActivity on it directly.
     */
    public static void launch(final Activity srcActivity, final Intent intent) {
        srcActivity.startActivity(intent);
    }

    public static Intent newIntent(final Activity srcActivity, final Class<?> destActivity) {
        return new Intent(srcActivity, destActivity);
    }

    /**
     * Only ImageSource.CAMERA takes a photo; any other source, null included, goes to the
     * square-crop picker. size is forwarded unchanged to either picker call.
     */
    public static void requestMedia(ImageSource cameraAlbum, int size, MediaPicker.MediaCallback callback) {
        if (cameraAlbum == ImageSource.CAMERA) {
            MediaPicker.getInstance().takePhoto(callback, size);
        } else {
            MediaPicker.getInstance().pickSquareCropImage(callback, size);
        }
    }

    /**
     * Maps a page code to a destination; a code with no case starts nothing. A null code throws
     * NullPointerException from the String switch.
     */
    public static void openPage(Activity activity, String code) {
        switch (code) {
            case "Info":// 个人信息
                Navigator.startActivity(activity, InformationActivity.class);
                break;
            case "Features":
                Navigator.startActivity(activity, FeaturesSetActivity.class);
                break;
            case "Gift": // 礼品
                Navigator.startActivity(activity, GiftActivity.class);
                break;
            case "Mall":
                Navigator.startActivity(activity, MallActivity.class);
                break;
            case "Win":
                // Win is skipped entirely when RemoteConfig reports a special channel.
                if (!RemoteConfig.isSpecialChannel()) {
                    startActivity(activity, WinActivity.class);
                }
                break;
            case "Attention":// 关注
                startActivity(activity, AttentionActivity.class);
                break;
            case "Person_Record":
                // A pending user id is used once: it is cleared before the start. A later
                // Person_Record with no new pending id opens KingPanPersonActivity without a
                // KEY_USER_ID extra.
                String userId = KingPanCache.getPendingUserId();
                if (StringUtils.isNotEmpty(userId)) {
                    KingPanCache.clearPendingUserId();
                    Navigator.startActivityWithString(activity, KingPanPersonActivity.class,
                            "KEY_USER_ID", userId);
                } else {
                    Navigator.startActivity(activity, KingPanPersonActivity.class);
                }
                break;
            case "Look_Record":
                startActivity(activity, LookRecordActivity.class);
                break;
            case "Mine":
                startActivityWithInt(activity, HomeActivity.class, "KEY_FRAGMENT_SHOW", MessageTab.Mine.getCode());
                break;
            case "Live":
                // Live opens the same HomeActivity tab as Mine and also posts CodeEvent(1) on the
                // EventBus.
                startActivityWithInt(activity, HomeActivity.class, "KEY_FRAGMENT_SHOW", MessageTab.Mine.getCode());
                EventBus.post(new CodeEvent(1));
                break;
            case "create_group":
                Navigator.startActivity(activity, GroupsCreateFirstActivity.class);
                break;
        }
        // These run after the switch for every code, unknown ones included, so the sign-in screens
        // are closed even when nothing was started.
        ActivityStack.finishActivity(LoginActivity.class);
        ActivityStack.finishActivity(ForgetPwdActivity.class);
        ActivityStack.finishActivity(RegisterActivity.class);
    }

    public static void startActivityWithReturnKey(Activity srcActivity, Class<?> destActivity, String returnKey) {
        // requireLogin uses this to open LoginActivity with the requested page code as the return
        // key.
        Navigator.startActivityWithString(srcActivity, destActivity, "KEY_RETURN_SIGN_IN_OR_UP", returnKey);
    }

    public static void openPersonCenter(Activity activity, String userId) {
        // The user's own id leads to the Mine tab of HomeActivity instead of PersonCenterActivity;
        // the id is compared with the session user id through StringUtils.isEqual.
        if (StringUtils.isEqual(userId, AppContext.component().userSession().getUserId())) {
            Navigator.startActivityWithInt(activity, HomeActivity.class, "KEY_FRAGMENT_SHOW", MessageTab.Mine.getCode());
        } else {
            Navigator.startActivityWithString(activity, PersonCenterActivity.class, "KEY_USER_ID", userId);
        }
    }

    public static void openGroup(Activity activity, final PBGroup group) {
        // A null group is ignored. Members and managers, as the group cache records them, go to
        // the chat; everyone else goes to the group index page.
        if (group != null) {
            if (AppContext.component().groupCache().isJoinedGroup(group)|| AppContext.component().groupCache().isGroupManager(group)) {
                openGroupChat(activity, group);
            } else {
                openGroupIndex(activity, group);
            }
        }
    }

    /**
     * If the top activity is already the chat for the same group id, it returns without starting
     * anything. Otherwise LiveChatActivity is finished on the stack and a new one starts with the
     * group as an extra. group must be non-null because its groupId is read.
     */
    public static void openGroupChat(Context context, final PBGroup group) {
        final Activity currentActivity = ActivityStack.getTopActivity();
        if (currentActivity != null && currentActivity instanceof LiveChatActivity) {
            LiveChatActivity chatActivity = (LiveChatActivity) currentActivity;
            if (chatActivity.getCurrentGroup() != null
                    && StringUtils.isEqual(chatActivity.getCurrentGroup().groupId, group.groupId)) {
                Logger.logDebug("the chat of group %s is open already", group.groupId);
                return;
            }
        }
        ActivityStack.finishActivity(LiveChatActivity.class);
        Intent itt = new Intent(context, LiveChatActivity.class);
        itt.putExtra("param_pbgroup_item", group);
        context.startActivity(itt);
    }

    public static void openPost(Activity activity, final PBPost post) {
        // A post is opened only when it is non-null and has a non-empty postId. The whole post
        // goes under POST_INFO_PARAM_POST, whereas openPostById sends only the id under
        // POST_INFO_PARAM_POST_ID.
        if (post != null && !StringUtils.isEmpty(NullSafe.nullToEmpty(post.postId))) {
            Intent intent = new Intent(activity, PostInfoActivity.class);
            intent.putExtra("POST_INFO_PARAM_POST", post);
            launch(activity, intent);
        }
    }

    public static void openPostById(Activity activity, final String postId) {
        if (!StringUtils.isEmpty(postId)) {
            Intent intent = new Intent(activity, PostInfoActivity.class);
            intent.putExtra("POST_INFO_PARAM_POST_ID", postId);
            launch(activity, intent);
        }
    }

    /**
     * Follows the same flow as openGroupChat, except that a non-null callback gets the group id
     * and is stored as the share data before the duplicate check, so this happens even when that
     * chat is already open. The callback is cast to ShareData, so it must implement that type as
     * well.
     */
    public static void openGroupChatWithCallback(Context activity, final PBGroup group, GroupListener callback) {
        final Activity currentActivity = ActivityStack.getTopActivity();
        if (callback != null) {
            callback.onGroupSelected(group.groupId);
            AppContext.component().shareDialogHelper().setShareData((ShareData) callback);
        }
        if (currentActivity != null && currentActivity instanceof LiveChatActivity) {
            LiveChatActivity chatActivity = (LiveChatActivity) currentActivity;
            if (chatActivity.getCurrentGroup() != null
                    && StringUtils.isEqual(chatActivity.getCurrentGroup().groupId, group.groupId)) {
                Logger.logDebug("the chat of group %s is open already", group.groupId);
                return;
            }
        }
        ActivityStack.finishActivity(LiveChatActivity.class);
        Intent itt = new Intent(activity, LiveChatActivity.class);
        itt.putExtra("param_pbgroup_item", group);
        activity.startActivity(itt);
    }

    public static void openGroupIndex(Activity activity, PBGroup group) {
        if (group != null) {
            // This uses the same param_pbgroup_item extra key as the chat.
            Intent itt = new Intent(activity, GroupIndexActivity.class);
            itt.putExtra("param_pbgroup_item", group);
            activity.startActivity(itt);
        }
    }

    /**
     * 检测用户登录状态, 如果已登录启动新的Activity, 否则跳转到登录Activity
     */
    public static void startActivityIfLoggedIn(Activity srcActivity, Class<?> destActivity, Bundle data) {
        if (AppContext.component().userSession().isLoggedIn()) {
            if (data != null) {
                Navigator.startActivityWithBundle(srcActivity, destActivity, data);
            } else {
                Navigator.startActivity(srcActivity, destActivity);
            }
        } else {
            // Neither the destination nor the bundle is passed to LoginActivity.
            Navigator.startActivity(srcActivity, LoginActivity.class);
        }
    }

    public static void openLiveWebView(Context context, final String webLiveUrl, final String webLiveName) {
        // URLs rejected by Patterns.WEB_URL are ignored, and the name is passed on unchecked.
        if (UiUtils.isValidUrl(webLiveUrl)) {
            Intent intent = new Intent(context, VideoEnabledWebViewActivity.class);
            intent.putExtra("web_live_url", webLiveUrl);
            intent.putExtra("web_live_name", webLiveName);
            context.startActivity(intent);
        }
    }

    public static void openAdLink(final Activity activity, final Integer openMode, final String url, final Boolean isJumpAppDetail) {
        if (UiUtils.isValidUrl(url)) {
            // A null openMode falls back to the AD_APP value.
            int realOpenMode = NullSafe.toIntOrDefault(openMode, PBAdOpenMode.AD_APP.getValue());
            Logger.logDebug("call jumpBrowser(): activity = [%s], openMode = [%s], url = [%s], isShowLink = [%s]", activity, openMode, url, isJumpAppDetail);
            String link = url.startsWith("http://")
                    || url.startsWith("https://")
                    ? url : "http://" + url;
            // Browser mode hands the link to whichever app handles ACTION_VIEW. Every other mode
            // opens LiveAdActivity with the link and the isJumpAppDetail flag.
            if (realOpenMode == PBAdOpenMode.AD_BROWSER.getValue()) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(NullSafe.nullToEmpty(link));
                intent.setData(uri);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, LiveAdActivity.class);
                intent.putExtra("KEY_LIVE_MATCH_AD_URL", NullSafe.nullToEmpty(link));
                intent.putExtra("KEY_LIVE_MATCH_AD_SHOW_URL", NullSafe.toBoolean(isJumpAppDetail));
                launch(activity, intent);
            }
        }
    }

    /**
     * Reads the top activity of the front task through getRunningTasks(1) and keeps the text after
     * the last dot, so a.b.HomeActivity gives HomeActivity. A name with no dot is returned whole,
     * since lastIndexOf gives -1 and substring(0) keeps everything.
     */
    public static String getTopActivityName(Context context) {
        String cmdName;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo runningTaskInfo = tasks.get(0);
        ComponentName componentName = runningTaskInfo.topActivity;
        String className = componentName.getClassName();
        cmdName = className.substring(className.lastIndexOf(".") + 1);
        return cmdName;
    }

    public static void openWebView(Activity activity, final String url, final String title) {
        if (UiUtils.isValidUrl(url)) {
            Logger.logDebug("call jumpWebView(): activity = [%s], url = [%s], title = [%s]", activity, url, title);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_LIVE_MATCH_AD_TITLE", title);
            bundle.putString("KEY_LIVE_MATCH_AD_URL", url);
            Navigator.startActivityWithBundle(activity, WebViewActivity.class, bundle);
        }
    }
}
