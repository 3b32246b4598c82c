/*
 * Carries a post id and a user id as protobuf string tags 1 and 2. Build it through the nested
 * Builder, whose build() hands itself to a private constructor that delegates to the public one
 * and then calls setBuilder. equals and hashCode cover both fields, and the hash is cached in the
 * inherited hashCode field.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPostActionReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_POSTID = "";
	public static final String DEFAULT_USERID = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String postId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String userId;

	public PBPostActionReq(String postId, String userId) {
		this.postId = postId;
		this.userId = userId;
	}

	private PBPostActionReq(Builder builder) {
		this(builder.postId, builder.userId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof PBPostActionReq)) return false;
		PBPostActionReq o = (PBPostActionReq) obj;
		return equals(postId, o.postId)
				&& equals(userId, o.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = postId != null ? postId.hashCode() : 0;
			// For postId "a" and userId "b", the hash is 97*37 + 98 = 3687; a null field
			// contributes 0.
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBPostActionReq> {

		public String postId;
		public String userId;

		public Builder() {
		}

		public Builder(PBPostActionReq message) {
			super(message);
			// A null message leaves both fields null.
			if (message == null) return;
			this.postId = message.postId;
			this.userId = message.userId;
		}

		public Builder postId(String postId) {
			this.postId = postId;
			return this;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		@Override
		public PBPostActionReq build() {
			return new PBPostActionReq(this);
		}
	}

}
