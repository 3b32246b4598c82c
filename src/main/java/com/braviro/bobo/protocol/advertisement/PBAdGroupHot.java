/*
 * Defines an immutable Wire protobuf message that holds one PBGroup reference and nine numeric
 * statistics, eight Integer and one Float, on tags 1 to 10. A message is made either through the
 * public constructor or through the nested Builder, whose setters chain and whose build() goes
 * through the private constructor so the builder's unknown fields are kept. equals and hashCode
 * both cover all ten fields in tag order, and the hash is cached after the first computation. Any
 * field may be null when it is absent.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.group.PBGroup;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdGroupHot extends Message {

  /**
   * The DEFAULT_ constants are zero fallbacks for readers of the message; the constructor never
   * substitutes them, so an absent yearMonth stays null rather than becoming 0.
   */
  public static final Integer DEFAULT_YEARMONTH = Integer.valueOf(0);
  public static final Integer DEFAULT_VIEWCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_IPCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_PVCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_OWNERONLINEDAY = Integer.valueOf(0);
  public static final Float DEFAULT_OWNERONLINEHOUR = Float.valueOf(0.0F);
  public static final Integer DEFAULT_CONNECTMATCHCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_OWNERCHATCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_GROUPCHATCOUNT = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  /** Nullable 1当前主播资料 */
  @ProtoField(tag = 1)
  public final PBGroup group;
  /** Nullable 2统计年月 */
  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer yearMonth;
  /** Nullable 3浏览次数 */
  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer viewCount;
  /** Nullable 4ip数量 */
  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer ipCount;
  /** Nullable 5pv */
  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer pvCount;
  /** Nullable 6主播在线天数 */
  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer ownerOnlineDay;
  /** Nullable 7主播在线时间 */
  @ProtoField(tag = 7, type = Datatype.FLOAT)
  public final Float ownerOnlineHour;
  /** Nullable 8连麦次数 */
  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer connectMatchCount;
  /** Nullable 9主播聊天次数 */
  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer ownerChatCount;
  /** Nullable 10房间聊天次数 */
  @ProtoField(tag = 10, type = Datatype.INT32)
  public final Integer groupChatCount;

  /**
   * Stores each argument exactly as given, with no defaults and no validation; a message made here
   * carries no unknown fields, unlike one made through Builder.
   */
  public PBAdGroupHot(PBGroup group, Integer yearMonth, Integer viewCount, Integer ipCount, Integer pvCount, Integer ownerOnlineDay, Float ownerOnlineHour, Integer connectMatchCount, Integer ownerChatCount, Integer groupChatCount) {
    this.group = group;
    this.yearMonth = yearMonth;
    this.viewCount = viewCount;
    this.ipCount = ipCount;
    this.pvCount = pvCount;
    this.ownerOnlineDay = ownerOnlineDay;
    this.ownerOnlineHour = ownerOnlineHour;
    this.connectMatchCount = connectMatchCount;
    this.ownerChatCount = ownerChatCount;
    this.groupChatCount = groupChatCount;
  }

  /**
   * Runs the public constructor first, then setBuilder attaches any unknown fields the builder
   * collected to the new message.
   */
  private PBAdGroupHot(Builder builder) {
    this(builder.group, builder.yearMonth, builder.viewCount, builder.ipCount, builder.pvCount, builder.ownerOnlineDay, builder.ownerOnlineHour, builder.connectMatchCount, builder.ownerChatCount, builder.groupChatCount);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    // An identity match returns at once, and the instanceof test also rejects null and other
    // message types.
    if (o == this) return true;
    if (!(o instanceof PBAdGroupHot)) return false;
    PBAdGroupHot other = (PBAdGroupHot) o;
    // Each pair goes through Message's null-tolerant equals, so two nulls match; ownerOnlineHour
    // uses Float.equals, which compares bit patterns, so 0.0F and -0.0F differ while NaN equals
    // NaN.
    return equals(group, other.group)
        && equals(yearMonth, other.yearMonth)
        && equals(viewCount, other.viewCount)
        && equals(ipCount, other.ipCount)
        && equals(pvCount, other.pvCount)
        && equals(ownerOnlineDay, other.ownerOnlineDay)
        && equals(ownerOnlineHour, other.ownerOnlineHour)
        && equals(connectMatchCount, other.connectMatchCount)
        && equals(ownerChatCount, other.ownerChatCount)
        && equals(groupChatCount, other.groupChatCount);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed; a message
    // whose hash really works out to 0, such as one with every field null, is recomputed on every
    // call.
    int result = hashCode;
    if (result == 0) {
      result = group != null ? group.hashCode() : 0;
      // Each field is folded in tag order as result * 37 plus its hash, with null counting as 0,
      // and int overflow wraps silently. For example, with group null, yearMonth 1 and viewCount
      // 2, the result after viewCount is 1 * 37 + 2 = 39, and each later null field just
      // multiplies it by 37. Reordering these lines changes every hash.
      result = result * 37 + (yearMonth != null ? yearMonth.hashCode() : 0);
      result = result * 37 + (viewCount != null ? viewCount.hashCode() : 0);
      result = result * 37 + (ipCount != null ? ipCount.hashCode() : 0);
      result = result * 37 + (pvCount != null ? pvCount.hashCode() : 0);
      result = result * 37 + (ownerOnlineDay != null ? ownerOnlineDay.hashCode() : 0);
      result = result * 37 + (ownerOnlineHour != null ? ownerOnlineHour.hashCode() : 0);
      result = result * 37 + (connectMatchCount != null ? connectMatchCount.hashCode() : 0);
      result = result * 37 + (ownerChatCount != null ? ownerChatCount.hashCode() : 0);
      result = result * 37 + (groupChatCount != null ? groupChatCount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable holder with public fields; each setter returns this for chaining, and each build()
   * call makes a new message from the current field values.
   */
  public static final class Builder extends Message.Builder<PBAdGroupHot> {

    public PBGroup group;
    public Integer yearMonth;
    public Integer viewCount;
    public Integer ipCount;
    public Integer pvCount;
    public Integer ownerOnlineDay;
    public Float ownerOnlineHour;
    public Integer connectMatchCount;
    public Integer ownerChatCount;
    public Integer groupChatCount;

    public Builder() {
    }

    /**
     * Takes field references from an existing message so that it can be altered and rebuilt; a
     * null message returns early and leaves every field null, as the no-argument constructor does.
     */
    public Builder(PBAdGroupHot message) {
      super(message);
      if (message == null) return;
      this.group = message.group;
      this.yearMonth = message.yearMonth;
      this.viewCount = message.viewCount;
      this.ipCount = message.ipCount;
      this.pvCount = message.pvCount;
      this.ownerOnlineDay = message.ownerOnlineDay;
      this.ownerOnlineHour = message.ownerOnlineHour;
      this.connectMatchCount = message.connectMatchCount;
      this.ownerChatCount = message.ownerChatCount;
      this.groupChatCount = message.groupChatCount;
    }

    /** Nullable 1当前主播资料 */
    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    /** Nullable 2统计年月 */
    public Builder yearMonth(Integer yearMonth) {
      this.yearMonth = yearMonth;
      return this;
    }

    /** Nullable 3浏览次数 */
    public Builder viewCount(Integer viewCount) {
      this.viewCount = viewCount;
      return this;
    }

    /** Nullable 4ip数量 */
    public Builder ipCount(Integer ipCount) {
      this.ipCount = ipCount;
      return this;
    }

    /** Nullable 5pv */
    public Builder pvCount(Integer pvCount) {
      this.pvCount = pvCount;
      return this;
    }

    /** Nullable 6主播在线天数 */
    public Builder ownerOnlineDay(Integer ownerOnlineDay) {
      this.ownerOnlineDay = ownerOnlineDay;
      return this;
    }

    /** Nullable 7主播在线时间 */
    public Builder ownerOnlineHour(Float ownerOnlineHour) {
      this.ownerOnlineHour = ownerOnlineHour;
      return this;
    }

    /** Nullable 8连麦次数 */
    public Builder connectMatchCount(Integer connectMatchCount) {
      this.connectMatchCount = connectMatchCount;
      return this;
    }

    /** Nullable 9主播聊天次数 */
    public Builder ownerChatCount(Integer ownerChatCount) {
      this.ownerChatCount = ownerChatCount;
      return this;
    }

    /** Nullable 10房间聊天次数 */
    public Builder groupChatCount(Integer groupChatCount) {
      this.groupChatCount = groupChatCount;
      return this;
    }

    @Override
    public PBAdGroupHot build() {
      // This class makes no required-field checks, so a builder with nothing set still builds a
      // message whose fields are all null.
      return new PBAdGroupHot(this);
    }
  }
}
