/*
 * Defines a Wire protobuf message that carries a repeated list of gift transactions together with
 * a PBPageInfo, plus the Builder that assembles it. The list goes through immutableCopyOf when the
 * message is constructed. equals and hashCode compare and hash both fields.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBGiftTransactionList extends Message {

	private static final long serialVersionUID = 0;

	public static final List<PBGiftTransaction> DEFAULT_TRANSACTIONS = Collections.emptyList();

	/**
	 * Repeated fields need messageType so Wire knows the element class, since the List's generic
	 * type is erased at runtime.
	 */
	@ProtoField(tag = 1, messageType = PBGiftTransaction.class, label = REPEATED) public final List<PBGiftTransaction> transactions;
	@ProtoField(tag = 2) public final PBPageInfo pageInfo;

	public PBGiftTransactionList(List<PBGiftTransaction> transactions, PBPageInfo pageInfo) {
		this.transactions = immutableCopyOf(transactions);
		this.pageInfo = pageInfo;
	}

	/**
	 * setBuilder passes the builder to the Message base class, so any state the base holds carries
	 * over to the built list message.
	 */
	private PBGiftTransactionList(Builder builder) {
		this(builder.transactions, builder.pageInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBGiftTransactionList)) return false;
		PBGiftTransactionList other = (PBGiftTransactionList) o;
		return equals(transactions, other.transactions)
			&& equals(pageInfo, other.pageInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1 here, while a null pageInfo contributes 0. With both null
			// the result is 1 * 37 + 0 = 37.
			result = transactions != null ? transactions.hashCode() : 1;
			result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBGiftTransactionList> {

		public List<PBGiftTransaction> transactions;
		public PBPageInfo pageInfo;

		public Builder() {
		}

		public Builder(PBGiftTransactionList message) {
			super(message);
			if (message == null) return;
			// The list goes through copyOf while pageInfo is simply reassigned, so both messages
			// share the same PBPageInfo object.
			this.transactions = copyOf(message.transactions);
			this.pageInfo = message.pageInfo;
		}

		public Builder transactions(List<PBGiftTransaction> transactions) {
			// The list is stored exactly as checkForNulls returns it.
			this.transactions = checkForNulls(transactions);
			return this;
		}

		public Builder pageInfo(PBPageInfo pageInfo) {
			this.pageInfo = pageInfo;
			return this;
		}

		@Override
		public PBGiftTransactionList build() {
			return new PBGiftTransactionList(this);
		}
	}

}
