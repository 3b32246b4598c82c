/*
 * Immutable protobuf response combining six unsigned 64-bit totals, named for new users, active
 * users and charges overall and per platform, with a repeated list of participation statistics and
 * paging information. Values enter through the public constructor or through the Builder. Either
 * way the list is stored as an unmodifiable copy, and the Builder refuses lists with null
 * elements. equals and hashCode take in all eight declared fields, and the hash is cached after
 * the first computation.
 */
package com.braviro.bobo.protocol.statistics;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PBGetActiveUserStatisticRsp extends Message {

	/**
	 * Fallback values a caller applies when a field is null; the list default is a shared
	 * immutable empty list.
	 */
	public static final Long DEFAULT_TOTALNEWUSER = 0L;
	public static final Long DEFAULT_TOTALACTIVEUSER = 0L;
	public static final Long DEFAULT_TOTALCHARGE = 0L;
	public static final Long DEFAULT_ANDROIDCHARGE = 0L;
	public static final Long DEFAULT_IOSCHARGE = 0L;
	public static final Long DEFAULT_PCCHARGE = 0L;
	public static final List<PBParticipationStatistic> DEFAULT_ACTIVESTATISTICS = Collections.emptyList();

	private static final long serialVersionUID = 0L;

	/**
	 * All six totals are UINT64 held in a signed Long, so a value above Long.MAX_VALUE reads back
	 * negative. Sums or comparisons on such values need Long's unsigned methods.
	 */
	@ProtoField(tag = 1, type = UINT64)
	public final Long totalNewUser;

	@ProtoField(tag = 2, type = UINT64)
	public final Long totalActiveUser;

	@ProtoField(tag = 3, type = UINT64)
	public final Long totalCharge;

	@ProtoField(tag = 4, type = UINT64)
	public final Long androidCharge;

	@ProtoField(tag = 5, type = UINT64)
	public final Long iosCharge;

	@ProtoField(tag = 6, type = UINT64)
	public final Long pcCharge;

	/**
	 * Tags jump from 6 to 9 and 10; the tag, not the field's position, identifies each field on
	 * the wire.
	 */
	@ProtoField(tag = 9, label = REPEATED, messageType = PBParticipationStatistic.class)
	public final List<PBParticipationStatistic> activeStatistics;

	@ProtoField(tag = 10)
	public final PBPageInfo pageInfo;

	public PBGetActiveUserStatisticRsp(Long totalNewUser, Long totalActiveUser, Long totalCharge, Long androidCharge, Long iosCharge, Long pcCharge, List<PBParticipationStatistic> activeStatistics, PBPageInfo pageInfo) {
		this.totalNewUser = totalNewUser;
		this.totalActiveUser = totalActiveUser;
		this.totalCharge = totalCharge;
		this.androidCharge = androidCharge;
		this.iosCharge = iosCharge;
		this.pcCharge = pcCharge;
		// The unmodifiable copy keeps the response immutable regardless of later changes to the
		// list passed in.
		this.activeStatistics = immutableCopyOf(activeStatistics);
		this.pageInfo = pageInfo;
	}

	private PBGetActiveUserStatisticRsp(Builder builder) {
		this(builder.totalNewUser, builder.totalActiveUser, builder.totalCharge, builder.androidCharge, builder.iosCharge, builder.pcCharge, builder.activeStatistics, builder.pageInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBGetActiveUserStatisticRsp)) return false;
		PBGetActiveUserStatisticRsp other = (PBGetActiveUserStatisticRsp) o;
		return equals(totalNewUser, other.totalNewUser)
				&& equals(totalActiveUser, other.totalActiveUser)
				&& equals(totalCharge, other.totalCharge)
				&& equals(androidCharge, other.androidCharge)
				&& equals(iosCharge, other.iosCharge)
				&& equals(pcCharge, other.pcCharge)
				&& equals(activeStatistics, other.activeStatistics)
				&& equals(pageInfo, other.pageInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = totalNewUser != null ? totalNewUser.hashCode() : 0;
			result = result * 37 + (totalActiveUser != null ? totalActiveUser.hashCode() : 0);
			result = result * 37 + (totalCharge != null ? totalCharge.hashCode() : 0);
			result = result * 37 + (androidCharge != null ? androidCharge.hashCode() : 0);
			result = result * 37 + (iosCharge != null ? iosCharge.hashCode() : 0);
			result = result * 37 + (pcCharge != null ? pcCharge.hashCode() : 0);
			// A null list contributes 1 instead of 0, matching an empty list's hash, while every
			// other null field adds 0.
			result = result * 37 + (activeStatistics != null ? activeStatistics.hashCode() : 1);
			result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBGetActiveUserStatisticRsp> {

		public Long totalNewUser;
		public Long totalActiveUser;
		public Long totalCharge;
		public Long androidCharge;
		public Long iosCharge;
		public Long pcCharge;
		public List<PBParticipationStatistic> activeStatistics;
		public PBPageInfo pageInfo;

		public Builder() {
			super();
		}

		public Builder(PBGetActiveUserStatisticRsp message) {
			super(message);
			if (message == null) return;
			this.totalNewUser = message.totalNewUser;
			this.totalActiveUser = message.totalActiveUser;
			this.totalCharge = message.totalCharge;
			this.androidCharge = message.androidCharge;
			this.iosCharge = message.iosCharge;
			this.pcCharge = message.pcCharge;
			// Takes a separate copy so a builder made from an existing response can change its
			// list without touching that response.
			this.activeStatistics = copyOf(message.activeStatistics);
			this.pageInfo = message.pageInfo;
		}

		public Builder totalNewUser(Long totalNewUser) {
			this.totalNewUser = totalNewUser;
			return this;
		}

		public Builder totalActiveUser(Long totalActiveUser) {
			this.totalActiveUser = totalActiveUser;
			return this;
		}

		public Builder totalCharge(Long totalCharge) {
			this.totalCharge = totalCharge;
			return this;
		}

		public Builder androidCharge(Long androidCharge) {
			this.androidCharge = androidCharge;
			return this;
		}

		public Builder iosCharge(Long iosCharge) {
			this.iosCharge = iosCharge;
			return this;
		}

		public Builder pcCharge(Long pcCharge) {
			this.pcCharge = pcCharge;
			return this;
		}

		public Builder activeStatistics(List<PBParticipationStatistic> activeStatistics) {
			// Throws before assigning if any element is null, leaving the builder's previous list
			// in place.
			this.activeStatistics = checkForNulls(activeStatistics);
			return this;
		}

		public Builder pageInfo(PBPageInfo pageInfo) {
			this.pageInfo = pageInfo;
			return this;
		}

		@Override
		public PBGetActiveUserStatisticRsp build() {
			return new PBGetActiveUserStatisticRsp(this);
		}
	}

}
