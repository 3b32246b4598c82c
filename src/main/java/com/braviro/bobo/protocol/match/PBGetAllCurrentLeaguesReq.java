/*
 * Wraps one 32-bit language code in an immutable Wire message. It is built through a Builder whose
 * build() passes the value into the private constructor and on to the public one.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetAllCurrentLeaguesReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The field is null when unset; this 0 is the fallback that readers apply themselves.
   */
  public static final Integer DEFAULT_LANGUAGETYPE = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer languageType;

  public PBGetAllCurrentLeaguesReq(Integer languageType) {
    this.languageType = languageType;
  }

  private PBGetAllCurrentLeaguesReq(PBGetAllCurrentLeaguesReq.Builder builder) {
    this(builder.languageType);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBGetAllCurrentLeaguesReq)) return false;
    PBGetAllCurrentLeaguesReq o = (PBGetAllCurrentLeaguesReq) obj;
    return equals(languageType, o.languageType);
  }

  @Override
  public int hashCode() {
    // The local variable shadows the inherited cache field, so the cache is read and written
    // through this.hashCode. With languageType 5 the hash is 5, the hash of Integer 5. A null
    // language leaves 0, which is then recomputed on every call.
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      hashCode = languageType != null ? languageType.hashCode() : 0;
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<PBGetAllCurrentLeaguesReq> {

    public Integer languageType;

    public Builder() {
    }

    public Builder(PBGetAllCurrentLeaguesReq message) {
      super(message);
      if (message == null) return;
      this.languageType = message.languageType;
    }

    public PBGetAllCurrentLeaguesReq.Builder languageType(Integer languageType) {
      this.languageType = languageType;
      return this;
    }

    @Override
    public PBGetAllCurrentLeaguesReq build() {
      return new PBGetAllCurrentLeaguesReq(this);
    }
  }
}
