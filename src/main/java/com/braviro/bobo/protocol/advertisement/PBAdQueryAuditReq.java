/*
 * Immutable Wire message holding the filters for an ad review list query: a date range and a user
 * name as strings, a status code, and an offset and limit for paging. Values are set through the
 * nested Builder, and build() copies them as they stand into the message. Nothing here parses the
 * date strings or checks the range, status or paging values. equals and hashCode compare and mix
 * all six fields in declaration order.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 广告审核列表请求参数
 */
public final class PBAdQueryAuditReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These defaults are not applied anywhere in this class, so a field that was never set is
	 * null.
	 */
	public static final String DEFAULT_BEGINTIME = "";
	public static final String DEFAULT_ENDTIME = "";
	public static final String DEFAULT_USERNAME = "";
	public static final Integer DEFAULT_STATUS = 0;
	/**
	 * offset and limit go on the wire as UINT32 but are held in a signed Integer, so a value above
	 * 2147483647 reads back negative.
	 */
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	/**
	 * 起始日期
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String beginTime;

	/**
	 * 截止日期
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String endTime;

	/**
	 * 用户名
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String userName;

	/**
	 * 审核状态
	 */
	@ProtoField(tag = 4, type = Datatype.INT32)
	public final Integer status;

	/**
	 * 起始页
	 */
	@ProtoField(tag = 8, type = Datatype.UINT32)
	public final Integer offset;

	/**
	 * 页记录数
	 */
	@ProtoField(tag = 9, type = Datatype.UINT32)
	public final Integer limit;

	/**
	 * Assigns all six arguments unchecked, so a null offset or limit stays null rather than
	 * becoming 0.
	 */
	public PBAdQueryAuditReq(String beginTime, String endTime, String userName,
			Integer status, Integer offset, Integer limit) {
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.userName = userName;
		this.status = status;
		this.offset = offset;
		this.limit = limit;
	}

	private PBAdQueryAuditReq(Builder builder) {
		this(builder.beginTime, builder.endTime, builder.userName,
				builder.status, builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PBAdQueryAuditReq))
			return false;
		PBAdQueryAuditReq other = (PBAdQueryAuditReq) obj;
		return equals(beginTime, other.beginTime)
				&& equals(endTime, other.endTime)
				&& equals(userName, other.userName)
				&& equals(status, other.status) && equals(offset, other.offset)
				&& equals(limit, other.limit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Because 0 marks the cache as empty, a query whose six fields are all null hashes to
			// 0 and is recomputed on each call. For example, null strings with status 1, offset 0
			// and limit 20 give 0, 0, 0, then 1, 37, and 37*37+20=1389.
			result = beginTime != null ? beginTime.hashCode() : 0;
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			result = result * 37 + (userName != null ? userName.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBAdQueryAuditReq> {

		public String beginTime;
		public String endTime;
		public String userName;
		public Integer status;
		public Integer offset;
		public Integer limit;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder. Otherwise all six fields are taken by reference,
		 * so a builder made from a message and built unchanged yields an equal message.
		 */
		public Builder(PBAdQueryAuditReq message) {
			super(message);
			if (message == null)
				return;
			this.beginTime = message.beginTime;
			this.endTime = message.endTime;
			this.userName = message.userName;
			this.status = message.status;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		public Builder beginTime(String beginTime) {
			this.beginTime = beginTime;
			return this;
		}

		public Builder endTime(String endTime) {
			this.endTime = endTime;
			return this;
		}

		public Builder userName(String userName) {
			this.userName = userName;
			return this;
		}

		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		public Builder offset(Integer offset) {
			this.offset = offset;
			return this;
		}

		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		@Override
		public PBAdQueryAuditReq build() {
			// No field is validated on the way to the message.
			return new PBAdQueryAuditReq(this);
		}
	}

}
