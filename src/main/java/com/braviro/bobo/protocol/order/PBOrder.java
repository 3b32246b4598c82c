/*
 * Holds one order record as an immutable Wire protobuf message. It covers who placed the order,
 * the coin and RMB amounts with the resulting balance, the product bought, payment details,
 * timestamps, and for consumption the receiving user, match and group, plus transaction
 * descriptors. An instance is made either with the public all-fields constructor or by filling a
 * Builder and calling build, which goes through the private constructor so the Message base class
 * also receives the builder's extra state. All fields are final, which is what lets hashCode cache
 * its result in the inherited hashCode field; equals and hashCode walk the fields in the same
 * declaration order.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Each field is identified on the wire by its ProtoField tag, not by its name or its position in
 * the class, so tags must stay stable when fields are renamed or reordered, since changing a tag
 * makes existing encoded data decode into a different or unknown field.
 */
public final class PBOrder extends Message {
  /**
   * Fixed at zero so Java serialization does not rely on a computed version id; changing it makes
   * previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The constructors here never apply these DEFAULT_ constants: a field left unset stays null, so
   * any reader that needs a value for an absent field must substitute the matching constant
   * itself.
   */
  public static final String DEFAULT_ORDERID = "";
  public static final Integer DEFAULT_ORDERTYPE = 0;
  public static final String DEFAULT_ORDERUSERID = "";
  public static final Integer DEFAULT_COINTYPE = 0;
  /**
   * coinAmount, rmbAmount, coinBalance, createDate and confirmDate are UINT64 on the wire but held
   * in a signed Long, so a wire value above Long.MAX_VALUE shows up here as a negative number.
   */
  public static final Long DEFAULT_COINAMOUNT = 0L;
  public static final Long DEFAULT_RMBAMOUNT = 0L;
  public static final Long DEFAULT_COINBALANCE = 0L;
  public static final String DEFAULT_CREATEUSERID = "";
  public static final Integer DEFAULT_PRODUCTTYPE = 0;
  public static final String DEFAULT_PRODUCTID = "";
  /**
   * Unlike the other defaults, which are zero or empty, this one is 1, so substituting it for an
   * absent productUnit yields one unit rather than zero.
   */
  public static final Integer DEFAULT_PRODUCTUNIT = 1;
  public static final String DEFAULT_PAYMENTORDERID = "";
  public static final String DEFAULT_PAYMENTTRANSID = "";
  public static final String DEFAULT_PAYMENTINFO = "";
  public static final Integer DEFAULT_PAYMENTCHANNEL = 0;
  public static final String DEFAULT_PAYMENTRESULT = "";
  public static final Integer DEFAULT_STATUS = 0;
  public static final Integer DEFAULT_DEVICETYPE = 0;
  public static final Long DEFAULT_CREATEDATE = 0L;
  public static final Long DEFAULT_CONFIRMDATE = 0L;
  public static final String DEFAULT_CONSUMERECEIVEUSERID = "";
  public static final String DEFAULT_CONSUMEMATCHID = "";
  public static final String DEFAULT_CONSUMEMATCH = "";
  public static final String DEFAULT_CONSUMEGROUPID = "";
  public static final String DEFAULT_CONSUMEGROUP = "";
  public static final String DEFAULT_EXTERNALTRANSID = "";
  public static final String DEFAULT_TRANSTYLE = "";
  public static final String DEFAULT_TRANSTATUS = "";
  public static final String DEFAULT_TRANSEXTRA = "";

  /**
   * id
   */
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String orderId;

  /**
   * 订单分类
   */
  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer orderType;

  /**
   * 下单用户id
   */
  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String orderUserId;

  /**
   * 下单用户
   */
  @ProtoField(tag = 4)
  public final PBWinUser orderUser;

  /**
   * 余额类型
   */
  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer coinType;

  /**
   * 积分余额变更
   */
  @ProtoField(tag = 6, type = Datatype.UINT64)
  public final Long coinAmount;

  /**
   * 人民币变更
   */
  @ProtoField(tag = 7, type = Datatype.UINT64)
  public final Long rmbAmount;

  /**
   * 变更后的余额
   */
  @ProtoField(tag = 8, type = Datatype.UINT64)
  public final Long coinBalance;

  /**
   * 订单创建者id
   */
  @ProtoField(tag = 9, type = Datatype.STRING)
  public final String createUserId;

  /**
   * 产品类型
   */
  @ProtoField(tag = 11, type = Datatype.INT32)
  public final Integer productType;

  /**
   * 产品ID
   */
  @ProtoField(tag = 12, type = Datatype.STRING)
  public final String productId;

  /**
   * 购买产品数量
   */
  @ProtoField(tag = 13, type = Datatype.INT32)
  public final Integer productUnit;

  /**
   * 购买礼物
   */
  @ProtoField(tag = 14)
  public final PBGiftType giftType;

  /**
   * 微嬴币产品
   */
  @ProtoField(tag = 15)
  public final PBWinCoinProduct winCoinProduct;

  /**
   * 支付订单号
   */
  @ProtoField(tag = 20, type = Datatype.STRING)
  public final String paymentOrderId;

  /**
   * 支付交易号
   */
  @ProtoField(tag = 21, type = Datatype.STRING)
  public final String paymentTransId;

  /**
   * 支付的通知消息
   */
  @ProtoField(tag = 22, type = Datatype.STRING)
  public final String paymentInfo;

  /**
   * 支付渠道
   */
  @ProtoField(tag = 23, type = Datatype.INT32)
  public final Integer paymentChannel;

  /**
   * 支付结果
   */
  @ProtoField(tag = 24, type = Datatype.STRING)
  public final String paymentResult;

  /**
   * 状态
   */
  @ProtoField(tag = 30, type = Datatype.INT32)
  public final Integer status;

  /**
   * 设备类型
   */
  @ProtoField(tag = 31, type = Datatype.INT32)
  public final Integer deviceType;

  /**
   * 创建时间
   */
  @ProtoField(tag = 32, type = Datatype.UINT64)
  public final Long createDate;

  /**
   * 确认时间
   */
  @ProtoField(tag = 33, type = Datatype.UINT64)
  public final Long confirmDate;

  /**
   * 消耗，接收礼物方id
   */
  @ProtoField(tag = 40, type = Datatype.STRING)
  public final String consumeReceiveUserId;

  /**
   * 消耗，接收礼物方
   */
  @ProtoField(tag = 41)
  public final PBWinUser consumeReceiveUser;

  /**
   * 消耗，赛事Id
   */
  @ProtoField(tag = 42, type = Datatype.STRING)
  public final String consumeMatchId;

  /**
   * 消耗，赛事名
   */
  @ProtoField(tag = 43, type = Datatype.STRING)
  public final String consumeMatch;

  /**
   * 消耗，组群Id
   */
  @ProtoField(tag = 44, type = Datatype.STRING)
  public final String consumeGroupId;

  /**
   * 消耗，组群名
   */
  @ProtoField(tag = 45, type = Datatype.STRING)
  public final String consumeGroup;

  /**
   * 外部交易流水号
   */
  @ProtoField(tag = 46, type = Datatype.STRING)
  public final String externalTransId;

  /**
   * 交易类型
   */
  @ProtoField(tag = 50, type = Datatype.STRING)
  public final String tranStyle;

  /**
   * 交易状态
   */
  @ProtoField(tag = 51, type = Datatype.STRING)
  public final String tranStatus;

  /**
   * 交易额外说明
   */
  @ProtoField(tag = 52, type = Datatype.STRING)
  public final String transExtra;

  /**
   * Used only by Builder.build: every builder field, null or not, is passed straight to the public
   * constructor, so no defaults and no validation are applied on the way.
   */
  private PBOrder(Builder builder) {
    this(builder.orderId, builder.orderType, builder.orderUserId, builder.orderUser, builder.coinType, builder.coinAmount, builder.rmbAmount, builder.coinBalance, builder.createUserId, builder.productType, builder.productId, builder.productUnit, builder.giftType, builder.winCoinProduct, builder.paymentOrderId, builder.paymentTransId, builder.paymentInfo, builder.paymentChannel, builder.paymentResult, builder.status, builder.deviceType, builder.createDate, builder.confirmDate, builder.consumeReceiveUserId, builder.consumeReceiveUser, builder.consumeMatchId, builder.consumeMatch, builder.consumeGroupId, builder.consumeGroup, builder.externalTransId, builder.tranStyle, builder.tranStatus, builder.transExtra);
    // Called after the fields are assigned so the Message base class can take what the builder
    // carries beyond the declared fields, such as unknown fields read from the wire; an order made
    // with the public constructor alone gets none of that state.
    setBuilder(builder);
  }

  /**
   * Stores each argument exactly as given, nulls included, with nested messages such as orderUser
   * kept by reference; the parameters follow tag order, and because many adjacent ones share a
   * type (String, Integer, Long), a swapped pair still compiles and silently lands in the wrong
   * field.
   */
  public PBOrder(String orderId, Integer orderType, String orderUserId, PBWinUser orderUser, Integer coinType, Long coinAmount, Long rmbAmount, Long coinBalance, String createUserId, Integer productType, String productId, Integer productUnit, PBGiftType giftType, PBWinCoinProduct winCoinProduct, String paymentOrderId, String paymentTransId, String paymentInfo, Integer paymentChannel, String paymentResult, Integer status, Integer deviceType, Long createDate, Long confirmDate, String consumeReceiveUserId, PBWinUser consumeReceiveUser, String consumeMatchId, String consumeMatch, String consumeGroupId, String consumeGroup, String externalTransId, String tranStyle, String tranStatus, String transExtra) {
    this.orderId = orderId;
    this.orderType = orderType;
    this.orderUserId = orderUserId;
    this.orderUser = orderUser;
    this.coinType = coinType;
    this.coinAmount = coinAmount;
    this.rmbAmount = rmbAmount;
    this.coinBalance = coinBalance;
    this.createUserId = createUserId;
    this.productType = productType;
    this.productId = productId;
    this.productUnit = productUnit;
    this.giftType = giftType;
    this.winCoinProduct = winCoinProduct;
    this.paymentOrderId = paymentOrderId;
    this.paymentTransId = paymentTransId;
    this.paymentInfo = paymentInfo;
    this.paymentChannel = paymentChannel;
    this.paymentResult = paymentResult;
    this.status = status;
    this.deviceType = deviceType;
    this.createDate = createDate;
    this.confirmDate = confirmDate;
    this.consumeReceiveUserId = consumeReceiveUserId;
    this.consumeReceiveUser = consumeReceiveUser;
    this.consumeMatchId = consumeMatchId;
    this.consumeMatch = consumeMatch;
    this.consumeGroupId = consumeGroupId;
    this.consumeGroup = consumeGroup;
    this.externalTransId = externalTransId;
    this.tranStyle = tranStyle;
    this.tranStatus = tranStatus;
    this.transExtra = transExtra;
  }

  /**
   * Two orders are equal only when every declared field matches; the static equals helper from
   * Message treats two nulls as equal and a null against a value as unequal, so an order with
   * productUnit null differs from one with productUnit explicitly set to 1.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (!(other instanceof PBOrder)) return false;
    PBOrder o = (PBOrder) other;
    // Nested messages such as orderUser and winCoinProduct are compared through their own equals
    // methods, and the && chain stops at the first field that differs.
    return equals(orderId, o.orderId)
        && equals(orderType, o.orderType)
        && equals(orderUserId, o.orderUserId)
        && equals(orderUser, o.orderUser)
        && equals(coinType, o.coinType)
        && equals(coinAmount, o.coinAmount)
        && equals(rmbAmount, o.rmbAmount)
        && equals(coinBalance, o.coinBalance)
        && equals(createUserId, o.createUserId)
        && equals(productType, o.productType)
        && equals(productId, o.productId)
        && equals(productUnit, o.productUnit)
        && equals(giftType, o.giftType)
        && equals(winCoinProduct, o.winCoinProduct)
        && equals(paymentOrderId, o.paymentOrderId)
        && equals(paymentTransId, o.paymentTransId)
        && equals(paymentInfo, o.paymentInfo)
        && equals(paymentChannel, o.paymentChannel)
        && equals(paymentResult, o.paymentResult)
        && equals(status, o.status)
        && equals(deviceType, o.deviceType)
        && equals(createDate, o.createDate)
        && equals(confirmDate, o.confirmDate)
        && equals(consumeReceiveUserId, o.consumeReceiveUserId)
        && equals(consumeReceiveUser, o.consumeReceiveUser)
        && equals(consumeMatchId, o.consumeMatchId)
        && equals(consumeMatch, o.consumeMatch)
        && equals(consumeGroupId, o.consumeGroupId)
        && equals(consumeGroup, o.consumeGroup)
        && equals(externalTransId, o.externalTransId)
        && equals(tranStyle, o.tranStyle)
        && equals(tranStatus, o.tranStatus)
        && equals(transExtra, o.transExtra);
  }

  /**
   * Combines the fields in the same order as equals, multiplying the running value by 37 before
   * adding each field's hash and counting null as 0, so equal orders always hash alike. For
   * example, with only orderType = 2 set, result is 0 after orderId, 0 * 37 + 2 = 2 after
   * orderType, 74 after orderUserId, and it keeps being multiplied by 37 for each later field,
   * wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    // The hashCode read here is the cache field inherited from Message, where 0 means not yet
    // computed; if the sum itself comes out as 0, for instance when every field is null, nothing
    // is cached and the same value is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = orderId != null ? orderId.hashCode() : 0;
      result = result * 37 + (orderType != null ? orderType.hashCode() : 0);
      result = result * 37 + (orderUserId != null ? orderUserId.hashCode() : 0);
      result = result * 37 + (orderUser != null ? orderUser.hashCode() : 0);
      result = result * 37 + (coinType != null ? coinType.hashCode() : 0);
      result = result * 37 + (coinAmount != null ? coinAmount.hashCode() : 0);
      result = result * 37 + (rmbAmount != null ? rmbAmount.hashCode() : 0);
      result = result * 37 + (coinBalance != null ? coinBalance.hashCode() : 0);
      result = result * 37 + (createUserId != null ? createUserId.hashCode() : 0);
      result = result * 37 + (productType != null ? productType.hashCode() : 0);
      result = result * 37 + (productId != null ? productId.hashCode() : 0);
      result = result * 37 + (productUnit != null ? productUnit.hashCode() : 0);
      result = result * 37 + (giftType != null ? giftType.hashCode() : 0);
      result = result * 37 + (winCoinProduct != null ? winCoinProduct.hashCode() : 0);
      result = result * 37 + (paymentOrderId != null ? paymentOrderId.hashCode() : 0);
      result = result * 37 + (paymentTransId != null ? paymentTransId.hashCode() : 0);
      result = result * 37 + (paymentInfo != null ? paymentInfo.hashCode() : 0);
      result = result * 37 + (paymentChannel != null ? paymentChannel.hashCode() : 0);
      result = result * 37 + (paymentResult != null ? paymentResult.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
      result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
      result = result * 37 + (confirmDate != null ? confirmDate.hashCode() : 0);
      result = result * 37 + (consumeReceiveUserId != null ? consumeReceiveUserId.hashCode() : 0);
      result = result * 37 + (consumeReceiveUser != null ? consumeReceiveUser.hashCode() : 0);
      result = result * 37 + (consumeMatchId != null ? consumeMatchId.hashCode() : 0);
      result = result * 37 + (consumeMatch != null ? consumeMatch.hashCode() : 0);
      result = result * 37 + (consumeGroupId != null ? consumeGroupId.hashCode() : 0);
      result = result * 37 + (consumeGroup != null ? consumeGroup.hashCode() : 0);
      result = result * 37 + (externalTransId != null ? externalTransId.hashCode() : 0);
      result = result * 37 + (tranStyle != null ? tranStyle.hashCode() : 0);
      result = result * 37 + (tranStatus != null ? tranStatus.hashCode() : 0);
      result = result * 37 + (transExtra != null ? transExtra.hashCode() : 0);
      // The field is written once, after the whole sum is built, so another thread can only see 0
      // or the finished value, and recomputing after seeing 0 gives the same answer.
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable staging area: its public fields can be set directly or through the chaining setters,
   * and build performs no checks, so any field of the resulting order may be null.
   */
  public static final class Builder extends Message.Builder<PBOrder> {

    public String orderId;

    public Integer orderType;

    public String orderUserId;

    public PBWinUser orderUser;

    public Integer coinType;

    public Long coinAmount;

    public Long rmbAmount;

    public Long coinBalance;

    public String createUserId;

    public Integer productType;

    public String productId;

    public Integer productUnit;

    public PBGiftType giftType;

    public PBWinCoinProduct winCoinProduct;

    public String paymentOrderId;

    public String paymentTransId;

    public String paymentInfo;

    public Integer paymentChannel;

    public String paymentResult;

    public Integer status;

    public Integer deviceType;

    public Long createDate;

    public Long confirmDate;

    public String consumeReceiveUserId;

    public PBWinUser consumeReceiveUser;

    public String consumeMatchId;

    public String consumeMatch;

    public String consumeGroupId;

    public String consumeGroup;

    public String externalTransId;

    public String tranStyle;

    public String tranStatus;

    public String transExtra;

    /**
     * Starts with every field null.
     */
    public Builder() {
    }

    /**
     * Copies every field of an existing order so a caller can change a few and build a new one;
     * super(message) first hands over the base-class state, and nested messages are shared by
     * reference.
     */
    public Builder(PBOrder message) {
      super(message);
      // A null message leaves the builder in the same all-null state as the no-argument
      // constructor.
      if (message == null) return;
      this.orderId = message.orderId;
      this.orderType = message.orderType;
      this.orderUserId = message.orderUserId;
      this.orderUser = message.orderUser;
      this.coinType = message.coinType;
      this.coinAmount = message.coinAmount;
      this.rmbAmount = message.rmbAmount;
      this.coinBalance = message.coinBalance;
      this.createUserId = message.createUserId;
      this.productType = message.productType;
      this.productId = message.productId;
      this.productUnit = message.productUnit;
      this.giftType = message.giftType;
      this.winCoinProduct = message.winCoinProduct;
      this.paymentOrderId = message.paymentOrderId;
      this.paymentTransId = message.paymentTransId;
      this.paymentInfo = message.paymentInfo;
      this.paymentChannel = message.paymentChannel;
      this.paymentResult = message.paymentResult;
      this.status = message.status;
      this.deviceType = message.deviceType;
      this.createDate = message.createDate;
      this.confirmDate = message.confirmDate;
      this.consumeReceiveUserId = message.consumeReceiveUserId;
      this.consumeReceiveUser = message.consumeReceiveUser;
      this.consumeMatchId = message.consumeMatchId;
      this.consumeMatch = message.consumeMatch;
      this.consumeGroupId = message.consumeGroupId;
      this.consumeGroup = message.consumeGroup;
      this.externalTransId = message.externalTransId;
      this.tranStyle = message.tranStyle;
      this.tranStatus = message.tranStatus;
      this.transExtra = message.transExtra;
    }

    /**
     * Like every setter below, stores the value as given, null included, and returns this so calls
     * chain, as in new Builder().orderId(id).productUnit(2).build().
     */
    public Builder orderId(String orderId) {
      this.orderId = orderId;
      return this;
    }

    public Builder orderType(Integer orderType) {
      this.orderType = orderType;
      return this;
    }

    public Builder orderUserId(String orderUserId) {
      this.orderUserId = orderUserId;
      return this;
    }

    public Builder orderUser(PBWinUser orderUser) {
      this.orderUser = orderUser;
      return this;
    }

    public Builder coinType(Integer coinType) {
      this.coinType = coinType;
      return this;
    }

    public Builder coinAmount(Long coinAmount) {
      this.coinAmount = coinAmount;
      return this;
    }

    public Builder rmbAmount(Long rmbAmount) {
      this.rmbAmount = rmbAmount;
      return this;
    }

    public Builder coinBalance(Long coinBalance) {
      this.coinBalance = coinBalance;
      return this;
    }

    public Builder createUserId(String createUserId) {
      this.createUserId = createUserId;
      return this;
    }

    public Builder productType(Integer productType) {
      this.productType = productType;
      return this;
    }

    public Builder productId(String productId) {
      this.productId = productId;
      return this;
    }

    public Builder productUnit(Integer productUnit) {
      this.productUnit = productUnit;
      return this;
    }

    public Builder giftType(PBGiftType giftType) {
      this.giftType = giftType;
      return this;
    }

    public Builder winCoinProduct(PBWinCoinProduct winCoinProduct) {
      this.winCoinProduct = winCoinProduct;
      return this;
    }

    public Builder paymentOrderId(String paymentOrderId) {
      this.paymentOrderId = paymentOrderId;
      return this;
    }

    public Builder paymentTransId(String paymentTransId) {
      this.paymentTransId = paymentTransId;
      return this;
    }

    public Builder paymentInfo(String paymentInfo) {
      this.paymentInfo = paymentInfo;
      return this;
    }

    public Builder paymentChannel(Integer paymentChannel) {
      this.paymentChannel = paymentChannel;
      return this;
    }

    public Builder paymentResult(String paymentResult) {
      this.paymentResult = paymentResult;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder deviceType(Integer deviceType) {
      this.deviceType = deviceType;
      return this;
    }

    public Builder createDate(Long createDate) {
      this.createDate = createDate;
      return this;
    }

    public Builder confirmDate(Long confirmDate) {
      this.confirmDate = confirmDate;
      return this;
    }

    public Builder consumeReceiveUserId(String consumeReceiveUserId) {
      this.consumeReceiveUserId = consumeReceiveUserId;
      return this;
    }

    public Builder consumeReceiveUser(PBWinUser consumeReceiveUser) {
      this.consumeReceiveUser = consumeReceiveUser;
      return this;
    }

    public Builder consumeMatchId(String consumeMatchId) {
      this.consumeMatchId = consumeMatchId;
      return this;
    }

    public Builder consumeMatch(String consumeMatch) {
      this.consumeMatch = consumeMatch;
      return this;
    }

    public Builder consumeGroupId(String consumeGroupId) {
      this.consumeGroupId = consumeGroupId;
      return this;
    }

    public Builder consumeGroup(String consumeGroup) {
      this.consumeGroup = consumeGroup;
      return this;
    }

    public Builder externalTransId(String externalTransId) {
      this.externalTransId = externalTransId;
      return this;
    }

    public Builder tranStyle(String tranStyle) {
      this.tranStyle = tranStyle;
      return this;
    }

    public Builder tranStatus(String tranStatus) {
      this.tranStatus = tranStatus;
      return this;
    }

    public Builder transExtra(String transExtra) {
      this.transExtra = transExtra;
      return this;
    }

    /**
     * Each call creates a new PBOrder whose declared fields are copied into final fields, so later
     * setter calls on the same builder do not change orders already built.
     */
    @Override
    public PBOrder build() {
      return new PBOrder(this);
    }
  }
}
