/*
 * Immutable Wire request for a group owner to settle a member application. It carries the group
 * id, the operating user's id, the applicant's id and a numeric result, in tags 1 to 4. The nested
 * Builder collects the four values, and build passes them through the private constructor to the
 * public one. equals requires all four fields to match, checked in declaration order, and hashCode
 * folds them into a cached value.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * 圈主审核成员
 */
public final class PBProcessGroupMemberReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_GROUPID = "";
	public static final String DEFAULT_OPERATEUSERID = "";
	public static final String DEFAULT_TARGETUSERID = "";
	/**
	 * The result is a plain uint32 number, and nothing in this class limits it to a particular set
	 * of values.
	 */
	public static final Integer DEFAULT_RESULT = 0;

	/**
	 * 圈子id
	 */
	@ProtoField(tag = 1, type = STRING)
	public final String groupId;

	/**
	 * 圈的圈主id
	 */
	@ProtoField(tag = 2, type = STRING)
	public final String operateUserId;

	/**
	 * 申请人id
	 */
	@ProtoField(tag = 3, type = STRING)
	public final String targetUserId;

	/**
	 * 审批结果
	 */
	@ProtoField(tag = 4, type = UINT32)
	public final Integer result;

	public PBProcessGroupMemberReq(String groupId, String operateUserId, String targetUserId, Integer result) {
		this.groupId = groupId;
		this.operateUserId = operateUserId;
		this.targetUserId = targetUserId;
		this.result = result;
	}

	private PBProcessGroupMemberReq(Builder builder) {
		this(builder.groupId, builder.operateUserId, builder.targetUserId, builder.result);
		// Lets the Wire base class take the builder's unknown fields into the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBProcessGroupMemberReq)) return false;
		PBProcessGroupMemberReq other = (PBProcessGroupMemberReq) o;
		return equals(groupId, other.groupId)
				&& equals(operateUserId, other.operateUserId)
				&& equals(targetUserId, other.targetUserId)
				&& equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// The local variable named result shadows the field of the same name, so the field is read
		// as this.result further down.
		int result = hashCode;
		if (result == 0) {
			result = groupId != null ? groupId.hashCode() : 0;
			result = result * 37 + (operateUserId != null ? operateUserId.hashCode() : 0);
			result = result * 37 + (targetUserId != null ? targetUserId.hashCode() : 0);
			// With only result set to 1 and the three ids null, the hash is ((0 * 37 + 0) * 37 +
			// 0) * 37 + 1 = 1.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBProcessGroupMemberReq> {

		public String groupId;
		public String operateUserId;
		public String targetUserId;
		public Integer result;

		public Builder() {
		}

		public Builder(PBProcessGroupMemberReq message) {
			super(message);
			// A null source leaves all four builder fields null.
			if (message == null) return;
			this.groupId = message.groupId;
			this.operateUserId = message.operateUserId;
			this.targetUserId = message.targetUserId;
			this.result = message.result;
		}

		/**
		 * 圈子id
		 */
		public Builder groupId(String groupId) {
			this.groupId = groupId;
			return this;
		}

		/**
		 * 圈的圈主id
		 */
		public Builder operateUserId(String operateUserId) {
			this.operateUserId = operateUserId;
			return this;
		}

		/**
		 * 申请人id
		 */
		public Builder targetUserId(String targetUserId) {
			this.targetUserId = targetUserId;
			return this;
		}

		/**
		 * 审批结果
		 */
		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		@Override
		public PBProcessGroupMemberReq build() {
			return new PBProcessGroupMemberReq(this);
		}
	}

}
