/*
 * Holds one user's settings as an immutable Wire protocol-buffer message: the user ID, whether
 * room online/offline system messages are received, the latest read official message ID, and
 * whether calls are received. Instances come either from the public constructor or from Builder,
 * whose setters fill its public fields until build() hands them to the private constructor, which
 * also passes the builder to the inherited setBuilder. Equality compares all four fields
 * null-aware, and hashCode is computed lazily and cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.config;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBUserSetting extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Unset fields stay null on the message, so readers fall back on these constants; only the two
	 * Boolean flags have a non-empty default, false.
	 */
	public static final String DEFAULT_USERID = "";
	public static final Boolean DEFAULT_ISNOTICEGROUPCONNECTMSG = false;
	public static final String DEFAULT_LATESTREADOFFICIALMSGID = "";
	public static final Boolean DEFAULT_RECEIVEASK = false;

	/**
	 * 用户ID
	 */
	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	/**
	 * 接收房间的系统消息（上线信息与下线信息）
	 */
	@ProtoField(tag = 2, type = BOOL)
	public final Boolean isNoticeGroupConnectMsg;

	/**
	 * 最新围观官方消息msgId
	 */
	@ProtoField(tag = 3, type = STRING)
	public final String latestReadOfficialMsgId;

	/**
	 * 是否接收呼叫
	 */
	@ProtoField(tag = 4, type = BOOL)
	public final Boolean receiveAsk;

	/**
	 * Stores each argument as given, nulls included; no field is required.
	 */
	public PBUserSetting(String userId, Boolean isNoticeGroupConnectMsg, String latestReadOfficialMsgId, Boolean receiveAsk) {
		this.userId = userId;
		this.isNoticeGroupConnectMsg = isNoticeGroupConnectMsg;
		this.latestReadOfficialMsgId = latestReadOfficialMsgId;
		this.receiveAsk = receiveAsk;
	}

	/**
	 * Goes through the public constructor so field assignment lives in one place, then gives the
	 * builder to the base class.
	 */
	private PBUserSetting(Builder builder) {
		this(builder.userId, builder.isNoticeGroupConnectMsg, builder.latestReadOfficialMsgId, builder.receiveAsk);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBUserSetting)) return false;
		PBUserSetting o = (PBUserSetting) other;
		// Each pair is compared with the inherited null-aware equals, so two messages that both
		// leave a field unset count as equal on it.
		return equals(userId, o.userId)
				&& equals(isNoticeGroupConnectMsg, o.isNoticeGroupConnectMsg)
				&& equals(latestReadOfficialMsgId, o.latestReadOfficialMsgId)
				&& equals(receiveAsk, o.receiveAsk);
	}

	@Override
	public int hashCode() {
		// Zero means not yet computed; a message whose real hash is 0, such as one with every
		// field null, recomputes on each call but still returns 0.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// Each step multiplies by 37 before adding the next field, so field order changes the
			// result; a null field adds 0.
			result = result * 37 + (isNoticeGroupConnectMsg != null ? isNoticeGroupConnectMsg.hashCode() : 0);
			result = result * 37 + (latestReadOfficialMsgId != null ? latestReadOfficialMsgId.hashCode() : 0);
			result = result * 37 + (receiveAsk != null ? receiveAsk.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable and not thread-safe; its fields can be set directly or through the chaining setters
	 * below.
	 */
	public static final class Builder extends Message.Builder<PBUserSetting> {

		public String userId;
		public Boolean isNoticeGroupConnectMsg;
		public String latestReadOfficialMsgId;
		public Boolean receiveAsk;

		public Builder() {
			super();
		}

		public Builder(PBUserSetting message) {
			super(message);
			// A null message leaves every field null, the same as the no-argument constructor.
			if (message == null) return;
			this.userId = message.userId;
			this.isNoticeGroupConnectMsg = message.isNoticeGroupConnectMsg;
			this.latestReadOfficialMsgId = message.latestReadOfficialMsgId;
			this.receiveAsk = message.receiveAsk;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder isNoticeGroupConnectMsg(Boolean isNoticeGroupConnectMsg) {
			this.isNoticeGroupConnectMsg = isNoticeGroupConnectMsg;
			return this;
		}

		public Builder latestReadOfficialMsgId(String latestReadOfficialMsgId) {
			this.latestReadOfficialMsgId = latestReadOfficialMsgId;
			return this;
		}

		public Builder receiveAsk(Boolean receiveAsk) {
			this.receiveAsk = receiveAsk;
			return this;
		}

		@Override
		public PBUserSetting build() {
			// Each call makes a new message from the current field values, so one builder can
			// produce several messages.
			return new PBUserSetting(this);
		}
	}

}
