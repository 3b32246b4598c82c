/*
 * Immutable request message holding a status filter plus offset and limit paging values, which the
 * Wire runtime encodes by the tags in the ProtoField annotations. It is built either through the
 * public constructor or through Builder, whose build() passes itself to the private constructor,
 * which copies the fields and then calls setBuilder. Unset fields stay null, and the DEFAULT_
 * constants are never applied here, so readers choose when to fall back to them.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 查询推广帖子列表
 */
public final class PBQueryPostPromotionReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Each default is 0, but a field left null and a field set to 0 are not equal under equals
	 * below.
	 */
	public static final Integer DEFAULT_STATUS = 0;
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	/**
	 * 审核状态
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT32)
	public final Integer status;

	/**
	 * 分页参数， 启示标号
	 */
	@ProtoField(tag = 9, type = Message.Datatype.UINT32)
	public final Integer offset;

	/**
	 * 分页参数， 每页多少条
	 */
	@ProtoField(tag = 10, type = Message.Datatype.UINT32)
	public final Integer limit;

	/**
	 * Stores each argument as given, with no range check. These fields are UINT32 held in an
	 * Integer, so a wire value above 2147483647 appears negative in Java.
	 */
	public PBQueryPostPromotionReq(Integer status, Integer offset, Integer limit) {
		this.status = status;
		this.offset = offset;
		this.limit = limit;
	}

	private PBQueryPostPromotionReq(Builder builder) {
		this(builder.status, builder.offset, builder.limit);
		// Runs after the field copy so the base Message receives the builder only once the fields
		// are final.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBQueryPostPromotionReq)) return false;
		PBQueryPostPromotionReq o = (PBQueryPostPromotionReq) other;
		// Uses the base class's null-safe equals helper field by field, so two messages with every
		// field null compare equal.
		return equals(status, o.status)
				&& equals(offset, o.offset)
				&& equals(limit, o.limit);
	}

	@Override
	public int hashCode() {
		// hashCode is the cache inherited from Message, and 0 there means not yet computed.
		// Example: status 1, offset 0, limit 20 gives (1*37+0)*37+20 = 1389. A result that really
		// is 0, as with all fields null, is never kept and is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = status != null ? status.hashCode() : 0;
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQueryPostPromotionReq> {

		public Integer status;
		public Integer offset;
		public Integer limit;

		public Builder() {
			super();
		}

		public Builder(PBQueryPostPromotionReq message) {
			super(message);
			// A null message leaves every field null and yields an empty builder.
			if (message == null) return;
			this.status = message.status;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		/**
		 * 审核状态
		 */
		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		/**
		 * 分页参数， 启示标号
		 */
		public Builder offset(Integer offset) {
			this.offset = offset;
			return this;
		}

		/**
		 * 分页参数， 每页多少条
		 */
		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		@Override
		public PBQueryPostPromotionReq build() {
			// No field is required or checked, so even an all-null builder builds.
			return new PBQueryPostPromotionReq(this);
		}
	}
}
