/*
 * Requests deletion of a group chat entry identified by chat, group and user id, carried as three
 * optional string fields on tags 1 to 3. It follows the same Wire pattern as the other messages:
 * immutable fields, a null-tolerant equals, a cached hashCode, and a chainable Builder whose
 * build() passes through the private constructor.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBDeleteGroupChatReq extends Message {

	/**
	 * These defaults are not applied by this class, so unset fields remain null.
	 */
	public static final String DEFAULT_CHATID = "";
	public static final String DEFAULT_GROUPID = "";
	public static final String DEFAULT_USERID = "";

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = STRING)
	public final String chatId;

	@ProtoField(tag = 2, type = STRING)
	public final String groupId;

	@ProtoField(tag = 3, type = STRING)
	public final String userId;

	public PBDeleteGroupChatReq(final String chatId, final String groupId, final String userId) {
		this.chatId = chatId;
		this.groupId = groupId;
		this.userId = userId;
	}

	/**
	 * Copies the builder's values, then hands the builder to Message through setBuilder.
	 */
	private PBDeleteGroupChatReq(final PBDeleteGroupChatReq.Builder builder) {
		this(builder.chatId, builder.groupId, builder.userId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PBDeleteGroupChatReq)) {
			return false;
		}
		final PBDeleteGroupChatReq o = (PBDeleteGroupChatReq) other;
		// Two requests are equal only if all three ids match, with null counting as equal to null.
		return equals(chatId, o.chatId) && equals(groupId, o.groupId) && equals(userId, o.userId);
	}

	@Override
	public int hashCode() {
		// The result is cached in the inherited hashCode field, but a computed value of 0 is not
		// remembered and is recomputed each time.
		int result = hashCode;
		if (result == 0) {
			// For example, with chatId "a" (hash 97) and the other ids null, the result is 97 × 37
			// × 37 = 132793.
			result = chatId != null ? chatId.hashCode() : 0;
			result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBDeleteGroupChatReq> {

		public String chatId;
		public String groupId;
		public String userId;

		public Builder() {
		}

		/**
		 * A null message leaves every field null.
		 */
		public Builder(final PBDeleteGroupChatReq message) {
			super(message);
			if (message == null) {
				return;
			}
			chatId = message.chatId;
			groupId = message.groupId;
			userId = message.userId;
		}

		public Builder chatId(final String chatId) {
			this.chatId = chatId;
			return this;
		}

		public Builder groupId(final String groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder userId(final String userId) {
			this.userId = userId;
			return this;
		}

		@Override
		public PBDeleteGroupChatReq build() {
			return new PBDeleteGroupChatReq(this);
		}
	}
}
