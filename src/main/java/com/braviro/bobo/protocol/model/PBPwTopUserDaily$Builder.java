/*
 * Collects the seven fields of a PBPwTopUserDaily one setter at a time, or copies them all from an
 * existing message, then passes itself to the message's package-private constructor in build().
 * Setters do no checks and return the builder so calls chain, and any field never set reaches the
 * message as null.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message$Builder;

public final class PBPwTopUserDaily$Builder extends Message$Builder<PBPwTopUserDaily> {

	public Long pwDailyId;
	public Integer quizCount;

	public Integer winCount;
	public Integer zouCount;
	public Integer lossCount;

	public Float profitScore;

	public Long openDate;

	public PBPwTopUserDaily$Builder() {
	}

	/**
	 * Starts from an existing message so a caller can change a few fields and build a new one;
	 * super(message) runs before the null check, and a null message leaves every field null.
	 */
	public PBPwTopUserDaily$Builder(PBPwTopUserDaily message) {
		super(message);
		if (message == null) return;
		this.pwDailyId = message.pwDailyId;
		this.quizCount = message.quizCount;
		this.winCount = message.winCount;
		this.zouCount = message.zouCount;
		this.lossCount = message.lossCount;
		this.profitScore = message.profitScore;
		this.openDate = message.openDate;
	}

	public PBPwTopUserDaily$Builder pwDailyId(Long pwDailyId) {
		this.pwDailyId = pwDailyId;
		return this;
	}

	public PBPwTopUserDaily$Builder quizCount(Integer quizCount) {
		this.quizCount = quizCount;
		return this;
	}

	public PBPwTopUserDaily$Builder winCount(Integer winCount) {
		this.winCount = winCount;
		return this;
	}

	public PBPwTopUserDaily$Builder zouCount(Integer zouCount) {
		this.zouCount = zouCount;
		return this;
	}

	public PBPwTopUserDaily$Builder lossCount(Integer lossCount) {
		this.lossCount = lossCount;
		return this;
	}

	public PBPwTopUserDaily$Builder profitScore(Float profitScore) {
		this.profitScore = profitScore;
		return this;
	}

	public PBPwTopUserDaily$Builder openDate(Long openDate) {
		this.openDate = openDate;
		return this;
	}

	/**
	 * Each call makes a fresh message from the current values, so one builder can build several
	 * messages, and later setter calls never alter messages already built because the boxed values
	 * are immutable.
	 */
	@Override public PBPwTopUserDaily build() {
		return new PBPwTopUserDaily(this);
	}
}
