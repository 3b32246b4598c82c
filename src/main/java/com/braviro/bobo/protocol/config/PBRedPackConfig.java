/*
 * Wire protobuf message of four signed 32-bit integers and a greeting string. Values reach its
 * final fields either through Builder setters or through the five-argument constructor, and equals
 * and hashCode cover all five fields in tag order. The class does not check that min_num is at
 * most max_num, nor that any value is positive.
 */
package com.braviro.bobo.protocol.config;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBRedPackConfig extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * All numeric defaults are 0, but the constructor keeps null for unset fields, so a reader
	 * must tell null apart from 0.
	 */
	public static final Integer DEFAULT_MIN_NUM = 0;
	public static final Integer DEFAULT_MAX_NUM = 0;
	public static final Integer DEFAULT_MIN_AMOUNT = 0;
	public static final Integer DEFAULT_MAX_AMOUNT_PERDAY = 0;
	public static final String DEFAULT_GREETINGS = "";

	/**
	 * INT32 is signed, so negative numbers are accepted and serialized, and nothing here restricts
	 * them.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer min_num;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer max_num;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer min_amount;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer max_amount_perday;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String greetings;

	public PBRedPackConfig(Integer min_num, Integer max_num, Integer min_amount, Integer max_amount_perday, String greetings) {
		this.min_num = min_num;
		this.max_num = max_num;
		this.min_amount = min_amount;
		this.max_amount_perday = max_amount_perday;
		this.greetings = greetings;
	}

	private PBRedPackConfig(Builder builder) {
		this(builder.min_num, builder.max_num, builder.min_amount, builder.max_amount_perday, builder.greetings);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBRedPackConfig)) return false;
		PBRedPackConfig other = (PBRedPackConfig) o;
		return equals(min_num, other.min_num)
				&& equals(max_num, other.max_num)
				&& equals(min_amount, other.min_amount)
				&& equals(max_amount_perday, other.max_amount_perday)
				&& equals(greetings, other.greetings);
	}

	@Override
	public int hashCode() {
		// Fields are folded together with multiplier 37. Example: min_num 2 and max_num 5 with the
		// rest null give 2, then 79, then 2923, then 108151, then 4001587.
		int result = hashCode;
		if (result == 0) {
			result = min_num != null ? min_num.hashCode() : 0;
			result = result * 37 + (max_num != null ? max_num.hashCode() : 0);
			result = result * 37 + (min_amount != null ? min_amount.hashCode() : 0);
			result = result * 37 + (max_amount_perday != null ? max_amount_perday.hashCode() : 0);
			result = result * 37 + (greetings != null ? greetings.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBRedPackConfig> {

		public Integer min_num;
		public Integer max_num;
		public Integer min_amount;
		public Integer max_amount_perday;
		public String greetings;

		public Builder() {
		}

		public Builder(PBRedPackConfig message) {
			super(message);
			// Returning on null leaves every builder field null.
			if (message == null) return;
			this.min_num = message.min_num;
			this.max_num = message.max_num;
			this.min_amount = message.min_amount;
			this.max_amount_perday = message.max_amount_perday;
			this.greetings = message.greetings;
		}

		/**
		 * Setters store the value as given, including null, and return the builder for chaining.
		 */
		public Builder min_num(Integer min_num) {
			this.min_num = min_num;
			return this;
		}

		public Builder max_num(Integer max_num) {
			this.max_num = max_num;
			return this;
		}

		public Builder min_amount(Integer min_amount) {
			this.min_amount = min_amount;
			return this;
		}

		public Builder max_amount_perday(Integer max_amount_perday) {
			this.max_amount_perday = max_amount_perday;
			return this;
		}

		public Builder greetings(String greetings) {
			this.greetings = greetings;
			return this;
		}

		@Override
		public PBRedPackConfig build() {
			return new PBRedPackConfig(this);
		}
	}
}
