/*
 * Builds and shows share dialogs and reports each outcome with a toast. The reward variant takes
 * its text, links and reward limits from the basic config. After a completed share it asks
 * groupService for the reward and shows the result in a dialog bound to the context that call
 * stored. Every reward-share outcome clears AppContext.mShowWinShare. The image variant shares a
 * local file taken from the ShareData it is given. The shareData field is only held for callers
 * through its getter and setters.
 */
package unnamed;

import rx.functions.Action2;

import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.config.PBShareRewardConfig;
import com.braviro.bobo.protocol.message.TVError;

import java.util.HashMap;

public class ShareDialogHelper {
    /**
     * Set only by the reward showShareDialog and read later by the reward result dialog, so that
     * call must come first; each call overwrites it.
     */
    Context context;
    private ShareData shareData;
    /**
     * Listener for image shares; outcomes only produce toasts, and the success toast names the
     * platform through its toString.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Logger.logDebug("call() platform: %s, i : %s, hashMap: %s", platform, Integer.valueOf(i), hashMap);
            ToastUtils.showBottomToast(String.format("分享到%s成功", new Object[]{platform}));
        }

        @Override
        public void onError(Platform platform, int i, Throwable th) {
            ToastUtils.showBottomToast(ViewUtils.getString(R.string.ssdk_oks_share_failed));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showBottomToast(ViewUtils.getString(R.string.ssdk_oks_share_canceled));
        }
    };
    /**
     * Listener for reward shares; each outcome clears AppContext.mShowWinShare before reacting.
     */
    private PlatformActionListener rewardShareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            AppContext.mShowWinShare = false;
            // The reward request answers with a code and a message, which the Action2 casts to
            // Integer and String.
            AppContext.component().groupService().shareReward(new Action2() {
                @Override
                public void call(Object code, Object message) {
                    showRewardResult((Integer) code, (String) message);
                }
            });
        }

        final void showRewardResult(Integer num, String str) {
            // Only a code equal to TVError.SUCCESS shows the reward dialog; any other code falls
            // through to the completion toast.
            if (num.intValue() == TVError.SUCCESS.getValue()) {
                String string = ViewUtils.getString(R.string.kingpan_only_has_quiz);
                // Reads the config again at reply time, so the amount shown follows the current
                // config, not the one the share dialog was built from.
                PBShareRewardConfig rewardConfig = AppContext.component().configManager().getBasicConfig().rewardConfig;
                if (rewardConfig != null) {
                    // The amount falls back to 200 both when rewardConfig is missing and when
                    // NullSafe.toIntOrDefault falls back; rewardAmount 50 puts 50 into the string.
                    string = String.format(string, new Object[]{Integer.valueOf(NullSafe.toIntOrDefault(rewardConfig.rewardAmount, 200))});
                } else {
                    string = String.format(string, Integer.valueOf(200));
                }
                // The dialog has only a positive button, and that button just dismisses it.
                new CoreDialog.CoreDialogBuilder(ShareDialogHelper.this.context).setMessage(string).setNegativeVisible(false).setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dismissDialog(dialogInterface, which);
                    }
                }).create().show();
                // Returning here keeps the success path from also showing the completion toast.
                return;
            }
            ToastUtils.showBottomToast(ViewUtils.getString(R.string.ssdk_oks_share_completed));
        }

        @Override
        public void onError(Platform platform, int i, Throwable th) {
            AppContext.mShowWinShare = false;
            ToastUtils.showBottomToast(ViewUtils.getString(R.string.ssdk_oks_share_failed));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            AppContext.mShowWinShare = false;
            ToastUtils.showBottomToast(ViewUtils.getString(R.string.ssdk_oks_share_canceled));
        }
    };

    public ShareData getShareData() {
        return this.shareData;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public void clearShareData() {
        this.shareData = null;
    }

    public void showShareDialog(Context context, String str) {
        // Skipped entirely when RemoteConfig's channel version check passes; then no context is
        // stored and no dialog appears.
        if (!RemoteConfig.isReviewMode()) {
            this.context = context;
            PBBasicConfig config = AppContext.component().configManager().getBasicConfig();
            Logger.logDebug("basicConfig.wechatShareImageUrl:%s", config.wechatShareImageUrl);
            String format;
            String format2;
            // The reward texts use rewardConfig values with defaults of 200 coins, 1 per day and 4
            // per month, the same values used when rewardConfig is null. For example,
            // rewardNumPerday 2 with no monthly limit gives 2 and 4.
            if (config.rewardConfig != null) {
                // The amount is first wrapped in a colored HTML font tag, then put into the
                // kingpan_search string resource.
                format = String.format("<font color='#f94f45'>%swin币</font>", new Object[]{Integer.valueOf(NullSafe.toIntOrDefault(config.rewardConfig.rewardAmount, 200))});
                format = String.format(ViewUtils.getString(R.string.kingpan_search), new Object[]{format});
                format2 = String.format(ViewUtils.getString(R.string.kingpan_view_quiz), new Object[]{Integer.valueOf(NullSafe.toIntOrDefault(config.rewardConfig.rewardNumPerday, 1)), Integer.valueOf(NullSafe.toIntOrDefault(config.rewardConfig.rewardNumPermonth, 4))});
            } else {
                format = String.format("<font color='#f94f45'>%swin币</font>", new Object[]{Integer.valueOf(200)});
                format = String.format(ViewUtils.getString(R.string.kingpan_search), new Object[]{format});
                format2 = String.format(ViewUtils.getString(R.string.kingpan_view_quiz), new Object[]{Integer.valueOf(1), Integer.valueOf(4)});
            }
            // Uses the config's share title, text, link and image, turns the win-share option on,
            // shows the reward only when showShareReward converts to true, and reports through
            // rewardShareListener.
            new ShareDialog.ShareDialogBuilder(context).setShowFirstItem(false).setTitle(config.wechatShareTitle).setText(config.wechatShareText).setUrl(config.wechatShareUrl).setImageUrl(config.wechatShareImageUrl).setShowTypeName(str).setShowTypeDesc(format).setShowTypeLimit(format2).setWinShareEnabled(true).setShowShareReward(NullSafe.toBoolean(config.showShareReward)).setPlatformListener(this.rewardShareListener).build().show();
        }
    }

    public void showShareDialog(Context context, ShareData shareData) {
        // Shares only the local image at shareData's content path, hides the moments option and
        // reports through the plain listener; shareData must not be null.
        new ShareDialog.ShareDialogBuilder(context).setShowWechatMoments(false).setImagePath(shareData.getContent().getPath()).setShareCallback(shareData).setPlatformListener(this.shareListener).build().show();
    }

    /**
     * Static dismiss handler for the reward dialog's positive button.
     */
    static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
