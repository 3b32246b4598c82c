/*
 * Immutable Wire request that names a user, a second user held in masterUserId, a match, a group
 * and a quiz by id. Values go in through the five-argument constructor or through the Builder,
 * whose build() passes its public fields to the private constructor. Field tags run from 2 to 6,
 * and no field uses tag 1. equals compares all five fields with null-safe checks, while hashCode
 * folds them in declaration order and caches the result.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwUserViewTopUserReq extends Message {

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_MASTERUSERID = "";
  public static final String DEFAULT_MATCHID = "";
  public static final String DEFAULT_GROUPID = "";

  /**
   * Unset fields stay null, and these constants are the fallback value for each field.
   */
  public static final Long DEFAULT_QUIZID = 0L;
  /**
   * 用户userId
   */
  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String userId;
  /**
   * Tag 3 fixes this field's position on the wire, so changing it breaks decoding of messages
   * encoded with the old tag.
   */
  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String masterUserId;
  /**
   * 赛事Id
   */
  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String matchId;
  /**
   * 组Id
   */
  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String groupId;
  /**
   * 竞猜Id
   */
  @ProtoField(tag = 6, type = Datatype.INT64)
  public final Long quizId;

  private static final long serialVersionUID = 0L;

  public PBPwUserViewTopUserReq(String userId, String masterUserId, String matchId, String groupId,
      Long quizId) {
    this.userId = userId;
    this.masterUserId = masterUserId;
    this.matchId = matchId;
    this.groupId = groupId;
    this.quizId = quizId;
  }

  private PBPwUserViewTopUserReq(Builder builder) {
    this(builder.userId, builder.masterUserId, builder.matchId, builder.groupId, builder.quizId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBPwUserViewTopUserReq)) return false;
    PBPwUserViewTopUserReq o = (PBPwUserViewTopUserReq) other;
    // The class is final, so the instanceof check is enough to keep equality symmetric. Each field
    // goes through the inherited null-safe equals, so two nulls match.
    return equals(userId, o.userId)
        && equals(masterUserId, o.masterUserId)
        && equals(matchId, o.matchId)
        && equals(groupId, o.groupId)
        && equals(quizId, o.quizId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks a hash that has not been computed. With only quizId set to 7L, the steps give 0,
    // 0, 0, 0 and then 0*37+7=7, since Long.hashCode(7L) is 7.
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (masterUserId != null ? masterUserId.hashCode() : 0);
      result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (quizId != null ? quizId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBPwUserViewTopUserReq> {

    public String userId;
    public String masterUserId;
    public String matchId;
    public String groupId;
    public Long quizId;

    public Builder() {
    }

    public Builder(PBPwUserViewTopUserReq message) {
      super(message);
      // A null message gives a builder with every field null.
      if (message == null) return;
      this.userId = message.userId;
      this.masterUserId = message.masterUserId;
      this.matchId = message.matchId;
      this.groupId = message.groupId;
      this.quizId = message.quizId;
    }

    /**
     * 用户userId
     */
    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder masterUserId(String masterUserId) {
      this.masterUserId = masterUserId;
      return this;
    }

    /**
     * 赛事Id
     */
    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    /**
     * 组Id
     */
    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    /**
     * 竞猜Id
     */
    public Builder quizId(Long quizId) {
      this.quizId = quizId;
      return this;
    }

    @Override
    public PBPwUserViewTopUserReq build() {
      return new PBPwUserViewTopUserReq(this);
    }
  }
}
