/*
 * Immutable Wire request message that names a user (tag 1) and the group they apply to join (tag
 * 2), both as strings. It is built directly or through the nested Builder. equals compares both
 * ids with null-safe checks, and hashCode caches its result on the message.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBJoinGroupReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructor does not apply these empty-string defaults, so an id left unset on the
	 * Builder stays null in the message.
	 */
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_GROUPID = "";

	/**
	 * 申请人id
	 */
	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	/**
	 * 圈子的id
	 */
	@ProtoField(tag = 2, type = STRING)
	public final String groupId;

	public PBJoinGroupReq(String userId, String groupId) {
		this.userId = userId;
		this.groupId = groupId;
	}

	private PBJoinGroupReq(Builder builder) {
		this(builder.userId, builder.groupId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBJoinGroupReq)) return false;
		PBJoinGroupReq other = (PBJoinGroupReq) o;
		return equals(userId, other.userId)
				&& equals(groupId, other.groupId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// For ids "a" (hash 97) and "b" (hash 98) the result is 97 * 37 + 98 = 3687. A null id
			// counts as 0.
			result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBJoinGroupReq> {

		public String userId;
		public String groupId;

		public Builder() {
		}

		public Builder(PBJoinGroupReq message) {
			super(message);
			// Copying from a null message leaves both ids null.
			if (message == null) return;
			this.userId = message.userId;
			this.groupId = message.groupId;
		}

		/**
		 * 申请人id
		 */
		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 圈子的id
		 */
		public Builder groupId(String groupId) {
			this.groupId = groupId;
			return this;
		}

		@Override
		public PBJoinGroupReq build() {
			return new PBJoinGroupReq(this);
		}
	}

}
