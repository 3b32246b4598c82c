/*
 * Immutable request holding a matchId, a groupId and a userId plus an integer finishResult and a
 * finishText, each bound to a protobuf tag for Wire encoding. It is built directly or through
 * PBGroupChatQuizFinishReq$Builder, whose build() calls the package-private constructor. That
 * constructor assigns the fields and then registers the builder with setBuilder. equals and
 * hashCode cover all five fields in tag order.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class PBGroupChatQuizFinishReq extends Message {

  /**
   * No constructor applies these defaults, so unset fields remain null.
   */
  public static final String DEFAULT_MATCHID = "";
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_USERID = "";
  public static final Integer DEFAULT_FINISHRESULT = 0;
  public static final String DEFAULT_FINISHTEXT = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String matchId;
  @ProtoField(tag = 2, type = Message$Datatype.STRING)
  public final String groupId;
  @ProtoField(tag = 3, type = Message$Datatype.STRING)
  public final String userId;
  @ProtoField(tag = 4, type = Message$Datatype.INT32)
  public final Integer finishResult;
  @ProtoField(tag = 5, type = Message$Datatype.STRING)
  public final String finishText;

  public PBGroupChatQuizFinishReq(String matchId, String groupId, String userId, Integer finishResult, String finishText) {
    this.matchId = matchId;
    this.groupId = groupId;
    this.userId = userId;
    this.finishResult = finishResult;
    this.finishText = finishText;
  }

  PBGroupChatQuizFinishReq(PBGroupChatQuizFinishReq$Builder builder) {
    this(builder.matchId, builder.groupId, builder.userId, builder.finishResult, builder.finishText);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGroupChatQuizFinishReq)) return false;
    PBGroupChatQuizFinishReq o = (PBGroupChatQuizFinishReq) other;
    return equals(matchId, o.matchId)
      && equals(groupId, o.groupId)
      && equals(userId, o.userId)
      && equals(finishResult, o.finishResult)
      && equals(finishText, o.finishText);
  }

  /**
   * Each null field contributes 0. Example: with only finishResult set to 1, the running value
   * goes 0, 0, 0, then 1, then 37. A final value of 0 is never cached and is recomputed on every
   * call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = matchId != null ? matchId.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (finishResult != null ? finishResult.hashCode() : 0);
      result = result * 37 + (finishText != null ? finishText.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
