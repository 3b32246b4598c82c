/*
 * Immutable query message for push messages, filtered by a date range, a status, a device type and
 * a message class, and paged with offset and limit. Wire encodes the fields on tags 1 to 5, then
 * offset on 10 and limit on 11. Paging here uses 10 and 11, unlike the post requests that use 9
 * and 10, so the two layouts cannot be shared. The dates are plain strings that this code never
 * parses or compares, and the integer filters are not checked against any enum. Builder sets
 * fields by name, and build() copies them into the final fields.
 */
package com.braviro.bobo.protocol.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 根据时间段，消息分类，队列状态，推送平台查询推送消息，支持分页
 */
public final class PBPushListMessageReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The defaults are empty strings for the dates and 0 for the numbers; the constructors never
	 * apply them, so unset fields stay null.
	 */
	public static final String DEFAULT_STARTDATE = "";
	public static final String DEFAULT_ENDDATE = "";
	public static final Integer DEFAULT_STATUS = 0;
	public static final Integer DEFAULT_DEVICETYPE = 0;
	/**
	 * 0 is also the wire number of PBMessageClass.PUSH_MSG, so a reader that falls back to this
	 * default treats an unset class as that constant.
	 */
	public static final Integer DEFAULT_MESSAGECLASS = 0;
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String startDate;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String endDate;

	/**
	 * 队列状态
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer status;

	/**
	 * 推送平台
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer deviceType;

	/**
	 * 消息类型
	 * @see com.braviro.bobo.protocol.push.PBMessageClass
	 */
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer messageClass;

	/**
	 * 分页参数， 启示标号
	 */
	@ProtoField(tag = 10, type = Message.Datatype.UINT32)
	public final Integer offset;

	/**
	 * 分页参数， 每页多少条
	 */
	@ProtoField(tag = 11, type = Message.Datatype.UINT32)
	public final Integer limit;

	/**
	 * Five of the seven parameters are Integers, so argument order is not checked by the compiler;
	 * for example, status and deviceType can be swapped silently.
	 */
	public PBPushListMessageReq(String startDate, String endDate, Integer status, Integer deviceType, Integer messageClass, Integer offset, Integer limit) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.status = status;
		this.deviceType = deviceType;
		this.messageClass = messageClass;
		this.offset = offset;
		this.limit = limit;
	}

	private PBPushListMessageReq(Builder builder) {
		this(builder.startDate, builder.endDate, builder.status, builder.deviceType, builder.messageClass, builder.offset, builder.limit);
		// Runs only after all seven fields are assigned through this(...).
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBPushListMessageReq)) return false;
		PBPushListMessageReq o = (PBPushListMessageReq) other;
		// Compares all seven fields with the null-safe base helper and stops at the first pair
		// that differs.
		return equals(startDate, o.startDate)
				&& equals(endDate, o.endDate)
				&& equals(status, o.status)
				&& equals(deviceType, o.deviceType)
				&& equals(messageClass, o.messageClass)
				&& equals(offset, o.offset)
				&& equals(limit, o.limit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with only limit set to 20, the running result stays 0 through the first six
			// steps, because 0*37 plus 0 is 0, and ends at 20. With every field null the result is
			// 0, so it is not cached.
			result = startDate != null ? startDate.hashCode() : 0;
			result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
			result = result * 37 + (messageClass != null ? messageClass.hashCode() : 0);
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBPushListMessageReq> {

		public String startDate;
		public String endDate;
		public Integer status;
		public Integer deviceType;
		public Integer messageClass;
		public Integer offset;
		public Integer limit;

		public Builder() {
			super();
		}

		public Builder(PBPushListMessageReq message) {
			super(message);
			// A null message gives a builder with all seven fields null.
			if (message == null) return;
			this.startDate = message.startDate;
			this.endDate = message.endDate;
			this.status = message.status;
			this.deviceType = message.deviceType;
			// Holds the wire number of a PBMessageClass constant; 0 and 1 are the values declared
			// there.
			this.messageClass = message.messageClass;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		public Builder startDate(String startDate) {
			// Stored as given with no format check, so the caller must supply the form the server
			// expects.
			this.startDate = startDate;
			return this;
		}

		public Builder endDate(String endDate) {
			this.endDate = endDate;
			return this;
		}

		/**
		 * 队列状态
		 */
		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		/**
		 * 推送平台
		 */
		public Builder deviceType(Integer deviceType) {
			this.deviceType = deviceType;
			return this;
		}

		/**
		 * 消息类型
		 * @see com.braviro.bobo.protocol.push.PBMessageClass
		 */
		public Builder messageClass(Integer messageClass) {
			this.messageClass = messageClass;
			return this;
		}

		/**
		 * 分页参数， 启示标号
		 */
		public Builder offset(Integer offset) {
			this.offset = offset;
			return this;
		}

		/**
		 * 分页参数， 每页多少条
		 */
		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		@Override
		public PBPushListMessageReq build() {
			// Nothing is required, so a request with an empty range and no paging still builds.
			return new PBPushListMessageReq(this);
		}
	}
}
