/*
 * Immutable Wire protobuf message for a lock or unlock request. It carries the isLock flag, an id
 * string, a reason code, a memo and a lock type. Callers either pass all five values to the public
 * constructor or fill a Builder and call build(), which goes through the private constructor.
 * equals compares all five fields, and hashCode folds them in the same order and caches the result
 * in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 锁定请求
 */
public final class PBLockReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These are per-field defaults, but neither constructor applies them, so a field the caller
	 * leaves unset stays null on the built message.
	 */
	public static final Boolean DEFAULT_ISLOCK = false;
	public static final String DEFAULT_ID = "";
	public static final Integer DEFAULT_LOCKREASON = 0;
	public static final String DEFAULT_LOCKMEMO = "";
	public static final Integer DEFAULT_LOCKTYPE = 0;

	/**
	 * true：锁定, false：解锁
	 */
	@ProtoField(tag = 1, type = Datatype.BOOL)
	public final Boolean isLock;

	/**
	 * Tag numbers give each field its identity on the wire, so renumbering a field breaks
	 * compatibility with data and peers that use the old numbers.
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String id;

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
	 * 锁定类型
	 */
	@ProtoField(tag = 5, type = Datatype.UINT32)
	public final Integer lockType;

	/**
	 * Stores each argument exactly as given, nulls included, with no defaults and no range checks.
	 */
	public PBLockReq(Boolean isLock, String id, Integer lockReason, String lockMemo, Integer lockType) {
		this.isLock = isLock;
		this.id = id;
		this.lockReason = lockReason;
		this.lockMemo = lockMemo;
		this.lockType = lockType;
	}

	/**
	 * Java requires this(...) to come first, so setBuilder can only run after every field has been
	 * assigned from the builder.
	 */
	private PBLockReq(Builder builder) {
		this(builder.isLock, builder.id, builder.lockReason, builder.lockMemo, builder.lockType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		// instanceof is false for null and for other message types, so both return false here
		// before any field is compared.
		if (!(other instanceof PBLockReq)) return false;
		PBLockReq o = (PBLockReq) other;
		return equals(isLock, o.isLock)
				&& equals(id, o.id)
				&& equals(lockReason, o.lockReason)
				&& equals(lockMemo, o.lockMemo)
				&& equals(lockType, o.lockType);
	}

	@Override
	public int hashCode() {
		// Zero means the hash has not been computed yet, so a message whose hash really is 0 (for
		// instance, all fields null) recomputes it on every call.
		int result = hashCode;
		if (result == 0) {
			result = isLock != null ? isLock.hashCode() : 0;
			result = result * 37 + (id != null ? id.hashCode() : 0);
			result = result * 37 + (lockReason != null ? lockReason.hashCode() : 0);
			result = result * 37 + (lockMemo != null ? lockMemo.hashCode() : 0);
			result = result * 37 + (lockType != null ? lockType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBLockReq> {

		public Boolean isLock;
		public String id;
		public Integer lockReason;
		public String lockMemo;
		public Integer lockType;

		public Builder() {
		}

		/**
		 * Passing null gives an empty builder; otherwise all five fields are taken over from the
		 * message.
		 */
		public Builder(PBLockReq message) {
			super(message);
			if (message == null) return;
			this.isLock = message.isLock;
			this.id = message.id;
			this.lockReason = message.lockReason;
			this.lockMemo = message.lockMemo;
			this.lockType = message.lockType;
		}

		/**
		 * Each setter stores its argument unchecked and returns this, so calls can be chained
		 * before build().
		 */
		public Builder isLock(Boolean isLock) {
			this.isLock = isLock;
			return this;
		}

		public Builder id(String id) {
			this.id = id;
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

		public Builder lockType(Integer lockType) {
			this.lockType = lockType;
			return this;
		}

		@Override
		public PBLockReq build() {
			return new PBLockReq(this);
		}
	}

}
