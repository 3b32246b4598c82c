/*
 * Immutable request carrying a single matchId string under protobuf tag 1 for Wire encoding.
 * equals and a cached hashCode are based on that id alone. A null id stays null, because the
 * constructor does not apply DEFAULT_MATCHID.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class PBQuizGetAllMatchSummaryReq extends Message {

  public static final String DEFAULT_MATCHID = "";
  private static final long serialVersionUID = 0L;
  /**
   * 赛事id
   */
  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String matchId;

  public PBQuizGetAllMatchSummaryReq(String matchId) {
    this.matchId = matchId;
  }

  private PBQuizGetAllMatchSummaryReq(PBQuizGetAllMatchSummaryReq$Builder builder) {
    this(builder.matchId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizGetAllMatchSummaryReq)) return false;
    PBQuizGetAllMatchSummaryReq o = (PBQuizGetAllMatchSummaryReq) other;
    return equals(matchId, o.matchId);
  }

  /**
   * The result equals matchId.hashCode(), or 0 for null. A result of 0 is not cached and is
   * recomputed on each call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = matchId != null ? matchId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
