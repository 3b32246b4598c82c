/*
 * Immutable Wire protobuf message for one group chat entry. Its 35 fields each map to a proto tag
 * and hold a message type, sender, ids, text and media references, location, dimensions, two user
 * lists and several nested messages. Callers fill the nested Builder, either through its chaining
 * setters or by copying an existing message, then call build(). build() sends every builder field
 * through the private constructor into the public field-by-field constructor, then calls
 * setBuilder. All fields are final once built, which lets hashCode cache its result; a new field
 * must be added to the constructors, equals, hashCode, the Builder fields, its copy constructor
 * and a setter.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.group.PBDonation;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.braviro.bobo.protocol.redpack.PBRedPack;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * 群消息
 */
public final class PBGroupChat extends Message {
  /**
   * Fixed at 0 so Java serialization of the message does not depend on a computed class hash.
   */
  private static final long serialVersionUID = 0L;
  /**
   * Proto defaults for the scalar and repeated fields. The constructors store whatever they
   * receive, so an unset instance field stays null and a reader needing a value must substitute
   * the matching constant. Nested message fields such as fromUser have no constant here.
   */
  public static final String DEFAULT_CHATID = "";
  /**
   * type is declared UINT32 but held in an Integer, so wire values above Integer.MAX_VALUE show up
   * negative in Java; giftType and sendRetryCount behave the same way.
   */
  public static final Integer DEFAULT_TYPE = 0;
  public static final String DEFAULT_TEXT = "";
  public static final Integer DEFAULT_GIFTTYPE = 0;
  public static final Long DEFAULT_GIFT = 0L;
  public static final Long DEFAULT_GIFTUNIT = 0L;
  /**
   * date and lastSendDate are UINT64 held in a Long, so the top half of the unsigned range reads
   * back as negative numbers.
   */
  public static final Long DEFAULT_DATE = 0L;
  public static final String DEFAULT_LOCATION = "";
  /**
   * All five Float fields (longitude, latitude, width, height, recordTime) share this 0F default.
   */
  public static final Float DEFAULT_LONGITUDE = 0F;
  public static final Float DEFAULT_LATITUDE = 0F;
  public static final Integer DEFAULT_SENDSTATUS = 0;
  public static final Long DEFAULT_LASTSENDDATE = 0L;
  public static final Integer DEFAULT_SENDRETRYCOUNT = 0;
  public static final String DEFAULT_VOICE = "";
  public static final Float DEFAULT_RECORDTIME = 0F;
  public static final String DEFAULT_IMAGE = "";
  public static final Float DEFAULT_WIDTH = 0F;
  public static final Float DEFAULT_HEIGHT = 0F;
  public static final String DEFAULT_GROUPID = "";
  public static final Boolean DEFAULT_ISQRCODE = false;
  public static final List<PBWinUser> DEFAULT_ATUSERS = Collections.emptyList();
  public static final Boolean DEFAULT_HASCLICKED = false;
  public static final Long DEFAULT_PLACEAMOUNT = 0L;
  public static final Integer DEFAULT_PLACERESULT = 0;
  public static final String DEFAULT_UPUSERID = "";
  public static final List<PBWinUser> DEFAULT_TOUSERS = Collections.emptyList();
  public static final String DEFAULT_CHATUSERID = "";
  public static final String DEFAULT_PRIVATEID = "";
  public static final String DEFAULT_MATCHID = "";

  /**
   * 消息类型
   */
  @ProtoField(tag = 1, type = UINT32)
  public final Integer type;

  /**
   * 消息id
   */
  @ProtoField(tag = 2, type = STRING)
  public final String chatId;

  /**
   * 发送者
   */
  @ProtoField(tag = 3)
  public final PBWinUser fromUser;

  /**
   * 圈子id
   */
  @ProtoField(tag = 4, type = STRING)
  public final String groupId;

  /**
   * 图片
   */
  @ProtoField(tag = 5, type = STRING)
  public final String image;

  /**
   * 文本
   */
  @ProtoField(tag = 6, type = STRING)
  public final String text;

  /**
   * 语音
   */
  @ProtoField(tag = 7, type = STRING)
  public final String voice;

  /**
   * 礼物类型
   */
  @ProtoField(tag = 8, type = UINT32)
  public final Integer giftType;

  /**
   * 发送时间
   */
  @ProtoField(tag = 10, type = UINT64)
  public final Long date;

  /**
   * 比赛id
   */
  @ProtoField(tag = 11, type = STRING)
  public final String matchId;

  /**
   * 发送状态
   */
  @ProtoField(tag = 12, type = INT32)
  public final Integer sendStatus;

  /**
   * 最后一次发送时间
   */
  @ProtoField(tag = 13, type = UINT64)
  public final Long lastSendDate;

  /**
   * 发送重试次数
   */
  @ProtoField(tag = 14, type = UINT32)
  public final Integer sendRetryCount;

  /**
   * 是否已经点击
   */
  @ProtoField(tag = 15, type = BOOL)
  public final Boolean hasClicked;

  /**
   * 位置描述
   */
  @ProtoField(tag = 34, type = STRING)
  public final String location;

  /**
   * 经度
   */
  @ProtoField(tag = 35, type = FLOAT)
  public final Float longitude;

  /**
   * 纬度
   */
  @ProtoField(tag = 36, type = FLOAT)
  public final Float latitude;

  /**
   * 宽度
   */
  @ProtoField(tag = 45, type = FLOAT)
  public final Float width;

  /**
   * 高度
   */
  @ProtoField(tag = 46, type = FLOAT)
  public final Float height;

  /**
   * 语音时长
   */
  @ProtoField(tag = 47, type = FLOAT)
  public final Float recordTime;

  /**
   * 图片是否是二维码
   */
  @ProtoField(tag = 48, type = BOOL)
  public final Boolean isQRCode;

  /**
   * UINT64 under tag 50 held in a signed Long, so values above Long.MAX_VALUE read back as
   * negative; DEFAULT_GIFT gives 0 when unset.
   */
  @ProtoField(tag = 50, type = UINT64)
  public final Long gift;

  /**
   * Same unsigned-to-Long mapping as the field above, under tag 51, with DEFAULT_GIFTUNIT of 0.
   */
  @ProtoField(tag = 51, type = UINT64)
  public final Long giftUnit;

  /**
   * 被@的用户
   */
  @ProtoField(tag = 55, label = REPEATED, messageType = PBWinUser.class)
  public final List<PBWinUser> atUsers;

  /**
   * 下注额
   */
  @ProtoField(tag = 60, type = INT64)
  public final Long placeAmount;

  /**
   * 下注结果
   */
  @ProtoField(tag = 61, type = INT32)
  public final Integer placeResult;

  /**
   * String under tag 62, null when unset, with DEFAULT_UPUSERID as its fallback.
   */
  @ProtoField(tag = 62, type = STRING)
  public final String upUserId;

  /**
   * Repeated PBWinUser under tag 70. It is handled like atUsers: the constructor stores it through
   * immutableCopyOf and the builder setter runs checkForNulls on it.
   */
  @ProtoField(tag = 70, label = REPEATED, messageType = PBWinUser.class)
  public final List<PBWinUser> toUsers;

  /**
   * 红包信息
   */
  @ProtoField(tag = 71)
  public final PBRedPack redPack;

  /**
   * 打赏信息
   */
  @ProtoField(tag = 80)
  public final PBDonation donation;

  /**
   * 竞猜结果
   */
  @ProtoField(tag = 81)
  public final PBWinUserQuiz userWinQuiz;

  /**
   * 圈子
   */
  @ProtoField(tag = 90)
  public final PBGroup group;

  /**
   * 帖子
   */
  @ProtoField(tag = 91)
  public final PBPost post;

  /**
   * String under tag 100. Tag numbers skip many values, such as 9 and 16 to 33. A new field must
   * pick a number not used here, because the tag, not the Java name, identifies a field on the
   * wire.
   */
  @ProtoField(tag = 100, type = STRING)
  public final String chatUserId;

  /**
   * String under tag 101, null when unset.
   */
  @ProtoField(tag = 101, type = STRING)
  public final String privateId;

  /**
   * Only Builder.build() calls this. The argument list must stay aligned with the public
   * constructor's parameter order, because many neighbouring parameters share a type (image, text
   * and voice are all String) and a swap would still compile.
   */
  private PBGroupChat(Builder builder) {
    this(builder.type, builder.chatId, builder.fromUser, builder.groupId, builder.image, builder.text, builder.voice, builder.giftType, builder.date, builder.matchId, builder.sendStatus, builder.lastSendDate, builder.sendRetryCount, builder.hasClicked, builder.location, builder.longitude, builder.latitude, builder.width, builder.height, builder.recordTime, builder.isQRCode, builder.gift, builder.giftUnit, builder.atUsers, builder.placeAmount, builder.placeResult, builder.upUserId, builder.toUsers, builder.redPack, builder.donation, builder.userWinQuiz, builder.group, builder.post, builder.chatUserId, builder.privateId);
    // Runs after all fields are assigned and hands the builder to the Wire base class. The public
    // constructor skips this step, so messages made there carry only the listed fields.
    setBuilder(builder);
  }

  /**
   * Takes every field in tag order and stores each as given, nulls included, with no DEFAULT_
   * values substituted.
   */
  public PBGroupChat(Integer type, String chatId, PBWinUser fromUser, String groupId, String image, String text, String voice, Integer giftType, Long date, String matchId, Integer sendStatus, Long lastSendDate, Integer sendRetryCount, Boolean hasClicked, String location, Float longitude, Float latitude, Float width, Float height, Float recordTime, Boolean isQRCode, Long gift, Long giftUnit, List<PBWinUser> atUsers, Long placeAmount, Integer placeResult, String upUserId, List<PBWinUser> toUsers, PBRedPack redPack, PBDonation donation, PBWinUserQuiz userWinQuiz, PBGroup group, PBPost post, String chatUserId, String privateId) {
    this.type = type;
    this.chatId = chatId;
    // Nested messages are stored by reference, so fromUser, redPack and the other nested values
    // are shared with whoever passed them in.
    this.fromUser = fromUser;
    this.groupId = groupId;
    this.image = image;
    this.text = text;
    this.voice = voice;
    this.giftType = giftType;
    this.date = date;
    this.matchId = matchId;
    this.sendStatus = sendStatus;
    this.lastSendDate = lastSendDate;
    this.sendRetryCount = sendRetryCount;
    this.hasClicked = hasClicked;
    this.location = location;
    this.longitude = longitude;
    this.latitude = latitude;
    this.width = width;
    this.height = height;
    this.recordTime = recordTime;
    this.isQRCode = isQRCode;
    this.gift = gift;
    this.giftUnit = giftUnit;
    // Only the two repeated fields go through immutableCopyOf rather than plain assignment;
    // hashCode caching depends on no field changing after construction.
    this.atUsers = immutableCopyOf(atUsers);
    this.placeAmount = placeAmount;
    this.placeResult = placeResult;
    this.upUserId = upUserId;
    this.toUsers = immutableCopyOf(toUsers);
    this.redPack = redPack;
    this.donation = donation;
    this.userWinQuiz = userWinQuiz;
    this.group = group;
    this.post = post;
    this.chatUserId = chatUserId;
    this.privateId = privateId;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof rejects null and every other type. Because the class is final, no subclass can
    // make equality asymmetric.
    if (!(other instanceof PBGroupChat)) return false;
    PBGroupChat o = (PBGroupChat) other;
    // Compares only the declared fields, in the same order hashCode folds them. Anything the base
    // class holds from setBuilder takes no part, so two messages differing only there compare
    // equal.
    return equals(type, o.type)
        && equals(chatId, o.chatId)
        && equals(fromUser, o.fromUser)
        && equals(groupId, o.groupId)
        && equals(image, o.image)
        && equals(text, o.text)
        && equals(voice, o.voice)
        && equals(giftType, o.giftType)
        && equals(date, o.date)
        && equals(matchId, o.matchId)
        && equals(sendStatus, o.sendStatus)
        && equals(lastSendDate, o.lastSendDate)
        && equals(sendRetryCount, o.sendRetryCount)
        && equals(hasClicked, o.hasClicked)
        && equals(location, o.location)
        && equals(longitude, o.longitude)
        && equals(latitude, o.latitude)
        && equals(width, o.width)
        && equals(height, o.height)
        && equals(recordTime, o.recordTime)
        && equals(isQRCode, o.isQRCode)
        && equals(gift, o.gift)
        && equals(giftUnit, o.giftUnit)
        && equals(atUsers, o.atUsers)
        && equals(placeAmount, o.placeAmount)
        && equals(placeResult, o.placeResult)
        && equals(upUserId, o.upUserId)
        && equals(toUsers, o.toUsers)
        && equals(redPack, o.redPack)
        && equals(donation, o.donation)
        && equals(userWinQuiz, o.userWinQuiz)
        && equals(group, o.group)
        && equals(post, o.post)
        && equals(chatUserId, o.chatUserId)
        && equals(privateId, o.privateId);
  }

  @Override
  public int hashCode() {
    // Reads the cached value from the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    // A message whose real hash is 0 is recomputed on every call, since that value cannot be told
    // apart from "not cached".
    if (result == 0) {
      // Folds every field with a 37 multiplier in declaration order, letting int overflow wrap.
      // With every field null, each step multiplies by 37 and adds 0, except the two list steps,
      // which add 1.
      result = type != null ? type.hashCode() : 0;
      result = result * 37 + (chatId != null ? chatId.hashCode() : 0);
      result = result * 37 + (fromUser != null ? fromUser.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (image != null ? image.hashCode() : 0);
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (voice != null ? voice.hashCode() : 0);
      result = result * 37 + (giftType != null ? giftType.hashCode() : 0);
      result = result * 37 + (date != null ? date.hashCode() : 0);
      result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
      result = result * 37 + (sendStatus != null ? sendStatus.hashCode() : 0);
      result = result * 37 + (lastSendDate != null ? lastSendDate.hashCode() : 0);
      result = result * 37 + (sendRetryCount != null ? sendRetryCount.hashCode() : 0);
      result = result * 37 + (hasClicked != null ? hasClicked.hashCode() : 0);
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      result = result * 37 + (recordTime != null ? recordTime.hashCode() : 0);
      result = result * 37 + (isQRCode != null ? isQRCode.hashCode() : 0);
      result = result * 37 + (gift != null ? gift.hashCode() : 0);
      result = result * 37 + (giftUnit != null ? giftUnit.hashCode() : 0);
      // A null list adds 1, the same value an empty list hashes to under the List contract. So
      // null and empty atUsers hash alike even though equals tells them apart; toUsers below works
      // the same way.
      result = result * 37 + (atUsers != null ? atUsers.hashCode() : 1);
      result = result * 37 + (placeAmount != null ? placeAmount.hashCode() : 0);
      result = result * 37 + (placeResult != null ? placeResult.hashCode() : 0);
      result = result * 37 + (upUserId != null ? upUserId.hashCode() : 0);
      result = result * 37 + (toUsers != null ? toUsers.hashCode() : 1);
      result = result * 37 + (redPack != null ? redPack.hashCode() : 0);
      result = result * 37 + (donation != null ? donation.hashCode() : 0);
      result = result * 37 + (userWinQuiz != null ? userWinQuiz.hashCode() : 0);
      result = result * 37 + (group != null ? group.hashCode() : 0);
      result = result * 37 + (post != null ? post.hashCode() : 0);
      result = result * 37 + (chatUserId != null ? chatUserId.hashCode() : 0);
      result = result * 37 + (privateId != null ? privateId.hashCode() : 0);
      // Caching holds because every field is final and assigned once in the constructor.
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable collector whose public fields mirror the message fields. Each setter assigns and
   * returns this for chaining. build() can be called more than once, each time creating a new
   * message from the current values.
   */
  public static final class Builder extends Message.Builder<PBGroupChat> {

    /**
     * All builder fields start null, so a field never set becomes null in the built message, not
     * its DEFAULT_ value.
     */
    public Integer type;

    public String chatId;

    public PBWinUser fromUser;

    public String groupId;

    public String image;

    public String text;

    public String voice;

    public Integer giftType;

    public Long date;

    public String matchId;

    public Integer sendStatus;

    public Long lastSendDate;

    public Integer sendRetryCount;

    public Boolean hasClicked;

    public String location;

    public Float longitude;

    public Float latitude;

    public Float width;

    public Float height;

    public Float recordTime;

    public Boolean isQRCode;

    public Long gift;

    public Long giftUnit;

    public List<PBWinUser> atUsers;

    public Long placeAmount;

    public Integer placeResult;

    public String upUserId;

    public List<PBWinUser> toUsers;

    public PBRedPack redPack;

    public PBDonation donation;

    public PBWinUserQuiz userWinQuiz;

    public PBGroup group;

    public PBPost post;

    public String chatUserId;

    public String privateId;

    /**
     * Empty builder; every field is null until set.
     */
    public Builder() {
    }

    /**
     * Loads an existing message into a fresh builder for editing. super(message) runs first so
     * base-class state is taken over, and a null message leaves an empty builder.
     */
    public Builder(PBGroupChat message) {
      super(message);
      if (message == null) return;
      this.type = message.type;
      this.chatId = message.chatId;
      // Scalars and nested messages are copied by reference, so the builder and the source message
      // share the same nested objects.
      this.fromUser = message.fromUser;
      this.groupId = message.groupId;
      this.image = message.image;
      this.text = message.text;
      this.voice = message.voice;
      this.giftType = message.giftType;
      this.date = message.date;
      this.matchId = message.matchId;
      this.sendStatus = message.sendStatus;
      this.lastSendDate = message.lastSendDate;
      this.sendRetryCount = message.sendRetryCount;
      this.hasClicked = message.hasClicked;
      this.location = message.location;
      this.longitude = message.longitude;
      this.latitude = message.latitude;
      this.width = message.width;
      this.height = message.height;
      this.recordTime = message.recordTime;
      this.isQRCode = message.isQRCode;
      this.gift = message.gift;
      this.giftUnit = message.giftUnit;
      // The two lists go through copyOf instead of plain assignment, unlike every other field
      // here.
      this.atUsers = copyOf(message.atUsers);
      this.placeAmount = message.placeAmount;
      this.placeResult = message.placeResult;
      this.upUserId = message.upUserId;
      this.toUsers = copyOf(message.toUsers);
      this.redPack = message.redPack;
      this.donation = message.donation;
      this.userWinQuiz = message.userWinQuiz;
      this.group = message.group;
      this.post = message.post;
      this.chatUserId = message.chatUserId;
      this.privateId = message.privateId;
    }

    /**
     * Each setter stores the value as given, so passing null clears a field set earlier.
     */
    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder chatId(String chatId) {
      this.chatId = chatId;
      return this;
    }

    public Builder fromUser(PBWinUser fromUser) {
      this.fromUser = fromUser;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder image(String image) {
      this.image = image;
      return this;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder voice(String voice) {
      this.voice = voice;
      return this;
    }

    public Builder giftType(Integer giftType) {
      this.giftType = giftType;
      return this;
    }

    public Builder date(Long date) {
      this.date = date;
      return this;
    }

    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    public Builder sendStatus(Integer sendStatus) {
      this.sendStatus = sendStatus;
      return this;
    }

    public Builder lastSendDate(Long lastSendDate) {
      this.lastSendDate = lastSendDate;
      return this;
    }

    public Builder sendRetryCount(Integer sendRetryCount) {
      this.sendRetryCount = sendRetryCount;
      return this;
    }

    public Builder hasClicked(Boolean hasClicked) {
      this.hasClicked = hasClicked;
      return this;
    }

    public Builder location(String location) {
      this.location = location;
      return this;
    }

    public Builder longitude(Float longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder latitude(Float latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder width(Float width) {
      this.width = width;
      return this;
    }

    public Builder height(Float height) {
      this.height = height;
      return this;
    }

    public Builder recordTime(Float recordTime) {
      this.recordTime = recordTime;
      return this;
    }

    public Builder isQRCode(Boolean isQRCode) {
      this.isQRCode = isQRCode;
      return this;
    }

    public Builder gift(Long gift) {
      this.gift = gift;
      return this;
    }

    public Builder giftUnit(Long giftUnit) {
      this.giftUnit = giftUnit;
      return this;
    }

    public Builder atUsers(List<PBWinUser> atUsers) {
      // Runs the list through checkForNulls before storing it. Assigning the public atUsers field
      // directly bypasses that check.
      this.atUsers = checkForNulls(atUsers);
      return this;
    }

    public Builder placeAmount(Long placeAmount) {
      this.placeAmount = placeAmount;
      return this;
    }

    public Builder placeResult(Integer placeResult) {
      this.placeResult = placeResult;
      return this;
    }

    public Builder upUserId(String upUserId) {
      this.upUserId = upUserId;
      return this;
    }

    public Builder toUsers(List<PBWinUser> toUsers) {
      // Same check as the atUsers setter; writing the public toUsers field directly skips it.
      this.toUsers = checkForNulls(toUsers);
      return this;
    }

    public Builder redPack(PBRedPack redPack) {
      this.redPack = redPack;
      return this;
    }

    public Builder donation(PBDonation donation) {
      this.donation = donation;
      return this;
    }

    public Builder userWinQuiz(PBWinUserQuiz userWinQuiz) {
      this.userWinQuiz = userWinQuiz;
      return this;
    }

    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    public Builder post(PBPost post) {
      this.post = post;
      return this;
    }

    public Builder chatUserId(String chatUserId) {
      this.chatUserId = chatUserId;
      return this;
    }

    public Builder privateId(String privateId) {
      this.privateId = privateId;
      return this;
    }

    @Override
    public PBGroupChat build() {
      // Each call creates a new message from the builder's current state and leaves the builder
      // usable for further edits.
      return new PBGroupChat(this);
    }
  }
}
