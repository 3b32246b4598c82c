/*
 * Represents one refund order as an immutable Wire message that bundles its id, the related
 * PBOrder, the PBWinUser it belongs to, a token, a status code, the handling PBAdminUser and two
 * timestamps. It is built either through the eight-argument constructor or through a Builder whose
 * build() forwards all fields in the same order and then calls setBuilder. equals and hashCode
 * cover all eight fields and reach into the nested messages through their own equals and hashCode.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBAdminUser;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBRefundOrder extends Message {

	private static final long  serialVersionUID	   = 0L;

	/**
	 * These defaults are not applied anywhere in this class, so unset fields stay null.
	 */
	public static final Long   DEFAULT_REFUNDID	   = 0L;
	public static final String DEFAULT_TOKEN	   = "";
	public static final Integer DEFAULT_STATUS     = 0;
	public static final Long   DEFAULT_CREATEDATE  = 0L;
	public static final Long   DEFAULT_MODIFYDATE  = 0L;


	/**
	 * 退款ID
	 */
	@ProtoField(tag = 1, type = Datatype.INT64)
	public final Long		  refundId;

	@ProtoField(tag = 2)
	public final PBOrder	  order;

	@ProtoField(tag = 3)
	public final PBWinUser	  user;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public final String		  token;

	/**
	 * status is a plain Integer, so any int is accepted; nothing here ties it to the values of
	 * PBRefundOrderStatus.
	 */
	@ProtoField(tag = 5, type = Datatype.INT32)
	public final Integer 	  status;

	/**
	 * 处理人信息
	 */
	@ProtoField(tag = 6)
	public final PBAdminUser admin;

	/**
	 * createDate and modifyDate are unsigned 64-bit on the wire but held as Long, and this class
	 * does not fix their unit.
	 */
	@ProtoField(tag = 7, type = Datatype.UINT64)
	public final Long         createDate;

	@ProtoField(tag = 8, type = Datatype.UINT64)
	public final Long         modifyDate;



	public PBRefundOrder(Long refundId, PBOrder order, PBWinUser user, String token, Integer status, PBAdminUser admin, Long createDate, Long modifyDate) {
		this.refundId    = refundId;
		this.order       = order;
		this.user        = user;
		this.token       = token;
		this.status      = status;
		this.admin       = admin;
		this.createDate  = createDate;
		this.modifyDate  = modifyDate;
	}

	private PBRefundOrder(Builder builder) {
		// The arguments are listed in the constructor's parameter order. order, user and admin
		// have distinct types, but refundId and the two Long dates could be swapped without a
		// compile error.
		this(
				 builder.refundId
				,builder.order
				,builder.user
				,builder.token
				,builder.status
				,builder.admin
				,builder.createDate
				,builder.modifyDate
			);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) { return true; }
		if (!(other instanceof PBRefundOrder)) { return false; }
		PBRefundOrder o = (PBRefundOrder) other;
		// The nested messages order, user and admin are compared with their own equals, so two
		// refund orders match only if those sub-messages match as well.
		return equals(refundId, o.refundId) && equals(order,  o.order)  && equals(user,  o.user) && equals(token, o.token)
						&& equals(status, o.status) && equals(admin, o.admin) && equals(createDate, o.createDate) && equals(modifyDate, o.modifyDate);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A value of 0 means not yet computed; with every field null the fold stays 0 and is
		// worked out again on each call.
		if (result == 0) {
			result = refundId != null ? refundId.hashCode() : 0;
			result = result * 37 + (order != null ? order.hashCode() : 0);
			result = result * 37 + (user != null ? user.hashCode() : 0);
			result = result * 37 + (token != null ? token.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (admin != null ? admin.hashCode() : 0);
			result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
			result = result * 37 + (modifyDate != null ? modifyDate.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBRefundOrder> {

		public Long   refundId;
		public PBOrder order;
		public PBWinUser user;
		public String token;
		public Integer status;
		public PBAdminUser admin;
		public Long createDate;
		public Long modifyDate;

		public Builder() {}

		public Builder(PBRefundOrder message) {
			super(message);
			// A null message yields an empty builder.
			if (message == null) { return; }
			this.refundId   = message.refundId;
			this.order      = message.order;
			this.user       = message.user;
			this.token      = message.token;
			this.status     = message.status;
			this.admin      = message.admin;
			this.createDate = message.createDate;
			this.modifyDate = message.modifyDate;
		}

		public Builder refundId(Long refundId) {
			this.refundId = refundId;
			return this;
		}

		public Builder order(PBOrder order) {
			this.order = order;
			return this;
		}

		public Builder user(PBWinUser user) {
			this.user = user;
			return this;
		}

		public Builder token(String token) {
			this.token = token;
			return this;
		}

		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		public Builder admin(PBAdminUser admin) {
			this.admin = admin;
			return this;
		}

		public Builder createDate(Long createDate) {
			this.createDate = createDate;
			return this;
		}

		public Builder modifyDate(Long modifyDate) {
			this.modifyDate = modifyDate;
			return this;
		}

		@Override
		public PBRefundOrder build() {
			return new PBRefundOrder(this);
		}
	}
}
