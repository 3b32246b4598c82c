/*
 * Sets up the share SDK and signs the app out of its shared platform accounts.
 * clearShareAccountsAsync hands the sign-out to RxThreadUtils.runOnIO, and clearShareAccounts
 * removes the stored account of each of three platforms, looked up by name.
 */
package unnamed;

import android.content.Context;

import com.mob.MobSDK;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import com.mob.MobSDK;

public class ShareHelper {
    /**
     * MobSDK.init is given the ShareSDK app key here.
     */
    public static void initShareSdk(Context context){
        MobSDK.init(context, "YOUR_SHARESDK_APP_KEY");
    }
    public static void clearShareAccountsAsync(){
        // The removals run on the IO path given by RxThreadUtils.runOnIO, so the calling thread
        // does not wait for them.
        RxThreadUtils.runOnIO(new Runnable() {
            @Override
            public void run() {
                clearShareAccounts();
            }
        });

    }
    static void clearShareAccounts() {
        // The same local variable is reused for each of the three platforms, and each gets
        // removeAccount(true).
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.removeAccount(true);
        plat = ShareSDK.getPlatform(QQ.NAME);
        plat.removeAccount(true);
        plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        plat.removeAccount(true);
    }
}
