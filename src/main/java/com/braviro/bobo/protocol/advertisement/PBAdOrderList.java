/*
 * Holds one page of ad order records and a set of summary amounts as an immutable Wire protobuf
 * message. Callers fill the nested Builder through chained setters and call build(), which passes
 * every field to the public constructor. A Builder can also be seeded from an existing message so
 * that only a few fields need changing. The five summary amounts appear twice, as FLOAT fields on
 * tags 5 to 9 and as INT64 fields on tags 10 to 14, and nothing here keeps the two forms in step.
 * equals and hashCode cover all twelve fields.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBAdOrderList extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither the constructor nor the builder applies these defaults, so a field that was never
	 * set stays null rather than taking the matching value here.
	 */
	public static final List<PBAdOrder> DEFAULT_ITEMS = Collections.emptyList();
	public static final Float DEFAULT_TOTALINCOME = 0.0F;
	public static final Float DEFAULT_TOTALOUTCOME = 0.0F;
	public static final Float DEFAULT_TAXBALANCE = 0.0F;
	public static final Float DEFAULT_PAYTAXBALANCE = 0.0F;
	public static final Float DEFAULT_TOTALBALANCE = 0.0F;
	public static final Long DEFAULT_LONGTOTALINCOME = 0L;
	public static final Long DEFAULT_LONGTOTALOUTCOME = 0L;
	public static final Long DEFAULT_LONGTAXBALANCE = 0L;
	public static final Long DEFAULT_LONGPAYTAXBALANCE = 0L;
	public static final Long DEFAULT_LONGTOTALBALANCE = 0L;

	/**
	 * Repeated field on tag 1; each element is a PBAdOrder message.
	 */
	@ProtoField(label = Label.REPEATED, messageType = PBAdOrder.class, tag = 1)
	public final List<PBAdOrder> items;

	@ProtoField(tag = 2)
	public final PBPageInfo pageInfo;

	/**
	 * 交易总额
	 */
	@ProtoField(tag = 5, type = Datatype.FLOAT)
	public final Float totalIncome;

	/**
	 * 分成总额
	 */
	@ProtoField(tag = 6, type = Datatype.FLOAT)
	public final Float totalOutcome;

	/**
	 * 总抽水金额
	 */
	@ProtoField(tag = 7, type = Datatype.FLOAT)
	public final Float taxBalance;

	/**
	 * 平台实收金额
	 */
	@ProtoField(tag = 8, type = Datatype.FLOAT)
	public final Float payTaxBalance;

	/**
	 * 现存余额
	 */
	@ProtoField(tag = 9, type = Datatype.FLOAT)
	public final Float totalBalance;

	/**
	 * 交易总额
	 */
	@ProtoField(tag = 10, type = Datatype.INT64)
	public final Long longTotalIncome;

	/**
	 * 分成总额
	 */
	@ProtoField(tag = 11, type = Datatype.INT64)
	public final Long longTotalOutcome;

	/**
	 * 总抽水金额
	 */
	@ProtoField(tag = 12, type = Datatype.INT64)
	public final Long longTaxBalance;

	/**
	 * 平台实收金额
	 */
	@ProtoField(tag = 13, type = Datatype.INT64)
	public final Long longPayTaxBalance;

	/**
	 * 现存余额
	 */
	@ProtoField(tag = 14, type = Datatype.INT64)
	public final Long longTotalBalance;

	/**
	 * Stores each argument as given, except items, which goes through immutableCopyOf. No argument
	 * is checked, so any of the scalar fields may be null.
	 */
	public PBAdOrderList(List<PBAdOrder> items, PBPageInfo pageInfo,
			Float totalIncome, Float totalOutcome, Float taxBalance,
			Float payTaxBalance, Float totalBalance, Long longTotalIncome,
			Long longTotalOutcome, Long longTaxBalance, Long longPayTaxBalance,
			Long longTotalBalance) {
		this.items = immutableCopyOf(items);
		this.pageInfo = pageInfo;
		this.totalIncome = totalIncome;
		this.totalOutcome = totalOutcome;
		this.taxBalance = taxBalance;
		this.payTaxBalance = payTaxBalance;
		this.totalBalance = totalBalance;
		this.longTotalIncome = longTotalIncome;
		this.longTotalOutcome = longTotalOutcome;
		this.longTaxBalance = longTaxBalance;
		this.longPayTaxBalance = longPayTaxBalance;
		this.longTotalBalance = longTotalBalance;
	}

	private PBAdOrderList(Builder builder) {
		// Java requires the this(...) call to come first, so the fields are assigned before the
		// builder goes to the base class through setBuilder.
		this(builder.items, builder.pageInfo, builder.totalIncome,
				builder.totalOutcome, builder.taxBalance, builder.payTaxBalance,
				builder.totalBalance, builder.longTotalIncome,
				builder.longTotalOutcome, builder.longTaxBalance,
				builder.longPayTaxBalance, builder.longTotalBalance);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PBAdOrderList))
			return false;
		PBAdOrderList other = (PBAdOrderList) obj;
		// Each of the twelve fields must match through the base class's two-argument equals
		// helper, and the chain stops at the first mismatch.
		return equals(items, other.items) && equals(pageInfo, other.pageInfo)
				&& equals(totalIncome, other.totalIncome)
				&& equals(totalOutcome, other.totalOutcome)
				&& equals(taxBalance, other.taxBalance)
				&& equals(payTaxBalance, other.payTaxBalance)
				&& equals(totalBalance, other.totalBalance)
				&& equals(longTotalIncome, other.longTotalIncome)
				&& equals(longTotalOutcome, other.longTotalOutcome)
				&& equals(longTaxBalance, other.longTaxBalance)
				&& equals(longPayTaxBalance, other.longPayTaxBalance)
				&& equals(longTotalBalance, other.longTotalBalance);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
		// a message whose fields all hash to 0 is recomputed on every call. The fields are final,
		// so the cached value never goes stale.
		int result = hashCode;
		if (result == 0) {
			// A null items list seeds the hash with 1, while every other null field adds 0. Each
			// later step multiplies by 37 and adds the next field's hash, wrapping on int
			// overflow.
			result = items != null ? items.hashCode() : 1;
			result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
			result = result * 37
					+ (totalIncome != null ? totalIncome.hashCode() : 0);
			result = result * 37
					+ (totalOutcome != null ? totalOutcome.hashCode() : 0);
			result = result * 37
					+ (taxBalance != null ? taxBalance.hashCode() : 0);
			result = result * 37
					+ (payTaxBalance != null ? payTaxBalance.hashCode() : 0);
			result = result * 37
					+ (totalBalance != null ? totalBalance.hashCode() : 0);
			result = result * 37
					+ (longTotalIncome != null ? longTotalIncome.hashCode() : 0);
			result = result * 37
					+ (longTotalOutcome != null ? longTotalOutcome.hashCode()
							: 0);
			result = result * 37
					+ (longTaxBalance != null ? longTaxBalance.hashCode() : 0);
			result = result
					* 37
					+ (longPayTaxBalance != null ? longPayTaxBalance.hashCode()
							: 0);
			result = result
					* 37
					+ (longTotalBalance != null ? longTotalBalance.hashCode()
							: 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable counterpart with public fields. Assigning a field directly skips whatever its setter
	 * does, which matters only for items.
	 */
	public static final class Builder extends Message.Builder<PBAdOrderList> {

		public List<PBAdOrder> items;
		public PBPageInfo pageInfo;

		public Float totalIncome;

		public Float totalOutcome;

		public Float taxBalance;

		public Float payTaxBalance;

		public Float totalBalance;

		public Long longTotalIncome;

		public Long longTotalOutcome;

		public Long longTaxBalance;

		public Long longPayTaxBalance;

		public Long longTotalBalance;

		public Builder() {
		}

		/**
		 * After super(message) has run, a null message yields the same empty builder as the
		 * no-argument constructor.
		 */
		public Builder(PBAdOrderList message) {
			super(message);
			if (message == null)
				return;
			// Only items goes through copyOf. pageInfo and the boxed amounts are shared by
			// reference with the source message.
			this.items = copyOf(message.items);
			this.pageInfo = message.pageInfo;
			this.totalIncome = message.totalIncome;
			this.totalOutcome = message.totalOutcome;
			this.taxBalance = message.taxBalance;
			this.payTaxBalance = message.payTaxBalance;
			this.totalBalance = message.totalBalance;
			this.longTotalIncome = message.longTotalIncome;
			this.longTotalOutcome = message.longTotalOutcome;
			this.longTaxBalance = message.longTaxBalance;
			this.longPayTaxBalance = message.longPayTaxBalance;
			this.longTotalBalance = message.longTotalBalance;
		}

		public Builder items(List<PBAdOrder> items) {
			// The list is routed through checkForNulls before it is stored, unlike every other
			// setter here, which stores its argument as is.
			this.items = checkForNulls(items);
			return this;
		}

		public Builder pageInfo(PBPageInfo pageInfo) {
			this.pageInfo = pageInfo;
			return this;
		}

		public Builder totalIncome(Float totalIncome) {
			this.totalIncome = totalIncome;
			return this;
		}

		public Builder totalOutcome(Float totalOutcome) {
			this.totalOutcome = totalOutcome;
			return this;
		}

		public Builder taxBalance(Float taxBalance) {
			this.taxBalance = taxBalance;
			return this;
		}

		public Builder payTaxBalance(Float payTaxBalance) {
			this.payTaxBalance = payTaxBalance;
			return this;
		}

		public Builder totalBalance(Float totalBalance) {
			this.totalBalance = totalBalance;
			return this;
		}

		public Builder longTotalIncome(Long longTotalIncome) {
			this.longTotalIncome = longTotalIncome;
			return this;
		}

		public Builder longTotalOutcome(Long longTotalOutcome) {
			this.longTotalOutcome = longTotalOutcome;
			return this;
		}

		public Builder longTaxBalance(Long longTaxBalance) {
			this.longTaxBalance = longTaxBalance;
			return this;
		}

		public Builder longPayTaxBalance(Long longPayTaxBalance) {
			this.longPayTaxBalance = longPayTaxBalance;
			return this;
		}

		public Builder longTotalBalance(Long longTotalBalance) {
			this.longTotalBalance = longTotalBalance;
			return this;
		}

		@Override
		public PBAdOrderList build() {
			// build() applies no checks of its own, so any field left unset reaches the message as
			// null.
			return new PBAdOrderList(this);
		}
	}

}
