/*
 * Adapts the single onResult callback into separate hooks: a success code goes to
 * onSuccessResponse, any other code goes to onError, and onFinish runs after either branch.
 */
package unnamed;

import com.braviro.bobo.protocol.message.TVError;
import com.squareup.wire.Message;

public abstract class AbstractResponseListener<Response extends Message> implements ResponseListener<Response> {

  @Override
  final public void onResult(Response response, int resultCode, String messageInfo) {
    // An exception from onSuccessResponse is logged and becomes an onError call with the same arguments.
    if (resultCode == TVError.SUCCESS.getValue()) {
      try {
        onSuccessResponse(response, resultCode, messageInfo);
      } catch (Throwable error) {
        Logger.logError(error, "handle network data failed:" + error);
        onError(response, resultCode, messageInfo);
      }
    } else {
      onError(response, resultCode, messageInfo);
    }

    // Reached on every path unless onError itself throws, because only the onSuccessResponse call
    // is wrapped in a try.
    onFinish();
  }

  /**
   * 请求成功时回调
   */
  abstract public void onSuccessResponse(Response response, int resultCode, String messageInfo);

  /**
   * 请求失败或成功数据处理出错时回调
   */
  public void onError(Response response, int resultCode, String messageInfo) {
  }

  /**
   * 请求结束，不论成败
   */
  public void onFinish() {
  }
}
