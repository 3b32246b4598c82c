/*
 * Builds Wire protocol request messages for account, profile, payment, gift, mall, feedback and
 * fan-list operations and hands each to a NetworkClient with a message-type code, an expected
 * response class and a listener. Login, registration, name check, SMS, password, sync, logout and
 * statistics go through primaryClient, and every other call goes through secondaryClient. The
 * injected session supplies the user and login session ids for calls that don't take them, while
 * mall, address, feedback and fan-list calls read the user from the global AppContext component
 * instead. Some methods return the CallWrapper from enqueueRequest or the Call from sendRequest so
 * the caller can keep the request, and the rest discard it.
 */
package unnamed;

import rx.functions.Action2;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.gift.PBGiftInfoList;
import com.braviro.bobo.protocol.group.PBGetUserGroupReq;
import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;
import com.braviro.bobo.protocol.mall.PBMallGetAllGoodsReq;
import com.braviro.bobo.protocol.mall.PBMallGetAllGoodsRsp;
import com.braviro.bobo.protocol.mall.PBMallGetGoodsOrderReq;
import com.braviro.bobo.protocol.mall.PBMallGoods;
import com.braviro.bobo.protocol.mall.PBMallGoodsOrderList;
import com.braviro.bobo.protocol.mall.PBMallUserPlaceGoodsOrderReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.order.PBChargeCoinBeginReq;
import com.braviro.bobo.protocol.order.PBChargeCoinBeginRsp;
import com.braviro.bobo.protocol.order.PBChargeCoinConfirmReq;
import com.braviro.bobo.protocol.order.PBChargeCoinConfirmRsp;
import com.braviro.bobo.protocol.order.PBGetChargeCoinHistoryReq;
import com.braviro.bobo.protocol.order.PBGetUserGiftHistoryReq;
import com.braviro.bobo.protocol.order.PBGiftTransactionList;
import com.braviro.bobo.protocol.order.PBOrderList;
import com.braviro.bobo.protocol.order.PBWinCoinProduct;
import com.braviro.bobo.protocol.quiz.PBPwGetUserFansListReq;
import com.braviro.bobo.protocol.statistics.PBGetUserStatisticReq;
import com.braviro.bobo.protocol.statistics.PBGetUserStatisticRsq;
import com.braviro.bobo.protocol.user.PBBindIdcardAndBankReq;
import com.braviro.bobo.protocol.user.PBBindMobileReq;
import com.braviro.bobo.protocol.user.PBCheckUserNameReq;
import com.braviro.bobo.protocol.user.PBFeedback;
import com.braviro.bobo.protocol.user.PBForgetPasswordReq;
import com.braviro.bobo.protocol.user.PBGetUserByUnionIdReq;
import com.braviro.bobo.protocol.user.PBLogoutUserReq;
import com.braviro.bobo.protocol.user.PBModifyPasswordReq;
import com.braviro.bobo.protocol.user.PBSmsSendCodeReq;
import com.braviro.bobo.protocol.user.PBSmsSendCodeRsp;
import com.braviro.bobo.protocol.user.PBSmsSendCodeType;
import com.braviro.bobo.protocol.user.PBSyncUserReq;
import com.braviro.bobo.protocol.user.PBUpUserReq;
import com.braviro.bobo.protocol.user.PBUpdateUserAddressReq;
import com.braviro.bobo.protocol.user.PBUserShipAddress;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.protocol.user.PBWinUserList;
import com.squareup.wire.Message;

import retrofit2.Call;
import okio.ByteString;

public class UserApi {
    private final NetworkClient primaryClient;    //主接口调用

    private final NetworkClient secondaryClient;  // 次级接口

    /**
     * Read at call time, so each request carries whatever user id and login session id the session
     * holds at that moment.
     */
    private final UserSession session;

    public UserApi(NetworkClient primaryClient, NetworkClient secondaryClient, UserSession session) {
        this.primaryClient = primaryClient;
        this.secondaryClient = secondaryClient;
        this.session = session;
    }


    /**
     * Convenience overload that shows the loading indicator.
     */
    public void registerUser(String userName, String password, Integer phoneAreaId,
                             String mobile, String verifyCode, Integer platform, String unionId,
                             AbstractResponseListener<PBWinUser> responseCallback) {
        registerUser(userName, password, phoneAreaId, mobile, verifyCode, platform, unionId, responseCallback, true)
        ;
    }

    /**
     * 注册
     */
    public void registerUser(String userName, String password, Integer phoneAreaId,
                             String mobile, String verifyCode, Integer platform, String unionId,
                             AbstractResponseListener<PBWinUser> responseCallback, boolean loadingIndicator) {
        // Registration sends a PBWinUser as its request body. User name and password are always
        // set, and the optional fields are added only when present.
        PBWinUser.Builder pbParams = new PBWinUser.Builder();
        pbParams.userName(userName);
        pbParams.password(password);
        if(phoneAreaId!= null){
            pbParams.phoneAreaId(phoneAreaId);
        }

        // Mobile and verification code are added together or not at all, under a single
        // isAllNotEmpty check on both values.
        if(StringUtils.isAllNotEmpty(mobile, verifyCode)){
            pbParams.mobile(mobile);
            pbParams.verifyCode(verifyCode);
        }
        if(platform != null){
            pbParams.platform(platform);
        }
        if(StringUtils.isAllNotEmpty(unionId)){
            pbParams.unionId(unionId);
        }

        // The server reply is decoded as PBWinUser and delivered to responseCallback.
        primaryClient.sendRequest(PBWinMessageType.REGISTER_USER.getValue(), pbParams.build(), PBWinUser.class, responseCallback,
                loadingIndicator);
    }


    /**
     * The request goes through enqueueRequest with a null response class, and the returned
     * CallWrapper lets the caller keep hold of it. The result reaches callback only as a code and
     * a message.
     */
    public CallWrapper checkUserName(String userName, Action2<Integer, String> callback) {
        PBCheckUserNameReq.Builder pbParams = new PBCheckUserNameReq.Builder();
        pbParams.userName(userName);

        return primaryClient.enqueueRequest(PBWinMessageType.CHECK_USER_NAME.getValue(), pbParams.build(),
                null, CheckUserNameCallback.create(callback), false);
    }

    /**
     * The response message is ignored; the raw Action2 receives just the code and the text,
     * unchecked against its generic types.
     */
    static void onCheckUserNameResult(Action2 callback, Message msg, int code, String message) {
        callback.call(code, message);
    }


    /**
     * 登录
     */
    public void loginUser(String userName, String password, Integer platform, String unionId,
                          AbstractResponseListener<PBWinUser> responseCallback) {
        // Convenience overload that shows the loading indicator.
        loginUser(userName, password, platform, unionId, responseCallback, true);
    }

    public void loginUser(String userName, String password, Integer platform, String unionId,
                          AbstractResponseListener<PBWinUser> responseCallback, boolean loadingIndicator) {
        // Login uses the same PBWinUser body as registration, differing only in the LOGIN_USER
        // message type and the fields set.
        PBWinUser.Builder pbParams = new PBWinUser.Builder();
        pbParams.userName(userName);
        pbParams.password(password);
        if(platform != null){
            pbParams.platform(platform);
        }
        if(StringUtils.isAllNotEmpty(unionId)){
            pbParams.unionId(unionId);
        }

        primaryClient.sendRequest(PBWinMessageType.LOGIN_USER.getValue(), pbParams.build(), PBWinUser.class,
                responseCallback, loadingIndicator);
    }


    /**
     * 发送短信
     */

    public void sendSmsCode(Integer phoneAreaId, String mobile, String userName,
                            PBSmsSendCodeType smsSendCodeType,
                            AbstractResponseListener<PBSmsSendCodeRsp> responseCallback) {

        // Convenience overload that shows the loading indicator.
        sendSmsCode(phoneAreaId, mobile, userName, smsSendCodeType, responseCallback, true);
    }

    public void sendSmsCode(Integer phoneAreaId, String mobile, String userName,
                            PBSmsSendCodeType smsSendCodeType,
                            AbstractResponseListener<PBSmsSendCodeRsp> responseCallback, boolean loadingIndicator) {
        // Only phoneAreaId is optional. Mobile, user name and type are set whatever their values.
        PBSmsSendCodeReq.Builder pbParams = new PBSmsSendCodeReq.Builder();
        if (phoneAreaId != null) {
            pbParams.phoneAreaId(phoneAreaId);
        }

        pbParams.mobile(mobile);
        pbParams.userName(userName);
        // smsSendCodeType must be non-null, because getValue() on null throws NullPointerException
        // before any request is sent.
        pbParams.type(smsSendCodeType.getValue());

        // 发送成功或者失败，都需要回调告知；
        primaryClient.sendRequest(PBWinMessageType.SMS_SEND_CODE.getValue(), pbParams.build(),
                PBSmsSendCodeRsp.class, responseCallback, loadingIndicator);
    }


    /**
     * 重置密码
     *
     * @param userName
     * @param phoneAreaId
     * @param mobile
     * @param password
     * @param code
     * @param callback
     */
    public void forgotPassword(String userName, Integer phoneAreaId,
                               String mobile, String password, String code,
                               final Action2<Integer, String> callback) {
        // The user name, mobile, new password and code are always set, and the phone area only
        // when given.
        PBForgetPasswordReq.Builder pbParams = new PBForgetPasswordReq.Builder();
        pbParams.userName(userName);

        if (phoneAreaId != null) {
            pbParams.phoneAreaId(phoneAreaId);
        }

        pbParams.mobile(mobile);
        pbParams.password(password);
        pbParams.code(code);


        // The loading indicator is always shown. With a null response class, the caller learns
        // only the code and message through ForgotPasswordCallback.
        primaryClient.sendRequest(PBWinMessageType.FORGOT_PASSWORD.getValue(), pbParams.build(),
                null, ForgotPasswordCallback.create(callback), true);
    }

    /**
     * As with the name check, the response object is discarded and only the code and the text
     * reach the action.
     */
    static void onForgotPasswordResult(Action2 callback, Message msg, int code, String message) {
        callback.call(code, message);
    }


    /**
     * 修改密码
     *
     * @param userId
     * @param oldPassword
     * @param newPassword
     * @param responseCallback
     */
    public void modifyPassword(String userId, String oldPassword, String newPassword,
                               AbstractResponseListener<PBWinUser> responseCallback) {
        // The user id comes from the caller rather than the session, so it must match the account
        // whose password is changed.
        PBModifyPasswordReq.Builder pbParams = new PBModifyPasswordReq.Builder();
        pbParams.userId(userId);
        pbParams.oldPassword(oldPassword);
        pbParams.newPassword(newPassword);

        primaryClient.sendRequest(PBWinMessageType.MODIFY_PASSWORD.getValue(),
                pbParams.build(), PBWinUser.class, responseCallback, true);
    }

    /**
     * 从服务器端获取部落信息
     *
     * @param userId
     * @param responseCallback
     */
    public CallWrapper getUserGroup(String userId, AbstractResponseListener<PBGetUserGroupRsp> responseCallback) {
        // Offset 0 and limit 30 are fixed, so only the first 30 entries are requested and there is
        // no way to page further.
        PBGetUserGroupReq.Builder pbParams = new PBGetUserGroupReq.Builder();
        pbParams.userId(userId);
        pbParams.offset(0);
        pbParams.limit(30);

        return secondaryClient.enqueueRequest(PBWinMessageType.GET_USER_GROUP.getValue(),
                pbParams.build(), PBGetUserGroupRsp.class, responseCallback, true);
    }

    /**
     * 绑定身份证和银行
     *
     * @param profile
     * @param callback
     */
    public void bindIdcardAndBank(PBWinUser profile,
                                  AbstractResponseListener<PBWinUser> callback) {
        // Seven fields are copied one by one from profile, which must be non-null. Other PBWinUser
        // fields are not sent.
        PBBindIdcardAndBankReq.Builder pbParams = new PBBindIdcardAndBankReq.Builder();

        pbParams.userId(profile.userId);
        pbParams.trueName(profile.trueName);
        pbParams.idNumber(profile.idNumber);
        pbParams.bankId(profile.bankId);
        pbParams.bankAccount(profile.bankAccount);
        pbParams.bankName(profile.bankName);
        pbParams.bankAddress(profile.bankAddress);

        secondaryClient.sendRequest(PBWinMessageType.BIND_IDCARD_BANK.getValue(),
                pbParams.build(), PBWinUser.class, callback, true);
    }

    /**
     * 绑定手机
     *
     * @param phoneAreaId
     * @param mobile
     * @param code
     * @param callback
     */
    public void bindMobile(Integer phoneAreaId,
                           String mobile, String code,
                           AbstractResponseListener<PBWinUser> callback) {
        // The user id comes from the session at call time, and the phone area is added only when
        // given.
        PBBindMobileReq.Builder builder = new PBBindMobileReq.Builder()
                .userId(session.getUserId())
                .mobile(mobile)
                .code(code);

        if (phoneAreaId != null) {
            builder.phoneAreaId(phoneAreaId);
        }


        secondaryClient.sendRequest(PBWinMessageType.BIND_MOBILE.getValue(),
                builder.build(), PBWinUser.class, callback, true);
    }


    /**
     * 绑定身份证
     *
     * @param builder
     * @param callback
     */
    public void bindIdcard(PBWinUser.Builder builder, AbstractResponseListener<PBWinUser> callback) {
        // Shares sendUserUpdate with updateUser; the two differ only in message type and in
        // showing progress (true here, false there).
        sendUserUpdate(builder, PBWinMessageType.BIND_IDCARD, callback, true);
    }


    /**
     * 更新信息
     *
     * @param builder
     * @param callback
     */
    public void updateUser(PBWinUser.Builder builder, AbstractResponseListener<PBWinUser> callback) {
        sendUserUpdate(builder, PBWinMessageType.UPDATE_USER, callback, false);
    }

    private void sendUserUpdate(PBWinUser.Builder builder,
                                PBWinMessageType msgType,
                                AbstractResponseListener<PBWinUser> callback,
                                Boolean showProgress) {
        // The builder is built here, so all fields set on it before this call are what gets sent.
        secondaryClient.sendRequest(msgType.getValue(), builder.build(), PBWinUser.class, callback, showProgress);
    }


    /**
     * 获取个人信息
     *
     * @param callback
     */
    public void syncUser(AbstractResponseListener<PBWinUser> callback) {
        // Both ids are read from the session. Only userId is checked below; the session id is sent
        // as it is.
        String userId = session.getUserId();
        String sessionId = session.getLoginSessionId();

        // When isAnyEmpty rejects userId, onError runs directly on the calling thread with a null
        // message and the UNKNOWN error code, and no request is sent.
        if (StringUtils.isAnyEmpty(userId)) {
            callback.onError(null, TVError.UNKNOWN.getValue(), "null parameters");
        } else {
            PBSyncUserReq req = new PBSyncUserReq.Builder()
                    .userId(userId)
                    .loginSessionId(sessionId)
                    .build();
            // 不记录会话id
            Logger.logDebug("req:%s", req.userId);

            // Sent without the loading indicator.
            primaryClient.sendRequest(PBWinMessageType.SYNC_USER.getValue(), req, PBWinUser.class, callback, false);
        }
    }


    /**
     * 退出登录
     */
    public void logoutUser() {
        // Logout sends the session's user and login session ids. The null listener means no caller
        // is told the result.
        PBLogoutUserReq req = new PBLogoutUserReq.Builder()
                .userId(session.getUserId())
                .loginSessionId(session.getLoginSessionId())
                .build();
        primaryClient.sendRequest(PBWinMessageType.LOGOUT_USER.getValue(), req, PBWinUser.class, null, false);
    }


    /**
     * 从服务器端获取用户统计信息
     *
     * @param userId
     * @return
     */
    public CallWrapper getUserStatistic(String userId, AbstractResponseListener<PBGetUserStatisticRsq> callback) {
        // The returned CallWrapper lets the caller keep the statistics request; it is sent without
        // a loading indicator.
        PBGetUserStatisticReq.Builder builder = new PBGetUserStatisticReq.Builder()
                .userId(userId);
        return primaryClient.enqueueRequest(PBWinMessageType.GET_USER_STATISTIC.getValue(), builder.build(),
                PBGetUserStatisticRsq.class, callback, false);
    }


    /**
     * 修改图标
     *
     * @param byteArray
     * @param callback
     */
    public void modifyAvatar(ByteString byteArray,
                             AbstractResponseListener<PBWinUser> callback) {
        // The avatar bytes go in a PBWinUser together with the session's user id, without a
        // loading indicator.
        PBWinUser.Builder builder = new PBWinUser.Builder()
                .avatarData(byteArray)
                .userId(session.getUserId());

        secondaryClient.sendRequest(PBWinMessageType.MODIFY_AVATAR.getValue(),
                builder.build(), PBWinUser.class, callback, false);
    }


    /**
     * 开始下单
     *
     * @param user
     * @param product
     * @param payOrderId
     * @param callback
     */
    public void beginChargeCoins(PBWinUser user, PBWinCoinProduct product,
                                 String payOrderId, int payType,  // 支付渠道
                                 AbstractResponseListener<PBChargeCoinBeginRsp> callback) {
        // payType is sent as the payment channel and payOrderId as the payment order id, along
        // with the full user and product messages.
        PBChargeCoinBeginReq.Builder builder = new PBChargeCoinBeginReq.Builder()
                .user(user)
                .product(product)
                .paymentOrderId(payOrderId)
                .paymentChannel(payType);
        secondaryClient.sendRequest(PBWinMessageType.CHARGE_COINS_BEGIN.getValue(),
                builder.build(), PBChargeCoinBeginRsp.class, callback, true);
    }


    /**
     * 下单后确认
     */
    public Call confirmChargeCoins(PBChargeCoinConfirmReq buildReq,
                                   AbstractResponseListener<PBChargeCoinConfirmRsp> callback) {
        // The confirm request is built by the caller, and the Call returned by sendRequest is
        // handed back without a loading indicator.
        return secondaryClient.sendRequest(PBWinMessageType.CHARGE_COINS_CONFIRM.getValue(),
                buildReq, PBChargeCoinConfirmRsp.class, callback, false);
    }


    /**
     * 获取充值历史
     *
     * @param userId
     * @param dateType
     * @param filterType
     * @param page
     * @param pageSize
     * @param callback
     */
    public void getChargeCoinHistory(String userId, int dateType, int filterType,
                                     int page, int pageSize,
                                     AbstractResponseListener<PBOrderList> callback) {
        // page is sent unchanged as the offset and pageSize as the limit: page 2 with pageSize 20
        // sends offset 2, limit 20.
        PBGetChargeCoinHistoryReq.Builder builder = new PBGetChargeCoinHistoryReq.Builder()
                .userId(userId)
                .dateType(dateType)
                .filterOrderType(filterType)
                .limit(pageSize)
                .offset(page);

        secondaryClient.sendRequest(PBWinMessageType.GET_CHARGE_COINS_HISTORY.getValue(),
                builder.build(), PBOrderList.class, callback, true);
    }


    /**
     * 获取挖赏
     *
     * @param userId
     * @param callback
     */
    public void getUserGift(String userId, AbstractResponseListener<PBGiftInfoList> callback) {
        // The user id is wrapped in the generic PBIdObject message, which is the whole request
        // body.
        PBIdObject idObject = new PBIdObject.Builder()
                .id(userId)
                .build();

        secondaryClient.sendRequest(PBWinMessageType.GET_USER_GIFT.getValue(),
                idObject, PBGiftInfoList.class, callback, true);
    }


    /**
     * 获取挖赏历史
     *
     * @param userId
     * @param filterGiftType
     * @param dateType
     * @param filterTxnType
     * @param offset
     * @param limit
     * @param callback
     */
    public void getUserGiftHistory(String userId,
                                   int filterGiftType,
                                   int dateType,
                                   int filterTxnType,
                                   int offset,
                                   int limit,
                                   AbstractResponseListener<PBGiftTransactionList>
                                           callback) {
        // filterTxnType is sent in the filterTransType field. offset and limit pass through
        // unchanged.
        PBGetUserGiftHistoryReq.Builder builder = new PBGetUserGiftHistoryReq.Builder()
                .userId(userId)
                .dateType(dateType)
                .filterGiftType(filterGiftType)
                .filterTransType(filterTxnType)
                .limit(limit)
                .offset(offset);

        secondaryClient.sendRequest(PBWinMessageType.GET_USER_GIFT_HISTORY.getValue(),
                builder.build(), PBGiftTransactionList.class, callback, true);
    }


    /**
     * 获取用户信息
     *
     * @param userId
     * @param callback
     */
    public void getUserById(String userId, String requestUserId, AbstractResponseListener<PBWinUser> callback) {
        // userId fills the id field, and requestUserId passes through as given.
        PBIdObject.Builder builder = new PBIdObject.Builder()
                .id(userId)
                .requestUserId(requestUserId);

        secondaryClient.sendRequest(PBWinMessageType.GET_USER_BY_ID.getValue(),
                builder.build(), PBWinUser.class, callback, true);
    }

    public CallWrapper upUser(String userId, String queryUserId, AbstractResponseListener<PBWinUser> callback) {
        // The parameter names don't match the fields: userId becomes requestUserId and queryUserId
        // becomes targetUserId.
        PBUpUserReq.Builder builder = new PBUpUserReq.Builder()
                .requestUserId(userId)
                .targetUserId(queryUserId);

        return secondaryClient.enqueueRequest(PBWinMessageType.UP_USER.getValue(),
                builder.build(), PBWinUser.class, callback, true);
    }


    public void getAllMallGoods(AbstractResponseListener<PBMallGetAllGoodsRsp> responseCallback) {
        // Sends returnDate true with limit 0 and offset 0; no paging parameters are exposed to the
        // caller.
        PBMallGetAllGoodsReq.Builder commonParams = new PBMallGetAllGoodsReq.Builder();
        commonParams.returnDate(true);
        commonParams.limit(0);
        commonParams.offset(0);
        secondaryClient.sendRequest(PBWinMessageType.MALL_GET_ALL_GOODS.getValue(), commonParams.build(), PBMallGetAllGoodsRsp.class,
                responseCallback, true);
    }

    public void placeMallGoodsOrder(PBMallGoods goods, AbstractResponseListener<PBMallGoods> responseCallback) {
        PBMallUserPlaceGoodsOrderReq.Builder commonParams = new PBMallUserPlaceGoodsOrderReq.Builder();
        // The current user message comes from the global component's session, not the injected
        // session field.
        commonParams.user(AppContext.component().userSession().getCurrentUserProto());
        commonParams.goods(goods);
        secondaryClient.sendRequest(PBWinMessageType.MALL_USER_PLACE_GOODS_ORDER.getValue(), commonParams.build(),
                PBMallGoods.class, responseCallback, true);
    }

    public void getMallGoodsOrders(int offset, int limit, AbstractResponseListener<PBMallGoodsOrderList> responseCallback) {
        // The user id comes from the global component's session; offset and limit pass through
        // unchanged.
        PBMallGetGoodsOrderReq.Builder commonParams = new PBMallGetGoodsOrderReq.Builder();
        commonParams.userId(AppContext.component().userSession().getUserId());
        commonParams.limit(limit);
        commonParams.offset(offset);
        secondaryClient.sendRequest(PBWinMessageType.MALL_GET_GOODS_ORDER.getValue(), commonParams.build(),
                PBMallGoodsOrderList.class, responseCallback, true);
    }

    public void updateUserAddress(PBUserShipAddress shipAddress, AbstractResponseListener<PBWinUser> responseCallback) {
        // The address is tied to the user id from the global component's session at call time.
        PBUpdateUserAddressReq.Builder commonParams = new PBUpdateUserAddressReq.Builder();
        commonParams.userId(AppContext.component().userSession().getUserId());
        commonParams.shipAddress(shipAddress);
        secondaryClient.sendRequest(PBWinMessageType.UPDATE_USER_ADDRESS.getValue(), commonParams.build(),
                PBWinUser.class, responseCallback, true);
    }

    public void postFeedback(String content, String contact, Action2<Integer, String> callback) {
        // Sends a copy of the current user from the global session along with the content and
        // contact.
        PBFeedback.Builder builder = new PBFeedback.Builder();
        builder.contact(contact);
        builder.content(content);
        builder.user(AppContext.component().userSession().getUserCopy());

        // With a null response class, the caller learns only the code and message through
        // FeedbackCallback.
        secondaryClient.sendRequest(PBWinMessageType.USER_POST_FEEDBACK.getValue(),
                builder.build(), null, FeedbackCallback.create(callback), true);
    }

    /**
     * Like the other Action2 bridges, only the code and the text reach the caller.
     */
    static void onFeedbackResult(Action2 callback, Message msg, int code, String message) {
        callback.call(code, message);
    }

    public CallWrapper getUserByUnionId(String unionId, AbstractResponseListener<PBWinUser> responseCallback) {
        // The request is built with its constructor instead of a builder. The returned CallWrapper
        // lets the caller keep the lookup.
        return secondaryClient.enqueueRequest(PBWinMessageType.GET_USER_BY_UNION_ID.getValue(),
                new PBGetUserByUnionIdReq(unionId), PBWinUser.class, responseCallback, true);
    }

    public void getFansList(int offset, int limit, AbstractResponseListener<PBWinUserList> responseCallback) {
        // The fans listed are those of the current user from the global session; offset and limit
        // are sent as given.
        PBPwGetUserFansListReq.Builder req = new PBPwGetUserFansListReq.Builder();
        req.userId(AppContext.component().userSession().getUserId());
        req.limit(limit);
        req.offset(offset);
        secondaryClient.sendRequest(PBWinMessageType.PW_GET_USER_FANS_LIST.getValue(), req.build(),
                PBWinUserList.class, responseCallback, true);
    }
}
