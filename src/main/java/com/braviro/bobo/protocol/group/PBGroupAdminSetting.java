/*
 * Holds fourteen optional fields: twelve int32 values, grouped by name into Minute and Duration
 * pairs, and two strings of group ids, one for chat and one for post. Each field is a nullable
 * wrapper. A Builder gathers the values, and build() feeds them in tag order to the positional
 * constructor. The resulting message is immutable, and equals and hashCode cover all fourteen
 * fields.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupAdminSetting extends Message {

  /**
   * The constructors never write these defaults into a message, so a field left unset stays null;
   * a reader that wants 0 or an empty string for an unset field takes it from these constants.
   */
  public static final Integer DEFAULT_BANJOINMINUTE = 0;
  public static final Integer DEFAULT_BANJOINDURATION = 0;
  public static final Integer DEFAULT_BANSENDIMAGEMINUTE = 0;
  public static final Integer DEFAULT_BANSENDIMAGEDURATION = 0;
  public static final Integer DEFAULT_BANSENDCHATMINUTE = 0;
  public static final Integer DEFAULT_BANSENDCHATDURATION = 0;
  public static final String DEFAULT_BANSENDCHATGROUPIDS = "";
  public static final Integer DEFAULT_BANSENDPOSTMINUTE = 0;
  public static final Integer DEFAULT_BANSENDPOSTDURATION = 0;
  public static final String DEFAULT_BANSENDPOSTGROUPIDS = "";
  public static final Integer DEFAULT_BANSENDPOSTIMAGEMINUTE = 0;
  public static final Integer DEFAULT_BANSENDPOSTIMAGEDURATION = 0;
  public static final Integer DEFAULT_BANSENDCHATCHARGENOTENOUGHMINUTE = 0;
  public static final Integer DEFAULT_BANSENDCHATCHARGENOTENOUGHDURATION = 0;

  private static final long serialVersionUID = 0L;

  /**
   * Tags run from 1 to 14 in declaration order, and the positional constructor takes its arguments
   * in the same order; the tag, not the field name, identifies each value on the wire, so a tag
   * must not be renumbered once messages are exchanged.
   */
  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer banJoinMinute;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer banJoinDuration;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer banSendImageMinute;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer banSendImageDuration;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer banSendChatMinute;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer banSendChatDuration;

  /**
   * One of only two STRING fields, at tags 7 and 10, sitting between Integer pairs; this class
   * stores the group ids as one opaque string and never parses it.
   */
  @ProtoField(tag = 7, type = Datatype.STRING)
  public final String banSendChatGroupIds;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer banSendPostMinute;

  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer banSendPostDuration;

  @ProtoField(tag = 10, type = Datatype.STRING)
  public final String banSendPostGroupIds;

  @ProtoField(tag = 11, type = Datatype.INT32)
  public final Integer banSendPostImageMinute;

  @ProtoField(tag = 12, type = Datatype.INT32)
  public final Integer banSendPostImageDuration;

  @ProtoField(tag = 13, type = Datatype.INT32)
  public final Integer banSendChatChargeNotEnoughMinute;

  @ProtoField(tag = 14, type = Datatype.INT32)
  public final Integer banSendChatChargeNotEnoughDuration;

  /**
   * Passes the builder's fields in tag order to the public constructor, then calls setBuilder so
   * builder-held base state such as unknown fields carries over; build() is the only caller.
   */
  private PBGroupAdminSetting(Builder builder) {
    this(builder.banJoinMinute, builder.banJoinDuration, builder.banSendImageMinute, builder.banSendImageDuration, builder.banSendChatMinute, builder.banSendChatDuration, builder.banSendChatGroupIds, builder.banSendPostMinute, builder.banSendPostDuration, builder.banSendPostGroupIds, builder.banSendPostImageMinute, builder.banSendPostImageDuration, builder.banSendChatChargeNotEnoughMinute, builder.banSendChatChargeNotEnoughDuration);
    setBuilder(builder);
  }

  /**
   * Twelve parameters share the type Integer, so swapping two of them, such as a Minute and its
   * Duration, still compiles and stores the values under the wrong tags; the Builder's named
   * setters avoid that.
   */
  public PBGroupAdminSetting(Integer banJoinMinute, Integer banJoinDuration, Integer banSendImageMinute, Integer banSendImageDuration, Integer banSendChatMinute, Integer banSendChatDuration, String banSendChatGroupIds, Integer banSendPostMinute, Integer banSendPostDuration, String banSendPostGroupIds, Integer banSendPostImageMinute, Integer banSendPostImageDuration, Integer banSendChatChargeNotEnoughMinute, Integer banSendChatChargeNotEnoughDuration) {
    this.banJoinMinute = banJoinMinute;
    this.banJoinDuration = banJoinDuration;
    this.banSendImageMinute = banSendImageMinute;
    this.banSendImageDuration = banSendImageDuration;
    this.banSendChatMinute = banSendChatMinute;
    this.banSendChatDuration = banSendChatDuration;
    this.banSendChatGroupIds = banSendChatGroupIds;
    this.banSendPostMinute = banSendPostMinute;
    this.banSendPostDuration = banSendPostDuration;
    this.banSendPostGroupIds = banSendPostGroupIds;
    this.banSendPostImageMinute = banSendPostImageMinute;
    this.banSendPostImageDuration = banSendPostImageDuration;
    this.banSendChatChargeNotEnoughMinute = banSendChatChargeNotEnoughMinute;
    this.banSendChatChargeNotEnoughDuration = banSendChatChargeNotEnoughDuration;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBGroupAdminSetting)) return false;
    PBGroupAdminSetting o = (PBGroupAdminSetting) obj;
    // Compares fields pairwise in tag order with the null-tolerant base equals and stops at the
    // first mismatch; two settings with every field null are equal, and a null field never equals
    // a field set to 0.
    return equals(banJoinMinute, o.banJoinMinute)
        && equals(banJoinDuration, o.banJoinDuration)
        && equals(banSendImageMinute, o.banSendImageMinute)
        && equals(banSendImageDuration, o.banSendImageDuration)
        && equals(banSendChatMinute, o.banSendChatMinute)
        && equals(banSendChatDuration, o.banSendChatDuration)
        && equals(banSendChatGroupIds, o.banSendChatGroupIds)
        && equals(banSendPostMinute, o.banSendPostMinute)
        && equals(banSendPostDuration, o.banSendPostDuration)
        && equals(banSendPostGroupIds, o.banSendPostGroupIds)
        && equals(banSendPostImageMinute, o.banSendPostImageMinute)
        && equals(banSendPostImageDuration, o.banSendPostImageDuration)
        && equals(banSendChatChargeNotEnoughMinute, o.banSendChatChargeNotEnoughMinute)
        && equals(banSendChatChargeNotEnoughDuration, o.banSendChatChargeNotEnoughDuration);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the fields in tag order as result*37 + fieldHash, with null as 0 and int overflow
      // wrapping silently. If only banSendChatChargeNotEnoughMinute = 2, the result is 2*37 + 0 =
      // 74; if only banSendChatChargeNotEnoughDuration = 2, the result is 2, because every earlier
      // zero stays zero under multiplication.
      result = banJoinMinute != null ? banJoinMinute.hashCode() : 0;
      result = result * 37 + (banJoinDuration != null ? banJoinDuration.hashCode() : 0);
      result = result * 37 + (banSendImageMinute != null ? banSendImageMinute.hashCode() : 0);
      result = result * 37 + (banSendImageDuration != null ? banSendImageDuration.hashCode() : 0);
      result = result * 37 + (banSendChatMinute != null ? banSendChatMinute.hashCode() : 0);
      result = result * 37 + (banSendChatDuration != null ? banSendChatDuration.hashCode() : 0);
      result = result * 37 + (banSendChatGroupIds != null ? banSendChatGroupIds.hashCode() : 0);
      result = result * 37 + (banSendPostMinute != null ? banSendPostMinute.hashCode() : 0);
      result = result * 37 + (banSendPostDuration != null ? banSendPostDuration.hashCode() : 0);
      result = result * 37 + (banSendPostGroupIds != null ? banSendPostGroupIds.hashCode() : 0);
      result = result * 37 + (banSendPostImageMinute != null ? banSendPostImageMinute.hashCode() : 0);
      result = result * 37 + (banSendPostImageDuration != null ? banSendPostImageDuration.hashCode() : 0);
      result = result * 37 + (banSendChatChargeNotEnoughMinute != null ? banSendChatChargeNotEnoughMinute.hashCode() : 0);
      result = result * 37 + (banSendChatChargeNotEnoughDuration != null ? banSendChatChargeNotEnoughDuration.hashCode() : 0);
      // The result is cached in the inherited field; an all-null setting hashes to 0 and is
      // therefore recomputed on every call.
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable staging area whose public fields can be set directly or through the chained setters;
   * build() does no validation, so any mix of null and set fields produces a message.
   */
  public static final class Builder extends Message.Builder<PBGroupAdminSetting> {

    public Integer banJoinMinute;
    public Integer banJoinDuration;
    public Integer banSendImageMinute;
    public Integer banSendImageDuration;
    public Integer banSendChatMinute;
    public Integer banSendChatDuration;
    public String banSendChatGroupIds;
    public Integer banSendPostMinute;
    public Integer banSendPostDuration;
    public String banSendPostGroupIds;
    public Integer banSendPostImageMinute;
    public Integer banSendPostImageDuration;
    public Integer banSendChatChargeNotEnoughMinute;
    public Integer banSendChatChargeNotEnoughDuration;

    public Builder() {
    }

    /**
     * Copies all fourteen values from an existing setting so that one field can be changed and a
     * new message built; a null message leaves every field null once the base constructor has run.
     */
    public Builder(PBGroupAdminSetting message) {
      super(message);
      if (message == null) return;
      this.banJoinMinute = message.banJoinMinute;
      this.banJoinDuration = message.banJoinDuration;
      this.banSendImageMinute = message.banSendImageMinute;
      this.banSendImageDuration = message.banSendImageDuration;
      this.banSendChatMinute = message.banSendChatMinute;
      this.banSendChatDuration = message.banSendChatDuration;
      this.banSendChatGroupIds = message.banSendChatGroupIds;
      this.banSendPostMinute = message.banSendPostMinute;
      this.banSendPostDuration = message.banSendPostDuration;
      this.banSendPostGroupIds = message.banSendPostGroupIds;
      this.banSendPostImageMinute = message.banSendPostImageMinute;
      this.banSendPostImageDuration = message.banSendPostImageDuration;
      this.banSendChatChargeNotEnoughMinute = message.banSendChatChargeNotEnoughMinute;
      this.banSendChatChargeNotEnoughDuration = message.banSendChatChargeNotEnoughDuration;
    }

    /**
     * Each setter overwrites one field, accepts null to clear it, and returns this so calls can be
     * chained before build().
     */
    public Builder banJoinMinute(Integer banJoinMinute) {
      this.banJoinMinute = banJoinMinute;
      return this;
    }

    public Builder banJoinDuration(Integer banJoinDuration) {
      this.banJoinDuration = banJoinDuration;
      return this;
    }

    public Builder banSendImageMinute(Integer banSendImageMinute) {
      this.banSendImageMinute = banSendImageMinute;
      return this;
    }

    public Builder banSendImageDuration(Integer banSendImageDuration) {
      this.banSendImageDuration = banSendImageDuration;
      return this;
    }

    public Builder banSendChatMinute(Integer banSendChatMinute) {
      this.banSendChatMinute = banSendChatMinute;
      return this;
    }

    public Builder banSendChatDuration(Integer banSendChatDuration) {
      this.banSendChatDuration = banSendChatDuration;
      return this;
    }

    /**
     * Stores the string unchanged, with no trimming or splitting here; banSendPostGroupIds behaves
     * the same way.
     */
    public Builder banSendChatGroupIds(String banSendChatGroupIds) {
      this.banSendChatGroupIds = banSendChatGroupIds;
      return this;
    }

    public Builder banSendPostMinute(Integer banSendPostMinute) {
      this.banSendPostMinute = banSendPostMinute;
      return this;
    }

    public Builder banSendPostDuration(Integer banSendPostDuration) {
      this.banSendPostDuration = banSendPostDuration;
      return this;
    }

    public Builder banSendPostGroupIds(String banSendPostGroupIds) {
      this.banSendPostGroupIds = banSendPostGroupIds;
      return this;
    }

    public Builder banSendPostImageMinute(Integer banSendPostImageMinute) {
      this.banSendPostImageMinute = banSendPostImageMinute;
      return this;
    }

    public Builder banSendPostImageDuration(Integer banSendPostImageDuration) {
      this.banSendPostImageDuration = banSendPostImageDuration;
      return this;
    }

    public Builder banSendChatChargeNotEnoughMinute(Integer banSendChatChargeNotEnoughMinute) {
      this.banSendChatChargeNotEnoughMinute = banSendChatChargeNotEnoughMinute;
      return this;
    }

    public Builder banSendChatChargeNotEnoughDuration(Integer banSendChatChargeNotEnoughDuration) {
      this.banSendChatChargeNotEnoughDuration = banSendChatChargeNotEnoughDuration;
      return this;
    }

    /**
     * Each call creates a new immutable message from the current field values; the builder stays
     * usable, and later setter calls do not change messages already built.
     */
    @Override
    public PBGroupAdminSetting build() {
      return new PBGroupAdminSetting(this);
    }
  }
}
