/*
 * Carries a request to set a group's current match, made of a groupId string, a userId string and
 * a nested PBMatch message. It is built through Builder and build(). equals and hashCode both
 * cover all three fields, and the hash is cached after its first nonzero computation.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSetGroupCurrentMatchReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_GROUPID = "";
	public static final String DEFAULT_USERID = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String groupId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String userId;

	/**
	 * With no type given, tag 3 is encoded as an embedded message, so equality and hashing of
	 * match depend on PBMatch's own equals and hashCode.
	 */
	@ProtoField(tag = 3)
	public final PBMatch match;

	public PBSetGroupCurrentMatchReq(String groupId, String userId, PBMatch match) {
		this.groupId = groupId;
		this.userId = userId;
		this.match = match;
	}

	private PBSetGroupCurrentMatchReq(Builder builder) {
		this(builder.groupId, builder.userId, builder.match);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PBSetGroupCurrentMatchReq))
			return false;
		PBSetGroupCurrentMatchReq o = (PBSetGroupCurrentMatchReq) other;
		return equals(groupId, o.groupId) && equals(userId, o.userId) && equals(match, o.match);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies the running result by 37 and adds the next field's hash, using
			// 0 for null; int overflow simply wraps. Example: with groupId, userId and match all
			// null the result is 0, which is not cached.
			result = groupId != null ? groupId.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (match != null ? match.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBSetGroupCurrentMatchReq> {

		public String groupId;
		public String userId;
		public PBMatch match;

		public Builder() {
		}

		public Builder(PBSetGroupCurrentMatchReq message) {
			super(message);
			if (message == null)
				return;
			this.groupId = message.groupId;
			this.userId = message.userId;
			this.match = message.match;
		}

		public Builder groupId(String groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder match(PBMatch match) {
			this.match = match;
			return this;
		}

		@Override
		public PBSetGroupCurrentMatchReq build() {
			return new PBSetGroupCurrentMatchReq(this);
		}
	}

}
