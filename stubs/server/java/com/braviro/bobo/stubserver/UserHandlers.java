package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.common.PBPageInfo;
import com.braviro.bobo.protocol.gift.PBGiftInfoList;
import com.braviro.bobo.protocol.mall.PBMallGetAllGoodsRsp;
import com.braviro.bobo.protocol.mall.PBMallGetGoodsOrderReq;
import com.braviro.bobo.protocol.mall.PBMallGoods;
import com.braviro.bobo.protocol.mall.PBMallGoodsList;
import com.braviro.bobo.protocol.mall.PBMallGoodsOrder;
import com.braviro.bobo.protocol.mall.PBMallGoodsOrderList;
import com.braviro.bobo.protocol.mall.PBMallGoodsOrderStatus;
import com.braviro.bobo.protocol.mall.PBMallUserPlaceGoodsOrderReq;
import com.braviro.bobo.protocol.group.PBGetUserGroupReq;
import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberStatus;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.order.PBChargeCoinBeginReq;
import com.braviro.bobo.protocol.order.PBChargeCoinBeginRsp;
import com.braviro.bobo.protocol.order.PBChargeCoinConfirmReq;
import com.braviro.bobo.protocol.order.PBChargeCoinConfirmRsp;
import com.braviro.bobo.protocol.order.PBCoinType;
import com.braviro.bobo.protocol.order.PBGetChargeCoinHistoryOrderType;
import com.braviro.bobo.protocol.order.PBGetChargeCoinHistoryReq;
import com.braviro.bobo.protocol.order.PBGetUserGiftHistoryReq;
import com.braviro.bobo.protocol.order.PBGiftTransHistoryStyle;
import com.braviro.bobo.protocol.order.PBGiftTransaction;
import com.braviro.bobo.protocol.order.PBGiftTransactionType;
import com.braviro.bobo.protocol.order.PBGiftTransactionList;
import com.braviro.bobo.protocol.order.PBOrder;
import com.braviro.bobo.protocol.order.PBOrderList;
import com.braviro.bobo.protocol.order.PBOrderStatusType;
import com.braviro.bobo.protocol.order.PBOrderType;
import com.braviro.bobo.protocol.post.PBGetCheckPostHistoryReq;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.post.PBPostList;
import com.braviro.bobo.protocol.post.PBPostView;
import com.braviro.bobo.protocol.quiz.PBPwGetUserFansListReq;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import com.squareup.wire.Message;

/**
 * The replacement server's handlers of the user part (register, login, SMS codes, profile, coins, gifts, mall, fans,
 * post check history),
 * registered on the server with {@code server.on(type, handler)}; their data is in {@link UserStore} and
 * {@link StubStore#users}. SMS codes are made here and printed to the server's log (no SMS is sent). No payment
 * provider is reached from here, so a coin order is never paid: CHARGE_COINS_CONFIRM answers the balance unchanged.
 */
final class UserHandlers {
    private static final long DAY = 24L * 3600 * 1000;

    private final StubServer server;
    private final StubStore store;
    private final UserStore users;

    UserHandlers(StubServer server, StubStore store) {
        this.server = server;
        this.store = store;
        this.users = UserStore.of(store);
        seedGoods();
        server.on(PBWinMessageType.REGISTER_USER, (r, p) -> register(r, StubServer.parse(p, PBWinUser.class)));
        server.on(PBWinMessageType.LOGIN_USER, (r, p) -> login(r, StubServer.parse(p, PBWinUser.class)));
        server.on(PBWinMessageType.CHECK_USER_NAME, (r, p) -> checkName(StubServer.parse(p, PBCheckUserNameReq.class)));
        server.on(PBWinMessageType.SMS_SEND_CODE, (r, p) -> sendCode(StubServer.parse(p, PBSmsSendCodeReq.class)));
        server.on(PBWinMessageType.FORGOT_PASSWORD, (r, p) -> forgotPassword(StubServer.parse(p, PBForgetPasswordReq.class)));
        server.on(PBWinMessageType.MODIFY_PASSWORD, (r, p) -> modifyPassword(StubServer.parse(p, PBModifyPasswordReq.class)));
        server.on(PBWinMessageType.SYNC_USER, (r, p) -> sync(StubServer.parse(p, PBSyncUserReq.class)));
        server.on(PBWinMessageType.LOGOUT_USER, (r, p) -> logout(r, StubServer.parse(p, PBLogoutUserReq.class)));
        server.on(PBWinMessageType.GET_USER_BY_UNION_ID, (r, p) -> byUnionId(r, StubServer.parse(p, PBGetUserByUnionIdReq.class)));
        server.on(PBWinMessageType.UPDATE_USER, (r, p) -> update(StubServer.parse(p, PBWinUser.class)));
        server.on(PBWinMessageType.BIND_IDCARD, (r, p) -> update(StubServer.parse(p, PBWinUser.class)));
        server.on(PBWinMessageType.BIND_IDCARD_BANK, (r, p) -> bindBank(StubServer.parse(p, PBBindIdcardAndBankReq.class)));
        server.on(PBWinMessageType.BIND_MOBILE, (r, p) -> bindMobile(StubServer.parse(p, PBBindMobileReq.class)));
        server.on(PBWinMessageType.MODIFY_AVATAR, (r, p) -> avatar(StubServer.parse(p, PBWinUser.class)));
        server.on(PBWinMessageType.GET_USER_BY_ID, (r, p) -> open(store.user(StubServer.parse(p, PBIdObject.class).id)));
        server.on(PBWinMessageType.UP_USER, (r, p) -> up(StubServer.parse(p, PBUpUserReq.class)));
        server.on(PBWinMessageType.GET_USER_GIFT, (r, p) ->
                new PBGiftInfoList.Builder().gifts(store.user(StubServer.parse(p, PBIdObject.class).id).currentGifts).build());
        server.on(PBWinMessageType.GET_USER_GIFT_HISTORY, (r, p) -> giftHistory(StubServer.parse(p, PBGetUserGiftHistoryReq.class)));
        server.on(PBWinMessageType.CHARGE_COINS_BEGIN, (r, p) -> chargeBegin(StubServer.parse(p, PBChargeCoinBeginReq.class)));
        server.on(PBWinMessageType.CHARGE_COINS_CONFIRM, (r, p) -> chargeConfirm(StubServer.parse(p, PBChargeCoinConfirmReq.class)));
        server.feed("/pay/unpaid", query -> unpaidPage(query.get("order")));
        server.on(PBWinMessageType.GET_CHARGE_COINS_HISTORY, (r, p) -> coinHistory(StubServer.parse(p, PBGetChargeCoinHistoryReq.class)));
        server.on(PBWinMessageType.MALL_GET_ALL_GOODS, (r, p) -> new PBMallGetAllGoodsRsp.Builder()
                .goodsList(new PBMallGoodsList.Builder().goodsList(new ArrayList<>(users.goods.values())).build())
                .redemptStartDate(System.currentTimeMillis() - DAY).redemptEndDate(System.currentTimeMillis() + 30 * DAY).build());
        server.on(PBWinMessageType.MALL_USER_PLACE_GOODS_ORDER, (r, p) -> placeOrder(StubServer.parse(p, PBMallUserPlaceGoodsOrderReq.class)));
        server.on(PBWinMessageType.MALL_GET_GOODS_ORDER, (r, p) -> goodsOrders(StubServer.parse(p, PBMallGetGoodsOrderReq.class)));
        server.on(PBWinMessageType.UPDATE_USER_ADDRESS, (r, p) -> address(StubServer.parse(p, PBUpdateUserAddressReq.class)));
        server.on(PBWinMessageType.USER_POST_FEEDBACK, (r, p) -> feedback(StubServer.parse(p, PBFeedback.class)));
        server.on(PBWinMessageType.PW_GET_USER_FANS_LIST, (r, p) -> fans(StubServer.parse(p, PBPwGetUserFansListReq.class)));
        server.on(PBWinMessageType.GET_USER_GROUP, (r, p) -> userGroups(StubServer.parse(p, PBGetUserGroupReq.class)));
        server.on(PBWinMessageType.POST_CHECK_HISTORY, (r, p) -> checkHistory(StubServer.parse(p, PBGetCheckPostHistoryReq.class)));
    }

    /** The groups the user owns and the ones the user joined (approved members only), in creation order, paged alike. */
    private PBGetUserGroupRsp userGroups(PBGetUserGroupReq req) throws StubServer.Failure {
        String userId = store.user(req.userId).userId;
        GroupStore groups = GroupStore.of(store);
        List<PBGroup> own = new ArrayList<>();
        List<PBGroup> joined = new ArrayList<>();
        for (PBGroup group : new ArrayList<>(groups.groups.values())) {
            PBGroupMember member = groups.membersOf(group.groupId).get(userId);
            if (member != null && member.status != null && member.status == PBGroupMemberStatus.NORMAL.getValue()) {
                (Boolean.TRUE.equals(member.isOwner) ? own : joined).add(group);
            }
        }
        return new PBGetUserGroupRsp.Builder().ownGroups(StubStore.page(own, req.offset, req.limit))
                .joinGroups(StubStore.page(joined, req.offset, req.limit)).build();
    }

    /** The posts whose paid part the user checked, last checked first, each once; deleted posts left out. */
    private PBPostList checkHistory(PBGetCheckPostHistoryReq req) throws StubServer.Failure {
        String userId = store.user(req.userId).userId;
        Map<String, PBPost> posts = new LinkedHashMap<>();
        List<PBPostView> views = new ArrayList<>(users.postChecks);
        java.util.Collections.reverse(views);
        for (PBPostView view : views) {
            PBPost post = GroupStore.of(store).posts.get(String.valueOf(view.postId));
            if (userId.equals(view.userId) && post != null && !Boolean.TRUE.equals(post.isDelete)) {
                posts.putIfAbsent(post.postId, new PBPost.Builder(post).alreadyView(true).build());
            }
        }
        List<PBPost> list = new ArrayList<>(posts.values());
        return new PBPostList.Builder().posts(StubStore.page(list, req.offset, req.limit))
                .pageInfo(new PBPageInfo.Builder().total((long) list.size()).build()).build();
    }

    private static StubServer.Failure fail(TVError error, String info) {
        return new StubServer.Failure(error, info);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long value(Long n) {
        return n == null ? 0 : n;
    }

    private PBWinUser save(PBWinUser user) {
        store.users.put(Long.parseLong(user.userId), user);
        return user;
    }

    /** What others may see of a user: no password, session or avatar bytes; no medal is medal 0 (the screens read both). */
    private static PBWinUser open(PBWinUser user) {
        return new PBWinUser.Builder(user).password(null).loginSessionId(null).avatarData(null).verifyCode(null)
                .prideMedal(user.prideMedal == null ? 0 : user.prideMedal).upMedal(user.upMedal == null ? 0 : user.upMedal).build();
    }

    /** Starts a new session of the user on the request's device: the user's own view, with its session id. */
    private PBWinUser signIn(PBMessageRequest request, PBWinUser user) {
        users.sessions.values().removeIf(user.userId::equals);
        String session = UserStore.token();
        users.sessions.put(session, user.userId);
        if (request.deviceId != null) {
            store.sessions.put(request.deviceId, Long.parseLong(user.userId));
        }
        PBWinUser signed = save(new PBWinUser.Builder(user).loginSessionId(session).lastLoginDate(System.currentTimeMillis()).build());
        return new PBWinUser.Builder(open(signed)).loginSessionId(session).build();
    }

    private Message register(PBMessageRequest request, PBWinUser req) throws StubServer.Failure {
        if (blank(req.userName) || blank(req.password)) {
            throw fail(TVError.USER_REGISTER_INFO_EMPTY, "请输入用户名和密码");
        }
        if (store.userNames.containsKey(req.userName)) {
            throw fail(TVError.USER_CREATE_FAILURE, "用户名已存在");
        }
        if (req.mobile != null && !users.takeSmsCode(req.mobile, req.verifyCode)) {
            throw fail(TVError.VALIDATE_PARAMETER_ERROR, "验证码错误");
        }
        String id = String.valueOf(store.nextId());
        long now = System.currentTimeMillis();
        PBWinUser user = save(new PBWinUser.Builder().userId(id).userName(req.userName).mobile(req.mobile)
                .phoneAreaId(req.phoneAreaId).platform(req.platform).regDate(now).winCoins(0L).pride(0L).upReceived(0L)
                .currentGiftTotalAmount(0L).viewPostCount(0L).isBindId(false).isBindBank(false).build());
        store.userNames.put(req.userName, Long.parseLong(id));
        users.passwords.put(id, req.password);
        if (!blank(req.unionId)) {
            users.unionIds.put(req.unionId, id);
        }
        return signIn(request, user);
    }

    private PBWinUser login(PBMessageRequest request, PBWinUser req) throws StubServer.Failure {
        if (blank(req.userName) || blank(req.password)) {
            throw fail(TVError.USER_LOGIN_INFO_EMPTY, "请输入用户名和密码");
        }
        Long id = store.userNames.get(req.userName);
        if (id == null) {
            throw fail(TVError.WIN_TV_USER_NOT_FOUND, "用户不存在");
        }
        if (!req.password.equals(users.passwords.get(String.valueOf(id)))) {
            throw fail(TVError.WIN_TV_USER_INCORRECT_PASSWORD, "密码错误");
        }
        if (!blank(req.unionId)) {
            users.unionIds.put(req.unionId, String.valueOf(id));
        }
        return signIn(request, store.users.get(id));
    }

    /** SUCCESS when the name is free. */
    private Message checkName(PBCheckUserNameReq req) throws StubServer.Failure {
        if (req.userName != null && store.userNames.containsKey(req.userName)) {
            throw fail(TVError.USER_CREATE_FAILURE, "用户名已存在");
        }
        return null;
    }

    private PBSmsSendCodeRsp sendCode(PBSmsSendCodeReq req) throws StubServer.Failure {
        if (blank(req.mobile)) {
            throw fail(TVError.USER_MOBILE_EMPTY, "请输入手机号码");
        }
        if (Objects.equals(req.type, PBSmsSendCodeType.FOR_FORGOT_PASSWORD.getValue())) {
            Long id = store.userNames.get(String.valueOf(req.userName));
            if (id == null) {
                throw fail(TVError.USER_NOT_FOUND, "用户不存在");
            }
            if (!req.mobile.equals(store.users.get(id).mobile)) {
                throw fail(TVError.WIN_USER_NOT_BIND, "该手机号尚未绑定用户");
            }
        }
        users.newSmsCode(req.mobile);
        return new PBSmsSendCodeRsp.Builder().build();
    }

    private Message forgotPassword(PBForgetPasswordReq req) throws StubServer.Failure {
        Long id = store.userNames.get(String.valueOf(req.userName));
        if (id == null) {
            throw fail(TVError.USER_NOT_FOUND, "用户不存在");
        }
        if (req.mobile == null || !req.mobile.equals(store.users.get(id).mobile)) {
            throw fail(TVError.WIN_USER_NOT_BIND, "该手机号尚未绑定用户");
        }
        if (!users.takeSmsCode(req.mobile, req.code)) {
            throw fail(TVError.VALIDATE_PARAMETER_ERROR, "验证码错误");
        }
        if (blank(req.password)) {
            throw fail(TVError.USER_NEW_PASSWORD_EMPTY, "请输入密码");
        }
        users.passwords.put(String.valueOf(id), req.password);
        return null;
    }

    private PBWinUser modifyPassword(PBModifyPasswordReq req) throws StubServer.Failure {
        PBWinUser user = store.user(req.userId);
        if (blank(req.newPassword)) {
            throw fail(TVError.USER_NEW_PASSWORD_EMPTY, "请输入新密码");
        }
        if (!Objects.equals(req.oldPassword, users.passwords.get(user.userId))) {
            throw fail(TVError.WIN_TV_USER_INCORRECT_PASSWORD, "原密码错误");
        }
        users.passwords.put(user.userId, req.newPassword);
        return own(user);
    }

    /** The user's own view, with the session id it holds now. */
    private PBWinUser own(PBWinUser user) {
        return new PBWinUser.Builder(open(user)).loginSessionId(user.loginSessionId).build();
    }

    private PBWinUser sync(PBSyncUserReq req) throws StubServer.Failure {
        PBWinUser user = store.user(req.userId);
        if (req.loginSessionId == null || !user.userId.equals(users.sessions.get(req.loginSessionId))) {
            throw fail(TVError.USER_LOGIN_AT_OTHER_DEVICE, "您的账号已在其他设备登录");
        }
        return own(user);
    }

    private Message logout(PBMessageRequest request, PBLogoutUserReq req) {
        if (req.loginSessionId != null && Objects.equals(users.sessions.get(req.loginSessionId), req.userId)) {
            users.sessions.remove(req.loginSessionId);
        }
        if (request.deviceId != null && req.userId != null) {
            store.sessions.remove(request.deviceId, Long.valueOf(req.userId));
        }
        return null;
    }

    /** No payload when no account is bound to the union id. */
    private PBWinUser byUnionId(PBMessageRequest request, PBGetUserByUnionIdReq req) throws StubServer.Failure {
        String id = req.unionId == null ? null : users.unionIds.get(req.unionId);
        return id == null ? null : signIn(request, store.user(id));
    }

    /** Profile edits: description, true name and id number (bound when both are given). */
    private PBWinUser update(PBWinUser req) throws StubServer.Failure {
        PBWinUser.Builder user = new PBWinUser.Builder(store.user(req.userId));
        if (req.desc != null) {
            user.desc(req.desc);
        }
        if (!blank(req.trueName) && !blank(req.idNumber)) {
            user.trueName(req.trueName).idNumber(req.idNumber).isBindId(true);
        }
        return own(save(user.build()));
    }

    private PBWinUser bindBank(PBBindIdcardAndBankReq req) throws StubServer.Failure {
        PBWinUser user = store.user(req.userId);
        if (blank(req.trueName) || blank(req.idNumber)) {
            throw fail(blank(req.trueName) ? TVError.USER_TRUENAME_EMPTY : TVError.USER_IDCARD_EMPTY, "请填写姓名和身份证号");
        }
        if (blank(req.bankAccount)) {
            throw fail(TVError.USER_BANK_ACCOUNT_EMPTY, "请填写银行卡号");
        }
        return own(save(new PBWinUser.Builder(user).trueName(req.trueName).idNumber(req.idNumber).isBindId(true)
                .bankId(req.bankId).bankAccount(req.bankAccount).bankName(req.bankName).bankAddress(req.bankAddress)
                .isBindBank(true).build()));
    }

    private PBWinUser bindMobile(PBBindMobileReq req) throws StubServer.Failure {
        PBWinUser user = store.user(req.userId);
        if (blank(req.mobile)) {
            throw fail(TVError.USER_MOBILE_EMPTY, "请输入手机号码");
        }
        if (!users.takeSmsCode(req.mobile, req.code)) {
            throw fail(TVError.VALIDATE_PARAMETER_ERROR, "验证码错误");
        }
        return own(save(new PBWinUser.Builder(user).mobile(req.mobile).phoneAreaId(req.phoneAreaId).build()));
    }

    private PBWinUser avatar(PBWinUser req) throws StubServer.Failure {
        PBWinUser user = store.user(req.userId);
        if (req.avatarData == null || req.avatarData.size() == 0) {
            throw fail(TVError.USER_AVATAR_EMPTY, "头像为空");
        }
        String name = user.userId + "-" + req.avatarData.md5().hex() + ".jpg";
        MessageStore.of(store).uploads.put(name, req.avatarData.toByteArray()); // served at /qiniu/file/<name>
        return own(save(new PBWinUser.Builder(user).avatar(server.url() + "qiniu/file/" + name).build()));
    }

    private PBWinUser up(PBUpUserReq req) throws StubServer.Failure {
        store.user(req.requestUserId);
        PBWinUser target = store.user(req.targetUserId);
        if (!users.ups.add(req.requestUserId + ">" + req.targetUserId)) {
            throw fail(TVError.USER_ALREADY_UP_BY_USER, "您已经赞过了");
        }
        return open(save(new PBWinUser.Builder(target).upReceived(value(target.upReceived) + 1).build()));
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        List<T> kept = new ArrayList<>();
        for (T t : list) {
            if (keep.test(t)) {
                kept.add(t);
            }
        }
        return kept;
    }

    /** The screens' month menus send their position: dateType 0 (近三个月) keeps the last 90 days, 1 (全部记录) all. */
    private static boolean inMonths(Long date, Integer dateType) {
        return dateType != null && dateType > 0 || value(date) >= System.currentTimeMillis() - 90 * DAY;
    }

    /** The history style (PBGiftTransHistoryStyle, the menu's 收到 / 送出) of a gift transaction type: gifts that leave the user (redeemed, deducted, given) are 送出. */
    private static int giftStyle(Integer transType) {
        return transType != null && (transType == PBGiftTransactionType.REDEMPTE.getValue() || transType == PBGiftTransactionType.DEDUCT_OFFICIAL_GIFT.getValue()
                || transType == PBGiftTransactionType.DEDUCT_USER_GIFT.getValue())
                ? PBGiftTransHistoryStyle.GIFT_CONSUMPTION_HISTORY.getValue() : PBGiftTransHistoryStyle.GIFT_INCOME_HISTORY.getValue();
    }

    /** The user's gift records, newest first, by the screen's menus (months, 收到 / 送出) and the gift it was opened for. */
    private PBGiftTransactionList giftHistory(PBGetUserGiftHistoryReq req) {
        List<PBGiftTransaction> list = filter(users.giftTransactions, t -> Objects.equals(t.userId, req.userId)
                && inMonths(t.date, req.dateType)
                && (req.filterGiftType == null || req.filterGiftType == 0 || req.filterGiftType.equals(t.giftType))
                && (req.filterTransType == null || req.filterTransType == 0 || req.filterTransType == giftStyle(t.transType)));
        Collections.reverse(list);
        return new PBGiftTransactionList.Builder().transactions(StubStore.page(list, req.offset, req.limit))
                .pageInfo(new PBPageInfo.Builder().total((long) list.size()).build()).build();
    }

    private PBChargeCoinBeginRsp chargeBegin(PBChargeCoinBeginReq req) throws StubServer.Failure, java.security.GeneralSecurityException {
        PBWinUser user = store.user(req.user == null ? null : req.user.userId);
        if (req.product == null || value(req.product.winRMB) <= 0) {
            throw fail(TVError.WIN_COIN_PRODUCT_NO_FOUND, "商品不存在");
        }
        if (blank(req.paymentOrderId)) {
            throw fail(TVError.ORDER_ID_EMPTY, "订单号为空");
        }
        String orderId = String.valueOf(store.nextId());
        PBOrder order = new PBOrder.Builder().orderId(orderId).orderType(PBOrderType.CHARGE_WIN_COIN.getValue())
                .orderUserId(user.userId).coinType(PBCoinType.WIN_COIN.getValue()).coinAmount(req.product.winCoins)
                .rmbAmount(req.product.winRMB).coinBalance(user.winCoins).winCoinProduct(req.product)
                .productId(req.product.productId).paymentOrderId(req.paymentOrderId).paymentChannel(req.paymentChannel)
                .status(PBOrderStatusType.WAIT_PAYMENT_CONFIRM.getValue()).createDate(System.currentTimeMillis())
                .tranStyle("充值").tranStatus("待支付").build();
        users.orders.put(orderId, order);
        // the payment secret is the order's signing key (PKCS#8, Base64), as the app's Alipay payer signs with it
        java.security.KeyPairGenerator keys = java.security.KeyPairGenerator.getInstance("RSA");
        keys.initialize(1024);
        String secret = java.util.Base64.getEncoder().encodeToString(keys.generateKeyPair().getPrivate().getEncoded());
        return new PBChargeCoinBeginRsp.Builder().order(order).paymentSecret(secret)
                .paymentUrl(server.url() + "pay/unpaid?order=" + orderId)
                .paymentNotifyUrl(server.url() + "pay/notify?order=" + orderId).build();
    }

    /** The payment page of a coin order (99bill's page): it says the order is unpaid and takes no payment. */
    private String unpaidPage(String orderId) {
        PBOrder order = orderId == null ? null : users.orders.get(orderId);
        if (order == null) {
            return "订单不存在";
        }
        return String.format("订单%s：%s元，%dwin币\n未支付（此处不收款，订单保持未支付）", order.orderId,
                new java.math.BigDecimal(value(order.rmbAmount)).movePointLeft(2).stripTrailingZeros().toPlainString(), value(order.coinAmount));
    }

    /** No provider has said the order is paid: the order stays unpaid and the balance unchanged. */
    private PBChargeCoinConfirmRsp chargeConfirm(PBChargeCoinConfirmReq req) throws StubServer.Failure {
        PBWinUser user = store.user(req.userId);
        PBOrder order = req.orderId == null ? null : users.orders.get(req.orderId);
        if (order == null || !user.userId.equals(order.orderUserId)
                || !Objects.equals(order.status, PBOrderStatusType.WAIT_PAYMENT_CONFIRM.getValue())) {
            throw fail(TVError.CHARGE_ORDER_NOT_EXIST_OR_ALREADY_SUC, "充值单不存在或已经成功");
        }
        return new PBChargeCoinConfirmRsp.Builder().user(own(user)).build();
    }

    private PBOrderList coinHistory(PBGetChargeCoinHistoryReq req) {
        int type = req.filterOrderType == null ? 0 : req.filterOrderType;
        List<PBOrder> list = filter(new ArrayList<>(users.orders.values()), o -> Objects.equals(o.orderUserId, req.userId)
                && inMonths(o.createDate, req.dateType)
                && (type == PBGetChargeCoinHistoryOrderType.ALL_HISTORY.getValue()
                    || (type == PBGetChargeCoinHistoryOrderType.INCOME_HISTORY.getValue()) == (value(o.coinAmount) >= 0)));
        list.sort((a, b) -> Long.compare(value(b.createDate), value(a.createDate)));
        return new PBOrderList.Builder().orders(StubStore.page(list, req.offset, req.limit))
                .pageInfo(new PBPageInfo.Builder().total((long) list.size()).build()).build();
    }

    private void seedGoods() {
        String[][] seed = {{"1", "充电宝", "300", "20"}, {"2", "球队围巾", "500", "30"}, {"3", "签名足球", "2000", "100"}};
        for (String[] s : seed) {
            long id = Long.parseLong(s[0]);
            users.goods.put(id, new PBMallGoods.Builder().goodsId(id).name(s[1]).redemptPrice(Integer.valueOf(s[2]))
                    .poundage(Integer.valueOf(s[3])).leftAmount(10).soldAmount(0).status(0).sequence((int) id)
                    .image("image/goods" + id + ".png").createDate(System.currentTimeMillis()).build());
        }
    }

    private synchronized PBMallGoods placeOrder(PBMallUserPlaceGoodsOrderReq req) throws StubServer.Failure {
        PBWinUser user = store.user(req.user == null ? null : req.user.userId);
        PBMallGoods goods = req.goods == null ? null : users.goods.get(req.goods.goodsId);
        if (goods == null || goods.leftAmount == null || goods.leftAmount <= 0) {
            throw fail(TVError.VALIDATE_PARAMETER_ERROR, "商品已兑换完");
        }
        if (user.shipAddress == null) {
            throw fail(TVError.VALIDATE_PARAMETER_ERROR, "请填写收货地址");
        }
        long price = goods.redemptPrice + (goods.poundage == null ? 0 : goods.poundage);
        if (value(user.winCoins) < price) {
            throw fail(TVError.WINCOIN_BALANCE_NOT_ENOUGH, "win币不足");
        }
        long now = System.currentTimeMillis();
        save(new PBWinUser.Builder(user).winCoins(value(user.winCoins) - price).build());
        goods = new PBMallGoods.Builder(goods).leftAmount(goods.leftAmount - 1)
                .soldAmount((goods.soldAmount == null ? 0 : goods.soldAmount) + 1).modifyDate(now).build();
        users.goods.put(goods.goodsId, goods);
        users.goodsOrders.add(new PBMallGoodsOrder.Builder().orderId(store.nextId()).goodsId(goods.goodsId).goods(goods)
                .userId(user.userId).createDate(now).status(PBMallGoodsOrderStatus.GOODS_ORDER_STATUS_TBD.getValue()).build());
        String orderId = String.valueOf(store.nextId());
        users.orders.put(orderId, new PBOrder.Builder().orderId(orderId).orderType(PBOrderType.MALL_PLACE_GOODS_CONSUME.getValue())
                .orderUserId(user.userId).coinType(PBCoinType.WIN_COIN.getValue()).coinAmount(-price)
                .coinBalance(value(user.winCoins) - price).status(PBOrderStatusType.CONFIRM_SUCCESS.getValue())
                .createDate(now).tranStyle("商城兑换").tranStatus("成功").build());
        return goods;
    }

    private PBMallGoodsOrderList goodsOrders(PBMallGetGoodsOrderReq req) {
        List<PBMallGoodsOrder> list = filter(users.goodsOrders, o -> Objects.equals(o.userId, req.userId));
        java.util.Collections.reverse(list);
        return new PBMallGoodsOrderList.Builder().orderList(StubStore.page(list, req.offset, req.limit)).build();
    }

    private PBWinUser address(PBUpdateUserAddressReq req) throws StubServer.Failure {
        PBWinUser user = store.user(req.userId);
        PBUserShipAddress address = req.shipAddress;
        if (address == null || blank(address.shippingPerson) || blank(address.shippingMobile) || blank(address.shippingAddress)) {
            throw fail(TVError.VALIDATE_PARAMETER_ERROR, "请填写完整的收货地址");
        }
        long addressId = user.shipAddress != null && user.shipAddress.addressId != null ? user.shipAddress.addressId : store.nextId();
        return own(save(new PBWinUser.Builder(user).shipAddress(new PBUserShipAddress.Builder(address).addressId(addressId).build()).build()));
    }

    private Message feedback(PBFeedback req) throws StubServer.Failure {
        if (blank(req.content)) {
            throw fail(TVError.USER_FEEDBACK_CONTENT_EMPTY, "请填写详细描述您的问题和建议");
        }
        if (blank(req.contact)) {
            throw fail(TVError.USER_FEEDBACK_CONTACT_EMPTY, "请填写邮箱或者QQ号码");
        }
        users.feedbacks.add(new PBFeedback.Builder(req).feedbackId(store.nextId()).createDate(System.currentTimeMillis()).build());
        return null;
    }

    /** The users who follow the user (PW_FOLLOW_USER, kept in {@link MessageStore#follows}), each marked when followed back. */
    private PBWinUserList fans(PBPwGetUserFansListReq req) throws StubServer.Failure {
        String userId = store.user(req.userId).userId;
        Map<String, Map<String, Boolean>> follows = MessageStore.of(store).follows;
        List<PBWinUser> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Boolean>> e : new ArrayList<>(follows.entrySet())) {
            if (e.getValue().containsKey(userId)) {
                boolean back = follows.getOrDefault(userId, Map.of()).containsKey(e.getKey());
                list.add(new PBWinUser.Builder(open(store.user(e.getKey()))).isPwFollowed(back).build());
            }
        }
        return new PBWinUserList.Builder().users(StubStore.page(list, req.offset, req.limit))
                .pageInfo(new PBPageInfo.Builder().total((long) list.size()).build()).build();
    }
}
