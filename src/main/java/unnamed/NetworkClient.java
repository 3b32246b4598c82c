/*
 * Sends protobuf requests over Retrofit and routes each outcome to a ResponseListener. buildCall
 * wraps the caller's message in a PBMessageRequest envelope with a new request id and device
 * fields. enqueueRequest posts it asynchronously and sorts the reply into HTTP failure, empty
 * body, non-success result code or success. Payload bytes in the reply are decrypted when flagged
 * and parsed into the caller's response class on an Rx chain before the listener runs. Every
 * notification path checks the CallWrapper for cancellation, and updateServerUrl rebuilds the
 * Retrofit client when remote configuration supplies a different base URL.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.NonNull;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.common.PBWinDeviceType;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.utils.TEAs;
import com.qiniu.R;
import com.squareup.wire.Message;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public class NetworkClient {
    /**
     * Shared by every NetworkClient instance and incremented under a lock on the class in
     * buildCall, so the first request gets id 1 and ids stay distinct across clients.
     */
    private static volatile long requestIdCounter = 0;
    private String serverUrl;
    /**
     * 0 selects the user server URL in updateServerUrl; any other value selects the traffic server
     * URL.
     */
    private int env;
    private OkHttpClient httpClient;
    /**
     * Rebuilt together with retrofit whenever the base URL changes, so calls built afterwards go
     * to the new server.
     */
    private RequestService api;
    private Retrofit retrofit;

    public NetworkClient(int env, String serverUrl, OkHttpClient httpClient) {
        this.serverUrl = serverUrl;
        this.httpClient = httpClient;
        this.env = env;
        initRetrofit();
    }

    /**
     * Does nothing when the configured URL is empty or matches the current one; otherwise the
     * client is rebuilt against it.
     */
    public void updateServerUrl() {
        String url = env == 0 ? RemoteConfig.getUserServerUrl() : RemoteConfig.getTrafficServerUrl();
        if (StringUtils.isNotEmpty(url) && !StringUtils.isEqual(url, serverUrl)) {
            this.serverUrl = url;
            initRetrofit();
        }
    }

    private void initRetrofit() {
        Logger.logInfo("init network client, tag:%s, type:%s, mServerURL:%s", "AppEnv", env, serverUrl);
        if (serverUrl != null && !serverUrl.endsWith("/")) {
            serverUrl = serverUrl + "/";
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .client(httpClient)
                .addConverterFactory(WireConverterFactory.create(WireHolder.getWire()))
                .build();
        api = retrofit.create(RequestService.class);
    }

    /**
     * Returns only the underlying Retrofit Call; cancelling it makes onFailure see isCanceled and
     * skip the listener.
     */
    public <Request extends Message, Response extends Message> Call sendRequest(final int messageType,
                                                                                Request message,
                                                                                final Class<Response> responseClass,
                                                                                ResponseListener<Response> callback,
                                                                                boolean showErrorMessage) {
        CallWrapper callWrapper = enqueueRequest(messageType, message, responseClass, callback, showErrorMessage);
        return callWrapper.getCall();
    }

    /**
     * Builds and enqueues the call, then returns at once; the listener is reached later from the
     * Retrofit callbacks or from the Rx decode chain.
     */
    public <Request extends Message, Response extends Message> CallWrapper enqueueRequest(int messageType, Request message, Class<Response> responseClass, ResponseListener<Response> listener, boolean showErrorToast) {
        CallWrapper callWrapper = new CallWrapper();
        Call<PBMessageResponse> call = buildCall(messageType, message);
        // The listener is stored before enqueue so a reply that arrives quickly still finds it.
        callWrapper.setCallback(listener);
        callWrapper.setCall(call);

        call.enqueue(new Callback<PBMessageResponse>() {
            @Override
            public void onResponse(Call<PBMessageResponse> call, retrofit2.Response<PBMessageResponse> response) {
                Logger.logDebug("<sendRequest> finished, messageType:%s, response:%s", messageType, response);
                if (response == null) {
                    Logger.logDebug("<sendRequest> HTTP Failed, messageType:%s, unknown server error.", messageType);
                    notifyError(callWrapper, TVError.UNKNOWN.getValue(), new ServerException().getMessage(), showErrorToast);
                } else if (response.code() >= 300) {
                    Logger.logDebug("<sendRequest> HTTP Failed, messageType:%s, server error:%s ", messageType, response.code());
                    notifyError(callWrapper, TVError.UNKNOWN.getValue(), new ServerException(response.code()).getMessage(), showErrorToast);
                } else {
                    try {
                        PBMessageResponse messageResponse = response.body();
                        Logger.logDebug("<sendRequest> HTTP OK, messageType:%s, response body:%s", messageType, messageResponse);
                        // A 2xx reply with no decodable body is reported as DATA_RESPONSE_NULL,
                        // preferring the HTTP reason phrase when there is one.
                        if (messageResponse == null) {
                            Logger.logWarn("empty response, messageType:%s,  message:%s", messageType, response.message());
                            if (StringUtils.isNotEmpty(response.message())) {
                                notifyError(callWrapper, TVError.DATA_RESPONSE_NULL.getValue(), response.message(), showErrorToast);
                            } else {
                                // Without a reason phrase, a NetworkException built from null
                                // supplies the message, and logError may send it to crash
                                // reporting.
                                NetworkException error = new NetworkException(null);
                                logError(error, "NetworkClient_messageResponse_null, messageType:" + messageType + ", request:" + message);
                                notifyError(callWrapper, TVError.DATA_RESPONSE_NULL.getValue(), error.getMessage(), showErrorToast);
                            }
                        } else {
                            // messageData stays null when the envelope has no payload, which
                            // decides below whether a decode step is needed.
                            byte[] messageData = null;
                            if (messageResponse.messageData != null) {
                                messageData = messageResponse.messageData.toByteArray();
                            }

                            // Four cases follow: a failure code without payload reports
                            // resultInfo; a failure code with payload decodes it and passes it on
                            // with the failure code; success without payload calls the listener
                            // with a null response; success with payload decodes it and calls the
                            // listener, or reports APP_CLIENT_CATCH_EXCEPTION if decoding fails.
                            if (messageResponse.resultCode != TVError.SUCCESS.getValue()) {
                                if (messageData == null) {
                                    notifyError(callWrapper, messageResponse.resultCode, messageResponse.resultInfo, showErrorToast);
                                } else {
                                    Observable callback = decodeResponse(messageData, messageResponse.encrypt, messageResponse.requestId);
                                    // On this failure branch the decoded payload goes through
                                    // notifyWithFlag, so a toast may show resultInfo, and a decode
                                    // error still reports the server's resultCode and resultInfo.
                                    callback.compose(RxThreadUtils.ioToMainThread()).subscribe(payload -> notifySuccess(callWrapper, messageResponse, showErrorToast, (Message) payload), throwable -> notifyFailure(callWrapper, messageResponse, showErrorToast, (Throwable) throwable));
                                }
                            } else {
                                if (messageData == null) {
                                    // No toast on this path even when showErrorToast is set, since
                                    // the result code is a success.
                                    invokeCallback(callWrapper, null, messageResponse.resultCode, messageResponse.resultInfo);
                                } else {
                                    Observable callback = decodeResponse(messageData, messageResponse.encrypt, messageResponse.requestId);
                                    // A decode failure here turns a server success into
                                    // APP_CLIENT_CATCH_EXCEPTION with the same fixed message as
                                    // the catch block below.
                                    callback.compose(RxThreadUtils.ioToMainThread()).subscribe(payload -> notifyCallback(callWrapper, messageResponse, (Message) payload), throwable -> notifyException(callWrapper, showErrorToast, (Throwable) throwable));
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Catches anything thrown while reading the body or setting up the decode
                        // chain; errors raised inside the Rx chain arrive through its error
                        // handlers instead.
                        Logger.logError(e, "<sendRequest> process response data, messageType:%s, exception = " + e, messageType);
                        notifyError(callWrapper, TVError.APP_CLIENT_CATCH_EXCEPTION.getValue(), "\u7cfb\u7edf\u5904\u7406\u5f02\u5e38", showErrorToast);
                    }
                }
            }

            private void notifyCallback(CallWrapper callWrapper, PBMessageResponse messageResponse, Message payload) {
                invokeCallback(callWrapper, payload, messageResponse.resultCode, messageResponse.resultInfo);
            }

            private void notifySuccess(CallWrapper callWrapper, PBMessageResponse messageResponse, boolean showErrorToast, Message payload) {
                notifyWithFlag(callWrapper, payload, messageResponse.resultCode, messageResponse.resultInfo, showErrorToast);
            }

            private void notifyFailure(CallWrapper callWrapper, PBMessageResponse messageResponse, boolean showErrorToast, Throwable throwable) {
                notifyError(callWrapper, messageResponse.resultCode, messageResponse.resultInfo, showErrorToast);
            }

            private void notifyException(CallWrapper callWrapper, boolean showErrorToast, Throwable throwable) {
                notifyError(callWrapper, TVError.APP_CLIENT_CATCH_EXCEPTION.getValue(), "\u7cfb\u7edf\u5904\u7406\u5f02\u5e38", showErrorToast);
            }

            @Override
            public void onFailure(Call<PBMessageResponse> call, Throwable t) {
                Logger.logDebug(t, "<sendRequest> HTTP failure, messageType:%s, isCanceled:%s, error: " + t, messageType, call.isCanceled());
                // A cancelled Retrofit call reports nothing to the listener; other failures become
                // APP_NETWORK_ERROR.
                if (!call.isCanceled()) {
                    NetworkException error = new NetworkException(t);
                    notifyError(callWrapper, TVError.APP_NETWORK_ERROR.getValue(), error.getMessage(), showErrorToast);
                    logError(error, "NetworkClient_onFailure, messageType:" + messageType + ", request:" + message);
                }
            }

            private void logError(NetworkException error, String tag) {
                // Only failures whose NetworkException resolved to the generic ex_network_default
                // message go to crash reporting, tagged with the message type and request.
                if (error.getMessageId() == R.string.ex_network_default) {
                    CrashReportHelper.postCatchedException(new TaggedException(error, tag));
                }
            }

            @NonNull
            private Observable decodeResponse(byte[] messageData, Boolean encrypt, long requestId) {
                // map and flatMap are lazy, so nothing is decrypted or parsed until the caller
                // subscribes to the returned Observable.
                return Observable.just(messageData)
                        .map(it -> decrypt(encrypt, requestId, it))
                        .flatMap(it -> parseResponse(responseClass, messageType, it));
            }

            private boolean isCanceled(CallWrapper callWrapper) {
                if (callWrapper.isCanceled()) {
                    Logger.logDebug("request is canceled:%s, messageType:%s", callWrapper, messageType);
                    return true;
                }
                return false;
            }

            // Error reports skip the listener once the wrapper is cancelled and always pass a null
            // response.
            private void notifyError(CallWrapper callWrapper, int resultCode, String resultInfo,
                                     boolean showErrorToast) {
                if (!isCanceled(callWrapper)) {
                    notifyWithFlag(callWrapper, null, resultCode, resultInfo, showErrorToast);
                }
            }

            // Shows a toast only when asked and when messageInfo is non-empty; the listener is
            // called either way.
            private void notifyWithFlag(CallWrapper callWrapper, Message message, int resultCode, String messageInfo, boolean showErrorToast) {
                if (!isCanceled(callWrapper)) {
                    if (showErrorToast && !StringUtils.isEmpty(messageInfo)) {
                        ErrorMessages.showErrorToast(resultCode, messageInfo);
                    }
                    invokeCallback(callWrapper, message, resultCode, messageInfo);
                }
            }

            private void invokeCallback(CallWrapper callWrapper, Message message, int resultCode, String messageInfo) {
                // The cancellation check is repeated here because invokeCallback is also called
                // directly on success paths, and a null listener is allowed.
                if (!isCanceled(callWrapper) && callWrapper.getCallback() != null) {
                    try {
                        callWrapper.getCallback().onResult(message, resultCode, messageInfo);
                    } catch (Exception e) {
                        Logger.logError(e, "<invokeCallback> but catch exception=" + e);
                    }
                }
            }
        });

        return callWrapper;
    }

    /**
     * Decrypts only when the envelope's encrypt flag is true; a null or false flag returns the
     * bytes unchanged. The TEAs instance is built from 0 and the request id sent back in the
     * reply.
     */
    private static byte[] decrypt(Boolean encrypt, long requestId, byte[] input) {
        return encrypt != null && encrypt
                ? new TEAs(0, requestId).decrypt(input)
                : input;
    }

    /**
     * Parse failures are logged and handed back through Observable.error instead of being thrown, so the
     * error handler of the chain gets them.
     */
    private static Observable parseResponse(Class responseClass, int messageType, byte[] it) {
        try {
            Message ts = WireHolder.getWire().parseFrom(it, responseClass);
            return Observable.just(ts);
        } catch (Throwable e) {
            Logger.logError(e, "<sendRequest> failed to process response data, messageType:%s, exception = " + e, messageType);
            return Observable.error(e);
        }
    }

    /**
     * The same timestamp is given to TEAs.encodeMessage and to the envelope's timeStamp field, and
     * encrypt is always set to true.
     */
    private <Request extends Message> Call<PBMessageResponse> buildCall(final int messageType, Request message) {
        final long timeStamp = System.currentTimeMillis();

        PBMessageRequest.Builder builder = new PBMessageRequest.Builder();
        builder.messageData(TEAs.encodeMessage(message, true, timeStamp));
        builder.type(messageType);
        builder.encrypt(true);
        long requestId;
        // volatile alone would not make ++ atomic; the class lock keeps ids distinct when several
        // threads or clients send at once.
        synchronized (NetworkClient.class) {
            requestId = ++requestIdCounter;
        }
        builder.requestId(requestId);
        builder.timeStamp(timeStamp);
        builder.appKey(TEAs.APP_KEY);
        builder.deviceOs(android.os.Build.VERSION.SDK_INT);
        builder.deviceModel(DeviceUtils.getDeviceInfo(AppContext.me()));
        builder.deviceId(DeviceUuidFactory.getDeviceUuid(AppContext.me()));
        builder.deviceType(PBWinDeviceType.ANDROID.getValue());
        builder.appVersion(DeviceUtils.getVersionName(AppContext.me().getApplicationContext()));

        // Only GET_BASIC_CONFIG requests carry coordinates, and only when a stored location
        // exists.
        if (messageType == PBWinMessageType.GET_BASIC_CONFIG.getValue()) {
            LocationInfo locationInfo = AppContext.component().localConfigStore().getLocationInfo();
            if (locationInfo != null) {
                builder.longitude(locationInfo.getLongitude());
                builder.latitude(locationInfo.getLatitude());
            }
        }

        PBMessageRequest req = builder.build();

        Logger.logDebug("<sendRequest> req=%s", req);

        // Creates the Retrofit call without executing it; enqueueRequest starts it.
        return api.postMessage(req);
    }

    /**
     * Every message type posts to one endpoint relative to the base URL; the query string fixes
     * request mode and format, and the message type travels inside the envelope.
     */
    interface RequestService {
        @POST("?&m=req&format=pb")
        Call<PBMessageResponse> postMessage(@Body PBMessageRequest request);
    }
}
