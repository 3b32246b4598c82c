/*
 * Share-sheet dialog and its builder. The builder collects the content and display options.
 * build() then registers platform keys from the server config with ShareSDK, inflates the layout,
 * fills the optional reward section, adds one item per enabled target, and loads title, text,
 * URLs, image and callback into a OnekeyShare. A tap on an item goes through
 * ShareItemClickListener to performShare. That method either starts the in-app share after a login
 * check, or points the OnekeyShare at the tapped platform and shows it, and in both cases it
 * dismisses the dialog. A static flag set through the builder makes dismiss() reset
 * AppContext.mShowWinShare.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.qiniu.R;

import java.util.HashMap;

public class ShareDialog extends Dialog {

    /**
     * Static, so every dialog and builder shares it. Once a builder turns it on, each later
     * dismiss of any ShareDialog clears AppContext.mShowWinShare until a builder turns it off
     * again.
     */
    private static boolean winShareEnabled = false;

    /**
     * Private, so instances are made only by ShareDialogBuilder.build.
     */
    private ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        // Showing is skipped when ViewUtils.isActivityFinishing reports true. Failures are
        // logged rather than thrown.
        try {
            if (!ViewUtils.isActivityFinishing(getContext())) {
                super.show();
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }


    /**
     * 初始化第三方SDK配置
     */
    public static void initPlatformDevInfo() {
        // Reads the config on every call, and build() calls this for every dialog, so the keys
        // registered are whatever the config holds at that moment.
        PBBasicConfig serverConfig = AppContext.component().configManager().getConfig();
        // Each platform gets its own map of string settings. The Id and SortId strings differ per
        // platform and are passed through as given.
        HashMap<String, Object> frdMap = new HashMap<>();
        frdMap.put("AppId", serverConfig.wechatAppKey);
        frdMap.put("AppSecret", serverConfig.wechatAppSecret);
        frdMap.put("BypassApproval", "false");
        frdMap.put("Enable", "true");
        frdMap.put("Id", "4");
        frdMap.put("SortId", "4");
        ShareSDK.setPlatformDevInfo(Wechat.NAME, frdMap);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, frdMap);

        HashMap<String, Object> wechatMomentsMap = new HashMap<>();
        wechatMomentsMap.put("AppId", serverConfig.wechatAppKey);
        wechatMomentsMap.put("AppSecret", serverConfig.wechatAppSecret);
        wechatMomentsMap.put("BypassApproval", "false");
        wechatMomentsMap.put("Enable", "true");
        wechatMomentsMap.put("Id", "5");
        wechatMomentsMap.put("SortId", "5");
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, wechatMomentsMap);

        // This map carries AppId and AppKey instead of an AppSecret, and it also sets
        // ShareByAppClient.
        HashMap<String, Object> qqMap = new HashMap<>();
        qqMap.put("AppId", serverConfig.qqAndroidAppId);
        qqMap.put("AppKey", serverConfig.qqAndroidAppKey);
        qqMap.put("ShareByAppClient", "true");
        qqMap.put("Enable", "true");
        qqMap.put("Id", "7");
        qqMap.put("SortId", "7");
        ShareSDK.setPlatformDevInfo(QQ.NAME, qqMap);

        // This map also carries the redirect URI taken from the config.
        HashMap<String, Object> weiboMap = new HashMap<>();
        weiboMap.put("AppKey", serverConfig.weiboAppKey);
        weiboMap.put("AppSecret", serverConfig.weiboAppSecret);
        weiboMap.put("RedirectUrl", serverConfig.weiboRedirectUri);
        weiboMap.put("ShareByAppClient", "true");
        weiboMap.put("Enable", "true");
        weiboMap.put("Id", "1");
        weiboMap.put("SortId", "1");
        ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, weiboMap);

    }


    @Override
    public void dismiss() {
        // The superclass dismiss runs first. The global flag is reset only when the static flag is
        // set.
        super.dismiss();
        if (winShareEnabled) {
            AppContext.mShowWinShare = false;
        }
    }

    /**
     * Each setter returns the builder for chaining. showWechat and showQq have no setters and stay
     * true, so those two items always appear.
     */
    public static class ShareDialogBuilder {
        private String showTypeName;
        private String showTypeDesc;
        private String showTypeLimit;
        private boolean showShareReward;
        /**
         * Created in build(), so it is null until then. performShare checks for null before using
         * it.
         */
        private OnekeyShare oneKeyShare;
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private PlatformActionListener platformListener;
        private boolean showWechat = true;
        private boolean showWechatMoments = true;
        private boolean showQq = true;
        private boolean showFirstItem = true;
        /**
         * Declared as GroupListener but cast to ShareData in performShare. The object passed in
         * must therefore also be a ShareData whenever a logged-in user taps the first item.
         */
        private GroupListener shareCallback;
        private Context context;

        public ShareDialogBuilder(Context context) {
            this.context = context;
        }

        public ShareDialogBuilder setImagePath(String path) {
            this.imagePath = path;
            return this;
        }

        public ShareDialogBuilder setShowWechatMoments(boolean showWechatMoments) {
            this.showWechatMoments = showWechatMoments;
            return this;
        }

        public ShareDialogBuilder setShowFirstItem(boolean showFirstItem) {
            this.showFirstItem = showFirstItem;
            return this;
        }

        public ShareDialogBuilder setShareCallback(GroupListener shareCallback) {
            this.shareCallback = shareCallback;
            return this;
        }

        public ShareDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareDialogBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public ShareDialogBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ShareDialogBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareDialogBuilder setPlatformListener(PlatformActionListener platformListener) {
            this.platformListener = platformListener;
            return this;
        }

        /**
         * 设置显示的分享的类型
         */
        public ShareDialogBuilder setShowTypeName(String showTypeName) {
            this.showTypeName = showTypeName;
            return this;
        }

        /**
         * 设置显示的分享描述
         */
        public ShareDialogBuilder setShowTypeDesc(String showTypeDesc) {
            this.showTypeDesc = showTypeDesc;
            return this;
        }

        public ShareDialogBuilder setShowTypeLimit(String showTypeLimit) {
            this.showTypeLimit = showTypeLimit;
            return this;
        }

        public ShareDialogBuilder setWinShareEnabled(boolean enable) {
            // Writes ShareDialog's static flag, not a builder field, so the setting outlives this
            // builder.
            winShareEnabled = enable;
            return this;
        }

        public ShareDialogBuilder setShowShareReward(boolean showShareReward) {
            this.showShareReward = showShareReward;
            return this;
        }


        @Override
        public String toString() {
            return "Builder{" +
                    "title='" + title + '\'' +
                    ", text='" + text + '\'' +
                    ", url='" + url + '\'' +
                    ", imgUrl='" + imageUrl + '\'' +
                    ", imgPathUrl='" + imagePath + '\'' +
                    ", showTypeName='" + showTypeName + '\'' +
                    ", showTypeDesc='" + showTypeDesc + '\'' +
                    ", showTypeLimit='" + showTypeLimit + '\'' +
                    ", ShowShareReward=" + showShareReward +
                    ", oks=" + oneKeyShare +
                    '}';
        }

        public ShareDialog build() {
            // The logged string includes oneKeyShare, which at this point is still null or left
            // over from an earlier build.
            Logger.logDebug("%s", this);
            // Platform keys are registered on every build, before the share object is created.
            initPlatformDevInfo();

            oneKeyShare = new OnekeyShare();
            oneKeyShare.disableSSOWhenAuthorize();

            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ShareDialog dialog = new ShareDialog(context, R.style.core_dialog);
            View contentView = inflater.inflate(R.layout.dialog_share, null);
            dialog.addContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //分享奖励
            if (showShareReward) {
                contentView.findViewById(R.id.shareRewardLayout).setVisibility(View.VISIBLE);
                // Each optional text view is shown and filled only when its string passes
                // StringArrayUtil.isNotEmpty. Otherwise it keeps the visibility set in the layout.
                if (StringArrayUtil.isNotEmpty(new String[]{showTypeName})) {
                    TextView showTypeNameTV = (TextView) contentView.findViewById(R.id.shareTypeName);
                    showTypeNameTV.setVisibility(View.VISIBLE);
                    showTypeNameTV.setText(showTypeName);
                }

                if (StringArrayUtil.isNotEmpty(new String[]{showTypeDesc})) {
                    TextView showTypeDescTV = (TextView) contentView.findViewById(R.id.shareTypeDesc);
                    showTypeDescTV.setVisibility(View.VISIBLE);
                    // The description is parsed as HTML, so any markup in it is shown as styled
                    // text.
                    showTypeDescTV.setText(Html.fromHtml(showTypeDesc));
                }

                if (StringArrayUtil.isNotEmpty(new String[]{showTypeLimit})) {
                    TextView showTypeLimitTV = (TextView) contentView.findViewById(R.id.shareTypeLimit);
                    showTypeLimitTV.setVisibility(View.VISIBLE);
                    showTypeLimitTV.setText(showTypeLimit);
                }
            } else {
                contentView.findViewById(R.id.shareRewardLayout).setVisibility(View.GONE);
            }

            //item
            LinearLayout shareItemsLayout = (LinearLayout) contentView.findViewById(R.id.shareItemsRootLayout);

            // Items are added left to right in this order: the in-app item, WechatMoments, Wechat,
            // QQ. Weight 1 gives each an equal share of the row.
            if (showFirstItem) {
                // The in-app item is named with the string share_type_item_paobao. performShare
                // compares against that same string to tell it apart from platform names.
                shareItemsLayout.addView(createShareItem(context, dialog, ViewUtils.getString(R.string.share_type_item_paobao), R.drawable.ic_share_item_paobao));
            }
            if (showWechatMoments) {
                shareItemsLayout.addView(createShareItem(context, dialog, WechatMoments.NAME, R.drawable.ic_share_item_frd));
            }
            if (showWechat) {
                shareItemsLayout.addView(createShareItem(context, dialog, Wechat.NAME, R.drawable.ic_share_item_wechat));
            }
            if (showQq) {
                shareItemsLayout.addView(createShareItem(context, dialog, QQ.NAME, R.drawable.ic_share_item_qq));
            }

            ((ImageView) contentView.findViewById(R.id.shareCloseView)).setOnClickListener(DismissClickListener.create(dialog));

            if (this.title != null) {
                oneKeyShare.setTitle(this.title);
            }
            if(text != null){
                String shareText = text;
                if(url != null){
                    // The URL is appended with no separator, so text "Hi" and url "/p" give
                    // "Hi/p". A URL without text leaves the text unset.
                    shareText = text +url;
                }
                oneKeyShare.setText(shareText);
            }

            if(url != null){
                // The same URL is used both as the share link and as the title link.
                oneKeyShare.setUrl(url);
                oneKeyShare.setTitleUrl(url);
            }

            if(imageUrl != null){
                oneKeyShare.setImageUrl(imageUrl);
            }

            if(platformListener != null){
                // 监听回调
                oneKeyShare.setCallback(platformListener);
            }

            if (imagePath != null) {
                oneKeyShare.setImagePath(imagePath);
            }

            dialog.setContentView(contentView);

            return dialog;
        }

        static void dismissOnClick(final ShareDialog dialog, View view) {
            Logger.logDebug("call onClick dialog dismiss");
            // Logs a ShareSDK event before dismissing. A null dialog is tolerated.
            ShareSDK.logDemoEvent(2, null);
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * The item is inflated without a parent. Its zero-width, weight-1 layout params make all
         * items split the row evenly.
         */
        private View createShareItem(Context context, final Dialog dialog, final String name, @DrawableRes int res) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_share, null);
            ((ImageView) itemView.findViewById(R.id.shareIcon)).setImageResource(res);
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.shareItemLayout);
            // Each item gets its own listener that captures this builder, so a tap uses the
            // OnekeyShare that build() configured.
            linearLayout.setOnClickListener(ShareItemClickListener.create(this, name, context, dialog));
            itemView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            return itemView;
        }

        void performShare(String name, Context context, Dialog dialog, View view) {
            // Only the in-app item carries this string as its name. Every other item carries a
            // ShareSDK platform name.
            if (name.equals(ViewUtils.getString(R.string.share_type_item_paobao))) {
                // Without a login, the user sees a toast and is sent to LoginActivity. The share
                // activity starts only when the user is logged in.
                if (!AppContext.component().userSession().isLoggedIn()) {
                    ToastUtils.showBottomToast("请先登陆");
                    Navigator.startActivity((Activity) context, LoginActivity.class);
                } else {
                    // The context must be an Activity. This branch uses the builder's context
                    // while the login branch uses the passed one, but createShareItem passes the
                    // builder's context to the listener, so both are the same object.
                    ShareActivityLauncher.create().setShareData((ShareData) shareCallback).start((Activity) this.context);
                }
                // The dialog closes on both branches, whether or not a login was needed.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                // 设置分享平台
                if (oneKeyShare != null) {
                    // setPlatform aims the share at the tapped platform alone, so show() shares
                    // there directly with the content set in build().
                    oneKeyShare.setPlatform(name);
                    oneKeyShare.show(context);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
