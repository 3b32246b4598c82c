/*
 * Immutable Wire protobuf message for one member of a group. It carries the member's user record,
 * approval status, owner and assistant flags, role, join and processing times, reward totals,
 * accumulated post and chat counters and mute state. Callers populate the public fields of the
 * nested Builder, or seed it from an existing member, and build() runs all twenty-two fields
 * through the public constructor before calling setBuilder. Every field is a nullable boxed value,
 * and equals and hashCode both cover all twenty-two fields in declaration order.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupMember extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * There is one default per field except user, 21 in all, and nothing in this class applies them,
   * so unset fields stay null.
   */
  public static final String DEFAULT_MEMBERID = "";
  /**
   * status, rank and role are UINT32 on the wire but held in a signed Integer, so a wire value of
   * 2^31 or more reads back negative; the UINT64 date and reward fields behave the same way in
   * Long above 2^63 - 1.
   */
  public static final Integer DEFAULT_STATUS = 0;
  public static final Long DEFAULT_LASTCHATDATE = 0L;
  public static final Long DEFAULT_JOINDATE = 0L;
  public static final Long DEFAULT_PROCESSDATE = 0L;
  public static final Boolean DEFAULT_ISOWNER = false;
  public static final Boolean DEFAULT_ISPROCESSED = false;
  public static final Integer DEFAULT_NOTICETYPE = 0;
  public static final Long DEFAULT_REWARDAMOUNT = 0L;
  public static final Long DEFAULT_REWARDCOUNT = 0L;
  public static final Integer DEFAULT_RANK = 0;
  public static final String DEFAULT_GROUPID = "";
  public static final Long DEFAULT_EXPIREREWARDDATE = 0L;
  public static final Long DEFAULT_RECENTREWARDCOUNT = 0L;
  public static final Integer DEFAULT_ACCNEWPOSTCOUNT = 0;
  /**
   * The name matches the field accewGroupChatCount as spelled; the wire identifies that field by
   * tag 17, not by name.
   */
  public static final Integer DEFAULT_ACCEWGROUPCHATCOUNT = 0;
  public static final Long DEFAULT_LASTCHATNOTICEDATE = 0L;
  public static final Integer DEFAULT_SILENCEDLEFTDAYS = 0;
  public static final Long DEFAULT_SILENCEDDEADLINE = 0L;
  public static final Boolean DEFAULT_ISASSISTANT = false;
  public static final Integer DEFAULT_ROLE = 0;

  //群成员 id
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String memberId;

  //成员用户信息
  @ProtoField(tag = 2)
  public final PBWinUser user;

  // 成员状态
  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer status;

  // 上次聊天时间
  @ProtoField(tag = 4, type = Datatype.UINT64)
  public final Long lastChatDate;

  //加入群组的时间
  @ProtoField(tag = 5, type = Datatype.UINT64)
  public final Long joinDate;

  // 被处理的时间
  @ProtoField(tag = 6, type = Datatype.UINT64)
  public final Long processDate;

  //是否群组主人 true为群组主人 false为非群主人
  @ProtoField(tag = 7, type = Datatype.BOOL)
  public final Boolean isOwner;

  // 被处理完成状态 true已被处理 false没有被处理
  @ProtoField(tag = 8, type = Datatype.BOOL)
  public final Boolean isProcessed;

  //消息通知类型
  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer noticeType;

  //奖励总金额
  @ProtoField(tag = 10, type = Datatype.UINT64)
  public final Long rewardAmount;

  //奖励次数
  @ProtoField(tag = 11, type = Datatype.UINT64)
  public final Long rewardCount;

  //排名
  @ProtoField(tag = 12, type = Datatype.UINT32)
  public final Integer rank;

  /**
   * Carries the group id as a string. Tags jump from 18 to 20 and from 21 to 30 further down, so a
   * new field must take an unused tag, and changing an existing tag stops data encoded under the
   * old tag from being read into this field.
   */
  @ProtoField(tag = 13, type = Datatype.STRING)
  public final String groupId;

  //奖励到期时间
  @ProtoField(tag = 14, type = Datatype.UINT64)
  public final Long expireRewardDate;

  //最近的奖励个数
  @ProtoField(tag = 15, type = Datatype.UINT64)
  public final Long recentRewardCount;

  //累计新帖个数
  @ProtoField(tag = 16, type = Datatype.INT32)
  public final Integer accNewPostCount;

  //累计新群聊消息个数
  @ProtoField(tag = 17, type = Datatype.INT32)
  public final Integer accewGroupChatCount;

  //上次聊天通知时间
  @ProtoField(tag = 18, type = Datatype.UINT64)
  public final Long lastChatNoticeDate;

  //禁言剩余天数
  @ProtoField(tag = 20, type = Datatype.INT32)
  public final Integer silencedLeftDays;

  //禁言截止时间
  @ProtoField(tag = 21, type = Datatype.UINT64)
  public final Long silencedDeadline;

  //是否为助理
  @ProtoField(tag = 30, type = Datatype.BOOL)
  public final Boolean isAssistant;

  //成员角色
  @ProtoField(tag = 31, type = Datatype.UINT32)
  public final Integer role;

  /**
   * Assigns all twenty-two arguments as given. With long runs of same-typed Long and Integer
   * parameters, a swapped pair still compiles, whereas the Builder's named setters avoid that
   * mix-up.
   */
  public PBGroupMember(String memberId, PBWinUser user, Integer status, Long lastChatDate, Long joinDate, Long processDate, Boolean isOwner, Boolean isProcessed, Integer noticeType, Long rewardAmount, Long rewardCount, Integer rank, String groupId, Long expireRewardDate, Long recentRewardCount, Integer accNewPostCount, Integer accewGroupChatCount, Long lastChatNoticeDate, Integer silencedLeftDays, Long silencedDeadline, Boolean isAssistant, Integer role) {
    this.memberId = memberId;
    this.user = user;
    this.status = status;
    this.lastChatDate = lastChatDate;
    this.joinDate = joinDate;
    this.processDate = processDate;
    this.isOwner = isOwner;
    this.isProcessed = isProcessed;
    this.noticeType = noticeType;
    this.rewardAmount = rewardAmount;
    this.rewardCount = rewardCount;
    this.rank = rank;
    this.groupId = groupId;
    this.expireRewardDate = expireRewardDate;
    this.recentRewardCount = recentRewardCount;
    this.accNewPostCount = accNewPostCount;
    this.accewGroupChatCount = accewGroupChatCount;
    this.lastChatNoticeDate = lastChatNoticeDate;
    this.silencedLeftDays = silencedLeftDays;
    this.silencedDeadline = silencedDeadline;
    this.isAssistant = isAssistant;
    this.role = role;
  }

  /**
   * Passes the builder's fields in the same order as the public constructor's parameters. Adding a
   * field means extending this call, the constructor, equals, hashCode and the Builder copy
   * constructor together.
   */
  private PBGroupMember(Builder builder) {
    this(builder.memberId, builder.user, builder.status, builder.lastChatDate, builder.joinDate, builder.processDate, builder.isOwner, builder.isProcessed, builder.noticeType, builder.rewardAmount, builder.rewardCount, builder.rank, builder.groupId, builder.expireRewardDate, builder.recentRewardCount, builder.accNewPostCount, builder.accewGroupChatCount, builder.lastChatNoticeDate, builder.silencedLeftDays, builder.silencedDeadline, builder.isAssistant, builder.role);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGroupMember)) return false;
    PBGroupMember o = (PBGroupMember) other;
    // Stops at the first differing field; user is compared with PBWinUser's own equals, so a
    // change inside the nested user makes two members unequal.
    return equals(memberId, o.memberId)
        && equals(user, o.user)
        && equals(status, o.status)
        && equals(lastChatDate, o.lastChatDate)
        && equals(joinDate, o.joinDate)
        && equals(processDate, o.processDate)
        && equals(isOwner, o.isOwner)
        && equals(isProcessed, o.isProcessed)
        && equals(noticeType, o.noticeType)
        && equals(rewardAmount, o.rewardAmount)
        && equals(rewardCount, o.rewardCount)
        && equals(rank, o.rank)
        && equals(groupId, o.groupId)
        && equals(expireRewardDate, o.expireRewardDate)
        && equals(recentRewardCount, o.recentRewardCount)
        && equals(accNewPostCount, o.accNewPostCount)
        && equals(accewGroupChatCount, o.accewGroupChatCount)
        && equals(lastChatNoticeDate, o.lastChatNoticeDate)
        && equals(silencedLeftDays, o.silencedLeftDays)
        && equals(silencedDeadline, o.silencedDeadline)
        && equals(isAssistant, o.isAssistant)
        && equals(role, o.role);
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily and cached in the inherited hashCode field; a result that
    // happens to be 0 is never treated as cached and is recomputed each call.
    int result = hashCode;
    if (result == 0) {
      // This is a twenty-two-step multiply-by-37 chain in the same field order as equals. For
      // example, memberId "" (hash 0) followed by a null user gives 0*37+0 = 0, so the first field
      // with a nonzero hash is what first moves the result, and int overflow wraps silently.
      result = memberId != null ? memberId.hashCode() : 0;
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (lastChatDate != null ? lastChatDate.hashCode() : 0);
      result = result * 37 + (joinDate != null ? joinDate.hashCode() : 0);
      result = result * 37 + (processDate != null ? processDate.hashCode() : 0);
      result = result * 37 + (isOwner != null ? isOwner.hashCode() : 0);
      result = result * 37 + (isProcessed != null ? isProcessed.hashCode() : 0);
      result = result * 37 + (noticeType != null ? noticeType.hashCode() : 0);
      result = result * 37 + (rewardAmount != null ? rewardAmount.hashCode() : 0);
      result = result * 37 + (rewardCount != null ? rewardCount.hashCode() : 0);
      result = result * 37 + (rank != null ? rank.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (expireRewardDate != null ? expireRewardDate.hashCode() : 0);
      result = result * 37 + (recentRewardCount != null ? recentRewardCount.hashCode() : 0);
      result = result * 37 + (accNewPostCount != null ? accNewPostCount.hashCode() : 0);
      result = result * 37 + (accewGroupChatCount != null ? accewGroupChatCount.hashCode() : 0);
      result = result * 37 + (lastChatNoticeDate != null ? lastChatNoticeDate.hashCode() : 0);
      result = result * 37 + (silencedLeftDays != null ? silencedLeftDays.hashCode() : 0);
      result = result * 37 + (silencedDeadline != null ? silencedDeadline.hashCode() : 0);
      result = result * 37 + (isAssistant != null ? isAssistant.hashCode() : 0);
      result = result * 37 + (role != null ? role.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable holder with no synchronization; its public fields can be set directly or through the
   * chained setters below.
   */
  public static final class Builder extends Message.Builder<PBGroupMember> {

    public String memberId;
    public PBWinUser user;
    public Integer status;
    public Long lastChatDate;
    public Long joinDate;
    public Long processDate;
    public Boolean isOwner;
    public Boolean isProcessed;
    public Integer noticeType;
    public Long rewardAmount;
    public Long rewardCount;
    public Integer rank;
    public String groupId;
    public Long expireRewardDate;
    public Long recentRewardCount;
    public Integer accNewPostCount;
    public Integer accewGroupChatCount;
    public Long lastChatNoticeDate;
    public Integer silencedLeftDays;
    public Long silencedDeadline;
    public Boolean isAssistant;
    public Integer role;

    public Builder() {
    }

    /**
     * Copy constructor for editing an existing member. Values are copied as they are, so the new
     * builder shares the same PBWinUser instance, and a null message leaves every field null.
     */
    public Builder(PBGroupMember message) {
      super(message);
      if (message == null) return;
      this.memberId = message.memberId;
      this.user = message.user;
      this.status = message.status;
      this.lastChatDate = message.lastChatDate;
      this.joinDate = message.joinDate;
      this.processDate = message.processDate;
      this.isOwner = message.isOwner;
      this.isProcessed = message.isProcessed;
      this.noticeType = message.noticeType;
      this.rewardAmount = message.rewardAmount;
      this.rewardCount = message.rewardCount;
      this.rank = message.rank;
      this.groupId = message.groupId;
      this.expireRewardDate = message.expireRewardDate;
      this.recentRewardCount = message.recentRewardCount;
      this.accNewPostCount = message.accNewPostCount;
      this.accewGroupChatCount = message.accewGroupChatCount;
      this.lastChatNoticeDate = message.lastChatNoticeDate;
      this.silencedLeftDays = message.silencedLeftDays;
      this.silencedDeadline = message.silencedDeadline;
      this.isAssistant = message.isAssistant;
      this.role = message.role;
    }

    public Builder memberId(String memberId) {
      this.memberId = memberId;
      return this;
    }

    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    /**
     * Accepts any integer, because nothing here restricts status to a fixed set of values.
     */
    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder lastChatDate(Long lastChatDate) {
      this.lastChatDate = lastChatDate;
      return this;
    }

    public Builder joinDate(Long joinDate) {
      this.joinDate = joinDate;
      return this;
    }

    public Builder processDate(Long processDate) {
      this.processDate = processDate;
      return this;
    }

    /**
     * isOwner is stored independently of role and isAssistant, and nothing here keeps these flags
     * consistent with each other.
     */
    public Builder isOwner(Boolean isOwner) {
      this.isOwner = isOwner;
      return this;
    }

    public Builder isProcessed(Boolean isProcessed) {
      this.isProcessed = isProcessed;
      return this;
    }

    /**
     * noticeType is signed INT32 on the wire, unlike the UINT32 status, so negative values
     * round-trip unchanged.
     */
    public Builder noticeType(Integer noticeType) {
      this.noticeType = noticeType;
      return this;
    }

    public Builder rewardAmount(Long rewardAmount) {
      this.rewardAmount = rewardAmount;
      return this;
    }

    public Builder rewardCount(Long rewardCount) {
      this.rewardCount = rewardCount;
      return this;
    }

    public Builder rank(Integer rank) {
      this.rank = rank;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder expireRewardDate(Long expireRewardDate) {
      this.expireRewardDate = expireRewardDate;
      return this;
    }

    public Builder recentRewardCount(Long recentRewardCount) {
      this.recentRewardCount = recentRewardCount;
      return this;
    }

    public Builder accNewPostCount(Integer accNewPostCount) {
      this.accNewPostCount = accNewPostCount;
      return this;
    }

    public Builder accewGroupChatCount(Integer accewGroupChatCount) {
      this.accewGroupChatCount = accewGroupChatCount;
      return this;
    }

    public Builder lastChatNoticeDate(Long lastChatNoticeDate) {
      this.lastChatNoticeDate = lastChatNoticeDate;
      return this;
    }

    /**
     * silencedLeftDays and silencedDeadline are set separately, and no check ties the day count to
     * the deadline timestamp.
     */
    public Builder silencedLeftDays(Integer silencedLeftDays) {
      this.silencedLeftDays = silencedLeftDays;
      return this;
    }

    public Builder silencedDeadline(Long silencedDeadline) {
      this.silencedDeadline = silencedDeadline;
      return this;
    }

    public Builder isAssistant(Boolean isAssistant) {
      this.isAssistant = isAssistant;
      return this;
    }

    public Builder role(Integer role) {
      this.role = role;
      return this;
    }

    /**
     * Checks for no required fields or ranges, so any mix of null and set fields builds.
     */
    @Override
    public PBGroupMember build() {
      return new PBGroupMember(this);
    }
  }
}
