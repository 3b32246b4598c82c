/*
 * Defines an immutable Wire protobuf message for one user's online statistics: a user id, a date
 * value, online minutes, a nested PBGroup message, cumulative days and hours, and a count of chats
 * with the group owner. The nested Builder gathers the values, and build() runs them through the
 * private constructor into the public one, which stores them in final fields. equals and hashCode
 * cover all seven fields, including the nested group, and the hash is cached in the hashCode field
 * inherited from Message.
 */
package com.braviro.bobo.protocol.statistics;

import com.braviro.bobo.protocol.group.PBGroup;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBOnlineUserStatistic extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied by the constructors, so an unset field stays null;
   * totalHours defaults to a float value, unlike the integer day and minute counts.
   */
  public static final String DEFAULT_USERID = "";
  public static final Long DEFAULT_DATE = 0L;
  public static final Integer DEFAULT_MINUTES = 0;
  public static final Integer DEFAULT_TOTALDAYS = 0;
  public static final Float DEFAULT_TOTALHOURS = 0F;
  public static final Long DEFAULT_GROUPOWNERCHATCOUNT = 0L;

  /** 用户id */
  @ProtoField(tag = 1, type = STRING)
  public final String userId;

  /**
   * The date is carried as a signed 64-bit integer, and this class gives it no unit or range
   * check.
   */
  @ProtoField(tag = 2, type = INT64)
  public final Long date;

  /** 在线时间，单位分钟 */
  @ProtoField(tag = 3, type = INT32)
  public final Integer minutes;

  /**
   * No type is given because this field is a nested message; encoding and comparison go through
   * PBGroup itself.
   */
  @ProtoField(tag = 4)
  public final PBGroup group;

  /** 累计在线天数 */
  @ProtoField(tag = 5, type = INT32)
  public final Integer totalDays;

  /** 累计在线小时 */
  @ProtoField(tag = 6, type = FLOAT)
  public final Float totalHours;

  /** 对群主的聊天次数 */
  @ProtoField(tag = 7, type = INT64)
  public final Long groupOwnerChatCount;

  /**
   * Each argument is stored as given, nulls included; the group reference is stored as is, not
   * copied.
   */
  public PBOnlineUserStatistic(String userId, Long date, Integer minutes, PBGroup group, Integer totalDays, Float totalHours, Long groupOwnerChatCount) {
    this.userId = userId;
    this.date = date;
    this.minutes = minutes;
    this.group = group;
    this.totalDays = totalDays;
    this.totalHours = totalHours;
    this.groupOwnerChatCount = groupOwnerChatCount;
  }

  /**
   * The this(...) call has to come first in Java, so setBuilder runs after all seven fields are
   * assigned.
   */
  private PBOnlineUserStatistic(Builder builder) {
    this(builder.userId, builder.date, builder.minutes, builder.group, builder.totalDays, builder.totalHours, builder.groupOwnerChatCount);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBOnlineUserStatistic)) return false;
    PBOnlineUserStatistic other = (PBOnlineUserStatistic) o;
    // The group is compared with PBGroup's own equals through Message's null-aware helper, so two
    // statistics match only if their nested groups are equal as well.
    return equals(userId, other.userId)
        && equals(date, other.date)
        && equals(minutes, other.minutes)
        && equals(group, other.group)
        && equals(totalDays, other.totalDays)
        && equals(totalHours, other.totalHours)
        && equals(groupOwnerChatCount, other.groupOwnerChatCount);
  }

  @Override
  public int hashCode() {
    // 0 marks an uncached hash. Long contributes (int)(v ^ (v >>> 32)) and Float its
    // floatToIntBits value, so totalHours 0.0F and -0.0F hash differently. Example: userId null,
    // date=1, everything else null gives 0, then 0*37+1=1, then five steps of *37+0, which is
    // 37^5=69343957.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (date != null ? date.hashCode() : 0);
      result = result * 37 + (minutes != null ? minutes.hashCode() : 0);
      // This step calls PBGroup.hashCode, so the nested group's fields feed into this hash.
      result = result * 37 + (group != null ? group.hashCode() : 0);
      result = result * 37 + (totalDays != null ? totalDays.hashCode() : 0);
      result = result * 37 + (totalHours != null ? totalHours.hashCode() : 0);
      result = result * 37 + (groupOwnerChatCount != null ? groupOwnerChatCount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBOnlineUserStatistic> {

    public String userId;

    public Long date;

    public Integer minutes;

    public PBGroup group;

    public Integer totalDays;

    public Float totalHours;

    public Long groupOwnerChatCount;

    public Builder() {
    }

    /**
     * Seeds the builder from an existing message, group reference included; a null message leaves
     * every field null.
     */
    public Builder(PBOnlineUserStatistic message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.date = message.date;
      this.minutes = message.minutes;
      this.group = message.group;
      this.totalDays = message.totalDays;
      this.totalHours = message.totalHours;
      this.groupOwnerChatCount = message.groupOwnerChatCount;
    }

    /** 用户id */
    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder date(Long date) {
      this.date = date;
      return this;
    }

    /** 在线时间，单位分钟 */
    public Builder minutes(Integer minutes) {
      this.minutes = minutes;
      return this;
    }

    /**
     * The given group reference is stored directly; build() passes this same reference into the
     * message.
     */
    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    /** 累计在线天数 */
    public Builder totalDays(Integer totalDays) {
      this.totalDays = totalDays;
      return this;
    }

    /** 累计在线小时 */
    public Builder totalHours(Float totalHours) {
      this.totalHours = totalHours;
      return this;
    }

    /** 对群主的聊天次数 */
    public Builder groupOwnerChatCount(Long groupOwnerChatCount) {
      this.groupOwnerChatCount = groupOwnerChatCount;
      return this;
    }

    @Override
    public PBOnlineUserStatistic build() {
      return new PBOnlineUserStatistic(this);
    }
  }
}
