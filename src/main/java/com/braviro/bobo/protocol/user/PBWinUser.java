/*
 * Holds one user record as an immutable protocol-buffer message on the Wire runtime. Each public
 * final field carries a @ProtoField tag and wire type that the library uses to encode and decode
 * it. A DEFAULT_ constant supplies a fallback value for every field except shipAddress. Values
 * come in through the nested Builder: its chainable setters fill mutable public fields, and
 * build() hands the builder to a private constructor that forwards every field, in parameter
 * order, to the long public constructor. equals and hashCode walk the same full field list, and
 * hashCode caches its result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.user;

import com.braviro.bobo.protocol.gift.PBGiftInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Every field is public and final, so code reads values directly and makes a changed copy through
 * a Builder seeded from an existing message.
 */
public final class PBWinUser extends Message {

	/**
	 * Nothing in this class substitutes these constants: a scalar field left unset in the Builder
	 * reaches the message as null, so a reader that needs a concrete value applies the matching
	 * constant itself.
	 */
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_USERNAME = "";
	public static final String DEFAULT_DESC = "";
	public static final String DEFAULT_AVATAR = "";
	public static final String DEFAULT_MOBILE = "";
	public static final String DEFAULT_PASSWORD = "";
	public static final String DEFAULT_TRUENAME = "";
	public static final String DEFAULT_IDNUMBER = "";
	public static final Boolean DEFAULT_ISBINDID = false;
	/**
	 * Repeated-field defaults are Collections.emptyList instances, which reject modification, so
	 * code sharing these constants can't change them for each other.
	 */
	public static final List<String> DEFAULT_GROUPIDS = Collections.emptyList();
	public static final List<String> DEFAULT_JOINGROUPIDS = Collections.emptyList();
	/**
	 * Each Long constant backs a UINT64 field and each Integer constant backs a UINT32 or INT32
	 * field, so every default has the same boxed type as the field it goes with.
	 */
	public static final Long DEFAULT_REWARDSENT = 0L;
	public static final Long DEFAULT_UPRECEIVED = 0L;
	public static final Long DEFAULT_PRIDE = 0L;
	public static final Integer DEFAULT_PRIDEMEDAL = 0;
	public static final Integer DEFAULT_UPMEDAL = 0;
	public static final List<Integer> DEFAULT_GROUPTYPES = Collections.emptyList();
	public static final Long DEFAULT_WINCOINS = 0L;
	public static final List<PBGiftInfo> DEFAULT_CURRENTGIFTS = Collections.emptyList();
	public static final Long DEFAULT_CURRENTGIFTTOTALAMOUNT = 0L;
	public static final List<PBGiftInfo> DEFAULT_HISTORYGIFTS = Collections.emptyList();
	public static final Long DEFAULT_HISTORYGIFTTOTALAMOUNT = 0L;
	public static final Boolean DEFAULT_ISPWTOPUSER = false;
	public static final Boolean DEFAULT_HASPWQUIZ = false;
	public static final Boolean DEFAULT_ISPWFOLLOWED = false;
	public static final Long DEFAULT_PWFOLLOWCOUNT = 0L;
	public static final Long DEFAULT_TVREGDATE = 0L;
	public static final Long DEFAULT_REGDATE = 0L;
	public static final String DEFAULT_VERIFYCODE = "";
	public static final Long DEFAULT_LASTVISITDATE = 0L;
	public static final Long DEFAULT_LASTLOGINDATE = 0L;
	public static final Boolean DEFAULT_ISINTERNALUSER = false;
	public static final Integer DEFAULT_DEVICETYPE = 0;
	public static final String DEFAULT_LOGINSESSIONID = "";
	public static final Long DEFAULT_CHARGETOTAL = 0L;
	public static final Boolean DEFAULT_ISLOCK = false;
	public static final Integer DEFAULT_LOCKREASON = 0;
	public static final String DEFAULT_LOCKMEMO = "";
	public static final Long DEFAULT_LOCKDATE = 0L;
	public static final Integer DEFAULT_LOCKTYPE = 0;
	public static final String DEFAULT_LOCKUSERID = "";
	public static final String DEFAULT_LOCKADMINID = "";
	public static final String DEFAULT_LOCKOPERATORNAME = "";
	/**
	 * ByteString.EMPTY is the zero-length, immutable byte string used as the fallback for
	 * avatarData.
	 */
	public static final ByteString DEFAULT_AVATARDATA = ByteString.EMPTY;
	public static final String DEFAULT_REGDEVICEID = "";
	public static final String DEFAULT_LASTDEVICEID = "";
	public static final String DEFAULT_REGIPADDRESS = "";
	public static final String DEFAULT_LASTIPADDRESS = "";
	public static final Boolean DEFAULT_REGDEVICEISLOCKED = false;
	public static final Integer DEFAULT_REGAPPCHANNEL = 0;
	public static final Boolean DEFAULT_ISBINDBANK = false;
	public static final String DEFAULT_BANKID = "";
	public static final String DEFAULT_BANKACCOUNT = "";
	public static final String DEFAULT_BANKNAME = "";
	public static final String DEFAULT_BANKADDRESS = "";
	public static final String DEFAULT_BANKKAIHUHANG = "";
	public static final String DEFAULT_REGFROM = "";
	public static final String DEFAULT_USERTYPE = "";
	public static final Boolean DEFAULT_CANUP = false;
	public static final Integer DEFAULT_SAMEIPUSERCOUNT = 0;
	public static final Integer DEFAULT_SAMEDEVICEUSERCOUNT = 0;
	public static final Integer DEFAULT_WEEKRANK = 0;
	public static final Integer DEFAULT_MONTHRANK = 0;
	public static final Integer DEFAULT_OVERALLRANK = 0;
	/**
	 * Written as 0.0F so it boxes to Float; an int or double literal would not compile into a
	 * Float constant.
	 */
	public static final Float DEFAULT_WEEKPROFITRATE = 0.0F;
	public static final Float DEFAULT_MONTHPROFITRATE = 0.0F;
	public static final Float DEFAULT_OVERALLPROFITRATE = 0.0F;
	public static final String DEFAULT_RECENTPWRESULT = "";
	public static final Float DEFAULT_WEEKWINRATE = 0.0F;
	public static final Float DEFAULT_MONTHWINRATE = 0.0F;
	public static final Float DEFAULT_OVERALLWINRATE = 0.0F;
	public static final Integer DEFAULT_AWARDTIMERANK = 0;
	public static final Long DEFAULT_PWUSERFOLLOWCOUNT = 0L;
	public static final Long DEFAULT_VIEWPOSTCOUNT = 0L;
	public static final Boolean DEFAULT_ISWINQUIZCHAMPION = false;
	public static final Boolean DEFAULT_SHOWOTHERCHARGEPRODUCTS = false;
	public static final Integer DEFAULT_ROLE = 0;
	public static final Boolean DEFAULT_ISSUPER = false;
	public static final Boolean DEFAULT_BANCREATEPOST = false;
	public static final Boolean DEFAULT_ISSPECIAL = false;
	public static final String DEFAULT_UNIONID = "";
	public static final Integer DEFAULT_PLATFORM = 0;
	public static final Integer DEFAULT_PHONEAREAID = 0;
	public static final Boolean DEFAULT_ISADUSER = false;
	public static final Float DEFAULT_ADRMBAMOUNT = 0.0F;
	public static final Float DEFAULT_ADRMBBALANCE = 0.0F;

	/**
	 * Under Java serialization, a fixed version id keeps the runtime from deriving one from the
	 * class shape, which would change each time a field is added.
	 */
	private static final long serialVersionUID = 0L;

	/**
	 * Tag numbers are the field ids on the wire, not positions. Renumbering a field breaks
	 * decoding of data written with the old number. The gaps in the sequence (10, 19 to 29, 48 and
	 * 49 and others) are numbers this message doesn't use, and any new field needs a number not
	 * already taken.
	 */
	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	@ProtoField(tag = 2, type = STRING)
	public final String userName;

	@ProtoField(tag = 3, type = STRING)
	public final String desc;

	@ProtoField(tag = 4, type = STRING)
	public final String avatar;

	@ProtoField(tag = 5, type = STRING)
	public final String mobile;

	@ProtoField(tag = 6, type = STRING)
	public final String password;

	@ProtoField(tag = 7, type = STRING)
	public final String trueName;

	@ProtoField(tag = 8, type = STRING)
	public final String idNumber;

	@ProtoField(tag = 9, type = BOOL)
	public final Boolean isBindId;

	/**
	 * REPEATED fields decode to lists, one element per occurrence on the wire. The constructor
	 * stores them through immutableCopyOf rather than direct assignment.
	 */
	@ProtoField(tag = 11, type = STRING, label = REPEATED)
	public final List<String> groupIds;

	@ProtoField(tag = 12, type = STRING, label = REPEATED)
	public final List<String> joinGroupIds;

	/**
	 * UINT64 values land in a signed Long, so anything at or above 2^63 reads back negative. For
	 * example, 2^63 itself shows as -9223372036854775808. Printing such a value as an amount needs
	 * an unsigned conversion such as Long.toUnsignedString.
	 */
	@ProtoField(tag = 13, type = UINT64)
	public final Long rewardSent;

	@ProtoField(tag = 14, type = UINT64)
	public final Long upReceived;

	@ProtoField(tag = 15, type = UINT64)
	public final Long pride;

	/**
	 * UINT32 values land in a signed Integer, so 2147483648 and above read back negative. For
	 * example, 2147483648 becomes -2147483648.
	 */
	@ProtoField(tag = 16, type = UINT32)
	public final Integer prideMedal;

	@ProtoField(tag = 17, type = UINT32)
	public final Integer upMedal;

	/**
	 * Each element is a UINT32 held in an Integer, with the same signed view as prideMedal.
	 */
	@ProtoField(tag = 18, type = UINT32, label = REPEATED)
	public final List<Integer> groupTypes;

	/**
	 * Tags jump from 18 to 30 here; the numbers in between belong to no field of this message.
	 */
	@ProtoField(tag = 30, type = UINT64)
	public final Long winCoins;

	/**
	 * messageType names PBGiftInfo as the class the runtime decodes each repeated entry into.
	 */
	@ProtoField(tag = 31, messageType = PBGiftInfo.class, label = REPEATED)
	public final List<PBGiftInfo> currentGifts;

	/**
	 * A separate field from currentGifts: nothing in this class computes it from the list or
	 * checks the two agree, so they match only if whoever builds the message sets both.
	 */
	@ProtoField(tag = 32, type = UINT64)
	public final Long currentGiftTotalAmount;

	@ProtoField(tag = 33, messageType = PBGiftInfo.class, label = REPEATED)
	public final List<PBGiftInfo> historyGifts;

	@ProtoField(tag = 34, type = UINT64)
	public final Long historyGiftTotalAmount;

	@ProtoField(tag = 35, type = BOOL)
	public final Boolean isPwTopUser;

	@ProtoField(tag = 36, type = BOOL)
	public final Boolean hasPwQuiz;

	@ProtoField(tag = 37, type = BOOL)
	public final Boolean isPwFollowed;

	/**
	 * pwFollowCount (tag 38) and pwUserFollowCount (tag 120) are distinct fields with their own
	 * tags, and neither is derived from the other here.
	 */
	@ProtoField(tag = 38, type = UINT64)
	public final Long pwFollowCount;

	@ProtoField(tag = 39, type = UINT64)
	public final Long tvRegDate;

	@ProtoField(tag = 40, type = UINT64)
	public final Long regDate;

	@ProtoField(tag = 41, type = STRING)
	public final String verifyCode;

	@ProtoField(tag = 42, type = UINT64)
	public final Long lastVisitDate;

	@ProtoField(tag = 43, type = UINT64)
	public final Long lastLoginDate;

	@ProtoField(tag = 44, type = BOOL)
	public final Boolean isInternalUser;

	@ProtoField(tag = 45, type = UINT32)
	public final Integer deviceType;

	@ProtoField(tag = 46, type = STRING)
	public final String loginSessionId;

	@ProtoField(tag = 47, type = UINT64)
	public final Long chargeTotal;

	/**
	 * isLock and the lockReason through lockOperatorName fields below are independent fields. The
	 * class enforces no link between them, so a message can carry lock details while isLock is
	 * false or null.
	 */
	@ProtoField(tag = 50, type = BOOL)
	public final Boolean isLock;

	@ProtoField(tag = 51, type = UINT32)
	public final Integer lockReason;

	@ProtoField(tag = 52, type = STRING)
	public final String lockMemo;

	@ProtoField(tag = 53, type = UINT64)
	public final Long lockDate;

	@ProtoField(tag = 54, type = UINT32)
	public final Integer lockType;

	@ProtoField(tag = 55, type = STRING)
	public final String lockUserId;

	@ProtoField(tag = 56, type = STRING)
	public final String lockAdminId;

	@ProtoField(tag = 57, type = STRING)
	public final String lockOperatorName;

	/**
	 * BYTES maps to an okio ByteString, which is immutable, so storing the reference is enough to
	 * keep the message's bytes fixed.
	 */
	@ProtoField(tag = 60, type = BYTES)
	public final ByteString avatarData;

	@ProtoField(tag = 61, type = STRING)
	public final String regDeviceId;

	@ProtoField(tag = 62, type = STRING)
	public final String lastDeviceId;

	@ProtoField(tag = 63, type = STRING)
	public final String regIpAddress;

	@ProtoField(tag = 64, type = STRING)
	public final String lastIpAddress;

	@ProtoField(tag = 65, type = BOOL)
	public final Boolean regDeviceIsLocked;

	@ProtoField(tag = 66, type = UINT32)
	public final Integer regAppChannel;

	@ProtoField(tag = 70, type = BOOL)
	public final Boolean isBindBank;

	@ProtoField(tag = 71, type = STRING)
	public final String bankId;

	@ProtoField(tag = 72, type = STRING)
	public final String bankAccount;

	@ProtoField(tag = 73, type = STRING)
	public final String bankName;

	@ProtoField(tag = 74, type = STRING)
	public final String bankAddress;

	@ProtoField(tag = 75, type = STRING)
	public final String bankKaiHuHang;

	@ProtoField(tag = 80, type = STRING)
	public final String regFrom;

	@ProtoField(tag = 81, type = STRING)
	public final String userType;

	@ProtoField(tag = 90, type = BOOL)
	public final Boolean canUp;

	/**
	 * INT32 rather than UINT32, so negative values are allowed. Protobuf encodes a negative int32
	 * as a ten-byte varint: -1 takes 10 bytes where 1 takes one.
	 */
	@ProtoField(tag = 91, type = INT32)
	public final Integer sameIpUserCount;

	@ProtoField(tag = 92, type = INT32)
	public final Integer sameDeviceUserCount;

	/**
	 * No type is given because this is a single embedded message field. It has no DEFAULT_
	 * constant, so an unset address is simply null.
	 */
	@ProtoField(tag = 95)
	public final PBUserShipAddress shipAddress;

	@ProtoField(tag = 100, type = INT32)
	public final Integer weekRank;

	@ProtoField(tag = 101, type = INT32)
	public final Integer monthRank;

	@ProtoField(tag = 102, type = INT32)
	public final Integer overallRank;

	/**
	 * FLOAT is a fixed four-byte encoding, so the size on the wire doesn't depend on the value.
	 * For tag 103 the key (103*8+5 = 829) needs two varint bytes, giving six bytes per rate.
	 */
	@ProtoField(tag = 103, type = FLOAT)
	public final Float weekProfitRate;

	@ProtoField(tag = 104, type = FLOAT)
	public final Float monthProfitRate;

	@ProtoField(tag = 105, type = FLOAT)
	public final Float overallProfitRate;

	@ProtoField(tag = 106, type = STRING)
	public final String recentPwResult;

	@ProtoField(tag = 111, type = FLOAT)
	public final Float weekWinRate;

	@ProtoField(tag = 112, type = FLOAT)
	public final Float monthWinRate;

	@ProtoField(tag = 113, type = FLOAT)
	public final Float overallWinRate;

	@ProtoField(tag = 115, type = INT32)
	public final Integer awardTimeRank;

	@ProtoField(tag = 120, type = UINT64)
	public final Long pwUserFollowCount;

	@ProtoField(tag = 130, type = UINT64)
	public final Long viewPostCount;

	/**
	 * Field numbers from 16 up need at least a two-byte key. For example, tag 200 with the varint
	 * wire type gives key 200*8+0 = 1600, which fits in two varint bytes.
	 */
	@ProtoField(tag = 200, type = BOOL)
	public final Boolean isWinQuizChampion;

	@ProtoField(tag = 300, type = BOOL)
	public final Boolean showOtherChargeProducts;

	@ProtoField(tag = 500, type = INT32)
	public final Integer role;

	@ProtoField(tag = 501, type = BOOL)
	public final Boolean isSuper;

	@ProtoField(tag = 502, type = BOOL)
	public final Boolean banCreatePost;

	@ProtoField(tag = 503, type = BOOL)
	public final Boolean isSpecial;

	/**
	 * Declaration order here follows the tag numbers, and the constructor, equals and hashCode use
	 * the same order. The DEFAULT_ constants list unionId before platform, but that order has no
	 * effect.
	 */
	@ProtoField(tag = 600, type = INT32)
	public final Integer platform;

	@ProtoField(tag = 601, type = STRING)
	public final String unionId;

	@ProtoField(tag = 700, type = INT32)
	public final Integer phoneAreaId;

	@ProtoField(tag = 701, type = BOOL)
	public final Boolean isAdUser;

	/**
	 * Single-precision floats keep about seven significant digits. For example, 12345.67 is stored
	 * as the nearest float, 12345.669921875, so these amounts carry float rounding.
	 */
	@ProtoField(tag = 702, type = FLOAT)
	public final Float adRmbAmount;

	@ProtoField(tag = 703, type = FLOAT)
	public final Float adRmbBalance;

	/**
	 * Parameters are positional and many share a type, so swapping two String or Boolean arguments
	 * still compiles and puts values in the wrong fields. The Builder's named setters avoid that.
	 * Scalar arguments are stored as given, null included.
	 */
	public PBWinUser(final String userId, final String userName, final String desc, final String avatar,
			final String mobile, final String password, final String trueName, final String idNumber,
			final Boolean isBindId, final List<String> groupIds, final List<String> joinGroupIds,
			final Long rewardSent, final Long upReceived, final Long pride, final Integer prideMedal,
			final Integer upMedal, final List<Integer> groupTypes, final Long winCoins,
			final List<PBGiftInfo> currentGifts, final Long currentGiftTotalAmount, final List<PBGiftInfo> historyGifts,
			final Long historyGiftTotalAmount, final Boolean isPwTopUser, final Boolean hasPwQuiz,
			final Boolean isPwFollowed, final Long pwFollowCount, final Long tvRegDate, final Long regDate,
			final String verifyCode, final Long lastVisitDate, final Long lastLoginDate, final Boolean isInternalUser,
			final Integer deviceType, final String loginSessionId, final Long chargeTotal, final Boolean isLock,
			final Integer lockReason, final String lockMemo, final Long lockDate, final Integer lockType,
			final String lockUserId, final String lockAdminId, final String lockOperatorName,
			final ByteString avatarData, final String regDeviceId, final String lastDeviceId,
			final String regIpAddress, final String lastIpAddress, final Boolean regDeviceIsLocked,
			final Integer regAppChannel, final Boolean isBindBank, final String bankId, final String bankAccount,
			final String bankName, final String bankAddress, final String bankKaiHuHang, final String regFrom,
			final String userType, final Boolean canUp, final Integer sameIpUserCount,
			final Integer sameDeviceUserCount, final PBUserShipAddress shipAddress, final Integer weekRank,
			final Integer monthRank, final Integer overallRank, final Float weekProfitRate,
			final Float monthProfitRate, final Float overallProfitRate, final String recentPwResult,
			final Float weekWinRate, final Float monthWinRate, final Float overallWinRate,
			final Integer awardTimeRank, final Long pwUserFollowCount, final Long viewPostCount,
			final Boolean isWinQuizChampion, final Boolean showOtherChargeProducts, final Integer role,
			final Boolean isSuper, final Boolean banCreatePost, final Boolean isSpecial, final Integer platform,
			final String unionId, final Integer phoneAreaId, final Boolean isAdUser, final Float adRmbAmount,
			final Float adRmbBalance) {
		this.userId = userId;
		this.userName = userName;
		this.desc = desc;
		this.avatar = avatar;
		this.mobile = mobile;
		this.password = password;
		this.trueName = trueName;
		this.idNumber = idNumber;
		this.isBindId = isBindId;
		// Repeated fields go through the inherited immutableCopyOf rather than keeping the
		// argument, so the message's lists come from the Wire helper. Every other field is
		// assigned directly.
		this.groupIds = immutableCopyOf(groupIds);
		this.joinGroupIds = immutableCopyOf(joinGroupIds);
		this.rewardSent = rewardSent;
		this.upReceived = upReceived;
		this.pride = pride;
		this.prideMedal = prideMedal;
		this.upMedal = upMedal;
		this.groupTypes = immutableCopyOf(groupTypes);
		this.winCoins = winCoins;
		this.currentGifts = immutableCopyOf(currentGifts);
		this.currentGiftTotalAmount = currentGiftTotalAmount;
		this.historyGifts = immutableCopyOf(historyGifts);
		this.historyGiftTotalAmount = historyGiftTotalAmount;
		this.isPwTopUser = isPwTopUser;
		this.hasPwQuiz = hasPwQuiz;
		this.isPwFollowed = isPwFollowed;
		this.pwFollowCount = pwFollowCount;
		this.tvRegDate = tvRegDate;
		this.regDate = regDate;
		this.verifyCode = verifyCode;
		this.lastVisitDate = lastVisitDate;
		this.lastLoginDate = lastLoginDate;
		this.isInternalUser = isInternalUser;
		this.deviceType = deviceType;
		this.loginSessionId = loginSessionId;
		this.chargeTotal = chargeTotal;
		this.isLock = isLock;
		this.lockReason = lockReason;
		this.lockMemo = lockMemo;
		this.lockDate = lockDate;
		this.lockType = lockType;
		this.lockUserId = lockUserId;
		this.lockAdminId = lockAdminId;
		this.lockOperatorName = lockOperatorName;
		// ByteString is immutable, so keeping the caller's reference can't let later changes leak
		// into the message.
		this.avatarData = avatarData;
		this.regDeviceId = regDeviceId;
		this.lastDeviceId = lastDeviceId;
		this.regIpAddress = regIpAddress;
		this.lastIpAddress = lastIpAddress;
		this.regDeviceIsLocked = regDeviceIsLocked;
		this.regAppChannel = regAppChannel;
		this.isBindBank = isBindBank;
		this.bankId = bankId;
		this.bankAccount = bankAccount;
		this.bankName = bankName;
		this.bankAddress = bankAddress;
		this.bankKaiHuHang = bankKaiHuHang;
		this.regFrom = regFrom;
		this.userType = userType;
		this.canUp = canUp;
		this.sameIpUserCount = sameIpUserCount;
		this.sameDeviceUserCount = sameDeviceUserCount;
		// The nested address message is stored by reference, like the other non-list fields.
		this.shipAddress = shipAddress;
		this.weekRank = weekRank;
		this.monthRank = monthRank;
		this.overallRank = overallRank;
		this.weekProfitRate = weekProfitRate;
		this.monthProfitRate = monthProfitRate;
		this.overallProfitRate = overallProfitRate;
		this.recentPwResult = recentPwResult;
		this.weekWinRate = weekWinRate;
		this.monthWinRate = monthWinRate;
		this.overallWinRate = overallWinRate;
		this.awardTimeRank = awardTimeRank;
		this.pwUserFollowCount = pwUserFollowCount;
		this.viewPostCount = viewPostCount;
		this.isWinQuizChampion = isWinQuizChampion;
		this.showOtherChargeProducts = showOtherChargeProducts;
		this.role = role;
		this.isSuper = isSuper;
		this.banCreatePost = banCreatePost;
		this.isSpecial = isSpecial;
		this.platform = platform;
		this.unionId = unionId;
		this.phoneAreaId = phoneAreaId;
		this.isAdUser = isAdUser;
		this.adRmbAmount = adRmbAmount;
		this.adRmbBalance = adRmbBalance;
	}

	/**
	 * Only build() reaches this constructor. It forwards the builder's fields in the exact order
	 * of the public constructor's parameters, so adding a field means updating the field
	 * declarations, this call and that parameter list together.
	 */
	private PBWinUser(final Builder builder) {
		this(builder.userId, builder.userName, builder.desc, builder.avatar, builder.mobile, builder.password,
				builder.trueName, builder.idNumber, builder.isBindId, builder.groupIds, builder.joinGroupIds,
				builder.rewardSent, builder.upReceived, builder.pride, builder.prideMedal, builder.upMedal,
				builder.groupTypes, builder.winCoins, builder.currentGifts, builder.currentGiftTotalAmount,
				builder.historyGifts, builder.historyGiftTotalAmount, builder.isPwTopUser, builder.hasPwQuiz,
				builder.isPwFollowed, builder.pwFollowCount, builder.tvRegDate, builder.regDate, builder.verifyCode,
				builder.lastVisitDate, builder.lastLoginDate, builder.isInternalUser, builder.deviceType,
				builder.loginSessionId, builder.chargeTotal, builder.isLock, builder.lockReason, builder.lockMemo,
				builder.lockDate, builder.lockType, builder.lockUserId, builder.lockAdminId, builder.lockOperatorName,
				builder.avatarData, builder.regDeviceId, builder.lastDeviceId, builder.regIpAddress,
				builder.lastIpAddress, builder.regDeviceIsLocked, builder.regAppChannel, builder.isBindBank,
				builder.bankId, builder.bankAccount, builder.bankName, builder.bankAddress, builder.bankKaiHuHang,
				builder.regFrom, builder.userType, builder.canUp, builder.sameIpUserCount, builder.sameDeviceUserCount,
				builder.shipAddress, builder.weekRank, builder.monthRank, builder.overallRank, builder.weekProfitRate,
				builder.monthProfitRate, builder.overallProfitRate, builder.recentPwResult, builder.weekWinRate,
				builder.monthWinRate, builder.overallWinRate, builder.awardTimeRank, builder.pwUserFollowCount,
				builder.viewPostCount, builder.isWinQuizChampion, builder.showOtherChargeProducts, builder.role,
				builder.isSuper, builder.banCreatePost, builder.isSpecial, builder.platform, builder.unionId,
				builder.phoneAreaId, builder.isAdUser, builder.adRmbAmount, builder.adRmbBalance);
		// Called after the delegated constructor has set every field. It passes the builder to the
		// Wire base class so the base can take over state kept on the builder itself, such as
		// unknown fields read while decoding.
		setBuilder(builder);
	}

	/**
	 * Equality is by value over every declared field, in declaration order. hashCode mixes the
	 * same fields, so equal messages get equal hashes.
	 */
	@Override
	public boolean equals(final Object obj) {
		// Same instance: skip the field walk.
		if (obj == this) return true;
		// instanceof is also false for null. The class is final, so no subclass can make the
		// comparison asymmetric.
		if (!(obj instanceof PBWinUser)) return false;
		PBWinUser o = (PBWinUser) obj;
		// The && chain stops at the first differing field. Each pair goes through the inherited
		// two-argument equals helper, so lists compare through List.equals element by element and
		// shipAddress through its own equals.
		return equals(userId, o.userId) && equals(userName, o.userName) && equals(desc, o.desc)
				&& equals(avatar, o.avatar) && equals(mobile, o.mobile) && equals(password, o.password)
				&& equals(trueName, o.trueName) && equals(idNumber, o.idNumber) && equals(isBindId, o.isBindId)
				&& equals(groupIds, o.groupIds) && equals(joinGroupIds, o.joinGroupIds)
				&& equals(rewardSent, o.rewardSent) && equals(upReceived, o.upReceived) && equals(pride, o.pride)
				&& equals(prideMedal, o.prideMedal) && equals(upMedal, o.upMedal) && equals(groupTypes, o.groupTypes)
				&& equals(winCoins, o.winCoins) && equals(currentGifts, o.currentGifts)
				&& equals(currentGiftTotalAmount, o.currentGiftTotalAmount) && equals(historyGifts, o.historyGifts)
				&& equals(historyGiftTotalAmount, o.historyGiftTotalAmount) && equals(isPwTopUser, o.isPwTopUser)
				&& equals(hasPwQuiz, o.hasPwQuiz) && equals(isPwFollowed, o.isPwFollowed)
				&& equals(pwFollowCount, o.pwFollowCount) && equals(tvRegDate, o.tvRegDate) && equals(regDate, o.regDate)
				&& equals(verifyCode, o.verifyCode) && equals(lastVisitDate, o.lastVisitDate)
				&& equals(lastLoginDate, o.lastLoginDate) && equals(isInternalUser, o.isInternalUser)
				&& equals(deviceType, o.deviceType) && equals(loginSessionId, o.loginSessionId)
				&& equals(chargeTotal, o.chargeTotal) && equals(isLock, o.isLock) && equals(lockReason, o.lockReason)
				&& equals(lockMemo, o.lockMemo) && equals(lockDate, o.lockDate) && equals(lockType, o.lockType)
				&& equals(lockUserId, o.lockUserId) && equals(lockAdminId, o.lockAdminId)
				&& equals(lockOperatorName, o.lockOperatorName) && equals(avatarData, o.avatarData)
				&& equals(regDeviceId, o.regDeviceId) && equals(lastDeviceId, o.lastDeviceId)
				&& equals(regIpAddress, o.regIpAddress) && equals(lastIpAddress, o.lastIpAddress)
				&& equals(regDeviceIsLocked, o.regDeviceIsLocked) && equals(regAppChannel, o.regAppChannel)
				&& equals(isBindBank, o.isBindBank) && equals(bankId, o.bankId) && equals(bankAccount, o.bankAccount)
				&& equals(bankName, o.bankName) && equals(bankAddress, o.bankAddress)
				&& equals(bankKaiHuHang, o.bankKaiHuHang) && equals(regFrom, o.regFrom) && equals(userType, o.userType)
				&& equals(canUp, o.canUp) && equals(sameIpUserCount, o.sameIpUserCount)
				&& equals(sameDeviceUserCount, o.sameDeviceUserCount) && equals(shipAddress, o.shipAddress)
				&& equals(weekRank, o.weekRank) && equals(monthRank, o.monthRank) && equals(overallRank, o.overallRank)
				&& equals(weekProfitRate, o.weekProfitRate) && equals(monthProfitRate, o.monthProfitRate)
				&& equals(overallProfitRate, o.overallProfitRate) && equals(recentPwResult, o.recentPwResult)
				&& equals(weekWinRate, o.weekWinRate) && equals(monthWinRate, o.monthWinRate)
				&& equals(overallWinRate, o.overallWinRate) && equals(awardTimeRank, o.awardTimeRank)
				&& equals(pwUserFollowCount, o.pwUserFollowCount) && equals(viewPostCount, o.viewPostCount)
				&& equals(isWinQuizChampion, o.isWinQuizChampion)
				&& equals(showOtherChargeProducts, o.showOtherChargeProducts) && equals(role, o.role)
				&& equals(isSuper, o.isSuper) && equals(banCreatePost, o.banCreatePost)
				&& equals(isSpecial, o.isSpecial) && equals(platform, o.platform) && equals(unionId, o.unionId)
				&& equals(phoneAreaId, o.phoneAreaId) && equals(isAdUser, o.isAdUser)
				&& equals(adRmbAmount, o.adRmbAmount) && equals(adRmbBalance, o.adRmbBalance);
	}

	/**
	 * Mixes all fields with multiplier 37 in declaration order, so equal values sitting in
	 * different fields still change the result. Int overflow wraps silently, as Java arithmetic
	 * does.
	 */
	@Override
	public int hashCode() {
		// hashCode is a field inherited from Message, where 0 means not computed yet. An int write
		// is atomic, so threads racing here at worst each compute and store the same value.
		int result = hashCode;
		// A message whose mixed value comes out as exactly 0 looks the same as an uncomputed one,
		// so it is recomputed on every call.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (userName != null ? userName.hashCode() : 0);
			result = result * 37 + (desc != null ? desc.hashCode() : 0);
			result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
			result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
			result = result * 37 + (password != null ? password.hashCode() : 0);
			result = result * 37 + (trueName != null ? trueName.hashCode() : 0);
			result = result * 37 + (idNumber != null ? idNumber.hashCode() : 0);
			result = result * 37 + (isBindId != null ? isBindId.hashCode() : 0);
			// A null repeated field adds 1 where a null scalar adds 0. With every field null,
			// result is still 0 after isBindId, becomes 0*37+1 = 1 at groupIds, then 1*37+1 = 38
			// at joinGroupIds.
			result = result * 37 + (groupIds != null ? groupIds.hashCode() : 1);
			result = result * 37 + (joinGroupIds != null ? joinGroupIds.hashCode() : 1);
			result = result * 37 + (rewardSent != null ? rewardSent.hashCode() : 0);
			result = result * 37 + (upReceived != null ? upReceived.hashCode() : 0);
			result = result * 37 + (pride != null ? pride.hashCode() : 0);
			result = result * 37 + (prideMedal != null ? prideMedal.hashCode() : 0);
			result = result * 37 + (upMedal != null ? upMedal.hashCode() : 0);
			result = result * 37 + (groupTypes != null ? groupTypes.hashCode() : 1);
			result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
			result = result * 37 + (currentGifts != null ? currentGifts.hashCode() : 1);
			result = result * 37 + (currentGiftTotalAmount != null ? currentGiftTotalAmount.hashCode() : 0);
			result = result * 37 + (historyGifts != null ? historyGifts.hashCode() : 1);
			result = result * 37 + (historyGiftTotalAmount != null ? historyGiftTotalAmount.hashCode() : 0);
			result = result * 37 + (isPwTopUser != null ? isPwTopUser.hashCode() : 0);
			result = result * 37 + (hasPwQuiz != null ? hasPwQuiz.hashCode() : 0);
			result = result * 37 + (isPwFollowed != null ? isPwFollowed.hashCode() : 0);
			result = result * 37 + (pwFollowCount != null ? pwFollowCount.hashCode() : 0);
			result = result * 37 + (tvRegDate != null ? tvRegDate.hashCode() : 0);
			result = result * 37 + (regDate != null ? regDate.hashCode() : 0);
			result = result * 37 + (verifyCode != null ? verifyCode.hashCode() : 0);
			result = result * 37 + (lastVisitDate != null ? lastVisitDate.hashCode() : 0);
			result = result * 37 + (lastLoginDate != null ? lastLoginDate.hashCode() : 0);
			result = result * 37 + (isInternalUser != null ? isInternalUser.hashCode() : 0);
			result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
			result = result * 37 + (loginSessionId != null ? loginSessionId.hashCode() : 0);
			result = result * 37 + (chargeTotal != null ? chargeTotal.hashCode() : 0);
			result = result * 37 + (isLock != null ? isLock.hashCode() : 0);
			result = result * 37 + (lockReason != null ? lockReason.hashCode() : 0);
			result = result * 37 + (lockMemo != null ? lockMemo.hashCode() : 0);
			result = result * 37 + (lockDate != null ? lockDate.hashCode() : 0);
			result = result * 37 + (lockType != null ? lockType.hashCode() : 0);
			result = result * 37 + (lockUserId != null ? lockUserId.hashCode() : 0);
			result = result * 37 + (lockAdminId != null ? lockAdminId.hashCode() : 0);
			result = result * 37 + (lockOperatorName != null ? lockOperatorName.hashCode() : 0);
			result = result * 37 + (avatarData != null ? avatarData.hashCode() : 0);
			result = result * 37 + (regDeviceId != null ? regDeviceId.hashCode() : 0);
			result = result * 37 + (lastDeviceId != null ? lastDeviceId.hashCode() : 0);
			result = result * 37 + (regIpAddress != null ? regIpAddress.hashCode() : 0);
			result = result * 37 + (lastIpAddress != null ? lastIpAddress.hashCode() : 0);
			result = result * 37 + (regDeviceIsLocked != null ? regDeviceIsLocked.hashCode() : 0);
			result = result * 37 + (regAppChannel != null ? regAppChannel.hashCode() : 0);
			result = result * 37 + (isBindBank != null ? isBindBank.hashCode() : 0);
			result = result * 37 + (bankId != null ? bankId.hashCode() : 0);
			result = result * 37 + (bankAccount != null ? bankAccount.hashCode() : 0);
			result = result * 37 + (bankName != null ? bankName.hashCode() : 0);
			result = result * 37 + (bankAddress != null ? bankAddress.hashCode() : 0);
			result = result * 37 + (bankKaiHuHang != null ? bankKaiHuHang.hashCode() : 0);
			result = result * 37 + (regFrom != null ? regFrom.hashCode() : 0);
			result = result * 37 + (userType != null ? userType.hashCode() : 0);
			result = result * 37 + (canUp != null ? canUp.hashCode() : 0);
			result = result * 37 + (sameIpUserCount != null ? sameIpUserCount.hashCode() : 0);
			result = result * 37 + (sameDeviceUserCount != null ? sameDeviceUserCount.hashCode() : 0);
			// The embedded address contributes its own hashCode, so this hash depends on that
			// message's fields as well.
			result = result * 37 + (shipAddress != null ? shipAddress.hashCode() : 0);
			result = result * 37 + (weekRank != null ? weekRank.hashCode() : 0);
			result = result * 37 + (monthRank != null ? monthRank.hashCode() : 0);
			result = result * 37 + (overallRank != null ? overallRank.hashCode() : 0);
			// Float.hashCode comes from the float's bit pattern, so 0.0F and -0.0F hash
			// differently.
			result = result * 37 + (weekProfitRate != null ? weekProfitRate.hashCode() : 0);
			result = result * 37 + (monthProfitRate != null ? monthProfitRate.hashCode() : 0);
			result = result * 37 + (overallProfitRate != null ? overallProfitRate.hashCode() : 0);
			result = result * 37 + (recentPwResult != null ? recentPwResult.hashCode() : 0);
			result = result * 37 + (weekWinRate != null ? weekWinRate.hashCode() : 0);
			result = result * 37 + (monthWinRate != null ? monthWinRate.hashCode() : 0);
			result = result * 37 + (overallWinRate != null ? overallWinRate.hashCode() : 0);
			result = result * 37 + (awardTimeRank != null ? awardTimeRank.hashCode() : 0);
			result = result * 37 + (pwUserFollowCount != null ? pwUserFollowCount.hashCode() : 0);
			result = result * 37 + (viewPostCount != null ? viewPostCount.hashCode() : 0);
			result = result * 37 + (isWinQuizChampion != null ? isWinQuizChampion.hashCode() : 0);
			result = result * 37 + (showOtherChargeProducts != null ? showOtherChargeProducts.hashCode() : 0);
			result = result * 37 + (role != null ? role.hashCode() : 0);
			result = result * 37 + (isSuper != null ? isSuper.hashCode() : 0);
			result = result * 37 + (banCreatePost != null ? banCreatePost.hashCode() : 0);
			result = result * 37 + (isSpecial != null ? isSpecial.hashCode() : 0);
			result = result * 37 + (platform != null ? platform.hashCode() : 0);
			result = result * 37 + (unionId != null ? unionId.hashCode() : 0);
			result = result * 37 + (phoneAreaId != null ? phoneAreaId.hashCode() : 0);
			result = result * 37 + (isAdUser != null ? isAdUser.hashCode() : 0);
			result = result * 37 + (adRmbAmount != null ? adRmbAmount.hashCode() : 0);
			result = result * 37 + (adRmbBalance != null ? adRmbBalance.hashCode() : 0);
			// Stored only after the full walk, so the cache never holds a partial result.
			hashCode = result;
		}
		// Returns the local, which on either path holds the value now cached.
		return result;
	}

	/**
	 * Mutable counterpart of the message. Setters fill public fields, and each build() turns the
	 * current values into a new PBWinUser. There is no synchronization, so a builder shouldn't be
	 * shared across threads while it is being filled.
	 */
	public static final class Builder extends Message.Builder<PBWinUser> {

		/**
		 * Fields are public and start as null, so code can assign them directly as well as through
		 * the setters.
		 */
		public String userId;

		public String userName;

		public String desc;

		public String avatar;

		public String mobile;

		public String password;

		public String trueName;

		public String idNumber;

		public Boolean isBindId;

		/**
		 * A list assigned directly to this field skips the null-element check that the
		 * groupIds(...) setter makes.
		 */
		public List<String> groupIds;

		public List<String> joinGroupIds;

		public Long rewardSent;

		public Long upReceived;

		public Long pride;

		public Integer prideMedal;

		public Integer upMedal;

		public List<Integer> groupTypes;

		public Long winCoins;

		public List<PBGiftInfo> currentGifts;

		public Long currentGiftTotalAmount;

		public List<PBGiftInfo> historyGifts;

		public Long historyGiftTotalAmount;

		public Boolean isPwTopUser;

		public Boolean hasPwQuiz;

		public Boolean isPwFollowed;

		public Long pwFollowCount;

		public Long tvRegDate;

		public Long regDate;

		public String verifyCode;

		public Long lastVisitDate;

		public Long lastLoginDate;

		public Boolean isInternalUser;

		public Integer deviceType;

		public String loginSessionId;

		public Long chargeTotal;

		public Boolean isLock;

		public Integer lockReason;

		public String lockMemo;

		public Long lockDate;

		public Integer lockType;

		public String lockUserId;

		public String lockAdminId;

		public String lockOperatorName;

		public ByteString avatarData;

		public String regDeviceId;

		public String lastDeviceId;

		public String regIpAddress;

		public String lastIpAddress;

		public Boolean regDeviceIsLocked;

		public Integer regAppChannel;

		public Boolean isBindBank;

		public String bankId;

		public String bankAccount;

		public String bankName;

		public String bankAddress;

		public String bankKaiHuHang;

		public String regFrom;

		public String userType;

		public Boolean canUp;

		public Integer sameIpUserCount;

		public Integer sameDeviceUserCount;

		public PBUserShipAddress shipAddress;

		public Integer weekRank;

		public Integer monthRank;

		public Integer overallRank;

		public Float weekProfitRate;

		public Float monthProfitRate;

		public Float overallProfitRate;

		public String recentPwResult;

		public Float weekWinRate;

		public Float monthWinRate;

		public Float overallWinRate;

		public Integer awardTimeRank;

		public Long pwUserFollowCount;

		public Long viewPostCount;

		public Boolean isWinQuizChampion;

		public Boolean showOtherChargeProducts;

		public Integer role;

		public Boolean isSuper;

		public Boolean banCreatePost;

		public Boolean isSpecial;

		public Integer platform;

		public String unionId;

		public Integer phoneAreaId;

		public Boolean isAdUser;

		public Float adRmbAmount;

		public Float adRmbBalance;

		/**
		 * Starts with every field null; build() on it yields a message whose scalar fields are all
		 * null.
		 */
		public Builder() {
		}

		/**
		 * Seeds the builder from an existing message so it can be edited into a new one. The
		 * source message is not changed.
		 */
		public Builder(final PBWinUser message) {
			// The base class gets the message too, so base-level state it holds is carried into
			// the builder.
			super(message);
			// A null message leaves every field null, the same as the no-argument constructor.
			if (message == null) return;
			this.userId = message.userId;
			this.userName = message.userName;
			this.desc = message.desc;
			this.avatar = message.avatar;
			this.mobile = message.mobile;
			this.password = message.password;
			this.trueName = message.trueName;
			this.idNumber = message.idNumber;
			this.isBindId = message.isBindId;
			// Repeated fields go through the Wire helper copyOf rather than direct assignment, the
			// only fields handled that way. Scalars, avatarData and shipAddress are taken as
			// shared references.
			this.groupIds = PBWinUser.copyOf(message.groupIds);
			this.joinGroupIds = PBWinUser.copyOf(message.joinGroupIds);
			this.rewardSent = message.rewardSent;
			this.upReceived = message.upReceived;
			this.pride = message.pride;
			this.prideMedal = message.prideMedal;
			this.upMedal = message.upMedal;
			this.groupTypes = PBWinUser.copyOf(message.groupTypes);
			this.winCoins = message.winCoins;
			this.currentGifts = PBWinUser.copyOf(message.currentGifts);
			this.currentGiftTotalAmount = message.currentGiftTotalAmount;
			this.historyGifts = PBWinUser.copyOf(message.historyGifts);
			this.historyGiftTotalAmount = message.historyGiftTotalAmount;
			this.isPwTopUser = message.isPwTopUser;
			this.hasPwQuiz = message.hasPwQuiz;
			this.isPwFollowed = message.isPwFollowed;
			this.pwFollowCount = message.pwFollowCount;
			this.tvRegDate = message.tvRegDate;
			this.regDate = message.regDate;
			this.verifyCode = message.verifyCode;
			this.lastVisitDate = message.lastVisitDate;
			this.lastLoginDate = message.lastLoginDate;
			this.isInternalUser = message.isInternalUser;
			this.deviceType = message.deviceType;
			this.loginSessionId = message.loginSessionId;
			this.chargeTotal = message.chargeTotal;
			this.isLock = message.isLock;
			this.lockReason = message.lockReason;
			this.lockMemo = message.lockMemo;
			this.lockDate = message.lockDate;
			this.lockType = message.lockType;
			this.lockUserId = message.lockUserId;
			this.lockAdminId = message.lockAdminId;
			this.lockOperatorName = message.lockOperatorName;
			// ByteString is immutable, so the builder and the source message can share it.
			this.avatarData = message.avatarData;
			this.regDeviceId = message.regDeviceId;
			this.lastDeviceId = message.lastDeviceId;
			this.regIpAddress = message.regIpAddress;
			this.lastIpAddress = message.lastIpAddress;
			this.regDeviceIsLocked = message.regDeviceIsLocked;
			this.regAppChannel = message.regAppChannel;
			this.isBindBank = message.isBindBank;
			this.bankId = message.bankId;
			this.bankAccount = message.bankAccount;
			this.bankName = message.bankName;
			this.bankAddress = message.bankAddress;
			this.bankKaiHuHang = message.bankKaiHuHang;
			this.regFrom = message.regFrom;
			this.userType = message.userType;
			this.canUp = message.canUp;
			this.sameIpUserCount = message.sameIpUserCount;
			this.sameDeviceUserCount = message.sameDeviceUserCount;
			// The nested message is shared, not rebuilt; changing the address means setting a new
			// PBUserShipAddress.
			this.shipAddress = message.shipAddress;
			this.weekRank = message.weekRank;
			this.monthRank = message.monthRank;
			this.overallRank = message.overallRank;
			this.weekProfitRate = message.weekProfitRate;
			this.monthProfitRate = message.monthProfitRate;
			this.overallProfitRate = message.overallProfitRate;
			this.recentPwResult = message.recentPwResult;
			this.weekWinRate = message.weekWinRate;
			this.monthWinRate = message.monthWinRate;
			this.overallWinRate = message.overallWinRate;
			this.awardTimeRank = message.awardTimeRank;
			this.pwUserFollowCount = message.pwUserFollowCount;
			this.viewPostCount = message.viewPostCount;
			this.isWinQuizChampion = message.isWinQuizChampion;
			this.showOtherChargeProducts = message.showOtherChargeProducts;
			this.role = message.role;
			this.isSuper = message.isSuper;
			this.banCreatePost = message.banCreatePost;
			this.isSpecial = message.isSpecial;
			this.platform = message.platform;
			this.unionId = message.unionId;
			this.phoneAreaId = message.phoneAreaId;
			this.isAdUser = message.isAdUser;
			this.adRmbAmount = message.adRmbAmount;
			this.adRmbBalance = message.adRmbBalance;
		}

		/**
		 * Each scalar setter stores its argument, null included, and returns this so calls chain,
		 * as in new Builder().userId(id).userName(name).build().
		 */
		public PBWinUser.Builder userId(final String userId) {
			this.userId = userId;
			return this;
		}

		public PBWinUser.Builder userName(final String userName) {
			this.userName = userName;
			return this;
		}

		public PBWinUser.Builder desc(final String desc) {
			this.desc = desc;
			return this;
		}

		public PBWinUser.Builder avatar(final String avatar) {
			this.avatar = avatar;
			return this;
		}

		public PBWinUser.Builder mobile(final String mobile) {
			this.mobile = mobile;
			return this;
		}

		public PBWinUser.Builder password(final String password) {
			this.password = password;
			return this;
		}

		public PBWinUser.Builder trueName(final String trueName) {
			this.trueName = trueName;
			return this;
		}

		public PBWinUser.Builder idNumber(final String idNumber) {
			this.idNumber = idNumber;
			return this;
		}

		public PBWinUser.Builder isBindId(final Boolean isBindId) {
			this.isBindId = isBindId;
			return this;
		}

		/**
		 * List setters pass the list through checkForNulls, which throws if any element is null,
		 * and then keep the result. The scalar setters accept any value.
		 */
		public PBWinUser.Builder groupIds(final List<String> groupIds) {
			this.groupIds = checkForNulls(groupIds);
			return this;
		}

		public PBWinUser.Builder joinGroupIds(final List<String> joinGroupIds) {
			this.joinGroupIds = checkForNulls(joinGroupIds);
			return this;
		}

		public PBWinUser.Builder rewardSent(final Long rewardSent) {
			this.rewardSent = rewardSent;
			return this;
		}

		public PBWinUser.Builder upReceived(final Long upReceived) {
			this.upReceived = upReceived;
			return this;
		}

		public PBWinUser.Builder pride(final Long pride) {
			this.pride = pride;
			return this;
		}

		public PBWinUser.Builder prideMedal(final Integer prideMedal) {
			this.prideMedal = prideMedal;
			return this;
		}

		public PBWinUser.Builder upMedal(final Integer upMedal) {
			this.upMedal = upMedal;
			return this;
		}

		/**
		 * Same null-element check as groupIds; each Integer is encoded as an unsigned 32-bit
		 * value.
		 */
		public PBWinUser.Builder groupTypes(final List<Integer> groupTypes) {
			this.groupTypes = checkForNulls(groupTypes);
			return this;
		}

		public PBWinUser.Builder winCoins(final Long winCoins) {
			this.winCoins = winCoins;
			return this;
		}

		/**
		 * Each PBGiftInfo element is checked only for being null; the fields inside it are not
		 * examined.
		 */
		public PBWinUser.Builder currentGifts(final List<PBGiftInfo> currentGifts) {
			this.currentGifts = checkForNulls(currentGifts);
			return this;
		}

		/**
		 * Setting the total doesn't look at currentGifts, so when either changes, set the other
		 * too if they must agree.
		 */
		public PBWinUser.Builder currentGiftTotalAmount(final Long currentGiftTotalAmount) {
			this.currentGiftTotalAmount = currentGiftTotalAmount;
			return this;
		}

		public PBWinUser.Builder historyGifts(final List<PBGiftInfo> historyGifts) {
			this.historyGifts = checkForNulls(historyGifts);
			return this;
		}

		public PBWinUser.Builder historyGiftTotalAmount(final Long historyGiftTotalAmount) {
			this.historyGiftTotalAmount = historyGiftTotalAmount;
			return this;
		}

		public PBWinUser.Builder isPwTopUser(final Boolean isPwTopUser) {
			this.isPwTopUser = isPwTopUser;
			return this;
		}

		public PBWinUser.Builder hasPwQuiz(final Boolean hasPwQuiz) {
			this.hasPwQuiz = hasPwQuiz;
			return this;
		}

		public PBWinUser.Builder isPwFollowed(final Boolean isPwFollowed) {
			this.isPwFollowed = isPwFollowed;
			return this;
		}

		public PBWinUser.Builder pwFollowCount(final Long pwFollowCount) {
			this.pwFollowCount = pwFollowCount;
			return this;
		}

		public PBWinUser.Builder tvRegDate(final Long tvRegDate) {
			this.tvRegDate = tvRegDate;
			return this;
		}

		public PBWinUser.Builder regDate(final Long regDate) {
			this.regDate = regDate;
			return this;
		}

		public PBWinUser.Builder verifyCode(final String verifyCode) {
			this.verifyCode = verifyCode;
			return this;
		}

		public PBWinUser.Builder lastVisitDate(final Long lastVisitDate) {
			this.lastVisitDate = lastVisitDate;
			return this;
		}

		public PBWinUser.Builder lastLoginDate(final Long lastLoginDate) {
			this.lastLoginDate = lastLoginDate;
			return this;
		}

		public PBWinUser.Builder isInternalUser(final Boolean isInternalUser) {
			this.isInternalUser = isInternalUser;
			return this;
		}

		public PBWinUser.Builder deviceType(final Integer deviceType) {
			this.deviceType = deviceType;
			return this;
		}

		public PBWinUser.Builder loginSessionId(final String loginSessionId) {
			this.loginSessionId = loginSessionId;
			return this;
		}

		public PBWinUser.Builder chargeTotal(final Long chargeTotal) {
			this.chargeTotal = chargeTotal;
			return this;
		}

		public PBWinUser.Builder isLock(final Boolean isLock) {
			this.isLock = isLock;
			return this;
		}

		public PBWinUser.Builder lockReason(final Integer lockReason) {
			this.lockReason = lockReason;
			return this;
		}

		public PBWinUser.Builder lockMemo(final String lockMemo) {
			this.lockMemo = lockMemo;
			return this;
		}

		public PBWinUser.Builder lockDate(final Long lockDate) {
			this.lockDate = lockDate;
			return this;
		}

		public PBWinUser.Builder lockType(final Integer lockType) {
			this.lockType = lockType;
			return this;
		}

		public PBWinUser.Builder lockUserId(final String lockUserId) {
			this.lockUserId = lockUserId;
			return this;
		}

		public PBWinUser.Builder lockAdminId(final String lockAdminId) {
			this.lockAdminId = lockAdminId;
			return this;
		}

		public PBWinUser.Builder lockOperatorName(final String lockOperatorName) {
			this.lockOperatorName = lockOperatorName;
			return this;
		}

		/**
		 * The value is kept as given: passing ByteString.EMPTY and passing null produce messages
		 * that equals tells apart.
		 */
		public PBWinUser.Builder avatarData(final ByteString avatarData) {
			this.avatarData = avatarData;
			return this;
		}

		public PBWinUser.Builder regDeviceId(final String regDeviceId) {
			this.regDeviceId = regDeviceId;
			return this;
		}

		public PBWinUser.Builder lastDeviceId(final String lastDeviceId) {
			this.lastDeviceId = lastDeviceId;
			return this;
		}

		public PBWinUser.Builder regIpAddress(final String regIpAddress) {
			this.regIpAddress = regIpAddress;
			return this;
		}

		public PBWinUser.Builder lastIpAddress(final String lastIpAddress) {
			this.lastIpAddress = lastIpAddress;
			return this;
		}

		public PBWinUser.Builder regDeviceIsLocked(final Boolean regDeviceIsLocked) {
			this.regDeviceIsLocked = regDeviceIsLocked;
			return this;
		}

		public PBWinUser.Builder regAppChannel(final Integer regAppChannel) {
			this.regAppChannel = regAppChannel;
			return this;
		}

		public PBWinUser.Builder isBindBank(final Boolean isBindBank) {
			this.isBindBank = isBindBank;
			return this;
		}

		public PBWinUser.Builder bankId(final String bankId) {
			this.bankId = bankId;
			return this;
		}

		public PBWinUser.Builder bankAccount(final String bankAccount) {
			this.bankAccount = bankAccount;
			return this;
		}

		public PBWinUser.Builder bankName(final String bankName) {
			this.bankName = bankName;
			return this;
		}

		public PBWinUser.Builder bankAddress(final String bankAddress) {
			this.bankAddress = bankAddress;
			return this;
		}

		public PBWinUser.Builder bankKaiHuHang(final String bankKaiHuHang) {
			this.bankKaiHuHang = bankKaiHuHang;
			return this;
		}

		public PBWinUser.Builder regFrom(final String regFrom) {
			this.regFrom = regFrom;
			return this;
		}

		public PBWinUser.Builder userType(final String userType) {
			this.userType = userType;
			return this;
		}

		public PBWinUser.Builder canUp(final Boolean canUp) {
			this.canUp = canUp;
			return this;
		}

		public PBWinUser.Builder sameIpUserCount(final Integer sameIpUserCount) {
			this.sameIpUserCount = sameIpUserCount;
			return this;
		}

		public PBWinUser.Builder sameDeviceUserCount(final Integer sameDeviceUserCount) {
			this.sameDeviceUserCount = sameDeviceUserCount;
			return this;
		}

		/**
		 * Passing null clears the address, so the built message carries no tag 95.
		 */
		public PBWinUser.Builder shipAddress(final PBUserShipAddress shipAddress) {
			this.shipAddress = shipAddress;
			return this;
		}

		public PBWinUser.Builder weekRank(final Integer weekRank) {
			this.weekRank = weekRank;
			return this;
		}

		public PBWinUser.Builder monthRank(final Integer monthRank) {
			this.monthRank = monthRank;
			return this;
		}

		public PBWinUser.Builder overallRank(final Integer overallRank) {
			this.overallRank = overallRank;
			return this;
		}

		public PBWinUser.Builder weekProfitRate(final Float weekProfitRate) {
			this.weekProfitRate = weekProfitRate;
			return this;
		}

		public PBWinUser.Builder monthProfitRate(final Float monthProfitRate) {
			this.monthProfitRate = monthProfitRate;
			return this;
		}

		public PBWinUser.Builder overallProfitRate(final Float overallProfitRate) {
			this.overallProfitRate = overallProfitRate;
			return this;
		}

		public PBWinUser.Builder recentPwResult(final String recentPwResult) {
			this.recentPwResult = recentPwResult;
			return this;
		}

		public PBWinUser.Builder weekWinRate(final Float weekWinRate) {
			this.weekWinRate = weekWinRate;
			return this;
		}

		public PBWinUser.Builder monthWinRate(final Float monthWinRate) {
			this.monthWinRate = monthWinRate;
			return this;
		}

		public PBWinUser.Builder overallWinRate(final Float overallWinRate) {
			this.overallWinRate = overallWinRate;
			return this;
		}

		public PBWinUser.Builder awardTimeRank(final Integer awardTimeRank) {
			this.awardTimeRank = awardTimeRank;
			return this;
		}

		public PBWinUser.Builder pwUserFollowCount(final Long pwUserFollowCount) {
			this.pwUserFollowCount = pwUserFollowCount;
			return this;
		}

		public PBWinUser.Builder viewPostCount(final Long viewPostCount) {
			this.viewPostCount = viewPostCount;
			return this;
		}

		public PBWinUser.Builder isWinQuizChampion(final Boolean isWinQuizChampion) {
			this.isWinQuizChampion = isWinQuizChampion;
			return this;
		}

		public PBWinUser.Builder showOtherChargeProducts(final Boolean showOtherChargeProducts) {
			this.showOtherChargeProducts = showOtherChargeProducts;
			return this;
		}

		/**
		 * role is an INT32, so negative values are accepted and each is encoded as a ten-byte
		 * varint.
		 */
		public PBWinUser.Builder role(final Integer role) {
			this.role = role;
			return this;
		}

		public PBWinUser.Builder isSuper(final Boolean isSuper) {
			this.isSuper = isSuper;
			return this;
		}

		public PBWinUser.Builder banCreatePost(final Boolean banCreatePost) {
			this.banCreatePost = banCreatePost;
			return this;
		}

		public PBWinUser.Builder isSpecial(final Boolean isSpecial) {
			this.isSpecial = isSpecial;
			return this;
		}

		public PBWinUser.Builder platform(final Integer platform) {
			this.platform = platform;
			return this;
		}

		public PBWinUser.Builder unionId(final String unionId) {
			this.unionId = unionId;
			return this;
		}

		public PBWinUser.Builder phoneAreaId(final Integer phoneAreaId) {
			this.phoneAreaId = phoneAreaId;
			return this;
		}

		public PBWinUser.Builder isAdUser(final Boolean isAdUser) {
			this.isAdUser = isAdUser;
			return this;
		}

		public PBWinUser.Builder adRmbAmount(final Float adRmbAmount) {
			this.adRmbAmount = adRmbAmount;
			return this;
		}

		/**
		 * Last setter in tag order. A new field needs a Builder field, a setter, a copy line in
		 * Builder(message) and a slot in both constructors, equals and hashCode.
		 */
		public PBWinUser.Builder adRmbBalance(final Float adRmbBalance) {
			this.adRmbBalance = adRmbBalance;
			return this;
		}

		/**
		 * Each call creates a new PBWinUser through the private constructor. The builder keeps its
		 * values, so several messages can be built from one builder with changes in between.
		 */
		@Override
		public PBWinUser build() {
			return new PBWinUser(this);
		}
	}
}
