package unnamed;

import com.squareup.wire.Message;

/**
 * Not called for requests cancelled before their result is delivered.
 */
public interface ResponseListener<Response extends Message> {
    /**
     * @param response    业务响应数据
     * @param resultCode  业务响应错误码，等于 TVError.SUCCESS 说明成功， 否则为失败
     * @param messageInfo 业务响应错误说明，可直接显示在界面上
     */
    void onResult(final Response response, int resultCode, String messageInfo);
}
