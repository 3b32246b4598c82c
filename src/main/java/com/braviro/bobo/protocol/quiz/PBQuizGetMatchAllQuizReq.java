/*
 * Request message carrying a single match identifier as protobuf string field 1, assembled through
 * the Builder or the public constructor.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuizGetMatchAllQuizReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Default for callers reading matchId; the constructor does not apply it, so the field stays
   * null when no value is given.
   */
  public static final String DEFAULT_MATCHID = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String matchId;

  private PBQuizGetMatchAllQuizReq(Builder builder) {
    this(builder.matchId);
    setBuilder(builder);
  }

  public PBQuizGetMatchAllQuizReq(String matchId) {
    this.matchId = matchId;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizGetMatchAllQuizReq)) return false;
    return equals(matchId, ((PBQuizGetMatchAllQuizReq) other).matchId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null matchId hashes to 0, so the cache field stays at its not-computed value and the hash
    // is recomputed on every call.
    return result != 0 ? result : (hashCode = matchId != null ? matchId.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<PBQuizGetMatchAllQuizReq> {

    public String matchId;

    public Builder() {
    }

    public Builder(PBQuizGetMatchAllQuizReq message) {
      super(message);
      // A null source message leaves every builder field null.
      if (message == null) return;
      this.matchId = message.matchId;
    }

    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    @Override
    public PBQuizGetMatchAllQuizReq build() {
      return new PBQuizGetMatchAllQuizReq(this);
    }
  }
}
