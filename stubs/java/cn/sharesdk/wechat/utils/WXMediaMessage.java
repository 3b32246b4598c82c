/*
 * Stand-in for ShareSDK's WXMediaMessage (a message from WeChat), for running here: ShareSDK is not served.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
