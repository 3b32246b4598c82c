/*
 * Describes a recharge product as an immutable Wire message: product id, name and description
 * strings, coin and RMB amounts as unsigned 64-bit Longs, an unsigned 32-bit moneyType and
 * separate Apple and Google store product ids. The mutable Builder gathers the eight fields, and
 * build() hands it to the private constructor, which forwards them in declaration order to the
 * public constructor. equals compares all eight fields, and hashCode folds the same eight with
 * multiplier 37, caching the result in the field inherited from Message.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 充值商品
 */
public final class PBWinCoinProduct extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_PRODUCTID = "";
	public static final String DEFAULT_PRODUCTNAME = "";
	public static final String DEFAULT_PRODUCTDESC = "";
	/**
	 * The constructors do not substitute these defaults, so a field never set on the Builder is
	 * null, not 0 or an empty string.
	 */
	public static final Long DEFAULT_WINCOINS = 0L;
	public static final Long DEFAULT_WINRMB = 0L;
	public static final Integer DEFAULT_MONEYTYPE = 0;
	public static final String DEFAULT_APPLEPRODUCTID = "";
	public static final String DEFAULT_GOOGLEPRODUCTID = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String productId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String productName;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String productDesc;

	/**
	 * Tags jump from 3 to 5 and from 7 to 10; changing any tag number breaks decoding of data
	 * encoded with the old one.
	 */
	@ProtoField(tag = 5, type = Datatype.UINT64)
	public final Long winCoins;

	@ProtoField(tag = 6, type = Datatype.UINT64)
	public final Long winRMB;

	/**
	 * moneyType is UINT32 held in an Integer, so values above Integer.MAX_VALUE arrive negative.
	 */
	@ProtoField(tag = 7, type = Datatype.UINT32)
	public final Integer moneyType;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public final String appleProductId;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public final String googleProductId;

	public PBWinCoinProduct(String productId, String productName, String productDesc, Long winCoins, Long winRMB, Integer moneyType, String appleProductId, String googleProductId) {
		this.productId = productId;
		this.productName = productName;
		this.productDesc = productDesc;
		this.winCoins = winCoins;
		this.winRMB = winRMB;
		this.moneyType = moneyType;
		this.appleProductId = appleProductId;
		this.googleProductId = googleProductId;
	}

	private PBWinCoinProduct(Builder builder) {
		// The argument order must match the public constructor's parameters exactly, since
		// neighbouring parameters share types and a swap would still compile.
		this(builder.productId, builder.productName, builder.productDesc, builder.winCoins, builder.winRMB, builder.moneyType, builder.appleProductId, builder.googleProductId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PBWinCoinProduct))
			return false;
		PBWinCoinProduct other = (PBWinCoinProduct) o;
		return equals(productId, other.productId)
				&& equals(productName, other.productName)
				&& equals(productDesc, other.productDesc)
				&& equals(winCoins, other.winCoins)
				&& equals(winRMB, other.winRMB)
				&& equals(moneyType, other.moneyType)
				&& equals(appleProductId, other.appleProductId)
				&& equals(googleProductId, other.googleProductId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Unlike the list messages, a null first field seeds the hash with 0, so a message
			// with every field null hashes to 0, which is never cached and is recomputed on every
			// call. With only productId set to a string whose hashCode is h, the result is h
			// multiplied by 37 seven times.
			result = productId != null ? productId.hashCode() : 0;
			result = result * 37 + (productName != null ? productName.hashCode() : 0);
			result = result * 37 + (productDesc != null ? productDesc.hashCode() : 0);
			result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
			result = result * 37 + (winRMB != null ? winRMB.hashCode() : 0);
			result = result * 37 + (moneyType != null ? moneyType.hashCode() : 0);
			result = result * 37 + (appleProductId != null ? appleProductId.hashCode() : 0);
			result = result * 37 + (googleProductId != null ? googleProductId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBWinCoinProduct> {

		public String productId;
		public String productName;
		public String productDesc;
		public Long winCoins;
		public Long winRMB;
		public Integer moneyType;
		public String appleProductId;
		public String googleProductId;

		public Builder() {
		}

		public Builder(PBWinCoinProduct message) {
			super(message);
			// A null source message yields a builder with all eight fields null.
			if (message == null) return;
			this.productId = message.productId;
			this.productName = message.productName;
			this.productDesc = message.productDesc;
			this.winCoins = message.winCoins;
			this.winRMB = message.winRMB;
			this.moneyType = message.moneyType;
			this.appleProductId = message.appleProductId;
			this.googleProductId = message.googleProductId;
		}

		public Builder productId(String productId) {
			this.productId = productId;
			return this;
		}

		public Builder productName(String productName) {
			this.productName = productName;
			return this;
		}

		public Builder productDesc(String productDesc) {
			this.productDesc = productDesc;
			return this;
		}

		public Builder winCoins(Long winCoins) {
			this.winCoins = winCoins;
			return this;
		}

		public Builder winRMB(Long winRMB) {
			this.winRMB = winRMB;
			return this;
		}

		public Builder moneyType(Integer moneyType) {
			this.moneyType = moneyType;
			return this;
		}

		public Builder appleProductId(String appleProductId) {
			this.appleProductId = appleProductId;
			return this;
		}

		public Builder googleProductId(String googleProductId) {
			this.googleProductId = googleProductId;
			return this;
		}

		@Override
		public PBWinCoinProduct build() {
			return new PBWinCoinProduct(this);
		}
	}

}
