/*
 * Gathers the five fields of a PBGroupChatQuizFinishReq through chained setters, each returning
 * this, and build() passes the builder to the request's package-private constructor. build() makes
 * no required-field check, so any field may still be null in the result. Seeding the builder from
 * an existing request lets a caller change a few fields and build a new request.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message$Builder;

public final class PBGroupChatQuizFinishReq$Builder extends Message$Builder<PBGroupChatQuizFinishReq> {

  public String matchId;
  public String groupId;
  public String userId;
  public Integer finishResult;
  public String finishText;

  public PBGroupChatQuizFinishReq$Builder() {
  }

  /**
   * A null message leaves every field null. Otherwise all five values are taken as they are.
   */
  public PBGroupChatQuizFinishReq$Builder(PBGroupChatQuizFinishReq message) {
    super(message);
    if (message == null) return;
    this.matchId = message.matchId;
    this.groupId = message.groupId;
    this.userId = message.userId;
    this.finishResult = message.finishResult;
    this.finishText = message.finishText;
  }

  public PBGroupChatQuizFinishReq$Builder matchId(String matchId) {
    this.matchId = matchId;
    return this;
  }

  public PBGroupChatQuizFinishReq$Builder groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  public PBGroupChatQuizFinishReq$Builder userId(String userId) {
    this.userId = userId;
    return this;
  }

  public PBGroupChatQuizFinishReq$Builder finishResult(Integer finishResult) {
    this.finishResult = finishResult;
    return this;
  }

  public PBGroupChatQuizFinishReq$Builder finishText(String finishText) {
    this.finishText = finishText;
    return this;
  }

  @Override
  public PBGroupChatQuizFinishReq build() {
    return new PBGroupChatQuizFinishReq(this);
  }
}
