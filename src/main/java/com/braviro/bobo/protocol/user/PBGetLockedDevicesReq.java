/*
 * Asks for locked device IDs, optionally narrowed by one device ID string, with paging given by a
 * nested PBPageInfo message. Both fields are optional and stay null when unset. equals and
 * hashCode cover both of them.
 */
package com.braviro.bobo.protocol.user;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取封禁设备ID列表请求
 */
public final class PBGetLockedDevicesReq extends Message {

    public static final String DEFAULT_DEVICEID = "";

    private static final long serialVersionUID = 0L;

    /**
     * 用户设备Id
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String deviceId;

    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    /**
     * The PBPageInfo reference is stored as given. Neither this constructor nor the builder copies
     * it.
     */
    public PBGetLockedDevicesReq(String deviceId, PBPageInfo pageInfo) {
        this.deviceId = deviceId;
        this.pageInfo = pageInfo;
    }

    private PBGetLockedDevicesReq(Builder builder) {
        this(builder.deviceId, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetLockedDevicesReq)) return false;
        PBGetLockedDevicesReq o = (PBGetLockedDevicesReq) other;
        // pageInfo equality is whatever PBPageInfo.equals decides, so two requests match only when
        // their nested page messages also match.
        return equals(deviceId, o.deviceId)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = deviceId != null ? deviceId.hashCode() : 0;
            // Example: deviceId null and pageInfo null give 0, then 0*37+0=0. Because 0 also marks
            // an empty cache, such a request recomputes its hash on every call.
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetLockedDevicesReq> {

        public String deviceId;

        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBGetLockedDevicesReq message) {
            super(message);
            if (message == null) return;
            this.deviceId = message.deviceId;
            // Only the reference is copied, so the builder and the source message share one
            // PBPageInfo instance.
            this.pageInfo = message.pageInfo;
        }

        /**
         * 用户设备Id
         */
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBGetLockedDevicesReq build() {
            return new PBGetLockedDevicesReq(this);
        }
    }

}
