/*
 * Immutable Wire protobuf message for one ad order. It holds the order's id and type, a user,
 * total and remaining yuan amounts, the group by id and as an embedded PBGroup, the ad id, client
 * IP and device data, a date, a view count, a creation time and a draw status. The Builder
 * collects values, and build() passes them through the private constructor into the public
 * fifteen-argument one before calling setBuilder. equals compares all fields, and hashCode folds
 * them with a multiplier of 37 and caches the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdOrder extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never substitute these defaults. Any field that is not given stays null, and
   * equals and hashCode treat null as a value of its own.
   */
  public static final Long DEFAULT_ADORDERID = 0L;
  public static final Integer DEFAULT_ADORDERTYPE = 0;
  /**
   * Money amounts are Float yuan, so a value such as 0.1 is stored as the nearest float, not
   * exactly.
   */
  public static final Float DEFAULT_RMBAMOUNT = 0.0F;
  public static final Float DEFAULT_RMBBALANCE = 0.0F;
  public static final String DEFAULT_GROUPID = "";
  public static final Long DEFAULT_ADPUBLISHID = 0L;
  public static final String DEFAULT_IP = "";
  public static final String DEFAULT_DEVICEID = "";
  public static final Integer DEFAULT_DEVICETYPE = 0;
  public static final Long DEFAULT_DATE = 0L;
  public static final Integer DEFAULT_VIEWCOUNT = 0;
  public static final Long DEFAULT_CREATETIME = 0L;
  public static final Integer DEFAULT_DRAWSTATUS = 0;

  /**
   * 广告订单ID
   */
  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long adOrderId;

  /**
   * 广告订单类型
   */
  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer adOrderType;

  /**
   * Nested PBWinUser message under tag 3. The reference is kept as given and takes part in equals
   * and hashCode through that object's own methods.
   */
  @ProtoField(tag = 3)
  public final PBWinUser user;

  /**
   * 人民币总金额（元）
   */
  @ProtoField(tag = 4, type = Datatype.FLOAT)
  public final Float rmbAmount;

  /**
   * 人民币余额（元）
   */
  @ProtoField(tag = 5, type = Datatype.FLOAT)
  public final Float rmbBalance;

  /**
   * 群ID
   */
  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String groupId;

  /**
   * 广告ID
   */
  @ProtoField(tag = 7, type = Datatype.INT64)
  public final Long adPublishId;

  /**
   * 用户IP
   */
  @ProtoField(tag = 10, type = Datatype.STRING)
  public final String ip;

  /**
   * 设备号
   */
  @ProtoField(tag = 11, type = Datatype.STRING)
  public final String deviceId;

  /**
   * 设备类型
   */
  @ProtoField(tag = 12, type = Datatype.INT32)
  public final Integer deviceType;

  /**
   * 日期
   */
  @ProtoField(tag = 15, type = Datatype.INT64)
  public final Long date;

  /**
   * 浏览次数
   */
  @ProtoField(tag = 16, type = Datatype.INT32)
  public final Integer viewCount;

  /**
   * 创建时间
   */
  @ProtoField(tag = 20, type = Datatype.INT64)
  public final Long createTime;

  /**
   * 出款状态
   */
  @ProtoField(tag = 21, type = Datatype.INT32)
  public final Integer drawStatus;

  /**
   * 广告群
   */
  @ProtoField(tag = 30)
  public final PBGroup group;

  /**
   * Assigns each argument to the field of the same name without checks or copies, so the nested
   * user and group objects are shared with the caller.
   */
  public PBAdOrder(Long adOrderId, Integer adOrderType, PBWinUser user, Float rmbAmount,
      Float rmbBalance, String groupId, Long adPublishId, String ip, String deviceId,
      Integer deviceType, Long date, Integer viewCount, Long createTime, Integer drawStatus,
      PBGroup group) {
    this.adOrderId = adOrderId;
    this.adOrderType = adOrderType;
    this.user = user;
    this.rmbAmount = rmbAmount;
    this.rmbBalance = rmbBalance;
    this.groupId = groupId;
    this.adPublishId = adPublishId;
    this.ip = ip;
    this.deviceId = deviceId;
    this.deviceType = deviceType;
    this.date = date;
    this.viewCount = viewCount;
    this.createTime = createTime;
    this.drawStatus = drawStatus;
    this.group = group;
  }

  private PBAdOrder(Builder builder) {
    // The arguments must follow the public constructor's parameter order. Several share a type
    // (rmbAmount and rmbBalance, ip and deviceId, date and createTime), so a swap would compile
    // yet store values in the wrong fields.
    this(builder.adOrderId, builder.adOrderType, builder.user, builder.rmbAmount, builder.rmbBalance,
        builder.groupId, builder.adPublishId, builder.ip, builder.deviceId, builder.deviceType,
        builder.date, builder.viewCount, builder.createTime, builder.drawStatus, builder.group);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAdOrder)) return false;
    PBAdOrder o = (PBAdOrder) other;
    // All fifteen fields take part, so two orders with the same adOrderId but a different
    // viewCount or rmbBalance are not equal.
    return equals(adOrderId, o.adOrderId)
        && equals(adOrderType, o.adOrderType)
        && equals(user, o.user)
        && equals(rmbAmount, o.rmbAmount)
        && equals(rmbBalance, o.rmbBalance)
        && equals(groupId, o.groupId)
        && equals(adPublishId, o.adPublishId)
        && equals(ip, o.ip)
        && equals(deviceId, o.deviceId)
        && equals(deviceType, o.deviceType)
        && equals(date, o.date)
        && equals(viewCount, o.viewCount)
        && equals(createTime, o.createTime)
        && equals(drawStatus, o.drawStatus)
        && equals(group, o.group);
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order, multiplying by 37 before each add and wrapping on int
    // overflow; a null field adds 0. For example, with only adOrderId = 5 set, the first step
    // gives 5 because Long.hashCode(5) is 5, and each later step multiplies that by 37. A result
    // of 0 doubles as the not-cached marker and would be recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = adOrderId != null ? adOrderId.hashCode() : 0;
      result = result * 37 + (adOrderType != null ? adOrderType.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (rmbAmount != null ? rmbAmount.hashCode() : 0);
      result = result * 37 + (rmbBalance != null ? rmbBalance.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (adPublishId != null ? adPublishId.hashCode() : 0);
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
      result = result * 37 + (date != null ? date.hashCode() : 0);
      result = result * 37 + (viewCount != null ? viewCount.hashCode() : 0);
      result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
      result = result * 37 + (drawStatus != null ? drawStatus.hashCode() : 0);
      result = result * 37 + (group != null ? group.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable staging object for a PBAdOrder. Its fields are public, so they can be set directly as
   * well as through the chaining setters, which only assign and return this.
   */
  public static final class Builder extends Message.Builder<PBAdOrder> {

    public Long adOrderId;
    public Integer adOrderType;
    public PBWinUser user;
    public Float rmbAmount;
    public Float rmbBalance;
    public String groupId;
    public Long adPublishId;
    public String ip;
    public String deviceId;
    public Integer deviceType;
    public Long date;
    public Integer viewCount;
    public Long createTime;
    public Integer drawStatus;
    public PBGroup group;

    public Builder() {
    }

    /**
     * Starts from an existing order's values, and a null message leaves every field null. The
     * nested user and group references are shared with the source message, not duplicated.
     */
    public Builder(PBAdOrder message) {
      super(message);
      if (message == null) return;
      this.adOrderId = message.adOrderId;
      this.adOrderType = message.adOrderType;
      this.user = message.user;
      this.rmbAmount = message.rmbAmount;
      this.rmbBalance = message.rmbBalance;
      this.groupId = message.groupId;
      this.adPublishId = message.adPublishId;
      this.ip = message.ip;
      this.deviceId = message.deviceId;
      this.deviceType = message.deviceType;
      this.date = message.date;
      this.viewCount = message.viewCount;
      this.createTime = message.createTime;
      this.drawStatus = message.drawStatus;
      this.group = message.group;
    }

    /**
     * 广告订单ID
     */
    public Builder adOrderId(Long adOrderId) {
      this.adOrderId = adOrderId;
      return this;
    }

    /**
     * 广告订单类型
     */
    public Builder adOrderType(Integer adOrderType) {
      this.adOrderType = adOrderType;
      return this;
    }

    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    /**
     * 人民币总金额（元）
     */
    public Builder rmbAmount(Float rmbAmount) {
      this.rmbAmount = rmbAmount;
      return this;
    }

    /**
     * 人民币余额（元）
     */
    public Builder rmbBalance(Float rmbBalance) {
      this.rmbBalance = rmbBalance;
      return this;
    }

    /**
     * 群ID
     */
    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    /**
     * 广告ID
     */
    public Builder adPublishId(Long adPublishId) {
      this.adPublishId = adPublishId;
      return this;
    }

    /**
     * 用户IP
     */
    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    /**
     * 设备号
     */
    public Builder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    /**
     * 设备类型
     */
    public Builder deviceType(Integer deviceType) {
      this.deviceType = deviceType;
      return this;
    }

    /**
     * 日期
     */
    public Builder date(Long date) {
      this.date = date;
      return this;
    }

    /**
     * 浏览次数
     */
    public Builder viewCount(Integer viewCount) {
      this.viewCount = viewCount;
      return this;
    }

    /**
     * 创建时间
     */
    public Builder createTime(Long createTime) {
      this.createTime = createTime;
      return this;
    }

    /**
     * 出款状态
     */
    public Builder drawStatus(Integer drawStatus) {
      // Takes any Integer. Nothing here ties it to the PBAdOrderDrawStatus numbers 0 and 1.
      this.drawStatus = drawStatus;
      return this;
    }

    /**
     * 广告群
     */
    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    @Override
    public PBAdOrder build() {
      // Each call builds a new order from the current field values. One builder can therefore be
      // changed and built again without affecting orders already built.
      return new PBAdOrder(this);
    }
  }
}
