/*
 * Immutable Wire protobuf message with four Integer fields, a Float and two Long fields, each
 * keyed on the wire by the tag in its @ProtoField annotation. Instances come from the public
 * all-fields constructor or from PBPwTopUserDaily$Builder.build(), which goes through the
 * package-private constructor. equals and hashCode both cover all seven fields in the same order,
 * so equal messages hash alike.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class PBPwTopUserDaily extends Message {

	/**
	 * The constructors never substitute these defaults: a field that was not set stays null, and
	 * null is not equal to 0 in equals.
	 */
	public static final Long DEFAULT_PWDAILYID = 0L;
	public static final Integer DEFAULT_QUIZCOUNT = 0;
	public static final Integer DEFAULT_WINCOUNT = 0;
	public static final Integer DEFAULT_ZOUCOUNT = 0;
	public static final Integer DEFAULT_LOSSCOUNT = 0;

	public static final Float DEFAULT_PROFITSCORE = 0.0f;
	public static final Long DEFAULT_OPENDATE = 0L;
	private static final long serialVersionUID = 0L;
	/**
	 * The tags 1, 3, 5, 6, 7, 9 and 10, not the Java names, identify fields on the wire; changing
	 * a tag or its type breaks decoding by peers using the same schema, and tags 2, 4 and 8 are
	 * unused here.
	 */
	@ProtoField(tag = 1, type = Message$Datatype.INT64) public final Long pwDailyId;

	@ProtoField(tag = 3, type = Message$Datatype.INT32) public final Integer quizCount; // 场次

	@ProtoField(tag = 5, type = Message$Datatype.INT32) public final Integer winCount; // 赢场

	@ProtoField(tag = 6, type = Message$Datatype.INT32) public final Integer zouCount; // 走业绩

	@ProtoField(tag = 7, type = Message$Datatype.INT32) public final Integer lossCount; // 输场

	@ProtoField(tag = 9, type = Message$Datatype.FLOAT) public final Float profitScore; // 用户盈利

	@ProtoField(tag = 10, type = Message$Datatype.INT64) public final Long openDate;

	public PBPwTopUserDaily(Long pwDailyId, Integer quizCount, Integer winCount, Integer zouCount, Integer lossCount,
			Float profitScore, Long openDate) {
		this.pwDailyId = pwDailyId;
		this.quizCount = quizCount;
		this.winCount = winCount;
		this.zouCount = zouCount;
		this.lossCount = lossCount;
		this.profitScore = profitScore;
		this.openDate = openDate;
	}

	/**
	 * setBuilder runs only after all seven values are copied, handing the builder to the Wire base
	 * class so any unknown fields the builder kept carry over into this message.
	 */
	PBPwTopUserDaily(PBPwTopUserDaily$Builder builder) {
		this(builder.pwDailyId, builder.quizCount, builder.winCount, builder.zouCount, builder.lossCount,
				builder.profitScore, builder.openDate);
		setBuilder(builder);
	}

	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBPwTopUserDaily)) return false;
		PBPwTopUserDaily o = (PBPwTopUserDaily) other;
		// Compares each pair through the base class two-argument helper, stopping at the first
		// mismatch; two messages with the same fields null are equal, and profitScore goes through
		// Float.equals, where 0.0f and -0.0f differ.
		return equals(pwDailyId, o.pwDailyId) && equals(quizCount, o.quizCount) && equals(winCount, o.winCount)
				&& equals(zouCount, o.zouCount) && equals(lossCount, o.lossCount) && equals(profitScore, o.profitScore)
				&& equals(openDate, o.openDate);
	}

	@Override public int hashCode() {
		// hashCode is the inherited cache, and 0 means not yet computed. Example: pwDailyId 1 with
		// all else null gives 1 multiplied by 37 six times, 2565726409, which wraps to -1729240887
		// in int arithmetic. A message with every field null hashes to 0 and is therefore
		// recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = pwDailyId != null ? pwDailyId.hashCode() : 0;
			result = result * 37 + (quizCount != null ? quizCount.hashCode() : 0);
			result = result * 37 + (winCount != null ? winCount.hashCode() : 0);
			result = result * 37 + (zouCount != null ? zouCount.hashCode() : 0);
			result = result * 37 + (lossCount != null ? lossCount.hashCode() : 0);
			result = result * 37 + (profitScore != null ? profitScore.hashCode() : 0);
			result = result * 37 + (openDate != null ? openDate.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
