/*
 * Carries the reply to a user-group relation query as one int32 relation code in a nullable
 * Integer. The Builder sets the code and build() copies it into an immutable message; equals and
 * hashCode look only at that one field.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetUserGroupRelationRsp extends Message {

  public static final Integer DEFAULT_USERRELATION = 0;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer userRelation;

  private PBGetUserGroupRelationRsp(Builder builder) {
    this(builder.userRelation);
    setBuilder(builder);
  }

  public PBGetUserGroupRelationRsp(Integer userRelation) {
    this.userRelation = userRelation;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBGetUserGroupRelationRsp)) return false;
    PBGetUserGroupRelationRsp o = (PBGetUserGroupRelationRsp) obj;
    return equals(userRelation, o.userRelation);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Integer.hashCode is the int itself, so a relation of 3 hashes to 3; a relation of 0 or
      // null yields 0, which the cache check treats as not yet computed, so it is recomputed on
      // each call.
      result = userRelation != null ? userRelation.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetUserGroupRelationRsp> {

    public Integer userRelation;

    public Builder() {
    }

    public Builder(PBGetUserGroupRelationRsp message) {
      super(message);
      if (message == null) return;
      this.userRelation = message.userRelation;
    }

    public Builder userRelation(Integer userRelation) {
      this.userRelation = userRelation;
      return this;
    }

    @Override
    public PBGetUserGroupRelationRsp build() {
      return new PBGetUserGroupRelationRsp(this);
    }
  }
}
