/*
 * Kinds of coin ledger entries an order can record, from top-ups and consumption to quiz, group,
 * reward, mall, red-pack, donation and promotion flows, each mapped to a fixed wire number through
 * getValue. Most flows come as a consume constant paired with an income or return constant one
 * number higher, such as 40 and 41 or 150 and 151. The numbers are not contiguous: 11, 16 to 19,
 * 24 and others have no constant.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * 订单类型
 */
public enum PBOrderType implements ProtoEnum {
    /**
     * 充值金币
     */
    CHARGE_WIN_COIN(1),

    /**
     * 消耗金币
     */
    CONSUME_WIN_COIN(2),

    /**
     * 竞猜红包收入
     */
    QUIZ_RED_PACK(3),

    /**
     * 竞猜金币返回
     */
    QUIZ_RETURN(4),

    /**
     * 竞猜消耗金币
     */
    QUIZ_CONSUME(5),

    /**
     * 加入圈子消耗金币
     */
    JOIN_GROUP_CONSUME(6),

    /**
     * 加入圈子返回金币
     */
    JOIN_GROUP_WIN_COIN(7),

    /**
     * 查看消耗金币
     */
    PW_VIEW_MASTER_CONSUME(8),

    /**
     * 圈主竞猜收益
     */
    QUIZ_GROUP_OWNER_INCOME(9),

    /**
     * 查看取消退款
     */
    PW_VIEW_CANCEL_RETURN(10),

    /**
     * 系列竞猜收益
     */
    QUIZ_BOSS_INCOME(12),

    /**
     * 系列竞猜支出流水
     */
    QUIZ_BOSS_OUTCOME(13),

    /**
     * 扣款自官方金币
     */
    DEDUCT_OFFICIAL_WIN_COIN(14),

    /**
     * 查看帖子奖励消耗
     */
    POST_VIEW_REWARD_CONSUME(15),

    /**
     * 竞猜消耗金币
     */
    WIN_QUIZ_CONSUME(20),

    /**
     * 系列竞猜资金池收益
     */
    WIN_QUIZ_BOSS_INCOME(23),

    /**
     * Declared before 21 even though its number is 25. Declaration order drives ordinal(),
     * compareTo and values(), so it is not numeric order, and anything that sorts these must sort
     * by getValue.
     */
    WIN_QUIZ_PAY(25),

    /**
     * Keeps the wire number 21 even though it sits after 25 in the list.
     */
    WIN_QUIZ_PROIFTT(21),

    /**
     * 竞猜圈主收益
     */
    WIN_QUIZ_GROUP_OWNER_INCOME(22),

    /**
     * 取消竞猜产生的消耗记录
     */
    WIN_QUIZ_CANCEL_CONSUME(30),

    /**
     * 取消竞猜返回金币的流水记录
     */
    WIN_QUIZ_CANCEL_RETURN(31),

    /**
     * Forms the 33 and 34 consume-and-return pair with the next constant, and 32 is left without a
     * constant.
     */
    WIN_QUIZ_INVALID_CONSUME(33),

    WIN_QUIZ_INVALID_RETURN(34),

    /**
     * Same consume-then-return layout for 35 and 36.
     */
    WIN_QUIZ_HALF_CONSUME(35),

    WIN_QUIZ_HALF_RETURN(36),

    /**
     * 取消已开奖竞猜产生的消耗流水
     */
    WIN_QUIZ_CANCEL_OPENED_CONSUME(37),

    /**
     * 取消已开奖竞猜产生的收益流水
     */
    WIN_QUIZ_CANCEL_OPENED_INCOME(38),

    /**
     * 打赏扣除金币
     */
    REWARD_CONSUME(40),

    /**
     * 打赏增加金币
     */
    REWARD_INCOME(41),

    /**
     * 圈子收费扣除金币
     */
    GROUP_CHARGE_CONSUME(50),

    /**
     * 圈子收费增加金币
     */
    GROUP_CHARGE_INCOME(51),

    /**
     * 扣款
     */
    DEDUCT_WIN_COIN_CONSUME(60),

    /**
     * 加款
     */
    DEDUCT_WIN_COIN_INCOME(61),

    /**
     * 清盘消耗
     */
    PW_CLEAR_QUIZ_CONSUME(70),

    /**
     * 清盘收入
     */
    PW_CLEAR_QUIZ_INCOME(71),

    /**
     * 下单扣款
     */
    MALL_PLACE_GOODS_CONSUME(80),

    /**
     * 下单退款
     */
    MALL_PLACE_GOODS_RETURN(81),

    /**
     * 商品佣金收入
     */
    MALL_GOODS_COMMISSION_INCOME(82),

    /**
     * 商品佣金退回
     */
    MALL_GOODS_COMMISSION_RETURN(83),

    /**
     * 退礼物收益
     */
    GIFT_RETURN_INCOME(90),

    /**
     * 圈红包消费
     */
    RED_PACK_CONSUME(100),
    /**
     * 圈红包收益
     */
    RED_PACK_INCOME(101),

    /**
     * 圈红包返回
     */
    RED_PACK_RETURN(102),

    /**
     * 分享奖励消耗
     */
    REWARD_SHARE_CONSUME(111),

    /**
     * 分享奖励收入
     */
    REWARD_SHARE_INCOME(112),

    /**
     * 充值活动送金币消耗
     */
    CHARGE_REWARD_CONSUME(115),

    /**
     * 充值活动送金币收益
     */
    CHARGE_REWARD_INCOME(116),

    /**
     * 捐赠消耗
     */
    DONATE_CONSUME(121),

    /**
     * 捐赠收益
     */
    DONATE_INCOME(122),

    /**
     * 每日奖励消耗
     */
    PW_DAILY_REWARD_CONSUME(130),

    /**
     * 每日奖励收益
     */
    PW_DAILY_REWARD_INCOME(131),

    /**
     * 推广消耗
     */
    GROUP_PROMOTION_CONSUME(140),

    /**
     * 推广收益
     */
    GROUP_PROMOTION_INCOME(141),
    /**
     * 更新圈子名称消耗
     */
    GROUP_NAME_UPDATE_CONSUME(150),


    /**
     * 更新圈子名称返回
     */
    GROUP_NAME_UPDATE_INCOME(151),

    /**
     * 查看帖子消耗
     */
    GROUP_POST_VIEW_CONSUME(160),

    /**
     * 查看帖子收益
     */
    GROUP_POST_VIEW_INCOME(161),

    /**
     * 推广帖子消耗
     */
    GROUP_POST_PROMOTION_CONSUME(162),

    /**
     * 推广帖子返回
     */
    GROUP_POST_PROMOTION_INCOME(163),

    /**
     * 推广帖子退款消耗
     */
    GROUP_POST_PROMOTION_REFUND_CONSUME(164),

    /**
     * 推广帖子退款收益
     */
    GROUP_POST_PROMOTION_REFUND_INCOME(165);

    private final int value;

    private PBOrderType(int value) {
        this.value = value;
    }

    /**
     * Returns the number given at declaration, not the ordinal, and that number is what gets
     * encoded.
     */
    @Override
    public int getValue() {
        return value;
    }
}
