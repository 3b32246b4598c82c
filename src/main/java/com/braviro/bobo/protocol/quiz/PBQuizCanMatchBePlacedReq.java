/*
 * Immutable Wire request that carries a match id, a user id and a group id as strings. It is
 * created by the three-argument constructor or by a Builder whose build() passes its fields to the
 * private constructor. equals and hashCode cover all three fields, and the hash is cached.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuizCanMatchBePlacedReq extends Message {

  /**
   * Unset fields remain null, and these constants are their fallback values.
   */
  public static final String DEFAULT_MATCHID = "";
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_GROUPID = "";

  /**
   * 赛事ID
   */
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String matchId;
  /**
   * 用户ID
   */
  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String userId;
  /**
   * Tag 3 holds groupId, and tags 1 to 3 fix each field's position on the wire.
   */
  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String groupId;

  private static final long serialVersionUID = 0L;

  public PBQuizCanMatchBePlacedReq(String matchId, String userId, String groupId) {
    this.matchId = matchId;
    this.userId = userId;
    this.groupId = groupId;
  }

  private PBQuizCanMatchBePlacedReq(Builder builder) {
    this(builder.matchId, builder.userId, builder.groupId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizCanMatchBePlacedReq)) return false;
    PBQuizCanMatchBePlacedReq o = (PBQuizCanMatchBePlacedReq) other;
    return equals(matchId, o.matchId)
        && equals(userId, o.userId)
        && equals(groupId, o.groupId);
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a message with all three fields null hashes to 0 and is
    // recomputed on each call. Otherwise the value is matchId's hash, times 37 plus userId's hash,
    // times 37 plus groupId's hash.
    int result = hashCode;
    if (result == 0) {
      result = matchId != null ? matchId.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBQuizCanMatchBePlacedReq> {

    public String matchId;
    public String userId;
    public String groupId;

    public Builder() {
    }

    public Builder(PBQuizCanMatchBePlacedReq message) {
      super(message);
      // A null source gives a builder with all three fields null.
      if (message == null) return;
      this.matchId = message.matchId;
      this.userId = message.userId;
      this.groupId = message.groupId;
    }

    /**
     * 赛事ID
     */
    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    /**
     * 用户ID
     */
    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    @Override
    public PBQuizCanMatchBePlacedReq build() {
      return new PBQuizCanMatchBePlacedReq(this);
    }
  }
}
