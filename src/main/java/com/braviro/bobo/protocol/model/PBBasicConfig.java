/*
 * Holds one large application configuration as an immutable Wire protobuf message plus a mutable
 * Builder. Each public final field carries a @ProtoField tag, label and wire type that the Wire
 * runtime uses to encode and decode it, so the tag, not the Java name, identifies a field in the
 * bytes. Callers fill a Builder, blank or seeded from an existing message, and call build(), which
 * passes every builder field in order to the public constructor. equals and hashCode walk the same
 * fields in the same order, and hashCode caches its result. The DEFAULT_ constants are never
 * substituted here: an unset field stays null.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * The class is final and every data field is public final, so a built message cannot be changed in
 * place or subclassed. To change a value, copy the message into a Builder, alter it and build
 * again. Every field is optional on the wire. Renaming a Java field keeps earlier encoded bytes
 * readable, because only the tag number links bytes to a field. Changing a tag number does not
 * keep them readable.
 */
public final class PBBasicConfig extends Message {

  /**
   * Repeated fields default to the shared Collections.emptyList instance, which throws on add or
   * remove. A reader that substitutes this constant for a null list therefore gets an empty list
   * it can iterate but must not modify.
   */
  public static final List<PBGroupType> DEFAULT_GROUPTYPES = Collections.emptyList();
  public static final List<PBGroupTypeTagList> DEFAULT_GROUPTYPETAGS = Collections.emptyList();
  public static final List<PBMedalType> DEFAULT_MEDALTYPES = Collections.emptyList();
  public static final List<PBGiftType> DEFAULT_GIFTTYPES = Collections.emptyList();
  public static final List<PBBank> DEFAULT_BANKS = Collections.emptyList();
  public static final List<PBWinCoinProduct> DEFAULT_ANDROIDWINCOINPRODUCTS = Collections.emptyList();
  public static final List<PBWinCoinProduct> DEFAULT_IOSWINCOINPRODUCTS = Collections.emptyList();
  /**
   * String defaults are empty. A null field means the tag was absent from the input, while an
   * empty string means the value was sent empty. Code that only tests for null treats the two
   * cases differently, even though both end up equal to this default once a reader falls back to
   * it.
   */
  public static final String DEFAULT_SERVICEAGREEMENTURL = "";
  public static final List<PBKeyValue> DEFAULT_KEYVALUES = Collections.emptyList();
  /**
   * Four Integer defaults are non-zero: 600 here, 90 and 10 for the two quiz reward percentages,
   * and 500 for groupNamePrice. All other Integer defaults are 0.
   */
  public static final Integer DEFAULT_QUIZPLACEMENTAMOUNT = 600;
  /**
   * Together with DEFAULT_QUIZGROUPREWARDPERCENT this default totals 100 (90 + 10). Nothing in
   * this class checks that the values carried in a real message still add up to 100 or stay within
   * 0..100.
   */
  public static final Integer DEFAULT_QUIZUSERREWARDPERCENT = 90;
  public static final Integer DEFAULT_QUIZGROUPREWARDPERCENT = 10;
  public static final List<PBWinCoinProduct> DEFAULT_FAKEIOSWINCOINPRODUCTS = Collections.emptyList();
  /**
   * This default, like the quiz defaults, only takes effect where a reader falls back to it for a
   * null groupNamePrice. The constructor stores null unchanged.
   */
  public static final Integer DEFAULT_GROUPNAMEPRICE = 500;
  public static final List<PBWinCoinProduct> DEFAULT_GOOGLEWINCOINPRODUCTS = Collections.emptyList();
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
   * The three HTML version defaults are 0 and their fields are signed INT32. Under plain integer
   * comparison, any positive version received from the wire is therefore greater than this
   * default.
   */
  public static final Integer DEFAULT_IOSINDEXHTMLVERSION = 0;
  public static final Integer DEFAULT_IOSFOOTBALLHTMLVERSION = 0;
  public static final Integer DEFAULT_IOSBASKETBALLHTMLVERSION = 0;
  /**
   * Boolean defaults are boxed. Unboxing a null Boolean field straight into a primitive boolean
   * throws NullPointerException. Reading through this constant when the field is null avoids that.
   */
  public static final Boolean DEFAULT_IOSHASREVIEWINGVERSION = false;
  public static final String DEFAULT_ANDROIDAPPLATESTVERSION = "";
  public static final String DEFAULT_ANDROIDAPPUPDATEINFO = "";
  public static final String DEFAULT_ANDROIDAPPUPDATEURL = "";
  public static final Boolean DEFAULT_ANDROIDFORCEUPDATE = false;
  public static final Integer DEFAULT_ANDROIDAPPLATESTVERSIONCODE = 0;
  public static final String DEFAULT_IOSSPLASHIMAGEURL = "";
  public static final String DEFAULT_ANDROIDSPLASHIMAGEURL = "";
  public static final String DEFAULT_IOSSPLASHTARGETURL = "";
  /**
   * The literal 0.1f is the float nearest to 0.1, not 0.1 exactly. A test such as
   * audioLiveVolumePercent == 0.1 widens the float to double and is false even when the field
   * holds this default; compare against 0.1f or this constant instead.
   */
  public static final Float DEFAULT_AUDIOLIVEVOLUMEPERCENT = 0.1f;
  public static final String DEFAULT_PANWANGRULEURL = "";
  public static final Integer DEFAULT_PANWANGVIEWCOINS = 0;
  public static final String DEFAULT_PANWANGRULELITEURL = "";
  public static final String DEFAULT_WEIBOAPPKEY = "";
  public static final String DEFAULT_WEIBOAPPSECRET = "";
  public static final String DEFAULT_WEIBOREDIRECTURI = "";
  public static final String DEFAULT_GOOGLEPAYSECRET = "";
  public static final String DEFAULT_VERSION = "";
  /**
   * The default is written as 0L because the field is a Long. Java will not widen an int literal
   * and box it in one step, so Long d = 0 does not compile.
   */
  public static final Long DEFAULT_DATE = 0L;
  public static final List<PBAd> DEFAULT_ANDROIDADS = Collections.emptyList();
  public static final List<PBAd> DEFAULT_IOSADS = Collections.emptyList();
  public static final List<PBAd> DEFAULT_ANDROIDBASKETBALLADS = Collections.emptyList();
  public static final List<PBAd> DEFAULT_IOSBASKETBALLADS = Collections.emptyList();
  /**
   * showAds and showZhuKeHe are the only Boolean defaults that are true; every other flag defaults
   * to false. A reader falling back to this default resolves a null showAds to true, so only an
   * explicit false yields false.
   */
  public static final Boolean DEFAULT_SHOWADS = true;
  public static final Integer DEFAULT_WINQUIZLEASTAMOUNT = 0;
  public static final Integer DEFAULT_WINQUIZLARGESTAMOUNTPERDAY = 0;
  public static final String DEFAULT_WINQUIZRULEURL = "";
  public static final List<PBGroupChargeProduct> DEFAULT_GROUPCHARGEPRODUCTS = Collections.emptyList();
  public static final Integer DEFAULT_GROUPPROMOTIONPRICE = 0;
  public static final Integer DEFAULT_PWCLEARQUIZCOST = 0;
  public static final Boolean DEFAULT_SHOWWINMALL = false;
  public static final String DEFAULT_WINMALLRULEURL = "";
  public static final Integer DEFAULT_GROUPPROMOTIONMAXHOUR = 0;
  public static final List<PBWinCoinProduct> DEFAULT_IOSOTHERWINCOINPRODUCTS = Collections.emptyList();
  public static final Integer DEFAULT_GROUPMEMBERSILENCEDDAYS = 0;
  /**
   * Like DEFAULT_SHOWADS, this default is true, so an absent showZhuKeHe and an explicit true
   * resolve the same way for a reader that applies defaults.
   */
  public static final Boolean DEFAULT_SHOWZHUKEHE = true;
  public static final Boolean DEFAULT_SHOWSHAREREWARD = false;
  public static final Boolean DEFAULT_ISOPENFIRSTLEAGUELIMIT = false;
  public static final String DEFAULT_ANNOUNCE = "";
  public static final String DEFAULT_COOPERATION = "";
  public static final String DEFAULT_APPSTATEMENT = "";
  public static final String DEFAULT_GROUPREWARDURL = "";
  public static final List<PBPhoneArea> DEFAULT_PHONEAREAS = Collections.emptyList();
  public static final Boolean DEFAULT_ISCLIENTHIDEWINQUIZOUPEI = false;
  public static final Integer DEFAULT_ANDROIDADSTAYTIMEATSPLASH = 0;
  public static final Integer DEFAULT_IOSADSTAYTIMEATSPLASH = 0;
  public static final String DEFAULT_ADGROUPBUSINESSPHONE = "";
  public static final String DEFAULT_ADGROUPREWARDRULEURL = "";
  public static final String DEFAULT_POSTPROMOTIONRULEURL = "";
  public static final Integer DEFAULT_POSTPROMOTIONCOST = 0;
  public static final Integer DEFAULT_POSTPROMOTIONDURATIONLIMIT = 0;

  /**
   * Message instances are Serializable. A fixed serialVersionUID stops the JVM from deriving one
   * from the class layout, so adding or reordering fields does not by itself make older
   * Java-serialized copies fail to load.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Repeated message fields use label REPEATED and name the element class in messageType. Each
   * element is written as its own length-delimited record under the same key (tag 1 with wire type
   * 2 gives key byte 10), in list order. An empty list therefore writes nothing at all.
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = PBGroupType.class)
  public final List<PBGroupType> groupTypes;

  @ProtoField(tag = 2, label = REPEATED, messageType = PBGroupTypeTagList.class)
  public final List<PBGroupTypeTagList> groupTypeTags;

  @ProtoField(tag = 3, label = REPEATED, messageType = PBMedalType.class)
  public final List<PBMedalType> medalTypes;

  @ProtoField(tag = 4, label = REPEATED, messageType = PBGiftType.class)
  public final List<PBGiftType> giftTypes;

  @ProtoField(tag = 5, label = REPEATED, messageType = PBBank.class)
  public final List<PBBank> banks;

  /**
   * With no type attribute, the field is a single nested message of the declared Java type,
   * written length-delimited under tag 6. When aboutInfo is null, no bytes are written for it.
   */
  @ProtoField(tag = 6)
  public final PBAboutInfo aboutInfo;

  /**
   * Five fields share PBWinCoinProduct as element type, at tags 7, 8, 14, 16 and 400. On the wire
   * only the tag tells them apart, so moving a product list to another of these fields changes its
   * tag, not its encoded shape.
   */
  @ProtoField(tag = 7, label = REPEATED, messageType = PBWinCoinProduct.class)
  public final List<PBWinCoinProduct> androidWinCoinProducts;

  @ProtoField(tag = 8, label = REPEATED, messageType = PBWinCoinProduct.class)
  public final List<PBWinCoinProduct> iOSWinCoinProducts;

  /**
   * STRING values are written as length-prefixed UTF-8 bytes. The length counts bytes, not chars,
   * so a string holding non-ASCII characters encodes longer than its length() suggests.
   */
  @ProtoField(tag = 9, type = STRING)
  public final String serviceAgreementUrl;

  @ProtoField(tag = 10, label = REPEATED, messageType = PBKeyValue.class)
  public final List<PBKeyValue> keyValues;

  /**
   * UINT32 is read into a signed Java Integer. A value above Integer.MAX_VALUE arrives negative:
   * 4294967295 reads as -1. If such values can occur, arithmetic on this field should widen it
   * with Integer.toUnsignedLong first.
   */
  @ProtoField(tag = 11, type = UINT32)
  public final Integer quizPlacementAmount;

  @ProtoField(tag = 12, type = UINT32)
  public final Integer quizUserRewardPercent;

  @ProtoField(tag = 13, type = UINT32)
  public final Integer quizGroupRewardPercent;

  @ProtoField(tag = 14, label = REPEATED, messageType = PBWinCoinProduct.class)
  public final List<PBWinCoinProduct> fakeiOSWinCoinProducts;

  /**
   * Tag 15 is the last tag whose key fits in one byte (15 × 8 = 120). For example, the default 500
   * encodes as the varint bytes F4 03, so groupNamePrice at 500 costs three bytes in total.
   */
  @ProtoField(tag = 15, type = UINT32)
  public final Integer groupNamePrice;

  @ProtoField(tag = 16, label = REPEATED, messageType = PBWinCoinProduct.class)
  public final List<PBWinCoinProduct> googleWinCoinProducts;

  /**
   * From tag 16 on, keys need two varint bytes. Here the key is 20 × 8 + 2 = 162, which encodes as
   * A2 01, followed by the string's length and its bytes.
   */
  @ProtoField(tag = 20, type = STRING)
  public final String userAvatarServer;

  @ProtoField(tag = 21, type = STRING)
  public final String defaultImageServer;

  @ProtoField(tag = 22, type = STRING)
  public final String chatImageServer;

  @ProtoField(tag = 23, type = STRING)
  public final String chatVoiceDataServer;

  @ProtoField(tag = 24, type = STRING)
  public final String qiniuDefaultToken;

  @ProtoField(tag = 25, type = STRING)
  public final String qiniuChatToken;

  @ProtoField(tag = 30, type = STRING)
  public final String wechatShareUrl;

  @ProtoField(tag = 31, type = STRING)
  public final String wechatShareImageUrl;

  @ProtoField(tag = 32, type = STRING)
  public final String wechatShareTitle;

  @ProtoField(tag = 33, type = STRING)
  public final String wechatShareText;

  @ProtoField(tag = 34, type = STRING)
  public final String wechatAppKey;

  @ProtoField(tag = 35, type = STRING)
  public final String wechatAppSecret;

  @ProtoField(tag = 36, type = STRING)
  public final String qqAndroidAppId;

  @ProtoField(tag = 37, type = STRING)
  public final String qqAndroidAppKey;

  @ProtoField(tag = 38, type = STRING)
  public final String qqiOSAppId;

  @ProtoField(tag = 39, type = STRING)
  public final String qqiOSAppKey;

  @ProtoField(tag = 40, type = STRING)
  public final String audioLiveServerUrl;

  @ProtoField(tag = 41, type = STRING)
  public final String httpDNSAccountId;

  @ProtoField(tag = 50, type = STRING)
  public final String iOSAppReviewVersion;

  @ProtoField(tag = 51, type = STRING)
  public final String iOSAppLatestVersion;

  @ProtoField(tag = 52, type = STRING)
  public final String iOSAppUpdateInfo;

  @ProtoField(tag = 53, type = STRING)
  public final String iOSAppUpdateURL;

  /**
   * INT32 uses plain varints without zigzag. Zero and positive versions cost one to five bytes,
   * but a negative value is sign-extended to 64 bits and always takes ten bytes.
   */
  @ProtoField(tag = 54, type = INT32)
  public final Integer iOSIndexHtmlVersion;

  @ProtoField(tag = 55, type = INT32)
  public final Integer iOSFootballHtmlVersion;

  @ProtoField(tag = 56, type = INT32)
  public final Integer iOSBasketballHtmlVersion;

  /**
   * BOOL is a varint holding 0 or 1. A present false still costs a key byte plus one value byte,
   * and it decodes as false, not null.
   */
  @ProtoField(tag = 57, type = BOOL)
  public final Boolean iOSHasReviewingVersion;

  @ProtoField(tag = 60, type = STRING)
  public final String androidAppLatestVersion;

  @ProtoField(tag = 61, type = STRING)
  public final String androidAppUpdateInfo;

  @ProtoField(tag = 62, type = STRING)
  public final String androidAppUpdateURL;

  @ProtoField(tag = 63, type = BOOL)
  public final Boolean androidForceUpdate;

  /**
   * Unlike androidAppLatestVersion, which is a free-form String, this is a signed 32-bit number.
   * Two version codes can therefore be ordered with integer comparison rather than by parsing
   * text.
   */
  @ProtoField(tag = 64, type = INT32)
  public final Integer androidAppLatestVersionCode;

  @ProtoField(tag = 70, type = STRING)
  public final String iOSSplashImageUrl;

  @ProtoField(tag = 71, type = STRING)
  public final String androidSplashImageUrl;

  @ProtoField(tag = 72, type = STRING)
  public final String iOSSplashTargetUrl;

  /**
   * forbiddenWords is a nested message stored as one length-delimited record under tag 75. Its
   * contents are encoded by PBForbiddenWords' own annotations, not by anything in this class.
   */
  @ProtoField(tag = 75)
  public final PBForbiddenWords forbiddenWords;

  /**
   * FLOAT uses wire type 5, a fixed four-byte little-endian value. Its key is 76 × 8 + 5 = 613,
   * two varint bytes, so the field costs six bytes whenever present, whatever its value.
   */
  @ProtoField(tag = 76, type = FLOAT)
  public final Float audioLiveVolumePercent;

  @ProtoField(tag = 80, type = STRING)
  public final String panwangRuleUrl;

  @ProtoField(tag = 81, type = UINT32)
  public final Integer panwangViewCoins;

  @ProtoField(tag = 82, type = STRING)
  public final String panwangRuleLiteUrl;

  @ProtoField(tag = 90, type = STRING)
  public final String weiboAppKey;

  @ProtoField(tag = 91, type = STRING)
  public final String weiboAppSecret;

  @ProtoField(tag = 92, type = STRING)
  public final String weiboRedirectUri;

  @ProtoField(tag = 95, type = STRING)
  public final String googlePaySecret;

  @ProtoField(tag = 100, type = STRING)
  public final String version;

  /**
   * UINT64 is read into a signed Long. Values at or above 2^63 come back negative, so comparing
   * two dates with < is only correct while both stay below that bound. Long.compareUnsigned
   * handles the full range.
   */
  @ProtoField(tag = 101, type = UINT64)
  public final Long date;

  /**
   * The four PBAd lists at tags 102 to 105 share one element type and differ only in tag. A list
   * placed under the wrong field still decodes without error, just into the wrong field.
   */
  @ProtoField(tag = 102, label = REPEATED, messageType = PBAd.class)
  public final List<PBAd> androidAds;

  @ProtoField(tag = 103, label = REPEATED, messageType = PBAd.class)
  public final List<PBAd> iosAds;

  @ProtoField(tag = 104, label = REPEATED, messageType = PBAd.class)
  public final List<PBAd> androidBasketballAds;

  @ProtoField(tag = 105, label = REPEATED, messageType = PBAd.class)
  public final List<PBAd> iosBasketballAds;

  @ProtoField(tag = 110, type = BOOL)
  public final Boolean showAds;

  /**
   * winquizLeastAmount and winquizLargestAmountPerday are separate UINT32 fields. Nothing here
   * requires the least amount to be at most the per-day largest amount, so readers must handle
   * either order.
   */
  @ProtoField(tag = 200, type = UINT32)
  public final Integer winquizLeastAmount;

  @ProtoField(tag = 201, type = UINT32)
  public final Integer winquizLargestAmountPerday;

  @ProtoField(tag = 202, type = STRING)
  public final String winquizRuleUrl;

  /**
   * Repeated like the lists above, so each PBGroupChargeProduct becomes its own record under tag
   * 300. Tag 300 needs a two-byte key (300 × 8 + 2 = 2402) repeated before every element.
   */
  @ProtoField(tag = 300, label = REPEATED, messageType = PBGroupChargeProduct.class)
  public final List<PBGroupChargeProduct> groupChargeProducts;

  @ProtoField(tag = 301, type = UINT32)
  public final Integer groupPromotionPrice;

  @ProtoField(tag = 302, type = UINT32)
  public final Integer pwClearQuizCost;

  @ProtoField(tag = 303, type = BOOL)
  public final Boolean showWinMall;

  @ProtoField(tag = 304, type = STRING)
  public final String winMallRuleUrl;

  @ProtoField(tag = 305, type = UINT32)
  public final Integer groupPromotionMaxHour;

  @ProtoField(tag = 400, label = REPEATED, messageType = PBWinCoinProduct.class)
  public final List<PBWinCoinProduct> iOSOtherWinCoinProducts;

  /**
   * iosMiPush and andMiPush are both PBMiPush messages at tags 500 and 501. Swapping the two tags
   * would silently exchange the platforms' settings without any decoding error.
   */
  @ProtoField(tag = 500)
  public final PBMiPush iosMiPush;

  @ProtoField(tag = 501)
  public final PBMiPush andMiPush;

  @ProtoField(tag = 600, type = INT32)
  public final Integer groupMemberSilencedDays;

  @ProtoField(tag = 601, type = BOOL)
  public final Boolean showZhuKeHe;

  @ProtoField(tag = 700)
  public final PBRedPackConfig redPackConfig;

  /**
   * rewardConfig holds a nested PBShareRewardConfig at tag 800. The related showShareReward flag
   * is a separate BOOL at tag 801, so either can be present without the other.
   */
  @ProtoField(tag = 800)
  public final PBShareRewardConfig rewardConfig;

  @ProtoField(tag = 801, type = BOOL)
  public final Boolean showShareReward;

  /**
   * Tags from 2048 up need three-byte keys. Here 8001 × 8 + 0 = 64008, which exceeds the two-byte
   * varint limit of 16383, so this flag costs four bytes when present.
   */
  @ProtoField(tag = 8001, type = BOOL)
  public final Boolean isOpenFirstLeagueLimit;

  @ProtoField(tag = 8002, type = STRING)
  public final String announce;

  @ProtoField(tag = 8003, type = STRING)
  public final String cooperation;

  @ProtoField(tag = 8004, type = STRING)
  public final String appStatement;

  @ProtoField(tag = 8030, type = STRING)
  public final String groupRewardUrl;

  /**
   * Every phoneAreas element repeats the key for tag 8040 with wire type 2, that is 64322, which
   * takes three varint bytes. A list of n areas therefore spends 3n bytes on keys alone, plus each
   * element's length prefix and body.
   */
  @ProtoField(tag = 8040, label = REPEATED, messageType = PBPhoneArea.class)
  public final List<PBPhoneArea> phoneAreas;

  @ProtoField(tag = 9000, type = BOOL)
  public final Boolean isClientHideWinquizOuPei;

  /**
   * androidAdStayTimeAtSplash and iOSAdStayTimeAtSplash are signed INT32, so a negative value is
   * representable and costs ten bytes on the wire. No range is enforced by this class.
   */
  @ProtoField(tag = 9001, type = INT32)
  public final Integer androidAdStayTimeAtSplash;

  @ProtoField(tag = 9002, type = INT32)
  public final Integer iOSAdStayTimeAtSplash;

  @ProtoField(tag = 9005, type = STRING)
  public final String adGroupBusinessPhone;

  @ProtoField(tag = 9006, type = STRING)
  public final String adGroupRewardRuleUrl;

  @ProtoField(tag = 9007, type = STRING)
  public final String postPromotionRuleUrl;

  @ProtoField(tag = 9008, type = INT32)
  public final Integer postPromotionCost;

  /**
   * The highest tag here, 9009, gives key 9009 × 8 + 0 = 72072, which still fits in three varint
   * bytes (limit 2097151). Tags would need four-byte keys only from 262144 up.
   */
  @ProtoField(tag = 9009, type = INT32)
  public final Integer postPromotionDurationLimit;

  /**
   * Takes every field positionally in declaration order. Many neighbouring parameters share a
   * type, such as the long run of Strings from userAvatarServer to iOSAppUpdateURL, so a call that
   * swaps two of them compiles and misplaces data; construction normally goes through Builder.
   * String, number, Boolean and nested-message arguments may be null and are stored as null.
   */
  public PBBasicConfig(List<PBGroupType> groupTypes, List<PBGroupTypeTagList> groupTypeTags, List<PBMedalType> medalTypes, List<PBGiftType> giftTypes, List<PBBank> banks, PBAboutInfo aboutInfo, List<PBWinCoinProduct> androidWinCoinProducts, List<PBWinCoinProduct> iOSWinCoinProducts, String serviceAgreementUrl, List<PBKeyValue> keyValues, Integer quizPlacementAmount, Integer quizUserRewardPercent, Integer quizGroupRewardPercent, List<PBWinCoinProduct> fakeiOSWinCoinProducts, Integer groupNamePrice, List<PBWinCoinProduct> googleWinCoinProducts, String userAvatarServer, String defaultImageServer, String chatImageServer, String chatVoiceDataServer, String qiniuDefaultToken, String qiniuChatToken, String wechatShareUrl, String wechatShareImageUrl, String wechatShareTitle, String wechatShareText, String wechatAppKey, String wechatAppSecret, String qqAndroidAppId, String qqAndroidAppKey, String qqiOSAppId, String qqiOSAppKey, String audioLiveServerUrl, String httpDNSAccountId, String iOSAppReviewVersion, String iOSAppLatestVersion, String iOSAppUpdateInfo, String iOSAppUpdateURL, Integer iOSIndexHtmlVersion, Integer iOSFootballHtmlVersion, Integer iOSBasketballHtmlVersion, Boolean iOSHasReviewingVersion, String androidAppLatestVersion, String androidAppUpdateInfo, String androidAppUpdateURL, Boolean androidForceUpdate, Integer androidAppLatestVersionCode, String iOSSplashImageUrl, String androidSplashImageUrl, String iOSSplashTargetUrl, PBForbiddenWords forbiddenWords, Float audioLiveVolumePercent, String panwangRuleUrl, Integer panwangViewCoins, String panwangRuleLiteUrl, String weiboAppKey, String weiboAppSecret, String weiboRedirectUri, String googlePaySecret, String version, Long date, List<PBAd> androidAds, List<PBAd> iosAds, List<PBAd> androidBasketballAds, List<PBAd> iosBasketballAds, Boolean showAds, Integer winquizLeastAmount, Integer winquizLargestAmountPerday, String winquizRuleUrl, List<PBGroupChargeProduct> groupChargeProducts, Integer groupPromotionPrice, Integer pwClearQuizCost, Boolean showWinMall, String winMallRuleUrl, Integer groupPromotionMaxHour, List<PBWinCoinProduct> iOSOtherWinCoinProducts, PBMiPush iosMiPush, PBMiPush andMiPush, Integer groupMemberSilencedDays, Boolean showZhuKeHe, PBRedPackConfig redPackConfig, PBShareRewardConfig rewardConfig, Boolean showShareReward, Boolean isOpenFirstLeagueLimit, String announce, String cooperation, String appStatement, String groupRewardUrl, List<PBPhoneArea> phoneAreas, Boolean isClientHideWinquizOuPei, Integer androidAdStayTimeAtSplash, Integer iOSAdStayTimeAtSplash, String adGroupBusinessPhone, String adGroupRewardRuleUrl, String postPromotionRuleUrl, Integer postPromotionCost, Integer postPromotionDurationLimit) {
    // Every List parameter goes through the inherited immutableCopyOf before being stored, while
    // all other arguments are assigned directly. The list a message exposes is therefore what
    // immutableCopyOf returns, not necessarily the caller's object. A new repeated field should be
    // routed the same way.
    this.groupTypes = immutableCopyOf(groupTypes);
    this.groupTypeTags = immutableCopyOf(groupTypeTags);
    this.medalTypes = immutableCopyOf(medalTypes);
    this.giftTypes = immutableCopyOf(giftTypes);
    this.banks = immutableCopyOf(banks);
    // Nested messages such as aboutInfo are stored by reference, so the new message and the caller
    // hold the same PBAboutInfo object.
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
    this.showAds = showAds;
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
    this.iosMiPush = iosMiPush;
    this.andMiPush = andMiPush;
    this.groupMemberSilencedDays = groupMemberSilencedDays;
    this.showZhuKeHe = showZhuKeHe;
    this.redPackConfig = redPackConfig;
    this.rewardConfig = rewardConfig;
    this.showShareReward = showShareReward;
    this.isOpenFirstLeagueLimit = isOpenFirstLeagueLimit;
    this.announce = announce;
    this.cooperation = cooperation;
    this.appStatement = appStatement;
    this.groupRewardUrl = groupRewardUrl;
    this.phoneAreas = immutableCopyOf(phoneAreas);
    this.isClientHideWinquizOuPei = isClientHideWinquizOuPei;
    this.androidAdStayTimeAtSplash = androidAdStayTimeAtSplash;
    this.iOSAdStayTimeAtSplash = iOSAdStayTimeAtSplash;
    this.adGroupBusinessPhone = adGroupBusinessPhone;
    this.adGroupRewardRuleUrl = adGroupRewardRuleUrl;
    this.postPromotionRuleUrl = postPromotionRuleUrl;
    this.postPromotionCost = postPromotionCost;
    this.postPromotionDurationLimit = postPromotionDurationLimit;
  }

  /**
   * Used only by Builder.build(). It turns the builder's current field values into a message
   * through the public constructor, so list handling and field order stay defined in one place.
   */
  private PBBasicConfig(Builder builder) {
    // Argument order must match the public constructor's parameter list exactly. For example,
    // exchanging builder.wechatShareTitle and builder.wechatShareText would compile, since both
    // are Strings, and would store each in the other's field. A new field must be added at the
    // same position here, in the public constructor and in the Builder.
    this(builder.groupTypes, builder.groupTypeTags, builder.medalTypes, builder.giftTypes, builder.banks, builder.aboutInfo, builder.androidWinCoinProducts, builder.iOSWinCoinProducts, builder.serviceAgreementUrl, builder.keyValues, builder.quizPlacementAmount, builder.quizUserRewardPercent, builder.quizGroupRewardPercent, builder.fakeiOSWinCoinProducts, builder.groupNamePrice, builder.googleWinCoinProducts, builder.userAvatarServer, builder.defaultImageServer, builder.chatImageServer, builder.chatVoiceDataServer, builder.qiniuDefaultToken, builder.qiniuChatToken, builder.wechatShareUrl, builder.wechatShareImageUrl, builder.wechatShareTitle, builder.wechatShareText, builder.wechatAppKey, builder.wechatAppSecret, builder.qqAndroidAppId, builder.qqAndroidAppKey, builder.qqiOSAppId, builder.qqiOSAppKey, builder.audioLiveServerUrl, builder.httpDNSAccountId, builder.iOSAppReviewVersion, builder.iOSAppLatestVersion, builder.iOSAppUpdateInfo, builder.iOSAppUpdateURL, builder.iOSIndexHtmlVersion, builder.iOSFootballHtmlVersion, builder.iOSBasketballHtmlVersion, builder.iOSHasReviewingVersion, builder.androidAppLatestVersion, builder.androidAppUpdateInfo, builder.androidAppUpdateURL, builder.androidForceUpdate, builder.androidAppLatestVersionCode, builder.iOSSplashImageUrl, builder.androidSplashImageUrl, builder.iOSSplashTargetUrl, builder.forbiddenWords, builder.audioLiveVolumePercent, builder.panwangRuleUrl, builder.panwangViewCoins, builder.panwangRuleLiteUrl, builder.weiboAppKey, builder.weiboAppSecret, builder.weiboRedirectUri, builder.googlePaySecret, builder.version, builder.date, builder.androidAds, builder.iosAds, builder.androidBasketballAds, builder.iosBasketballAds, builder.showAds, builder.winquizLeastAmount, builder.winquizLargestAmountPerday, builder.winquizRuleUrl, builder.groupChargeProducts, builder.groupPromotionPrice, builder.pwClearQuizCost, builder.showWinMall, builder.winMallRuleUrl, builder.groupPromotionMaxHour, builder.iOSOtherWinCoinProducts, builder.iosMiPush, builder.andMiPush, builder.groupMemberSilencedDays, builder.showZhuKeHe, builder.redPackConfig, builder.rewardConfig, builder.showShareReward, builder.isOpenFirstLeagueLimit, builder.announce, builder.cooperation, builder.appStatement, builder.groupRewardUrl, builder.phoneAreas, builder.isClientHideWinquizOuPei, builder.androidAdStayTimeAtSplash, builder.iOSAdStayTimeAtSplash, builder.adGroupBusinessPhone, builder.adGroupRewardRuleUrl, builder.postPromotionRuleUrl, builder.postPromotionCost, builder.postPromotionDurationLimit);
    // setBuilder runs only after this(...) has assigned every field, because Java requires the
    // this(...) call to be the first statement of the constructor.
    setBuilder(builder);
  }

  /**
   * Compares field by field in declaration order with the inherited two-argument equals helper.
   * The && chain stops at the first mismatch, so fields near the top decide most unequal pairs
   * quickly.
   */
  @Override
  public boolean equals(Object other) {
    // The identity check returns early when a message is compared with itself, skipping the full
    // walk over every field.
    if (other == this) return true;
    // instanceof is false for null and for any other type, so equals(null) returns false. Because
    // the class is final, no subclass can make the comparison asymmetric.
    if (!(other instanceof PBBasicConfig)) return false;
    PBBasicConfig o = (PBBasicConfig) other;
    // Any field compared here must also feed hashCode, and the reverse, so that equal messages
    // always hash alike. A new field needs a clause in this chain and a matching term in hashCode.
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
        && equals(showAds, o.showAds)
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
        && equals(iosMiPush, o.iosMiPush)
        && equals(andMiPush, o.andMiPush)
        && equals(groupMemberSilencedDays, o.groupMemberSilencedDays)
        && equals(showZhuKeHe, o.showZhuKeHe)
        && equals(redPackConfig, o.redPackConfig)
        && equals(rewardConfig, o.rewardConfig)
        && equals(showShareReward, o.showShareReward)
        && equals(isOpenFirstLeagueLimit, o.isOpenFirstLeagueLimit)
        && equals(announce, o.announce)
        && equals(cooperation, o.cooperation)
        && equals(appStatement, o.appStatement)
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
   * Builds a hash from every field in the same order as equals, multiplying the running value by
   * 37 before adding each term. The order therefore changes the result. Arithmetic overflow simply
   * wraps, since int multiplication in Java never throws.
   */
  @Override
  public int hashCode() {
    // hashCode here is the cache field inherited from Message. A value of 0 means nothing has been
    // cached yet.
    int result = hashCode;
    // The full computation runs only when the cache holds 0. A message whose real hash happens to
    // be 0 recomputes on every call but still returns the right value.
    if (result == 0) {
      // A null list contributes 1, the same as List.hashCode of an empty list, so a null list and
      // an empty one hash identically. For example, with groupTypes, groupTypeTags and medalTypes
      // all null, result goes 1, then 1 × 37 + 1 = 38, then 38 × 37 + 1 = 1407.
      result = groupTypes != null ? groupTypes.hashCode() : 1;
      result = result * 37 + (groupTypeTags != null ? groupTypeTags.hashCode() : 1);
      result = result * 37 + (medalTypes != null ? medalTypes.hashCode() : 1);
      result = result * 37 + (giftTypes != null ? giftTypes.hashCode() : 1);
      result = result * 37 + (banks != null ? banks.hashCode() : 1);
      // Null scalars and null nested messages contribute 0, unlike null lists. An Integer field
      // holding 0 also hashes to 0, so 0 and null produce the same hash term.
      result = result * 37 + (aboutInfo != null ? aboutInfo.hashCode() : 0);
      result = result * 37 + (androidWinCoinProducts != null ? androidWinCoinProducts.hashCode() : 1);
      result = result * 37 + (iOSWinCoinProducts != null ? iOSWinCoinProducts.hashCode() : 1);
      result = result * 37 + (serviceAgreementUrl != null ? serviceAgreementUrl.hashCode() : 0);
      result = result * 37 + (keyValues != null ? keyValues.hashCode() : 1);
      // Integer.hashCode is the value itself, so the default quiz amount of 600 would add exactly
      // 600 at this step.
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
      // Boolean hashes are 1231 for true and 1237 for false, while null adds 0. The three states
      // of every flag therefore give three distinct terms.
      result = result * 37 + (iOSHasReviewingVersion != null ? iOSHasReviewingVersion.hashCode() : 0);
      result = result * 37 + (androidAppLatestVersion != null ? androidAppLatestVersion.hashCode() : 0);
      result = result * 37 + (androidAppUpdateInfo != null ? androidAppUpdateInfo.hashCode() : 0);
      result = result * 37 + (androidAppUpdateURL != null ? androidAppUpdateURL.hashCode() : 0);
      result = result * 37 + (androidForceUpdate != null ? androidForceUpdate.hashCode() : 0);
      result = result * 37 + (androidAppLatestVersionCode != null ? androidAppLatestVersionCode.hashCode() : 0);
      result = result * 37 + (iOSSplashImageUrl != null ? iOSSplashImageUrl.hashCode() : 0);
      result = result * 37 + (androidSplashImageUrl != null ? androidSplashImageUrl.hashCode() : 0);
      result = result * 37 + (iOSSplashTargetUrl != null ? iOSSplashTargetUrl.hashCode() : 0);
      result = result * 37 + (forbiddenWords != null ? forbiddenWords.hashCode() : 0);
      // Float.hashCode is the float's bit pattern from floatToIntBits. The default 0.1f, for
      // example, contributes 1036831949.
      result = result * 37 + (audioLiveVolumePercent != null ? audioLiveVolumePercent.hashCode() : 0);
      result = result * 37 + (panwangRuleUrl != null ? panwangRuleUrl.hashCode() : 0);
      result = result * 37 + (panwangViewCoins != null ? panwangViewCoins.hashCode() : 0);
      result = result * 37 + (panwangRuleLiteUrl != null ? panwangRuleLiteUrl.hashCode() : 0);
      result = result * 37 + (weiboAppKey != null ? weiboAppKey.hashCode() : 0);
      result = result * 37 + (weiboAppSecret != null ? weiboAppSecret.hashCode() : 0);
      result = result * 37 + (weiboRedirectUri != null ? weiboRedirectUri.hashCode() : 0);
      result = result * 37 + (googlePaySecret != null ? googlePaySecret.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      // Long.hashCode folds the high 32 bits into the low ones with XOR. A date of 0L therefore
      // adds 0, the same as a null date.
      result = result * 37 + (date != null ? date.hashCode() : 0);
      result = result * 37 + (androidAds != null ? androidAds.hashCode() : 1);
      result = result * 37 + (iosAds != null ? iosAds.hashCode() : 1);
      result = result * 37 + (androidBasketballAds != null ? androidBasketballAds.hashCode() : 1);
      result = result * 37 + (iosBasketballAds != null ? iosBasketballAds.hashCode() : 1);
      result = result * 37 + (showAds != null ? showAds.hashCode() : 0);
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
      result = result * 37 + (iosMiPush != null ? iosMiPush.hashCode() : 0);
      result = result * 37 + (andMiPush != null ? andMiPush.hashCode() : 0);
      result = result * 37 + (groupMemberSilencedDays != null ? groupMemberSilencedDays.hashCode() : 0);
      result = result * 37 + (showZhuKeHe != null ? showZhuKeHe.hashCode() : 0);
      result = result * 37 + (redPackConfig != null ? redPackConfig.hashCode() : 0);
      result = result * 37 + (rewardConfig != null ? rewardConfig.hashCode() : 0);
      result = result * 37 + (showShareReward != null ? showShareReward.hashCode() : 0);
      result = result * 37 + (isOpenFirstLeagueLimit != null ? isOpenFirstLeagueLimit.hashCode() : 0);
      result = result * 37 + (announce != null ? announce.hashCode() : 0);
      result = result * 37 + (cooperation != null ? cooperation.hashCode() : 0);
      result = result * 37 + (appStatement != null ? appStatement.hashCode() : 0);
      result = result * 37 + (groupRewardUrl != null ? groupRewardUrl.hashCode() : 0);
      result = result * 37 + (phoneAreas != null ? phoneAreas.hashCode() : 1);
      result = result * 37 + (isClientHideWinquizOuPei != null ? isClientHideWinquizOuPei.hashCode() : 0);
      result = result * 37 + (androidAdStayTimeAtSplash != null ? androidAdStayTimeAtSplash.hashCode() : 0);
      result = result * 37 + (iOSAdStayTimeAtSplash != null ? iOSAdStayTimeAtSplash.hashCode() : 0);
      result = result * 37 + (adGroupBusinessPhone != null ? adGroupBusinessPhone.hashCode() : 0);
      result = result * 37 + (adGroupRewardRuleUrl != null ? adGroupRewardRuleUrl.hashCode() : 0);
      result = result * 37 + (postPromotionRuleUrl != null ? postPromotionRuleUrl.hashCode() : 0);
      result = result * 37 + (postPromotionCost != null ? postPromotionCost.hashCode() : 0);
      result = result * 37 + (postPromotionDurationLimit != null ? postPromotionDurationLimit.hashCode() : 0);
      // Storing the result means each later call returns at once. This is correct only because
      // every input is a final field of this message.
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable collector for the message's fields. Each setter returns this so calls can be
   * chained, and build() can be called more than once, each time reading the fields as they stand
   * then.
   */
  public static final class Builder extends Message.Builder<PBBasicConfig> {

    /**
     * Builder fields are public and start as null, the Java default for reference fields.
     * Assigning a list field directly skips the checkForNulls call that the matching setter makes.
     */
    public List<PBGroupType> groupTypes;

    public List<PBGroupTypeTagList> groupTypeTags;

    public List<PBMedalType> medalTypes;

    public List<PBGiftType> giftTypes;

    public List<PBBank> banks;

    public PBAboutInfo aboutInfo;

    public List<PBWinCoinProduct> androidWinCoinProducts;

    public List<PBWinCoinProduct> iOSWinCoinProducts;

    public String serviceAgreementUrl;

    public List<PBKeyValue> keyValues;

    public Integer quizPlacementAmount;

    public Integer quizUserRewardPercent;

    public Integer quizGroupRewardPercent;

    public List<PBWinCoinProduct> fakeiOSWinCoinProducts;

    public Integer groupNamePrice;

    public List<PBWinCoinProduct> googleWinCoinProducts;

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

    public List<PBAd> androidAds;

    public List<PBAd> iosAds;

    public List<PBAd> androidBasketballAds;

    public List<PBAd> iosBasketballAds;

    public Boolean showAds;

    public Integer winquizLeastAmount;

    public Integer winquizLargestAmountPerday;

    public String winquizRuleUrl;

    public List<PBGroupChargeProduct> groupChargeProducts;

    public Integer groupPromotionPrice;

    public Integer pwClearQuizCost;

    public Boolean showWinMall;

    public String winMallRuleUrl;

    public Integer groupPromotionMaxHour;

    public List<PBWinCoinProduct> iOSOtherWinCoinProducts;

    public PBMiPush iosMiPush;

    public PBMiPush andMiPush;

    public Integer groupMemberSilencedDays;

    public Boolean showZhuKeHe;

    public PBRedPackConfig redPackConfig;

    public PBShareRewardConfig rewardConfig;

    public Boolean showShareReward;

    public Boolean isOpenFirstLeagueLimit;

    public String announce;

    public String cooperation;

    public String appStatement;

    public String groupRewardUrl;

    public List<PBPhoneArea> phoneAreas;

    public Boolean isClientHideWinquizOuPei;

    public Integer androidAdStayTimeAtSplash;

    public Integer iOSAdStayTimeAtSplash;

    public String adGroupBusinessPhone;

    public String adGroupRewardRuleUrl;

    public String postPromotionRuleUrl;

    public Integer postPromotionCost;

    public Integer postPromotionDurationLimit;

    /**
     * Starts with every field null. A message built straight from this builder has every scalar
     * and nested-message field null.
     */
    public Builder() {
      super();
    }

    /**
     * Seeds the builder from an existing message so that a few fields can be changed and a new
     * message built, leaving the original untouched.
     */
    public Builder(PBBasicConfig message) {
      // super(message) comes first because Java requires it, which is why the null check can only
      // follow it.
      super(message);
      // A null message leaves every field null, giving the same blank state as the no-argument
      // constructor.
      if (message == null) return;
      // List fields are taken through copyOf, while scalars and nested messages are copied as
      // plain references, matching how the message constructor treats each kind.
      this.groupTypes = copyOf(message.groupTypes);
      this.groupTypeTags = copyOf(message.groupTypeTags);
      this.medalTypes = copyOf(message.medalTypes);
      this.giftTypes = copyOf(message.giftTypes);
      this.banks = copyOf(message.banks);
      // aboutInfo is shared by reference with the source message. Changing it in place would
      // affect both, whereas calling aboutInfo(...) with a new object affects only this builder.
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
      this.showAds = message.showAds;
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
      this.iosMiPush = message.iosMiPush;
      this.andMiPush = message.andMiPush;
      this.groupMemberSilencedDays = message.groupMemberSilencedDays;
      this.showZhuKeHe = message.showZhuKeHe;
      this.redPackConfig = message.redPackConfig;
      this.rewardConfig = message.rewardConfig;
      this.showShareReward = message.showShareReward;
      this.isOpenFirstLeagueLimit = message.isOpenFirstLeagueLimit;
      this.announce = message.announce;
      this.cooperation = message.cooperation;
      this.appStatement = message.appStatement;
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
     * Every list setter passes its argument through checkForNulls before storing it, while the
     * scalar and message setters assign without any check.
     */
    public Builder groupTypes(List<PBGroupType> groupTypes) {
      this.groupTypes = checkForNulls(groupTypes);
      return this;
    }

    public Builder groupTypeTags(List<PBGroupTypeTagList> groupTypeTags) {
      this.groupTypeTags = checkForNulls(groupTypeTags);
      return this;
    }

    public Builder medalTypes(List<PBMedalType> medalTypes) {
      this.medalTypes = checkForNulls(medalTypes);
      return this;
    }

    public Builder giftTypes(List<PBGiftType> giftTypes) {
      this.giftTypes = checkForNulls(giftTypes);
      return this;
    }

    public Builder banks(List<PBBank> banks) {
      this.banks = checkForNulls(banks);
      return this;
    }

    /**
     * Nested-message setters assign directly. Passing null clears the field, so the built message
     * omits tag 6 entirely.
     */
    public Builder aboutInfo(PBAboutInfo aboutInfo) {
      this.aboutInfo = aboutInfo;
      return this;
    }

    public Builder androidWinCoinProducts(List<PBWinCoinProduct> androidWinCoinProducts) {
      this.androidWinCoinProducts = checkForNulls(androidWinCoinProducts);
      return this;
    }

    public Builder iOSWinCoinProducts(List<PBWinCoinProduct> iOSWinCoinProducts) {
      this.iOSWinCoinProducts = checkForNulls(iOSWinCoinProducts);
      return this;
    }

    /**
     * String setters accept null to clear a value. An empty string is a different state: it is
     * kept and encoded as a present, empty field.
     */
    public Builder serviceAgreementUrl(String serviceAgreementUrl) {
      this.serviceAgreementUrl = serviceAgreementUrl;
      return this;
    }

    public Builder keyValues(List<PBKeyValue> keyValues) {
      this.keyValues = checkForNulls(keyValues);
      return this;
    }

    /**
     * No range check is applied. A negative Integer is accepted here even though the field's wire
     * type is UINT32, and it travels as a large unsigned value.
     */
    public Builder quizPlacementAmount(Integer quizPlacementAmount) {
      this.quizPlacementAmount = quizPlacementAmount;
      return this;
    }

    public Builder quizUserRewardPercent(Integer quizUserRewardPercent) {
      this.quizUserRewardPercent = quizUserRewardPercent;
      return this;
    }

    /**
     * This setter and quizUserRewardPercent are independent. Setting one never adjusts the other,
     * so keeping their sum at 100 is left to the caller.
     */
    public Builder quizGroupRewardPercent(Integer quizGroupRewardPercent) {
      this.quizGroupRewardPercent = quizGroupRewardPercent;
      return this;
    }

    public Builder fakeiOSWinCoinProducts(List<PBWinCoinProduct> fakeiOSWinCoinProducts) {
      this.fakeiOSWinCoinProducts = checkForNulls(fakeiOSWinCoinProducts);
      return this;
    }

    public Builder groupNamePrice(Integer groupNamePrice) {
      this.groupNamePrice = groupNamePrice;
      return this;
    }

    public Builder googleWinCoinProducts(List<PBWinCoinProduct> googleWinCoinProducts) {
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

    /**
     * Boolean setters take the boxed type, so null is a valid argument and clears the flag back to
     * absent rather than false.
     */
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

    public Builder forbiddenWords(PBForbiddenWords forbiddenWords) {
      this.forbiddenWords = forbiddenWords;
      return this;
    }

    /**
     * The parameter is a Float, so a double expression must be narrowed first;
     * audioLiveVolumePercent(0.1) does not compile, while 0.1f does.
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
     * The parameter is a boxed Long, so date(0) does not compile: Java will not widen an int and
     * box it in one step. Pass 0L or a long value instead.
     */
    public Builder date(Long date) {
      this.date = date;
      return this;
    }

    public Builder androidAds(List<PBAd> androidAds) {
      this.androidAds = checkForNulls(androidAds);
      return this;
    }

    public Builder iosAds(List<PBAd> iosAds) {
      this.iosAds = checkForNulls(iosAds);
      return this;
    }

    public Builder androidBasketballAds(List<PBAd> androidBasketballAds) {
      this.androidBasketballAds = checkForNulls(androidBasketballAds);
      return this;
    }

    public Builder iosBasketballAds(List<PBAd> iosBasketballAds) {
      this.iosBasketballAds = checkForNulls(iosBasketballAds);
      return this;
    }

    public Builder showAds(Boolean showAds) {
      this.showAds = showAds;
      return this;
    }

    /**
     * Like the other Integer setters this stores the value as given, including null, with no check
     * against winquizLargestAmountPerday.
     */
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

    public Builder groupChargeProducts(List<PBGroupChargeProduct> groupChargeProducts) {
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

    public Builder iOSOtherWinCoinProducts(List<PBWinCoinProduct> iOSOtherWinCoinProducts) {
      this.iOSOtherWinCoinProducts = checkForNulls(iOSOtherWinCoinProducts);
      return this;
    }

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

    public Builder groupRewardUrl(String groupRewardUrl) {
      this.groupRewardUrl = groupRewardUrl;
      return this;
    }

    /**
     * phoneAreas follows the list pattern: it goes through checkForNulls here, then through
     * immutableCopyOf in the message constructor.
     */
    public Builder phoneAreas(List<PBPhoneArea> phoneAreas) {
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

    /**
     * The last setter in declaration order. A new field's setter, builder field and constructor
     * argument should all follow it, so the four lists stay aligned.
     */
    public Builder postPromotionDurationLimit(Integer postPromotionDurationLimit) {
      this.postPromotionDurationLimit = postPromotionDurationLimit;
      return this;
    }

    /**
     * build performs no validation of its own: no field is required, and ranges or sums between
     * fields are not checked.
     */
    @Override
    public PBBasicConfig build() {
      // Each call creates a new message from the builder's current values. Later changes to the
      // builder do not affect messages already built, except through shared nested-message
      // objects.
      return new PBBasicConfig(this);
    }
  }
}
