/*
 * Holds one group record as an immutable Wire protobuf message. Each annotated public final field
 * maps to a protobuf tag and wire type, and Wire's runtime reads those annotations to encode and
 * decode it. Instances come from the public all-arguments constructor or from the nested Builder.
 * build() gathers the Builder's mutable public fields and hands them positionally to that
 * constructor. Repeated fields are copied into immutable lists on the way in. equals and hashCode
 * cover every field, and the hash is cached in the base class after first use.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Final, so equals can rely on instanceof without a subclass adding fields that would make the
 * comparison asymmetric. Every field is public final and may be null, and null means the field was
 * not set. The tag numbers in the annotations, not the Java names, identify fields on the wire, so
 * a tag must not be renumbered or reused while peers still use the old layout.
 */
public final class PBGroup extends Message {

  /**
   * Fixed version for Java serialization of the message; changing it makes previously serialized
   * instances fail to deserialize with this class.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Default values per field, each named DEFAULT_ plus the upper-cased field name. Nothing in this
   * class substitutes them for null. Code that reads a field must apply the matching default
   * itself when the field is null.
   */
  public static final Integer DEFAULT_TYPE = 0;
  /**
   * Repeated fields default to the shared empty list from Collections.emptyList, which throws on
   * any attempt to add to it.
   */
  public static final List<Integer> DEFAULT_TAGS = Collections.emptyList();
  /**
   * String fields default to the empty string rather than to null.
   */
  public static final String DEFAULT_AVATAR = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_DESC = "";
  /**
   * accessType is the only numeric default here that is not zero, so an absent access type reads
   * as 1 once the default is applied.
   */
  public static final Integer DEFAULT_ACCESSTYPE = 1;
  public static final String DEFAULT_GROUPNUMBER = "";
  public static final String DEFAULT_GROUPID = "";
  /**
   * Fields declared UINT64 default to 0L. An unsigned 64-bit value above Long.MAX_VALUE would
   * appear in these Long fields as a negative number, and the same holds for UINT32 values above
   * Integer.MAX_VALUE in the Integer fields.
   */
  public static final Long DEFAULT_CREATEDATE = 0L;
  public static final Integer DEFAULT_DEVICETYPE = 0;
  public static final List<PBGroupMember> DEFAULT_MEMBERS = Collections.emptyList();
  public static final Integer DEFAULT_MEMBERCOUNT = 0;
  public static final String DEFAULT_CURRENTMATCHID = "";
  public static final Long DEFAULT_CURRENTMATCHSETDATE = 0L;
  public static final Integer DEFAULT_NOTICETYPE = 0;
  /**
   * Boolean flags default to false, so once a default is applied an absent flag and an explicit
   * false look the same.
   */
  public static final Boolean DEFAULT_ISSETTOP = false;
  public static final Long DEFAULT_SETTOPDATE = 0L;
  public static final Boolean DEFAULT_ISLOCK = false;
  public static final Integer DEFAULT_LOCKREASON = 0;
  public static final String DEFAULT_LOCKMEMO = "";
  public static final Long DEFAULT_PROMOTIONEXPIREDTIME = 0L;
  public static final Long DEFAULT_REWARDPEOPLECOUNT = 0L;
  public static final Long DEFAULT_REWARDAMOUNT = 0L;
  public static final Integer DEFAULT_MINREWARDTIMES = 0;
  public static final Long DEFAULT_SETREWARDTIMESDATE = 0L;
  public static final Integer DEFAULT_ONLINEUSERCOUNT = 0;
  public static final Integer DEFAULT_MATCHCHATCOUNT = 0;
  public static final Boolean DEFAULT_HASNEWPOST = false;
  public static final Integer DEFAULT_USERRELATION = 0;
  public static final Integer DEFAULT_UNVERIFIEDMEMBERCOUNT = 0;
  public static final Integer DEFAULT_WINQUIZPEOPLECOUNT = 0;
  public static final Integer DEFAULT_REMAINDAYS = 0;
  public static final Integer DEFAULT_MESSAGECOUNT = 0;
  public static final Integer DEFAULT_REWARDCOUNT = 0;
  public static final Integer DEFAULT_QUIZCOINCOUNT = 0;
  public static final Long DEFAULT_EXPIREDATE = 0L;
  public static final Boolean DEFAULT_ISSYSGROUP = false;
  /**
   * assistants and members are the two repeated message fields, and both default to an empty list
   * rather than null.
   */
  public static final List<PBWinUser> DEFAULT_ASSISTANTS = Collections.emptyList();
  public static final Long DEFAULT_LOCKEDDATE = 0L;
  public static final Integer DEFAULT_CURRENTMATCHSPORTTYPE = 0;
  /**
   * Default for updateDate, the field with the highest tag, 122.
   */
  public static final Long DEFAULT_UPDATEDATE = 0L;

  /**
   * 类型
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer type;

  /**
   * 标签
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.PACKED)
  public final List<Integer> tags;

  /**
   * 头像
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String avatar;

  /**
   * 群名称
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String name;

  /**
   * 群简介
   */
  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String desc;

  /**
   * 访问类型
   */
  @ProtoField(tag = 6, type = Message.Datatype.UINT32)
  public final Integer accessType;

  /**
   * 群号
   */
  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String groupNumber;

  /**
   * 群ID
   */
  @ProtoField(tag = 9, type = Message.Datatype.STRING)
  public final String groupId;

  /**
   * 创建人
   */
  @ProtoField(tag = 10)
  public final PBWinUser createUser;

  /**
   * 创建时间
   */
  @ProtoField(tag = 11, type = Message.Datatype.UINT64)
  public final Long createDate;

  /**
   * 设备类型
   */
  @ProtoField(tag = 12, type = Message.Datatype.INT32)
  public final Integer deviceType;

  /**
   * 成员
   */
  @ProtoField(tag = 20, messageType = PBGroupMember.class, label = Message.Label.REPEATED)
  public final List<PBGroupMember> members;

  /**
   * 成员数量
   */
  @ProtoField(tag = 21, type = Message.Datatype.UINT32)
  public final Integer memberCount;

  /**
   * 当前匹配赛事ID
   */
  @ProtoField(tag = 24, type = Message.Datatype.STRING)
  public final String currentMatchId;

  /**
   * 当前匹配比赛
   */
  @ProtoField(tag = 25)
  public final PBMatch currentMatch;

  /**
   * 当前匹配赛事设置日期
   */
  @ProtoField(tag = 26, type = Message.Datatype.UINT64)
  public final Long currentMatchSetDate;

  /**
   * 公告类型
   */
  @ProtoField(tag = 30, type = Message.Datatype.UINT32)
  public final Integer noticeType;

  /**
   * 是否置顶
   */
  @ProtoField(tag = 31, type = Message.Datatype.BOOL)
  public final Boolean isSetTop;

  /**
   * 置顶时间
   */
  @ProtoField(tag = 32, type = Message.Datatype.UINT64)
  public final Long setTopDate;

  /**
   * 是否锁定
   */
  @ProtoField(tag = 33, type = Message.Datatype.BOOL)
  public final Boolean isLock;

  /**
   * 锁定理由
   */
  @ProtoField(tag = 34, type = Message.Datatype.UINT32)
  public final Integer lockReason;

  /**
   * 锁定备注
   */
  @ProtoField(tag = 35, type = Message.Datatype.STRING)
  public final String lockMemo;

  /**
   * 推广过期时间
   */
  @ProtoField(tag = 36, type = Message.Datatype.UINT64)
  public final Long promotionExpiredTime;

  /**
   * 赞赏人数
   */
  @ProtoField(tag = 40, type = Message.Datatype.UINT64)
  public final Long rewardPeopleCount;

  /**
   * 赞赏总额
   */
  @ProtoField(tag = 41, type = Message.Datatype.UINT64)
  public final Long rewardAmount;

  /**
   * 最低赞赏次数
   */
  @ProtoField(tag = 42, type = Message.Datatype.UINT32)
  public final Integer minRewardTimes;

  /**
   * 设置赞赏次数的日期
   */
  @ProtoField(tag = 43, type = Message.Datatype.UINT64)
  public final Long setRewardTimesDate;

  /**
   * 在线用户数
   */
  @ProtoField(tag = 50, type = Message.Datatype.UINT32)
  public final Integer onlineUserCount;

  /**
   * 比赛聊天数量
   */
  @ProtoField(tag = 51, type = Message.Datatype.UINT32)
  public final Integer matchChatCount;

  /**
   * 是否有新的帖子
   */
  @ProtoField(tag = 60, type = Message.Datatype.BOOL)
  public final Boolean hasNewPost;

  /**
   * 用户与群的关系类型
   */
  @ProtoField(tag = 61, type = Message.Datatype.UINT32)
  public final Integer userRelation;

  /**
   * 未验证成员数量
   */
  @ProtoField(tag = 62, type = Message.Datatype.UINT32)
  public final Integer unverifiedMemberCount;

  /**
   * 已胜利答题人数
   */
  @ProtoField(tag = 70, type = Message.Datatype.UINT32)
  public final Integer winQuizPeopleCount;

  /**
   * 收费产品
   */
  @ProtoField(tag = 80)
  public final PBGroupChargeProduct chargeProduct;

  /**
   * 剩余天数
   */
  @ProtoField(tag = 81, type = Message.Datatype.INT32)
  public final Integer remainDays;

  /**
   * 消息数量
   */
  @ProtoField(tag = 90, type = Message.Datatype.INT32)
  public final Integer messageCount;

  /**
   * 赞赏数量
   */
  @ProtoField(tag = 91, type = Message.Datatype.INT32)
  public final Integer rewardCount;

  /**
   * 答题币数量
   */
  @ProtoField(tag = 92, type = Message.Datatype.INT32)
  public final Integer quizCoinCount;

  /**
   * 圈子过期时间
   */
  @ProtoField(tag = 100, type = Message.Datatype.UINT64)
  public final Long expireDate;

  /**
   * 是否是系统圈子
   */
  @ProtoField(tag = 101, type = Message.Datatype.BOOL)
  public final Boolean isSysGroup;

  /**
   * 助理
   */
  @ProtoField(tag = 110, messageType = PBWinUser.class, label = Message.Label.REPEATED)
  public final List<PBWinUser> assistants;

  /**
   * 圈子锁定日期
   */
  @ProtoField(tag = 111, type = Message.Datatype.UINT64)
  public final Long lockedDate;

  /**
   * 当前匹配赛事体育类型
   */
  @ProtoField(tag = 121, type = Message.Datatype.INT32)
  public final Integer currentMatchSportType;

  /**
   * 更新日期
   */
  @ProtoField(tag = 122, type = Message.Datatype.UINT64)
  public final Long updateDate;

  /**
   * Assigns each argument to the field of the same name. The private Builder constructor depends
   * on this exact parameter order. Adding a field therefore means updating this signature, the
   * Builder call, equals, hashCode, the Builder fields and the Builder copy constructor together.
   * Scalar and nested message arguments are stored as given, including null.
   */
  public PBGroup(Integer type, List<Integer> tags, String avatar, String name, String desc, Integer accessType, String groupNumber, String groupId, PBWinUser createUser, Long createDate, Integer deviceType, List<PBGroupMember> members, Integer memberCount, String currentMatchId, PBMatch currentMatch, Long currentMatchSetDate, Integer noticeType, Boolean isSetTop, Long setTopDate, Boolean isLock, Integer lockReason, String lockMemo, Long promotionExpiredTime, Long rewardPeopleCount, Long rewardAmount, Integer minRewardTimes, Long setRewardTimesDate, Integer onlineUserCount, Integer matchChatCount, Boolean hasNewPost, Integer userRelation, Integer unverifiedMemberCount, Integer winQuizPeopleCount, PBGroupChargeProduct chargeProduct, Integer remainDays, Integer messageCount, Integer rewardCount, Integer quizCoinCount, Long expireDate, Boolean isSysGroup, List<PBWinUser> assistants, Long lockedDate, Integer currentMatchSportType, Long updateDate) {
    this.type = type;
    // The three repeated fields go through immutableCopyOf. A caller who later edits the list it
    // passed in does not change this message, and nobody can mutate the stored list through the
    // public field. On the wire, tags is written as packed UINT32 values.
    this.tags = immutableCopyOf(tags);
    this.avatar = avatar;
    this.name = name;
    this.desc = desc;
    this.accessType = accessType;
    this.groupNumber = groupNumber;
    this.groupId = groupId;
    this.createUser = createUser;
    this.createDate = createDate;
    this.deviceType = deviceType;
    // Same immutable copy for the repeated member messages; the list is copied, but each element
    // object is shared with the caller.
    this.members = immutableCopyOf(members);
    this.memberCount = memberCount;
    this.currentMatchId = currentMatchId;
    // Nested messages such as currentMatch, createUser and chargeProduct are kept by reference,
    // not copied.
    this.currentMatch = currentMatch;
    this.currentMatchSetDate = currentMatchSetDate;
    this.noticeType = noticeType;
    this.isSetTop = isSetTop;
    this.setTopDate = setTopDate;
    this.isLock = isLock;
    this.lockReason = lockReason;
    this.lockMemo = lockMemo;
    this.promotionExpiredTime = promotionExpiredTime;
    this.rewardPeopleCount = rewardPeopleCount;
    this.rewardAmount = rewardAmount;
    this.minRewardTimes = minRewardTimes;
    this.setRewardTimesDate = setRewardTimesDate;
    this.onlineUserCount = onlineUserCount;
    this.matchChatCount = matchChatCount;
    this.hasNewPost = hasNewPost;
    this.userRelation = userRelation;
    this.unverifiedMemberCount = unverifiedMemberCount;
    this.winQuizPeopleCount = winQuizPeopleCount;
    this.chargeProduct = chargeProduct;
    this.remainDays = remainDays;
    this.messageCount = messageCount;
    this.rewardCount = rewardCount;
    this.quizCoinCount = quizCoinCount;
    this.expireDate = expireDate;
    this.isSysGroup = isSysGroup;
    // Third and last repeated field, copied the same way as tags and members.
    this.assistants = immutableCopyOf(assistants);
    this.lockedDate = lockedDate;
    this.currentMatchSportType = currentMatchSportType;
    // updateDate is the last parameter and carries tag 122, the highest tag declared in the class.
    this.updateDate = updateDate;
  }

  /**
   * Used only by Builder.build. It forwards every builder field to the public constructor in
   * declaration order.
   */
  private PBGroup(Builder builder) {
    this(builder.type, builder.tags, builder.avatar, builder.name, builder.desc, builder.accessType, builder.groupNumber, builder.groupId, builder.createUser, builder.createDate, builder.deviceType, builder.members, builder.memberCount, builder.currentMatchId, builder.currentMatch, builder.currentMatchSetDate, builder.noticeType, builder.isSetTop, builder.setTopDate, builder.isLock, builder.lockReason, builder.lockMemo, builder.promotionExpiredTime, builder.rewardPeopleCount, builder.rewardAmount, builder.minRewardTimes, builder.setRewardTimesDate, builder.onlineUserCount, builder.matchChatCount, builder.hasNewPost, builder.userRelation, builder.unverifiedMemberCount, builder.winQuizPeopleCount, builder.chargeProduct, builder.remainDays, builder.messageCount, builder.rewardCount, builder.quizCoinCount, builder.expireDate, builder.isSysGroup, builder.assistants, builder.lockedDate, builder.currentMatchSportType, builder.updateDate);
    // Passes the builder to the Message base class after the fields are set. Any state the base
    // class keeps for the builder outside these declared fields is carried into the new message.
    setBuilder(builder);
  }

  /**
   * Two groups are equal when all 44 fields are pairwise equal. The two-argument helper inherited
   * from Message compares null-safely, so a null field equals only a null field. A field left null
   * therefore differs from one set explicitly to its default: a null accessType is not equal to 1.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the 44 comparisons when an object is compared with itself.
    if (o == this) return true;
    // instanceof also rejects null, so equals(null) returns false before any cast.
    if (!(o instanceof PBGroup)) return false;
    PBGroup other = (PBGroup)o;
    // The && chain stops at the first differing field. Lists compare with List.equals, so element
    // order matters: the same members in another order make two groups unequal. Nested messages
    // compare through their own equals.
    return equals(type, other.type)
        && equals(tags, other.tags)
        && equals(avatar, other.avatar)
        && equals(name, other.name)
        && equals(desc, other.desc)
        && equals(accessType, other.accessType)
        && equals(groupNumber, other.groupNumber)
        && equals(groupId, other.groupId)
        && equals(createUser, other.createUser)
        && equals(createDate, other.createDate)
        && equals(deviceType, other.deviceType)
        && equals(members, other.members)
        && equals(memberCount, other.memberCount)
        && equals(currentMatchId, other.currentMatchId)
        && equals(currentMatch, other.currentMatch)
        && equals(currentMatchSetDate, other.currentMatchSetDate)
        && equals(noticeType, other.noticeType)
        && equals(isSetTop, other.isSetTop)
        && equals(setTopDate, other.setTopDate)
        && equals(isLock, other.isLock)
        && equals(lockReason, other.lockReason)
        && equals(lockMemo, other.lockMemo)
        && equals(promotionExpiredTime, other.promotionExpiredTime)
        && equals(rewardPeopleCount, other.rewardPeopleCount)
        && equals(rewardAmount, other.rewardAmount)
        && equals(minRewardTimes, other.minRewardTimes)
        && equals(setRewardTimesDate, other.setRewardTimesDate)
        && equals(onlineUserCount, other.onlineUserCount)
        && equals(matchChatCount, other.matchChatCount)
        && equals(hasNewPost, other.hasNewPost)
        && equals(userRelation, other.userRelation)
        && equals(unverifiedMemberCount, other.unverifiedMemberCount)
        && equals(winQuizPeopleCount, other.winQuizPeopleCount)
        && equals(chargeProduct, other.chargeProduct)
        && equals(remainDays, other.remainDays)
        && equals(messageCount, other.messageCount)
        && equals(rewardCount, other.rewardCount)
        && equals(quizCoinCount, other.quizCoinCount)
        && equals(expireDate, other.expireDate)
        && equals(isSysGroup, other.isSysGroup)
        && equals(assistants, other.assistants)
        && equals(lockedDate, other.lockedDate)
        && equals(currentMatchSportType, other.currentMatchSportType)
        && equals(updateDate, other.updateDate);
  }

  /**
   * Combines all 44 fields with multiplier 37, in the same order equals checks them, so equal
   * messages give equal hashes.
   */
  @Override
  public int hashCode() {
    // Reads the cache field inherited from Message, which is 0 until the first computation. Every
    // field is final, so the cached value stays valid for the object's lifetime.
    int result = hashCode;
    // Zero means not yet computed. A message whose hash really is 0 recomputes on each call but
    // gets 0 every time.
    if (result == 0) {
      // The first field seeds the result, and a null scalar contributes 0.
      result = type != null ? type.hashCode() : 0;
      // A null list contributes 1 rather than 0. Example: type = 2 and tags null give 2 * 37 + 1 =
      // 75, and a null avatar then gives 75 * 37 + 0 = 2775. Later products can overflow int and
      // wrap; that only changes the value, not the rule that equal messages hash alike.
      result = result * 37 + (tags != null ? tags.hashCode() : 1);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (desc != null ? desc.hashCode() : 0);
      result = result * 37 + (accessType != null ? accessType.hashCode() : 0);
      result = result * 37 + (groupNumber != null ? groupNumber.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (createUser != null ? createUser.hashCode() : 0);
      result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
      result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
      // A null members list also contributes 1, like the other two list fields.
      result = result * 37 + (members != null ? members.hashCode() : 1);
      result = result * 37 + (memberCount != null ? memberCount.hashCode() : 0);
      result = result * 37 + (currentMatchId != null ? currentMatchId.hashCode() : 0);
      result = result * 37 + (currentMatch != null ? currentMatch.hashCode() : 0);
      result = result * 37 + (currentMatchSetDate != null ? currentMatchSetDate.hashCode() : 0);
      result = result * 37 + (noticeType != null ? noticeType.hashCode() : 0);
      result = result * 37 + (isSetTop != null ? isSetTop.hashCode() : 0);
      result = result * 37 + (setTopDate != null ? setTopDate.hashCode() : 0);
      result = result * 37 + (isLock != null ? isLock.hashCode() : 0);
      result = result * 37 + (lockReason != null ? lockReason.hashCode() : 0);
      result = result * 37 + (lockMemo != null ? lockMemo.hashCode() : 0);
      result = result * 37 + (promotionExpiredTime != null ? promotionExpiredTime.hashCode() : 0);
      result = result * 37 + (rewardPeopleCount != null ? rewardPeopleCount.hashCode() : 0);
      result = result * 37 + (rewardAmount != null ? rewardAmount.hashCode() : 0);
      result = result * 37 + (minRewardTimes != null ? minRewardTimes.hashCode() : 0);
      result = result * 37 + (setRewardTimesDate != null ? setRewardTimesDate.hashCode() : 0);
      result = result * 37 + (onlineUserCount != null ? onlineUserCount.hashCode() : 0);
      result = result * 37 + (matchChatCount != null ? matchChatCount.hashCode() : 0);
      result = result * 37 + (hasNewPost != null ? hasNewPost.hashCode() : 0);
      result = result * 37 + (userRelation != null ? userRelation.hashCode() : 0);
      result = result * 37 + (unverifiedMemberCount != null ? unverifiedMemberCount.hashCode() : 0);
      result = result * 37 + (winQuizPeopleCount != null ? winQuizPeopleCount.hashCode() : 0);
      result = result * 37 + (chargeProduct != null ? chargeProduct.hashCode() : 0);
      result = result * 37 + (remainDays != null ? remainDays.hashCode() : 0);
      result = result * 37 + (messageCount != null ? messageCount.hashCode() : 0);
      result = result * 37 + (rewardCount != null ? rewardCount.hashCode() : 0);
      result = result * 37 + (quizCoinCount != null ? quizCoinCount.hashCode() : 0);
      result = result * 37 + (expireDate != null ? expireDate.hashCode() : 0);
      result = result * 37 + (isSysGroup != null ? isSysGroup.hashCode() : 0);
      // assistants is the third field that contributes 1 when null, keeping all lists consistent.
      result = result * 37 + (assistants != null ? assistants.hashCode() : 1);
      result = result * 37 + (lockedDate != null ? lockedDate.hashCode() : 0);
      result = result * 37 + (currentMatchSportType != null ? currentMatchSportType.hashCode() : 0);
      result = result * 37 + (updateDate != null ? updateDate.hashCode() : 0);
      // Stores the result so later calls return it straight from the check above.
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable collector for the same 44 fields. Set them through the chained setters or directly,
   * then call build(). build neither validates nor applies defaults, so any field left unset is
   * null in the message.
   */
  public static final class Builder extends Message.Builder<PBGroup> {

    /**
     * Fields are public and follow the order of the message constructor's parameters. Assigning a
     * list field directly, such as builder.tags = list, skips the element null check that the list
     * setters perform.
     */
    public Integer type;
    public List<Integer> tags;
    public String avatar;
    public String name;
    public String desc;
    public Integer accessType;
    public String groupNumber;
    public String groupId;
    public PBWinUser createUser;
    public Long createDate;
    public Integer deviceType;
    public List<PBGroupMember> members;
    public Integer memberCount;
    public String currentMatchId;
    public PBMatch currentMatch;
    public Long currentMatchSetDate;
    public Integer noticeType;
    public Boolean isSetTop;
    public Long setTopDate;
    public Boolean isLock;
    public Integer lockReason;
    public String lockMemo;
    public Long promotionExpiredTime;
    public Long rewardPeopleCount;
    public Long rewardAmount;
    public Integer minRewardTimes;
    public Long setRewardTimesDate;
    public Integer onlineUserCount;
    public Integer matchChatCount;
    public Boolean hasNewPost;
    public Integer userRelation;
    public Integer unverifiedMemberCount;
    public Integer winQuizPeopleCount;
    public PBGroupChargeProduct chargeProduct;
    public Integer remainDays;
    public Integer messageCount;
    public Integer rewardCount;
    public Integer quizCoinCount;
    public Long expireDate;
    public Boolean isSysGroup;
    public List<PBWinUser> assistants;
    public Long lockedDate;
    public Integer currentMatchSportType;
    public Long updateDate;

    /**
     * Starts with every field null.
     */
    public Builder() {
    }

    /**
     * Seeds a builder from an existing message, so a few fields can be changed and a new message
     * built while the original stays untouched. super(message) lets the base class copy its own
     * state first. A null message leaves an empty builder.
     */
    public Builder(PBGroup message) {
      super(message);
      if (message == null) return;
      this.type = message.type;
      // Lists are copied with copyOf, so edits to the builder's list do not reach the source
      // message, whose list is immutable anyway.
      this.tags = copyOf(message.tags);
      this.avatar = message.avatar;
      this.name = message.name;
      this.desc = message.desc;
      this.accessType = message.accessType;
      this.groupNumber = message.groupNumber;
      this.groupId = message.groupId;
      // Nested messages are shared by reference with the source message.
      this.createUser = message.createUser;
      this.createDate = message.createDate;
      this.deviceType = message.deviceType;
      this.members = copyOf(message.members);
      this.memberCount = message.memberCount;
      this.currentMatchId = message.currentMatchId;
      this.currentMatch = message.currentMatch;
      this.currentMatchSetDate = message.currentMatchSetDate;
      this.noticeType = message.noticeType;
      this.isSetTop = message.isSetTop;
      this.setTopDate = message.setTopDate;
      this.isLock = message.isLock;
      this.lockReason = message.lockReason;
      this.lockMemo = message.lockMemo;
      this.promotionExpiredTime = message.promotionExpiredTime;
      this.rewardPeopleCount = message.rewardPeopleCount;
      this.rewardAmount = message.rewardAmount;
      this.minRewardTimes = message.minRewardTimes;
      this.setRewardTimesDate = message.setRewardTimesDate;
      this.onlineUserCount = message.onlineUserCount;
      this.matchChatCount = message.matchChatCount;
      this.hasNewPost = message.hasNewPost;
      this.userRelation = message.userRelation;
      this.unverifiedMemberCount = message.unverifiedMemberCount;
      this.winQuizPeopleCount = message.winQuizPeopleCount;
      this.chargeProduct = message.chargeProduct;
      this.remainDays = message.remainDays;
      this.messageCount = message.messageCount;
      this.rewardCount = message.rewardCount;
      this.quizCoinCount = message.quizCoinCount;
      this.expireDate = message.expireDate;
      this.isSysGroup = message.isSysGroup;
      this.assistants = copyOf(message.assistants);
      this.lockedDate = message.lockedDate;
      this.currentMatchSportType = message.currentMatchSportType;
      this.updateDate = message.updateDate;
    }

    /**
     * 类型
     */
    public Builder type(Integer type) {
      // Each setter stores its argument and returns this so calls can chain; passing null clears
      // the field.
      this.type = type;
      return this;
    }

    /**
     * 标签
     */
    public Builder tags(List<Integer> tags) {
      // checkForNulls checks the list for null elements before storing it, so a bad element is
      // reported here rather than when the message is built or encoded. The list is stored as
      // passed, and build makes the immutable copy.
      this.tags = checkForNulls(tags);
      return this;
    }

    /**
     * 头像
     */
    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    /**
     * 群名称
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 群简介
     */
    public Builder desc(String desc) {
      this.desc = desc;
      return this;
    }

    /**
     * 访问类型
     */
    public Builder accessType(Integer accessType) {
      // Passing null leaves accessType null in the built message; it does not become
      // DEFAULT_ACCESSTYPE.
      this.accessType = accessType;
      return this;
    }

    /**
     * 群号
     */
    public Builder groupNumber(String groupNumber) {
      this.groupNumber = groupNumber;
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
     * 创建人
     */
    public Builder createUser(PBWinUser createUser) {
      this.createUser = createUser;
      return this;
    }

    /**
     * 创建时间
     */
    public Builder createDate(Long createDate) {
      this.createDate = createDate;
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
     * 成员
     */
    public Builder members(List<PBGroupMember> members) {
      // Same element null check as tags, applied to the member messages.
      this.members = checkForNulls(members);
      return this;
    }

    /**
     * 成员数量
     */
    public Builder memberCount(Integer memberCount) {
      // memberCount is stored independently of members. Nothing here keeps it equal to
      // members.size(), so a caller setting one must keep the other consistent itself.
      this.memberCount = memberCount;
      return this;
    }

    /**
     * 当前匹配赛事ID
     */
    public Builder currentMatchId(String currentMatchId) {
      this.currentMatchId = currentMatchId;
      return this;
    }

    /**
     * 当前匹配比赛
     */
    public Builder currentMatch(PBMatch currentMatch) {
      this.currentMatch = currentMatch;
      return this;
    }

    /**
     * 当前匹配赛事设置日期
     */
    public Builder currentMatchSetDate(Long currentMatchSetDate) {
      this.currentMatchSetDate = currentMatchSetDate;
      return this;
    }

    /**
     * 公告类型
     */
    public Builder noticeType(Integer noticeType) {
      this.noticeType = noticeType;
      return this;
    }

    /**
     * 是否置顶
     */
    public Builder isSetTop(Boolean isSetTop) {
      this.isSetTop = isSetTop;
      return this;
    }

    /**
     * 置顶时间
     */
    public Builder setTopDate(Long setTopDate) {
      this.setTopDate = setTopDate;
      return this;
    }

    /**
     * 是否锁定
     */
    public Builder isLock(Boolean isLock) {
      this.isLock = isLock;
      return this;
    }

    /**
     * 锁定理由
     */
    public Builder lockReason(Integer lockReason) {
      // lockReason is set independently of isLock; no code here ties a reason to the lock flag
      // being true.
      this.lockReason = lockReason;
      return this;
    }

    /**
     * 锁定备注
     */
    public Builder lockMemo(String lockMemo) {
      this.lockMemo = lockMemo;
      return this;
    }

    /**
     * 推广过期时间
     */
    public Builder promotionExpiredTime(Long promotionExpiredTime) {
      this.promotionExpiredTime = promotionExpiredTime;
      return this;
    }

    /**
     * 赞赏人数
     */
    public Builder rewardPeopleCount(Long rewardPeopleCount) {
      this.rewardPeopleCount = rewardPeopleCount;
      return this;
    }

    /**
     * 赞赏总额
     */
    public Builder rewardAmount(Long rewardAmount) {
      this.rewardAmount = rewardAmount;
      return this;
    }

    /**
     * 最低赞赏次数
     */
    public Builder minRewardTimes(Integer minRewardTimes) {
      this.minRewardTimes = minRewardTimes;
      return this;
    }

    /**
     * 设置赞赏次数的日期
     */
    public Builder setRewardTimesDate(Long setRewardTimesDate) {
      this.setRewardTimesDate = setRewardTimesDate;
      return this;
    }

    /**
     * 在线用户数
     */
    public Builder onlineUserCount(Integer onlineUserCount) {
      this.onlineUserCount = onlineUserCount;
      return this;
    }

    /**
     * 比赛聊天数量
     */
    public Builder matchChatCount(Integer matchChatCount) {
      this.matchChatCount = matchChatCount;
      return this;
    }

    /**
     * 是否有新的帖子
     */
    public Builder hasNewPost(Boolean hasNewPost) {
      this.hasNewPost = hasNewPost;
      return this;
    }

    /**
     * 用户与群的关系类型
     */
    public Builder userRelation(Integer userRelation) {
      this.userRelation = userRelation;
      return this;
    }

    /**
     * 未验证成员数量
     */
    public Builder unverifiedMemberCount(Integer unverifiedMemberCount) {
      this.unverifiedMemberCount = unverifiedMemberCount;
      return this;
    }

    /**
     * 已胜利答题人数
     */
    public Builder winQuizPeopleCount(Integer winQuizPeopleCount) {
      this.winQuizPeopleCount = winQuizPeopleCount;
      return this;
    }

    /**
     * 收费产品
     */
    public Builder chargeProduct(PBGroupChargeProduct chargeProduct) {
      this.chargeProduct = chargeProduct;
      return this;
    }

    /**
     * 剩余天数
     */
    public Builder remainDays(Integer remainDays) {
      this.remainDays = remainDays;
      return this;
    }

    /**
     * 消息数量
     */
    public Builder messageCount(Integer messageCount) {
      this.messageCount = messageCount;
      return this;
    }

    /**
     * 赞赏数量
     */
    public Builder rewardCount(Integer rewardCount) {
      this.rewardCount = rewardCount;
      return this;
    }

    /**
     * 答题币数量
     */
    public Builder quizCoinCount(Integer quizCoinCount) {
      this.quizCoinCount = quizCoinCount;
      return this;
    }

    /**
     * 圈子过期时间
     */
    public Builder expireDate(Long expireDate) {
      this.expireDate = expireDate;
      return this;
    }

    /**
     * 是否是系统圈子
     */
    public Builder isSysGroup(Boolean isSysGroup) {
      this.isSysGroup = isSysGroup;
      return this;
    }

    /**
     * 助理
     */
    public Builder assistants(List<PBWinUser> assistants) {
      // Same element null check, applied to the assistant messages.
      this.assistants = checkForNulls(assistants);
      return this;
    }

    /**
     * 圈子锁定日期
     */
    public Builder lockedDate(Long lockedDate) {
      this.lockedDate = lockedDate;
      return this;
    }

    /**
     * 当前匹配赛事体育类型
     */
    public Builder currentMatchSportType(Integer currentMatchSportType) {
      this.currentMatchSportType = currentMatchSportType;
      return this;
    }

    /**
     * 更新日期
     */
    public Builder updateDate(Long updateDate) {
      // Last setter, for tag 122.
      this.updateDate = updateDate;
      return this;
    }

    /**
     * Creates a new message from the builder's current values on each call. The lists are copied
     * during construction, so changing or reusing the builder afterward does not affect messages
     * already built.
     */
    @Override
    public PBGroup build() {
      return new PBGroup(this);
    }
  }
}
