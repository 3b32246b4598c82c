/*
 * Defines the red-pack protobuf message for the Wire runtime: twelve tagged, nullable fields
 * describing one red pack, its amounts and counts, greeting, creation time, expiry and finished
 * flags, and a nested PBWinUser. Instances come either from the public constructor or from filling
 * the nested Builder and calling build. The build path goes through the private constructor, which
 * also hands the builder to the Message base. Equality compares all twelve fields, and hashCode
 * caches its result in the inherited hashCode field once computed.
 */
package com.braviro.bobo.protocol.redpack;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBRedPack extends Message {

  /**
   * The DEFAULT_ constants are the proto default for each scalar field when it is absent. Nothing
   * here fills a null field with them, so readers must fall back to them themselves.
   */
  public static final Long DEFAULT_REDPACKID = 0L;
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_GROUPID = "";
  public static final Long DEFAULT_TOTALAMOUNT = 0L;
  public static final Long DEFAULT_LEFTAMOUNT = 0L;
  public static final Integer DEFAULT_TOTALNUM = 0;
  public static final Integer DEFAULT_LEFTNUM = 0;
  public static final String DEFAULT_GREETINGS = "";
  public static final Long DEFAULT_CREATEDATE = 0L;
  public static final Boolean DEFAULT_ISEXPIRED = false;
  public static final Boolean DEFAULT_ISFINISHED = false;

  private static final long serialVersionUID = 0L;
  /**
   * Tag numbers are each field's identity on the wire. Changing one breaks compatibility with data
   * already encoded, while renaming the Java field does not.
   */
  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long redPackId;
  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String userId;
  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String groupId;
  @ProtoField(tag = 4, type = Datatype.INT64)
  public final Long totalAmount;
  @ProtoField(tag = 5, type = Datatype.INT64)
  public final Long leftAmount;
  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer totalNum;
  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer leftNum;
  @ProtoField(tag = 8, type = Datatype.STRING)
  public final String greetings;
  @ProtoField(tag = 9, type = Datatype.INT64)
  public final Long createDate;
  @ProtoField(tag = 10, type = Datatype.BOOL)
  public final Boolean isExpired;
  @ProtoField(tag = 11, type = Datatype.BOOL)
  public final Boolean isFinished;
  /**
   * No datatype is given because the field is a nested message, encoded from PBWinUser's own
   * fields.
   */
  @ProtoField(tag = 12)
  public final PBWinUser user;

  /**
   * Fields are assigned as given, with no validation, so any of them may be null, including the
   * nested user.
   */
  public PBRedPack(Long redPackId, String userId, String groupId, Long totalAmount, Long leftAmount, Integer totalNum, Integer leftNum, String greetings, Long createDate, Boolean isExpired, Boolean isFinished, PBWinUser user) {
    this.redPackId = redPackId;
    this.userId = userId;
    this.groupId = groupId;
    this.totalAmount = totalAmount;
    this.leftAmount = leftAmount;
    this.totalNum = totalNum;
    this.leftNum = leftNum;
    this.greetings = greetings;
    this.createDate = createDate;
    this.isExpired = isExpired;
    this.isFinished = isFinished;
    this.user = user;
  }

  /**
   * Copies the builder's current values first, then setBuilder passes the builder to the Message
   * base; build relies on this constructor.
   */
  private PBRedPack(Builder builder) {
    this(builder.redPackId, builder.userId, builder.groupId, builder.totalAmount, builder.leftAmount, builder.totalNum, builder.leftNum, builder.greetings, builder.createDate, builder.isExpired, builder.isFinished, builder.user);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRedPack)) return false;
    PBRedPack o = (PBRedPack) other;
    // Compares every field through the base class equals helper. All twelve must match, and no
    // field is treated as a key, so two packs with the same redPackId but different leftNum are
    // unequal.
    return equals(redPackId, o.redPackId)
        && equals(userId, o.userId)
        && equals(groupId, o.groupId)
        && equals(totalAmount, o.totalAmount)
        && equals(leftAmount, o.leftAmount)
        && equals(totalNum, o.totalNum)
        && equals(leftNum, o.leftNum)
        && equals(greetings, o.greetings)
        && equals(createDate, o.createDate)
        && equals(isExpired, o.isExpired)
        && equals(isFinished, o.isFinished)
        && equals(user, o.user);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field acts as a cache where 0 means not yet computed. If the fields
    // happen to hash to 0, for example when every field is null, the value is recomputed on every
    // call.
    int result = hashCode;
    if (result == 0) {
      // Each field folds in as result * 37 plus its hash, with null counting as 0. For redPackId 1
      // and userId null, the partial result after two fields is 1 * 37 + 0 = 37.
      result = redPackId != null ? redPackId.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (totalAmount != null ? totalAmount.hashCode() : 0);
      result = result * 37 + (leftAmount != null ? leftAmount.hashCode() : 0);
      result = result * 37 + (totalNum != null ? totalNum.hashCode() : 0);
      result = result * 37 + (leftNum != null ? leftNum.hashCode() : 0);
      result = result * 37 + (greetings != null ? greetings.hashCode() : 0);
      result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
      result = result * 37 + (isExpired != null ? isExpired.hashCode() : 0);
      result = result * 37 + (isFinished != null ? isFinished.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable collector for the same twelve fields. The public fields and the chained setters write
   * the same slots, and no setter validates its argument.
   */
  public static final class Builder extends Message.Builder<PBRedPack> {

    public Long redPackId;
    public String userId;
    public String groupId;
    public Long totalAmount;
    public Long leftAmount;
    public Integer totalNum;
    public Integer leftNum;
    public String greetings;
    public Long createDate;
    public Boolean isExpired;
    public Boolean isFinished;
    public PBWinUser user;

    public Builder() {
    }

    /**
     * Starts from an existing message's values; a null message leaves every field null.
     */
    public Builder(PBRedPack message) {
      super(message);
      if (message == null) return;
      this.redPackId = message.redPackId;
      this.userId = message.userId;
      this.groupId = message.groupId;
      this.totalAmount = message.totalAmount;
      this.leftAmount = message.leftAmount;
      this.totalNum = message.totalNum;
      this.leftNum = message.leftNum;
      this.greetings = message.greetings;
      this.createDate = message.createDate;
      this.isExpired = message.isExpired;
      this.isFinished = message.isFinished;
      this.user = message.user;
    }

    public Builder redPackId(Long redPackId) {
      this.redPackId = redPackId;
      return this;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder totalAmount(Long totalAmount) {
      this.totalAmount = totalAmount;
      return this;
    }

    public Builder leftAmount(Long leftAmount) {
      this.leftAmount = leftAmount;
      return this;
    }

    public Builder totalNum(Integer totalNum) {
      this.totalNum = totalNum;
      return this;
    }

    public Builder leftNum(Integer leftNum) {
      this.leftNum = leftNum;
      return this;
    }

    public Builder greetings(String greetings) {
      this.greetings = greetings;
      return this;
    }

    public Builder createDate(Long createDate) {
      this.createDate = createDate;
      return this;
    }

    public Builder isExpired(Boolean isExpired) {
      this.isExpired = isExpired;
      return this;
    }

    public Builder isFinished(Boolean isFinished) {
      this.isFinished = isFinished;
      return this;
    }

    /**
     * Stores the reference as given, so the built message shares this same PBWinUser object.
     */
    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    @Override
    public PBRedPack build() {
      return new PBRedPack(this);
    }
  }
}
