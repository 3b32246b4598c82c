package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.gift.PBGiftInfo;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.mall.PBMallGoods;
import com.braviro.bobo.protocol.mall.PBMallGoodsOrder;
import com.braviro.bobo.protocol.order.PBCoinType;
import com.braviro.bobo.protocol.order.PBGiftSourceType;
import com.braviro.bobo.protocol.order.PBGiftTransaction;
import com.braviro.bobo.protocol.order.PBGiftTransactionType;
import com.braviro.bobo.protocol.order.PBOrder;
import com.braviro.bobo.protocol.post.PBPostView;
import com.braviro.bobo.protocol.user.PBFeedback;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The replacement server's data of the user part (a stand-in for the app's backend store, for running here): passwords,
 * login sessions, SMS codes, third-party bindings, likes, coin orders, gifts, mall goods and orders, feedback (avatars are kept with the uploads, MessageStore#uploads).
 * The users themselves are in {@link StubStore#users}.
 */
public class UserStore {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<StubStore, UserStore> STORES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The user part's data of a server's store. */
    public static UserStore of(StubStore store) {
        return STORES.computeIfAbsent(store, s -> new UserStore(s.users));
    }

    /** the server's users ({@link StubStore#users}): a gift's receiver holds it */
    private final Map<Long, PBWinUser> users;

    private UserStore(Map<Long, PBWinUser> users) {
        this.users = users;
    }

    /** password by user id */
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** user id by login session id */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** the last SMS code sent, by mobile number; read it here or from the server's log ("SMS code for ...") */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** user id by third-party union id */
    public final Map<String, String> unionIds = new ConcurrentHashMap<>();
    /** "liker>liked" pairs */
    public final Set<String> ups = ConcurrentHashMap.newKeySet();
    /** coin orders by order id */
    public final Map<String, PBOrder> orders = new ConcurrentHashMap<>();
    /** gift transactions, newest last */
    public final List<PBGiftTransaction> giftTransactions = new CopyOnWriteArrayList<>();
    /** mall goods by goods id */
    public final Map<Long, PBMallGoods> goods = new ConcurrentHashMap<>();
    /** mall orders, newest last */
    public final List<PBMallGoodsOrder> goodsOrders = new CopyOnWriteArrayList<>();
    public final List<PBFeedback> feedbacks = new CopyOnWriteArrayList<>();
    /** the posts whose paid part a user has checked (POST_ACTION_CHECK), oldest first: the post check history */
    public final List<PBPostView> postChecks = new CopyOnWriteArrayList<>();

    /** A new random token of 32 hex digits (session ids, payment secrets). */
    public static String token() {
        return String.format("%016x%016x", RANDOM.nextLong(), RANDOM.nextLong());
    }

    /** Makes, keeps and logs a new 6-digit SMS code for the mobile number (no SMS is sent from here). */
    public String newSmsCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return code;
    }

    /**
     * Records a gift the server took the coins for (a chat's gift, a post's reward, a paid post's view) in the gift
     * history: the giver's row (DEDUCT_USER_GIFT, the history's 送出) and each receiver's (RECEIVED, or
     * POST_VIEWED_INCOME for a paid post: 收到), each with the other side and, as the number the screen shows, the
     * gifts moved (giftBalance); the receiver holds the gifts (its currentGifts of the type, and currentGiftTotalAmount).
     * A gift type the server does not sell records nothing.
     */
    public void recordGift(PBWinUser from, List<PBWinUser> to, Integer giftType, long units, PBGiftSourceType source, String groupId, String postId) {
        PBGiftType gift = GroupHandlers.GIFT_TYPES.stream().filter(g -> g.type.equals(giftType)).findFirst().orElse(null);
        if (gift == null || to == null) {
            return;
        }
        boolean view = source == PBGiftSourceType.GROUP_POST_VIEW;
        for (PBWinUser receiver : to) {
            if (receiver == null || receiver.userId == null) {
                continue;
            }
            PBGiftTransaction.Builder row = new PBGiftTransaction.Builder().giftType(gift.type).gift(gift).giftUnit(units)
                    .giftBalance(units).cointType(PBCoinType.WIN_COIN.getValue()).coinAmount(gift.winCoins * units)
                    .date(System.currentTimeMillis()).groupId(groupId).postId(postId).sourceType(source.getValue())
                    .tranStatus("成功");
            giftTransactions.add(row.transId(token()).transType(PBGiftTransactionType.DEDUCT_USER_GIFT.getValue())
                    .userId(from.userId).user(GroupHandlers.brief(from)).sourceUserId(receiver.userId).sourceUser(GroupHandlers.brief(receiver))
                    .tranStyle(view ? "查看付费帖" : postId != null ? "打赏帖子" : "送出礼物").build());
            giftTransactions.add(row.transId(token()).transType((view ? PBGiftTransactionType.POST_VIEWED_INCOME : PBGiftTransactionType.RECEIVED).getValue())
                    .userId(receiver.userId).user(GroupHandlers.brief(receiver)).sourceUserId(from.userId).sourceUser(GroupHandlers.brief(from))
                    .tranStyle(view ? "付费帖收入" : postId != null ? "帖子获打赏" : "收到礼物").build());
            users.computeIfPresent(Long.valueOf(receiver.userId), (id, user) -> {
                List<PBGiftInfo> held = new ArrayList<>();
                long unit = units;
                for (PBGiftInfo info : user.currentGifts) {
                    if (gift.type.equals(info.type)) unit += info.unit == null ? 0 : info.unit; else held.add(info);
                }
                held.add(new PBGiftInfo.Builder().type(gift.type).unit(unit).build());
                return new PBWinUser.Builder(user).currentGifts(held)
                        .currentGiftTotalAmount((user.currentGiftTotalAmount == null ? 0 : user.currentGiftTotalAmount) + units).build();
            });
        }
    }

    /** True when the code is the last one sent to the mobile number; a matching code is used up. */
    public boolean takeSmsCode(String mobile, String code) {
        return mobile != null && code != null && smsCodes.remove(mobile, code);
    }
}
