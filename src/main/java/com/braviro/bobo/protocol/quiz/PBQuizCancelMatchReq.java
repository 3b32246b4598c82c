/*
 * Immutable Wire request that holds a single match id string and is built either directly or
 * through its Builder.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuizCancelMatchReq extends Message {

  public static final String DEFAULT_MATCHID = "";

  /**
   * 赛事ID
   */
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String matchId;

  private static final long serialVersionUID = 0L;

  public PBQuizCancelMatchReq(String matchId) {
    this.matchId = matchId;
  }

  private PBQuizCancelMatchReq(Builder builder) {
    this(builder.matchId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizCancelMatchReq)) return false;
    PBQuizCancelMatchReq o = (PBQuizCancelMatchReq) other;
    // Equality rests only on matchId, compared null-safely, so two messages that both lack it are
    // equal.
    return equals(matchId, o.matchId);
  }

  @Override
  public int hashCode() {
    // The hash equals matchId's string hash. When matchId is null, or its hash is 0, nothing is
    // cached and the hash is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = matchId != null ? matchId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBQuizCancelMatchReq> {

    public String matchId;

    public Builder() {
    }

    public Builder(PBQuizCancelMatchReq message) {
      super(message);
      // A null message leaves matchId null.
      if (message == null) return;
      this.matchId = message.matchId;
    }

    /**
     * 赛事ID
     */
    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    @Override
    public PBQuizCancelMatchReq build() {
      return new PBQuizCancelMatchReq(this);
    }
  }
}
