/*
 * Immutable Wire message carrying an ad publish id, an amount and a recharge flag. It is built
 * through the nested Builder, whose build() forwards the three fields unchanged to the public
 * constructor.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 发布者提现打款请求参数
 */
public final class PBAdPublisherChargeReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructor does not fall back to these defaults, so an unset field stays null.
	 */
	public static final Long DEFAULT_ADPUBLISHID = 0L;
	public static final Float DEFAULT_RMBAMOUNT = 0.0F;
	public static final Boolean DEFAULT_ISRECHARGE = false;

	/**
	 * 广告发布ID
	 */
	@ProtoField(tag = 1, type = Datatype.INT64)
	public final Long adPublishId;

	/**
	 * 打款金额
	 */
	@ProtoField(tag = 2, type = Datatype.FLOAT)
	public final Float rmbAmount;

	/**
	 * 是否充值
	 */
	@ProtoField(tag = 3, type = Datatype.BOOL)
	public final Boolean isRecharge;

	public PBAdPublisherChargeReq(Long adPublishId, Float rmbAmount,
			Boolean isRecharge) {
		this.adPublishId = adPublishId;
		this.rmbAmount = rmbAmount;
		this.isRecharge = isRecharge;
	}

	/**
	 * Runs the field assignments first, then hands the builder to the base class through
	 * setBuilder.
	 */
	private PBAdPublisherChargeReq(Builder builder) {
		this(builder.adPublishId, builder.rmbAmount, builder.isRecharge);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PBAdPublisherChargeReq))
			return false;
		PBAdPublisherChargeReq other = (PBAdPublisherChargeReq) obj;
		return equals(adPublishId, other.adPublishId)
				&& equals(rmbAmount, other.rmbAmount)
				&& equals(isRecharge, other.isRecharge);
	}

	@Override
	public int hashCode() {
		// The hash is cached, with 0 marking a value not yet computed. For example, adPublishId 5,
		// rmbAmount null and isRecharge true give 5, then 5*37+0=185, then 185*37+1231=8076, since
		// Boolean.TRUE hashes to 1231.
		int result = hashCode;
		if (result == 0) {
			result = adPublishId != null ? adPublishId.hashCode() : 0;
			result = result * 37 + (rmbAmount != null ? rmbAmount.hashCode() : 0);
			result = result * 37 + (isRecharge != null ? isRecharge.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<PBAdPublisherChargeReq> {

		public Long adPublishId;
		public Float rmbAmount;
		public Boolean isRecharge;

		public Builder() {
		}

		/**
		 * A null message leaves every field null, the same as the no-argument constructor;
		 * otherwise all three fields are taken by reference.
		 */
		public Builder(PBAdPublisherChargeReq message) {
			super(message);
			if (message == null)
				return;
			this.adPublishId = message.adPublishId;
			this.rmbAmount = message.rmbAmount;
			this.isRecharge = message.isRecharge;
		}

		public Builder adPublishId(Long adPublishId) {
			this.adPublishId = adPublishId;
			return this;
		}

		public Builder rmbAmount(Float rmbAmount) {
			this.rmbAmount = rmbAmount;
			return this;
		}

		public Builder isRecharge(Boolean isRecharge) {
			this.isRecharge = isRecharge;
			return this;
		}

		@Override
		public PBAdPublisherChargeReq build() {
			return new PBAdPublisherChargeReq(this);
		}
	}

}
