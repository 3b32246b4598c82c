/*
 * Serializable value holding the splash image URL, target URL and stay time. ConfigManager builds
 * it from the basic config and stores it in BasicDb as a serialized object.
 */
package unnamed;

import java.io.Serializable;

public class SplashInfo implements Serializable {
    private String imageUrl;// 启动广告图片地址
    private int waitingTime;// 启动广告停留时间
    private String targetUrl;// 启动广告目标地址

    /**
     * Arguments come in the order image, target, time, unlike the field order; swapping the two
     * String arguments still compiles.
     */
    public SplashInfo(String imageUrl, String targetUrl, int waitingTime) {
        this.imageUrl = imageUrl;
        this.waitingTime = waitingTime;
        this.targetUrl = targetUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getWaitingTime() {
        return this.waitingTime;
    }

    public String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public String toString() {
        return "ConfigSplashInfo{splashImgUrl='" + this.imageUrl + "', splashTargetUrl='" + this.targetUrl + "', splashWaitingTime=" + this.waitingTime + "}";
    }
}
