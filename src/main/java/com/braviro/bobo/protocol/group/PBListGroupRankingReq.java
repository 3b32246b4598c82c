/*
 * Immutable Wire request for a ranking list, filtered by group type (tag 1) and tag id (tag 2).
 * Unlike the uint32 fields of the neighbouring group messages, both are encoded as int32, so
 * negative numbers are valid values. It is built directly or through the nested Builder, and it
 * gets a null-safe equals and a cached hashCode.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

/**
 * 按类型查排名榜
 */
public final class PBListGroupRankingReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Unset Builder fields still reach the message as null, because the constructor does not apply
	 * these zero defaults.
	 */
	public static final Integer DEFAULT_TYPE = 0;
	public static final Integer DEFAULT_TAGID = 0;

	/**
	 * 运动圈类型
	 */
	@ProtoField(tag = 1, type = INT32)
	public final Integer type;

	/**
	 * 标签
	 */
	@ProtoField(tag = 2, type = INT32)
	public final Integer tagId;

	public PBListGroupRankingReq(Integer type, Integer tagId) {
		this.type = type;
		this.tagId = tagId;
	}

	private PBListGroupRankingReq(Builder builder) {
		this(builder.type, builder.tagId);
		// Lets the Wire base class take the builder's unknown fields into the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBListGroupRankingReq)) return false;
		PBListGroupRankingReq other = (PBListGroupRankingReq) o;
		return equals(type, other.type)
				&& equals(tagId, other.tagId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = type != null ? type.hashCode() : 0;
			// For type 1 and tagId 5 the hash is 1 * 37 + 5 = 42. A null field counts as 0.
			result = result * 37 + (tagId != null ? tagId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBListGroupRankingReq> {

		public Integer type;
		public Integer tagId;

		public Builder() {
		}

		public Builder(PBListGroupRankingReq message) {
			super(message);
			if (message == null) return;
			this.type = message.type;
			this.tagId = message.tagId;
		}

		/**
		 * 运动圈类型
		 */
		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		/**
		 * 标签
		 */
		public Builder tagId(Integer tagId) {
			this.tagId = tagId;
			return this;
		}

		@Override
		public PBListGroupRankingReq build() {
			return new PBListGroupRankingReq(this);
		}
	}

}
