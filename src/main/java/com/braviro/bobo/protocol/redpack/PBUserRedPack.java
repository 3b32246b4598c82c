/*
 * Immutable Wire protobuf message of ten optional fields describing one user's red-packet record,
 * encoded by the tag numbers on each field. Callers fill a nested Builder, whose build() passes it
 * to the private constructor. That constructor stores every builder field through the public
 * constructor and then calls setBuilder. equals compares all ten fields. hashCode folds the same
 * ten fields in declaration order and caches the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.redpack;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

// 抢红包信息
public final class PBUserRedPack extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * No constructor reads these DEFAULT_ constants, so a field never set stays null in the message.
   */
  public static final Long DEFAULT_USERREDPACKID = 0L;
  public static final Long DEFAULT_REDPACKID = 0L;
  public static final String DEFAULT_USERID = "";
  public static final Long DEFAULT_RECEIVEAMOUNT = 0L;
  public static final Boolean DEFAULT_ISBEST = false;
  public static final Boolean DEFAULT_ISRECEIVED = false;
  public static final Long DEFAULT_UPDATEDATE = 0L;
  public static final String DEFAULT_GROUPID = "";
  public static final Integer DEFAULT_DEVICETYPE = 0;

  // 用户红包id
  @ProtoField(tag = 1, type = INT64)
  public final Long userRedPackId;

  // 红包id
  @ProtoField(tag = 2, type = INT64)
  public final Long redPackId;

  // 用户id
  @ProtoField(tag = 3, type = STRING)
  public final String userId;

  // 抢到红包的金额
  @ProtoField(tag = 4, type = INT64)
  public final Long receiveAmount;

  // 是否手气最佳
  @ProtoField(tag = 5, type = BOOL)
  public final Boolean isBest;

  // 是否已经抢到
  @ProtoField(tag = 6, type = BOOL)
  public final Boolean isReceived;

  // 最后更新时间
  @ProtoField(tag = 9, type = INT64)
  public final Long updateDate;

  // 用户信息
  @ProtoField(tag = 10)
  public final PBWinUser user;

  // 群组ID
  @ProtoField(tag = 11, type = STRING)
  public final String groupId;

  // 设备类型
  @ProtoField(tag = 12, type = INT32)
  public final Integer deviceType;

  /**
   * Each argument is stored as given, nulls included. The Long, String, Boolean and Integer values
   * are immutable, so later changes to a Builder cannot reach a built instance through them.
   */
  public PBUserRedPack(Long userRedPackId, Long redPackId, String userId, Long receiveAmount, Boolean isBest, Boolean isReceived, Long updateDate, PBWinUser user, String groupId, Integer deviceType) {
    this.userRedPackId = userRedPackId;
    this.redPackId = redPackId;
    this.userId = userId;
    this.receiveAmount = receiveAmount;
    this.isBest = isBest;
    this.isReceived = isReceived;
    this.updateDate = updateDate;
    this.user = user;
    this.groupId = groupId;
    this.deviceType = deviceType;
  }

  private PBUserRedPack(Builder builder) {
    this(builder.userRedPackId, builder.redPackId, builder.userId, builder.receiveAmount, builder.isBest, builder.isReceived, builder.updateDate, builder.user, builder.groupId, builder.deviceType);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // A null argument fails the instanceof test and returns false. Fields are compared with the
    // two-argument equals helper from Message, so two null fields count as equal.
    if (other == this) return true;
    if (!(other instanceof PBUserRedPack)) return false;
    PBUserRedPack o = (PBUserRedPack) other;
    return equals(userRedPackId, o.userRedPackId)
        && equals(redPackId, o.redPackId)
        && equals(userId, o.userId)
        && equals(receiveAmount, o.receiveAmount)
        && equals(isBest, o.isBest)
        && equals(isReceived, o.isReceived)
        && equals(updateDate, o.updateDate)
        && equals(user, o.user)
        && equals(groupId, o.groupId)
        && equals(deviceType, o.deviceType);
  }

  @Override
  public int hashCode() {
    // A stored 0 means the hash has not been computed yet. A message whose hash works out to 0,
    // such as one with every field null, is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = userRedPackId != null ? userRedPackId.hashCode() : 0;
      // Example: userRedPackId 1 gives 1, then redPackId 2 gives 1*37+2 = 39 before userId is
      // folded in.
      result = result * 37 + (redPackId != null ? redPackId.hashCode() : 0);
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (receiveAmount != null ? receiveAmount.hashCode() : 0);
      // Boolean hashes are 1231 for true and 1237 for false, so isBest true and false contribute
      // differently, and null contributes 0.
      result = result * 37 + (isBest != null ? isBest.hashCode() : 0);
      result = result * 37 + (isReceived != null ? isReceived.hashCode() : 0);
      result = result * 37 + (updateDate != null ? updateDate.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable collector of field values that can be reused. Each build() creates a separate message
   * from the values present at that moment.
   */
  public static final class Builder extends Message.Builder<PBUserRedPack> {

    public Long userRedPackId;
    public Long redPackId;
    public String userId;
    public Long receiveAmount;
    public Boolean isBest;
    public Boolean isReceived;
    public Long updateDate;
    public PBWinUser user;
    public String groupId;
    public Integer deviceType;

    public Builder() {
    }

    /**
     * A null message yields an empty builder because of the early return after super. Otherwise
     * all ten fields are copied, so one can be changed and the message rebuilt.
     */
    public Builder(PBUserRedPack message) {
      super(message);
      if (message == null) return;
      this.userRedPackId = message.userRedPackId;
      this.redPackId = message.redPackId;
      this.userId = message.userId;
      this.receiveAmount = message.receiveAmount;
      this.isBest = message.isBest;
      this.isReceived = message.isReceived;
      this.updateDate = message.updateDate;
      this.user = message.user;
      this.groupId = message.groupId;
      this.deviceType = message.deviceType;
    }

    public Builder userRedPackId(Long userRedPackId) {
      this.userRedPackId = userRedPackId;
      return this;
    }

    public Builder redPackId(Long redPackId) {
      this.redPackId = redPackId;
      return this;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder receiveAmount(Long receiveAmount) {
      this.receiveAmount = receiveAmount;
      return this;
    }

    public Builder isBest(Boolean isBest) {
      this.isBest = isBest;
      return this;
    }

    public Builder isReceived(Boolean isReceived) {
      this.isReceived = isReceived;
      return this;
    }

    public Builder updateDate(Long updateDate) {
      this.updateDate = updateDate;
      return this;
    }

    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder deviceType(Integer deviceType) {
      this.deviceType = deviceType;
      return this;
    }

    @Override
    public PBUserRedPack build() {
      return new PBUserRedPack(this);
    }
  }
}
