/*
 * Defines an immutable Wire protocol-buffer message for one match record: identifiers, team names,
 * scores by half, section and overtime, card and corner counts, live-channel data, follow and
 * group flags, odds and handicap figures, quiz flags and counts, and display text. Callers fill a
 * PBMatch.Builder through its fluent setters or public fields, or seed it from an existing
 * message, then call build. build goes through the private constructor into the public one, so
 * each value ends up in a final field. The @ProtoField tags and datatypes give each field's place
 * and encoding on the wire. equals and hashCode walk the fields one by one, and the hash is cached
 * after its first computation.
 */
package com.braviro.bobo.protocol.match;

import com.braviro.bobo.protocol.channel.PBLiveChannel;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A final value class on top of the Wire Message base; once built, none of its fields can be
 * reassigned. Being final also means the instanceof test in equals never meets a subclass, so
 * equality stays symmetric. Any field may be null, because neither constructor checks or
 * substitutes anything. A caller that needs a number or flag for an absent field must apply the
 * matching DEFAULT_ constant itself, for example treating a null homeScore as DEFAULT_HOMESCORE,
 * which is 0.
 */
public final class PBMatch
        extends Message {

    /**
     * The DEFAULT_ constants pair one to one with the declared fields, named by upper-casing the
     * field name. Nothing in this class reads them: the constructors store nulls as given and the
     * builder starts all fields at null. So a message built without setting matchId has matchId ==
     * null, not "". A reader that calls equals on such a field, or unboxes a null Integer, must
     * first fall back to the constant itself; otherwise it gets false or a NullPointerException.
     */
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_LEAGUEID = "";
    /**
     * Numeric defaults are boxed Integer values so they match the boxed field types directly. A
     * reader can then write a null check that falls back to DEFAULT_STATUS without a conversion.
     * Unboxing a null status field instead of using this constant throws a NullPointerException.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_MATCHDATE = "";
    public static final String DEFAULT_STARTDATE = "";
    public static final String DEFAULT_HOMETEAMNAME = "";
    public static final String DEFAULT_AWAYTEAMNAME = "";
    public static final Integer DEFAULT_HOMESCORE = 0;
    public static final Integer DEFAULT_AWAYSCORE = 0;
    public static final Integer DEFAULT_HOMEFIRSTHALFSCORE = 0;
    public static final Integer DEFAULT_AWAYFIRSTHALFSCORE = 0;
    public static final Integer DEFAULT_HOMERED = 0;
    public static final Integer DEFAULT_AWAYRED = 0;
    public static final Integer DEFAULT_HOMEYELLOW = 0;
    public static final Integer DEFAULT_AWAYYELLOW = 0;
    public static final String DEFAULT_CROWNCHUPAN = "";
    public static final String DEFAULT_MATCHNUMBER = "";
    /**
     * Boolean defaults are false, so an absent flag and an explicitly false flag look the same
     * once a reader applies the default. The message itself still tells them apart, because the
     * field is null in one case and Boolean.FALSE in the other. equals and hashCode follow that
     * distinction, so the two messages are not equal.
     */
    public static final Boolean DEFAULT_HASLINEUP = false;
    public static final String DEFAULT_HOMERANK = "";
    public static final String DEFAULT_AWAYRANK = "";
    public static final String DEFAULT_OVERTIMEINFO = "";
    public static final Boolean DEFAULT_HASHIGHLIGHT = false;
    public static final String DEFAULT_RANGQIUZHONGPAN = "";
    public static final String DEFAULT_ONGOINGINFO = "";
    public static final Boolean DEFAULT_HASLIVE = false;
    public static final Integer DEFAULT_ONLINEUSERCOUNT = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Boolean DEFAULT_HASWEBLIVE = false;
    /**
     * Collections.emptyList returns a shared immutable list, so this constant and
     * DEFAULT_AVAILABLELIVECHANNELS may refer to the same object. Calling add on either throws
     * UnsupportedOperationException. A caller that wants to build up a channel list from the
     * default must create its own ArrayList and pass that to the builder.
     */
    public static final List<PBLiveChannel> DEFAULT_WEBLIVECHANNELS = Collections.emptyList();
    public static final List<PBLiveChannel> DEFAULT_AVAILABLELIVECHANNELS = Collections.emptyList();
    /**
     * Long defaults cover both the INT64 fields (liveStartDate, liveStopDate) and the UINT64
     * fields (followDate, sbUpdateTime, noChangeStart, noChangeEnd). In Java the two wire types
     * differ only in how values above Long.MAX_VALUE read back, which is negative for UINT64.
     */
    public static final Long DEFAULT_LIVESTARTDATE = 0L;
    public static final Long DEFAULT_LIVESTOPDATE = 0L;
    public static final Boolean DEFAULT_ISCHANNELMODIFIED = false;
    public static final Boolean DEFAULT_ISFOLLOW = false;
    public static final String DEFAULT_FOLLOWUSERID = "";
    public static final Long DEFAULT_FOLLOWDATE = 0L;
    public static final Boolean DEFAULT_ISCONNECTTOGROUP = false;
    public static final String DEFAULT_CONNECTGROUPID = "";
    public static final Boolean DEFAULT_HASCONNECTGROUP = false;
    public static final String DEFAULT_HOMEMANDARINNAME = "";
    public static final String DEFAULT_AWAYMANDARINNAME = "";
    public static final String DEFAULT_HOMECANTONNAME = "";
    public static final String DEFAULT_AWAYCANTONNAME = "";
    public static final String DEFAULT_HOMELOGO = "";
    public static final String DEFAULT_AWAYLOGO = "";
    public static final String DEFAULT_HOMEHUANGGUANNAME = "";
    public static final String DEFAULT_AWAYHUANGGUANNAME = "";
    public static final String DEFAULT_HOMETEAMID = "";
    public static final String DEFAULT_AWAYTEAMID = "";
    public static final String DEFAULT_WINODDS = "";
    public static final String DEFAULT_DRAWODDS = "";
    public static final String DEFAULT_LOSSODDS = "";
    /**
     * Float defaults are 0.0F, positive zero. Because the boxed Float fields are compared through
     * Float.equals and hashed through Float.hashCode, a field holding -0.0F does not count as
     * equal to this default, even though the two compare equal with ==.
     */
    public static final Float DEFAULT_HOMERANGQIUCHUPANODDS = 0.0F;
    public static final Float DEFAULT_AWAYRANGQIUCHUPANODDS = 0.0F;
    public static final Float DEFAULT_RANGQIUCHUPANHANDICAP = 0.0F;
    public static final Float DEFAULT_BIGDAXIAOCHUPANODDS = 0.0F;
    public static final Float DEFAULT_SMALLDAXIAOCHUPANODDS = 0.0F;
    public static final Float DEFAULT_DAXIAOCHUPANHANDICAP = 0.0F;
    public static final Float DEFAULT_BIGDAXIAOODDS = 0.0F;
    public static final Float DEFAULT_SMALLDAXIAOODDS = 0.0F;
    public static final Float DEFAULT_DAXIAOHANDICAP = 0.0F;
    public static final Float DEFAULT_HOMERANGQIUODDS = 0.0F;
    public static final Float DEFAULT_AWAYRANGQIUODDS = 0.0F;
    public static final Float DEFAULT_RANGQIUHANDICAP = 0.0F;
    public static final Boolean DEFAULT_ISSBKAIPAN = false;
    public static final Boolean DEFAULT_ISSBZOUDI = false;
    public static final Boolean DEFAULT_ISPWQUIZOPEN = false;
    public static final Boolean DEFAULT_ISPWQUIZCANCEL = false;
    public static final Boolean DEFAULT_ISOVERALLRANGQIUCLOSE = false;
    public static final Boolean DEFAULT_ISHALFRANGQIUCLOSE = false;
    public static final Boolean DEFAULT_ISOVERALLDAXIAOCLOSE = false;
    public static final Boolean DEFAULT_ISHALFDAXIAOCLOSE = false;
    public static final Long DEFAULT_SBUPDATETIME = 0L;
    public static final Boolean DEFAULT_ISCANQUIZDAXIAO = false;
    public static final Boolean DEFAULT_ISCANQUIZRANGQIU = false;
    public static final Boolean DEFAULT_HASTOPUSERQUIZMSG = false;
    public static final Integer DEFAULT_PWQUIZPEOPLECOUNT = 0;
    public static final Boolean DEFAULT_HASTOPUSERQUIZ = false;
    public static final Float DEFAULT_WINODDSCHUPAN = 0.0F;
    public static final Float DEFAULT_DRAWODDSCHUPAN = 0.0F;
    public static final Float DEFAULT_LOSSODDSCHUPAN = 0.0F;
    public static final Boolean DEFAULT_ISOUPEICLOSE = false;
    public static final Boolean DEFAULT_ISWINCANCEL = false;
    public static final Boolean DEFAULT_ISWINOPEN = false;
    public static final Integer DEFAULT_WINQUIZPEOPLECOUNT = 0;
    public static final Boolean DEFAULT_ISWINCALCULATED = false;
    public static final Boolean DEFAULT_ISCANWINQUIZOUPEI = false;
    public static final Boolean DEFAULT_ISCANWINQUIZRANGQIU = false;
    public static final Boolean DEFAULT_ISCANWINQUIZDAXIAO = false;
    public static final Long DEFAULT_NOCHANGESTART = 0L;
    public static final Long DEFAULT_NOCHANGEEND = 0L;
    public static final Integer DEFAULT_PWSUCCEEDOPENCOUNT = 0;
    public static final Integer DEFAULT_PWNOTOPENCOUNT = 0;
    public static final Integer DEFAULT_HOMEFIRSTSECTIONSCORE = 0;
    public static final Integer DEFAULT_HOMESECONDSECTIONSCORE = 0;
    public static final Integer DEFAULT_HOMETHIRDSECTIONSCORE = 0;
    public static final Integer DEFAULT_HOMEFOURTHSECTIONSCORE = 0;
    public static final Integer DEFAULT_AWAYFIRSTSECTIONSCORE = 0;
    public static final Integer DEFAULT_AWAYSECONDSECTIONSCORE = 0;
    public static final Integer DEFAULT_AWAYTHIRDSECTIONSCORE = 0;
    public static final Integer DEFAULT_AWAYFOURTHSECTIONSCORE = 0;
    public static final Integer DEFAULT_HOMEFIRSTOVERTIMESCORE = 0;
    public static final Integer DEFAULT_HOMESECONDOVERTIMESCORE = 0;
    public static final Integer DEFAULT_HOMETHIRDOVERTIMESCORE = 0;
    public static final Integer DEFAULT_HOMEFOURTHOVERTIMESCORE = 0;
    public static final Integer DEFAULT_HOMEFIFTHOVERTIMESCORE = 0;
    public static final Integer DEFAULT_AWAYFIRSTOVERTIMESCORE = 0;
    public static final Integer DEFAULT_AWAYSECONDOVERTIMESCORE = 0;
    public static final Integer DEFAULT_AWAYTHIRDOVERTIMESCORE = 0;
    public static final Integer DEFAULT_AWAYFOURTHOVERTIMESCORE = 0;
    public static final Integer DEFAULT_AWAYFIFTHOVERTIMESCORE = 0;
    public static final Float DEFAULT_HALFHOMERANGQIUCHUPANODDS = 0.0F;
    /**
     * This constant's name copies the spelling of the field halfaAwayRangQiuChuPanOdds letter for
     * letter, as DEFAULT_HALFDDAXIAOCHUPANHANDICAP and DEFAULT_HALFBBIGDAXIAOODDS do for their
     * fields. Renaming a field without renaming its constant breaks the name pairing that readers
     * use to find the default.
     */
    public static final Float DEFAULT_HALFAAWAYRANGQIUCHUPANODDS = 0.0F;
    public static final Float DEFAULT_HALFRANGQIUCHUPANHANDICAP = 0.0F;
    public static final Float DEFAULT_HALFBIGDAXIAOCHUPANODDS = 0.0F;
    public static final Float DEFAULT_HALFSMALLDAXIAOCHUPANODDS = 0.0F;
    public static final Float DEFAULT_HALFDDAXIAOCHUPANHANDICAP = 0.0F;
    public static final Float DEFAULT_HALFBBIGDAXIAOODDS = 0.0F;
    public static final Float DEFAULT_HALFSMALLDAXIAOODDS = 0.0F;
    public static final Float DEFAULT_HALFDAXIAOHANDICAP = 0.0F;
    public static final Float DEFAULT_HALFHOMERANGQIUODDS = 0.0F;
    public static final Float DEFAULT_HALFAWAYRANGQIUODDS = 0.0F;
    public static final Float DEFAULT_HALFRANGQIUHANDICAP = 0.0F;
    public static final Integer DEFAULT_HOMEFIFTHSECTIONSCORE = 0;
    public static final Integer DEFAULT_AWAYFIFTHSECTIONSCORE = 0;
    public static final String DEFAULT_LIVETEXT = "";
    public static final Boolean DEFAULT_ISTOP = false;
    public static final Integer DEFAULT_HOMECORNER = 0;
    public static final Integer DEFAULT_AWAYCORNER = 0;
    public static final String DEFAULT_TEMPERATURE = "";
    public static final String DEFAULT_WEATHER = "";
    public static final String DEFAULT_MATCHGROUPNAME = "";
    /**
     * The constants do not follow tag order: this one belongs to tag 520, which is lower than the
     * tags of the three constants just above it. Nothing depends on the order in which constants
     * are declared, so new ones can go anywhere.
     */
    public static final String DEFAULT_SECTIONLEFTTIME = "";
    public static final Integer DEFAULT_WORLDCUPKIND = 0;
    /**
     * Fixing the serial version at 0 keeps Java serialization from deriving one from the class
     * shape. Adding or removing fields therefore does not change the id on its own, and stream
     * compatibility then rests on Java's rules for added and missing fields.
     */
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String matchId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String leagueId;

    /**
     * status is INT32 while the score and count fields below are UINT32. Under protobuf varint
     * rules a negative INT32 is sign-extended to ten bytes, so status = -1 costs ten bytes on the
     * wire, while the same -1 stored in a UINT32 field costs five.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String matchDate;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String startDate;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String homeTeamName;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String awayTeamName;

    /**
     * UINT32 values are held in a signed Integer. A wire value above 2147483647 reads back
     * negative; for example 4294967295 arrives as -1. Code that compares or sums scores must allow
     * for that if such values can occur.
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer homeScore;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer awayScore;

    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer homeFirstHalfScore;

    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer awayFirstHalfScore;

    @ProtoField(tag = 12, type = Message.Datatype.UINT32)
    public final Integer homeRed;

    @ProtoField(tag = 13, type = Message.Datatype.UINT32)
    public final Integer awayRed;

    @ProtoField(tag = 14, type = Message.Datatype.UINT32)
    public final Integer homeYellow;

    @ProtoField(tag = 15, type = Message.Datatype.UINT32)
    public final Integer awayYellow;

    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public final String crownChuPan;

    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public final String matchNumber;

    /**
     * A Boolean rather than a boolean, so the field can be null when the flag was never set.
     * Unboxing it straight into an if condition throws on null. DEFAULT_HASLINEUP supplies false
     * for that case.
     */
    @ProtoField(tag = 18, type = Message.Datatype.BOOL)
    public final Boolean hasLineup;

    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public final String homeRank;

    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public final String awayRank;

    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public final String overtimeInfo;

    @ProtoField(tag = 22, type = Message.Datatype.BOOL)
    public final Boolean hasHighlight;

    /**
     * A STRING field kept apart from the FLOAT odds and handicap fields at tags 90 to 101. Nothing
     * in this class derives one from the other or keeps them in step.
     */
    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public final String rangQiuZhongPan;

    @ProtoField(tag = 24, type = Message.Datatype.STRING)
    public final String ongoingInfo;

    /**
     * Tag numbers jump from 24 to 30 here, and gaps like this recur at 40, 50, 60, 70 and beyond.
     * Protobuf does not need contiguous tags, so a gap costs nothing. A new field only needs a tag
     * not already used in this class, and it must keep that tag once encoded data exists.
     */
    @ProtoField(tag = 30, type = Message.Datatype.BOOL)
    public final Boolean hasLive;

    @ProtoField(tag = 31, type = Message.Datatype.UINT32)
    public final Integer onlineUserCount;

    /**
     * No datatype is given, unlike the scalar fields. The field's declared class PBLiveChannel
     * names the nested message type. The value is stored by reference, so the message holds
     * whatever object the builder or constructor was given.
     */
    @ProtoField(tag = 32)
    public final PBLiveChannel liveChannel;

    /**
     * A UINT32 field whose Java name is type. It is unrelated to the annotation's type attribute,
     * which describes the encoding.
     */
    @ProtoField(tag = 33, type = Message.Datatype.UINT32)
    public final Integer type;

    @ProtoField(tag = 34, type = Message.Datatype.BOOL)
    public final Boolean hasWebLive;

    /**
     * A repeated field of nested messages. The label REPEATED and messageType tell Wire to encode
     * one tag-35 entry per list element, in list order. Order therefore survives a round trip, and
     * equals compares lists in order.
     */
    @ProtoField(tag = 35, label = Message.Label.REPEATED, messageType = PBLiveChannel.class)
    public final List<PBLiveChannel> webLiveChannels;

    /**
     * Encoded the same way as webLiveChannels but under its own tag 36. The two lists are
     * independent, and nothing here checks that one is a subset of the other.
     */
    @ProtoField(tag = 36, label = Message.Label.REPEATED, messageType = PBLiveChannel.class)
    public final List<PBLiveChannel> availableLiveChannels;

    /**
     * INT64 here and for liveStopDate, while followDate, sbUpdateTime, noChangeStart and
     * noChangeEnd use UINT64. Both map to Long. The encoding differs only for negative values,
     * which take ten bytes as INT64. No check ties liveStartDate to be at or before liveStopDate.
     */
    @ProtoField(tag = 37, type = Message.Datatype.INT64)
    public final Long liveStartDate;

    @ProtoField(tag = 38, type = Message.Datatype.INT64)
    public final Long liveStopDate;

    @ProtoField(tag = 39, type = Message.Datatype.BOOL)
    public final Boolean isChannelModified;

    /**
     * PBLeague sits in this same package, which is why it needs no import. As with liveChannel,
     * the reference is kept as given and compared and hashed through its own equals and hashCode.
     */
    @ProtoField(tag = 40)
    public final PBLeague league;

    @ProtoField(tag = 50, type = Message.Datatype.BOOL)
    public final Boolean isFollow;

    @ProtoField(tag = 51, type = Message.Datatype.STRING)
    public final String followUserId;

    /**
     * UINT64 held in a signed Long, so a wire value above 9223372036854775807 reads back negative.
     */
    @ProtoField(tag = 52, type = Message.Datatype.UINT64)
    public final Long followDate;

    @ProtoField(tag = 60, type = Message.Datatype.BOOL)
    public final Boolean isConnectToGroup;

    /**
     * Stored independently of isConnectToGroup and hasConnectGroup. The class accepts any mix, for
     * example a non-empty id with both flags false or null.
     */
    @ProtoField(tag = 61, type = Message.Datatype.STRING)
    public final String connectGroupId;

    @ProtoField(tag = 62, type = Message.Datatype.BOOL)
    public final Boolean hasConnectGroup;

    @ProtoField(tag = 70, type = Message.Datatype.STRING)
    public final String homeMandarinName;

    @ProtoField(tag = 71, type = Message.Datatype.STRING)
    public final String awayMandarinName;

    @ProtoField(tag = 72, type = Message.Datatype.STRING)
    public final String homeCantonName;

    @ProtoField(tag = 73, type = Message.Datatype.STRING)
    public final String awayCantonName;

    /**
     * Plain strings; no format is checked here.
     */
    @ProtoField(tag = 74, type = Message.Datatype.STRING)
    public final String homeLogo;

    @ProtoField(tag = 75, type = Message.Datatype.STRING)
    public final String awayLogo;

    @ProtoField(tag = 76, type = Message.Datatype.STRING)
    public final String homeHuangGuanName;

    @ProtoField(tag = 77, type = Message.Datatype.STRING)
    public final String awayHuangGuanName;

    @ProtoField(tag = 78, type = Message.Datatype.STRING)
    public final String homeTeamId;

    @ProtoField(tag = 79, type = Message.Datatype.STRING)
    public final String awayTeamId;

    /**
     * winOdds, drawOdds and lossOdds are STRING fields, while winOddsChuPan, drawOddsChuPan and
     * lossOddsChuPan at tags 200 to 202 are FLOAT. They are separate fields on the wire, and this
     * class neither converts between them nor requires both to be present.
     */
    @ProtoField(tag = 80, type = Message.Datatype.STRING)
    public final String winOdds;

    @ProtoField(tag = 81, type = Message.Datatype.STRING)
    public final String drawOdds;

    @ProtoField(tag = 82, type = Message.Datatype.STRING)
    public final String lossOdds;

    /**
     * Tags 90 to 101 are the full-match FLOAT odds and handicap fields; their half-match
     * counterparts sit at tags 500 to 511. FLOAT is 32-bit, so a value like 0.85 is held as the
     * nearest float. Code that compares against a double literal must use the float form (0.85F)
     * or a tolerance.
     */
    @ProtoField(tag = 90, type = Message.Datatype.FLOAT)
    public final Float homeRangQiuChuPanOdds;

    @ProtoField(tag = 91, type = Message.Datatype.FLOAT)
    public final Float awayRangQiuChuPanOdds;

    @ProtoField(tag = 92, type = Message.Datatype.FLOAT)
    public final Float rangQiuChuPanHandicap;

    @ProtoField(tag = 93, type = Message.Datatype.FLOAT)
    public final Float bigDaXiaoChuPanOdds;

    @ProtoField(tag = 94, type = Message.Datatype.FLOAT)
    public final Float smallDaXiaoChuPanOdds;

    @ProtoField(tag = 95, type = Message.Datatype.FLOAT)
    public final Float daXiaoChuPanHandicap;

    @ProtoField(tag = 96, type = Message.Datatype.FLOAT)
    public final Float bigDaXiaoOdds;

    @ProtoField(tag = 97, type = Message.Datatype.FLOAT)
    public final Float smallDaXiaoOdds;

    @ProtoField(tag = 98, type = Message.Datatype.FLOAT)
    public final Float daXiaoHandicap;

    @ProtoField(tag = 99, type = Message.Datatype.FLOAT)
    public final Float homeRangQiuOdds;

    @ProtoField(tag = 100, type = Message.Datatype.FLOAT)
    public final Float awayRangQiuOdds;

    @ProtoField(tag = 101, type = Message.Datatype.FLOAT)
    public final Float rangQiuHandicap;

    /**
     * Tags 110 to 120 are BOOL flags plus one UINT64 timestamp. Each flag is independent: no rule
     * here stops, say, isPwQuizOpen and isPwQuizCancel from both being true.
     */
    @ProtoField(tag = 110, type = Message.Datatype.BOOL)
    public final Boolean isSBKaiPan;

    @ProtoField(tag = 111, type = Message.Datatype.BOOL)
    public final Boolean isSBZouDi;

    @ProtoField(tag = 112, type = Message.Datatype.BOOL)
    public final Boolean isPwQuizOpen;

    @ProtoField(tag = 113, type = Message.Datatype.BOOL)
    public final Boolean isPwQuizCancel;

    @ProtoField(tag = 114, type = Message.Datatype.BOOL)
    public final Boolean isOverallRangQiuClose;

    @ProtoField(tag = 115, type = Message.Datatype.BOOL)
    public final Boolean isHalfRangQiuClose;

    @ProtoField(tag = 116, type = Message.Datatype.BOOL)
    public final Boolean isOverallDaXiaoClose;

    @ProtoField(tag = 117, type = Message.Datatype.BOOL)
    public final Boolean isHalfDaXiaoClose;

    /**
     * UINT64 like followDate. Its unit is not fixed by this class; it is just a Long as far as
     * equals, hashCode and the builder are concerned.
     */
    @ProtoField(tag = 118, type = Message.Datatype.UINT64)
    public final Long sbUpdateTime;

    @ProtoField(tag = 119, type = Message.Datatype.BOOL)
    public final Boolean isCanQuizDaXiao;

    @ProtoField(tag = 120, type = Message.Datatype.BOOL)
    public final Boolean isCanQuizRangQiu;

    @ProtoField(tag = 130, type = Message.Datatype.BOOL)
    public final Boolean hasTopUserQuizMsg;

    /**
     * UINT32, whereas winQuizPeopleCount at tag 213 is INT32. A count of -1 is allowed in the Java
     * type either way. It encodes in five bytes as UINT32 and ten as INT32.
     */
    @ProtoField(tag = 131, type = Message.Datatype.UINT32)
    public final Integer pwQuizPeopleCount;

    @ProtoField(tag = 132, type = Message.Datatype.BOOL)
    public final Boolean hasTopUserQuiz;

    @ProtoField(tag = 200, type = Message.Datatype.FLOAT)
    public final Float winOddsChuPan;

    @ProtoField(tag = 201, type = Message.Datatype.FLOAT)
    public final Float drawOddsChuPan;

    @ProtoField(tag = 202, type = Message.Datatype.FLOAT)
    public final Float lossOddsChuPan;

    @ProtoField(tag = 210, type = Message.Datatype.BOOL)
    public final Boolean isOuPeiClose;

    @ProtoField(tag = 211, type = Message.Datatype.BOOL)
    public final Boolean isWinCancel;

    @ProtoField(tag = 212, type = Message.Datatype.BOOL)
    public final Boolean isWinOpen;

    /**
     * Signed INT32, unlike the other people counts. A negative value set here survives a round
     * trip as negative; a negative value in pwQuizPeopleCount comes back negative only because it
     * wraps through the unsigned range.
     */
    @ProtoField(tag = 213, type = Message.Datatype.INT32)
    public final Integer winQuizPeopleCount;

    @ProtoField(tag = 214, type = Message.Datatype.BOOL)
    public final Boolean isWinCalculated;

    @ProtoField(tag = 220, type = Message.Datatype.BOOL)
    public final Boolean isCanWinQuizOuPei;

    @ProtoField(tag = 221, type = Message.Datatype.BOOL)
    public final Boolean isCanWinQuizRangQiu;

    @ProtoField(tag = 222, type = Message.Datatype.BOOL)
    public final Boolean isCanWinQuizDaXiao;

    /**
     * noChangeStart and noChangeEnd are two separate UINT64 values. Nothing checks that start is
     * at or before end, or that both are set together.
     */
    @ProtoField(tag = 300, type = Message.Datatype.UINT64)
    public final Long noChangeStart;

    @ProtoField(tag = 301, type = Message.Datatype.UINT64)
    public final Long noChangeEnd;

    @ProtoField(tag = 305, type = Message.Datatype.UINT32)
    public final Integer pwSucceedOpenCount;

    @ProtoField(tag = 306, type = Message.Datatype.UINT32)
    public final Integer pwNotOpenCount;

    /**
     * Tags 400 to 403 hold home section scores and 404 to 407 hold away section scores. The fifth
     * section scores were added separately at 521 and 522, so they are not adjacent in tag order.
     */
    @ProtoField(tag = 400, type = Message.Datatype.UINT32)
    public final Integer homeFirstSectionScore;

    @ProtoField(tag = 401, type = Message.Datatype.UINT32)
    public final Integer homeSecondSectionScore;

    @ProtoField(tag = 402, type = Message.Datatype.UINT32)
    public final Integer homeThirdSectionScore;

    @ProtoField(tag = 403, type = Message.Datatype.UINT32)
    public final Integer homeFourthSectionScore;

    @ProtoField(tag = 404, type = Message.Datatype.UINT32)
    public final Integer awayFirstSectionScore;

    @ProtoField(tag = 405, type = Message.Datatype.UINT32)
    public final Integer awaySecondSectionScore;

    @ProtoField(tag = 406, type = Message.Datatype.UINT32)
    public final Integer awayThirdSectionScore;

    @ProtoField(tag = 407, type = Message.Datatype.UINT32)
    public final Integer awayFourthSectionScore;

    /**
     * Home overtime scores use tags 410 to 414 and away overtime scores 420 to 424. Each side has
     * five slots. Nothing sums them into homeScore or awayScore; totals are whatever the sender
     * set.
     */
    @ProtoField(tag = 410, type = Message.Datatype.UINT32)
    public final Integer homeFirstOvertimeScore;

    @ProtoField(tag = 411, type = Message.Datatype.UINT32)
    public final Integer homeSecondOvertimeScore;

    @ProtoField(tag = 412, type = Message.Datatype.UINT32)
    public final Integer homeThirdOvertimeScore;

    @ProtoField(tag = 413, type = Message.Datatype.UINT32)
    public final Integer homeFourthOvertimeScore;

    @ProtoField(tag = 414, type = Message.Datatype.UINT32)
    public final Integer homeFifthOvertimeScore;

    @ProtoField(tag = 420, type = Message.Datatype.UINT32)
    public final Integer awayFirstOvertimeScore;

    @ProtoField(tag = 421, type = Message.Datatype.UINT32)
    public final Integer awaySecondOvertimeScore;

    @ProtoField(tag = 422, type = Message.Datatype.UINT32)
    public final Integer awayThirdOvertimeScore;

    @ProtoField(tag = 423, type = Message.Datatype.UINT32)
    public final Integer awayFourthOvertimeScore;

    @ProtoField(tag = 424, type = Message.Datatype.UINT32)
    public final Integer awayFifthOvertimeScore;

    /**
     * Tags 500 to 511 repeat the full-match odds and handicap layout of tags 90 to 101 for
     * half-match values, in the same sequence of home, away and handicap, then big, small and
     * handicap.
     */
    @ProtoField(tag = 500, type = Message.Datatype.FLOAT)
    public final Float halfHomeRangQiuChuPanOdds;

    /**
     * The field name, its builder field and setter, the equals and hashCode terms and its DEFAULT_
     * constant all use this exact spelling. Renaming it means changing every one of those places
     * together, and the tag 501 stays as is.
     */
    @ProtoField(tag = 501, type = Message.Datatype.FLOAT)
    public final Float halfaAwayRangQiuChuPanOdds;

    @ProtoField(tag = 502, type = Message.Datatype.FLOAT)
    public final Float halfRangQiuChuPanHandicap;

    @ProtoField(tag = 503, type = Message.Datatype.FLOAT)
    public final Float halfBigDaXiaoChuPanOdds;

    @ProtoField(tag = 504, type = Message.Datatype.FLOAT)
    public final Float halfSmallDaXiaoChuPanOdds;

    @ProtoField(tag = 505, type = Message.Datatype.FLOAT)
    public final Float halfdDaXiaoChuPanHandicap;

    @ProtoField(tag = 506, type = Message.Datatype.FLOAT)
    public final Float halfbBigDaXiaoOdds;

    @ProtoField(tag = 507, type = Message.Datatype.FLOAT)
    public final Float halfSmallDaXiaoOdds;

    @ProtoField(tag = 508, type = Message.Datatype.FLOAT)
    public final Float halfDaXiaoHandicap;

    @ProtoField(tag = 509, type = Message.Datatype.FLOAT)
    public final Float halfHomeRangQiuOdds;

    @ProtoField(tag = 510, type = Message.Datatype.FLOAT)
    public final Float halfAwayRangQiuOdds;

    @ProtoField(tag = 511, type = Message.Datatype.FLOAT)
    public final Float halfRangQiuHandicap;

    /**
     * Declared ahead of the fifth section scores because its tag, 520, is lower. Declaration order
     * does not affect encoding; only tags do.
     */
    @ProtoField(tag = 520, type = Message.Datatype.STRING)
    public final String sectionLeftTime;

    @ProtoField(tag = 521, type = Message.Datatype.UINT32)
    public final Integer homeFifthSectionScore;

    @ProtoField(tag = 522, type = Message.Datatype.UINT32)
    public final Integer awayFifthSectionScore;

    /**
     * Free text in a STRING field. Protobuf strings are UTF-8 on the wire, so any Java string
     * round-trips, including Chinese characters.
     */
    @ProtoField(tag = 525, type = Message.Datatype.STRING)
    public final String liveText;

    /**
     * Tags jump to 600 for the last group of fields. As elsewhere, new fields can take any unused
     * tag.
     */
    @ProtoField(tag = 600, type = Message.Datatype.BOOL)
    public final Boolean isTop;

    @ProtoField(tag = 601, type = Message.Datatype.UINT32)
    public final Integer homeCorner;

    @ProtoField(tag = 602, type = Message.Datatype.UINT32)
    public final Integer awayCorner;

    @ProtoField(tag = 603, type = Message.Datatype.STRING)
    public final String temperature;

    @ProtoField(tag = 604, type = Message.Datatype.STRING)
    public final String weather;

    @ProtoField(tag = 610, type = Message.Datatype.STRING)
    public final String matchGroupName;

    /**
     * The last tag in this message. A new field added after it must also be added to the public
     * constructor, the private constructor's argument list, equals, hashCode, the builder's copy
     * constructor and a setter, or it will be silently dropped or ignored somewhere.
     */
    @ProtoField(tag = 611, type = Message.Datatype.UINT32)
    public final Integer worldCupKind;

    /**
     * Stores each argument in the field of the same name without any check. Null stays null, and
     * strings are not trimmed. The parameters are positional and many neighbours share a type,
     * such as homeScore and awayScore or the Float odds. A swap in a caller compiles cleanly and
     * just stores values in the wrong fields. Using the Builder avoids that risk, because each
     * value is named by its setter.
     */
    public PBMatch(String matchId, String leagueId, Integer status, String matchDate, String startDate, String homeTeamName, String awayTeamName, Integer homeScore, Integer awayScore, Integer homeFirstHalfScore, Integer awayFirstHalfScore, Integer homeRed, Integer awayRed, Integer homeYellow, Integer awayYellow, String crownChuPan, String matchNumber, Boolean hasLineup, String homeRank, String awayRank, String overtimeInfo, Boolean hasHighlight, String rangQiuZhongPan, String ongoingInfo, Boolean hasLive, Integer onlineUserCount, PBLiveChannel liveChannel, Integer type, Boolean hasWebLive, List<PBLiveChannel> webLiveChannels, List<PBLiveChannel> availableLiveChannels, Long liveStartDate, Long liveStopDate, Boolean isChannelModified, PBLeague league, Boolean isFollow, String followUserId, Long followDate, Boolean isConnectToGroup, String connectGroupId, Boolean hasConnectGroup, String homeMandarinName, String awayMandarinName, String homeCantonName, String awayCantonName, String homeLogo, String awayLogo, String homeHuangGuanName, String awayHuangGuanName, String homeTeamId, String awayTeamId, String winOdds, String drawOdds, String lossOdds, Float homeRangQiuChuPanOdds, Float awayRangQiuChuPanOdds, Float rangQiuChuPanHandicap, Float bigDaXiaoChuPanOdds, Float smallDaXiaoChuPanOdds, Float daXiaoChuPanHandicap, Float bigDaXiaoOdds, Float smallDaXiaoOdds, Float daXiaoHandicap, Float homeRangQiuOdds, Float awayRangQiuOdds, Float rangQiuHandicap, Boolean isSBKaiPan, Boolean isSBZouDi, Boolean isPwQuizOpen, Boolean isPwQuizCancel, Boolean isOverallRangQiuClose, Boolean isHalfRangQiuClose, Boolean isOverallDaXiaoClose, Boolean isHalfDaXiaoClose, Long sbUpdateTime, Boolean isCanQuizDaXiao, Boolean isCanQuizRangQiu, Boolean hasTopUserQuizMsg, Integer pwQuizPeopleCount, Boolean hasTopUserQuiz, Float winOddsChuPan, Float drawOddsChuPan, Float lossOddsChuPan, Boolean isOuPeiClose, Boolean isWinCancel, Boolean isWinOpen, Integer winQuizPeopleCount, Boolean isWinCalculated, Boolean isCanWinQuizOuPei, Boolean isCanWinQuizRangQiu, Boolean isCanWinQuizDaXiao, Long noChangeStart, Long noChangeEnd, Integer pwSucceedOpenCount, Integer pwNotOpenCount, Integer homeFirstSectionScore, Integer homeSecondSectionScore, Integer homeThirdSectionScore, Integer homeFourthSectionScore, Integer awayFirstSectionScore, Integer awaySecondSectionScore, Integer awayThirdSectionScore, Integer awayFourthSectionScore, Integer homeFirstOvertimeScore, Integer homeSecondOvertimeScore, Integer homeThirdOvertimeScore, Integer homeFourthOvertimeScore, Integer homeFifthOvertimeScore, Integer awayFirstOvertimeScore, Integer awaySecondOvertimeScore, Integer awayThirdOvertimeScore, Integer awayFourthOvertimeScore, Integer awayFifthOvertimeScore, Float halfHomeRangQiuChuPanOdds, Float halfaAwayRangQiuChuPanOdds, Float halfRangQiuChuPanHandicap, Float halfBigDaXiaoChuPanOdds, Float halfSmallDaXiaoChuPanOdds, Float halfdDaXiaoChuPanHandicap, Float halfbBigDaXiaoOdds, Float halfSmallDaXiaoOdds, Float halfDaXiaoHandicap, Float halfHomeRangQiuOdds, Float halfAwayRangQiuOdds, Float halfRangQiuHandicap, String sectionLeftTime, Integer homeFifthSectionScore, Integer awayFifthSectionScore, String liveText, Boolean isTop, Integer homeCorner, Integer awayCorner, String temperature, String weather, String matchGroupName, Integer worldCupKind) {
        this.matchId = matchId;
        this.leagueId = leagueId;
        this.status = status;
        this.matchDate = matchDate;
        this.startDate = startDate;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.homeFirstHalfScore = homeFirstHalfScore;
        this.awayFirstHalfScore = awayFirstHalfScore;
        this.homeRed = homeRed;
        this.awayRed = awayRed;
        this.homeYellow = homeYellow;
        this.awayYellow = awayYellow;
        this.crownChuPan = crownChuPan;
        this.matchNumber = matchNumber;
        this.hasLineup = hasLineup;
        this.homeRank = homeRank;
        this.awayRank = awayRank;
        this.overtimeInfo = overtimeInfo;
        this.hasHighlight = hasHighlight;
        this.rangQiuZhongPan = rangQiuZhongPan;
        this.ongoingInfo = ongoingInfo;
        this.hasLive = hasLive;
        this.onlineUserCount = onlineUserCount;
        this.liveChannel = liveChannel;
        this.type = type;
        this.hasWebLive = hasWebLive;
        // The two list fields are the only ones not assigned directly. They go through
        // immutableCopyOf from the Wire Message base class, while every other field takes the
        // argument reference as it is.
        this.webLiveChannels = immutableCopyOf(webLiveChannels);
        this.availableLiveChannels = immutableCopyOf(availableLiveChannels);
        this.liveStartDate = liveStartDate;
        this.liveStopDate = liveStopDate;
        this.isChannelModified = isChannelModified;
        // A nested message stored by reference. equals and hashCode defer to PBLeague's own
        // methods for it.
        this.league = league;
        this.isFollow = isFollow;
        this.followUserId = followUserId;
        this.followDate = followDate;
        this.isConnectToGroup = isConnectToGroup;
        this.connectGroupId = connectGroupId;
        this.hasConnectGroup = hasConnectGroup;
        this.homeMandarinName = homeMandarinName;
        this.awayMandarinName = awayMandarinName;
        this.homeCantonName = homeCantonName;
        this.awayCantonName = awayCantonName;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeHuangGuanName = homeHuangGuanName;
        this.awayHuangGuanName = awayHuangGuanName;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.winOdds = winOdds;
        this.drawOdds = drawOdds;
        this.lossOdds = lossOdds;
        this.homeRangQiuChuPanOdds = homeRangQiuChuPanOdds;
        this.awayRangQiuChuPanOdds = awayRangQiuChuPanOdds;
        this.rangQiuChuPanHandicap = rangQiuChuPanHandicap;
        this.bigDaXiaoChuPanOdds = bigDaXiaoChuPanOdds;
        this.smallDaXiaoChuPanOdds = smallDaXiaoChuPanOdds;
        this.daXiaoChuPanHandicap = daXiaoChuPanHandicap;
        this.bigDaXiaoOdds = bigDaXiaoOdds;
        this.smallDaXiaoOdds = smallDaXiaoOdds;
        this.daXiaoHandicap = daXiaoHandicap;
        this.homeRangQiuOdds = homeRangQiuOdds;
        this.awayRangQiuOdds = awayRangQiuOdds;
        this.rangQiuHandicap = rangQiuHandicap;
        this.isSBKaiPan = isSBKaiPan;
        this.isSBZouDi = isSBZouDi;
        this.isPwQuizOpen = isPwQuizOpen;
        this.isPwQuizCancel = isPwQuizCancel;
        this.isOverallRangQiuClose = isOverallRangQiuClose;
        this.isHalfRangQiuClose = isHalfRangQiuClose;
        this.isOverallDaXiaoClose = isOverallDaXiaoClose;
        this.isHalfDaXiaoClose = isHalfDaXiaoClose;
        this.sbUpdateTime = sbUpdateTime;
        this.isCanQuizDaXiao = isCanQuizDaXiao;
        this.isCanQuizRangQiu = isCanQuizRangQiu;
        this.hasTopUserQuizMsg = hasTopUserQuizMsg;
        this.pwQuizPeopleCount = pwQuizPeopleCount;
        this.hasTopUserQuiz = hasTopUserQuiz;
        this.winOddsChuPan = winOddsChuPan;
        this.drawOddsChuPan = drawOddsChuPan;
        this.lossOddsChuPan = lossOddsChuPan;
        this.isOuPeiClose = isOuPeiClose;
        this.isWinCancel = isWinCancel;
        this.isWinOpen = isWinOpen;
        this.winQuizPeopleCount = winQuizPeopleCount;
        this.isWinCalculated = isWinCalculated;
        this.isCanWinQuizOuPei = isCanWinQuizOuPei;
        this.isCanWinQuizRangQiu = isCanWinQuizRangQiu;
        this.isCanWinQuizDaXiao = isCanWinQuizDaXiao;
        this.noChangeStart = noChangeStart;
        this.noChangeEnd = noChangeEnd;
        this.pwSucceedOpenCount = pwSucceedOpenCount;
        this.pwNotOpenCount = pwNotOpenCount;
        this.homeFirstSectionScore = homeFirstSectionScore;
        this.homeSecondSectionScore = homeSecondSectionScore;
        this.homeThirdSectionScore = homeThirdSectionScore;
        this.homeFourthSectionScore = homeFourthSectionScore;
        this.awayFirstSectionScore = awayFirstSectionScore;
        this.awaySecondSectionScore = awaySecondSectionScore;
        this.awayThirdSectionScore = awayThirdSectionScore;
        this.awayFourthSectionScore = awayFourthSectionScore;
        this.homeFirstOvertimeScore = homeFirstOvertimeScore;
        this.homeSecondOvertimeScore = homeSecondOvertimeScore;
        this.homeThirdOvertimeScore = homeThirdOvertimeScore;
        this.homeFourthOvertimeScore = homeFourthOvertimeScore;
        this.homeFifthOvertimeScore = homeFifthOvertimeScore;
        this.awayFirstOvertimeScore = awayFirstOvertimeScore;
        this.awaySecondOvertimeScore = awaySecondOvertimeScore;
        this.awayThirdOvertimeScore = awayThirdOvertimeScore;
        this.awayFourthOvertimeScore = awayFourthOvertimeScore;
        this.awayFifthOvertimeScore = awayFifthOvertimeScore;
        this.halfHomeRangQiuChuPanOdds = halfHomeRangQiuChuPanOdds;
        this.halfaAwayRangQiuChuPanOdds = halfaAwayRangQiuChuPanOdds;
        this.halfRangQiuChuPanHandicap = halfRangQiuChuPanHandicap;
        this.halfBigDaXiaoChuPanOdds = halfBigDaXiaoChuPanOdds;
        this.halfSmallDaXiaoChuPanOdds = halfSmallDaXiaoChuPanOdds;
        this.halfdDaXiaoChuPanHandicap = halfdDaXiaoChuPanHandicap;
        this.halfbBigDaXiaoOdds = halfbBigDaXiaoOdds;
        this.halfSmallDaXiaoOdds = halfSmallDaXiaoOdds;
        this.halfDaXiaoHandicap = halfDaXiaoHandicap;
        this.halfHomeRangQiuOdds = halfHomeRangQiuOdds;
        this.halfAwayRangQiuOdds = halfAwayRangQiuOdds;
        this.halfRangQiuHandicap = halfRangQiuHandicap;
        this.sectionLeftTime = sectionLeftTime;
        this.homeFifthSectionScore = homeFifthSectionScore;
        this.awayFifthSectionScore = awayFifthSectionScore;
        this.liveText = liveText;
        this.isTop = isTop;
        this.homeCorner = homeCorner;
        this.awayCorner = awayCorner;
        this.temperature = temperature;
        this.weather = weather;
        this.matchGroupName = matchGroupName;
        this.worldCupKind = worldCupKind;
    }

    /**
     * Used only by Builder.build. It reads each builder field by name and hands them to the public
     * constructor in the same order as its parameters. The builder's values at this moment are
     * what the message keeps; later builder changes do not reach this message.
     */
    private PBMatch(PBMatch.Builder builder) {
        // The argument order here must match the public constructor's parameter order exactly. For
        // example, passing builder.awayScore where homeScore is expected still compiles, because
        // both are Integer, but the built message would carry swapped scores.
        this(builder.matchId, builder.leagueId, builder.status, builder.matchDate, builder.startDate, builder.homeTeamName, builder.awayTeamName, builder.homeScore, builder.awayScore, builder.homeFirstHalfScore, builder.awayFirstHalfScore, builder.homeRed, builder.awayRed, builder.homeYellow, builder.awayYellow, builder.crownChuPan, builder.matchNumber, builder.hasLineup, builder.homeRank, builder.awayRank, builder.overtimeInfo, builder.hasHighlight, builder.rangQiuZhongPan, builder.ongoingInfo, builder.hasLive, builder.onlineUserCount, builder.liveChannel, builder.type, builder.hasWebLive, builder.webLiveChannels, builder.availableLiveChannels, builder.liveStartDate, builder.liveStopDate, builder.isChannelModified, builder.league, builder.isFollow, builder.followUserId, builder.followDate, builder.isConnectToGroup, builder.connectGroupId, builder.hasConnectGroup, builder.homeMandarinName, builder.awayMandarinName, builder.homeCantonName, builder.awayCantonName, builder.homeLogo, builder.awayLogo, builder.homeHuangGuanName, builder.awayHuangGuanName, builder.homeTeamId, builder.awayTeamId, builder.winOdds, builder.drawOdds, builder.lossOdds, builder.homeRangQiuChuPanOdds, builder.awayRangQiuChuPanOdds, builder.rangQiuChuPanHandicap, builder.bigDaXiaoChuPanOdds, builder.smallDaXiaoChuPanOdds, builder.daXiaoChuPanHandicap, builder.bigDaXiaoOdds, builder.smallDaXiaoOdds, builder.daXiaoHandicap, builder.homeRangQiuOdds, builder.awayRangQiuOdds, builder.rangQiuHandicap, builder.isSBKaiPan, builder.isSBZouDi, builder.isPwQuizOpen, builder.isPwQuizCancel, builder.isOverallRangQiuClose, builder.isHalfRangQiuClose, builder.isOverallDaXiaoClose, builder.isHalfDaXiaoClose, builder.sbUpdateTime, builder.isCanQuizDaXiao, builder.isCanQuizRangQiu, builder.hasTopUserQuizMsg, builder.pwQuizPeopleCount, builder.hasTopUserQuiz, builder.winOddsChuPan, builder.drawOddsChuPan, builder.lossOddsChuPan, builder.isOuPeiClose, builder.isWinCancel, builder.isWinOpen, builder.winQuizPeopleCount, builder.isWinCalculated, builder.isCanWinQuizOuPei, builder.isCanWinQuizRangQiu, builder.isCanWinQuizDaXiao, builder.noChangeStart, builder.noChangeEnd, builder.pwSucceedOpenCount, builder.pwNotOpenCount, builder.homeFirstSectionScore, builder.homeSecondSectionScore, builder.homeThirdSectionScore, builder.homeFourthSectionScore, builder.awayFirstSectionScore, builder.awaySecondSectionScore, builder.awayThirdSectionScore, builder.awayFourthSectionScore, builder.homeFirstOvertimeScore, builder.homeSecondOvertimeScore, builder.homeThirdOvertimeScore, builder.homeFourthOvertimeScore, builder.homeFifthOvertimeScore, builder.awayFirstOvertimeScore, builder.awaySecondOvertimeScore, builder.awayThirdOvertimeScore, builder.awayFourthOvertimeScore, builder.awayFifthOvertimeScore, builder.halfHomeRangQiuChuPanOdds, builder.halfaAwayRangQiuChuPanOdds, builder.halfRangQiuChuPanHandicap, builder.halfBigDaXiaoChuPanOdds, builder.halfSmallDaXiaoChuPanOdds, builder.halfdDaXiaoChuPanHandicap, builder.halfbBigDaXiaoOdds, builder.halfSmallDaXiaoOdds, builder.halfDaXiaoHandicap, builder.halfHomeRangQiuOdds, builder.halfAwayRangQiuOdds, builder.halfRangQiuHandicap, builder.sectionLeftTime, builder.homeFifthSectionScore, builder.awayFifthSectionScore, builder.liveText, builder.isTop, builder.homeCorner, builder.awayCorner, builder.temperature, builder.weather, builder.matchGroupName, builder.worldCupKind);
        // Java requires the this(...) call to come first, so the builder is handed to the base
        // class's setBuilder only after all typed fields are set. That lets the base class take
        // whatever else it keeps from the builder.
        setBuilder(builder);
    }

    /**
     * Value equality over all declared fields. Two messages built from equal inputs are equal even
     * if they are different objects, and any single differing field, including null against a set
     * value, makes them unequal.
     */
    @Override
    public boolean equals(Object o) {
        // Returns at once for the same instance, skipping the field-by-field comparison below.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(o instanceof PBMatch)) {
            return false;
        }
        PBMatch match = (PBMatch) o;
        // Each term calls the two-argument equals from the Message base class. The && chain stops
        // at the first differing field, and matchId comes first, so messages for different matches
        // are usually told apart on the first test. Lists are compared element by element and in
        // order. Float fields compare as Float objects, so two NaN values match and 0.0F does not
        // match -0.0F. That agrees with Float.hashCode in hashCode below.
        return (equals(this.matchId, match.matchId)) && (equals(this.leagueId, match.leagueId)) && (equals(this.status, match.status)) && (equals(this.matchDate, match.matchDate)) && (equals(this.startDate, match.startDate)) && (equals(this.homeTeamName, match.homeTeamName)) && (equals(this.awayTeamName, match.awayTeamName)) && (equals(this.homeScore, match.homeScore)) && (equals(this.awayScore, match.awayScore)) && (equals(this.homeFirstHalfScore, match.homeFirstHalfScore)) && (equals(this.awayFirstHalfScore, match.awayFirstHalfScore)) && (equals(this.homeRed, match.homeRed)) && (equals(this.awayRed, match.awayRed)) && (equals(this.homeYellow, match.homeYellow)) && (equals(this.awayYellow, match.awayYellow)) && (equals(this.crownChuPan, match.crownChuPan)) && (equals(this.matchNumber, match.matchNumber)) && (equals(this.hasLineup, match.hasLineup)) && (equals(this.homeRank, match.homeRank)) && (equals(this.awayRank, match.awayRank)) && (equals(this.overtimeInfo, match.overtimeInfo)) && (equals(this.hasHighlight, match.hasHighlight)) && (equals(this.rangQiuZhongPan, match.rangQiuZhongPan)) && (equals(this.ongoingInfo, match.ongoingInfo)) && (equals(this.hasLive, match.hasLive)) && (equals(this.onlineUserCount, match.onlineUserCount)) && (equals(this.liveChannel, match.liveChannel)) && (equals(this.type, match.type)) && (equals(this.hasWebLive, match.hasWebLive)) && (equals(this.webLiveChannels, match.webLiveChannels)) && (equals(this.availableLiveChannels, match.availableLiveChannels)) && (equals(this.liveStartDate, match.liveStartDate)) && (equals(this.liveStopDate, match.liveStopDate)) && (equals(this.isChannelModified, match.isChannelModified)) && (equals(this.league, match.league)) && (equals(this.isFollow, match.isFollow)) && (equals(this.followUserId, match.followUserId)) && (equals(this.followDate, match.followDate)) && (equals(this.isConnectToGroup, match.isConnectToGroup)) && (equals(this.connectGroupId, match.connectGroupId)) && (equals(this.hasConnectGroup, match.hasConnectGroup)) && (equals(this.homeMandarinName, match.homeMandarinName)) && (equals(this.awayMandarinName, match.awayMandarinName)) && (equals(this.homeCantonName, match.homeCantonName)) && (equals(this.awayCantonName, match.awayCantonName)) && (equals(this.homeLogo, match.homeLogo)) && (equals(this.awayLogo, match.awayLogo)) && (equals(this.homeHuangGuanName, match.homeHuangGuanName)) && (equals(this.awayHuangGuanName, match.awayHuangGuanName)) && (equals(this.homeTeamId, match.homeTeamId)) && (equals(this.awayTeamId, match.awayTeamId)) && (equals(this.winOdds, match.winOdds)) && (equals(this.drawOdds, match.drawOdds)) && (equals(this.lossOdds, match.lossOdds)) && (equals(this.homeRangQiuChuPanOdds, match.homeRangQiuChuPanOdds)) && (equals(this.awayRangQiuChuPanOdds, match.awayRangQiuChuPanOdds)) && (equals(this.rangQiuChuPanHandicap, match.rangQiuChuPanHandicap)) && (equals(this.bigDaXiaoChuPanOdds, match.bigDaXiaoChuPanOdds)) && (equals(this.smallDaXiaoChuPanOdds, match.smallDaXiaoChuPanOdds)) && (equals(this.daXiaoChuPanHandicap, match.daXiaoChuPanHandicap)) && (equals(this.bigDaXiaoOdds, match.bigDaXiaoOdds)) && (equals(this.smallDaXiaoOdds, match.smallDaXiaoOdds)) && (equals(this.daXiaoHandicap, match.daXiaoHandicap)) && (equals(this.homeRangQiuOdds, match.homeRangQiuOdds)) && (equals(this.awayRangQiuOdds, match.awayRangQiuOdds)) && (equals(this.rangQiuHandicap, match.rangQiuHandicap)) && (equals(this.isSBKaiPan, match.isSBKaiPan)) && (equals(this.isSBZouDi, match.isSBZouDi)) && (equals(this.isPwQuizOpen, match.isPwQuizOpen)) && (equals(this.isPwQuizCancel, match.isPwQuizCancel)) && (equals(this.isOverallRangQiuClose, match.isOverallRangQiuClose)) && (equals(this.isHalfRangQiuClose, match.isHalfRangQiuClose)) && (equals(this.isOverallDaXiaoClose, match.isOverallDaXiaoClose)) && (equals(this.isHalfDaXiaoClose, match.isHalfDaXiaoClose)) && (equals(this.sbUpdateTime, match.sbUpdateTime)) && (equals(this.isCanQuizDaXiao, match.isCanQuizDaXiao)) && (equals(this.isCanQuizRangQiu, match.isCanQuizRangQiu)) && (equals(this.hasTopUserQuizMsg, match.hasTopUserQuizMsg)) && (equals(this.pwQuizPeopleCount, match.pwQuizPeopleCount)) && (equals(this.hasTopUserQuiz, match.hasTopUserQuiz)) && (equals(this.winOddsChuPan, match.winOddsChuPan)) && (equals(this.drawOddsChuPan, match.drawOddsChuPan)) && (equals(this.lossOddsChuPan, match.lossOddsChuPan)) && (equals(this.isOuPeiClose, match.isOuPeiClose)) && (equals(this.isWinCancel, match.isWinCancel)) && (equals(this.isWinOpen, match.isWinOpen)) && (equals(this.winQuizPeopleCount, match.winQuizPeopleCount)) && (equals(this.isWinCalculated, match.isWinCalculated)) && (equals(this.isCanWinQuizOuPei, match.isCanWinQuizOuPei)) && (equals(this.isCanWinQuizRangQiu, match.isCanWinQuizRangQiu)) && (equals(this.isCanWinQuizDaXiao, match.isCanWinQuizDaXiao)) && (equals(this.noChangeStart, match.noChangeStart)) && (equals(this.noChangeEnd, match.noChangeEnd)) && (equals(this.pwSucceedOpenCount, match.pwSucceedOpenCount)) && (equals(this.pwNotOpenCount, match.pwNotOpenCount)) && (equals(this.homeFirstSectionScore, match.homeFirstSectionScore)) && (equals(this.homeSecondSectionScore, match.homeSecondSectionScore)) && (equals(this.homeThirdSectionScore, match.homeThirdSectionScore)) && (equals(this.homeFourthSectionScore, match.homeFourthSectionScore)) && (equals(this.awayFirstSectionScore, match.awayFirstSectionScore)) && (equals(this.awaySecondSectionScore, match.awaySecondSectionScore)) && (equals(this.awayThirdSectionScore, match.awayThirdSectionScore)) && (equals(this.awayFourthSectionScore, match.awayFourthSectionScore)) && (equals(this.homeFirstOvertimeScore, match.homeFirstOvertimeScore)) && (equals(this.homeSecondOvertimeScore, match.homeSecondOvertimeScore)) && (equals(this.homeThirdOvertimeScore, match.homeThirdOvertimeScore)) && (equals(this.homeFourthOvertimeScore, match.homeFourthOvertimeScore)) && (equals(this.homeFifthOvertimeScore, match.homeFifthOvertimeScore)) && (equals(this.awayFirstOvertimeScore, match.awayFirstOvertimeScore)) && (equals(this.awaySecondOvertimeScore, match.awaySecondOvertimeScore)) && (equals(this.awayThirdOvertimeScore, match.awayThirdOvertimeScore)) && (equals(this.awayFourthOvertimeScore, match.awayFourthOvertimeScore)) && (equals(this.awayFifthOvertimeScore, match.awayFifthOvertimeScore)) && (equals(this.halfHomeRangQiuChuPanOdds, match.halfHomeRangQiuChuPanOdds)) && (equals(this.halfaAwayRangQiuChuPanOdds, match.halfaAwayRangQiuChuPanOdds)) && (equals(this.halfRangQiuChuPanHandicap, match.halfRangQiuChuPanHandicap)) && (equals(this.halfBigDaXiaoChuPanOdds, match.halfBigDaXiaoChuPanOdds)) && (equals(this.halfSmallDaXiaoChuPanOdds, match.halfSmallDaXiaoChuPanOdds)) && (equals(this.halfdDaXiaoChuPanHandicap, match.halfdDaXiaoChuPanHandicap)) && (equals(this.halfbBigDaXiaoOdds, match.halfbBigDaXiaoOdds)) && (equals(this.halfSmallDaXiaoOdds, match.halfSmallDaXiaoOdds)) && (equals(this.halfDaXiaoHandicap, match.halfDaXiaoHandicap)) && (equals(this.halfHomeRangQiuOdds, match.halfHomeRangQiuOdds)) && (equals(this.halfAwayRangQiuOdds, match.halfAwayRangQiuOdds)) && (equals(this.halfRangQiuHandicap, match.halfRangQiuHandicap)) && (equals(this.sectionLeftTime, match.sectionLeftTime)) && (equals(this.homeFifthSectionScore, match.homeFifthSectionScore)) && (equals(this.awayFifthSectionScore, match.awayFifthSectionScore)) && (equals(this.liveText, match.liveText)) && (equals(this.isTop, match.isTop)) && (equals(this.homeCorner, match.homeCorner)) && (equals(this.awayCorner, match.awayCorner)) && (equals(this.temperature, match.temperature)) && (equals(this.weather, match.weather)) && (equals(this.matchGroupName, match.matchGroupName)) && (equals(this.worldCupKind, match.worldCupKind));
    }

    /**
     * Combines the same fields equals compares, in the same order, so equal messages get equal
     * hashes. The result is cached in the hashCode field inherited from Message. That caching
     * works only because every field here is final and no field can change after construction.
     */
    @Override
    public int hashCode() {
        // Reads the cached value. 0 doubles as "not yet computed", so a message whose real hash is
        // 0 recomputes it on each call. It still returns the same 0 each time.
        int result = this.hashCode;
        if (result == 0) {
            // The first field seeds the hash and a null contributes 0. For example, matchId "a"
            // gives 97. If leagueId is null, the next line gives 97*37+0 = 3589. A status of 0
            // then gives 3589*37+0 = 132793, and so on through the remaining fields.
            result = this.matchId != null ? this.matchId.hashCode() : 0;
            // Each step multiplies the running value by 37 and adds the next field's hash. int
            // arithmetic wraps on overflow, which happens quickly across this many fields. The
            // wrapping is deterministic, so equal messages still get equal hashes.
            result = result * 37 + (this.leagueId != null ? this.leagueId.hashCode() : 0);
            result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
            result = result * 37 + (this.matchDate != null ? this.matchDate.hashCode() : 0);
            result = result * 37 + (this.startDate != null ? this.startDate.hashCode() : 0);
            result = result * 37 + (this.homeTeamName != null ? this.homeTeamName.hashCode() : 0);
            result = result * 37 + (this.awayTeamName != null ? this.awayTeamName.hashCode() : 0);
            result = result * 37 + (this.homeScore != null ? this.homeScore.hashCode() : 0);
            result = result * 37 + (this.awayScore != null ? this.awayScore.hashCode() : 0);
            result = result * 37 + (this.homeFirstHalfScore != null ? this.homeFirstHalfScore.hashCode() : 0);
            result = result * 37 + (this.awayFirstHalfScore != null ? this.awayFirstHalfScore.hashCode() : 0);
            result = result * 37 + (this.homeRed != null ? this.homeRed.hashCode() : 0);
            result = result * 37 + (this.awayRed != null ? this.awayRed.hashCode() : 0);
            result = result * 37 + (this.homeYellow != null ? this.homeYellow.hashCode() : 0);
            result = result * 37 + (this.awayYellow != null ? this.awayYellow.hashCode() : 0);
            result = result * 37 + (this.crownChuPan != null ? this.crownChuPan.hashCode() : 0);
            result = result * 37 + (this.matchNumber != null ? this.matchNumber.hashCode() : 0);
            result = result * 37 + (this.hasLineup != null ? this.hasLineup.hashCode() : 0);
            result = result * 37 + (this.homeRank != null ? this.homeRank.hashCode() : 0);
            result = result * 37 + (this.awayRank != null ? this.awayRank.hashCode() : 0);
            result = result * 37 + (this.overtimeInfo != null ? this.overtimeInfo.hashCode() : 0);
            result = result * 37 + (this.hasHighlight != null ? this.hasHighlight.hashCode() : 0);
            result = result * 37 + (this.rangQiuZhongPan != null ? this.rangQiuZhongPan.hashCode() : 0);
            result = result * 37 + (this.ongoingInfo != null ? this.ongoingInfo.hashCode() : 0);
            result = result * 37 + (this.hasLive != null ? this.hasLive.hashCode() : 0);
            result = result * 37 + (this.onlineUserCount != null ? this.onlineUserCount.hashCode() : 0);
            result = result * 37 + (this.liveChannel != null ? this.liveChannel.hashCode() : 0);
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.hasWebLive != null ? this.hasWebLive.hashCode() : 0);
            // The two list fields add 1 when null where other fields add 0, so a null list and an
            // empty list still differ in how they feed the running value. An empty list's own
            // hashCode is 1 by the List contract.
            result = result * 37 + (this.webLiveChannels != null ? this.webLiveChannels.hashCode() : 1);
            result = result * 37 + (this.availableLiveChannels != null ? this.availableLiveChannels.hashCode() : 1);
            result = result * 37 + (this.liveStartDate != null ? this.liveStartDate.hashCode() : 0);
            result = result * 37 + (this.liveStopDate != null ? this.liveStopDate.hashCode() : 0);
            result = result * 37 + (this.isChannelModified != null ? this.isChannelModified.hashCode() : 0);
            // Nested messages contribute their own hashCode. If PBLeague or PBLiveChannel also
            // caches its hash, the first call here triggers that computation.
            result = result * 37 + (this.league != null ? this.league.hashCode() : 0);
            result = result * 37 + (this.isFollow != null ? this.isFollow.hashCode() : 0);
            result = result * 37 + (this.followUserId != null ? this.followUserId.hashCode() : 0);
            result = result * 37 + (this.followDate != null ? this.followDate.hashCode() : 0);
            result = result * 37 + (this.isConnectToGroup != null ? this.isConnectToGroup.hashCode() : 0);
            result = result * 37 + (this.connectGroupId != null ? this.connectGroupId.hashCode() : 0);
            result = result * 37 + (this.hasConnectGroup != null ? this.hasConnectGroup.hashCode() : 0);
            result = result * 37 + (this.homeMandarinName != null ? this.homeMandarinName.hashCode() : 0);
            result = result * 37 + (this.awayMandarinName != null ? this.awayMandarinName.hashCode() : 0);
            result = result * 37 + (this.homeCantonName != null ? this.homeCantonName.hashCode() : 0);
            result = result * 37 + (this.awayCantonName != null ? this.awayCantonName.hashCode() : 0);
            result = result * 37 + (this.homeLogo != null ? this.homeLogo.hashCode() : 0);
            result = result * 37 + (this.awayLogo != null ? this.awayLogo.hashCode() : 0);
            result = result * 37 + (this.homeHuangGuanName != null ? this.homeHuangGuanName.hashCode() : 0);
            result = result * 37 + (this.awayHuangGuanName != null ? this.awayHuangGuanName.hashCode() : 0);
            result = result * 37 + (this.homeTeamId != null ? this.homeTeamId.hashCode() : 0);
            result = result * 37 + (this.awayTeamId != null ? this.awayTeamId.hashCode() : 0);
            result = result * 37 + (this.winOdds != null ? this.winOdds.hashCode() : 0);
            result = result * 37 + (this.drawOdds != null ? this.drawOdds.hashCode() : 0);
            result = result * 37 + (this.lossOdds != null ? this.lossOdds.hashCode() : 0);
            result = result * 37 + (this.homeRangQiuChuPanOdds != null ? this.homeRangQiuChuPanOdds.hashCode() : 0);
            result = result * 37 + (this.awayRangQiuChuPanOdds != null ? this.awayRangQiuChuPanOdds.hashCode() : 0);
            result = result * 37 + (this.rangQiuChuPanHandicap != null ? this.rangQiuChuPanHandicap.hashCode() : 0);
            result = result * 37 + (this.bigDaXiaoChuPanOdds != null ? this.bigDaXiaoChuPanOdds.hashCode() : 0);
            result = result * 37 + (this.smallDaXiaoChuPanOdds != null ? this.smallDaXiaoChuPanOdds.hashCode() : 0);
            result = result * 37 + (this.daXiaoChuPanHandicap != null ? this.daXiaoChuPanHandicap.hashCode() : 0);
            result = result * 37 + (this.bigDaXiaoOdds != null ? this.bigDaXiaoOdds.hashCode() : 0);
            result = result * 37 + (this.smallDaXiaoOdds != null ? this.smallDaXiaoOdds.hashCode() : 0);
            result = result * 37 + (this.daXiaoHandicap != null ? this.daXiaoHandicap.hashCode() : 0);
            result = result * 37 + (this.homeRangQiuOdds != null ? this.homeRangQiuOdds.hashCode() : 0);
            result = result * 37 + (this.awayRangQiuOdds != null ? this.awayRangQiuOdds.hashCode() : 0);
            result = result * 37 + (this.rangQiuHandicap != null ? this.rangQiuHandicap.hashCode() : 0);
            result = result * 37 + (this.isSBKaiPan != null ? this.isSBKaiPan.hashCode() : 0);
            result = result * 37 + (this.isSBZouDi != null ? this.isSBZouDi.hashCode() : 0);
            result = result * 37 + (this.isPwQuizOpen != null ? this.isPwQuizOpen.hashCode() : 0);
            result = result * 37 + (this.isPwQuizCancel != null ? this.isPwQuizCancel.hashCode() : 0);
            result = result * 37 + (this.isOverallRangQiuClose != null ? this.isOverallRangQiuClose.hashCode() : 0);
            result = result * 37 + (this.isHalfRangQiuClose != null ? this.isHalfRangQiuClose.hashCode() : 0);
            result = result * 37 + (this.isOverallDaXiaoClose != null ? this.isOverallDaXiaoClose.hashCode() : 0);
            result = result * 37 + (this.isHalfDaXiaoClose != null ? this.isHalfDaXiaoClose.hashCode() : 0);
            result = result * 37 + (this.sbUpdateTime != null ? this.sbUpdateTime.hashCode() : 0);
            result = result * 37 + (this.isCanQuizDaXiao != null ? this.isCanQuizDaXiao.hashCode() : 0);
            result = result * 37 + (this.isCanQuizRangQiu != null ? this.isCanQuizRangQiu.hashCode() : 0);
            result = result * 37 + (this.hasTopUserQuizMsg != null ? this.hasTopUserQuizMsg.hashCode() : 0);
            result = result * 37 + (this.pwQuizPeopleCount != null ? this.pwQuizPeopleCount.hashCode() : 0);
            result = result * 37 + (this.hasTopUserQuiz != null ? this.hasTopUserQuiz.hashCode() : 0);
            result = result * 37 + (this.winOddsChuPan != null ? this.winOddsChuPan.hashCode() : 0);
            result = result * 37 + (this.drawOddsChuPan != null ? this.drawOddsChuPan.hashCode() : 0);
            result = result * 37 + (this.lossOddsChuPan != null ? this.lossOddsChuPan.hashCode() : 0);
            result = result * 37 + (this.isOuPeiClose != null ? this.isOuPeiClose.hashCode() : 0);
            result = result * 37 + (this.isWinCancel != null ? this.isWinCancel.hashCode() : 0);
            result = result * 37 + (this.isWinOpen != null ? this.isWinOpen.hashCode() : 0);
            result = result * 37 + (this.winQuizPeopleCount != null ? this.winQuizPeopleCount.hashCode() : 0);
            result = result * 37 + (this.isWinCalculated != null ? this.isWinCalculated.hashCode() : 0);
            result = result * 37 + (this.isCanWinQuizOuPei != null ? this.isCanWinQuizOuPei.hashCode() : 0);
            result = result * 37 + (this.isCanWinQuizRangQiu != null ? this.isCanWinQuizRangQiu.hashCode() : 0);
            result = result * 37 + (this.isCanWinQuizDaXiao != null ? this.isCanWinQuizDaXiao.hashCode() : 0);
            result = result * 37 + (this.noChangeStart != null ? this.noChangeStart.hashCode() : 0);
            result = result * 37 + (this.noChangeEnd != null ? this.noChangeEnd.hashCode() : 0);
            result = result * 37 + (this.pwSucceedOpenCount != null ? this.pwSucceedOpenCount.hashCode() : 0);
            result = result * 37 + (this.pwNotOpenCount != null ? this.pwNotOpenCount.hashCode() : 0);
            result = result * 37 + (this.homeFirstSectionScore != null ? this.homeFirstSectionScore.hashCode() : 0);
            result = result * 37 + (this.homeSecondSectionScore != null ? this.homeSecondSectionScore.hashCode() : 0);
            result = result * 37 + (this.homeThirdSectionScore != null ? this.homeThirdSectionScore.hashCode() : 0);
            result = result * 37 + (this.homeFourthSectionScore != null ? this.homeFourthSectionScore.hashCode() : 0);
            result = result * 37 + (this.awayFirstSectionScore != null ? this.awayFirstSectionScore.hashCode() : 0);
            result = result * 37 + (this.awaySecondSectionScore != null ? this.awaySecondSectionScore.hashCode() : 0);
            result = result * 37 + (this.awayThirdSectionScore != null ? this.awayThirdSectionScore.hashCode() : 0);
            result = result * 37 + (this.awayFourthSectionScore != null ? this.awayFourthSectionScore.hashCode() : 0);
            result = result * 37 + (this.homeFirstOvertimeScore != null ? this.homeFirstOvertimeScore.hashCode() : 0);
            result = result * 37 + (this.homeSecondOvertimeScore != null ? this.homeSecondOvertimeScore.hashCode() : 0);
            result = result * 37 + (this.homeThirdOvertimeScore != null ? this.homeThirdOvertimeScore.hashCode() : 0);
            result = result * 37 + (this.homeFourthOvertimeScore != null ? this.homeFourthOvertimeScore.hashCode() : 0);
            result = result * 37 + (this.homeFifthOvertimeScore != null ? this.homeFifthOvertimeScore.hashCode() : 0);
            result = result * 37 + (this.awayFirstOvertimeScore != null ? this.awayFirstOvertimeScore.hashCode() : 0);
            result = result * 37 + (this.awaySecondOvertimeScore != null ? this.awaySecondOvertimeScore.hashCode() : 0);
            result = result * 37 + (this.awayThirdOvertimeScore != null ? this.awayThirdOvertimeScore.hashCode() : 0);
            result = result * 37 + (this.awayFourthOvertimeScore != null ? this.awayFourthOvertimeScore.hashCode() : 0);
            result = result * 37 + (this.awayFifthOvertimeScore != null ? this.awayFifthOvertimeScore.hashCode() : 0);
            result = result * 37 + (this.halfHomeRangQiuChuPanOdds != null ? this.halfHomeRangQiuChuPanOdds.hashCode() : 0);
            result = result * 37 + (this.halfaAwayRangQiuChuPanOdds != null ? this.halfaAwayRangQiuChuPanOdds.hashCode() : 0);
            result = result * 37 + (this.halfRangQiuChuPanHandicap != null ? this.halfRangQiuChuPanHandicap.hashCode() : 0);
            result = result * 37 + (this.halfBigDaXiaoChuPanOdds != null ? this.halfBigDaXiaoChuPanOdds.hashCode() : 0);
            result = result * 37 + (this.halfSmallDaXiaoChuPanOdds != null ? this.halfSmallDaXiaoChuPanOdds.hashCode() : 0);
            result = result * 37 + (this.halfdDaXiaoChuPanHandicap != null ? this.halfdDaXiaoChuPanHandicap.hashCode() : 0);
            result = result * 37 + (this.halfbBigDaXiaoOdds != null ? this.halfbBigDaXiaoOdds.hashCode() : 0);
            result = result * 37 + (this.halfSmallDaXiaoOdds != null ? this.halfSmallDaXiaoOdds.hashCode() : 0);
            result = result * 37 + (this.halfDaXiaoHandicap != null ? this.halfDaXiaoHandicap.hashCode() : 0);
            result = result * 37 + (this.halfHomeRangQiuOdds != null ? this.halfHomeRangQiuOdds.hashCode() : 0);
            result = result * 37 + (this.halfAwayRangQiuOdds != null ? this.halfAwayRangQiuOdds.hashCode() : 0);
            result = result * 37 + (this.halfRangQiuHandicap != null ? this.halfRangQiuHandicap.hashCode() : 0);
            result = result * 37 + (this.sectionLeftTime != null ? this.sectionLeftTime.hashCode() : 0);
            result = result * 37 + (this.homeFifthSectionScore != null ? this.homeFifthSectionScore.hashCode() : 0);
            result = result * 37 + (this.awayFifthSectionScore != null ? this.awayFifthSectionScore.hashCode() : 0);
            result = result * 37 + (this.liveText != null ? this.liveText.hashCode() : 0);
            result = result * 37 + (this.isTop != null ? this.isTop.hashCode() : 0);
            result = result * 37 + (this.homeCorner != null ? this.homeCorner.hashCode() : 0);
            result = result * 37 + (this.awayCorner != null ? this.awayCorner.hashCode() : 0);
            result = result * 37 + (this.temperature != null ? this.temperature.hashCode() : 0);
            result = result * 37 + (this.weather != null ? this.weather.hashCode() : 0);
            result = result * 37 + (this.matchGroupName != null ? this.matchGroupName.hashCode() : 0);
            result = result * 37 + (this.worldCupKind != null ? this.worldCupKind.hashCode() : 0);
            // Stores the result without locking. Two threads calling hashCode for the first time
            // may both compute it, but since the fields are final both write the same int, and an
            // int write is atomic in Java.
            this.hashCode = result;
        }
        return result;
    }

    /**
     * A mutable staging area for PBMatch. Every field is public, so it can be set directly or
     * through the fluent setters that return this for chaining. There is no locking, so one
     * builder should not be filled from several threads at once. The builder is never reset by
     * build: the same builder can produce several messages, each reflecting the field values at
     * the moment of that call.
     */
    public static final class Builder extends Message.Builder<PBMatch> {

        /**
         * Builder fields start as null. A field never set reaches the message as null, and the
         * DEFAULT_ constants are not substituted here either.
         */
        public String matchId;

        public String leagueId;

        public Integer status;

        public String matchDate;

        public String startDate;

        public String homeTeamName;

        public String awayTeamName;

        public Integer homeScore;

        public Integer awayScore;

        public Integer homeFirstHalfScore;

        public Integer awayFirstHalfScore;

        public Integer homeRed;

        public Integer awayRed;

        public Integer homeYellow;

        public Integer awayYellow;

        public String crownChuPan;

        public String matchNumber;

        public Boolean hasLineup;

        public String homeRank;

        public String awayRank;

        public String overtimeInfo;

        public Boolean hasHighlight;

        public String rangQiuZhongPan;

        public String ongoingInfo;

        public Boolean hasLive;

        public Integer onlineUserCount;

        /**
         * Holds the nested message reference passed in. The built message keeps that same
         * reference.
         */
        public PBLiveChannel liveChannel;

        public Integer type;

        public Boolean hasWebLive;

        /**
         * Assigning this public field directly skips the checkForNulls call that the
         * webLiveChannels setter makes. The list still passes through immutableCopyOf when build
         * runs.
         */
        public List<PBLiveChannel> webLiveChannels;

        public List<PBLiveChannel> availableLiveChannels;

        public Long liveStartDate;

        public Long liveStopDate;

        public Boolean isChannelModified;

        public PBLeague league;

        public Boolean isFollow;

        public String followUserId;

        public Long followDate;

        public Boolean isConnectToGroup;

        public String connectGroupId;

        public Boolean hasConnectGroup;

        public String homeMandarinName;

        public String awayMandarinName;

        public String homeCantonName;

        public String awayCantonName;

        public String homeLogo;

        public String awayLogo;

        public String homeHuangGuanName;

        public String awayHuangGuanName;

        public String homeTeamId;

        public String awayTeamId;

        public String winOdds;

        public String drawOdds;

        public String lossOdds;

        public Float homeRangQiuChuPanOdds;

        public Float awayRangQiuChuPanOdds;

        public Float rangQiuChuPanHandicap;

        public Float bigDaXiaoChuPanOdds;

        public Float smallDaXiaoChuPanOdds;

        public Float daXiaoChuPanHandicap;

        public Float bigDaXiaoOdds;

        public Float smallDaXiaoOdds;

        public Float daXiaoHandicap;

        public Float homeRangQiuOdds;

        public Float awayRangQiuOdds;

        public Float rangQiuHandicap;

        public Boolean isSBKaiPan;

        public Boolean isSBZouDi;

        public Boolean isPwQuizOpen;

        public Boolean isPwQuizCancel;

        public Boolean isOverallRangQiuClose;

        public Boolean isHalfRangQiuClose;

        public Boolean isOverallDaXiaoClose;

        public Boolean isHalfDaXiaoClose;

        public Long sbUpdateTime;

        public Boolean isCanQuizDaXiao;

        public Boolean isCanQuizRangQiu;

        public Boolean hasTopUserQuizMsg;

        public Integer pwQuizPeopleCount;

        public Boolean hasTopUserQuiz;

        public Float winOddsChuPan;

        public Float drawOddsChuPan;

        public Float lossOddsChuPan;

        public Boolean isOuPeiClose;

        public Boolean isWinCancel;

        public Boolean isWinOpen;

        public Integer winQuizPeopleCount;

        public Boolean isWinCalculated;

        public Boolean isCanWinQuizOuPei;

        public Boolean isCanWinQuizRangQiu;

        public Boolean isCanWinQuizDaXiao;

        public Long noChangeStart;

        public Long noChangeEnd;

        public Integer pwSucceedOpenCount;

        public Integer pwNotOpenCount;

        public Integer homeFirstSectionScore;

        public Integer homeSecondSectionScore;

        public Integer homeThirdSectionScore;

        public Integer homeFourthSectionScore;

        public Integer awayFirstSectionScore;

        public Integer awaySecondSectionScore;

        public Integer awayThirdSectionScore;

        public Integer awayFourthSectionScore;

        public Integer homeFirstOvertimeScore;

        public Integer homeSecondOvertimeScore;

        public Integer homeThirdOvertimeScore;

        public Integer homeFourthOvertimeScore;

        public Integer homeFifthOvertimeScore;

        public Integer awayFirstOvertimeScore;

        public Integer awaySecondOvertimeScore;

        public Integer awayThirdOvertimeScore;

        public Integer awayFourthOvertimeScore;

        public Integer awayFifthOvertimeScore;

        public Float halfHomeRangQiuChuPanOdds;

        public Float halfaAwayRangQiuChuPanOdds;

        public Float halfRangQiuChuPanHandicap;

        public Float halfBigDaXiaoChuPanOdds;

        public Float halfSmallDaXiaoChuPanOdds;

        public Float halfdDaXiaoChuPanHandicap;

        public Float halfbBigDaXiaoOdds;

        public Float halfSmallDaXiaoOdds;

        public Float halfDaXiaoHandicap;

        public Float halfHomeRangQiuOdds;

        public Float halfAwayRangQiuOdds;

        public Float halfRangQiuHandicap;

        public String sectionLeftTime;

        public Integer homeFifthSectionScore;

        public Integer awayFifthSectionScore;

        public String liveText;

        public Boolean isTop;

        public Integer homeCorner;

        public Integer awayCorner;

        public String temperature;

        public String weather;

        public String matchGroupName;

        public Integer worldCupKind;

        /**
         * Creates a builder with every field null, ready to be filled by setters.
         */
        public Builder() {
        }

        /**
         * Seeds a builder from an existing message, so a caller can change a few fields and build
         * a new message while the original stays as it is. For example, new
         * PBMatch.Builder(old).homeScore(2).build() yields a message equal to old except in
         * homeScore.
         */
        public Builder(PBMatch message) {
            // Hands the source message to Message.Builder first, before the typed fields are
            // copied. The base builder can then take what it keeps from a message beyond the
            // fields listed here.
            super(message);
            // A null source leaves the typed fields at null. The builder then behaves as if built
            // empty, apart from whatever the base constructor did with null.
            if (message == null)
                return;
            // Strings and boxed numbers are immutable in Java, so copying their references is
            // enough: later setter calls on the builder replace references and never alter the
            // source message.
            this.matchId = message.matchId;
            this.leagueId = message.leagueId;
            this.status = message.status;
            this.matchDate = message.matchDate;
            this.startDate = message.startDate;
            this.homeTeamName = message.homeTeamName;
            this.awayTeamName = message.awayTeamName;
            this.homeScore = message.homeScore;
            this.awayScore = message.awayScore;
            this.homeFirstHalfScore = message.homeFirstHalfScore;
            this.awayFirstHalfScore = message.awayFirstHalfScore;
            this.homeRed = message.homeRed;
            this.awayRed = message.awayRed;
            this.homeYellow = message.homeYellow;
            this.awayYellow = message.awayYellow;
            this.crownChuPan = message.crownChuPan;
            this.matchNumber = message.matchNumber;
            this.hasLineup = message.hasLineup;
            this.homeRank = message.homeRank;
            this.awayRank = message.awayRank;
            this.overtimeInfo = message.overtimeInfo;
            this.hasHighlight = message.hasHighlight;
            this.rangQiuZhongPan = message.rangQiuZhongPan;
            this.ongoingInfo = message.ongoingInfo;
            this.hasLive = message.hasLive;
            this.onlineUserCount = message.onlineUserCount;
            // The nested message is shared with the source message rather than rebuilt. Replacing
            // it through the setter does not touch the source.
            this.liveChannel = message.liveChannel;
            this.type = message.type;
            this.hasWebLive = message.hasWebLive;
            // The list fields are taken through PBMatch.copyOf, a static helper inherited from
            // Message, instead of plain assignment as every other field uses.
            this.webLiveChannels = PBMatch.copyOf(message.webLiveChannels);
            this.availableLiveChannels = PBMatch.copyOf(message.availableLiveChannels);
            this.liveStartDate = message.liveStartDate;
            this.liveStopDate = message.liveStopDate;
            this.isChannelModified = message.isChannelModified;
            // Shared reference to the source's PBLeague, like liveChannel above.
            this.league = message.league;
            this.isFollow = message.isFollow;
            this.followUserId = message.followUserId;
            this.followDate = message.followDate;
            this.isConnectToGroup = message.isConnectToGroup;
            this.connectGroupId = message.connectGroupId;
            this.hasConnectGroup = message.hasConnectGroup;
            this.homeMandarinName = message.homeMandarinName;
            this.awayMandarinName = message.awayMandarinName;
            this.homeCantonName = message.homeCantonName;
            this.awayCantonName = message.awayCantonName;
            this.homeLogo = message.homeLogo;
            this.awayLogo = message.awayLogo;
            this.homeHuangGuanName = message.homeHuangGuanName;
            this.awayHuangGuanName = message.awayHuangGuanName;
            this.homeTeamId = message.homeTeamId;
            this.awayTeamId = message.awayTeamId;
            this.winOdds = message.winOdds;
            this.drawOdds = message.drawOdds;
            this.lossOdds = message.lossOdds;
            this.homeRangQiuChuPanOdds = message.homeRangQiuChuPanOdds;
            this.awayRangQiuChuPanOdds = message.awayRangQiuChuPanOdds;
            this.rangQiuChuPanHandicap = message.rangQiuChuPanHandicap;
            this.bigDaXiaoChuPanOdds = message.bigDaXiaoChuPanOdds;
            this.smallDaXiaoChuPanOdds = message.smallDaXiaoChuPanOdds;
            this.daXiaoChuPanHandicap = message.daXiaoChuPanHandicap;
            this.bigDaXiaoOdds = message.bigDaXiaoOdds;
            this.smallDaXiaoOdds = message.smallDaXiaoOdds;
            this.daXiaoHandicap = message.daXiaoHandicap;
            this.homeRangQiuOdds = message.homeRangQiuOdds;
            this.awayRangQiuOdds = message.awayRangQiuOdds;
            this.rangQiuHandicap = message.rangQiuHandicap;
            this.isSBKaiPan = message.isSBKaiPan;
            this.isSBZouDi = message.isSBZouDi;
            this.isPwQuizOpen = message.isPwQuizOpen;
            this.isPwQuizCancel = message.isPwQuizCancel;
            this.isOverallRangQiuClose = message.isOverallRangQiuClose;
            this.isHalfRangQiuClose = message.isHalfRangQiuClose;
            this.isOverallDaXiaoClose = message.isOverallDaXiaoClose;
            this.isHalfDaXiaoClose = message.isHalfDaXiaoClose;
            this.sbUpdateTime = message.sbUpdateTime;
            this.isCanQuizDaXiao = message.isCanQuizDaXiao;
            this.isCanQuizRangQiu = message.isCanQuizRangQiu;
            this.hasTopUserQuizMsg = message.hasTopUserQuizMsg;
            this.pwQuizPeopleCount = message.pwQuizPeopleCount;
            this.hasTopUserQuiz = message.hasTopUserQuiz;
            this.winOddsChuPan = message.winOddsChuPan;
            this.drawOddsChuPan = message.drawOddsChuPan;
            this.lossOddsChuPan = message.lossOddsChuPan;
            this.isOuPeiClose = message.isOuPeiClose;
            this.isWinCancel = message.isWinCancel;
            this.isWinOpen = message.isWinOpen;
            this.winQuizPeopleCount = message.winQuizPeopleCount;
            this.isWinCalculated = message.isWinCalculated;
            this.isCanWinQuizOuPei = message.isCanWinQuizOuPei;
            this.isCanWinQuizRangQiu = message.isCanWinQuizRangQiu;
            this.isCanWinQuizDaXiao = message.isCanWinQuizDaXiao;
            this.noChangeStart = message.noChangeStart;
            this.noChangeEnd = message.noChangeEnd;
            this.pwSucceedOpenCount = message.pwSucceedOpenCount;
            this.pwNotOpenCount = message.pwNotOpenCount;
            this.homeFirstSectionScore = message.homeFirstSectionScore;
            this.homeSecondSectionScore = message.homeSecondSectionScore;
            this.homeThirdSectionScore = message.homeThirdSectionScore;
            this.homeFourthSectionScore = message.homeFourthSectionScore;
            this.awayFirstSectionScore = message.awayFirstSectionScore;
            this.awaySecondSectionScore = message.awaySecondSectionScore;
            this.awayThirdSectionScore = message.awayThirdSectionScore;
            this.awayFourthSectionScore = message.awayFourthSectionScore;
            this.homeFirstOvertimeScore = message.homeFirstOvertimeScore;
            this.homeSecondOvertimeScore = message.homeSecondOvertimeScore;
            this.homeThirdOvertimeScore = message.homeThirdOvertimeScore;
            this.homeFourthOvertimeScore = message.homeFourthOvertimeScore;
            this.homeFifthOvertimeScore = message.homeFifthOvertimeScore;
            this.awayFirstOvertimeScore = message.awayFirstOvertimeScore;
            this.awaySecondOvertimeScore = message.awaySecondOvertimeScore;
            this.awayThirdOvertimeScore = message.awayThirdOvertimeScore;
            this.awayFourthOvertimeScore = message.awayFourthOvertimeScore;
            this.awayFifthOvertimeScore = message.awayFifthOvertimeScore;
            this.halfHomeRangQiuChuPanOdds = message.halfHomeRangQiuChuPanOdds;
            this.halfaAwayRangQiuChuPanOdds = message.halfaAwayRangQiuChuPanOdds;
            this.halfRangQiuChuPanHandicap = message.halfRangQiuChuPanHandicap;
            this.halfBigDaXiaoChuPanOdds = message.halfBigDaXiaoChuPanOdds;
            this.halfSmallDaXiaoChuPanOdds = message.halfSmallDaXiaoChuPanOdds;
            this.halfdDaXiaoChuPanHandicap = message.halfdDaXiaoChuPanHandicap;
            this.halfbBigDaXiaoOdds = message.halfbBigDaXiaoOdds;
            this.halfSmallDaXiaoOdds = message.halfSmallDaXiaoOdds;
            this.halfDaXiaoHandicap = message.halfDaXiaoHandicap;
            this.halfHomeRangQiuOdds = message.halfHomeRangQiuOdds;
            this.halfAwayRangQiuOdds = message.halfAwayRangQiuOdds;
            this.halfRangQiuHandicap = message.halfRangQiuHandicap;
            this.sectionLeftTime = message.sectionLeftTime;
            this.homeFifthSectionScore = message.homeFifthSectionScore;
            this.awayFifthSectionScore = message.awayFifthSectionScore;
            this.liveText = message.liveText;
            this.isTop = message.isTop;
            this.homeCorner = message.homeCorner;
            this.awayCorner = message.awayCorner;
            this.temperature = message.temperature;
            this.weather = message.weather;
            this.matchGroupName = message.matchGroupName;
            this.worldCupKind = message.worldCupKind;
        }

        /**
         * Each setter stores its argument as is, null included, and returns this, so calls chain,
         * for example new PBMatch.Builder().matchId("m1").homeScore(1).awayScore(0).build().
         * Passing null clears a value set earlier, which then reaches the message as null.
         */
        public PBMatch.Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        public PBMatch.Builder leagueId(String leagueId) {
            this.leagueId = leagueId;
            return this;
        }

        /**
         * Accepts any Integer, including negatives; no range of status values is enforced here.
         */
        public PBMatch.Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public PBMatch.Builder matchDate(String matchDate) {
            this.matchDate = matchDate;
            return this;
        }

        public PBMatch.Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public PBMatch.Builder homeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
            return this;
        }

        public PBMatch.Builder awayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
            return this;
        }

        /**
         * Negative values are stored as given. On the wire they go through the UINT32 encoding of
         * the field and read back as the same negative Integer.
         */
        public PBMatch.Builder homeScore(Integer homeScore) {
            this.homeScore = homeScore;
            return this;
        }

        public PBMatch.Builder awayScore(Integer awayScore) {
            this.awayScore = awayScore;
            return this;
        }

        public PBMatch.Builder homeFirstHalfScore(Integer homeFirstHalfScore) {
            this.homeFirstHalfScore = homeFirstHalfScore;
            return this;
        }

        public PBMatch.Builder awayFirstHalfScore(Integer awayFirstHalfScore) {
            this.awayFirstHalfScore = awayFirstHalfScore;
            return this;
        }

        public PBMatch.Builder homeRed(Integer homeRed) {
            this.homeRed = homeRed;
            return this;
        }

        public PBMatch.Builder awayRed(Integer awayRed) {
            this.awayRed = awayRed;
            return this;
        }

        public PBMatch.Builder homeYellow(Integer homeYellow) {
            this.homeYellow = homeYellow;
            return this;
        }

        public PBMatch.Builder awayYellow(Integer awayYellow) {
            this.awayYellow = awayYellow;
            return this;
        }

        public PBMatch.Builder crownChuPan(String crownChuPan) {
            this.crownChuPan = crownChuPan;
            return this;
        }

        public PBMatch.Builder matchNumber(String matchNumber) {
            this.matchNumber = matchNumber;
            return this;
        }

        public PBMatch.Builder hasLineup(Boolean hasLineup) {
            this.hasLineup = hasLineup;
            return this;
        }

        public PBMatch.Builder homeRank(String homeRank) {
            this.homeRank = homeRank;
            return this;
        }

        public PBMatch.Builder awayRank(String awayRank) {
            this.awayRank = awayRank;
            return this;
        }

        public PBMatch.Builder overtimeInfo(String overtimeInfo) {
            this.overtimeInfo = overtimeInfo;
            return this;
        }

        public PBMatch.Builder hasHighlight(Boolean hasHighlight) {
            this.hasHighlight = hasHighlight;
            return this;
        }

        public PBMatch.Builder rangQiuZhongPan(String rangQiuZhongPan) {
            this.rangQiuZhongPan = rangQiuZhongPan;
            return this;
        }

        public PBMatch.Builder ongoingInfo(String ongoingInfo) {
            this.ongoingInfo = ongoingInfo;
            return this;
        }

        public PBMatch.Builder hasLive(Boolean hasLive) {
            this.hasLive = hasLive;
            return this;
        }

        public PBMatch.Builder onlineUserCount(Integer onlineUserCount) {
            this.onlineUserCount = onlineUserCount;
            return this;
        }

        /**
         * Stores the reference given. To change a single value inside the channel, a caller builds
         * a new PBLiveChannel and sets it here.
         */
        public PBMatch.Builder liveChannel(PBLiveChannel liveChannel) {
            this.liveChannel = liveChannel;
            return this;
        }

        public PBMatch.Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public PBMatch.Builder hasWebLive(Boolean hasWebLive) {
            this.hasWebLive = hasWebLive;
            return this;
        }

        /**
         * Unlike the scalar setters, the list is passed through checkForNulls from Message.Builder
         * before it is stored. A null list is passed along to that helper as well.
         */
        public PBMatch.Builder webLiveChannels(List<PBLiveChannel> webLiveChannels) {
            this.webLiveChannels = checkForNulls(webLiveChannels);
            return this;
        }

        /**
         * Same path as webLiveChannels: checkForNulls first, then stored in the builder, then
         * immutableCopyOf when build runs.
         */
        public PBMatch.Builder availableLiveChannels(List<PBLiveChannel> availableLiveChannels) {
            this.availableLiveChannels = checkForNulls(availableLiveChannels);
            return this;
        }

        public PBMatch.Builder liveStartDate(Long liveStartDate) {
            this.liveStartDate = liveStartDate;
            return this;
        }

        public PBMatch.Builder liveStopDate(Long liveStopDate) {
            this.liveStopDate = liveStopDate;
            return this;
        }

        public PBMatch.Builder isChannelModified(Boolean isChannelModified) {
            this.isChannelModified = isChannelModified;
            return this;
        }

        /**
         * Stores the nested league reference; null clears it.
         */
        public PBMatch.Builder league(PBLeague league) {
            this.league = league;
            return this;
        }

        public PBMatch.Builder isFollow(Boolean isFollow) {
            this.isFollow = isFollow;
            return this;
        }

        public PBMatch.Builder followUserId(String followUserId) {
            this.followUserId = followUserId;
            return this;
        }

        /**
         * Takes a Long for the UINT64 field. A negative Long encodes as a large unsigned value and
         * reads back as the same negative Long.
         */
        public PBMatch.Builder followDate(Long followDate) {
            this.followDate = followDate;
            return this;
        }

        public PBMatch.Builder isConnectToGroup(Boolean isConnectToGroup) {
            this.isConnectToGroup = isConnectToGroup;
            return this;
        }

        public PBMatch.Builder connectGroupId(String connectGroupId) {
            this.connectGroupId = connectGroupId;
            return this;
        }

        public PBMatch.Builder hasConnectGroup(Boolean hasConnectGroup) {
            this.hasConnectGroup = hasConnectGroup;
            return this;
        }

        public PBMatch.Builder homeMandarinName(String homeMandarinName) {
            this.homeMandarinName = homeMandarinName;
            return this;
        }

        public PBMatch.Builder awayMandarinName(String awayMandarinName) {
            this.awayMandarinName = awayMandarinName;
            return this;
        }

        public PBMatch.Builder homeCantonName(String homeCantonName) {
            this.homeCantonName = homeCantonName;
            return this;
        }

        public PBMatch.Builder awayCantonName(String awayCantonName) {
            this.awayCantonName = awayCantonName;
            return this;
        }

        public PBMatch.Builder homeLogo(String homeLogo) {
            this.homeLogo = homeLogo;
            return this;
        }

        public PBMatch.Builder awayLogo(String awayLogo) {
            this.awayLogo = awayLogo;
            return this;
        }

        public PBMatch.Builder homeHuangGuanName(String homeHuangGuanName) {
            this.homeHuangGuanName = homeHuangGuanName;
            return this;
        }

        public PBMatch.Builder awayHuangGuanName(String awayHuangGuanName) {
            this.awayHuangGuanName = awayHuangGuanName;
            return this;
        }

        public PBMatch.Builder homeTeamId(String homeTeamId) {
            this.homeTeamId = homeTeamId;
            return this;
        }

        public PBMatch.Builder awayTeamId(String awayTeamId) {
            this.awayTeamId = awayTeamId;
            return this;
        }

        /**
         * Takes the odds as text. No numeric parsing happens here, so "1.85", "" and null are all
         * accepted as given.
         */
        public PBMatch.Builder winOdds(String winOdds) {
            this.winOdds = winOdds;
            return this;
        }

        public PBMatch.Builder drawOdds(String drawOdds) {
            this.drawOdds = drawOdds;
            return this;
        }

        public PBMatch.Builder lossOdds(String lossOdds) {
            this.lossOdds = lossOdds;
            return this;
        }

        /**
         * Takes a boxed Float. Passing a double literal needs an F suffix or a cast, for example
         * homeRangQiuChuPanOdds(1.85F). NaN and infinities are stored without complaint.
         */
        public PBMatch.Builder homeRangQiuChuPanOdds(Float homeRangQiuChuPanOdds) {
            this.homeRangQiuChuPanOdds = homeRangQiuChuPanOdds;
            return this;
        }

        public PBMatch.Builder awayRangQiuChuPanOdds(Float awayRangQiuChuPanOdds) {
            this.awayRangQiuChuPanOdds = awayRangQiuChuPanOdds;
            return this;
        }

        public PBMatch.Builder rangQiuChuPanHandicap(Float rangQiuChuPanHandicap) {
            this.rangQiuChuPanHandicap = rangQiuChuPanHandicap;
            return this;
        }

        public PBMatch.Builder bigDaXiaoChuPanOdds(Float bigDaXiaoChuPanOdds) {
            this.bigDaXiaoChuPanOdds = bigDaXiaoChuPanOdds;
            return this;
        }

        public PBMatch.Builder smallDaXiaoChuPanOdds(Float smallDaXiaoChuPanOdds) {
            this.smallDaXiaoChuPanOdds = smallDaXiaoChuPanOdds;
            return this;
        }

        public PBMatch.Builder daXiaoChuPanHandicap(Float daXiaoChuPanHandicap) {
            this.daXiaoChuPanHandicap = daXiaoChuPanHandicap;
            return this;
        }

        public PBMatch.Builder bigDaXiaoOdds(Float bigDaXiaoOdds) {
            this.bigDaXiaoOdds = bigDaXiaoOdds;
            return this;
        }

        public PBMatch.Builder smallDaXiaoOdds(Float smallDaXiaoOdds) {
            this.smallDaXiaoOdds = smallDaXiaoOdds;
            return this;
        }

        public PBMatch.Builder daXiaoHandicap(Float daXiaoHandicap) {
            this.daXiaoHandicap = daXiaoHandicap;
            return this;
        }

        public PBMatch.Builder homeRangQiuOdds(Float homeRangQiuOdds) {
            this.homeRangQiuOdds = homeRangQiuOdds;
            return this;
        }

        public PBMatch.Builder awayRangQiuOdds(Float awayRangQiuOdds) {
            this.awayRangQiuOdds = awayRangQiuOdds;
            return this;
        }

        public PBMatch.Builder rangQiuHandicap(Float rangQiuHandicap) {
            this.rangQiuHandicap = rangQiuHandicap;
            return this;
        }

        /**
         * Boolean setters accept null as a third state besides true and false. equals treats null,
         * true and false as three different values.
         */
        public PBMatch.Builder isSBKaiPan(Boolean isSBKaiPan) {
            this.isSBKaiPan = isSBKaiPan;
            return this;
        }

        public PBMatch.Builder isSBZouDi(Boolean isSBZouDi) {
            this.isSBZouDi = isSBZouDi;
            return this;
        }

        public PBMatch.Builder isPwQuizOpen(Boolean isPwQuizOpen) {
            this.isPwQuizOpen = isPwQuizOpen;
            return this;
        }

        public PBMatch.Builder isPwQuizCancel(Boolean isPwQuizCancel) {
            this.isPwQuizCancel = isPwQuizCancel;
            return this;
        }

        public PBMatch.Builder isOverallRangQiuClose(Boolean isOverallRangQiuClose) {
            this.isOverallRangQiuClose = isOverallRangQiuClose;
            return this;
        }

        public PBMatch.Builder isHalfRangQiuClose(Boolean isHalfRangQiuClose) {
            this.isHalfRangQiuClose = isHalfRangQiuClose;
            return this;
        }

        public PBMatch.Builder isOverallDaXiaoClose(Boolean isOverallDaXiaoClose) {
            this.isOverallDaXiaoClose = isOverallDaXiaoClose;
            return this;
        }

        public PBMatch.Builder isHalfDaXiaoClose(Boolean isHalfDaXiaoClose) {
            this.isHalfDaXiaoClose = isHalfDaXiaoClose;
            return this;
        }

        /**
         * Stores the UINT64 value as a signed Long; see the note on followDate for values above
         * Long.MAX_VALUE.
         */
        public PBMatch.Builder sbUpdateTime(Long sbUpdateTime) {
            this.sbUpdateTime = sbUpdateTime;
            return this;
        }

        public PBMatch.Builder isCanQuizDaXiao(Boolean isCanQuizDaXiao) {
            this.isCanQuizDaXiao = isCanQuizDaXiao;
            return this;
        }

        public PBMatch.Builder isCanQuizRangQiu(Boolean isCanQuizRangQiu) {
            this.isCanQuizRangQiu = isCanQuizRangQiu;
            return this;
        }

        public PBMatch.Builder hasTopUserQuizMsg(Boolean hasTopUserQuizMsg) {
            this.hasTopUserQuizMsg = hasTopUserQuizMsg;
            return this;
        }

        public PBMatch.Builder pwQuizPeopleCount(Integer pwQuizPeopleCount) {
            this.pwQuizPeopleCount = pwQuizPeopleCount;
            return this;
        }

        public PBMatch.Builder hasTopUserQuiz(Boolean hasTopUserQuiz) {
            this.hasTopUserQuiz = hasTopUserQuiz;
            return this;
        }

        public PBMatch.Builder winOddsChuPan(Float winOddsChuPan) {
            this.winOddsChuPan = winOddsChuPan;
            return this;
        }

        public PBMatch.Builder drawOddsChuPan(Float drawOddsChuPan) {
            this.drawOddsChuPan = drawOddsChuPan;
            return this;
        }

        public PBMatch.Builder lossOddsChuPan(Float lossOddsChuPan) {
            this.lossOddsChuPan = lossOddsChuPan;
            return this;
        }

        public PBMatch.Builder isOuPeiClose(Boolean isOuPeiClose) {
            this.isOuPeiClose = isOuPeiClose;
            return this;
        }

        public PBMatch.Builder isWinCancel(Boolean isWinCancel) {
            this.isWinCancel = isWinCancel;
            return this;
        }

        public PBMatch.Builder isWinOpen(Boolean isWinOpen) {
            this.isWinOpen = isWinOpen;
            return this;
        }

        /**
         * Stores the signed INT32 count. Unlike the UINT32 counts nearby, a negative value here
         * costs ten bytes on the wire.
         */
        public PBMatch.Builder winQuizPeopleCount(Integer winQuizPeopleCount) {
            this.winQuizPeopleCount = winQuizPeopleCount;
            return this;
        }

        public PBMatch.Builder isWinCalculated(Boolean isWinCalculated) {
            this.isWinCalculated = isWinCalculated;
            return this;
        }

        public PBMatch.Builder isCanWinQuizOuPei(Boolean isCanWinQuizOuPei) {
            this.isCanWinQuizOuPei = isCanWinQuizOuPei;
            return this;
        }

        public PBMatch.Builder isCanWinQuizRangQiu(Boolean isCanWinQuizRangQiu) {
            this.isCanWinQuizRangQiu = isCanWinQuizRangQiu;
            return this;
        }

        public PBMatch.Builder isCanWinQuizDaXiao(Boolean isCanWinQuizDaXiao) {
            this.isCanWinQuizDaXiao = isCanWinQuizDaXiao;
            return this;
        }

        /**
         * noChangeStart and noChangeEnd are set one at a time. Nothing checks their order or that
         * both are set.
         */
        public PBMatch.Builder noChangeStart(Long noChangeStart) {
            this.noChangeStart = noChangeStart;
            return this;
        }

        public PBMatch.Builder noChangeEnd(Long noChangeEnd) {
            this.noChangeEnd = noChangeEnd;
            return this;
        }

        public PBMatch.Builder pwSucceedOpenCount(Integer pwSucceedOpenCount) {
            this.pwSucceedOpenCount = pwSucceedOpenCount;
            return this;
        }

        public PBMatch.Builder pwNotOpenCount(Integer pwNotOpenCount) {
            this.pwNotOpenCount = pwNotOpenCount;
            return this;
        }

        /**
         * Section score setters fill tags 400 to 407. The fifth-section pair is set through
         * homeFifthSectionScore and awayFifthSectionScore further down.
         */
        public PBMatch.Builder homeFirstSectionScore(Integer homeFirstSectionScore) {
            this.homeFirstSectionScore = homeFirstSectionScore;
            return this;
        }

        public PBMatch.Builder homeSecondSectionScore(Integer homeSecondSectionScore) {
            this.homeSecondSectionScore = homeSecondSectionScore;
            return this;
        }

        public PBMatch.Builder homeThirdSectionScore(Integer homeThirdSectionScore) {
            this.homeThirdSectionScore = homeThirdSectionScore;
            return this;
        }

        public PBMatch.Builder homeFourthSectionScore(Integer homeFourthSectionScore) {
            this.homeFourthSectionScore = homeFourthSectionScore;
            return this;
        }

        public PBMatch.Builder awayFirstSectionScore(Integer awayFirstSectionScore) {
            this.awayFirstSectionScore = awayFirstSectionScore;
            return this;
        }

        public PBMatch.Builder awaySecondSectionScore(Integer awaySecondSectionScore) {
            this.awaySecondSectionScore = awaySecondSectionScore;
            return this;
        }

        public PBMatch.Builder awayThirdSectionScore(Integer awayThirdSectionScore) {
            this.awayThirdSectionScore = awayThirdSectionScore;
            return this;
        }

        public PBMatch.Builder awayFourthSectionScore(Integer awayFourthSectionScore) {
            this.awayFourthSectionScore = awayFourthSectionScore;
            return this;
        }

        /**
         * Overtime setters fill five home slots and five away slots. Slots left unset stay null
         * rather than 0.
         */
        public PBMatch.Builder homeFirstOvertimeScore(Integer homeFirstOvertimeScore) {
            this.homeFirstOvertimeScore = homeFirstOvertimeScore;
            return this;
        }

        public PBMatch.Builder homeSecondOvertimeScore(Integer homeSecondOvertimeScore) {
            this.homeSecondOvertimeScore = homeSecondOvertimeScore;
            return this;
        }

        public PBMatch.Builder homeThirdOvertimeScore(Integer homeThirdOvertimeScore) {
            this.homeThirdOvertimeScore = homeThirdOvertimeScore;
            return this;
        }

        public PBMatch.Builder homeFourthOvertimeScore(Integer homeFourthOvertimeScore) {
            this.homeFourthOvertimeScore = homeFourthOvertimeScore;
            return this;
        }

        public PBMatch.Builder homeFifthOvertimeScore(Integer homeFifthOvertimeScore) {
            this.homeFifthOvertimeScore = homeFifthOvertimeScore;
            return this;
        }

        public PBMatch.Builder awayFirstOvertimeScore(Integer awayFirstOvertimeScore) {
            this.awayFirstOvertimeScore = awayFirstOvertimeScore;
            return this;
        }

        public PBMatch.Builder awaySecondOvertimeScore(Integer awaySecondOvertimeScore) {
            this.awaySecondOvertimeScore = awaySecondOvertimeScore;
            return this;
        }

        public PBMatch.Builder awayThirdOvertimeScore(Integer awayThirdOvertimeScore) {
            this.awayThirdOvertimeScore = awayThirdOvertimeScore;
            return this;
        }

        public PBMatch.Builder awayFourthOvertimeScore(Integer awayFourthOvertimeScore) {
            this.awayFourthOvertimeScore = awayFourthOvertimeScore;
            return this;
        }

        public PBMatch.Builder awayFifthOvertimeScore(Integer awayFifthOvertimeScore) {
            this.awayFifthOvertimeScore = awayFifthOvertimeScore;
            return this;
        }

        /**
         * Half-match setters mirror the full-match odds and handicap setters field for field,
         * including the spelling of each name.
         */
        public PBMatch.Builder halfHomeRangQiuChuPanOdds(Float halfHomeRangQiuChuPanOdds) {
            this.halfHomeRangQiuChuPanOdds = halfHomeRangQiuChuPanOdds;
            return this;
        }

        /**
         * The setter name follows the field spelling halfaAwayRangQiuChuPanOdds exactly, as the
         * builder field and message field do.
         */
        public PBMatch.Builder halfaAwayRangQiuChuPanOdds(Float halfaAwayRangQiuChuPanOdds) {
            this.halfaAwayRangQiuChuPanOdds = halfaAwayRangQiuChuPanOdds;
            return this;
        }

        public PBMatch.Builder halfRangQiuChuPanHandicap(Float halfRangQiuChuPanHandicap) {
            this.halfRangQiuChuPanHandicap = halfRangQiuChuPanHandicap;
            return this;
        }

        public PBMatch.Builder halfBigDaXiaoChuPanOdds(Float halfBigDaXiaoChuPanOdds) {
            this.halfBigDaXiaoChuPanOdds = halfBigDaXiaoChuPanOdds;
            return this;
        }

        public PBMatch.Builder halfSmallDaXiaoChuPanOdds(Float halfSmallDaXiaoChuPanOdds) {
            this.halfSmallDaXiaoChuPanOdds = halfSmallDaXiaoChuPanOdds;
            return this;
        }

        public PBMatch.Builder halfdDaXiaoChuPanHandicap(Float halfdDaXiaoChuPanHandicap) {
            this.halfdDaXiaoChuPanHandicap = halfdDaXiaoChuPanHandicap;
            return this;
        }

        public PBMatch.Builder halfbBigDaXiaoOdds(Float halfbBigDaXiaoOdds) {
            this.halfbBigDaXiaoOdds = halfbBigDaXiaoOdds;
            return this;
        }

        public PBMatch.Builder halfSmallDaXiaoOdds(Float halfSmallDaXiaoOdds) {
            this.halfSmallDaXiaoOdds = halfSmallDaXiaoOdds;
            return this;
        }

        public PBMatch.Builder halfDaXiaoHandicap(Float halfDaXiaoHandicap) {
            this.halfDaXiaoHandicap = halfDaXiaoHandicap;
            return this;
        }

        public PBMatch.Builder halfHomeRangQiuOdds(Float halfHomeRangQiuOdds) {
            this.halfHomeRangQiuOdds = halfHomeRangQiuOdds;
            return this;
        }

        public PBMatch.Builder halfAwayRangQiuOdds(Float halfAwayRangQiuOdds) {
            this.halfAwayRangQiuOdds = halfAwayRangQiuOdds;
            return this;
        }

        public PBMatch.Builder halfRangQiuHandicap(Float halfRangQiuHandicap) {
            this.halfRangQiuHandicap = halfRangQiuHandicap;
            return this;
        }

        /**
         * Stores free text for tag 520; no format is checked.
         */
        public PBMatch.Builder sectionLeftTime(String sectionLeftTime) {
            this.sectionLeftTime = sectionLeftTime;
            return this;
        }

        public PBMatch.Builder homeFifthSectionScore(Integer homeFifthSectionScore) {
            this.homeFifthSectionScore = homeFifthSectionScore;
            return this;
        }

        public PBMatch.Builder awayFifthSectionScore(Integer awayFifthSectionScore) {
            this.awayFifthSectionScore = awayFifthSectionScore;
            return this;
        }

        public PBMatch.Builder liveText(String liveText) {
            this.liveText = liveText;
            return this;
        }

        public PBMatch.Builder isTop(Boolean isTop) {
            this.isTop = isTop;
            return this;
        }

        public PBMatch.Builder homeCorner(Integer homeCorner) {
            this.homeCorner = homeCorner;
            return this;
        }

        public PBMatch.Builder awayCorner(Integer awayCorner) {
            this.awayCorner = awayCorner;
            return this;
        }

        public PBMatch.Builder temperature(String temperature) {
            this.temperature = temperature;
            return this;
        }

        public PBMatch.Builder weather(String weather) {
            this.weather = weather;
            return this;
        }

        public PBMatch.Builder matchGroupName(String matchGroupName) {
            this.matchGroupName = matchGroupName;
            return this;
        }

        /**
         * The last setter, for tag 611. A field added after worldCupKind also needs a setter here,
         * a line in the copy constructor and an argument in the private PBMatch constructor's
         * call, in the public constructor's parameter order.
         */
        public PBMatch.Builder worldCupKind(Integer worldCupKind) {
            this.worldCupKind = worldCupKind;
            return this;
        }

        /**
         * Builds a message from the builder's current state. No field is required: build does no
         * presence check, so a builder with nothing set still yields a valid message with every
         * field null. Calling build again after more setter calls gives a second, independent
         * message, and the first one is unaffected.
         */
        @Override
        public PBMatch build() {
            // Goes through the private constructor, which reads the builder's fields and then
            // passes the builder to setBuilder.
            return new PBMatch(this);
        }
    }

}
