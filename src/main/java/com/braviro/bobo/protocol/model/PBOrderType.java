/*
 * Defines the order types sent through the protobuf protocol, giving each kind of wallet movement
 * a fixed wire number. Most features use a pair of neighbouring numbers, one for the paying side
 * and one for the receiving or refund side, such as 40 and 41. The numbers have gaps and are not
 * declared in numeric order, since 25 comes before 21 and 22. A constant's ordinal() therefore
 * does not match its wire value.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.ProtoEnum;

/**
 * 订单类型
 */
public enum PBOrderType
        implements ProtoEnum {
  /**
   * 钱包充值
   */
  CHARGE_WIN_COIN(1),

  /**
   * 钱包消费,充值为礼物时使用此订单类型
   */
  CONSUME_WIN_COIN(2),

  /**
   * 发红包
   */
  QUIZ_RED_PACK(3),

  /**
   * 跟单失败退款
   */
  QUIZ_RETURN(4),

  /**
   * 跟单-大神消费
   */
  QUIZ_CONSUME(5),

  /**
   * 跟单-跟单
   */
  JOIN_GROUP_CONSUME(6),

  /**
   * 跟单-大神盈利
   */
  JOIN_GROUP_WIN_COIN(7),

  /**
   * 付费查看大神
   */
  PW_VIEW_MASTER_CONSUME(8),

  /**
   * 跟单-群主收益
   */
  QUIZ_GROUP_OWNER_INCOME(9),

  /**
   * 取消付费查看大神，退款
   */
  PW_VIEW_CANCEL_RETURN(10),

  /**
   * 跟单-大神收益
   */
  QUIZ_BOSS_INCOME(12),

  /**
   * 跟单-大神支出
   */
  QUIZ_BOSS_OUTCOME(13),

  /**
   * 全民竟赛大神支出
   */
  WIN_QUIZ_CONSUME(20),

  /**
   * 全民竟赛大神收益
   */
  WIN_QUIZ_BOSS_INCOME(23),

  /**
   * 全民竟赛手续费
   */
  WIN_QUIZ_PAY(25),
  /**
   * 全民竟赛利润
   */
  WIN_QUIZ_PROIFTT(21),
  /**
   * 全民竟赛群主收益
   */
  WIN_QUIZ_GROUP_OWNER_INCOME(22),

  /**
   * 全民竞猜，取消竞猜支出
   */
  WIN_QUIZ_CANCEL_CONSUME(30),

  /**
   * 全民竞猜，取消竞猜退款
   */
  WIN_QUIZ_CANCEL_RETURN(31),

  /**
   * 全民竟赛-无效订单（U）退款
   */
  WIN_QUIZ_INVALID_CONSUME(33),

  /**
   * 全民竟赛-无效订单（U）收益
   */
  WIN_QUIZ_INVALID_RETURN(34),

  /**
   * 全民竟赛-半赢半输-gw退款
   */
  WIN_QUIZ_HALF_CONSUME(35),

  /**
   * 全民竟赛-半赢半输-gw退款
   */
  WIN_QUIZ_HALF_RETURN(36),

  /**
   * 全民竟赛-已经开赛，取消订单-gw退款
   */
  WIN_QUIZ_CANCEL_OPENED_CONSUME(37),

  /**
   * 全民竟赛-已经开赛，取消订单-Ｕ赚钱
   */
  WIN_QUIZ_CANCEL_OPENED_INCOME(38),

  /**
   * 打赏礼物-支出
   */
  REWARD_CONSUME(40),

  /**
   * 打赏礼物-收益
   */
  REWARD_INCOME(41),

  /**
   * 群充值礼物-支出
   */
  GROUP_CHARGE_CONSUME(50),

  /**
   * 群充值礼物-收益
   */
  GROUP_CHARGE_INCOME(51),

  /**
   * 扣除赢币-支出
   */
  DEDUCT_WIN_COIN_CONSUME(60),

  /**
   * 扣除赢币-收益
   */
  DEDUCT_WIN_COIN_INCOME(61),

  /**
   * 付费查看胜率榜-扣费
   */
  PW_CLEAR_QUIZ_CONSUME(70),

  /**
   * 付费查看胜率榜-入账
   */
  PW_CLEAR_QUIZ_INCOME(71),

  /**
   * 发商品-摆地摊费用
   */
  MALL_PLACE_GOODS_CONSUME(80),

  /**
   * 发商品-摆地摊费用退款
   */
  MALL_PLACE_GOODS_RETURN(81),

  /**
   * 商品佣金收入
   */
  MALL_GOODS_COMMISSION_INCOME(82),

  /**
   * 商品佣金退款
   */
  MALL_GOODS_COMMISSION_RETURN(83),

  /**
   * 礼物退款
   */
  GIFT_RETURN_INCOME(90),

  /**
   * 普通红包-支出
   */
  RED_PACK_CONSUME(100),

  /**
   * 普通红包-收益
   */
  RED_PACK_INCOME(101),

  /**
   * 普通红包-退款
   */
  RED_PACK_RETURN(102),

  /**
   * 分享-支出
   */
  REWARD_SHARE_CONSUME(111),

  /**
   * 分享-收益
   */
  REWARD_SHARE_INCOME(112),

  /**
   * 积分分享-支出
   */
  CHARGE_REWARD_CONSUME(115),

  /**
   * 积分分享-收益
   */
  CHARGE_REWARD_INCOME(116),

  /**
   * 打赏
   */
  DONATE_CONSUME(121),

  /**
   * 收到打赏
   */
  DONATE_INCOME(122),

  /**
   * 发单抽奖-支出
   */
  PW_DAILY_REWARD_CONSUME(130),

  /**
   * 发单抽奖-收益
   */
  PW_DAILY_REWARD_INCOME(131),

  /**
   * 数据包月推广付款
   */
  GROUP_PROMOTION_CONSUME(140),

  /**
   * 数据包月印花税
   */
  GROUP_PROMOTION_INCOME(141),

  //改群名
  GROUP_NAME_UPDATE_CONSUME(150),
  /**
   * Receiving side of the rename charge, paired with 150 in the same way the other consume and
   * income types are paired.
   */
  GROUP_NAME_UPDATE_INCOME(151),

  /**
   * 发帖查看扣费
   */
  GROUP_POST_VIEW_CONSUME(160),

  /**
   * 发帖查看收益
   */
  GROUP_POST_VIEW_INCOME(161),

  /**
   * 帖子推广扣费
   */
  GROUP_POST_PROMOTION_CONSUME(162),

  /**
   * 帖子推广印花税
   */
  GROUP_POST_PROMOTION_INCOME(163);

  /**
   * Wire number sent for this constant; it is fixed per constant and does not depend on where the
   * constant is declared.
   */
  private final int value;

  /**
   * Enum constructors are implicitly private, and each constant passes its wire number here once,
   * when the class loads.
   */
  private PBOrderType(int value) {
    this.value = value;
  }

  /**
   * Returns the protobuf wire number, which is the value to use rather than ordinal(); the two
   * differ here, for example QUIZ_BOSS_INCOME has ordinal 10 but value 12.
   */
  @Override public int getValue() {
    return value;
  }
}
