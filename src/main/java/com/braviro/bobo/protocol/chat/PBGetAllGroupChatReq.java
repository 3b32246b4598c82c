/*
 * Requests a page of group chat records, filtered by user name, group name, chat text, chat type
 * and delete type, with offset and limit for paging. The optional Wire fields sit on tags 1, 2, 4,
 * 5, 9, 10 and 11, and each tag must match the peer's schema for decoding to line up. Messages are
 * built through the public constructor or through the nested Builder, whose build() passes through
 * the private constructor. equals compares all seven fields, and hashCode is computed once and
 * cached.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetAllGroupChatReq extends Message {

	/**
	 * These defaults are declared but not applied here, so an unset field stays null rather than
	 * becoming "" or 0.
	 */
	public static final String DEFAULT_USERNAME = "";
	public static final String DEFAULT_GROUPNAME = "";
	public static final String DEFAULT_CHATTEXT = "";
	public static final Integer DEFAULT_CHATTYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_OFFSET = Integer.valueOf(0);
	public static final Integer DEFAULT_LIMIT = Integer.valueOf(0);
	public static final Integer DEFAULT_DELETETYPE = Integer.valueOf(0);

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = STRING)
	public final String userName;

	@ProtoField(tag = 2, type = STRING)
	public final String groupName;

	@ProtoField(tag = 4, type = STRING)
	public final String chatText;

	/**
	 * chatType and deleteType are INT32, so negative values are valid on the wire. offset and
	 * limit are UINT32 held in Integer, where values above 2147483647 appear negative in Java.
	 */
	@ProtoField(tag = 5, type = INT32)
	public final Integer chatType;

	@ProtoField(tag = 9, type = UINT32)
	public final Integer offset;

	@ProtoField(tag = 10, type = UINT32)
	public final Integer limit;

	@ProtoField(tag = 11, type = INT32)
	public final Integer deleteType;

	public PBGetAllGroupChatReq(final String userName, final String groupName, final String chatText, final
	Integer chatType, final Integer offset, final Integer limit, final Integer deleteType) {
		this.userName = userName;
		this.groupName = groupName;
		this.chatText = chatText;
		this.chatType = chatType;
		this.offset = offset;
		this.limit = limit;
		this.deleteType = deleteType;
	}

	/**
	 * Copies the builder's values into the final fields, then registers the builder with the base
	 * Message.
	 */
	private PBGetAllGroupChatReq(final PBGetAllGroupChatReq.Builder builder) {
		this(builder.userName, builder.groupName, builder.chatText, builder.chatType, builder.offset, builder
				.limit, builder.deleteType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PBGetAllGroupChatReq)) {
			return false;
		}
		final PBGetAllGroupChatReq o = (PBGetAllGroupChatReq) other;
		// The && chain stops at the first field that differs, and a null field compares equal only
		// to null.
		return equals(userName, o.userName) && equals(groupName, o.groupName) && equals(chatText, o.chatText)
				&& equals(chatType, o.chatType) && equals(offset, o.offset) && equals(limit, o.limit)
				&& equals(deleteType, o.deleteType);
	}

	@Override
	public int hashCode() {
		// A result of 0, as when every field is null, is recomputed on each call because 0 marks
		// the cache as empty.
		int result = hashCode;
		if (result == 0) {
			result = userName != null ? userName.hashCode() : 0;
			// Fields are folded in declaration order with multiplier 37. With only limit = 10 set,
			// the limit step gives 10 and the deleteType step gives 10 × 37 = 370.
			result = result * 37 + (groupName != null ? groupName.hashCode() : 0);
			result = result * 37 + (chatText != null ? chatText.hashCode() : 0);
			result = result * 37 + (chatType != null ? chatType.hashCode() : 0);
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			result = result * 37 + (deleteType != null ? deleteType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * The fields are public and can also be assigned directly; build() reads whatever they hold at
	 * that moment.
	 */
	public static final class Builder extends Message.Builder<PBGetAllGroupChatReq> {

		public String userName;
		public String groupName;
		public String chatText;
		public Integer chatType;
		public Integer offset;
		public Integer limit;
		public Integer deleteType;

		public Builder() {
		}

		/**
		 * Copies a message's fields so they can be changed, or starts empty when message is null.
		 */
		public Builder(final PBGetAllGroupChatReq message) {
			super(message);
			if (message == null) {
				return;
			}
			userName = message.userName;
			groupName = message.groupName;
			chatText = message.chatText;
			chatType = message.chatType;
			offset = message.offset;
			limit = message.limit;
			deleteType = message.deleteType;
		}

		public Builder userName(final String userName) {
			this.userName = userName;
			return this;
		}

		public Builder groupName(final String groupName) {
			this.groupName = groupName;
			return this;
		}

		public Builder chatText(final String chatText) {
			this.chatText = chatText;
			return this;
		}

		public Builder chatType(final Integer chatType) {
			this.chatType = chatType;
			return this;
		}

		/**
		 * No range check is made here on offset or limit, so zero or negative values go out as
		 * given.
		 */
		public Builder offset(final Integer offset) {
			this.offset = offset;
			return this;
		}

		public Builder limit(final Integer limit) {
			this.limit = limit;
			return this;
		}

		public Builder deleteType(final Integer deleteType) {
			this.deleteType = deleteType;
			return this;
		}

		@Override
		public PBGetAllGroupChatReq build() {
			return new PBGetAllGroupChatReq(this);
		}
	}
}
