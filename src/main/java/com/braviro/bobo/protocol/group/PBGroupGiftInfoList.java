/*
 * Immutable Wire protobuf message holding one page of PBGroupGiftInfo entries together with a
 * PBPageInfo. The constructor stores the entries through immutableCopyOf. Builder accepts a list
 * through checkForNulls, or starts from an existing message's list through copyOf, and build()
 * runs the result through that same constructor.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGroupGiftInfoList extends Message {

    public static final List<PBGroupGiftInfo> DEFAULT_GROUPGIFTINFOS = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    /**
     * REPEATED makes tag 1 a list. messageType names the element class because generic erasure
     * hides it at runtime.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBGroupGiftInfo.class)
    public final List<PBGroupGiftInfo> groupGiftInfos;
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBGroupGiftInfoList(List<PBGroupGiftInfo> groupGiftInfos, PBPageInfo pageInfo) {
        this.groupGiftInfos = immutableCopyOf(groupGiftInfos);
        this.pageInfo = pageInfo;
    }

    private PBGroupGiftInfoList(Builder builder) {
        this(builder.groupGiftInfos, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupGiftInfoList)) return false;
        PBGroupGiftInfoList other = (PBGroupGiftInfoList) o;
        return equals(groupGiftInfos, other.groupGiftInfos)
                && equals(pageInfo, other.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1, which is also what the List contract gives an empty list,
            // so null and empty lists hash alike. Example: an empty list with a null pageInfo
            // gives 1*37 + 0 = 37.
            result = groupGiftInfos != null ? groupGiftInfos.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupGiftInfoList> {

        public List<PBGroupGiftInfo> groupGiftInfos;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBGroupGiftInfoList message) {
            super(message);
            if (message == null) return;
            // The list goes through copyOf instead of being assigned directly as pageInfo is.
            this.groupGiftInfos = copyOf(message.groupGiftInfos);
            this.pageInfo = message.pageInfo;
        }

        public Builder groupGiftInfos(List<PBGroupGiftInfo> groupGiftInfos) {
            this.groupGiftInfos = checkForNulls(groupGiftInfos);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBGroupGiftInfoList build() {
            return new PBGroupGiftInfoList(this);
        }
    }
}
