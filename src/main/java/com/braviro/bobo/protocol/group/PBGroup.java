/*
 * Holds one group record as an immutable Wire protocol-buffer message: its settings, creator,
 * member, assistant and guest lists, current match, lock, reward, silence and unread-count values.
 * Each public final field is bound to a protobuf tag number by @ProtoField, and the Wire Message
 * base class reads those annotations to encode and decode. An instance is made either through the
 * public all-field constructor or by filling the nested Builder and calling build(), which goes
 * through the private constructor and then setBuilder. equals compares every field, and hashCode
 * combines the same fields and caches the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Final, so the instanceof test in equals matches exactly this class and no subclass. Every field
 * is public and final, so once construction finishes, none of the field references can be
 * reassigned.
 */
public final class PBGroup extends Message
{

    /**
     * Default values per field, named DEFAULT_ plus the upper-cased field name. Nothing in this
     * class assigns them: a field left unset in the Builder reaches the constructor as null and
     * stays null. The three nested-message fields createUser, currentMatch and chargeProduct have
     * no default constant.
     */
    public static final String DEFAULT_GROUPID = "";
    public static final Integer DEFAULT_TYPE = 0;
    /**
     * The list defaults come from Collections.emptyList(), which is an immutable shared list, so
     * code that takes one of them must not try to add to it.
     */
    public static final List<Integer> DEFAULT_TAGS = Collections.emptyList();
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_DESC = "";
    /**
     * The only numeric default here that is not zero: accessType defaults to 1, while every other
     * Integer and Long default is 0.
     */
    public static final Integer DEFAULT_ACCESSTYPE = 1;
    public static final String DEFAULT_GROUPNUMBER = "";
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Integer DEFAULT_DEVICETYPE = 0;
    public static final List<PBGroupMember> DEFAULT_MEMBERS = Collections.emptyList();
    public static final Integer DEFAULT_MEMBERCOUNT = 0;
    public static final String DEFAULT_CURRENTMATCHID = "";
    public static final Long DEFAULT_CURRENTMATCHSETDATE = 0L;
    public static final Integer DEFAULT_NOTICETYPE = 0;
    public static final Boolean DEFAULT_ISSETTOP = false;
    public static final Long DEFAULT_SETTOPDATE = 0L;
    public static final Boolean DEFAULT_ISLOCK = false;
    public static final Integer DEFAULT_LOCKREASON = 0;
    public static final String DEFAULT_LOCKMEMO = "";
    public static final Long DEFAULT_PROMOTIONEXPIREDTIME = 0L;
    public static final String DEFAULT_LOCKADMINID = "";
    public static final String DEFAULT_LOCKOPERATORNAME = "";
    public static final Long DEFAULT_REWARDPEOPLECOUNT = 0L;
    public static final Long DEFAULT_REWARDAMOUNT = 0L;
    public static final Integer DEFAULT_MINREWARDTIMES = 0;
    public static final Long DEFAULT_SETREWARDTIMESDATE = 0L;
    public static final Integer DEFAULT_ONLINEUSERCOUNT = 0;
    public static final Integer DEFAULT_MATCHCHATCOUNT = 0;
    public static final Boolean DEFAULT_HASNEWPOST = false;
    public static final Integer DEFAULT_USERRELATION = 0;
    public static final Integer DEFAULT_UNVERIFIEDMEMBERCOUNT = 0;
    public static final Integer DEFAULT_USERMEMBERROLE = 0;
    public static final Integer DEFAULT_WINQUIZPEOPLECOUNT = 0;
    public static final Integer DEFAULT_REMAINDAYS = 0;
    public static final Integer DEFAULT_MESSAGECOUNT = 0;
    public static final Integer DEFAULT_REWARDCOUNT = 0;
    public static final Integer DEFAULT_QUIZCOINCOUNT = 0;
    public static final Long DEFAULT_EXPIREDATE = 0L;
    public static final Boolean DEFAULT_ISSYSGROUP = false;
    public static final Boolean DEFAULT_ISSILENCE = false;
    public static final Integer DEFAULT_SILENCESTARTHOUR = 0;
    public static final Integer DEFAULT_SILENCEDURATION = 0;
    public static final List<PBWinUser> DEFAULT_ASSISTANTS = Collections.emptyList();
    public static final Long DEFAULT_LOCKEDDATE = 0L;
    public static final List<PBWinUser> DEFAULT_GUESTS = Collections.emptyList();
    public static final Boolean DEFAULT_ISHIDE = false;
    public static final Integer DEFAULT_CURRENTMATCHSPORTTYPE = 0;
    public static final Long DEFAULT_UPDATEDATE = 0L;
    /**
     * Java serialization compares this id between a stream and the class, so changing it stops
     * earlier serialized instances of this class from loading.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Group type
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer type;

    /**
     * Group tag types
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.PACKED)
    public final List<Integer> tags;

    /**
     * Group avatar
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String avatar;

    /**
     * Group name
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String name;

    /**
     * Group desc 简介
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String desc;

    /**
     * Group access type
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer accessType;

    /**
     * Group number
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String groupNumber;

    /**
     * Group id
     */
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String groupId;

    /**
     * Group create user
     */
    @ProtoField(tag = 10)
    public final PBWinUser createUser;

    /**
     * Group create date
     */
    @ProtoField(tag = 11, type = Datatype.UINT64)
    public final Long createDate;

    /**
     * Group device type
     */
    @ProtoField(tag = 12, type = Datatype.INT32)
    public final Integer deviceType;

    /**
     * Group members
     */
    @ProtoField(tag = 20, messageType = PBGroupMember.class, label = Label.REPEATED)
    public final List<PBGroupMember> members;

    /**
     * Group member count
     */
    @ProtoField(tag = 21, type = Datatype.UINT32)
    public final Integer memberCount;

    /**
     * Group current match id
     */
    @ProtoField(tag = 24, type = Datatype.STRING)
    public final String currentMatchId;

    /**
     * Group current match info
     */
    @ProtoField(tag = 25)
    public final PBMatch currentMatch;

    /**
     * Group set current match date
     */
    @ProtoField(tag = 26, type = Datatype.UINT64)
    public final Long currentMatchSetDate;

    /**
     * Group notice type
     */
    @ProtoField(tag = 30, type = Datatype.UINT32)
    public final Integer noticeType;

    /**
     * Is group set top
     */
    @ProtoField(tag = 31, type = Datatype.BOOL)
    public final Boolean isSetTop;

    /**
     * Group set top date
     */
    @ProtoField(tag = 32, type = Datatype.UINT64)
    public final Long setTopDate;

    /**
     * Is group lock
     */
    @ProtoField(tag = 33, type = Datatype.BOOL)
    public final Boolean isLock;

    /**
     * Group lock reason
     */
    @ProtoField(tag = 34, type = Datatype.UINT32)
    public final Integer lockReason;

    /**
     * Group lock memo
     */
    @ProtoField(tag = 35, type = Datatype.STRING)
    public final String lockMemo;

    /**
     * Group promotion expired time
     */
    @ProtoField(tag = 36, type = Datatype.UINT64)
    public final Long promotionExpiredTime;

    /**
     * Group lock admin id
     */
    @ProtoField(tag = 37, type = Datatype.STRING)
    public final String lockAdminId;

    /**
     * Group lock operator name
     */
    @ProtoField(tag = 38, type = Datatype.STRING)
    public final String lockOperatorName;

    /**
     * Reward people count
     */
    @ProtoField(tag = 40, type = Datatype.UINT64)
    public final Long rewardPeopleCount;

    /**
     * Reward amount
     */
    @ProtoField(tag = 41, type = Datatype.UINT64)
    public final Long rewardAmount;

    /**
     * The min reward times
     */
    @ProtoField(tag = 42, type = Datatype.UINT32)
    public final Integer minRewardTimes;

    /**
     * Set group min reward times date
     */
    @ProtoField(tag = 43, type = Datatype.UINT64)
    public final Long setRewardTimesDate;

    /**
     * Online member count
     */
    @ProtoField(tag = 50, type = Datatype.UINT32)
    public final Integer onlineUserCount;

    /**
     * Match chat count
     */
    @ProtoField(tag = 51, type = Datatype.UINT32)
    public final Integer matchChatCount;

    /**
     * Has new post in group
     */
    @ProtoField(tag = 60, type = Datatype.BOOL)
    public final Boolean hasNewPost;

    /**
     * User relation type
     */
    @ProtoField(tag = 61, type = Datatype.UINT32)
    public final Integer userRelation;

    /**
     * Number of members still unverified, carried as UINT32 under tag 62. As with the other UINT32
     * fields, a wire value above 2147483647 lands in the Java Integer as a negative number:
     * 4294967295 reads back as -1.
     */
    @ProtoField(tag = 62, type = Datatype.UINT32)
    public final Integer unverifiedMemberCount;

    /**
     * 用户在当前圈子中的角色
     */
    @ProtoField(tag = 63, type = Datatype.UINT32)
    public final Integer userMemberRole;

    /**
     * 群产生答题的人数
     */
    @ProtoField(tag = 70, type = Datatype.UINT32)
    public final Integer winQuizPeopleCount;

    /**
     * 圈子绑定的商店商品
     */
    @ProtoField(tag = 80)
    public final PBGroupChargeProduct chargeProduct;

    /**
     * 用户剩余天数
     */
    @ProtoField(tag = 81, type = Datatype.INT32)
    public final Integer remainDays;

    /**
     * 圈子未读消息
     */
    @ProtoField(tag = 90, type = Datatype.INT32)
    public final Integer messageCount;

    /**
     * 圈子未读悬赏
     */
    @ProtoField(tag = 91, type = Datatype.INT32)
    public final Integer rewardCount;

    /**
     * 圈子的未读答题币
     */
    @ProtoField(tag = 92, type = Datatype.INT32)
    public final Integer quizCoinCount;

    /**
     * Expire date under tag 100, carried as UINT64 in a Long. Values above Long.MAX_VALUE read
     * back as negative, as with every UINT64 field here. Tag numbers identify fields in the
     * encoded bytes, so changing any tag breaks decoding of data written with the old number.
     */
    @ProtoField(tag = 100, type = Datatype.UINT64)
    public final Long expireDate;

    /**
     * 是否是系统圈子
     */
    @ProtoField(tag = 101, type = Datatype.BOOL)
    public final Boolean isSysGroup;

    /**
     * 是否被暂停发言
     */
    @ProtoField(tag = 102, type = Datatype.BOOL)
    public final Boolean isSilence;

    /**
     * 场景暂停发言的起始时间
     */
    @ProtoField(tag = 103, type = Datatype.INT32)
    public final Integer silenceStartHour;

    /**
     * 持续暂停发言小时数
     */
    @ProtoField(tag = 104, type = Datatype.INT32)
    public final Integer silenceDuration;

    /**
     * 圈子的助理列表
     */
    @ProtoField(tag = 110, messageType = PBWinUser.class, label = Label.REPEATED)
    public final List<PBWinUser> assistants;

    /**
     * 群冻结时间
     */
    @ProtoField(tag = 111, type = Datatype.UINT64)
    public final Long lockedDate;

    /**
     * Group guests
     */
    @ProtoField(tag = 112, messageType = PBWinUser.class, label = Label.REPEATED)
    public final List<PBWinUser> guests;

    /**
     * 圈子是否被隐藏
     */
    @ProtoField(tag = 113, type = Datatype.BOOL)
    public final Boolean isHide;

    /**
     * 对应圈子的比赛的球类类型
     */
    @ProtoField(tag = 121, type = Datatype.INT32)
    public final Integer currentMatchSportType;

    /**
     * 对应圈子的最后更新时间
     */
    @ProtoField(tag = 122, type = Datatype.UINT64)
    public final Long updateDate;

    /**
     * Takes all fields positionally, in the same order as their declarations. Many neighbouring
     * parameters share a type, so a swapped argument such as memberCount and noticeType still
     * compiles; the Builder with named setters avoids that. No field is checked or defaulted here,
     * so null arguments stay null.
     */
    public PBGroup(Integer type, List<Integer> tags, String avatar, String name, String desc, Integer accessType,
        String groupNumber, String groupId, PBWinUser createUser, Long createDate, Integer deviceType,
        List<PBGroupMember> members, Integer memberCount, String currentMatchId, PBMatch currentMatch,
        Long currentMatchSetDate, Integer noticeType, Boolean isSetTop, Long setTopDate, Boolean isLock,
        Integer lockReason, String lockMemo, Long promotionExpiredTime, String lockAdminId, String lockOperatorName,
        Long rewardPeopleCount, Long rewardAmount, Integer minRewardTimes, Long setRewardTimesDate,
        Integer onlineUserCount, Integer matchChatCount, Boolean hasNewPost, Integer userRelation,
        Integer unverifiedMemberCount, Integer userMemberRole, Integer winQuizPeopleCount,
        PBGroupChargeProduct chargeProduct, Integer remainDays, Integer messageCount, Integer rewardCount,
        Integer quizCoinCount, Long expireDate, Boolean isSysGroup, Boolean isSilence, Integer silenceStartHour,
        Integer silenceDuration, List<PBWinUser> assistants, Long lockedDate, List<PBWinUser> guests, Boolean isHide,
        Integer currentMatchSportType, Long updateDate)
    {
        this.type = type;
        // The four list fields (tags, members, assistants, guests) go through
        // Message.immutableCopyOf. Scalar, string and nested-message fields are stored as the
        // exact references passed in.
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
        this.members = immutableCopyOf(members);
        this.memberCount = memberCount;
        this.currentMatchId = currentMatchId;
        this.currentMatch = currentMatch;
        this.currentMatchSetDate = currentMatchSetDate;
        this.noticeType = noticeType;
        this.isSetTop = isSetTop;
        this.setTopDate = setTopDate;
        this.isLock = isLock;
        this.lockReason = lockReason;
        this.lockMemo = lockMemo;
        this.promotionExpiredTime = promotionExpiredTime;
        this.lockAdminId = lockAdminId;
        this.lockOperatorName = lockOperatorName;
        this.rewardPeopleCount = rewardPeopleCount;
        this.rewardAmount = rewardAmount;
        this.minRewardTimes = minRewardTimes;
        this.setRewardTimesDate = setRewardTimesDate;
        this.onlineUserCount = onlineUserCount;
        this.matchChatCount = matchChatCount;
        this.hasNewPost = hasNewPost;
        this.userRelation = userRelation;
        this.unverifiedMemberCount = unverifiedMemberCount;
        this.userMemberRole = userMemberRole;
        this.winQuizPeopleCount = winQuizPeopleCount;
        this.chargeProduct = chargeProduct;
        this.remainDays = remainDays;
        this.messageCount = messageCount;
        this.rewardCount = rewardCount;
        this.quizCoinCount = quizCoinCount;
        this.expireDate = expireDate;
        this.isSysGroup = isSysGroup;
        this.isSilence = isSilence;
        this.silenceStartHour = silenceStartHour;
        this.silenceDuration = silenceDuration;
        this.assistants = immutableCopyOf(assistants);
        this.lockedDate = lockedDate;
        this.guests = immutableCopyOf(guests);
        this.isHide = isHide;
        this.currentMatchSportType = currentMatchSportType;
        this.updateDate = updateDate;
    }

    /**
     * Only build() calls this constructor. It turns the Builder's public fields into constructor
     * arguments, again in declaration order.
     */
    private PBGroup(Builder builder)
    {
        // Java requires the this(...) delegation as the first statement, so all fields are set
        // before setBuilder runs. The argument order here must match the public constructor
        // exactly; a shift of one position would store, for example, groupNumber into groupId
        // silently, because both are String.
        this(builder.type, builder.tags, builder.avatar, builder.name, builder.desc, builder.accessType,
            builder.groupNumber, builder.groupId, builder.createUser, builder.createDate, builder.deviceType,
            builder.members, builder.memberCount, builder.currentMatchId, builder.currentMatch,
            builder.currentMatchSetDate, builder.noticeType, builder.isSetTop, builder.setTopDate, builder.isLock,
            builder.lockReason, builder.lockMemo, builder.promotionExpiredTime, builder.lockAdminId,
            builder.lockOperatorName, builder.rewardPeopleCount, builder.rewardAmount, builder.minRewardTimes,
            builder.setRewardTimesDate, builder.onlineUserCount, builder.matchChatCount, builder.hasNewPost,
            builder.userRelation, builder.unverifiedMemberCount, builder.userMemberRole, builder.winQuizPeopleCount,
            builder.chargeProduct, builder.remainDays, builder.messageCount, builder.rewardCount, builder.quizCoinCount,
            builder.expireDate, builder.isSysGroup, builder.isSilence, builder.silenceStartHour, builder.silenceDuration,
            builder.assistants, builder.lockedDate, builder.guests, builder.isHide, builder.currentMatchSportType,
            builder.updateDate);
        // Hands the builder to the Message base class once the fields are in place. The public
        // constructor skips this step, so instances made through it never pass a builder to the
        // base class.
        setBuilder(builder);
    }

    /**
     * Two groups are equal only when all fields, lists included, compare equal through the
     * inherited equals(Object, Object) helper. The && chain stops at the first field that differs.
     */
    @Override
    public boolean equals(Object o)
    {
        // Identity shortcut, so comparing an instance with itself never walks the whole field
        // list.
        if (o == this) return true;
        // Also returns false for a null argument, since instanceof is false for null.
        if (!(o instanceof PBGroup)) return false;
        PBGroup other = (PBGroup)o;
        // Field order matches the declarations and hashCode. A new field has to be added here and
        // in hashCode together. Otherwise two groups that differ only in that field would count as
        // equal, or equal groups would hash differently.
        return equals(type, other.type) && equals(tags, other.tags) && equals(avatar, other.avatar) && equals(name,
            other.name) && equals(desc, other.desc) && equals(accessType, other.accessType) && equals(groupNumber,
            other.groupNumber) && equals(groupId, other.groupId) && equals(createUser, other.createUser) && equals(
            createDate, other.createDate) && equals(deviceType, other.deviceType) && equals(members, other.members)
            && equals(memberCount, other.memberCount) && equals(currentMatchId, other.currentMatchId) && equals(
            currentMatch, other.currentMatch) && equals(currentMatchSetDate, other.currentMatchSetDate) && equals(
            noticeType, other.noticeType) && equals(isSetTop, other.isSetTop) && equals(setTopDate,
            other.setTopDate) && equals(isLock, other.isLock) && equals(lockReason, other.lockReason) && equals(lockMemo,
            other.lockMemo) && equals(promotionExpiredTime, other.promotionExpiredTime) && equals(lockAdminId,
            other.lockAdminId) && equals(lockOperatorName, other.lockOperatorName) && equals(rewardPeopleCount,
            other.rewardPeopleCount) && equals(rewardAmount, other.rewardAmount) && equals(minRewardTimes,
            other.minRewardTimes) && equals(setRewardTimesDate, other.setRewardTimesDate) && equals(onlineUserCount,
            other.onlineUserCount) && equals(matchChatCount, other.matchChatCount) && equals(hasNewPost,
            other.hasNewPost) && equals(userRelation, other.userRelation) && equals(unverifiedMemberCount,
            other.unverifiedMemberCount) && equals(userMemberRole, other.userMemberRole) && equals(winQuizPeopleCount,
            other.winQuizPeopleCount) && equals(chargeProduct, other.chargeProduct) && equals(remainDays,
            other.remainDays) && equals(messageCount, other.messageCount) && equals(rewardCount,
            other.rewardCount) && equals(quizCoinCount, other.quizCoinCount) && equals(expireDate,
            other.expireDate) && equals(isSysGroup, other.isSysGroup) && equals(isSilence, other.isSilence) && equals(
            silenceStartHour, other.silenceStartHour) && equals(silenceDuration, other.silenceDuration) && equals(
            assistants, other.assistants) && equals(lockedDate, other.lockedDate) && equals(guests, other.guests)
            && equals(isHide, other.isHide) && equals(currentMatchSportType, other.currentMatchSportType) && equals(
            updateDate, other.updateDate);
    }

    /**
     * Computes the hash once and stores it in the inherited hashCode field. The fields cannot be
     * reassigned, so the stored value stays valid. Two threads racing on the first call both
     * compute the same number, so the unsynchronized write is harmless.
     */
    @Override
    public int hashCode()
    {
        int result = hashCode;
        // Zero means not yet computed. A group whose real hash happens to be 0 is recomputed on
        // every call, which is slower but still correct.
        if (result == 0)
        {
            // Each step is result * 37 + hash of the next field, with int overflow wrapping
            // silently. A null scalar or message field adds 0. Example with type = 2, tags empty
            // and avatar null: 2, then 2 * 37 + 1 = 75, then 75 * 37 + 0 = 2775.
            result = type != null ? type.hashCode() : 0;
            // A null list adds 1. An empty List also hashes to 1 by the java.util.List contract,
            // so null and empty lists give the same contribution, which keeps hashCode consistent
            // however the list arrived.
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
            // Same null-gives-1 rule as tags; assistants and guests below follow it too. The
            // member list is hashed element by element, so large member lists make the first call
            // proportionally slower.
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
            result = result * 37 + (lockAdminId != null ? lockAdminId.hashCode() : 0);
            result = result * 37 + (lockOperatorName != null ? lockOperatorName.hashCode() : 0);
            result = result * 37 + (rewardPeopleCount != null ? rewardPeopleCount.hashCode() : 0);
            result = result * 37 + (rewardAmount != null ? rewardAmount.hashCode() : 0);
            result = result * 37 + (minRewardTimes != null ? minRewardTimes.hashCode() : 0);
            result = result * 37 + (setRewardTimesDate != null ? setRewardTimesDate.hashCode() : 0);
            result = result * 37 + (onlineUserCount != null ? onlineUserCount.hashCode() : 0);
            result = result * 37 + (matchChatCount != null ? matchChatCount.hashCode() : 0);
            result = result * 37 + (hasNewPost != null ? hasNewPost.hashCode() : 0);
            result = result * 37 + (userRelation != null ? userRelation.hashCode() : 0);
            result = result * 37 + (unverifiedMemberCount != null ? unverifiedMemberCount.hashCode() : 0);
            result = result * 37 + (userMemberRole != null ? userMemberRole.hashCode() : 0);
            result = result * 37 + (winQuizPeopleCount != null ? winQuizPeopleCount.hashCode() : 0);
            result = result * 37 + (chargeProduct != null ? chargeProduct.hashCode() : 0);
            result = result * 37 + (remainDays != null ? remainDays.hashCode() : 0);
            result = result * 37 + (messageCount != null ? messageCount.hashCode() : 0);
            result = result * 37 + (rewardCount != null ? rewardCount.hashCode() : 0);
            result = result * 37 + (quizCoinCount != null ? quizCoinCount.hashCode() : 0);
            result = result * 37 + (expireDate != null ? expireDate.hashCode() : 0);
            result = result * 37 + (isSysGroup != null ? isSysGroup.hashCode() : 0);
            result = result * 37 + (isSilence != null ? isSilence.hashCode() : 0);
            result = result * 37 + (silenceStartHour != null ? silenceStartHour.hashCode() : 0);
            result = result * 37 + (silenceDuration != null ? silenceDuration.hashCode() : 0);
            result = result * 37 + (assistants != null ? assistants.hashCode() : 1);
            result = result * 37 + (lockedDate != null ? lockedDate.hashCode() : 0);
            result = result * 37 + (guests != null ? guests.hashCode() : 1);
            result = result * 37 + (isHide != null ? isHide.hashCode() : 0);
            result = result * 37 + (currentMatchSportType != null ? currentMatchSportType.hashCode() : 0);
            result = result * 37 + (updateDate != null ? updateDate.hashCode() : 0);
            // Stores the result so later calls return at once. This field is not final, unlike the
            // message fields.
            hashCode = result;
        }
        // Returns the local copy rather than re-reading the shared field, so the value returned is
        // the one this call computed or read.
        return result;
    }

    /**
     * Mutable staging area with one public field per message field. Setters return the builder for
     * chaining. Nothing is validated until build(), and even then unset fields simply become null
     * in the message.
     */
    public static final class Builder extends Message.Builder<PBGroup>
    {

        /**
         * Builder fields are public, so callers may assign them directly and skip the setters.
         * That also skips checkForNulls for the four list fields.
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

        public String lockAdminId;

        public String lockOperatorName;

        public Long rewardPeopleCount;

        public Long rewardAmount;

        public Integer minRewardTimes;

        public Long setRewardTimesDate;

        public Integer onlineUserCount;

        public Integer matchChatCount;

        public Boolean hasNewPost;

        public Integer userRelation;

        public Integer unverifiedMemberCount;

        public Integer userMemberRole;

        public Integer winQuizPeopleCount;

        public PBGroupChargeProduct chargeProduct;

        public Integer remainDays;

        public Integer messageCount;

        public Integer rewardCount;

        public Integer quizCoinCount;

        public Long expireDate;

        public Boolean isSysGroup;

        public Boolean isSilence;

        public Integer silenceStartHour;

        public Integer silenceDuration;

        public List<PBWinUser> assistants;

        public Long lockedDate;

        public List<PBWinUser> guests;

        public Boolean isHide;

        public Integer currentMatchSportType;

        public Long updateDate;

        /**
         * Starts with every field null, so build() on a fresh builder gives a group whose fields
         * are all null.
         */
        public Builder()
        {

        }

        /**
         * Seeds the builder from an existing group so a caller can change a few fields and build a
         * new message. The original is left as it is, because its fields are final.
         */
        public Builder(PBGroup message)
        {
            // The base class constructor receives the message before the null check, so it sees
            // null when called with null.
            super(message);
            // A null message leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            type = message.type;
            // Lists are passed through copyOf, unlike scalar fields, so editing the builder's list
            // is meant to stay apart from the source message.
            tags = copyOf(message.tags);
            avatar = message.avatar;
            name = message.name;
            desc = message.desc;
            accessType = message.accessType;
            groupNumber = message.groupNumber;
            groupId = message.groupId;
            // Nested messages such as createUser, currentMatch and chargeProduct are assigned by
            // reference, so the new builder and the original group point to the same objects.
            createUser = message.createUser;
            createDate = message.createDate;
            deviceType = message.deviceType;
            members = copyOf(message.members);
            memberCount = message.memberCount;
            currentMatchId = message.currentMatchId;
            currentMatch = message.currentMatch;
            currentMatchSetDate = message.currentMatchSetDate;
            noticeType = message.noticeType;
            isSetTop = message.isSetTop;
            setTopDate = message.setTopDate;
            isLock = message.isLock;
            lockReason = message.lockReason;
            lockMemo = message.lockMemo;
            promotionExpiredTime = message.promotionExpiredTime;
            lockAdminId = message.lockAdminId;
            lockOperatorName = message.lockOperatorName;
            rewardPeopleCount = message.rewardPeopleCount;
            rewardAmount = message.rewardAmount;
            minRewardTimes = message.minRewardTimes;
            setRewardTimesDate = message.setRewardTimesDate;
            onlineUserCount = message.onlineUserCount;
            matchChatCount = message.matchChatCount;
            hasNewPost = message.hasNewPost;
            userRelation = message.userRelation;
            unverifiedMemberCount = message.unverifiedMemberCount;
            userMemberRole = message.userMemberRole;
            winQuizPeopleCount = message.winQuizPeopleCount;
            chargeProduct = message.chargeProduct;
            remainDays = message.remainDays;
            messageCount = message.messageCount;
            rewardCount = message.rewardCount;
            quizCoinCount = message.quizCoinCount;
            expireDate = message.expireDate;
            isSysGroup = message.isSysGroup;
            isSilence = message.isSilence;
            silenceStartHour = message.silenceStartHour;
            silenceDuration = message.silenceDuration;
            assistants = copyOf(message.assistants);
            lockedDate = message.lockedDate;
            guests = copyOf(message.guests);
            isHide = message.isHide;
            currentMatchSportType = message.currentMatchSportType;
            updateDate = message.updateDate;
        }

        /**
         * Scalar setters store the value as given, null included, and return this. Passing null
         * clears a previously set value so that field is absent from the built message.
         */
        public Builder type(Integer type)
        {
            this.type = type;
            return this;
        }

        /**
         * List setters pass the list through checkForNulls before storing it, unlike the scalar
         * setters. tags is PACKED, so on the wire the integers go in one length-delimited block
         * under tag 2 rather than one tag per value.
         */
        public Builder tags(List<Integer> tags)
        {
            this.tags = checkForNulls(tags);
            return this;
        }

        public Builder avatar(String avatar)
        {
            this.avatar = avatar;
            return this;
        }

        public Builder name(String name)
        {
            this.name = name;
            return this;
        }

        public Builder desc(String desc)
        {
            this.desc = desc;
            return this;
        }

        public Builder accessType(Integer accessType)
        {
            this.accessType = accessType;
            return this;
        }

        public Builder groupNumber(String groupNumber)
        {
            this.groupNumber = groupNumber;
            return this;
        }

        public Builder groupId(String groupId)
        {
            this.groupId = groupId;
            return this;
        }

        /**
         * The creator is a nested PBWinUser message stored by reference; later changes to that
         * object's builder do not reach it, but the same instance may be shared with other groups.
         */
        public Builder createUser(PBWinUser createUser)
        {
            this.createUser = createUser;
            return this;
        }

        public Builder createDate(Long createDate)
        {
            this.createDate = createDate;
            return this;
        }

        public Builder deviceType(Integer deviceType)
        {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * members is a REPEATED message field under tag 20: each PBGroupMember is written as its
         * own tag 20 entry. memberCount is a separate field and nothing here keeps it equal to
         * members.size().
         */
        public Builder members(List<PBGroupMember> members)
        {
            this.members = checkForNulls(members);
            return this;
        }

        public Builder memberCount(Integer memberCount)
        {
            this.memberCount = memberCount;
            return this;
        }

        public Builder currentMatchId(String currentMatchId)
        {
            this.currentMatchId = currentMatchId;
            return this;
        }

        /**
         * currentMatch and currentMatchId are independent fields. No code here checks that the id
         * matches the nested match, so callers must set both when they change the current match.
         */
        public Builder currentMatch(PBMatch currentMatch)
        {
            this.currentMatch = currentMatch;
            return this;
        }

        public Builder currentMatchSetDate(Long currentMatchSetDate)
        {
            this.currentMatchSetDate = currentMatchSetDate;
            return this;
        }

        public Builder noticeType(Integer noticeType)
        {
            this.noticeType = noticeType;
            return this;
        }

        public Builder isSetTop(Boolean isSetTop)
        {
            this.isSetTop = isSetTop;
            return this;
        }

        public Builder setTopDate(Long setTopDate)
        {
            this.setTopDate = setTopDate;
            return this;
        }

        /**
         * isLock and the lock details (reason, memo, admin id, operator name, lockedDate) are set
         * separately. Setting isLock alone leaves the other lock fields at whatever the builder
         * already held.
         */
        public Builder isLock(Boolean isLock)
        {
            this.isLock = isLock;
            return this;
        }

        public Builder lockReason(Integer lockReason)
        {
            this.lockReason = lockReason;
            return this;
        }

        public Builder lockMemo(String lockMemo)
        {
            this.lockMemo = lockMemo;
            return this;
        }

        public Builder promotionExpiredTime(Long promotionExpiredTime)
        {
            this.promotionExpiredTime = promotionExpiredTime;
            return this;
        }

        public Builder lockAdminId(String lockAdminId)
        {
            this.lockAdminId = lockAdminId;
            return this;
        }

        public Builder lockOperatorName(String lockOperatorName)
        {
            this.lockOperatorName = lockOperatorName;
            return this;
        }

        /**
         * rewardPeopleCount and rewardAmount are UINT64 Longs, while the nearby counters such as
         * rewardCount are INT32 Integers, so the Java types differ for fields that look alike.
         */
        public Builder rewardPeopleCount(Long rewardPeopleCount)
        {
            this.rewardPeopleCount = rewardPeopleCount;
            return this;
        }

        public Builder rewardAmount(Long rewardAmount)
        {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder minRewardTimes(Integer minRewardTimes)
        {
            this.minRewardTimes = minRewardTimes;
            return this;
        }

        public Builder setRewardTimesDate(Long setRewardTimesDate)
        {
            this.setRewardTimesDate = setRewardTimesDate;
            return this;
        }

        public Builder onlineUserCount(Integer onlineUserCount)
        {
            this.onlineUserCount = onlineUserCount;
            return this;
        }

        public Builder matchChatCount(Integer matchChatCount)
        {
            this.matchChatCount = matchChatCount;
            return this;
        }

        public Builder hasNewPost(Boolean hasNewPost)
        {
            this.hasNewPost = hasNewPost;
            return this;
        }

        public Builder userRelation(Integer userRelation)
        {
            this.userRelation = userRelation;
            return this;
        }

        public Builder unverifiedMemberCount(Integer unverifiedMemberCount)
        {
            this.unverifiedMemberCount = unverifiedMemberCount;
            return this;
        }

        public Builder userMemberRole(Integer userMemberRole)
        {
            this.userMemberRole = userMemberRole;
            return this;
        }

        public Builder winQuizPeopleCount(Integer winQuizPeopleCount)
        {
            this.winQuizPeopleCount = winQuizPeopleCount;
            return this;
        }

        /**
         * Stored by reference like the other nested messages. When the field is left null, the tag
         * 80 entry is absent from the encoded group.
         */
        public Builder chargeProduct(PBGroupChargeProduct chargeProduct)
        {
            this.chargeProduct = chargeProduct;
            return this;
        }

        public Builder remainDays(Integer remainDays)
        {
            this.remainDays = remainDays;
            return this;
        }

        public Builder messageCount(Integer messageCount)
        {
            this.messageCount = messageCount;
            return this;
        }

        public Builder rewardCount(Integer rewardCount)
        {
            this.rewardCount = rewardCount;
            return this;
        }

        public Builder quizCoinCount(Integer quizCoinCount)
        {
            this.quizCoinCount = quizCoinCount;
            return this;
        }

        public Builder expireDate(Long expireDate)
        {
            this.expireDate = expireDate;
            return this;
        }

        public Builder isSysGroup(Boolean isSysGroup)
        {
            this.isSysGroup = isSysGroup;
            return this;
        }

        public Builder isSilence(Boolean isSilence)
        {
            this.isSilence = isSilence;
            return this;
        }

        public Builder silenceStartHour(Integer silenceStartHour)
        {
            this.silenceStartHour = silenceStartHour;
            return this;
        }

        public Builder silenceDuration(Integer silenceDuration)
        {
            this.silenceDuration = silenceDuration;
            return this;
        }

        /**
         * Runs the list through checkForNulls, as the other three list setters do. This list and
         * guests are both REPEATED PBWinUser fields under different tags (110 and 112). Assigning
         * one list to both fields makes the group carry the same users twice.
         */
        public Builder assistants(List<PBWinUser> assistants)
        {
            this.assistants = checkForNulls(assistants);
            return this;
        }

        public Builder lockedDate(Long lockedDate)
        {
            this.lockedDate = lockedDate;
            return this;
        }

        /**
         * Same handling as assistants, under tag 112. A builder copied from a message gets its own
         * guests copy through copyOf in the copying constructor.
         */
        public Builder guests(List<PBWinUser> guests)
        {
            this.guests = checkForNulls(guests);
            return this;
        }

        public Builder isHide(Boolean isHide)
        {
            this.isHide = isHide;
            return this;
        }

        public Builder currentMatchSportType(Integer currentMatchSportType)
        {
            this.currentMatchSportType = currentMatchSportType;
            return this;
        }

        /**
         * Last field in declaration order, tag 122. A field added after it must also be added to
         * the constructors, equals, hashCode and the Builder copy constructor in the same
         * position.
         */
        public Builder updateDate(Long updateDate)
        {
            this.updateDate = updateDate;
            return this;
        }

        /**
         * Each call makes a new PBGroup from the builder's current fields, so one builder can
         * produce several groups. Later setter calls do not change groups already built.
         */
        @Override
        public PBGroup build()
        {
            // Goes through the private constructor, which also registers this builder with the
            // base class through setBuilder.
            return new PBGroup(this);
        }
    }

}
