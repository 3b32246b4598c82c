/*
 * Holds one page of income audit records as an immutable Wire message: a repeated list of
 * PBUserIncomeAudit entries, an unsigned 64-bit total and a PBPageInfo paging block. Callers fill
 * the mutable Builder, and build() sends its fields through the private constructor into the
 * public one, which stores the list through immutableCopyOf. equals and hashCode cover the same
 * three fields, and hashCode caches its result in the field inherited from Message.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBUserIncomeAuditList extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<PBUserIncomeAudit> DEFAULT_USERINCOMEAUDITS = Collections.emptyList();
	/**
	 * Neither constructor applies these defaults, so a field left unset on the Builder stays null
	 * in the built message.
	 */
	public static final Long DEFAULT_TOTALAUDITINCOME = 0L;

	@ProtoField(label = Label.REPEATED, messageType = PBUserIncomeAudit.class, tag = 1)
	public final List<PBUserIncomeAudit> userIncomeAudits;

	/**
	 * Java has no unsigned long, so a UINT64 total above Long.MAX_VALUE shows up as a negative
	 * Long.
	 */
	@ProtoField(tag = 2, type = Datatype.UINT64)
	public final Long totalAuditIncome;

	@ProtoField(tag = 3)
	public final PBPageInfo pageInfo;

	public PBUserIncomeAuditList(List<PBUserIncomeAudit> userIncomeAudits, Long totalAuditIncome, PBPageInfo pageInfo) {
		this.userIncomeAudits = immutableCopyOf(userIncomeAudits);
		this.totalAuditIncome = totalAuditIncome;
		this.pageInfo = pageInfo;
	}

	private PBUserIncomeAuditList(Builder builder) {
		this(builder.userIncomeAudits, builder.totalAuditIncome, builder.pageInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		// Because instanceof is false for null, equals(null) returns false at the next check.
		if (o == this)
			return true;
		if (!(o instanceof PBUserIncomeAuditList))
			return false;
		PBUserIncomeAuditList other = (PBUserIncomeAuditList) o;
		return equals(userIncomeAudits, other.userIncomeAudits)
				&& equals(totalAuditIncome, other.totalAuditIncome)
				&& equals(pageInfo, other.pageInfo);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means not yet computed. With all three fields null the seed is 1,
		// then 1*37+0=37 and 37*37+0=1369, which is stored.
		int result = hashCode;
		if (result == 0) {
			result = userIncomeAudits != null ? userIncomeAudits.hashCode() : 1;
			result = result * 37 + (totalAuditIncome != null ? totalAuditIncome.hashCode() : 0);
			result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBUserIncomeAuditList> {

		public List<PBUserIncomeAudit> userIncomeAudits;
		public Long totalAuditIncome;
		public PBPageInfo pageInfo;

		public Builder() {
		}

		public Builder(PBUserIncomeAuditList message) {
			super(message);
			// A null source message leaves every field null, giving an empty builder.
			if (message == null) return;
			this.userIncomeAudits = copyOf(message.userIncomeAudits);
			this.totalAuditIncome = message.totalAuditIncome;
			this.pageInfo = message.pageInfo;
		}

		public Builder userIncomeAudits(List<PBUserIncomeAudit> userIncomeAudits) {
			this.userIncomeAudits = checkForNulls(userIncomeAudits);
			return this;
		}

		public Builder totalAuditIncome(Long totalAuditIncome) {
			this.totalAuditIncome = totalAuditIncome;
			return this;
		}

		public Builder pageInfo(PBPageInfo pageInfo) {
			this.pageInfo = pageInfo;
			return this;
		}

		@Override
		public PBUserIncomeAuditList build() {
			return new PBUserIncomeAuditList(this);
		}
	}

}
