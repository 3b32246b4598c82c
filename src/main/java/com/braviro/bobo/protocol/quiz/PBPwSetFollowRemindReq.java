/*
 * Request message that turns reminders for a followed user on or off: userId is the user setting
 * the reminder, followUserId is the user being followed, and isRemind is the switch. Like the
 * other Wire messages here, it is immutable and built through its Builder. Its equals and hashCode
 * both use exactly these three fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 设置关注用户提醒
 */
public final class PBPwSetFollowRemindReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_FOLLOWUSERID = "";
	public static final Boolean DEFAULT_ISREMIND = false;

	/**
	 * 设置提醒用户的ID
	 */
	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	/**
	 * 被设置提醒的用户ID
	 */
	@ProtoField(tag = 2, type = STRING)
	public final String followUserId;

	/**
	 * 是否提醒
	 */
	@ProtoField(tag = 3, type = BOOL)
	public final Boolean isRemind;

	/**
	 * Does not check that the two ids differ or are non-empty; a null isRemind is kept, and it
	 * reads as false only for readers that fall back to DEFAULT_ISREMIND.
	 */
	public PBPwSetFollowRemindReq(String userId, String followUserId, Boolean isRemind) {
		this.userId = userId;
		this.followUserId = followUserId;
		this.isRemind = isRemind;
	}

	private PBPwSetFollowRemindReq(Builder builder) {
		this(builder.userId, builder.followUserId, builder.isRemind);
		// Lets the Wire base class keep track of the builder the message came from, as every
		// message built here does.
		setBuilder(builder);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBPwSetFollowRemindReq)) return false;
		PBPwSetFollowRemindReq other = (PBPwSetFollowRemindReq) o;
		return equals(userId, other.userId)
				&& equals(followUserId, other.followUserId)
				&& equals(isRemind, other.isRemind);
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked example: with both ids null and isRemind TRUE, the result goes 0, then 0*37+0
			// = 0, then 0*37+1231 = 1231, because Boolean.TRUE hashes to 1231.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (followUserId != null ? followUserId.hashCode() : 0);
			result = result * 37 + (isRemind != null ? isRemind.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBPwSetFollowRemindReq> {

		public String userId;
		public String followUserId;
		public Boolean isRemind;

		public Builder() {
		}

		public Builder(PBPwSetFollowRemindReq message) {
			super(message);
			// A null source leaves all three fields null, the same as a new empty builder.
			if (message == null) return;
			this.userId = message.userId;
			this.followUserId = message.followUserId;
			this.isRemind = message.isRemind;
		}

		/**
		 * 设置提醒用户的ID
		 */
		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 被设置提醒的用户ID
		 */
		public Builder followUserId(String followUserId) {
			this.followUserId = followUserId;
			return this;
		}

		/**
		 * 是否提醒
		 */
		public Builder isRemind(Boolean isRemind) {
			this.isRemind = isRemind;
			return this;
		}

		@Override public PBPwSetFollowRemindReq build() {
			return new PBPwSetFollowRemindReq(this);
		}
	}
}
