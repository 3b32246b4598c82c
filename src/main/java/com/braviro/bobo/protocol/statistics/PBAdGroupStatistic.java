/*
 * Immutable protobuf message holding a flat record of thirteen optional fields: four string
 * identifiers, two 32-bit integers, six 64-bit ids, counts and timestamps, and a boolean deducted
 * flag. It is made either through the thirteen-argument public constructor or through the nested
 * Builder. The Builder's setters only store values and return the builder for chaining. build
 * passes every builder field to the public constructor in declaration order and then attaches the
 * builder's unknown fields. equals and hashCode cover the thirteen declared fields only.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBAdGroupStatistic extends Message {

	/**
	 * Fallback values for absent fields; nothing in this class applies them, so code reading a
	 * null field must fall back to these itself.
	 */
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_GROUPID = "";
	public static final String DEFAULT_IP = "";
	public static final String DEFAULT_DEVICEID = "";
	public static final Integer DEFAULT_DEVICETYPE = 0;
	public static final Integer DEFAULT_STAYDURATION = 0;
	public static final Long DEFAULT_ADPUBLISHID = 0L;
	public static final Long DEFAULT_DATE = 0L;
	public static final Long DEFAULT_ADSTATISTICID = 0L;
	public static final Long DEFAULT_VIEWCOUNT = 0L;
	public static final Long DEFAULT_IPCOUNT = 0L;
	public static final Long DEFAULT_CREATEDATE = 0L;
	public static final Boolean DEFAULT_DEDUCTED = false;

	private static final long serialVersionUID = 0L;

	/**
	 * Tags are not contiguous (1 to 6, then 8, 10, 12, 15, 16, 19 and 20). The tag alone
	 * identifies a field on the wire, so changing one makes old and new encodings disagree.
	 */
	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	@ProtoField(tag = 2, type = STRING)
	public final String groupId;

	@ProtoField(tag = 3, type = STRING)
	public final String ip;

	@ProtoField(tag = 4, type = STRING)
	public final String deviceId;

	@ProtoField(tag = 5, type = INT32)
	public final Integer deviceType;

	@ProtoField(tag = 6, type = INT32)
	public final Integer stayDuration;

	@ProtoField(tag = 8, type = INT64)
	public final Long adPublishId;

	@ProtoField(tag = 10, type = INT64)
	public final Long date;

	@ProtoField(tag = 12, type = INT64)
	public final Long adStatisticId;

	@ProtoField(tag = 15, type = INT64)
	public final Long viewCount;

	@ProtoField(tag = 16, type = INT64)
	public final Long ipCount;

	/**
	 * Declared UINT64 while date uses INT64. An unsigned value above Long.MAX_VALUE arrives here
	 * as a negative Long, so ordering such values needs Long.compareUnsigned.
	 */
	@ProtoField(tag = 19, type = UINT64)
	public final Long createDate;

	@ProtoField(tag = 20, type = BOOL)
	public final Boolean deducted;

	/**
	 * Stores every argument as given, with no null checks or defaults. The parameter order must
	 * stay matched to the Builder's positional call below.
	 */
	public PBAdGroupStatistic(String userId, String groupId, String ip, String deviceId, Integer deviceType, Integer stayDuration, Long adPublishId, Long date, Long adStatisticId, Long viewCount, Long ipCount, Long createDate, Boolean deducted) {
		this.userId = userId;
		this.groupId = groupId;
		this.ip = ip;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.stayDuration = stayDuration;
		this.adPublishId = adPublishId;
		this.date = date;
		this.adStatisticId = adStatisticId;
		this.viewCount = viewCount;
		this.ipCount = ipCount;
		this.createDate = createDate;
		this.deducted = deducted;
	}

	private PBAdGroupStatistic(Builder builder) {
		// This call is positional, so swapping two arguments of the same type, such as viewCount
		// and ipCount, would still compile but store each value in the other field.
		this(builder.userId, builder.groupId, builder.ip, builder.deviceId, builder.deviceType, builder.stayDuration, builder.adPublishId, builder.date, builder.adStatisticId, builder.viewCount, builder.ipCount, builder.createDate, builder.deducted);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBAdGroupStatistic)) return false;
		PBAdGroupStatistic other = (PBAdGroupStatistic) o;
		// Compares field by field with the inherited null-safe helper and stops at the first
		// difference; unknown fields carried from a builder are not compared.
		return equals(userId, other.userId)
				&& equals(groupId, other.groupId)
				&& equals(ip, other.ip)
				&& equals(deviceId, other.deviceId)
				&& equals(deviceType, other.deviceType)
				&& equals(stayDuration, other.stayDuration)
				&& equals(adPublishId, other.adPublishId)
				&& equals(date, other.date)
				&& equals(adStatisticId, other.adStatisticId)
				&& equals(viewCount, other.viewCount)
				&& equals(ipCount, other.ipCount)
				&& equals(createDate, other.createDate)
				&& equals(deducted, other.deducted);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// For each field, multiplies the running value by 37 and adds that field's hash, with null
		// counting as 0 and int overflow wrapping. Example: all fields null except deducted = true
		// leaves 0 until the last step, which adds Boolean.TRUE's hash, 1231.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
			result = result * 37 + (ip != null ? ip.hashCode() : 0);
			result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
			result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
			result = result * 37 + (stayDuration != null ? stayDuration.hashCode() : 0);
			result = result * 37 + (adPublishId != null ? adPublishId.hashCode() : 0);
			result = result * 37 + (date != null ? date.hashCode() : 0);
			result = result * 37 + (adStatisticId != null ? adStatisticId.hashCode() : 0);
			result = result * 37 + (viewCount != null ? viewCount.hashCode() : 0);
			result = result * 37 + (ipCount != null ? ipCount.hashCode() : 0);
			result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
			result = result * 37 + (deducted != null ? deducted.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBAdGroupStatistic> {

		public String userId;
		public String groupId;
		public String ip;
		public String deviceId;
		public Integer deviceType;
		public Integer stayDuration;
		public Long adPublishId;
		public Long date;
		public Long adStatisticId;
		public Long viewCount;
		public Long ipCount;
		public Long createDate;
		public Boolean deducted;

		public Builder() {
			super();
		}

		/**
		 * Copies each field by reference from the message; a null message leaves every field null,
		 * as with the no-argument constructor.
		 */
		public Builder(PBAdGroupStatistic message) {
			super(message);
			if (message == null) return;
			this.userId = message.userId;
			this.groupId = message.groupId;
			this.ip = message.ip;
			this.deviceId = message.deviceId;
			this.deviceType = message.deviceType;
			this.stayDuration = message.stayDuration;
			this.adPublishId = message.adPublishId;
			this.date = message.date;
			this.adStatisticId = message.adStatisticId;
			this.viewCount = message.viewCount;
			this.ipCount = message.ipCount;
			this.createDate = message.createDate;
			this.deducted = message.deducted;
		}

		/**
		 * Setters only assign and return this; null is accepted and sets the field back to null.
		 */
		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder groupId(String groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder ip(String ip) {
			this.ip = ip;
			return this;
		}

		public Builder deviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		public Builder deviceType(Integer deviceType) {
			this.deviceType = deviceType;
			return this;
		}

		public Builder stayDuration(Integer stayDuration) {
			this.stayDuration = stayDuration;
			return this;
		}

		public Builder adPublishId(Long adPublishId) {
			this.adPublishId = adPublishId;
			return this;
		}

		public Builder date(Long date) {
			this.date = date;
			return this;
		}

		public Builder adStatisticId(Long adStatisticId) {
			this.adStatisticId = adStatisticId;
			return this;
		}

		public Builder viewCount(Long viewCount) {
			this.viewCount = viewCount;
			return this;
		}

		public Builder ipCount(Long ipCount) {
			this.ipCount = ipCount;
			return this;
		}

		public Builder createDate(Long createDate) {
			this.createDate = createDate;
			return this;
		}

		public Builder deducted(Boolean deducted) {
			this.deducted = deducted;
			return this;
		}

		/**
		 * No required-field check runs, so a builder with nothing set still builds a message whose
		 * fields are all null.
		 */
		@Override
		public PBAdGroupStatistic build() {
			return new PBAdGroupStatistic(this);
		}
	}

}
