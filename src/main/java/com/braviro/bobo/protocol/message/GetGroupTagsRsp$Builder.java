/*
 * Collects the two repeated fields of a group-tags response and turns them into a GetGroupTagsRsp.
 * A builder starts either empty or from an existing response. Its chained setters then change
 * single fields, and build hands the builder to the response's package-private constructor.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBGroupType;
import com.braviro.bobo.protocol.model.PBGroupTypeTagList;
import com.squareup.wire.Message$Builder;

import java.util.List;

public final class GetGroupTagsRsp$Builder extends Message$Builder<GetGroupTagsRsp> {

    public List<PBGroupType> groupTypes;
    public List<PBGroupTypeTagList> groupTypeTags;

    public GetGroupTagsRsp$Builder() {
    }

    public GetGroupTagsRsp$Builder(final GetGroupTagsRsp message) {
        super(message);
        // A null message leaves both lists null, the same state the no-argument constructor gives.
        if (message != null) {
            this.groupTypes = GetGroupTagsRsp.copyOf(message.groupTypes);
            this.groupTypeTags = GetGroupTagsRsp.copyOf(message.groupTypeTags);
        }
    }

    public GetGroupTagsRsp$Builder groupTypes(final List<PBGroupType> groupTypes) {
        this.groupTypes = checkForNulls(groupTypes);
        return this;
    }

    public GetGroupTagsRsp$Builder groupTypeTags(final List<PBGroupTypeTagList> groupTypeTags) {
        this.groupTypeTags = checkForNulls(groupTypeTags);
        return this;
    }

    @Override
    public GetGroupTagsRsp build() {
        return new GetGroupTagsRsp(this);
    }
}
