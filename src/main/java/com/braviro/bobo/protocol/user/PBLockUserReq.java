/*
 * Immutable Wire protobuf message carrying a user id, a target user id, a lock reason code and a
 * memo. It is built either through the four-argument constructor or by filling Builder and calling
 * build(). equals and hashCode both cover all four fields in declaration order, and the hash is
 * cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 禁用账号
 */
public final class PBLockUserReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither constructor applies these defaults, so an unset field stays null rather than taking
	 * these values.
	 */
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_TARGETUSERID = "";
	public static final Integer DEFAULT_LOCKREASON = 0;
	public static final String DEFAULT_LOCKMEMO = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String userId;

	/**
	 * 被锁定账号id
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String targetUserId;

	/**
	 * 锁定原因
	 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer lockReason;

	/**
	 * 备注
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public final String lockMemo;

	/**
	 * Assigns the arguments as given; nothing here validates ids or the reason code.
	 */
	public PBLockUserReq(String userId, String targetUserId, Integer lockReason, String lockMemo) {
		this.userId = userId;
		this.targetUserId = targetUserId;
		this.lockReason = lockReason;
		this.lockMemo = lockMemo;
	}

	/**
	 * setBuilder runs after this(...) because the delegating constructor call must be the first
	 * statement.
	 */
	private PBLockUserReq(Builder builder) {
		this(builder.userId, builder.targetUserId, builder.lockReason, builder.lockMemo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBLockUserReq)) return false;
		PBLockUserReq o = (PBLockUserReq) other;
		return equals(userId, o.userId)
				&& equals(targetUserId, o.targetUserId)
				&& equals(lockReason, o.lockReason)
				&& equals(lockMemo, o.lockMemo);
	}

	@Override
	public int hashCode() {
		// When every field is null, each step adds 0 and the result is 0; since 0 also marks the
		// cache as empty, that hash is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (targetUserId != null ? targetUserId.hashCode() : 0);
			result = result * 37 + (lockReason != null ? lockReason.hashCode() : 0);
			result = result * 37 + (lockMemo != null ? lockMemo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBLockUserReq> {

		public String userId;
		public String targetUserId;
		public Integer lockReason;
		public String lockMemo;

		public Builder() {
		}

		/**
		 * A null message leaves every builder field null; otherwise the four values are copied
		 * over one by one.
		 */
		public Builder(PBLockUserReq message) {
			super(message);
			if (message == null) return;
			this.userId = message.userId;
			this.targetUserId = message.targetUserId;
			this.lockReason = message.lockReason;
			this.lockMemo = message.lockMemo;
		}

		/**
		 * Setters store the value without checks and return this for chaining.
		 */
		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder targetUserId(String targetUserId) {
			this.targetUserId = targetUserId;
			return this;
		}

		public Builder lockReason(Integer lockReason) {
			this.lockReason = lockReason;
			return this;
		}

		public Builder lockMemo(String lockMemo) {
			this.lockMemo = lockMemo;
			return this;
		}

		@Override
		public PBLockUserReq build() {
			return new PBLockUserReq(this);
		}
	}

}
