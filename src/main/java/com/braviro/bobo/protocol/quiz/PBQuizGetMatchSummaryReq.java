/*
 * Request message naming a match, a user and a group as three protobuf string fields, tags 1 to 3.
 * Each field is optional and stays null if the Builder or constructor is given none. Equality and
 * hashing cover all three fields in order.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuizGetMatchSummaryReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MATCHID = "";
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_GROUPID = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String matchId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String userId;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String groupId;

  private PBQuizGetMatchSummaryReq(Builder builder) {
    // Delegating to the public constructor keeps one assignment path for both creation routes;
    // setBuilder then hands the builder to the Message base class.
    this(builder.matchId, builder.userId, builder.groupId);
    setBuilder(builder);
  }

  public PBQuizGetMatchSummaryReq(String matchId, String userId, String groupId) {
    this.matchId = matchId;
    this.userId = userId;
    this.groupId = groupId;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizGetMatchSummaryReq)) return false;
    PBQuizGetMatchSummaryReq o = (PBQuizGetMatchSummaryReq) other;
    return equals(matchId, o.matchId)
        && equals(userId, o.userId)
        && equals(groupId, o.groupId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Example: with all three fields null the hash is (0*37+0)*37+0 = 0, the same as the
    // not-computed marker, so such a message rehashes on every call. Swapping the userId and
    // groupId values changes the hash, because each position gets its own multiplier.
    return result != 0 ? result : (hashCode = (((matchId != null ? matchId.hashCode() : 0) * 37 + (userId != null ? userId.hashCode() : 0)) * 37 + (groupId != null ? groupId.hashCode() : 0)));
  }

  public static final class Builder extends Message.Builder<PBQuizGetMatchSummaryReq> {

    public String matchId;
    public String userId;
    public String groupId;

    public Builder() {
    }

    public Builder(PBQuizGetMatchSummaryReq message) {
      super(message);
      // A null message yields a builder with every field null.
      if (message == null) return;
      this.matchId = message.matchId;
      this.userId = message.userId;
      this.groupId = message.groupId;
    }

    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    @Override
    public PBQuizGetMatchSummaryReq build() {
      return new PBQuizGetMatchSummaryReq(this);
    }
  }
}
