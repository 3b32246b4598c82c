/*
 * Holds a group-tags response as two repeated protobuf fields: group types at tag 1 and per-type
 * tag lists at tag 2. It relies on the Wire message base for the equality helper and the cached
 * hash field. Instances come from the public list constructor or from GetGroupTagsRsp$Builder,
 * whose lists are read first and which is then registered with setBuilder.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBGroupType;
import com.braviro.bobo.protocol.model.PBGroupTypeTagList;
import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 获取群类型、标签返回
 */
public final class GetGroupTagsRsp extends Message {
    private static final long serialVersionUID = 0L;
    public static final List<PBGroupType> DEFAULT_GROUPTYPES = Collections.emptyList();
    public static final List<PBGroupTypeTagList> DEFAULT_GROUPTYPETAGS = Collections.emptyList();
    @ProtoField(label = Message$Label.REPEATED, tag = 1, messageType = PBGroupType.class)
    public final List<PBGroupType> groupTypes;
    @ProtoField(label = Message$Label.REPEATED, tag = 2, messageType = PBGroupTypeTagList.class)
    public final List<PBGroupTypeTagList> groupTypeTags;

    public GetGroupTagsRsp(final List<PBGroupType> groupTypes, final List<PBGroupTypeTagList> groupTypeTags) {
        this.groupTypes = immutableCopyOf(groupTypes);
        this.groupTypeTags = immutableCopyOf(groupTypeTags);
    }

    GetGroupTagsRsp(final GetGroupTagsRsp$Builder builder) {
        this(builder.groupTypes, builder.groupTypeTags);
        // Java requires this(...) to run first, so the builder is handed to the base only after
        // both lists are stored.
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof GetGroupTagsRsp)) {
            return false;
        } else {
            final GetGroupTagsRsp other = (GetGroupTagsRsp) obj;
            return equals(this.groupTypes, other.groupTypes) && equals(this.groupTypeTags, other.groupTypeTags);
        }
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Null lists count as 1 here; two empty lists give 1 * 37 + 1 = 38, because an empty
            // List hashes to 1.
            hashCode = ((this.groupTypes != null) ? this.groupTypes.hashCode() : 1) * 37 + ((this.groupTypeTags != null) ? this.groupTypeTags.hashCode() : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
