/*
 * Carries one page of user income records as an immutable Wire message: a repeated PBUserIncome
 * list, an unsigned 64-bit totalIncome and a PBPageInfo block. The Builder collects the fields,
 * and build() routes them through the private constructor into the public one. equals and hashCode
 * cover the same three fields, with the hash cached in the field inherited from Message.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBUserIncomeList extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<PBUserIncome> DEFAULT_USERINCOMES = Collections.emptyList();
	/**
	 * Neither constructor falls back to these defaults, so unset builder fields stay null.
	 */
	public static final Long DEFAULT_TOTALINCOME = 0L;

	@ProtoField(label = Label.REPEATED, messageType = PBUserIncome.class, tag = 1)
	public final List<PBUserIncome> userIncomes;

	/**
	 * A UINT64 total above Long.MAX_VALUE is held as a negative Long.
	 */
	@ProtoField(tag = 2, type = Datatype.UINT64)
	public final Long totalIncome;

	@ProtoField(tag = 3)
	public final PBPageInfo pageInfo;

	public PBUserIncomeList(List<PBUserIncome> userIncomes, Long totalIncome, PBPageInfo pageInfo) {
		this.userIncomes = immutableCopyOf(userIncomes);
		this.totalIncome = totalIncome;
		this.pageInfo = pageInfo;
	}

	private PBUserIncomeList(Builder builder) {
		this(builder.userIncomes, builder.totalIncome, builder.pageInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PBUserIncomeList))
			return false;
		PBUserIncomeList other = (PBUserIncomeList) o;
		return equals(userIncomes, other.userIncomes)
				&& equals(totalIncome, other.totalIncome)
				&& equals(pageInfo, other.pageInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list seeds the hash with 1 and a non-null list with its own hashCode h; with
			// null totalIncome and pageInfo the result is h*37*37. Because 0 marks an uncomputed
			// hash, a result that happens to be 0 is recomputed on each call.
			result = userIncomes != null ? userIncomes.hashCode() : 1;
			result = result * 37 + (totalIncome != null ? totalIncome.hashCode() : 0);
			result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBUserIncomeList> {

		public List<PBUserIncome> userIncomes;
		public Long totalIncome;
		public PBPageInfo pageInfo;

		public Builder() {
		}

		public Builder(PBUserIncomeList message) {
			super(message);
			// A null source message yields a builder with all fields null; the list goes through
			// copyOf while totalIncome and pageInfo are shared by reference.
			if (message == null) return;
			this.userIncomes = copyOf(message.userIncomes);
			this.totalIncome = message.totalIncome;
			this.pageInfo = message.pageInfo;
		}

		public Builder userIncomes(List<PBUserIncome> userIncomes) {
			this.userIncomes = checkForNulls(userIncomes);
			return this;
		}

		public Builder totalIncome(Long totalIncome) {
			this.totalIncome = totalIncome;
			return this;
		}

		public Builder pageInfo(PBPageInfo pageInfo) {
			this.pageInfo = pageInfo;
			return this;
		}

		@Override
		public PBUserIncomeList build() {
			return new PBUserIncomeList(this);
		}
	}

}
