/*
 * Immutable Wire protobuf message for a page of locked devices: a repeated list of PBLockedDevice
 * messages plus a nested PBPageInfo. The constructor runs the list through immutableCopyOf and
 * stores the page info as given. Builder offers the same two fields, and build() goes through the
 * private constructor. equals and hashCode both take the list first and the page info second.
 */
package com.braviro.bobo.protocol.user;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * 被锁设备信息
 */
public final class PBLockedDeviceList extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never apply this default; the list argument always goes through
	 * immutableCopyOf instead.
	 */
	public static final List<PBLockedDevice> DEFAULT_LOCKEDDEVICES = Collections.emptyList();

	/**
	 * 被锁设备列表
	 */
	@ProtoField(tag = 1, messageType = PBLockedDevice.class, label = REPEATED)
	public final List<PBLockedDevice> lockedDevices;

	/**
	 * 分页信息
	 */
	@ProtoField(tag = 2)
	public final PBPageInfo pageInfo;

	public PBLockedDeviceList(List<PBLockedDevice> lockedDevices, PBPageInfo pageInfo) {
		this.lockedDevices = immutableCopyOf(lockedDevices);
		this.pageInfo = pageInfo;
	}

	private PBLockedDeviceList(Builder builder) {
		// Delegates to the public constructor first, as Java requires, then registers the builder
		// through setBuilder.
		this(builder.lockedDevices, builder.pageInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBLockedDeviceList)) return false;
		PBLockedDeviceList o = (PBLockedDeviceList) other;
		return equals(lockedDevices, o.lockedDevices)
				&& equals(pageInfo, o.pageInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list starts the hash at 1, so with both fields null the result is 1*37+0 =
			// 37, which is nonzero and therefore cached after the first call.
			result = lockedDevices != null ? lockedDevices.hashCode() : 1;
			result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBLockedDeviceList> {

		public List<PBLockedDevice> lockedDevices;
		public PBPageInfo pageInfo;

		public Builder() {
		}

		/**
		 * A null message leaves both fields null; otherwise the list is taken through copyOf and
		 * pageInfo by reference.
		 */
		public Builder(PBLockedDeviceList message) {
			super(message);
			if (message == null) return;
			this.lockedDevices = copyOf(message.lockedDevices);
			this.pageInfo = message.pageInfo;
		}

		public Builder lockedDevices(List<PBLockedDevice> lockedDevices) {
			// The list passes through checkForNulls before it is kept; pageInfo is stored
			// unchecked.
			this.lockedDevices = checkForNulls(lockedDevices);
			return this;
		}

		public Builder pageInfo(PBPageInfo pageInfo) {
			this.pageInfo = pageInfo;
			return this;
		}

		@Override
		public PBLockedDeviceList build() {
			return new PBLockedDeviceList(this);
		}
	}

}
