/*
 * Holds a user's settings as an immutable protobuf message for the Wire runtime, with 28 tagged
 * fields: boolean toggles, small unsigned numbers and one repeated list of PBKeyValue entries.
 * Values are gathered in the nested Builder, whose setters chain, and build() passes the builder
 * to a private constructor. That constructor copies each field through the public all-fields
 * constructor and then hands the builder to the base class. A Builder can also be seeded from an
 * existing message to make an edited copy. Equality compares every field, and the hash folds every
 * field in the same order and is cached after the first computation.
 */
package com.braviro.bobo.protocol.config;

import com.braviro.bobo.protocol.common.PBKeyValue;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Declared final, so no subclass can change equals or hashCode, and the instanceof test in equals
 * matches this exact type only.
 */
public final class PBUserLocalConfig extends Message {

  /**
   * Fixed serialization id for the Serializable base message, so serialized instances stay
   * readable while this id is kept.
   */
  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ values are never substituted by the constructors or by build(); a field left
   * unset stays null in the message, and the defaults only say what a reader should assume for
   * null.
   */
  public static final Boolean DEFAULT_ENABLEBARRAGE = true;
  public static final Boolean DEFAULT_ENABLEVOICE = true;
  public static final Boolean DEFAULT_AUTOLOCKSCREEN = false;
  /**
   * For the UINT32 fields the defaults are plain 0, the protobuf zero value for that type.
   */
  public static final Integer DEFAULT_TEAMNAMELANGUAGE = 0;
  public static final List<PBKeyValue> DEFAULT_KEYVALUES = Collections.emptyList();
  public static final Boolean DEFAULT_ENABLEPUSHMSG = true;
  public static final Boolean DEFAULT_ENABLEGOALVOICE = true;
  public static final Boolean DEFAULT_ENABLEGOALVIBRATE = false;
  public static final Boolean DEFAULT_ENABLEGOALPOP = true;
  public static final Boolean DEFAULT_ENABLEREDVOICE = false;
  public static final Boolean DEFAULT_ENABLEREDVIBRATE = false;
  public static final Boolean DEFAULT_ENABLEREDPOP = false;
  public static final Integer DEFAULT_HOMEGOALVOICE = 0;
  public static final Integer DEFAULT_AWAYGOALVOICE = 0;
  public static final Boolean DEFAULT_ONLYALERTFOLLOW = true;
  public static final Boolean DEFAULT_SHOWRQODDS = true;
  public static final Boolean DEFAULT_SHOWDXODDS = true;
  public static final Boolean DEFAULT_SHOWOPODDS = false;
  public static final Boolean DEFAULT_SHOWYELLOW = true;
  public static final Boolean DEFAULT_SHOWRANK = false;
  public static final Boolean DEFAULT_PUSHFOLLOWMATCHMSG = true;
  public static final Boolean DEFAULT_PUSHMATCHGOAL = true;
  public static final Boolean DEFAULT_PUSHMATCHRED = true;
  public static final Boolean DEFAULT_PUSHMATCHFINISH = true;
  public static final Integer DEFAULT_MATCHVIEWSTYLE = 0;
  public static final Boolean DEFAULT_STYLESHOWRQODDS = true;
  public static final Boolean DEFAULT_STYLESHOWDXODDS = true;
  public static final Boolean DEFAULT_STYLESHOWOPODDS = true;

  /**
   * Every tag from 1 to 28 is used exactly once; tags fix the wire encoding, so renumbering one
   * breaks compatibility with data already encoded.
   */
  @ProtoField(tag = 1, type = Message.Datatype.BOOL)
  public final Boolean enableBarrage;

  @ProtoField(tag = 2, type = Message.Datatype.BOOL)
  public final Boolean enableVoice;

  @ProtoField(tag = 3, type = Message.Datatype.BOOL)
  public final Boolean autoLockScreen;

  /**
   * A uint32 on the wire is held in a signed Integer, so an encoded value above 2147483647 reads
   * back as a negative number here.
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer teamNameLanguage;

  /**
   * The only repeated field; each PBKeyValue is encoded as a nested message under tag 5, one per
   * list element, in list order.
   */
  @ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = PBKeyValue.class)
  public final List<PBKeyValue> keyValues;

  @ProtoField(tag = 6, type = Message.Datatype.BOOL)
  public final Boolean enablePushMsg;

  @ProtoField(tag = 7, type = Message.Datatype.BOOL)
  public final Boolean enableGoalVoice;

  @ProtoField(tag = 8, type = Message.Datatype.BOOL)
  public final Boolean enableGoalVibrate;

  @ProtoField(tag = 9, type = Message.Datatype.BOOL)
  public final Boolean enableGoalPop;

  @ProtoField(tag = 10, type = Message.Datatype.BOOL)
  public final Boolean enableRedVoice;

  @ProtoField(tag = 11, type = Message.Datatype.BOOL)
  public final Boolean enableRedVibrate;

  @ProtoField(tag = 12, type = Message.Datatype.BOOL)
  public final Boolean enableRedPop;

  @ProtoField(tag = 13, type = Message.Datatype.UINT32)
  public final Integer homeGoalVoice;

  @ProtoField(tag = 14, type = Message.Datatype.UINT32)
  public final Integer awayGoalVoice;

  @ProtoField(tag = 15, type = Message.Datatype.BOOL)
  public final Boolean onlyAlertFollow;

  @ProtoField(tag = 16, type = Message.Datatype.BOOL)
  public final Boolean showRqOdds;

  @ProtoField(tag = 17, type = Message.Datatype.BOOL)
  public final Boolean showDxOdds;

  @ProtoField(tag = 18, type = Message.Datatype.BOOL)
  public final Boolean showOpOdds;

  @ProtoField(tag = 19, type = Message.Datatype.BOOL)
  public final Boolean showYellow;

  @ProtoField(tag = 20, type = Message.Datatype.BOOL)
  public final Boolean showRank;

  @ProtoField(tag = 21, type = Message.Datatype.BOOL)
  public final Boolean pushFollowMatchMsg;

  @ProtoField(tag = 22, type = Message.Datatype.BOOL)
  public final Boolean pushMatchGoal;

  @ProtoField(tag = 23, type = Message.Datatype.BOOL)
  public final Boolean pushMatchRed;

  @ProtoField(tag = 24, type = Message.Datatype.BOOL)
  public final Boolean pushMatchFinish;

  @ProtoField(tag = 25, type = Message.Datatype.UINT32)
  public final Integer matchViewStyle;

  @ProtoField(tag = 26, type = Message.Datatype.BOOL)
  public final Boolean styleShowRqOdds;

  @ProtoField(tag = 27, type = Message.Datatype.BOOL)
  public final Boolean styleShowDxOdds;

  @ProtoField(tag = 28, type = Message.Datatype.BOOL)
  public final Boolean styleShowOpOdds;

  /**
   * Takes all 28 values in tag order; any Boolean or Integer argument may be null to mean unset,
   * and each is stored as given without defaults being applied.
   */
  public PBUserLocalConfig(Boolean enableBarrage, Boolean enableVoice, Boolean autoLockScreen, Integer teamNameLanguage, List<PBKeyValue> keyValues, Boolean enablePushMsg, Boolean enableGoalVoice, Boolean enableGoalVibrate, Boolean enableGoalPop, Boolean enableRedVoice, Boolean enableRedVibrate, Boolean enableRedPop, Integer homeGoalVoice, Integer awayGoalVoice, Boolean onlyAlertFollow, Boolean showRqOdds, Boolean showDxOdds, Boolean showOpOdds, Boolean showYellow, Boolean showRank, Boolean pushFollowMatchMsg, Boolean pushMatchGoal, Boolean pushMatchRed, Boolean pushMatchFinish, Integer matchViewStyle, Boolean styleShowRqOdds, Boolean styleShowDxOdds, Boolean styleShowOpOdds) {
    this.enableBarrage = enableBarrage;
    this.enableVoice = enableVoice;
    this.autoLockScreen = autoLockScreen;
    this.teamNameLanguage = teamNameLanguage;
    // Wraps the list with the base class's immutableCopyOf, so later changes to the caller's list
    // do not reach this message and the stored list cannot be modified.
    this.keyValues = immutableCopyOf(keyValues);
    this.enablePushMsg = enablePushMsg;
    this.enableGoalVoice = enableGoalVoice;
    this.enableGoalVibrate = enableGoalVibrate;
    this.enableGoalPop = enableGoalPop;
    this.enableRedVoice = enableRedVoice;
    this.enableRedVibrate = enableRedVibrate;
    this.enableRedPop = enableRedPop;
    this.homeGoalVoice = homeGoalVoice;
    this.awayGoalVoice = awayGoalVoice;
    this.onlyAlertFollow = onlyAlertFollow;
    this.showRqOdds = showRqOdds;
    this.showDxOdds = showDxOdds;
    this.showOpOdds = showOpOdds;
    this.showYellow = showYellow;
    this.showRank = showRank;
    this.pushFollowMatchMsg = pushFollowMatchMsg;
    this.pushMatchGoal = pushMatchGoal;
    this.pushMatchRed = pushMatchRed;
    this.pushMatchFinish = pushMatchFinish;
    this.matchViewStyle = matchViewStyle;
    this.styleShowRqOdds = styleShowRqOdds;
    this.styleShowDxOdds = styleShowDxOdds;
    this.styleShowOpOdds = styleShowOpOdds;
  }

  /**
   * Reached only from Builder.build(); Java requires the this(...) call to come first, so every
   * field is assigned before the builder is passed on.
   */
  private PBUserLocalConfig(Builder builder) {
    this(builder.enableBarrage, builder.enableVoice, builder.autoLockScreen, builder.teamNameLanguage, builder.keyValues, builder.enablePushMsg, builder.enableGoalVoice, builder.enableGoalVibrate, builder.enableGoalPop, builder.enableRedVoice, builder.enableRedVibrate, builder.enableRedPop, builder.homeGoalVoice, builder.awayGoalVoice, builder.onlyAlertFollow, builder.showRqOdds, builder.showDxOdds, builder.showOpOdds, builder.showYellow, builder.showRank, builder.pushFollowMatchMsg, builder.pushMatchGoal, builder.pushMatchRed, builder.pushMatchFinish, builder.matchViewStyle, builder.styleShowRqOdds, builder.styleShowDxOdds, builder.styleShowOpOdds);
    // Gives the builder to the base class after the fields are set, letting it keep state the
    // builder carries beyond these 28 fields, such as unknown fields read from the wire.
    setBuilder(builder);
  }

  /**
   * Compares field by field with the base class's null-safe helper, so two nulls count as equal
   * while null and a value equal to its DEFAULT_ constant do not.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut; the same instance is always equal to itself without walking 28 fields.
    if (o == this) return true;
    // Also returns false for null, because instanceof is false for a null reference.
    if (!(o instanceof PBUserLocalConfig)) return false;
    PBUserLocalConfig other = (PBUserLocalConfig) o;
    // The && chain stops at the first differing field; keyValues is compared with List.equals,
    // which needs the same elements in the same order.
    return equals(enableBarrage, other.enableBarrage)
        && equals(enableVoice, other.enableVoice)
        && equals(autoLockScreen, other.autoLockScreen)
        && equals(teamNameLanguage, other.teamNameLanguage)
        && equals(keyValues, other.keyValues)
        && equals(enablePushMsg, other.enablePushMsg)
        && equals(enableGoalVoice, other.enableGoalVoice)
        && equals(enableGoalVibrate, other.enableGoalVibrate)
        && equals(enableGoalPop, other.enableGoalPop)
        && equals(enableRedVoice, other.enableRedVoice)
        && equals(enableRedVibrate, other.enableRedVibrate)
        && equals(enableRedPop, other.enableRedPop)
        && equals(homeGoalVoice, other.homeGoalVoice)
        && equals(awayGoalVoice, other.awayGoalVoice)
        && equals(onlyAlertFollow, other.onlyAlertFollow)
        && equals(showRqOdds, other.showRqOdds)
        && equals(showDxOdds, other.showDxOdds)
        && equals(showOpOdds, other.showOpOdds)
        && equals(showYellow, other.showYellow)
        && equals(showRank, other.showRank)
        && equals(pushFollowMatchMsg, other.pushFollowMatchMsg)
        && equals(pushMatchGoal, other.pushMatchGoal)
        && equals(pushMatchRed, other.pushMatchRed)
        && equals(pushMatchFinish, other.pushMatchFinish)
        && equals(matchViewStyle, other.matchViewStyle)
        && equals(styleShowRqOdds, other.styleShowRqOdds)
        && equals(styleShowDxOdds, other.styleShowDxOdds)
        && equals(styleShowOpOdds, other.styleShowOpOdds);
  }

  /**
   * Keeps the contract with equals: it hashes the same 28 fields, so equal messages get equal
   * hashes.
   */
  @Override
  public int hashCode() {
    // hashCode here is a cache field inherited from the base message; 0 means not yet computed.
    // Since every field is final, the cached value stays valid for the life of the object.
    int result = hashCode;
    // A hash that truly computes to 0 is never distinguished from "not computed", so such a
    // message simply recomputes on each call with the same result.
    if (result == 0) {
      // Worked example: enableBarrage true gives Boolean.TRUE.hashCode() 1231, false gives 1237;
      // with enableVoice false the next line yields 1231 * 37 + 1237 = 46784. Later steps overflow
      // int and wrap, which is fine for a hash.
      result = enableBarrage != null ? enableBarrage.hashCode() : 0;
      result = result * 37 + (enableVoice != null ? enableVoice.hashCode() : 0);
      result = result * 37 + (autoLockScreen != null ? autoLockScreen.hashCode() : 0);
      result = result * 37 + (teamNameLanguage != null ? teamNameLanguage.hashCode() : 0);
      // A null list contributes 1, not 0; an empty list also hashes to 1 under the List contract,
      // so null and empty give the same hash although equals treats them as different.
      result = result * 37 + (keyValues != null ? keyValues.hashCode() : 1);
      result = result * 37 + (enablePushMsg != null ? enablePushMsg.hashCode() : 0);
      result = result * 37 + (enableGoalVoice != null ? enableGoalVoice.hashCode() : 0);
      result = result * 37 + (enableGoalVibrate != null ? enableGoalVibrate.hashCode() : 0);
      result = result * 37 + (enableGoalPop != null ? enableGoalPop.hashCode() : 0);
      result = result * 37 + (enableRedVoice != null ? enableRedVoice.hashCode() : 0);
      result = result * 37 + (enableRedVibrate != null ? enableRedVibrate.hashCode() : 0);
      result = result * 37 + (enableRedPop != null ? enableRedPop.hashCode() : 0);
      result = result * 37 + (homeGoalVoice != null ? homeGoalVoice.hashCode() : 0);
      result = result * 37 + (awayGoalVoice != null ? awayGoalVoice.hashCode() : 0);
      result = result * 37 + (onlyAlertFollow != null ? onlyAlertFollow.hashCode() : 0);
      result = result * 37 + (showRqOdds != null ? showRqOdds.hashCode() : 0);
      result = result * 37 + (showDxOdds != null ? showDxOdds.hashCode() : 0);
      result = result * 37 + (showOpOdds != null ? showOpOdds.hashCode() : 0);
      result = result * 37 + (showYellow != null ? showYellow.hashCode() : 0);
      result = result * 37 + (showRank != null ? showRank.hashCode() : 0);
      result = result * 37 + (pushFollowMatchMsg != null ? pushFollowMatchMsg.hashCode() : 0);
      result = result * 37 + (pushMatchGoal != null ? pushMatchGoal.hashCode() : 0);
      result = result * 37 + (pushMatchRed != null ? pushMatchRed.hashCode() : 0);
      result = result * 37 + (pushMatchFinish != null ? pushMatchFinish.hashCode() : 0);
      result = result * 37 + (matchViewStyle != null ? matchViewStyle.hashCode() : 0);
      result = result * 37 + (styleShowRqOdds != null ? styleShowRqOdds.hashCode() : 0);
      result = result * 37 + (styleShowDxOdds != null ? styleShowDxOdds.hashCode() : 0);
      result = result * 37 + (styleShowOpOdds != null ? styleShowOpOdds.hashCode() : 0);
      // Stored only after all 28 fields are folded in, so another thread reading the cache sees
      // either 0 or the finished value.
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable collector for the 28 values; its public fields may be assigned directly, which
   * bypasses the null check that the keyValues setter applies.
   */
  public static final class Builder extends Message.Builder<PBUserLocalConfig> {

    /**
     * Each builder field starts null, meaning unset, until a setter or the copying constructor
     * fills it.
     */
    public Boolean enableBarrage;

    public Boolean enableVoice;

    public Boolean autoLockScreen;

    public Integer teamNameLanguage;

    public List<PBKeyValue> keyValues;

    public Boolean enablePushMsg;

    public Boolean enableGoalVoice;

    public Boolean enableGoalVibrate;

    public Boolean enableGoalPop;

    public Boolean enableRedVoice;

    public Boolean enableRedVibrate;

    public Boolean enableRedPop;

    public Integer homeGoalVoice;

    public Integer awayGoalVoice;

    public Boolean onlyAlertFollow;

    public Boolean showRqOdds;

    public Boolean showDxOdds;

    public Boolean showOpOdds;

    public Boolean showYellow;

    public Boolean showRank;

    public Boolean pushFollowMatchMsg;

    public Boolean pushMatchGoal;

    public Boolean pushMatchRed;

    public Boolean pushMatchFinish;

    public Integer matchViewStyle;

    public Boolean styleShowRqOdds;

    public Boolean styleShowDxOdds;

    public Boolean styleShowOpOdds;

    /**
     * Starts with every field null; build() on a fresh builder yields a message whose scalar
     * fields are all null.
     */
    public Builder() {
    }

    /**
     * Seeds the builder from an existing message so a few setters can produce a modified copy.
     */
    public Builder(PBUserLocalConfig message) {
      // Lets the base builder take the message's base state before the fields are copied.
      super(message);
      // A null message leaves this builder empty, exactly like the no-argument constructor.
      if (message == null) return;
      this.enableBarrage = message.enableBarrage;
      this.enableVoice = message.enableVoice;
      this.autoLockScreen = message.autoLockScreen;
      this.teamNameLanguage = message.teamNameLanguage;
      // copyOf gives the builder its own mutable list, so edits through the builder never touch
      // the source message's immutable list; a null list stays null.
      this.keyValues = copyOf(message.keyValues);
      this.enablePushMsg = message.enablePushMsg;
      this.enableGoalVoice = message.enableGoalVoice;
      this.enableGoalVibrate = message.enableGoalVibrate;
      this.enableGoalPop = message.enableGoalPop;
      this.enableRedVoice = message.enableRedVoice;
      this.enableRedVibrate = message.enableRedVibrate;
      this.enableRedPop = message.enableRedPop;
      this.homeGoalVoice = message.homeGoalVoice;
      this.awayGoalVoice = message.awayGoalVoice;
      this.onlyAlertFollow = message.onlyAlertFollow;
      this.showRqOdds = message.showRqOdds;
      this.showDxOdds = message.showDxOdds;
      this.showOpOdds = message.showOpOdds;
      this.showYellow = message.showYellow;
      this.showRank = message.showRank;
      this.pushFollowMatchMsg = message.pushFollowMatchMsg;
      this.pushMatchGoal = message.pushMatchGoal;
      this.pushMatchRed = message.pushMatchRed;
      this.pushMatchFinish = message.pushMatchFinish;
      this.matchViewStyle = message.matchViewStyle;
      this.styleShowRqOdds = message.styleShowRqOdds;
      this.styleShowDxOdds = message.styleShowDxOdds;
      this.styleShowOpOdds = message.styleShowOpOdds;
    }

    /**
     * Every setter returns this so calls chain; passing null clears the field back to unset.
     */
    public Builder enableBarrage(Boolean enableBarrage) {
      this.enableBarrage = enableBarrage;
      return this;
    }

    public Builder enableVoice(Boolean enableVoice) {
      this.enableVoice = enableVoice;
      return this;
    }

    public Builder autoLockScreen(Boolean autoLockScreen) {
      this.autoLockScreen = autoLockScreen;
      return this;
    }

    /**
     * Takes any Integer, including negatives, without range checks; the value is encoded as uint32
     * as it stands.
     */
    public Builder teamNameLanguage(Integer teamNameLanguage) {
      this.teamNameLanguage = teamNameLanguage;
      return this;
    }

    /**
     * The list is kept as passed rather than copied here; the copy happens when the message is
     * built.
     */
    public Builder keyValues(List<PBKeyValue> keyValues) {
      // checkForNulls rejects a list holding a null element, so a bad entry fails at this call
      // rather than later during encoding.
      this.keyValues = checkForNulls(keyValues);
      return this;
    }

    public Builder enablePushMsg(Boolean enablePushMsg) {
      this.enablePushMsg = enablePushMsg;
      return this;
    }

    public Builder enableGoalVoice(Boolean enableGoalVoice) {
      this.enableGoalVoice = enableGoalVoice;
      return this;
    }

    public Builder enableGoalVibrate(Boolean enableGoalVibrate) {
      this.enableGoalVibrate = enableGoalVibrate;
      return this;
    }

    public Builder enableGoalPop(Boolean enableGoalPop) {
      this.enableGoalPop = enableGoalPop;
      return this;
    }

    public Builder enableRedVoice(Boolean enableRedVoice) {
      this.enableRedVoice = enableRedVoice;
      return this;
    }

    public Builder enableRedVibrate(Boolean enableRedVibrate) {
      this.enableRedVibrate = enableRedVibrate;
      return this;
    }

    public Builder enableRedPop(Boolean enableRedPop) {
      this.enableRedPop = enableRedPop;
      return this;
    }

    /**
     * homeGoalVoice and awayGoalVoice are independent values with no check relating one to the
     * other.
     */
    public Builder homeGoalVoice(Integer homeGoalVoice) {
      this.homeGoalVoice = homeGoalVoice;
      return this;
    }

    public Builder awayGoalVoice(Integer awayGoalVoice) {
      this.awayGoalVoice = awayGoalVoice;
      return this;
    }

    public Builder onlyAlertFollow(Boolean onlyAlertFollow) {
      this.onlyAlertFollow = onlyAlertFollow;
      return this;
    }

    public Builder showRqOdds(Boolean showRqOdds) {
      this.showRqOdds = showRqOdds;
      return this;
    }

    public Builder showDxOdds(Boolean showDxOdds) {
      this.showDxOdds = showDxOdds;
      return this;
    }

    public Builder showOpOdds(Boolean showOpOdds) {
      this.showOpOdds = showOpOdds;
      return this;
    }

    public Builder showYellow(Boolean showYellow) {
      this.showYellow = showYellow;
      return this;
    }

    public Builder showRank(Boolean showRank) {
      this.showRank = showRank;
      return this;
    }

    public Builder pushFollowMatchMsg(Boolean pushFollowMatchMsg) {
      this.pushFollowMatchMsg = pushFollowMatchMsg;
      return this;
    }

    public Builder pushMatchGoal(Boolean pushMatchGoal) {
      this.pushMatchGoal = pushMatchGoal;
      return this;
    }

    public Builder pushMatchRed(Boolean pushMatchRed) {
      this.pushMatchRed = pushMatchRed;
      return this;
    }

    public Builder pushMatchFinish(Boolean pushMatchFinish) {
      this.pushMatchFinish = pushMatchFinish;
      return this;
    }

    /**
     * matchViewStyle is stored unchecked; whatever Integer is given goes into the message as is.
     */
    public Builder matchViewStyle(Integer matchViewStyle) {
      this.matchViewStyle = matchViewStyle;
      return this;
    }

    public Builder styleShowRqOdds(Boolean styleShowRqOdds) {
      this.styleShowRqOdds = styleShowRqOdds;
      return this;
    }

    public Builder styleShowDxOdds(Boolean styleShowDxOdds) {
      this.styleShowDxOdds = styleShowDxOdds;
      return this;
    }

    public Builder styleShowOpOdds(Boolean styleShowOpOdds) {
      this.styleShowOpOdds = styleShowOpOdds;
      return this;
    }

    /**
     * No field is required, so build() never fails for unset fields and can be called on a fresh
     * builder.
     */
    @Override
    public PBUserLocalConfig build() {
      // Each call makes a new message from the builder's current values; the builder stays usable,
      // and changing it later does not affect messages already built.
      return new PBUserLocalConfig(this);
    }
  }
}
