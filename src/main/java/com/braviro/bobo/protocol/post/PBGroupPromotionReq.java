/*
 * Carries a group id and a minute count as an immutable Wire protobuf message, built through the
 * nested Builder, whose setters return the builder for chaining. Equality and hashing use both
 * fields, and null equals only null.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupPromotionReq extends Message
{
	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_GROUPID = "";

	public static final Integer DEFAULT_MINUTES = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String groupId;

	/**
	 * Encoded as UINT32 but held as a signed Integer; null means the field was not set, since
	 * DEFAULT_MINUTES is not applied here.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.UINT32)
	public final Integer minutes;

	public PBGroupPromotionReq(final String groupId, final Integer minutes)
	{

		this.groupId = groupId;
		this.minutes = minutes;
	}

	private PBGroupPromotionReq(final Builder builder)
	{
		this(builder.groupId, builder.minutes);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) { return true; }
		if (!(o instanceof PBGroupPromotionReq)) { return false; }
		PBGroupPromotionReq other = (PBGroupPromotionReq) o;
		return equals(groupId, other.groupId) && equals(minutes, other.minutes);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// For example, groupId null and minutes 5 give 0 * 37 + 5 = 5, which is then cached in
			// the hashCode field.
			result = groupId != null ? groupId.hashCode() : 0;
			result = result * 37 + (minutes != null ? minutes.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBGroupPromotionReq>
	{

		public String groupId;

		public Integer minutes;

		public Builder()
		{

		}

		public Builder(final PBGroupPromotionReq message)
		{
			super(message);
			// A null source leaves both fields null.
			if (message == null) { return; }
			groupId = message.groupId;
			minutes = message.minutes;
		}

		public Builder groupId(final String groupId)
		{
			this.groupId = groupId;
			return this;
		}

		public Builder minutes(final Integer minutes)
		{
			this.minutes = minutes;
			return this;
		}

		@Override
		public PBGroupPromotionReq build()
		{
			return new PBGroupPromotionReq(this);
		}
	}
}
