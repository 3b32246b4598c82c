/*
 * Carries a list of complaint ids as a repeated STRING field under tag 1 in a Wire protobuf
 * request. The constructor stores the list through immutableCopyOf, and the Builder passes
 * incoming lists through checkForNulls. equals and hashCode depend on that one list only.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PBDeleteGroupComplaintReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<String> DEFAULT_COMPLAINTIDS = Collections.emptyList();

  @ProtoField(tag = 1, type = STRING, label = REPEATED)
  public final List<String> complaintIds;

  public PBDeleteGroupComplaintReq(List<String> complaintIds) {
    this.complaintIds = immutableCopyOf(complaintIds);
  }

  private PBDeleteGroupComplaintReq(Builder builder) {
    this(builder.complaintIds);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBDeleteGroupComplaintReq)) return false;
    return equals(complaintIds, ((PBDeleteGroupComplaintReq) other).complaintIds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computes and caches the hash in one expression. A null list hashes to 1, as does an empty
    // list, and ["a"] gives 31*1+97 = 128, so in these cases the cache is filled after the first
    // call.
    return result != 0 ? result : (hashCode = complaintIds != null ? complaintIds.hashCode() : 1);
  }

  public static final class Builder extends Message.Builder<PBDeleteGroupComplaintReq> {

    public List<String> complaintIds;

    public Builder() {
    }

    public Builder(PBDeleteGroupComplaintReq message) {
      super(message);
      if (message == null) return;
      this.complaintIds = copyOf(message.complaintIds);
    }

    public Builder complaintIds(List<String> complaintIds) {
      this.complaintIds = checkForNulls(complaintIds);
      return this;
    }

    @Override
    public PBDeleteGroupComplaintReq build() {
      return new PBDeleteGroupComplaintReq(this);
    }
  }
}
