/*
 * Defines an immutable Wire protocol-buffer message that holds one record of participation
 * statistics: an id, a date, a device type and 33 numeric counters and amounts, several of them
 * paired with an Inc delta field. Values are set on the mutable nested Builder, either through its
 * chained setters or by copying an existing message. build() passes the builder to the private
 * constructor, which forwards every field to the public constructor and then hands the builder to
 * the Wire base class. Wire encodes and decodes the message from the ProtoField tags and data
 * types. equals and a cached hashCode walk the same 36 fields in the same order.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Final, with public final fields that callers read directly rather than through getters. Once
 * built, a message never changes, so an edit means new Builder(message), the setters, then
 * build().
 */
public final class PBParticipationStatistic extends com.squareup.wire.Message {

  /**
   * Fixed serialization version. Changing it makes previously serialized instances fail to
   * deserialize.
   */
  private static final long serialVersionUID = 0L;

  /**
   * One zero constant per field, named DEFAULT_ plus the field name in capitals, in the field's
   * own boxed type: Integer for deviceType and Long for the rest. Nothing in this class puts these
   * values into a field left null, so a reader that wants zero for an absent field must substitute
   * it itself.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final Long DEFAULT_DATE = 0L;
  public static final Integer DEFAULT_DEVICETYPE = 0;
  public static final Long DEFAULT_CHATCOUNT = 0L;
  public static final Long DEFAULT_CHATCOUNTINC = 0L;
  public static final Long DEFAULT_ONLINECOUNT = 0L;
  public static final Long DEFAULT_ONLINECOUNTINC = 0L;
  public static final Long DEFAULT_MAXONLINEUSERCOUNT = 0L;
  public static final Long DEFAULT_MAXONLINEUSERCOUNTINC = 0L;
  public static final Long DEFAULT_WINQUIZPEOPLECOUNT = 0L;
  public static final Long DEFAULT_WINQUIZTOTALAMOUNT = 0L;
  public static final Long DEFAULT_REDQUIZPEOPLECOUNT = 0L;
  public static final Long DEFAULT_REDQUIZTOTALAMOUNT = 0L;
  public static final Long DEFAULT_WINQUIZMATCHCOUNT = 0L;
  public static final Long DEFAULT_REDQUIZMATCHCOUNT = 0L;
  public static final Long DEFAULT_WINQUIZPEOPLECOUNTINC = 0L;
  public static final Long DEFAULT_REDQUIZPEOPLECOUNTINC = 0L;
  public static final Long DEFAULT_PWPEOPLECOUNT = 0L;
  public static final Long DEFAULT_PWVIEWCOUNT = 0L;
  public static final Long DEFAULT_PWPEOPLECOUNTINC = 0L;
  public static final Long DEFAULT_PWVIEWCOUNTINC = 0L;
  public static final Long DEFAULT_PWVIEWOUTCOME = 0L;
  public static final Long DEFAULT_PWVIEWPEOPLECOUNT = 0L;
  public static final Long DEFAULT_NEWUSERCOUNT = 0L;
  public static final Long DEFAULT_NEWUSERCOUNTINC = 0L;
  public static final Long DEFAULT_ACTIVEUSERCOUNT = 0L;
  public static final Long DEFAULT_ACTIVEUSERCOUNTINC = 0L;
  public static final Long DEFAULT_CHARGETOTALAMOUNT = 0L;
  public static final Long DEFAULT_CHARGETOTALAMOUNTINC = 0L;

  /**
   * Defaults for the post, gift and total-view fields, which use tags 50 to 56 below.
   */
  public static final Long DEFAULT_POSTVIEWOUTCOME = 0L;
  public static final Long DEFAULT_POSTVIEWCOUNT = 0L;
  public static final Long DEFAULT_POSTVIEWPEOPLECOUNT = 0L;
  public static final Long DEFAULT_GIFTOUTCOME = 0L;
  public static final Long DEFAULT_GIFTCOUNT = 0L;
  public static final Long DEFAULT_GIFTPEOPLECOUNT = 0L;
  public static final Long DEFAULT_TOTALVIEWPEOPLECOUNT = 0L;

  /**
   * Tag numbers, not names, identify each field on the wire, so a tag must not be renumbered or
   * reused once messages have been exchanged. Gaps such as 10 to 12 or 19 to 22 are numbers with
   * no field here. UINT64 totals are unsigned on the wire, so a value of 2^63 or more read back
   * shows up as a negative Long.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT64)
  public final Long id;

  @ProtoField(tag = 2, type = Message.Datatype.UINT64)
  public final Long date;

  /**
   * UINT32 held in an Integer, the only non-Long field. A wire value above 2147483647 appears
   * negative in Java.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer deviceType;

  @ProtoField(tag = 4, type = Message.Datatype.UINT64)
  public final Long chatCount;

  /**
   * SINT64 uses zigzag varints, so small negative deltas stay short: -1 is written as 1 and -2 as
   * 3. Switching this to INT64 would break existing data, since an INT64 reader takes the zigzag
   * encoding of -1 as 1.
   */
  @ProtoField(tag = 5, type = Message.Datatype.SINT64)
  public final Long chatCountInc;

  @ProtoField(tag = 6, type = Message.Datatype.UINT64)
  public final Long onlineCount;

  @ProtoField(tag = 7, type = Message.Datatype.SINT64)
  public final Long onlineCountInc;

  @ProtoField(tag = 8, type = Message.Datatype.UINT64)
  public final Long maxOnlineUserCount;

  @ProtoField(tag = 9, type = Message.Datatype.SINT64)
  public final Long maxOnlineUserCountInc;

  @ProtoField(tag = 13, type = Message.Datatype.UINT64)
  public final Long winQuizPeopleCount;

  @ProtoField(tag = 14, type = Message.Datatype.UINT64)
  public final Long winQuizTotalAmount;

  @ProtoField(tag = 15, type = Message.Datatype.UINT64)
  public final Long redQuizPeopleCount;

  @ProtoField(tag = 16, type = Message.Datatype.UINT64)
  public final Long redQuizTotalAmount;

  @ProtoField(tag = 17, type = Message.Datatype.UINT64)
  public final Long winQuizMatchCount;

  @ProtoField(tag = 18, type = Message.Datatype.UINT64)
  public final Long redQuizMatchCount;

  /**
   * This delta and the ones at tags 25, 32 and 33 use INT64, plain two's-complement varints,
   * unlike the SINT64 deltas elsewhere. A negative value here takes ten bytes on the wire, and the
   * two encodings cannot be swapped for data already written.
   */
  @ProtoField(tag = 23, type = Message.Datatype.INT64)
  public final Long winQuizPeopleCountInc;
  
  @ProtoField(tag = 25, type = Message.Datatype.INT64)
  public final Long redQuizPeopleCountInc;
  
  /**
   * Tags 30 to 35 group the pw counters. Their deltas at 32 and 33 are INT64, not SINT64.
   */
  @ProtoField(tag = 30, type = Message.Datatype.UINT64)
  public final Long pwPeopleCount;
  
  @ProtoField(tag = 31, type = Message.Datatype.UINT64)
  public final Long pwViewCount;
  
  @ProtoField(tag = 32, type = Message.Datatype.INT64)
  public final Long pwPeopleCountInc;
  
  @ProtoField(tag = 33, type = Message.Datatype.INT64)
  public final Long pwViewCountInc;
  
  @ProtoField(tag = 34, type = Message.Datatype.UINT64)
  public final Long pwViewOutcome;
  
  @ProtoField(tag = 35, type = Message.Datatype.UINT64)
  public final Long pwViewPeopleCount;

  /**
   * Tags 40 to 45 pair each total with a SINT64 delta at the next tag: 40 with 41, 42 with 43, 44
   * with 45.
   */
  @ProtoField(tag = 40, type = Message.Datatype.UINT64)
  public final Long newUserCount;

  @ProtoField(tag = 41, type = Message.Datatype.SINT64)
  public final Long newUserCountInc;

  @ProtoField(tag = 42, type = Message.Datatype.UINT64)
  public final Long activeUserCount;

  @ProtoField(tag = 43, type = Message.Datatype.SINT64)
  public final Long activeUserCountInc;

  @ProtoField(tag = 44, type = Message.Datatype.UINT64)
  public final Long chargeTotalAmount;

  @ProtoField(tag = 45, type = Message.Datatype.SINT64)
  public final Long chargeTotalAmountInc;

  /**
   * Tags 50 to 56 carry totals only, with no matching delta fields.
   */
  @ProtoField(tag = 50, type = Message.Datatype.UINT64)
  public final Long postViewOutcome;

  @ProtoField(tag = 51, type = Message.Datatype.UINT64)
  public final Long postViewCount;

  @ProtoField(tag = 52, type = Message.Datatype.UINT64)
  public final Long postViewPeopleCount;

  @ProtoField(tag = 53, type = Message.Datatype.UINT64)
  public final Long giftOutcome;

  @ProtoField(tag = 54, type = Message.Datatype.UINT64)
  public final Long giftCount;

  @ProtoField(tag = 55, type = Message.Datatype.UINT64)
  public final Long giftPeopleCount;

  @ProtoField(tag = 56, type = Message.Datatype.UINT64)
  public final Long totalViewPeopleCount;


  /**
   * The path build() uses. It forwards the builder's fields positionally to the public
   * constructor, then setBuilder lets the Wire base class take what it keeps from the builder,
   * such as unknown fields. A message made directly with the public constructor skips that step.
   * Because 35 of the 36 parameters are Long, a swapped pair still compiles and silently moves
   * values between fields, so this argument order must match the parameter list exactly.
   */
  private PBParticipationStatistic(com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder builder) {
    this(builder.id, builder.date,builder.deviceType, builder.chatCount,builder.chatCountInc, builder.onlineCount, 
    		builder.onlineCountInc,builder.maxOnlineUserCount,builder.maxOnlineUserCountInc, builder.winQuizPeopleCount,
    		builder.winQuizTotalAmount,builder.redQuizPeopleCount,builder.redQuizTotalAmount,builder.winQuizMatchCount,
    		builder.redQuizMatchCount,builder.winQuizPeopleCountInc,builder.redQuizPeopleCountInc, builder.pwPeopleCount,
    		builder.pwViewCount,builder.pwPeopleCountInc,builder.pwViewCountInc,builder.pwViewOutcome,
    		builder.pwViewPeopleCount,

    		builder.newUserCount, builder.newUserCountInc,builder.activeUserCount, builder.activeUserCountInc, builder.chargeTotalAmount,
    		builder.chargeTotalAmountInc,

    		builder.postViewOutcome, builder.postViewCount, builder.postViewPeopleCount,
    		builder.giftOutcome, builder.giftCount, builder.giftPeopleCount, builder.totalViewPeopleCount
    		);
    // Must come after this(...), because Java allows no statement before a constructor call. By
    // this point every field is assigned.
    setBuilder(builder);
  }

  



/**
 * Stores each argument as given, with no null or range checks. A null here is an unset field, and
 * equals and hashCode treat it as a value of its own. Parameter order follows ascending tag order,
 * from 1 up to 56.
 */
public PBParticipationStatistic(Long id, Long date, Integer deviceType, Long chatCount, Long chatCountInc,
		 Long onlineCount, Long onlineCountInc, Long maxOnlineUserCount, Long maxOnlineUserCountInc,
		 Long winQuizPeopleCount, Long winQuizTotalAmount, Long redQuizPeopleCount,Long redQuizTotalAmount,
		 Long winQuizMatchCount, Long redQuizMatchCount,Long winQuizPeopleCountInc,Long redQuizPeopleCountInc,
		 Long pwPeopleCount, Long pwViewCount, Long pwPeopleCountInc, Long pwViewCountInc, Long pwViewOutcome,
		 Long pwViewPeopleCount,

		 Long newUserCount, Long newUserCountInc,  Long activeUserCount,
		 Long activeUserCountInc, Long chargeTotalAmount,Long chargeTotalAmountInc,
		 Long postViewOutcome, Long postViewCount, Long postViewPeopleCount,Long giftOutcome,
		 Long giftCount, Long giftPeopleCount, Long totalViewPeopleCount) {
	super();
	this.id = id;
	this.date = date;
	this.deviceType = deviceType;
	this.chatCount = chatCount;
	this.chatCountInc = chatCountInc;
	this.onlineCount = onlineCount;
	this.onlineCountInc = onlineCountInc;
	this.maxOnlineUserCount = maxOnlineUserCount;
	this.maxOnlineUserCountInc = maxOnlineUserCountInc;
	this.winQuizPeopleCount = winQuizPeopleCount;
	this.winQuizTotalAmount = winQuizTotalAmount;
	this.redQuizPeopleCount = redQuizPeopleCount;
	this.redQuizTotalAmount = redQuizTotalAmount;
	this.winQuizMatchCount = winQuizMatchCount;
	this.redQuizMatchCount = redQuizMatchCount;
	this.winQuizPeopleCountInc = winQuizPeopleCountInc;
	this.redQuizPeopleCountInc = redQuizPeopleCountInc;
	this.pwPeopleCount = pwPeopleCount;
	this.pwViewCount = pwViewCount;
	this.pwPeopleCountInc = pwPeopleCountInc;
	this.pwViewCountInc = pwViewCountInc;
	this.pwViewOutcome = pwViewOutcome;
	this.pwViewPeopleCount = pwViewPeopleCount;
	this.newUserCount = newUserCount;
	this.newUserCountInc = newUserCountInc;
	this.activeUserCount = activeUserCount;
	this.activeUserCountInc = activeUserCountInc;
	this.chargeTotalAmount = chargeTotalAmount;
	this.chargeTotalAmountInc = chargeTotalAmountInc;
	this.postViewOutcome = postViewOutcome;
	this.postViewCount = postViewCount;
	this.postViewPeopleCount = postViewPeopleCount;
	this.giftOutcome = giftOutcome;
	this.giftCount = giftCount;
	this.giftPeopleCount = giftPeopleCount;
	this.totalViewPeopleCount = totalViewPeopleCount;
}

/**
 * Checks identity first, then type. The class is final, so instanceof amounts to an exact-class
 * check. Only the 36 declared fields are compared, so two messages that differ only in other state
 * held by the Message base class still compare equal.
 */
@Override
public boolean equals(Object obj) {
  if (obj == this) return true;
  if (!(obj instanceof PBParticipationStatistic)) return false;
  com.braviro.bobo.protocol.statistics.PBParticipationStatistic o = (com.braviro.bobo.protocol.statistics.PBParticipationStatistic) obj;
  // Fields are compared pairwise with the two-argument equals inherited from Message, and && stops
  // at the first mismatch. A new field must be added here, in hashCode, in both constructors, and
  // in the builder's fields, copy constructor and setters. Otherwise copies and comparisons drop
  // it without any error.
  return equals(id, o.id) && equals(date, o.date) && equals(deviceType, o.deviceType)
		  && equals(chatCount, o.chatCount) && equals(chatCountInc, o.chatCountInc)
		  && equals(onlineCount, o.onlineCount) && equals(onlineCountInc, o.onlineCountInc)
		  && equals(maxOnlineUserCount, o.maxOnlineUserCount)
		  && equals(maxOnlineUserCountInc, o.maxOnlineUserCountInc)
		  && equals(winQuizPeopleCount, o.winQuizPeopleCount)
		  && equals(winQuizTotalAmount, o.winQuizTotalAmount)
		  && equals(redQuizPeopleCount, o.redQuizPeopleCount)
		  && equals(redQuizTotalAmount, o.redQuizTotalAmount)
		  && equals(winQuizMatchCount, o.winQuizMatchCount)
		  && equals(redQuizMatchCount, o.redQuizMatchCount)
		  && equals(winQuizPeopleCountInc, o.winQuizPeopleCountInc)
		  && equals(redQuizPeopleCountInc, o.redQuizPeopleCountInc)
		  && equals(pwPeopleCount, o.pwPeopleCount)
		  && equals(pwViewCount, o.pwViewCount)
		  && equals(pwPeopleCountInc, o.pwPeopleCountInc)
		  && equals(pwViewCountInc, o.pwViewCountInc)
		  && equals(pwViewOutcome, o.pwViewOutcome)
		  && equals(pwViewPeopleCount, o.pwViewPeopleCount)

      && equals(newUserCount,o.newUserCount)
      && equals(newUserCountInc,o.newUserCountInc)
      && equals(activeUserCount,o.activeUserCount)
      && equals(activeUserCountInc,o.activeUserCountInc)
      && equals(chargeTotalAmount,o.chargeTotalAmount)
      && equals(chargeTotalAmountInc,o.chargeTotalAmountInc)

      && equals(postViewOutcome,o.postViewOutcome)
      && equals(postViewCount,o.postViewCount)
      && equals(postViewPeopleCount,o.postViewPeopleCount)
      && equals(giftOutcome,o.giftOutcome)
      && equals(giftCount,o.giftCount)
      && equals(giftPeopleCount,o.giftPeopleCount)
      && equals(totalViewPeopleCount,o.totalViewPeopleCount)
      ;

}

@Override
public int hashCode() {
  // Caches the result in the hashCode field inherited from Message, with 0 meaning not yet
  // computed. A message whose fields happen to combine to 0 is recomputed on every call, with the
  // same answer. The fields are final, so a cached value never goes stale.
  int result = hashCode;
  if (result == 0) {
    // A null field contributes 0. Each step multiplies by 37 and adds the next field's hash,
    // wrapping on int overflow. Long.hashCode of a non-negative value below 2^31 is the value
    // itself. So id 1 and date 2 give 1*37+2 = 39 after two steps, and if every later field is
    // null, 39 is then just multiplied by 37 once for each of the 34 remaining fields.
    result = id != null ? id.hashCode() : 0;
    result = result * 37 + (date != null ? date.hashCode() : 0);
    result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
    result = result * 37 + (chatCount != null ? chatCount.hashCode() : 0);
    result = result * 37 + (chatCountInc != null ? chatCountInc.hashCode() : 0);
    result = result * 37 + (onlineCount != null ? onlineCount.hashCode() : 0);
    result = result * 37 + (onlineCountInc != null ? onlineCountInc.hashCode() : 0);
    result = result * 37 + (maxOnlineUserCount != null ? maxOnlineUserCount.hashCode() : 0);
    result = result * 37 + (maxOnlineUserCountInc != null ? maxOnlineUserCountInc.hashCode() : 0);
    result = result * 37 + (winQuizPeopleCount != null ? winQuizPeopleCount.hashCode() : 0);
    result = result * 37 + (winQuizTotalAmount != null ? winQuizTotalAmount.hashCode() : 0);
    result = result * 37 + (redQuizPeopleCount != null ? redQuizPeopleCount.hashCode() : 0);
    result = result * 37 + (redQuizTotalAmount != null ? redQuizTotalAmount.hashCode() : 0);
    result = result * 37 + (winQuizMatchCount != null ? winQuizMatchCount.hashCode() : 0);
    result = result * 37 + (redQuizMatchCount != null ? redQuizMatchCount.hashCode() : 0);
    result = result * 37 + (winQuizPeopleCountInc != null ? winQuizPeopleCountInc.hashCode() : 0);
    result = result * 37 + (redQuizPeopleCountInc != null ? redQuizPeopleCountInc.hashCode() : 0);
    result = result * 37 + (pwPeopleCount != null ? pwPeopleCount.hashCode() : 0);
    result = result * 37 + (pwViewCount != null ? pwViewCount.hashCode() : 0);
    result = result * 37 + (pwPeopleCountInc != null ? pwPeopleCountInc.hashCode() : 0);
    result = result * 37 + (pwViewCountInc != null ? pwViewCountInc.hashCode() : 0);
    result = result * 37 + (pwViewOutcome != null ? pwViewOutcome.hashCode() : 0);
    result = result * 37 + (pwViewPeopleCount != null ? pwViewPeopleCount.hashCode() : 0);

    result = result * 37 + (newUserCount != null ? newUserCount.hashCode() : 0);
    result = result * 37 + (newUserCountInc != null ? newUserCountInc.hashCode() : 0);
    result = result * 37 + (activeUserCount != null ? activeUserCount.hashCode() : 0);
    result = result * 37 + (activeUserCountInc != null ? activeUserCountInc.hashCode() : 0);
    result = result * 37 + (chargeTotalAmount != null ? chargeTotalAmount.hashCode() : 0);
    result = result * 37 + (chargeTotalAmountInc != null ? chargeTotalAmountInc.hashCode() : 0);

    result = result * 37 + (postViewOutcome != null ? postViewOutcome.hashCode() : 0);
    result = result * 37 + (postViewCount != null ? postViewCount.hashCode() : 0);
    result = result * 37 + (postViewPeopleCount != null ? postViewPeopleCount.hashCode() : 0);
    result = result * 37 + (giftOutcome != null ? giftOutcome.hashCode() : 0);
    result = result * 37 + (giftCount != null ? giftCount.hashCode() : 0);
    result = result * 37 + (giftPeopleCount != null ? giftPeopleCount.hashCode() : 0);
    result = result * 37 + (totalViewPeopleCount != null ? totalViewPeopleCount.hashCode() : 0);





    // Written only after all 36 fields are folded in, so a caller either sees 0 and computes the
    // value itself or sees the finished value.
    hashCode = result;
  }
  return result;
}

/**
 * Mutable staging area for one message. Every field is public and starts null, each setter returns
 * the builder so calls can chain, and nothing is validated before build().
 */
public static final class Builder extends com.squareup.wire.Message.Builder<com.braviro.bobo.protocol.statistics.PBParticipationStatistic> {

  public Long id;
  public Long date;
  public Integer deviceType;
  public Long chatCount;
  public Long chatCountInc;
  public Long onlineCount;
  public Long onlineCountInc;
  public Long maxOnlineUserCount;
  public Long maxOnlineUserCountInc;
  public Long winQuizPeopleCount;
  public Long winQuizTotalAmount;
  public Long redQuizPeopleCount;
  public Long redQuizTotalAmount;
  public Long winQuizMatchCount;
  public Long redQuizMatchCount;
  public Long winQuizPeopleCountInc;
  public Long redQuizPeopleCountInc;
  public Long pwPeopleCount;
  public Long pwViewCount;
  public Long pwPeopleCountInc;
  public Long pwViewCountInc;
  public Long pwViewOutcome;
  public Long pwViewPeopleCount;

  public Long newUserCount;
  public Long newUserCountInc;
  public Long activeUserCount;
  public Long activeUserCountInc;
  public Long chargeTotalAmount;
  public Long chargeTotalAmountInc;

  public Long postViewOutcome;
  public Long postViewCount;
  public Long postViewPeopleCount;
  public Long giftOutcome;
  public Long giftCount;
  public Long giftPeopleCount;

  public Long totalViewPeopleCount;

  /**
   * Leaves every field null, so building straight away gives a message with all fields unset.
   */
  public Builder() {
  }

  /**
   * Copies all 36 fields from an existing message so it can be edited and rebuilt.
   * super(statistic) runs first, as Java requires. When the argument is null, the base constructor
   * still runs and the builder stays empty. Long and Integer values cannot be changed, so sharing
   * them with the source message cannot alter it.
   */
  public Builder(com.braviro.bobo.protocol.statistics.PBParticipationStatistic statistic) {
    super(statistic);
    if (statistic == null) {
      return;
    }
    this.id = statistic.id;
    this.date = statistic.date;
    this.deviceType = statistic.deviceType;
    this.chatCount = statistic.chatCount;
    this.chatCountInc = statistic.chatCountInc;
    this.onlineCount = statistic.onlineCount;
    this.onlineCountInc = statistic.onlineCountInc;
    this.maxOnlineUserCount = statistic.maxOnlineUserCount;
    this.maxOnlineUserCountInc = statistic.maxOnlineUserCountInc;
    this.winQuizPeopleCount = statistic.winQuizPeopleCount;
    this.winQuizTotalAmount = statistic.winQuizTotalAmount;
    this.redQuizPeopleCount = statistic.redQuizPeopleCount;
    this.redQuizTotalAmount = statistic.redQuizTotalAmount;
    this.winQuizMatchCount = statistic.winQuizMatchCount;
    this.redQuizMatchCount = statistic.redQuizMatchCount;
    this.winQuizPeopleCountInc = statistic.winQuizPeopleCountInc;
    this.redQuizPeopleCountInc = statistic.redQuizPeopleCountInc;
    this.pwPeopleCount = statistic.pwPeopleCount;
    this.pwViewCount = statistic.pwViewCount;
    this.pwPeopleCountInc = statistic.pwPeopleCountInc;
    this.pwViewCountInc = statistic.pwViewCountInc;
    this.pwViewOutcome = statistic.pwViewOutcome;
    this.pwViewPeopleCount = statistic.pwViewPeopleCount;

    this.newUserCount = statistic.newUserCount;
    this.newUserCountInc = statistic.newUserCountInc;
    this.activeUserCount = statistic.activeUserCount;
    this.activeUserCountInc = statistic.activeUserCountInc;
    this.chargeTotalAmount = statistic.chargeTotalAmount;
    this.chargeTotalAmountInc = statistic.chargeTotalAmountInc;



    this.postViewOutcome = statistic.postViewOutcome;
    this.postViewCount = statistic.postViewCount;
    this.postViewPeopleCount = statistic.postViewPeopleCount;
    this.giftOutcome = statistic.giftOutcome;
    this.giftCount = statistic.giftCount;
    this.giftPeopleCount = statistic.giftPeopleCount;
    this.totalViewPeopleCount = statistic.totalViewPeopleCount;
  }

  /**
   * Each setter stores its argument as given and returns this. Passing null clears the field back
   * to unset.
   */
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder id(Long id) {
    this.id = id;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder date(Long date) {
    this.date = date;
    return this;
  }

  /**
   * Takes an Integer, since deviceType is the one UINT32 field. Every other setter takes a Long.
   */
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder deviceType(Integer deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder chatCount(Long chatCount) {
    this.chatCount = chatCount;
    return this;
  }

  /**
   * Accepts negative deltas, which stay short on the wire under SINT64.
   */
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder chatCountInc(Long chatCountInc) {
    this.chatCountInc = chatCountInc;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder onlineCount(Long onlineCount) {
    this.onlineCount = onlineCount;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder onlineCountInc(Long onlineCountInc) {
    this.onlineCountInc = onlineCountInc;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder maxOnlineUserCount(Long maxOnlineUserCount) {
    this.maxOnlineUserCount = maxOnlineUserCount;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder maxOnlineUserCountInc(Long maxOnlineUserCountInc) {
    this.maxOnlineUserCountInc = maxOnlineUserCountInc;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder winQuizPeopleCount(Long winQuizPeopleCount) {
    this.winQuizPeopleCount = winQuizPeopleCount;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder winQuizTotalAmount(Long winQuizTotalAmount) {
    this.winQuizTotalAmount = winQuizTotalAmount;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder redQuizPeopleCount(Long redQuizPeopleCount) {
    this.redQuizPeopleCount = redQuizPeopleCount;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder redQuizTotalAmount(Long redQuizTotalAmount) {
    this.redQuizTotalAmount = redQuizTotalAmount;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder winQuizMatchCount(Long winQuizMatchCount) {
    this.winQuizMatchCount = winQuizMatchCount;
    return this;
  }

  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder redQuizMatchCount(Long redQuizMatchCount) {
    this.redQuizMatchCount = redQuizMatchCount;
    return this;
  }

  /**
   * Sets an INT64 delta, so a negative value here costs ten bytes when encoded.
   */
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder winQuizPeopleCountInc(Long winQuizPeopleCountInc) {
    this.winQuizPeopleCountInc = winQuizPeopleCountInc;
    return this;
  }
  /**
   * Same INT64 encoding as winQuizPeopleCountInc above.
   */
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder redQuizPeopleCountInc(Long redQuizPeopleCountInc) {
	    this.redQuizPeopleCountInc = redQuizPeopleCountInc;
	    return this;
	  }
  
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder pwPeopleCount(Long pwPeopleCount) {
	  this.pwPeopleCount = pwPeopleCount;
	  return this;
  }
  
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder pwViewCount(Long pwViewCount) {
	  this.pwViewCount = pwViewCount;
	  return this;
  }
  
  /**
   * pw delta at tag 32, also INT64, like pwViewCountInc below.
   */
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder pwPeopleCountInc(Long pwPeopleCountInc) {
	  this.pwPeopleCountInc = pwPeopleCountInc;
	  return this;
  }
  
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder pwViewCountInc(Long pwViewCountInc) {
	  this.pwViewCountInc = pwViewCountInc;
	  return this;
  }
  
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder pwViewOutcome(Long pwViewOutcome) {
	  this.pwViewOutcome = pwViewOutcome;
	  return this;
  }
  
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder pwViewPeopleCount(Long pwViewPeopleCount) {
	  this.pwViewPeopleCount = pwViewPeopleCount;
	  return this;
  }


  /**
   * Total at tag 40, whose SINT64 delta is set by newUserCountInc below.
   */
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder newUserCount(Long newUserCount) {
    this.newUserCount = newUserCount;
    return this;
  }
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder newUserCountInc(Long newUserCountInc) {
    this.newUserCountInc = newUserCountInc;
    return this;
  }
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder activeUserCount(Long activeUserCount) {
    this.activeUserCount = activeUserCount;
    return this;
  }
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder activeUserCountInc(Long activeUserCountInc) {
    this.activeUserCountInc = activeUserCountInc;
    return this;
  }
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder chargeTotalAmount(Long chargeTotalAmount) {
    this.chargeTotalAmount = chargeTotalAmount;
    return this;
  }
  /**
   * Delta for chargeTotalAmount, encoded as SINT64 at tag 45.
   */
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder chargeTotalAmountInc(Long chargeTotalAmountInc) {
    this.chargeTotalAmountInc = chargeTotalAmountInc;
    return this;
  }


  /**
   * Setters for tags 50 to 56, none of which has a delta field.
   */
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder postViewOutcome(Long postViewOutcome) {
    this.postViewOutcome = postViewOutcome;
    return this;
  }
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder postViewCount(Long postViewCount) {
    this.postViewCount = postViewCount;
    return this;
  }
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder postViewPeopleCount(Long postViewPeopleCount) {
    this.postViewPeopleCount = postViewPeopleCount;
    return this;
  }
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder giftOutcome(Long giftOutcome) {
    this.giftOutcome = giftOutcome;
    return this;
  }
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder giftCount(Long giftCount) {
    this.giftCount = giftCount;
    return this;
  }
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder giftPeopleCount(Long giftPeopleCount) {
    this.giftPeopleCount = giftPeopleCount;
    return this;
  }

  /**
   * Last field in tag order (56), and last in the constructor call, equals and hashCode.
   */
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic.Builder totalViewPeopleCount(Long totalViewPeopleCount) {
    this.totalViewPeopleCount = totalViewPeopleCount;
    return this;
  }


  /**
   * Creates a new message from the builder's current values on each call. No field is required, so
   * an empty builder yields a message with every field null. The builder can be changed and built
   * again without affecting messages already built.
   */
  @Override
  public com.braviro.bobo.protocol.statistics.PBParticipationStatistic build() {
	    return new com.braviro.bobo.protocol.statistics.PBParticipationStatistic(this);
  }
}

}
