/*
 * Protobuf message built on the Square Wire Message base that carries paging data: a total, an
 * offset, a page size and a filter count. Instances come either from the public constructor or
 * from Builder, whose setters fill public fields before build() hands them to the private
 * constructor. Equality and hashing compare all four fields null-safely.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPageInfo extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructor stores its arguments as given and never applies these defaults, so a builder
	 * field left unset stays null in the message.
	 */
	public static final Long DEFAULT_TOTAL = 0L;
	public static final Long DEFAULT_PAGEOFFSET = 0L;
	public static final Long DEFAULT_PAGESIZE = 0L;
	public static final Integer DEFAULT_FILTERCOUNT = 0;

	/**
	 * The tag identifies this field on the wire. UINT64 values above Long.MAX_VALUE read back as
	 * negative Java longs.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT64)
	public final Long total;

	@ProtoField(tag = 2, type = Message.Datatype.UINT64)
	public final Long pageOffset;

	@ProtoField(tag = 3, type = Message.Datatype.UINT64)
	public final Long pageSize;

	@ProtoField(tag = 4, type = Message.Datatype.UINT32)
	public final Integer filterCount;

	public PBPageInfo(Long total, Long pageOffset, Long pageSize, Integer filterCount) {
		this.total = total;
		this.pageOffset = pageOffset;
		this.pageSize = pageSize;
		this.filterCount = filterCount;
	}

	private PBPageInfo(Builder builder) {
		this(builder.total, builder.pageOffset, builder.pageSize, builder.filterCount);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBPageInfo)) return false;
		PBPageInfo other = (PBPageInfo) o;
		return equals(total, other.total)
				&& equals(pageOffset, other.pageOffset)
				&& equals(pageSize, other.pageSize)
				&& equals(filterCount, other.filterCount);
	}

	@Override
	public int hashCode() {
		// hashCode is a cache held by the base class, and 0 means not yet computed, so a message
		// whose real hash is 0 recomputes it on every call. Example: total 10 with the other
		// fields null gives 10, then 370, then 13690, then 506530.
		int result = hashCode;
		if (result == 0) {
			result = total != null ? total.hashCode() : 0;
			result = result * 37 + (pageOffset != null ? pageOffset.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (filterCount != null ? filterCount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBPageInfo> {

		public Long total;
		public Long pageOffset;
		public Long pageSize;
		public Integer filterCount;

		public Builder() {
		}

		public Builder(PBPageInfo message) {
			super(message);
			if (message == null) return;
			this.total = message.total;
			this.pageOffset = message.pageOffset;
			this.pageSize = message.pageSize;
			this.filterCount = message.filterCount;
		}

		public Builder total(Long total) {
			this.total = total;
			return this;
		}

		public Builder pageOffset(Long pageOffset) {
			this.pageOffset = pageOffset;
			return this;
		}

		public Builder pageSize(Long pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		public Builder filterCount(Integer filterCount) {
			this.filterCount = filterCount;
			return this;
		}

		@Override
		public PBPageInfo build() {
			return new PBPageInfo(this);
		}
	}
}
