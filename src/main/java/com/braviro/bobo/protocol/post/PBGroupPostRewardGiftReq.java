/*
 * Holds an immutable request that rewards a group post with a gift: post and group ids, a
 * PBWinUser and a gift type, each tagged for protobuf encoding by Wire. Values go into the
 * Builder's public fields through chained setters, and build() passes them to the private
 * constructor, which copies them into final fields. Value equality and a cached hash then cover
 * all four fields.
 */
package com.braviro.bobo.protocol.post;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupPostRewardGiftReq extends Message
{
	private static final long serialVersionUID = 0L;

	/**
	 * Defaults that Wire readers can fall back on; the constructors here do not apply them, so an
	 * unset field stays null.
	 */
	public static final String DEFAULT_POSTID = "";
	public static final String DEFAULT_GROUPID = "";

	public static final Integer DEFAULT_GIFTTYPE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String postId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String groupId;

	@ProtoField(tag = 3)
	public final PBWinUser user;

	/**
	 * UINT32 is carried in a signed Integer, so wire values above Integer.MAX_VALUE read back as
	 * negative numbers.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.UINT32)
	public final Integer giftType;

	public PBGroupPostRewardGiftReq(final String postId, final String groupId, final PBWinUser user, final Integer giftType)
	{

		this.postId = postId;
		this.groupId = groupId;
		this.user = user;
		this.giftType = giftType;
	}

	private PBGroupPostRewardGiftReq(final Builder builder)
	{
		this(builder.postId, builder.groupId, builder.user, builder.giftType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) { return true; }
		if (!(o instanceof PBGroupPostRewardGiftReq)) { return false; }
		PBGroupPostRewardGiftReq other = (PBGroupPostRewardGiftReq) o;
		return equals(postId, other.postId) && equals(groupId, other.groupId)
		        && equals(user, other.user) && equals(giftType, other.giftType);
	}

	@Override
	public int hashCode()
	{
		// Zero marks a hash not yet computed, so a message whose fields are all null hashes to 0
		// and is recomputed on every call.
		int result = hashCode;
		if (result == 0)
		{
			result = postId != null ? postId.hashCode() : 0;
			result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
			result = result * 37 + (user != null ? user.hashCode() : 0);
			result = result * 37 + (giftType != null ? giftType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBGroupPostRewardGiftReq>
	{

		public String postId;

		public String groupId;

		public PBWinUser user;

		public Integer giftType;

		public Builder()
		{

		}

		/**
		 * A null message leaves every field null, giving the same state as the no-argument
		 * constructor.
		 */
		public Builder(final PBGroupPostRewardGiftReq message)
		{
			super(message);
			if (message == null) { return; }
			postId = message.postId;
			groupId = message.groupId;
			user = message.user;
			giftType = message.giftType;
		}

		public Builder postId(final String postId)
		{
			this.postId = postId;
			return this;
		}

		public Builder groupId(final String groupId)
		{
			this.groupId = groupId;
			return this;
		}

		public Builder user(final PBWinUser user)
		{
			this.user = user;
			return this;
		}

		public Builder giftType(final Integer giftType)
		{
			this.giftType = giftType;
			return this;
		}

		@Override
		public PBGroupPostRewardGiftReq build()
		{
			return new PBGroupPostRewardGiftReq(this);
		}
	}
}
