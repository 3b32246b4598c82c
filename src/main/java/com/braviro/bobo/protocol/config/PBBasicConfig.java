/*
 * Models one protobuf configuration message for the Wire runtime, with each public final field
 * bound to a wire tag and type by its @ProtoField annotation. Values go into the nested Builder
 * through its setters, or through its copying constructor from an existing config. build() then
 * hands the builder to the private constructor, which passes every builder field in order to the
 * public all-arguments constructor and afterwards calls setBuilder. equals compares the fields in
 * declaration order, and hashCode folds the same fields in the same order into a value cached in
 * the inherited hashCode field. The DEFAULT_ constants are never read by this class, so a field
 * left unset stays null and any reader needing a value must fall back to the matching constant
 * itself.
 */
package com.braviro.bobo.protocol.config;

import com.braviro.bobo.protocol.advertisement.PBAd;
import com.braviro.bobo.protocol.common.PBKeyValue;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.group.PBGroupChargeProduct;
import com.braviro.bobo.protocol.group.PBGroupType;
import com.braviro.bobo.protocol.group.PBGroupTypeTagList;
import com.braviro.bobo.protocol.order.PBWinCoinProduct;
import com.braviro.bobo.protocol.push.PBMiPush;
import com.braviro.bobo.protocol.user.PBBank;
import com.braviro.bobo.protocol.user.PBMedalType;
import com.braviro.bobo.protocol.user.PBPhoneArea;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;

/**
 * Declared final, so the instanceof test in equals works as an exact-class test, and no subclass
 * can add state that equals and hashCode would ignore.
 */
public final class PBBasicConfig extends Message {

    /**
     * Empty-list defaults for the repeated fields come from Collections.emptyList(), one shared
     * immutable instance, so an attempt to add to any of these constants throws
     * UnsupportedOperationException instead of changing the default seen by every reader.
     */
    public static final java.util.List<PBGroupType> DEFAULT_GROUPTYPES = Collections.emptyList();
    public static final java.util.List<PBGroupTypeTagList> DEFAULT_GROUPTYPETAGS = Collections.emptyList();
    public static final java.util.List<PBMedalType> DEFAULT_MEDALTYPES = Collections.emptyList();
    public static final java.util.List<PBGiftType> DEFAULT_GIFTTYPES = Collections.emptyList();
    public static final java.util.List<PBBank> DEFAULT_BANKS = Collections.emptyList();
    public static final java.util.List<PBWinCoinProduct> DEFAULT_ANDROIDWINCOINPRODUCTS = Collections.emptyList();
    public static final java.util.List<PBWinCoinProduct> DEFAULT_IOSWINCOINPRODUCTS = Collections.emptyList();
    public static final java.util.List<PBKeyValue> DEFAULT_KEYVALUES = Collections.emptyList();
    public static final String DEFAULT_SERVICEAGREEMENTURL = "";
    /**
     * quizPlacementAmount is UINT32 on the wire but a signed Integer in Java. The default of 600
     * is well inside int range, but a received value above 2147483647 shows up negative here; for
     * example 4294967295 reads as -1.
     */
    public static final Integer DEFAULT_QUIZPLACEMENTAMOUNT = 600;
    /**
     * This default of 90 and DEFAULT_QUIZGROUPREWARDPERCENT's 10 add up to 100. Nothing in this
     * class enforces that sum, so values set through the Builder can total anything.
     */
    public static final Integer DEFAULT_QUIZUSERREWARDPERCENT = 90;
    public static final Integer DEFAULT_QUIZGROUPREWARDPERCENT = 10;
    public static final java.util.List<PBWinCoinProduct> DEFAULT_FAKEIOSWINCOINPRODUCTS = Collections.emptyList();
    public static final Integer DEFAULT_GROUPNAMEPRICE = 500;
    public static final java.util.List<PBWinCoinProduct> DEFAULT_GOOGLEWINCOINPRODUCTS = Collections.emptyList();
    public static final String DEFAULT_USERAVATARSERVER = "";
    public static final String DEFAULT_DEFAULTIMAGESERVER = "";
    public static final String DEFAULT_CHATIMAGESERVER = "";
    public static final String DEFAULT_CHATVOICEDATASERVER = "";
    public static final String DEFAULT_QINIUDEFAULTTOKEN = "";
    public static final String DEFAULT_QINIUCHATTOKEN = "";
    public static final String DEFAULT_WECHATSHAREURL = "";
    public static final String DEFAULT_WECHATSHAREIMAGEURL = "";
    public static final String DEFAULT_WECHATSHARETITLE = "";
    public static final String DEFAULT_WECHATSHARETEXT = "";
    public static final String DEFAULT_WECHATAPPKEY = "";
    public static final String DEFAULT_WECHATAPPSECRET = "";
    public static final String DEFAULT_QQANDROIDAPPID = "";
    public static final String DEFAULT_QQANDROIDAPPKEY = "";
    public static final String DEFAULT_QQIOSAPPID = "";
    public static final String DEFAULT_QQIOSAPPKEY = "";
    public static final String DEFAULT_AUDIOLIVESERVERURL = "";
    public static final String DEFAULT_HTTPDNSACCOUNTID = "";
    public static final String DEFAULT_IOSAPPREVIEWVERSION = "";
    public static final String DEFAULT_IOSAPPLATESTVERSION = "";
    public static final String DEFAULT_IOSAPPUPDATEINFO = "";
    public static final String DEFAULT_IOSAPPUPDATEURL = "";
    /**
     * The Integer defaults and the Boolean defaults below are boxed constants. Unboxing a field
     * that was left null throws NullPointerException, so callers read fields through a null check
     * or fall back to these DEFAULT_ counterparts.
     */
    public static final Integer DEFAULT_IOSINDEXHTMLVERSION = 0;
    public static final Integer DEFAULT_IOSFOOTBALLHTMLVERSION = 0;
    public static final Integer DEFAULT_IOSBASKETBALLHTMLVERSION = 0;
    public static final Boolean DEFAULT_IOSHASREVIEWINGVERSION = false;
    public static final String DEFAULT_ANDROIDAPPLATESTVERSION = "";
    public static final String DEFAULT_ANDROIDAPPUPDATEINFO = "";
    public static final String DEFAULT_ANDROIDAPPUPDATEURL = "";
    public static final Boolean DEFAULT_ANDROIDFORCEUPDATE = false;
    public static final Integer DEFAULT_ANDROIDAPPLATESTVERSIONCODE = 0;
    public static final String DEFAULT_IOSSPLASHIMAGEURL = "";
    public static final String DEFAULT_ANDROIDSPLASHIMAGEURL = "";
    public static final String DEFAULT_IOSSPLASHTARGETURL = "";
    public static final String DEFAULT_IPHONEXSPLASHIMAGEURL = "";
    public static final String DEFAULT_ANDROIDSPLASHTARGETURL = "";
    /**
     * This is the only FLOAT default. 0.1F is stored as the nearest binary float, which widens to
     * 0.10000000149011612 as a double, so an exact comparison against the double literal 0.1 is
     * false.
     */
    public static final Float DEFAULT_AUDIOLIVEVOLUMEPERCENT = 0.1F;
    public static final String DEFAULT_PANWANGRULEURL = "";
    public static final Integer DEFAULT_PANWANGVIEWCOINS = 0;
    public static final String DEFAULT_PANWANGRULELITEURL = "";
    public static final String DEFAULT_WEIBOAPPKEY = "";
    public static final String DEFAULT_WEIBOAPPSECRET = "";
    public static final String DEFAULT_WEIBOREDIRECTURI = "";
    public static final String DEFAULT_GOOGLEPAYSECRET = "";
    public static final String DEFAULT_VERSION = "";
    /**
     * date is a UINT64 held in a signed Long. Its default is 0L, and a value of 2^63 or more on
     * the wire appears negative in Java; for example 18446744073709551615 reads as -1L.
     */
    public static final Long DEFAULT_DATE = 0L;
    public static final java.util.List<PBAd> DEFAULT_ANDROIDADS = Collections.emptyList();
    public static final java.util.List<PBAd> DEFAULT_IOSADS = Collections.emptyList();
    public static final java.util.List<PBAd> DEFAULT_ANDROIDBASKETBALLADS = Collections.emptyList();
    public static final java.util.List<PBAd> DEFAULT_IOSBASKETBALLADS = Collections.emptyList();
    public static final String DEFAULT_CLIENTIP = "";
    public static final Boolean DEFAULT_ISCHINAIP = false;
    /**
     * DEFAULT_SHOWADS and DEFAULT_SHOWZHUKEHE are the only Boolean defaults that are true. A
     * reader that treats a null flag as false, instead of falling back to these constants, gets
     * the opposite of the declared default for those two fields.
     */
    public static final Boolean DEFAULT_SHOWADS = true;
    public static final Boolean DEFAULT_SHOWADENTRANCE = false;
    public static final Integer DEFAULT_WINQUIZLEASTAMOUNT = 0;
    public static final Integer DEFAULT_WINQUIZLARGESTAMOUNTPERDAY = 0;
    public static final String DEFAULT_WINQUIZRULEURL = "";
    public static final java.util.List<PBGroupChargeProduct> DEFAULT_GROUPCHARGEPRODUCTS = Collections.emptyList();
    public static final Integer DEFAULT_GROUPPROMOTIONPRICE = 0;
    public static final Integer DEFAULT_PWCLEARQUIZCOST = 0;
    public static final Boolean DEFAULT_SHOWWINMALL = false;
    public static final String DEFAULT_WINMALLRULEURL = "";
    public static final Integer DEFAULT_GROUPPROMOTIONMAXHOUR = 0;
    public static final java.util.List<PBWinCoinProduct> DEFAULT_IOSOTHERWINCOINPRODUCTS = Collections.emptyList();
    public static final Boolean DEFAULT_ENABLEWECHATPAY = false;
    public static final Integer DEFAULT_GROUPMEMBERSILENCEDDAYS = 0;
    public static final Boolean DEFAULT_SHOWZHUKEHE = true;
    public static final Boolean DEFAULT_SHOWSHAREREWARD = false;
    public static final java.util.List<PBSystemPostConfig> DEFAULT_SYSTEMPOST = Collections.emptyList();
    public static final Boolean DEFAULT_ISOPENFIRSTLEAGUELIMIT = false;
    public static final String DEFAULT_ANNOUNCE = "";
    public static final String DEFAULT_COOPERATION = "";
    public static final String DEFAULT_APPSTATEMENT = "";
    public static final String DEFAULT_PRIVACYURL = "";
    public static final String DEFAULT_ANDROIDPRIVACYURL = "";
    public static final String DEFAULT_ANDROIDPRIVACYINFO = "";
    public static final String DEFAULT_IOSPRIVACYINFO = "";
    public static final String DEFAULT_HOMENOTICEURL = "";
    public static final String DEFAULT_HOMENOTICECONTENT = "";
    public static final String DEFAULT_GROUPREWARDURL = "";
    public static final java.util.List<PBPhoneArea> DEFAULT_PHONEAREAS = Collections.emptyList();
    public static final Boolean DEFAULT_ISCLIENTHIDEWINQUIZOUPEI = false;
    public static final Integer DEFAULT_ANDROIDADSTAYTIMEATSPLASH = 0;
    public static final Integer DEFAULT_IOSADSTAYTIMEATSPLASH = 0;
    public static final String DEFAULT_ADGROUPBUSINESSPHONE = "";
    public static final String DEFAULT_ADGROUPREWARDRULEURL = "";
    public static final String DEFAULT_POSTPROMOTIONRULEURL = "";
    public static final Integer DEFAULT_POSTPROMOTIONCOST = 0;
    public static final Integer DEFAULT_POSTPROMOTIONDURATIONLIMIT = 0;
    /**
     * Java serialization uses this as the stream version of the class, so changing it makes
     * instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 15 fit their field key in a single byte. Each REPEATED message field is written as
     * one length-delimited record per element, every record carrying the same tag 1 here and being
     * read back in order into the list.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBGroupType.class)
    public final java.util.List<PBGroupType> groupTypes;
    /**
     * Kept as a separate list beside groupTypes. This class does not link entries of the two
     * lists, so any pairing between them by position or content is left to their readers.
     */
    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = PBGroupTypeTagList.class)
    public final java.util.List<PBGroupTypeTagList> groupTypeTags;
    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = PBMedalType.class)
    public final java.util.List<PBMedalType> medalTypes;
    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = PBGiftType.class)
    public final java.util.List<PBGiftType> giftTypes;
    @ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = PBBank.class)
    public final java.util.List<PBBank> banks;
    /**
     * A single nested message rather than a list. The constructor stores it as given, without the
     * immutableCopyOf wrapping that list fields get, so the built config holds the same
     * PBAboutInfo instance the caller supplied.
     */
    @ProtoField(tag = 6)
    public final PBAboutInfo aboutInfo;
    /**
     * First of the PBWinCoinProduct lists; the others sit at tags 8, 14, 16 and 400. All of them
     * decode into the same element type and are told apart only by tag, so renumbering one of them
     * moves products between lists for any peer still using the old numbers.
     */
    @ProtoField(tag = 7, label = Message.Label.REPEATED, messageType = PBWinCoinProduct.class)
    public final java.util.List<PBWinCoinProduct> androidWinCoinProducts;
    @ProtoField(tag = 8, label = Message.Label.REPEATED, messageType = PBWinCoinProduct.class)
    public final java.util.List<PBWinCoinProduct> iOSWinCoinProducts;
    /**
     * Scalar fields name their protobuf Datatype explicitly. STRING is written as a length prefix
     * followed by UTF-8 bytes.
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String serviceAgreementUrl;
    /**
     * PBKeyValue entries are kept in the order they were received. This class neither merges nor
     * deduplicates them, so repeated entries all survive in the list.
     */
    @ProtoField(tag = 10, label = Message.Label.REPEATED, messageType = PBKeyValue.class)
    public final java.util.List<PBKeyValue> keyValues;
    /**
     * UINT32 values are varints of seven bits per byte. 600 exceeds 127 and takes two bytes, while
     * small percents such as 90 and 10 take one.
     */
    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer quizPlacementAmount;
    @ProtoField(tag = 12, type = Message.Datatype.UINT32)
    public final Integer quizUserRewardPercent;
    @ProtoField(tag = 13, type = Message.Datatype.UINT32)
    public final Integer quizGroupRewardPercent;
    /**
     * Even though it is repeated, tag 14 keeps each element's key in one byte: 14 << 3 | 2 = 114,
     * below 128.
     */
    @ProtoField(tag = 14, label = Message.Label.REPEATED, messageType = PBWinCoinProduct.class)
    public final java.util.List<PBWinCoinProduct> fakeiOSWinCoinProducts;
    /**
     * Tag 15 is the last whose key fits in one byte: 15 << 3 = 120 plus the wire type stays under
     * 128.
     */
    @ProtoField(tag = 15, type = Message.Datatype.UINT32)
    public final Integer groupNamePrice;
    /**
     * Tag 16 is the first whose key needs two bytes, since 16 << 3 = 128 already exceeds the 127
     * that one varint byte holds.
     */
    @ProtoField(tag = 16, label = Message.Label.REPEATED, messageType = PBWinCoinProduct.class)
    public final java.util.List<PBWinCoinProduct> googleWinCoinProducts;
    /**
     * Numbering jumps from 16 to 20, so tags 17 to 19 are not bound to any field of this class. A
     * new field must avoid every tag already used below, or peers will decode it into the wrong
     * member.
     */
    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public final String userAvatarServer;
    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public final String defaultImageServer;
    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public final String chatImageServer;
    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public final String chatVoiceDataServer;
    @ProtoField(tag = 24, type = Message.Datatype.STRING)
    public final String qiniuDefaultToken;
    @ProtoField(tag = 25, type = Message.Datatype.STRING)
    public final String qiniuChatToken;
    /**
     * Tags 30 to 41 are plain strings. The Builder setters store whatever they are given, with no
     * format check on URLs, keys or identifiers.
     */
    @ProtoField(tag = 30, type = Message.Datatype.STRING)
    public final String wechatShareUrl;
    @ProtoField(tag = 31, type = Message.Datatype.STRING)
    public final String wechatShareImageUrl;
    @ProtoField(tag = 32, type = Message.Datatype.STRING)
    public final String wechatShareTitle;
    @ProtoField(tag = 33, type = Message.Datatype.STRING)
    public final String wechatShareText;
    @ProtoField(tag = 34, type = Message.Datatype.STRING)
    public final String wechatAppKey;
    @ProtoField(tag = 35, type = Message.Datatype.STRING)
    public final String wechatAppSecret;
    @ProtoField(tag = 36, type = Message.Datatype.STRING)
    public final String qqAndroidAppId;
    @ProtoField(tag = 37, type = Message.Datatype.STRING)
    public final String qqAndroidAppKey;
    @ProtoField(tag = 38, type = Message.Datatype.STRING)
    public final String qqiOSAppId;
    @ProtoField(tag = 39, type = Message.Datatype.STRING)
    public final String qqiOSAppKey;
    @ProtoField(tag = 40, type = Message.Datatype.STRING)
    public final String audioLiveServerUrl;
    @ProtoField(tag = 41, type = Message.Datatype.STRING)
    public final String httpDNSAccountId;
    /**
     * iOSAppReviewVersion and iOSAppLatestVersion are free text, so ordering between them needs
     * parsing. This class compares them only for equality, inside equals.
     */
    @ProtoField(tag = 50, type = Message.Datatype.STRING)
    public final String iOSAppReviewVersion;
    @ProtoField(tag = 51, type = Message.Datatype.STRING)
    public final String iOSAppLatestVersion;
    @ProtoField(tag = 52, type = Message.Datatype.STRING)
    public final String iOSAppUpdateInfo;
    @ProtoField(tag = 53, type = Message.Datatype.STRING)
    public final String iOSAppUpdateURL;
    /**
     * iOSIndexHtmlVersion and its two neighbours are INT32, unlike the UINT32 counts above. A
     * negative INT32 is written as a ten-byte varint, so negative values cost far more space than
     * small positive ones.
     */
    @ProtoField(tag = 54, type = Message.Datatype.INT32)
    public final Integer iOSIndexHtmlVersion;
    @ProtoField(tag = 55, type = Message.Datatype.INT32)
    public final Integer iOSFootballHtmlVersion;
    @ProtoField(tag = 56, type = Message.Datatype.INT32)
    public final Integer iOSBasketballHtmlVersion;
    /**
     * BOOL is a varint of 0 or 1 on the wire. In Java the field is a Boolean that stays null when
     * the tag never arrived or was never set.
     */
    @ProtoField(tag = 57, type = Message.Datatype.BOOL)
    public final Boolean iOSHasReviewingVersion;
    /**
     * androidAppLatestVersion is a string while androidAppLatestVersionCode at tag 64 is an INT32.
     * Only the code can be compared numerically without parsing, and nothing here keeps the two
     * consistent.
     */
    @ProtoField(tag = 60, type = Message.Datatype.STRING)
    public final String androidAppLatestVersion;
    @ProtoField(tag = 61, type = Message.Datatype.STRING)
    public final String androidAppUpdateInfo;
    @ProtoField(tag = 62, type = Message.Datatype.STRING)
    public final String androidAppUpdateURL;
    @ProtoField(tag = 63, type = Message.Datatype.BOOL)
    public final Boolean androidForceUpdate;
    @ProtoField(tag = 64, type = Message.Datatype.INT32)
    public final Integer androidAppLatestVersionCode;
    @ProtoField(tag = 70, type = Message.Datatype.STRING)
    public final String iOSSplashImageUrl;
    @ProtoField(tag = 71, type = Message.Datatype.STRING)
    public final String androidSplashImageUrl;
    @ProtoField(tag = 72, type = Message.Datatype.STRING)
    public final String iOSSplashTargetUrl;
    @ProtoField(tag = 73, type = Message.Datatype.STRING)
    public final String iPhoneXSplashImageUrl;
    @ProtoField(tag = 74, type = Message.Datatype.STRING)
    public final String androidSplashTargetUrl;
    /**
     * Another single nested message at tag 75, stored by reference like aboutInfo and compared
     * through its own equals inside this class's equals.
     */
    @ProtoField(tag = 75)
    public final PBForbiddenWords forbiddenWords;
    /**
     * FLOAT uses a fixed 32-bit encoding, always four bytes, unlike the varint integer fields.
     */
    @ProtoField(tag = 76, type = Message.Datatype.FLOAT)
    public final Float audioLiveVolumePercent;
    @ProtoField(tag = 80, type = Message.Datatype.STRING)
    public final String panwangRuleUrl;
    @ProtoField(tag = 81, type = Message.Datatype.UINT32)
    public final Integer panwangViewCoins;
    @ProtoField(tag = 82, type = Message.Datatype.STRING)
    public final String panwangRuleLiteUrl;
    @ProtoField(tag = 90, type = Message.Datatype.STRING)
    public final String weiboAppKey;
    @ProtoField(tag = 91, type = Message.Datatype.STRING)
    public final String weiboAppSecret;
    @ProtoField(tag = 92, type = Message.Datatype.STRING)
    public final String weiboRedirectUri;
    @ProtoField(tag = 95, type = Message.Datatype.STRING)
    public final String googlePaySecret;
    /**
     * version and date both take part in equals and hashCode, so two configs that differ only in
     * these two fields are unequal.
     */
    @ProtoField(tag = 100, type = Message.Datatype.STRING)
    public final String version;
    @ProtoField(tag = 101, type = Message.Datatype.UINT64)
    public final Long date;
    /**
     * The four PBAd lists at tags 102 to 105 are distinct fields, each compared on its own in
     * equals. The same ad placed in androidAds in one config and in iosAds in another leaves the
     * two configs unequal.
     */
    @ProtoField(tag = 102, label = Message.Label.REPEATED, messageType = PBAd.class)
    public final java.util.List<PBAd> androidAds;
    @ProtoField(tag = 103, label = Message.Label.REPEATED, messageType = PBAd.class)
    public final java.util.List<PBAd> iosAds;
    @ProtoField(tag = 104, label = Message.Label.REPEATED, messageType = PBAd.class)
    public final java.util.List<PBAd> androidBasketballAds;
    @ProtoField(tag = 105, label = Message.Label.REPEATED, messageType = PBAd.class)
    public final java.util.List<PBAd> iosBasketballAds;
    /**
     * clientIp and isChinaIp are independent fields. Nothing in this class derives one from the
     * other or checks that they agree.
     */
    @ProtoField(tag = 106, type = Message.Datatype.STRING)
    public final String clientIp;
    @ProtoField(tag = 107, type = Message.Datatype.BOOL)
    public final Boolean isChinaIp;
    @ProtoField(tag = 110, type = Message.Datatype.BOOL)
    public final Boolean showAds;
    @ProtoField(tag = 111, type = Message.Datatype.BOOL)
    public final Boolean showAdEntrance;
    /**
     * From tag 200 upward the key still fits in two bytes: 200 << 3 = 1600, under the 16383 that
     * two varint bytes hold.
     */
    @ProtoField(tag = 200, type = Message.Datatype.UINT32)
    public final Integer winquizLeastAmount;
    @ProtoField(tag = 201, type = Message.Datatype.UINT32)
    public final Integer winquizLargestAmountPerday;
    @ProtoField(tag = 202, type = Message.Datatype.STRING)
    public final String winquizRuleUrl;
    @ProtoField(tag = 300, label = Message.Label.REPEATED, messageType = PBGroupChargeProduct.class)
    public final java.util.List<PBGroupChargeProduct> groupChargeProducts;
    @ProtoField(tag = 301, type = Message.Datatype.UINT32)
    public final Integer groupPromotionPrice;
    @ProtoField(tag = 302, type = Message.Datatype.UINT32)
    public final Integer pwClearQuizCost;
    @ProtoField(tag = 303, type = Message.Datatype.BOOL)
    public final Boolean showWinMall;
    @ProtoField(tag = 304, type = Message.Datatype.STRING)
    public final String winMallRuleUrl;
    @ProtoField(tag = 305, type = Message.Datatype.UINT32)
    public final Integer groupPromotionMaxHour;
    /**
     * Tag 400 keeps a two-byte key as well: 400 << 3 | 2 = 3202.
     */
    @ProtoField(tag = 400, label = Message.Label.REPEATED, messageType = PBWinCoinProduct.class)
    public final java.util.List<PBWinCoinProduct> iOSOtherWinCoinProducts;
    @ProtoField(tag = 401, type = Message.Datatype.BOOL)
    public final Boolean enableWechatPay;
    /**
     * iosMiPush and andMiPush share the PBMiPush type and differ only in tag, 500 versus 501.
     * Swapping their contents produces an unequal config unless the two values were already equal.
     */
    @ProtoField(tag = 500)
    public final PBMiPush iosMiPush;
    @ProtoField(tag = 501)
    public final PBMiPush andMiPush;
    @ProtoField(tag = 600, type = Message.Datatype.INT32)
    public final Integer groupMemberSilencedDays;
    @ProtoField(tag = 601, type = Message.Datatype.BOOL)
    public final Boolean showZhuKeHe;
    @ProtoField(tag = 700)
    public final PBRedPackConfig redPackConfig;
    @ProtoField(tag = 800)
    public final PBShareRewardConfig rewardConfig;
    @ProtoField(tag = 801, type = Message.Datatype.BOOL)
    public final Boolean showShareReward;
    /**
     * systemPost is a repeated list of PBSystemPostConfig, while postRule at tag 901 holds a
     * single value of the same type. Only the list passes through immutableCopyOf in the
     * constructor and through checkForNulls in its setter.
     */
    @ProtoField(tag = 900, label = Message.Label.REPEATED, messageType = PBSystemPostConfig.class)
    public final java.util.List<PBSystemPostConfig> systemPost;
    @ProtoField(tag = 901)
    public final PBSystemPostConfig postRule;
    /**
     * Tags from 8001 upward need a three-byte key: 8001 << 3 = 64008, above the 16383 limit of two
     * varint bytes.
     */
    @ProtoField(tag = 8001, type = Message.Datatype.BOOL)
    public final Boolean isOpenFirstLeagueLimit;
    @ProtoField(tag = 8002, type = Message.Datatype.STRING)
    public final String announce;
    @ProtoField(tag = 8003, type = Message.Datatype.STRING)
    public final String cooperation;
    @ProtoField(tag = 8004, type = Message.Datatype.STRING)
    public final String appStatement;
    @ProtoField(tag = 8005, type = Message.Datatype.STRING)
    public final String privacyUrl;
    @ProtoField(tag = 8006, type = Message.Datatype.STRING)
    public final String androidPrivacyUrl;
    @ProtoField(tag = 8007, type = Message.Datatype.STRING)
    public final String androidPrivacyInfo;
    @ProtoField(tag = 8008, type = Message.Datatype.STRING)
    public final String iosPrivacyInfo;
    @ProtoField(tag = 8009, type = Message.Datatype.STRING)
    public final String homeNoticeUrl;
    @ProtoField(tag = 8010, type = Message.Datatype.STRING)
    public final String homeNoticeContent;
    @ProtoField(tag = 8030, type = Message.Datatype.STRING)
    public final String groupRewardUrl;
    /**
     * Being repeated at tag 8040, every PBPhoneArea element carries its own three-byte key, so
     * that overhead recurs once per element.
     */
    @ProtoField(tag = 8040, label = Message.Label.REPEATED, messageType = PBPhoneArea.class)
    public final java.util.List<PBPhoneArea> phoneAreas;
    @ProtoField(tag = 9000, type = Message.Datatype.BOOL)
    public final Boolean isClientHideWinquizOuPei;
    @ProtoField(tag = 9001, type = Message.Datatype.INT32)
    public final Integer androidAdStayTimeAtSplash;
    @ProtoField(tag = 9002, type = Message.Datatype.INT32)
    public final Integer iOSAdStayTimeAtSplash;
    @ProtoField(tag = 9005, type = Message.Datatype.STRING)
    public final String adGroupBusinessPhone;
    @ProtoField(tag = 9006, type = Message.Datatype.STRING)
    public final String adGroupRewardRuleUrl;
    @ProtoField(tag = 9007, type = Message.Datatype.STRING)
    public final String postPromotionRuleUrl;
    /**
     * postPromotionCost and postPromotionDurationLimit are INT32, unlike the UINT32 prices
     * earlier, so a negative value keeps its sign across the wire, at the cost of a ten-byte
     * encoding.
     */
    @ProtoField(tag = 9008, type = Message.Datatype.INT32)
    public final Integer postPromotionCost;
    @ProtoField(tag = 9009, type = Message.Datatype.INT32)
    public final Integer postPromotionDurationLimit;

    /**
     * Public all-arguments constructor whose parameters follow the field declaration order. A
     * positional caller must match that order exactly: many neighbouring parameters share a type,
     * such as the long runs of String, so two swapped arguments still compile. Each list parameter
     * goes through immutableCopyOf, while nested messages and scalars are assigned straight from
     * the arguments, so those objects are the caller's own instances.
     */
    public PBBasicConfig(java.util.List<PBGroupType> groupTypes, java.util.List<PBGroupTypeTagList> groupTypeTags, java.util.List<PBMedalType> medalTypes, java.util.List<PBGiftType> giftTypes, java.util.List<PBBank> banks, PBAboutInfo aboutInfo, java.util.List<PBWinCoinProduct> androidWinCoinProducts, java.util.List<PBWinCoinProduct> iOSWinCoinProducts, String serviceAgreementUrl, java.util.List<PBKeyValue> keyValues, Integer quizPlacementAmount, Integer quizUserRewardPercent, Integer quizGroupRewardPercent, java.util.List<PBWinCoinProduct> fakeiOSWinCoinProducts, Integer groupNamePrice, java.util.List<PBWinCoinProduct> googleWinCoinProducts, String userAvatarServer, String defaultImageServer, String chatImageServer, String chatVoiceDataServer, String qiniuDefaultToken, String qiniuChatToken, String wechatShareUrl, String wechatShareImageUrl, String wechatShareTitle, String wechatShareText, String wechatAppKey, String wechatAppSecret, String qqAndroidAppId, String qqAndroidAppKey, String qqiOSAppId, String qqiOSAppKey, String audioLiveServerUrl, String httpDNSAccountId, String iOSAppReviewVersion, String iOSAppLatestVersion, String iOSAppUpdateInfo, String iOSAppUpdateURL, Integer iOSIndexHtmlVersion, Integer iOSFootballHtmlVersion, Integer iOSBasketballHtmlVersion, Boolean iOSHasReviewingVersion, String androidAppLatestVersion, String androidAppUpdateInfo, String androidAppUpdateURL, Boolean androidForceUpdate, Integer androidAppLatestVersionCode, String iOSSplashImageUrl, String androidSplashImageUrl, String iOSSplashTargetUrl, String iPhoneXSplashImageUrl, String androidSplashTargetUrl, PBForbiddenWords forbiddenWords, Float audioLiveVolumePercent, String panwangRuleUrl, Integer panwangViewCoins, String panwangRuleLiteUrl, String weiboAppKey, String weiboAppSecret, String weiboRedirectUri, String googlePaySecret, String version, Long date, java.util.List<PBAd> androidAds, java.util.List<PBAd> iosAds, java.util.List<PBAd> androidBasketballAds, java.util.List<PBAd> iosBasketballAds, String clientIp, Boolean isChinaIp, Boolean showAds, Boolean showAdEntrance, Integer winquizLeastAmount, Integer winquizLargestAmountPerday, String winquizRuleUrl, java.util.List<PBGroupChargeProduct> groupChargeProducts, Integer groupPromotionPrice, Integer pwClearQuizCost, Boolean showWinMall, String winMallRuleUrl, Integer groupPromotionMaxHour, java.util.List<PBWinCoinProduct> iOSOtherWinCoinProducts, Boolean enableWechatPay, PBMiPush iosMiPush, PBMiPush andMiPush, Integer groupMemberSilencedDays, Boolean showZhuKeHe, PBRedPackConfig redPackConfig, PBShareRewardConfig rewardConfig, Boolean showShareReward, java.util.List<PBSystemPostConfig> systemPost, PBSystemPostConfig postRule, Boolean isOpenFirstLeagueLimit, String announce, String cooperation, String appStatement, String privacyUrl, String androidPrivacyUrl, String androidPrivacyInfo, String iosPrivacyInfo, String homeNoticeUrl, String homeNoticeContent, String groupRewardUrl, java.util.List<PBPhoneArea> phoneAreas, Boolean isClientHideWinquizOuPei, Integer androidAdStayTimeAtSplash, Integer iOSAdStayTimeAtSplash, String adGroupBusinessPhone, String adGroupRewardRuleUrl, String postPromotionRuleUrl, Integer postPromotionCost, Integer postPromotionDurationLimit) {
        // Only list fields are wrapped here. A new repeated field needs this wrapping, a matching
        // copyOf in Builder(PBBasicConfig) and checkForNulls in its setter, to be handled like the
        // existing lists.
        this.groupTypes = immutableCopyOf(groupTypes);
        this.groupTypeTags = immutableCopyOf(groupTypeTags);
        this.medalTypes = immutableCopyOf(medalTypes);
        this.giftTypes = immutableCopyOf(giftTypes);
        this.banks = immutableCopyOf(banks);
        this.aboutInfo = aboutInfo;
        this.androidWinCoinProducts = immutableCopyOf(androidWinCoinProducts);
        this.iOSWinCoinProducts = immutableCopyOf(iOSWinCoinProducts);
        this.serviceAgreementUrl = serviceAgreementUrl;
        this.keyValues = immutableCopyOf(keyValues);
        this.quizPlacementAmount = quizPlacementAmount;
        this.quizUserRewardPercent = quizUserRewardPercent;
        this.quizGroupRewardPercent = quizGroupRewardPercent;
        this.fakeiOSWinCoinProducts = immutableCopyOf(fakeiOSWinCoinProducts);
        this.groupNamePrice = groupNamePrice;
        this.googleWinCoinProducts = immutableCopyOf(googleWinCoinProducts);
        this.userAvatarServer = userAvatarServer;
        this.defaultImageServer = defaultImageServer;
        this.chatImageServer = chatImageServer;
        this.chatVoiceDataServer = chatVoiceDataServer;
        this.qiniuDefaultToken = qiniuDefaultToken;
        this.qiniuChatToken = qiniuChatToken;
        this.wechatShareUrl = wechatShareUrl;
        this.wechatShareImageUrl = wechatShareImageUrl;
        this.wechatShareTitle = wechatShareTitle;
        this.wechatShareText = wechatShareText;
        this.wechatAppKey = wechatAppKey;
        this.wechatAppSecret = wechatAppSecret;
        this.qqAndroidAppId = qqAndroidAppId;
        this.qqAndroidAppKey = qqAndroidAppKey;
        this.qqiOSAppId = qqiOSAppId;
        this.qqiOSAppKey = qqiOSAppKey;
        this.audioLiveServerUrl = audioLiveServerUrl;
        this.httpDNSAccountId = httpDNSAccountId;
        this.iOSAppReviewVersion = iOSAppReviewVersion;
        this.iOSAppLatestVersion = iOSAppLatestVersion;
        this.iOSAppUpdateInfo = iOSAppUpdateInfo;
        this.iOSAppUpdateURL = iOSAppUpdateURL;
        this.iOSIndexHtmlVersion = iOSIndexHtmlVersion;
        this.iOSFootballHtmlVersion = iOSFootballHtmlVersion;
        this.iOSBasketballHtmlVersion = iOSBasketballHtmlVersion;
        this.iOSHasReviewingVersion = iOSHasReviewingVersion;
        this.androidAppLatestVersion = androidAppLatestVersion;
        this.androidAppUpdateInfo = androidAppUpdateInfo;
        this.androidAppUpdateURL = androidAppUpdateURL;
        this.androidForceUpdate = androidForceUpdate;
        this.androidAppLatestVersionCode = androidAppLatestVersionCode;
        this.iOSSplashImageUrl = iOSSplashImageUrl;
        this.androidSplashImageUrl = androidSplashImageUrl;
        this.iOSSplashTargetUrl = iOSSplashTargetUrl;
        this.iPhoneXSplashImageUrl = iPhoneXSplashImageUrl;
        this.androidSplashTargetUrl = androidSplashTargetUrl;
        this.forbiddenWords = forbiddenWords;
        this.audioLiveVolumePercent = audioLiveVolumePercent;
        this.panwangRuleUrl = panwangRuleUrl;
        this.panwangViewCoins = panwangViewCoins;
        this.panwangRuleLiteUrl = panwangRuleLiteUrl;
        this.weiboAppKey = weiboAppKey;
        this.weiboAppSecret = weiboAppSecret;
        this.weiboRedirectUri = weiboRedirectUri;
        this.googlePaySecret = googlePaySecret;
        this.version = version;
        this.date = date;
        this.androidAds = immutableCopyOf(androidAds);
        this.iosAds = immutableCopyOf(iosAds);
        this.androidBasketballAds = immutableCopyOf(androidBasketballAds);
        this.iosBasketballAds = immutableCopyOf(iosBasketballAds);
        this.clientIp = clientIp;
        this.isChinaIp = isChinaIp;
        this.showAds = showAds;
        this.showAdEntrance = showAdEntrance;
        this.winquizLeastAmount = winquizLeastAmount;
        this.winquizLargestAmountPerday = winquizLargestAmountPerday;
        this.winquizRuleUrl = winquizRuleUrl;
        this.groupChargeProducts = immutableCopyOf(groupChargeProducts);
        this.groupPromotionPrice = groupPromotionPrice;
        this.pwClearQuizCost = pwClearQuizCost;
        this.showWinMall = showWinMall;
        this.winMallRuleUrl = winMallRuleUrl;
        this.groupPromotionMaxHour = groupPromotionMaxHour;
        this.iOSOtherWinCoinProducts = immutableCopyOf(iOSOtherWinCoinProducts);
        this.enableWechatPay = enableWechatPay;
        this.iosMiPush = iosMiPush;
        this.andMiPush = andMiPush;
        this.groupMemberSilencedDays = groupMemberSilencedDays;
        this.showZhuKeHe = showZhuKeHe;
        this.redPackConfig = redPackConfig;
        this.rewardConfig = rewardConfig;
        this.showShareReward = showShareReward;
        this.systemPost = immutableCopyOf(systemPost);
        this.postRule = postRule;
        this.isOpenFirstLeagueLimit = isOpenFirstLeagueLimit;
        this.announce = announce;
        this.cooperation = cooperation;
        this.appStatement = appStatement;
        this.privacyUrl = privacyUrl;
        this.androidPrivacyUrl = androidPrivacyUrl;
        this.androidPrivacyInfo = androidPrivacyInfo;
        this.iosPrivacyInfo = iosPrivacyInfo;
        this.homeNoticeUrl = homeNoticeUrl;
        this.homeNoticeContent = homeNoticeContent;
        this.groupRewardUrl = groupRewardUrl;
        this.phoneAreas = immutableCopyOf(phoneAreas);
        this.isClientHideWinquizOuPei = isClientHideWinquizOuPei;
        this.androidAdStayTimeAtSplash = androidAdStayTimeAtSplash;
        this.iOSAdStayTimeAtSplash = iOSAdStayTimeAtSplash;
        this.adGroupBusinessPhone = adGroupBusinessPhone;
        this.adGroupRewardRuleUrl = adGroupRewardRuleUrl;
        this.postPromotionRuleUrl = postPromotionRuleUrl;
        this.postPromotionCost = postPromotionCost;
        // Every field is final, so Java requires exactly one assignment to each of them in this
        // constructor; adding a field without an assignment here fails to compile.
        this.postPromotionDurationLimit = postPromotionDurationLimit;
    }

    /**
     * Reached only through Builder.build(). It passes each builder field positionally to the
     * public constructor, so this argument list has to keep the same order as that constructor's
     * parameters.
     */
    private PBBasicConfig(Builder builder) {
        // Java requires this(...) to come first in a constructor, which is why setBuilder can run
        // only after the delegated constructor has assigned every field.
        this(builder.groupTypes,
                builder.groupTypeTags,
                builder.medalTypes,
                builder.giftTypes,
                builder.banks,
                builder.aboutInfo,
                builder.androidWinCoinProducts,
                builder.iOSWinCoinProducts,
                builder.serviceAgreementUrl,
                builder.keyValues,
                builder.quizPlacementAmount,
                builder.quizUserRewardPercent,
                builder.quizGroupRewardPercent,
                builder.fakeiOSWinCoinProducts,
                builder.groupNamePrice,
                builder.googleWinCoinProducts,
                builder.userAvatarServer,
                builder.defaultImageServer,
                builder.chatImageServer,
                builder.chatVoiceDataServer,
                builder.qiniuDefaultToken,
                builder.qiniuChatToken,
                builder.wechatShareUrl,
                builder.wechatShareImageUrl,
                builder.wechatShareTitle,
                builder.wechatShareText,
                builder.wechatAppKey,
                builder.wechatAppSecret,
                builder.qqAndroidAppId,
                builder.qqAndroidAppKey,
                builder.qqiOSAppId,
                builder.qqiOSAppKey,
                builder.audioLiveServerUrl,
                builder.httpDNSAccountId,
                builder.iOSAppReviewVersion,
                builder.iOSAppLatestVersion,
                builder.iOSAppUpdateInfo,
                builder.iOSAppUpdateURL,
                builder.iOSIndexHtmlVersion,
                builder.iOSFootballHtmlVersion,
                builder.iOSBasketballHtmlVersion,
                builder.iOSHasReviewingVersion,
                builder.androidAppLatestVersion,
                builder.androidAppUpdateInfo,
                builder.androidAppUpdateURL,
                builder.androidForceUpdate,
                builder.androidAppLatestVersionCode,
                builder.iOSSplashImageUrl,
                builder.androidSplashImageUrl,
                builder.iOSSplashTargetUrl,
                builder.iPhoneXSplashImageUrl,
                builder.androidSplashTargetUrl,
                builder.forbiddenWords,
                builder.audioLiveVolumePercent,
                builder.panwangRuleUrl,
                builder.panwangViewCoins,
                builder.panwangRuleLiteUrl,
                builder.weiboAppKey,
                builder.weiboAppSecret,
                builder.weiboRedirectUri,
                builder.googlePaySecret,
                builder.version,
                builder.date,
                builder.androidAds,
                builder.iosAds,
                builder.androidBasketballAds,
                builder.iosBasketballAds,
                builder.clientIp,
                builder.isChinaIp,
                builder.showAds,
                builder.showAdEntrance,
                builder.winquizLeastAmount,
                builder.winquizLargestAmountPerday,
                builder.winquizRuleUrl,
                builder.groupChargeProducts,
                builder.groupPromotionPrice,
                builder.pwClearQuizCost,
                builder.showWinMall,
                builder.winMallRuleUrl,
                builder.groupPromotionMaxHour,
                builder.iOSOtherWinCoinProducts,
                builder.enableWechatPay,
                builder.iosMiPush,
                builder.andMiPush,
                builder.groupMemberSilencedDays,
                builder.showZhuKeHe,
                builder.redPackConfig,
                builder.rewardConfig,
                builder.showShareReward,
                builder.systemPost,
                builder.postRule,
                builder.isOpenFirstLeagueLimit,
                builder.announce,
                builder.cooperation,
                builder.appStatement,
                builder.privacyUrl,
                builder.androidPrivacyUrl,
                builder.androidPrivacyInfo,
                builder.iosPrivacyInfo,
                builder.homeNoticeUrl,
                builder.homeNoticeContent,
                builder.groupRewardUrl,
                builder.phoneAreas,
                builder.isClientHideWinquizOuPei,
                builder.androidAdStayTimeAtSplash,
                builder.iOSAdStayTimeAtSplash,
                builder.adGroupBusinessPhone,
                builder.adGroupRewardRuleUrl,
                builder.postPromotionRuleUrl,
                builder.postPromotionCost,
                builder.postPromotionDurationLimit);
        // Hands the builder that build() was called on to the inherited setBuilder, once all
        // fields are in place.
        setBuilder(builder);
    }

    /**
     * Equality is decided field by field over every declared field, in declaration order, using
     * the inherited two-argument equals helper. The && chain stops at the first field that
     * differs.
     */
    @Override
    public boolean equals(Object other) {
        // A config compared with itself is equal without any field being visited.
        if (other == this) return true;
        // Also rejects null, because null instanceof PBBasicConfig is false. Since the class is
        // final, this admits only PBBasicConfig itself.
        if (!(other instanceof PBBasicConfig)) return false;
        PBBasicConfig o = (PBBasicConfig) other;
        // A new field must be appended both here and to hashCode. A field compared here but left
        // out of hashCode only weakens hashing, but a field hashed there and skipped here breaks
        // the rule that equal objects share a hash code.
        return equals(groupTypes, o.groupTypes)
                && equals(groupTypeTags, o.groupTypeTags)
                && equals(medalTypes, o.medalTypes)
                && equals(giftTypes, o.giftTypes)
                && equals(banks, o.banks)
                && equals(aboutInfo, o.aboutInfo)
                && equals(androidWinCoinProducts, o.androidWinCoinProducts)
                && equals(iOSWinCoinProducts, o.iOSWinCoinProducts)
                && equals(serviceAgreementUrl, o.serviceAgreementUrl)
                && equals(keyValues, o.keyValues)
                && equals(quizPlacementAmount, o.quizPlacementAmount)
                && equals(quizUserRewardPercent, o.quizUserRewardPercent)
                && equals(quizGroupRewardPercent, o.quizGroupRewardPercent)
                && equals(fakeiOSWinCoinProducts, o.fakeiOSWinCoinProducts)
                && equals(groupNamePrice, o.groupNamePrice)
                && equals(googleWinCoinProducts, o.googleWinCoinProducts)
                && equals(userAvatarServer, o.userAvatarServer)
                && equals(defaultImageServer, o.defaultImageServer)
                && equals(chatImageServer, o.chatImageServer)
                && equals(chatVoiceDataServer, o.chatVoiceDataServer)
                && equals(qiniuDefaultToken, o.qiniuDefaultToken)
                && equals(qiniuChatToken, o.qiniuChatToken)
                && equals(wechatShareUrl, o.wechatShareUrl)
                && equals(wechatShareImageUrl, o.wechatShareImageUrl)
                && equals(wechatShareTitle, o.wechatShareTitle)
                && equals(wechatShareText, o.wechatShareText)
                && equals(wechatAppKey, o.wechatAppKey)
                && equals(wechatAppSecret, o.wechatAppSecret)
                && equals(qqAndroidAppId, o.qqAndroidAppId)
                && equals(qqAndroidAppKey, o.qqAndroidAppKey)
                && equals(qqiOSAppId, o.qqiOSAppId)
                && equals(qqiOSAppKey, o.qqiOSAppKey)
                && equals(audioLiveServerUrl, o.audioLiveServerUrl)
                && equals(httpDNSAccountId, o.httpDNSAccountId)
                && equals(iOSAppReviewVersion, o.iOSAppReviewVersion)
                && equals(iOSAppLatestVersion, o.iOSAppLatestVersion)
                && equals(iOSAppUpdateInfo, o.iOSAppUpdateInfo)
                && equals(iOSAppUpdateURL, o.iOSAppUpdateURL)
                && equals(iOSIndexHtmlVersion, o.iOSIndexHtmlVersion)
                && equals(iOSFootballHtmlVersion, o.iOSFootballHtmlVersion)
                && equals(iOSBasketballHtmlVersion, o.iOSBasketballHtmlVersion)
                && equals(iOSHasReviewingVersion, o.iOSHasReviewingVersion)
                && equals(androidAppLatestVersion, o.androidAppLatestVersion)
                && equals(androidAppUpdateInfo, o.androidAppUpdateInfo)
                && equals(androidAppUpdateURL, o.androidAppUpdateURL)
                && equals(androidForceUpdate, o.androidForceUpdate)
                && equals(androidAppLatestVersionCode, o.androidAppLatestVersionCode)
                && equals(iOSSplashImageUrl, o.iOSSplashImageUrl)
                && equals(androidSplashImageUrl, o.androidSplashImageUrl)
                && equals(iOSSplashTargetUrl, o.iOSSplashTargetUrl)
                && equals(iPhoneXSplashImageUrl, o.iPhoneXSplashImageUrl)
                && equals(androidSplashTargetUrl, o.androidSplashTargetUrl)
                && equals(forbiddenWords, o.forbiddenWords)
                && equals(audioLiveVolumePercent, o.audioLiveVolumePercent)
                && equals(panwangRuleUrl, o.panwangRuleUrl)
                && equals(panwangViewCoins, o.panwangViewCoins)
                && equals(panwangRuleLiteUrl, o.panwangRuleLiteUrl)
                && equals(weiboAppKey, o.weiboAppKey)
                && equals(weiboAppSecret, o.weiboAppSecret)
                && equals(weiboRedirectUri, o.weiboRedirectUri)
                && equals(googlePaySecret, o.googlePaySecret)
                && equals(version, o.version)
                && equals(date, o.date)
                && equals(androidAds, o.androidAds)
                && equals(iosAds, o.iosAds)
                && equals(androidBasketballAds, o.androidBasketballAds)
                && equals(iosBasketballAds, o.iosBasketballAds)
                && equals(clientIp, o.clientIp)
                && equals(isChinaIp, o.isChinaIp)
                && equals(showAds, o.showAds)
                && equals(showAdEntrance, o.showAdEntrance)
                && equals(winquizLeastAmount, o.winquizLeastAmount)
                && equals(winquizLargestAmountPerday, o.winquizLargestAmountPerday)
                && equals(winquizRuleUrl, o.winquizRuleUrl)
                && equals(groupChargeProducts, o.groupChargeProducts)
                && equals(groupPromotionPrice, o.groupPromotionPrice)
                && equals(pwClearQuizCost, o.pwClearQuizCost)
                && equals(showWinMall, o.showWinMall)
                && equals(winMallRuleUrl, o.winMallRuleUrl)
                && equals(groupPromotionMaxHour, o.groupPromotionMaxHour)
                && equals(iOSOtherWinCoinProducts, o.iOSOtherWinCoinProducts)
                && equals(enableWechatPay, o.enableWechatPay)
                && equals(iosMiPush, o.iosMiPush)
                && equals(andMiPush, o.andMiPush)
                && equals(groupMemberSilencedDays, o.groupMemberSilencedDays)
                && equals(showZhuKeHe, o.showZhuKeHe)
                && equals(redPackConfig, o.redPackConfig)
                && equals(rewardConfig, o.rewardConfig)
                && equals(showShareReward, o.showShareReward)
                && equals(systemPost, o.systemPost)
                && equals(postRule, o.postRule)
                && equals(isOpenFirstLeagueLimit, o.isOpenFirstLeagueLimit)
                && equals(announce, o.announce)
                && equals(cooperation, o.cooperation)
                && equals(appStatement, o.appStatement)
                && equals(privacyUrl, o.privacyUrl)
                && equals(androidPrivacyUrl, o.androidPrivacyUrl)
                && equals(androidPrivacyInfo, o.androidPrivacyInfo)
                && equals(iosPrivacyInfo, o.iosPrivacyInfo)
                && equals(homeNoticeUrl, o.homeNoticeUrl)
                && equals(homeNoticeContent, o.homeNoticeContent)
                && equals(groupRewardUrl, o.groupRewardUrl)
                && equals(phoneAreas, o.phoneAreas)
                && equals(isClientHideWinquizOuPei, o.isClientHideWinquizOuPei)
                && equals(androidAdStayTimeAtSplash, o.androidAdStayTimeAtSplash)
                && equals(iOSAdStayTimeAtSplash, o.iOSAdStayTimeAtSplash)
                && equals(adGroupBusinessPhone, o.adGroupBusinessPhone)
                && equals(adGroupRewardRuleUrl, o.adGroupRewardRuleUrl)
                && equals(postPromotionRuleUrl, o.postPromotionRuleUrl)
                && equals(postPromotionCost, o.postPromotionCost)
                && equals(postPromotionDurationLimit, o.postPromotionDurationLimit);
    }

    /**
     * Computes the hash lazily and caches it in the inherited hashCode field, with 0 meaning "not
     * yet computed". Fields are combined in the same order as equals, using a multiplier of 37.
     */
    @Override
    public int hashCode() {
        // Copies the cache into a local, so the test and the return below both use that one read.
        int result = hashCode;
        // A config whose true hash happens to be 0 cannot be told apart from an empty cache, so it
        // reruns the whole chain on every call; the result stays correct and only costs time.
        if (result == 0) {
            // Null lists contribute 1 and null scalars or messages contribute 0. Since
            // java.util.List.hashCode of an empty list is also 1, a null list and an empty one
            // hash the same. With every field null, the first three steps give 1, then 1 * 37 + 1
            // = 38, then 38 * 37 + 1 = 1407.
            result = groupTypes != null ? groupTypes.hashCode() : 1;
            // Each step multiplies the running value by 37 and adds the next field's hash. int
            // arithmetic wraps on overflow, which is harmless here because the wrap is
            // deterministic.
            result = result * 37 + (groupTypeTags != null ? groupTypeTags.hashCode() : 1);
            result = result * 37 + (medalTypes != null ? medalTypes.hashCode() : 1);
            result = result * 37 + (giftTypes != null ? giftTypes.hashCode() : 1);
            result = result * 37 + (banks != null ? banks.hashCode() : 1);
            // aboutInfo is the first non-list field, so its null case adds 0 rather than 1.
            // Throughout the chain, the choice between 0 and 1 follows only from whether a field
            // is repeated.
            result = result * 37 + (aboutInfo != null ? aboutInfo.hashCode() : 0);
            result = result * 37 + (androidWinCoinProducts != null ? androidWinCoinProducts.hashCode() : 1);
            result = result * 37 + (iOSWinCoinProducts != null ? iOSWinCoinProducts.hashCode() : 1);
            result = result * 37 + (serviceAgreementUrl != null ? serviceAgreementUrl.hashCode() : 0);
            result = result * 37 + (keyValues != null ? keyValues.hashCode() : 1);
            result = result * 37 + (quizPlacementAmount != null ? quizPlacementAmount.hashCode() : 0);
            result = result * 37 + (quizUserRewardPercent != null ? quizUserRewardPercent.hashCode() : 0);
            result = result * 37 + (quizGroupRewardPercent != null ? quizGroupRewardPercent.hashCode() : 0);
            result = result * 37 + (fakeiOSWinCoinProducts != null ? fakeiOSWinCoinProducts.hashCode() : 1);
            result = result * 37 + (groupNamePrice != null ? groupNamePrice.hashCode() : 0);
            result = result * 37 + (googleWinCoinProducts != null ? googleWinCoinProducts.hashCode() : 1);
            result = result * 37 + (userAvatarServer != null ? userAvatarServer.hashCode() : 0);
            result = result * 37 + (defaultImageServer != null ? defaultImageServer.hashCode() : 0);
            result = result * 37 + (chatImageServer != null ? chatImageServer.hashCode() : 0);
            result = result * 37 + (chatVoiceDataServer != null ? chatVoiceDataServer.hashCode() : 0);
            result = result * 37 + (qiniuDefaultToken != null ? qiniuDefaultToken.hashCode() : 0);
            result = result * 37 + (qiniuChatToken != null ? qiniuChatToken.hashCode() : 0);
            result = result * 37 + (wechatShareUrl != null ? wechatShareUrl.hashCode() : 0);
            result = result * 37 + (wechatShareImageUrl != null ? wechatShareImageUrl.hashCode() : 0);
            result = result * 37 + (wechatShareTitle != null ? wechatShareTitle.hashCode() : 0);
            result = result * 37 + (wechatShareText != null ? wechatShareText.hashCode() : 0);
            result = result * 37 + (wechatAppKey != null ? wechatAppKey.hashCode() : 0);
            result = result * 37 + (wechatAppSecret != null ? wechatAppSecret.hashCode() : 0);
            result = result * 37 + (qqAndroidAppId != null ? qqAndroidAppId.hashCode() : 0);
            result = result * 37 + (qqAndroidAppKey != null ? qqAndroidAppKey.hashCode() : 0);
            result = result * 37 + (qqiOSAppId != null ? qqiOSAppId.hashCode() : 0);
            result = result * 37 + (qqiOSAppKey != null ? qqiOSAppKey.hashCode() : 0);
            result = result * 37 + (audioLiveServerUrl != null ? audioLiveServerUrl.hashCode() : 0);
            result = result * 37 + (httpDNSAccountId != null ? httpDNSAccountId.hashCode() : 0);
            result = result * 37 + (iOSAppReviewVersion != null ? iOSAppReviewVersion.hashCode() : 0);
            result = result * 37 + (iOSAppLatestVersion != null ? iOSAppLatestVersion.hashCode() : 0);
            result = result * 37 + (iOSAppUpdateInfo != null ? iOSAppUpdateInfo.hashCode() : 0);
            result = result * 37 + (iOSAppUpdateURL != null ? iOSAppUpdateURL.hashCode() : 0);
            result = result * 37 + (iOSIndexHtmlVersion != null ? iOSIndexHtmlVersion.hashCode() : 0);
            result = result * 37 + (iOSFootballHtmlVersion != null ? iOSFootballHtmlVersion.hashCode() : 0);
            result = result * 37 + (iOSBasketballHtmlVersion != null ? iOSBasketballHtmlVersion.hashCode() : 0);
            result = result * 37 + (iOSHasReviewingVersion != null ? iOSHasReviewingVersion.hashCode() : 0);
            result = result * 37 + (androidAppLatestVersion != null ? androidAppLatestVersion.hashCode() : 0);
            result = result * 37 + (androidAppUpdateInfo != null ? androidAppUpdateInfo.hashCode() : 0);
            result = result * 37 + (androidAppUpdateURL != null ? androidAppUpdateURL.hashCode() : 0);
            // Boolean.hashCode is 1231 for true and 1237 for false, so a false flag still changes
            // the result, unlike a null one, which adds 0.
            result = result * 37 + (androidForceUpdate != null ? androidForceUpdate.hashCode() : 0);
            result = result * 37 + (androidAppLatestVersionCode != null ? androidAppLatestVersionCode.hashCode() : 0);
            result = result * 37 + (iOSSplashImageUrl != null ? iOSSplashImageUrl.hashCode() : 0);
            result = result * 37 + (androidSplashImageUrl != null ? androidSplashImageUrl.hashCode() : 0);
            result = result * 37 + (iOSSplashTargetUrl != null ? iOSSplashTargetUrl.hashCode() : 0);
            result = result * 37 + (iPhoneXSplashImageUrl != null ? iPhoneXSplashImageUrl.hashCode() : 0);
            result = result * 37 + (androidSplashTargetUrl != null ? androidSplashTargetUrl.hashCode() : 0);
            result = result * 37 + (forbiddenWords != null ? forbiddenWords.hashCode() : 0);
            // Float.hashCode is based on the float's bit pattern, so 0.0F and -0.0F hash
            // differently even though they compare equal with ==.
            result = result * 37 + (audioLiveVolumePercent != null ? audioLiveVolumePercent.hashCode() : 0);
            result = result * 37 + (panwangRuleUrl != null ? panwangRuleUrl.hashCode() : 0);
            result = result * 37 + (panwangViewCoins != null ? panwangViewCoins.hashCode() : 0);
            result = result * 37 + (panwangRuleLiteUrl != null ? panwangRuleLiteUrl.hashCode() : 0);
            result = result * 37 + (weiboAppKey != null ? weiboAppKey.hashCode() : 0);
            result = result * 37 + (weiboAppSecret != null ? weiboAppSecret.hashCode() : 0);
            result = result * 37 + (weiboRedirectUri != null ? weiboRedirectUri.hashCode() : 0);
            result = result * 37 + (googlePaySecret != null ? googlePaySecret.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            // Long.hashCode XORs the high and low 32 bits of the value, so different dates can
            // collide here; equals still tells them apart.
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (androidAds != null ? androidAds.hashCode() : 1);
            result = result * 37 + (iosAds != null ? iosAds.hashCode() : 1);
            result = result * 37 + (androidBasketballAds != null ? androidBasketballAds.hashCode() : 1);
            result = result * 37 + (iosBasketballAds != null ? iosBasketballAds.hashCode() : 1);
            result = result * 37 + (clientIp != null ? clientIp.hashCode() : 0);
            result = result * 37 + (isChinaIp != null ? isChinaIp.hashCode() : 0);
            result = result * 37 + (showAds != null ? showAds.hashCode() : 0);
            result = result * 37 + (showAdEntrance != null ? showAdEntrance.hashCode() : 0);
            result = result * 37 + (winquizLeastAmount != null ? winquizLeastAmount.hashCode() : 0);
            result = result * 37 + (winquizLargestAmountPerday != null ? winquizLargestAmountPerday.hashCode() : 0);
            result = result * 37 + (winquizRuleUrl != null ? winquizRuleUrl.hashCode() : 0);
            result = result * 37 + (groupChargeProducts != null ? groupChargeProducts.hashCode() : 1);
            result = result * 37 + (groupPromotionPrice != null ? groupPromotionPrice.hashCode() : 0);
            result = result * 37 + (pwClearQuizCost != null ? pwClearQuizCost.hashCode() : 0);
            result = result * 37 + (showWinMall != null ? showWinMall.hashCode() : 0);
            result = result * 37 + (winMallRuleUrl != null ? winMallRuleUrl.hashCode() : 0);
            result = result * 37 + (groupPromotionMaxHour != null ? groupPromotionMaxHour.hashCode() : 0);
            result = result * 37 + (iOSOtherWinCoinProducts != null ? iOSOtherWinCoinProducts.hashCode() : 1);
            result = result * 37 + (enableWechatPay != null ? enableWechatPay.hashCode() : 0);
            result = result * 37 + (iosMiPush != null ? iosMiPush.hashCode() : 0);
            result = result * 37 + (andMiPush != null ? andMiPush.hashCode() : 0);
            result = result * 37 + (groupMemberSilencedDays != null ? groupMemberSilencedDays.hashCode() : 0);
            result = result * 37 + (showZhuKeHe != null ? showZhuKeHe.hashCode() : 0);
            result = result * 37 + (redPackConfig != null ? redPackConfig.hashCode() : 0);
            result = result * 37 + (rewardConfig != null ? rewardConfig.hashCode() : 0);
            result = result * 37 + (showShareReward != null ? showShareReward.hashCode() : 0);
            result = result * 37 + (systemPost != null ? systemPost.hashCode() : 1);
            result = result * 37 + (postRule != null ? postRule.hashCode() : 0);
            result = result * 37 + (isOpenFirstLeagueLimit != null ? isOpenFirstLeagueLimit.hashCode() : 0);
            result = result * 37 + (announce != null ? announce.hashCode() : 0);
            result = result * 37 + (cooperation != null ? cooperation.hashCode() : 0);
            result = result * 37 + (appStatement != null ? appStatement.hashCode() : 0);
            result = result * 37 + (privacyUrl != null ? privacyUrl.hashCode() : 0);
            result = result * 37 + (androidPrivacyUrl != null ? androidPrivacyUrl.hashCode() : 0);
            result = result * 37 + (androidPrivacyInfo != null ? androidPrivacyInfo.hashCode() : 0);
            result = result * 37 + (iosPrivacyInfo != null ? iosPrivacyInfo.hashCode() : 0);
            result = result * 37 + (homeNoticeUrl != null ? homeNoticeUrl.hashCode() : 0);
            result = result * 37 + (homeNoticeContent != null ? homeNoticeContent.hashCode() : 0);
            result = result * 37 + (groupRewardUrl != null ? groupRewardUrl.hashCode() : 0);
            result = result * 37 + (phoneAreas != null ? phoneAreas.hashCode() : 1);
            result = result * 37 + (isClientHideWinquizOuPei != null ? isClientHideWinquizOuPei.hashCode() : 0);
            result = result * 37 + (androidAdStayTimeAtSplash != null ? androidAdStayTimeAtSplash.hashCode() : 0);
            result = result * 37 + (iOSAdStayTimeAtSplash != null ? iOSAdStayTimeAtSplash.hashCode() : 0);
            result = result * 37 + (adGroupBusinessPhone != null ? adGroupBusinessPhone.hashCode() : 0);
            result = result * 37 + (adGroupRewardRuleUrl != null ? adGroupRewardRuleUrl.hashCode() : 0);
            result = result * 37 + (postPromotionRuleUrl != null ? postPromotionRuleUrl.hashCode() : 0);
            result = result * 37 + (postPromotionCost != null ? postPromotionCost.hashCode() : 0);
            // Last term of the chain. A new field is folded in after this one, in the same
            // position it takes at the end of equals.
            result = result * 37 + (postPromotionDurationLimit != null ? postPromotionDurationLimit.hashCode() : 0);
            // The cache is filled only after the full chain has run, which is possible because
            // every field is final and assigned once.
            hashCode = result;
        }
        // On a cached call this returns the stored value without touching any field.
        return result;
    }

    /**
     * Mutable collector for PBBasicConfig. Every field is public and starts null, each setter
     * returns this for chaining, and build() passes the builder to the private constructor.
     * Nothing here is synchronized, so a builder shared between threads needs outside coordination
     * while it is being filled.
     */
    public static final class Builder extends Message.Builder<PBBasicConfig> {

        /**
         * Builder fields are public and can be assigned directly, which skips the checkForNulls
         * step that the list setters apply.
         */
        public java.util.List<PBGroupType> groupTypes;
        public java.util.List<PBGroupTypeTagList> groupTypeTags;
        public java.util.List<PBMedalType> medalTypes;
        public java.util.List<PBGiftType> giftTypes;
        public java.util.List<PBBank> banks;
        public PBAboutInfo aboutInfo;
        public java.util.List<PBWinCoinProduct> androidWinCoinProducts;
        public java.util.List<PBWinCoinProduct> iOSWinCoinProducts;
        public String serviceAgreementUrl;
        public java.util.List<PBKeyValue> keyValues;
        public Integer quizPlacementAmount;
        public Integer quizUserRewardPercent;
        public Integer quizGroupRewardPercent;
        public java.util.List<PBWinCoinProduct> fakeiOSWinCoinProducts;
        public Integer groupNamePrice;
        public java.util.List<PBWinCoinProduct> googleWinCoinProducts;
        public String userAvatarServer;
        public String defaultImageServer;
        public String chatImageServer;
        public String chatVoiceDataServer;
        public String qiniuDefaultToken;
        public String qiniuChatToken;
        public String wechatShareUrl;
        public String wechatShareImageUrl;
        public String wechatShareTitle;
        public String wechatShareText;
        public String wechatAppKey;
        public String wechatAppSecret;
        public String qqAndroidAppId;
        public String qqAndroidAppKey;
        public String qqiOSAppId;
        public String qqiOSAppKey;
        public String audioLiveServerUrl;
        public String httpDNSAccountId;
        public String iOSAppReviewVersion;
        public String iOSAppLatestVersion;
        public String iOSAppUpdateInfo;
        public String iOSAppUpdateURL;
        public Integer iOSIndexHtmlVersion;
        public Integer iOSFootballHtmlVersion;
        public Integer iOSBasketballHtmlVersion;
        public Boolean iOSHasReviewingVersion;
        public String androidAppLatestVersion;
        public String androidAppUpdateInfo;
        public String androidAppUpdateURL;
        public Boolean androidForceUpdate;
        public Integer androidAppLatestVersionCode;
        public String iOSSplashImageUrl;
        public String androidSplashImageUrl;
        public String iOSSplashTargetUrl;
        public String iPhoneXSplashImageUrl;
        public String androidSplashTargetUrl;
        public PBForbiddenWords forbiddenWords;
        public Float audioLiveVolumePercent;
        public String panwangRuleUrl;
        public Integer panwangViewCoins;
        public String panwangRuleLiteUrl;
        public String weiboAppKey;
        public String weiboAppSecret;
        public String weiboRedirectUri;
        public String googlePaySecret;
        public String version;
        public Long date;
        public java.util.List<PBAd> androidAds;
        public java.util.List<PBAd> iosAds;
        public java.util.List<PBAd> androidBasketballAds;
        public java.util.List<PBAd> iosBasketballAds;
        public String clientIp;
        public Boolean isChinaIp;
        public Boolean showAds;
        public Boolean showAdEntrance;
        public Integer winquizLeastAmount;
        public Integer winquizLargestAmountPerday;
        public String winquizRuleUrl;
        public java.util.List<PBGroupChargeProduct> groupChargeProducts;
        public Integer groupPromotionPrice;
        public Integer pwClearQuizCost;
        public Boolean showWinMall;
        public String winMallRuleUrl;
        public Integer groupPromotionMaxHour;
        public java.util.List<PBWinCoinProduct> iOSOtherWinCoinProducts;
        public Boolean enableWechatPay;
        public PBMiPush iosMiPush;
        public PBMiPush andMiPush;
        public Integer groupMemberSilencedDays;
        public Boolean showZhuKeHe;
        public PBRedPackConfig redPackConfig;
        public PBShareRewardConfig rewardConfig;
        public Boolean showShareReward;
        public java.util.List<PBSystemPostConfig> systemPost;
        public PBSystemPostConfig postRule;
        public Boolean isOpenFirstLeagueLimit;
        public String announce;
        public String cooperation;
        public String appStatement;
        public String privacyUrl;
        public String androidPrivacyUrl;
        public String androidPrivacyInfo;
        public String iosPrivacyInfo;
        public String homeNoticeUrl;
        public String homeNoticeContent;
        public String groupRewardUrl;
        public java.util.List<PBPhoneArea> phoneAreas;
        public Boolean isClientHideWinquizOuPei;
        public Integer androidAdStayTimeAtSplash;
        public Integer iOSAdStayTimeAtSplash;
        public String adGroupBusinessPhone;
        public String adGroupRewardRuleUrl;
        public String postPromotionRuleUrl;
        public Integer postPromotionCost;
        public Integer postPromotionDurationLimit;

        /**
         * Leaves every field null. build() on a fresh builder therefore gives a config whose
         * scalar and message fields are all null; nothing is filled in from the DEFAULT_
         * constants.
         */
        public Builder() {
        }

        /**
         * Seeds a builder from an existing message, so a caller can change a few fields and build
         * a new config. This constructor's own statements only read from message and never assign
         * to it.
         */
        public Builder(PBBasicConfig message) {
            // super(message) must run first, as Java requires, so it receives the message even
            // when it is null; the null check comes after it.
            super(message);
            // With a null message every field keeps its initial null, the same state as after the
            // no-argument constructor.
            if (message == null) return;
            // List fields go through the inherited copyOf, while nested messages and scalars are
            // taken straight from the source message and so refer to the same instances.
            this.groupTypes = copyOf(message.groupTypes);
            this.groupTypeTags = copyOf(message.groupTypeTags);
            this.medalTypes = copyOf(message.medalTypes);
            this.giftTypes = copyOf(message.giftTypes);
            this.banks = copyOf(message.banks);
            this.aboutInfo = message.aboutInfo;
            this.androidWinCoinProducts = copyOf(message.androidWinCoinProducts);
            this.iOSWinCoinProducts = copyOf(message.iOSWinCoinProducts);
            this.serviceAgreementUrl = message.serviceAgreementUrl;
            this.keyValues = copyOf(message.keyValues);
            this.quizPlacementAmount = message.quizPlacementAmount;
            this.quizUserRewardPercent = message.quizUserRewardPercent;
            this.quizGroupRewardPercent = message.quizGroupRewardPercent;
            this.fakeiOSWinCoinProducts = copyOf(message.fakeiOSWinCoinProducts);
            this.groupNamePrice = message.groupNamePrice;
            this.googleWinCoinProducts = copyOf(message.googleWinCoinProducts);
            this.userAvatarServer = message.userAvatarServer;
            this.defaultImageServer = message.defaultImageServer;
            this.chatImageServer = message.chatImageServer;
            this.chatVoiceDataServer = message.chatVoiceDataServer;
            this.qiniuDefaultToken = message.qiniuDefaultToken;
            this.qiniuChatToken = message.qiniuChatToken;
            this.wechatShareUrl = message.wechatShareUrl;
            this.wechatShareImageUrl = message.wechatShareImageUrl;
            this.wechatShareTitle = message.wechatShareTitle;
            this.wechatShareText = message.wechatShareText;
            this.wechatAppKey = message.wechatAppKey;
            this.wechatAppSecret = message.wechatAppSecret;
            this.qqAndroidAppId = message.qqAndroidAppId;
            this.qqAndroidAppKey = message.qqAndroidAppKey;
            this.qqiOSAppId = message.qqiOSAppId;
            this.qqiOSAppKey = message.qqiOSAppKey;
            this.audioLiveServerUrl = message.audioLiveServerUrl;
            this.httpDNSAccountId = message.httpDNSAccountId;
            this.iOSAppReviewVersion = message.iOSAppReviewVersion;
            this.iOSAppLatestVersion = message.iOSAppLatestVersion;
            this.iOSAppUpdateInfo = message.iOSAppUpdateInfo;
            this.iOSAppUpdateURL = message.iOSAppUpdateURL;
            this.iOSIndexHtmlVersion = message.iOSIndexHtmlVersion;
            this.iOSFootballHtmlVersion = message.iOSFootballHtmlVersion;
            this.iOSBasketballHtmlVersion = message.iOSBasketballHtmlVersion;
            this.iOSHasReviewingVersion = message.iOSHasReviewingVersion;
            this.androidAppLatestVersion = message.androidAppLatestVersion;
            this.androidAppUpdateInfo = message.androidAppUpdateInfo;
            this.androidAppUpdateURL = message.androidAppUpdateURL;
            this.androidForceUpdate = message.androidForceUpdate;
            this.androidAppLatestVersionCode = message.androidAppLatestVersionCode;
            this.iOSSplashImageUrl = message.iOSSplashImageUrl;
            this.androidSplashImageUrl = message.androidSplashImageUrl;
            this.iOSSplashTargetUrl = message.iOSSplashTargetUrl;
            this.iPhoneXSplashImageUrl = message.iPhoneXSplashImageUrl;
            this.androidSplashTargetUrl = message.androidSplashTargetUrl;
            this.forbiddenWords = message.forbiddenWords;
            this.audioLiveVolumePercent = message.audioLiveVolumePercent;
            this.panwangRuleUrl = message.panwangRuleUrl;
            this.panwangViewCoins = message.panwangViewCoins;
            this.panwangRuleLiteUrl = message.panwangRuleLiteUrl;
            this.weiboAppKey = message.weiboAppKey;
            this.weiboAppSecret = message.weiboAppSecret;
            this.weiboRedirectUri = message.weiboRedirectUri;
            this.googlePaySecret = message.googlePaySecret;
            this.version = message.version;
            this.date = message.date;
            this.androidAds = copyOf(message.androidAds);
            this.iosAds = copyOf(message.iosAds);
            this.androidBasketballAds = copyOf(message.androidBasketballAds);
            this.iosBasketballAds = copyOf(message.iosBasketballAds);
            this.clientIp = message.clientIp;
            this.isChinaIp = message.isChinaIp;
            this.showAds = message.showAds;
            this.showAdEntrance = message.showAdEntrance;
            this.winquizLeastAmount = message.winquizLeastAmount;
            this.winquizLargestAmountPerday = message.winquizLargestAmountPerday;
            this.winquizRuleUrl = message.winquizRuleUrl;
            this.groupChargeProducts = copyOf(message.groupChargeProducts);
            this.groupPromotionPrice = message.groupPromotionPrice;
            this.pwClearQuizCost = message.pwClearQuizCost;
            this.showWinMall = message.showWinMall;
            this.winMallRuleUrl = message.winMallRuleUrl;
            this.groupPromotionMaxHour = message.groupPromotionMaxHour;
            this.iOSOtherWinCoinProducts = copyOf(message.iOSOtherWinCoinProducts);
            this.enableWechatPay = message.enableWechatPay;
            this.iosMiPush = message.iosMiPush;
            this.andMiPush = message.andMiPush;
            this.groupMemberSilencedDays = message.groupMemberSilencedDays;
            this.showZhuKeHe = message.showZhuKeHe;
            this.redPackConfig = message.redPackConfig;
            this.rewardConfig = message.rewardConfig;
            this.showShareReward = message.showShareReward;
            this.systemPost = copyOf(message.systemPost);
            this.postRule = message.postRule;
            this.isOpenFirstLeagueLimit = message.isOpenFirstLeagueLimit;
            this.announce = message.announce;
            this.cooperation = message.cooperation;
            this.appStatement = message.appStatement;
            this.privacyUrl = message.privacyUrl;
            this.androidPrivacyUrl = message.androidPrivacyUrl;
            this.androidPrivacyInfo = message.androidPrivacyInfo;
            this.iosPrivacyInfo = message.iosPrivacyInfo;
            this.homeNoticeUrl = message.homeNoticeUrl;
            this.homeNoticeContent = message.homeNoticeContent;
            this.groupRewardUrl = message.groupRewardUrl;
            this.phoneAreas = copyOf(message.phoneAreas);
            this.isClientHideWinquizOuPei = message.isClientHideWinquizOuPei;
            this.androidAdStayTimeAtSplash = message.androidAdStayTimeAtSplash;
            this.iOSAdStayTimeAtSplash = message.iOSAdStayTimeAtSplash;
            this.adGroupBusinessPhone = message.adGroupBusinessPhone;
            this.adGroupRewardRuleUrl = message.adGroupRewardRuleUrl;
            this.postPromotionRuleUrl = message.postPromotionRuleUrl;
            this.postPromotionCost = message.postPromotionCost;
            this.postPromotionDurationLimit = message.postPromotionDurationLimit;
        }

        /**
         * List setters pass the argument through the inherited checkForNulls before storing it,
         * then return this, so calls chain as in new Builder().groupTypes(a).banks(b).build().
         */
        public Builder groupTypes(java.util.List<PBGroupType> groupTypes) {
            this.groupTypes = checkForNulls(groupTypes);
            return this;
        }

        public Builder groupTypeTags(java.util.List<PBGroupTypeTagList> groupTypeTags) {
            this.groupTypeTags = checkForNulls(groupTypeTags);
            return this;
        }

        public Builder medalTypes(java.util.List<PBMedalType> medalTypes) {
            this.medalTypes = checkForNulls(medalTypes);
            return this;
        }

        public Builder giftTypes(java.util.List<PBGiftType> giftTypes) {
            this.giftTypes = checkForNulls(giftTypes);
            return this;
        }

        public Builder banks(java.util.List<PBBank> banks) {
            this.banks = checkForNulls(banks);
            return this;
        }

        /**
         * Single-message and scalar setters store the argument as given, null included, so passing
         * null clears a value set earlier.
         */
        public Builder aboutInfo(PBAboutInfo aboutInfo) {
            this.aboutInfo = aboutInfo;
            return this;
        }

        public Builder androidWinCoinProducts(java.util.List<PBWinCoinProduct> androidWinCoinProducts) {
            this.androidWinCoinProducts = checkForNulls(androidWinCoinProducts);
            return this;
        }

        public Builder iOSWinCoinProducts(java.util.List<PBWinCoinProduct> iOSWinCoinProducts) {
            this.iOSWinCoinProducts = checkForNulls(iOSWinCoinProducts);
            return this;
        }

        public Builder serviceAgreementUrl(String serviceAgreementUrl) {
            this.serviceAgreementUrl = serviceAgreementUrl;
            return this;
        }

        public Builder keyValues(java.util.List<PBKeyValue> keyValues) {
            this.keyValues = checkForNulls(keyValues);
            return this;
        }

        /**
         * No range check is made here. A negative Integer is accepted although the field is
         * UINT32, and a peer reading it as uint32 sees the unsigned value; for example -1 arrives
         * as 4294967295.
         */
        public Builder quizPlacementAmount(Integer quizPlacementAmount) {
            this.quizPlacementAmount = quizPlacementAmount;
            return this;
        }

        /**
         * quizUserRewardPercent and quizGroupRewardPercent are set independently. The Builder
         * checks neither that each stays within 0 to 100 nor that the two add up to 100.
         */
        public Builder quizUserRewardPercent(Integer quizUserRewardPercent) {
            this.quizUserRewardPercent = quizUserRewardPercent;
            return this;
        }

        public Builder quizGroupRewardPercent(Integer quizGroupRewardPercent) {
            this.quizGroupRewardPercent = quizGroupRewardPercent;
            return this;
        }

        public Builder fakeiOSWinCoinProducts(java.util.List<PBWinCoinProduct> fakeiOSWinCoinProducts) {
            this.fakeiOSWinCoinProducts = checkForNulls(fakeiOSWinCoinProducts);
            return this;
        }

        public Builder groupNamePrice(Integer groupNamePrice) {
            this.groupNamePrice = groupNamePrice;
            return this;
        }

        public Builder googleWinCoinProducts(java.util.List<PBWinCoinProduct> googleWinCoinProducts) {
            this.googleWinCoinProducts = checkForNulls(googleWinCoinProducts);
            return this;
        }

        public Builder userAvatarServer(String userAvatarServer) {
            this.userAvatarServer = userAvatarServer;
            return this;
        }

        public Builder defaultImageServer(String defaultImageServer) {
            this.defaultImageServer = defaultImageServer;
            return this;
        }

        public Builder chatImageServer(String chatImageServer) {
            this.chatImageServer = chatImageServer;
            return this;
        }

        public Builder chatVoiceDataServer(String chatVoiceDataServer) {
            this.chatVoiceDataServer = chatVoiceDataServer;
            return this;
        }

        public Builder qiniuDefaultToken(String qiniuDefaultToken) {
            this.qiniuDefaultToken = qiniuDefaultToken;
            return this;
        }

        public Builder qiniuChatToken(String qiniuChatToken) {
            this.qiniuChatToken = qiniuChatToken;
            return this;
        }

        public Builder wechatShareUrl(String wechatShareUrl) {
            this.wechatShareUrl = wechatShareUrl;
            return this;
        }

        public Builder wechatShareImageUrl(String wechatShareImageUrl) {
            this.wechatShareImageUrl = wechatShareImageUrl;
            return this;
        }

        public Builder wechatShareTitle(String wechatShareTitle) {
            this.wechatShareTitle = wechatShareTitle;
            return this;
        }

        public Builder wechatShareText(String wechatShareText) {
            this.wechatShareText = wechatShareText;
            return this;
        }

        public Builder wechatAppKey(String wechatAppKey) {
            this.wechatAppKey = wechatAppKey;
            return this;
        }

        public Builder wechatAppSecret(String wechatAppSecret) {
            this.wechatAppSecret = wechatAppSecret;
            return this;
        }

        public Builder qqAndroidAppId(String qqAndroidAppId) {
            this.qqAndroidAppId = qqAndroidAppId;
            return this;
        }

        public Builder qqAndroidAppKey(String qqAndroidAppKey) {
            this.qqAndroidAppKey = qqAndroidAppKey;
            return this;
        }

        public Builder qqiOSAppId(String qqiOSAppId) {
            this.qqiOSAppId = qqiOSAppId;
            return this;
        }

        public Builder qqiOSAppKey(String qqiOSAppKey) {
            this.qqiOSAppKey = qqiOSAppKey;
            return this;
        }

        public Builder audioLiveServerUrl(String audioLiveServerUrl) {
            this.audioLiveServerUrl = audioLiveServerUrl;
            return this;
        }

        public Builder httpDNSAccountId(String httpDNSAccountId) {
            this.httpDNSAccountId = httpDNSAccountId;
            return this;
        }

        public Builder iOSAppReviewVersion(String iOSAppReviewVersion) {
            this.iOSAppReviewVersion = iOSAppReviewVersion;
            return this;
        }

        public Builder iOSAppLatestVersion(String iOSAppLatestVersion) {
            this.iOSAppLatestVersion = iOSAppLatestVersion;
            return this;
        }

        public Builder iOSAppUpdateInfo(String iOSAppUpdateInfo) {
            this.iOSAppUpdateInfo = iOSAppUpdateInfo;
            return this;
        }

        public Builder iOSAppUpdateURL(String iOSAppUpdateURL) {
            this.iOSAppUpdateURL = iOSAppUpdateURL;
            return this;
        }

        /**
         * Accepts any int, negative included, because the field is INT32 and carries a sign.
         */
        public Builder iOSIndexHtmlVersion(Integer iOSIndexHtmlVersion) {
            this.iOSIndexHtmlVersion = iOSIndexHtmlVersion;
            return this;
        }

        public Builder iOSFootballHtmlVersion(Integer iOSFootballHtmlVersion) {
            this.iOSFootballHtmlVersion = iOSFootballHtmlVersion;
            return this;
        }

        public Builder iOSBasketballHtmlVersion(Integer iOSBasketballHtmlVersion) {
            this.iOSBasketballHtmlVersion = iOSBasketballHtmlVersion;
            return this;
        }

        public Builder iOSHasReviewingVersion(Boolean iOSHasReviewingVersion) {
            this.iOSHasReviewingVersion = iOSHasReviewingVersion;
            return this;
        }

        public Builder androidAppLatestVersion(String androidAppLatestVersion) {
            this.androidAppLatestVersion = androidAppLatestVersion;
            return this;
        }

        public Builder androidAppUpdateInfo(String androidAppUpdateInfo) {
            this.androidAppUpdateInfo = androidAppUpdateInfo;
            return this;
        }

        public Builder androidAppUpdateURL(String androidAppUpdateURL) {
            this.androidAppUpdateURL = androidAppUpdateURL;
            return this;
        }

        public Builder androidForceUpdate(Boolean androidForceUpdate) {
            this.androidForceUpdate = androidForceUpdate;
            return this;
        }

        /**
         * The version code is an Integer separate from the androidAppLatestVersion string set
         * above, and build() does not cross-check the two.
         */
        public Builder androidAppLatestVersionCode(Integer androidAppLatestVersionCode) {
            this.androidAppLatestVersionCode = androidAppLatestVersionCode;
            return this;
        }

        public Builder iOSSplashImageUrl(String iOSSplashImageUrl) {
            this.iOSSplashImageUrl = iOSSplashImageUrl;
            return this;
        }

        public Builder androidSplashImageUrl(String androidSplashImageUrl) {
            this.androidSplashImageUrl = androidSplashImageUrl;
            return this;
        }

        public Builder iOSSplashTargetUrl(String iOSSplashTargetUrl) {
            this.iOSSplashTargetUrl = iOSSplashTargetUrl;
            return this;
        }

        public Builder iPhoneXSplashImageUrl(String iPhoneXSplashImageUrl) {
            this.iPhoneXSplashImageUrl = iPhoneXSplashImageUrl;
            return this;
        }

        public Builder androidSplashTargetUrl(String androidSplashTargetUrl) {
            this.androidSplashTargetUrl = androidSplashTargetUrl;
            return this;
        }

        public Builder forbiddenWords(PBForbiddenWords forbiddenWords) {
            this.forbiddenWords = forbiddenWords;
            return this;
        }

        /**
         * Stores any Float, including negative values and NaN; nothing here limits the range.
         */
        public Builder audioLiveVolumePercent(Float audioLiveVolumePercent) {
            this.audioLiveVolumePercent = audioLiveVolumePercent;
            return this;
        }

        public Builder panwangRuleUrl(String panwangRuleUrl) {
            this.panwangRuleUrl = panwangRuleUrl;
            return this;
        }

        public Builder panwangViewCoins(Integer panwangViewCoins) {
            this.panwangViewCoins = panwangViewCoins;
            return this;
        }

        public Builder panwangRuleLiteUrl(String panwangRuleLiteUrl) {
            this.panwangRuleLiteUrl = panwangRuleLiteUrl;
            return this;
        }

        public Builder weiboAppKey(String weiboAppKey) {
            this.weiboAppKey = weiboAppKey;
            return this;
        }

        public Builder weiboAppSecret(String weiboAppSecret) {
            this.weiboAppSecret = weiboAppSecret;
            return this;
        }

        public Builder weiboRedirectUri(String weiboRedirectUri) {
            this.weiboRedirectUri = weiboRedirectUri;
            return this;
        }

        public Builder googlePaySecret(String googlePaySecret) {
            this.googlePaySecret = googlePaySecret;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        /**
         * date takes a Long for a UINT64 field, so a negative Long is sent as its unsigned
         * counterpart; for example -1L arrives as 18446744073709551615.
         */
        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        public Builder androidAds(java.util.List<PBAd> androidAds) {
            this.androidAds = checkForNulls(androidAds);
            return this;
        }

        public Builder iosAds(java.util.List<PBAd> iosAds) {
            this.iosAds = checkForNulls(iosAds);
            return this;
        }

        public Builder androidBasketballAds(java.util.List<PBAd> androidBasketballAds) {
            this.androidBasketballAds = checkForNulls(androidBasketballAds);
            return this;
        }

        public Builder iosBasketballAds(java.util.List<PBAd> iosBasketballAds) {
            this.iosBasketballAds = checkForNulls(iosBasketballAds);
            return this;
        }

        public Builder clientIp(String clientIp) {
            this.clientIp = clientIp;
            return this;
        }

        public Builder isChinaIp(Boolean isChinaIp) {
            this.isChinaIp = isChinaIp;
            return this;
        }

        /**
         * Leaving showAds null does not give it its declared default of true; build() keeps the
         * null.
         */
        public Builder showAds(Boolean showAds) {
            this.showAds = showAds;
            return this;
        }

        public Builder showAdEntrance(Boolean showAdEntrance) {
            this.showAdEntrance = showAdEntrance;
            return this;
        }

        public Builder winquizLeastAmount(Integer winquizLeastAmount) {
            this.winquizLeastAmount = winquizLeastAmount;
            return this;
        }

        public Builder winquizLargestAmountPerday(Integer winquizLargestAmountPerday) {
            this.winquizLargestAmountPerday = winquizLargestAmountPerday;
            return this;
        }

        public Builder winquizRuleUrl(String winquizRuleUrl) {
            this.winquizRuleUrl = winquizRuleUrl;
            return this;
        }

        public Builder groupChargeProducts(java.util.List<PBGroupChargeProduct> groupChargeProducts) {
            this.groupChargeProducts = checkForNulls(groupChargeProducts);
            return this;
        }

        public Builder groupPromotionPrice(Integer groupPromotionPrice) {
            this.groupPromotionPrice = groupPromotionPrice;
            return this;
        }

        public Builder pwClearQuizCost(Integer pwClearQuizCost) {
            this.pwClearQuizCost = pwClearQuizCost;
            return this;
        }

        public Builder showWinMall(Boolean showWinMall) {
            this.showWinMall = showWinMall;
            return this;
        }

        public Builder winMallRuleUrl(String winMallRuleUrl) {
            this.winMallRuleUrl = winMallRuleUrl;
            return this;
        }

        public Builder groupPromotionMaxHour(Integer groupPromotionMaxHour) {
            this.groupPromotionMaxHour = groupPromotionMaxHour;
            return this;
        }

        public Builder iOSOtherWinCoinProducts(java.util.List<PBWinCoinProduct> iOSOtherWinCoinProducts) {
            this.iOSOtherWinCoinProducts = checkForNulls(iOSOtherWinCoinProducts);
            return this;
        }

        public Builder enableWechatPay(Boolean enableWechatPay) {
            this.enableWechatPay = enableWechatPay;
            return this;
        }

        /**
         * Passing the same object to both iosMiPush and andMiPush stores one instance in two
         * fields of the built config.
         */
        public Builder iosMiPush(PBMiPush iosMiPush) {
            this.iosMiPush = iosMiPush;
            return this;
        }

        public Builder andMiPush(PBMiPush andMiPush) {
            this.andMiPush = andMiPush;
            return this;
        }

        public Builder groupMemberSilencedDays(Integer groupMemberSilencedDays) {
            this.groupMemberSilencedDays = groupMemberSilencedDays;
            return this;
        }

        /**
         * As with showAds, the declared default is true, but a null set here stays null in the
         * built config.
         */
        public Builder showZhuKeHe(Boolean showZhuKeHe) {
            this.showZhuKeHe = showZhuKeHe;
            return this;
        }

        public Builder redPackConfig(PBRedPackConfig redPackConfig) {
            this.redPackConfig = redPackConfig;
            return this;
        }

        public Builder rewardConfig(PBShareRewardConfig rewardConfig) {
            this.rewardConfig = rewardConfig;
            return this;
        }

        public Builder showShareReward(Boolean showShareReward) {
            this.showShareReward = showShareReward;
            return this;
        }

        /**
         * systemPost is the list form and goes through checkForNulls; the postRule setter below
         * takes a single PBSystemPostConfig and stores it without that step.
         */
        public Builder systemPost(java.util.List<PBSystemPostConfig> systemPost) {
            this.systemPost = checkForNulls(systemPost);
            return this;
        }

        public Builder postRule(PBSystemPostConfig postRule) {
            this.postRule = postRule;
            return this;
        }

        public Builder isOpenFirstLeagueLimit(Boolean isOpenFirstLeagueLimit) {
            this.isOpenFirstLeagueLimit = isOpenFirstLeagueLimit;
            return this;
        }

        public Builder announce(String announce) {
            this.announce = announce;
            return this;
        }

        public Builder cooperation(String cooperation) {
            this.cooperation = cooperation;
            return this;
        }

        public Builder appStatement(String appStatement) {
            this.appStatement = appStatement;
            return this;
        }

        public Builder privacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public Builder androidPrivacyUrl(String androidPrivacyUrl) {
            this.androidPrivacyUrl = androidPrivacyUrl;
            return this;
        }

        public Builder androidPrivacyInfo(String androidPrivacyInfo) {
            this.androidPrivacyInfo = androidPrivacyInfo;
            return this;
        }

        public Builder iosPrivacyInfo(String iosPrivacyInfo) {
            this.iosPrivacyInfo = iosPrivacyInfo;
            return this;
        }

        public Builder homeNoticeUrl(String homeNoticeUrl) {
            this.homeNoticeUrl = homeNoticeUrl;
            return this;
        }

        public Builder homeNoticeContent(String homeNoticeContent) {
            this.homeNoticeContent = homeNoticeContent;
            return this;
        }

        public Builder groupRewardUrl(String groupRewardUrl) {
            this.groupRewardUrl = groupRewardUrl;
            return this;
        }

        public Builder phoneAreas(java.util.List<PBPhoneArea> phoneAreas) {
            this.phoneAreas = checkForNulls(phoneAreas);
            return this;
        }

        public Builder isClientHideWinquizOuPei(Boolean isClientHideWinquizOuPei) {
            this.isClientHideWinquizOuPei = isClientHideWinquizOuPei;
            return this;
        }

        public Builder androidAdStayTimeAtSplash(Integer androidAdStayTimeAtSplash) {
            this.androidAdStayTimeAtSplash = androidAdStayTimeAtSplash;
            return this;
        }

        public Builder iOSAdStayTimeAtSplash(Integer iOSAdStayTimeAtSplash) {
            this.iOSAdStayTimeAtSplash = iOSAdStayTimeAtSplash;
            return this;
        }

        public Builder adGroupBusinessPhone(String adGroupBusinessPhone) {
            this.adGroupBusinessPhone = adGroupBusinessPhone;
            return this;
        }

        public Builder adGroupRewardRuleUrl(String adGroupRewardRuleUrl) {
            this.adGroupRewardRuleUrl = adGroupRewardRuleUrl;
            return this;
        }

        public Builder postPromotionRuleUrl(String postPromotionRuleUrl) {
            this.postPromotionRuleUrl = postPromotionRuleUrl;
            return this;
        }

        public Builder postPromotionCost(Integer postPromotionCost) {
            this.postPromotionCost = postPromotionCost;
            return this;
        }

        public Builder postPromotionDurationLimit(Integer postPromotionDurationLimit) {
            this.postPromotionDurationLimit = postPromotionDurationLimit;
            return this;
        }

        /**
         * Each call creates a new PBBasicConfig from the builder's current state, so one builder
         * can produce several configs. Later scalar setter calls leave configs already built
         * unchanged, while nested message objects stay shared by reference. No required-field
         * check runs, so build() succeeds in any state, including on an untouched builder.
         */
        @Override
        public PBBasicConfig build() {
            return new PBBasicConfig(this);
        }
    }
}
