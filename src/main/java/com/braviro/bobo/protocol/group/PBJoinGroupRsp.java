/*
 * Immutable Wire response to a join request, holding a uint32 day count (tag 1) and a flag for
 * whether the request was approved at once (tag 2). It is filled through the constructor or the
 * nested Builder. Instances are compared field by field with null-safe checks and hashed once into
 * a cached value.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBJoinGroupRsp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_LEFTDAYS = 0;
	/**
	 * Like DEFAULT_LEFTDAYS, this default is not substituted by the constructor, so an unset flag
	 * stays null.
	 */
	public static final Boolean DEFAULT_ISAPPROVEDNOW = false;

	/**
	 * 剩余人数审批天数
	 */
	@ProtoField(tag = 1, type = UINT32)
	public final Integer leftDays;

	/**
	 * 是否立即通过
	 */
	@ProtoField(tag = 2, type = BOOL)
	public final Boolean isApprovedNow;

	public PBJoinGroupRsp(Integer leftDays, Boolean isApprovedNow) {
		this.leftDays = leftDays;
		this.isApprovedNow = isApprovedNow;
	}

	private PBJoinGroupRsp(Builder builder) {
		this(builder.leftDays, builder.isApprovedNow);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBJoinGroupRsp)) return false;
		PBJoinGroupRsp other = (PBJoinGroupRsp) o;
		return equals(leftDays, other.leftDays)
				&& equals(isApprovedNow, other.isApprovedNow);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = leftDays != null ? leftDays.hashCode() : 0;
			// Boolean hashes are 1231 for true and 1237 for false. So leftDays 2 with
			// isApprovedNow true gives 2 * 37 + 1231 = 1305.
			result = result * 37 + (isApprovedNow != null ? isApprovedNow.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBJoinGroupRsp> {

		public Integer leftDays;
		public Boolean isApprovedNow;

		public Builder() {
		}

		public Builder(PBJoinGroupRsp message) {
			super(message);
			// A null source message yields a builder with both fields null.
			if (message == null) return;
			this.leftDays = message.leftDays;
			this.isApprovedNow = message.isApprovedNow;
		}

		/**
		 * 剩余人数审批天数
		 */
		public Builder leftDays(Integer leftDays) {
			this.leftDays = leftDays;
			return this;
		}

		/**
		 * 是否立即通过
		 */
		public Builder isApprovedNow(Boolean isApprovedNow) {
			this.isApprovedNow = isApprovedNow;
			return this;
		}

		@Override
		public PBJoinGroupRsp build() {
			return new PBJoinGroupRsp(this);
		}
	}

}
