/*
 * Collects the four fields of a PBGetQuizMatchSummaryByMatchIdRsp through chained setters, each
 * returning this, and build() passes the builder to the message's package-private constructor.
 * Callers either start empty or seed the builder from an existing message, adjust some fields and
 * then build. The message reads these public fields only at build time, so reassigning a builder
 * field afterwards does not change a message that was already built.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBPageInfo;
import com.braviro.bobo.protocol.model.PBQuizMatchSummary;
import com.squareup.wire.Message$Builder;

import java.util.List;

public final class PBGetQuizMatchSummaryByMatchIdRsp$Builder extends Message$Builder<PBGetQuizMatchSummaryByMatchIdRsp> {

  public List<PBQuizMatchSummary> userPlacements;
  public PBPageInfo pageInfo;
  public Integer groups;
  public Long participators;

  public PBGetQuizMatchSummaryByMatchIdRsp$Builder() {
  }

  /**
   * A null message leaves all four fields null, the same as the no-arg constructor. Otherwise the
   * list goes through the message class's copyOf, while the other three fields are taken as they
   * are.
   */
  public PBGetQuizMatchSummaryByMatchIdRsp$Builder(PBGetQuizMatchSummaryByMatchIdRsp message) {
    super(message);
    if (message == null) return;
    this.userPlacements = PBGetQuizMatchSummaryByMatchIdRsp.copyOf(message.userPlacements);
    this.pageInfo = message.pageInfo;
    this.groups = message.groups;
    this.participators = message.participators;
  }

  /**
   * The list passes through the inherited checkForNulls before it is stored, a step that direct
   * assignment to the public field skips.
   */
  public PBGetQuizMatchSummaryByMatchIdRsp$Builder userPlacements(List<PBQuizMatchSummary> userPlacements) {
    this.userPlacements = checkForNulls(userPlacements);
    return this;
  }

  public PBGetQuizMatchSummaryByMatchIdRsp$Builder pageInfo(PBPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return this;
  }

  public PBGetQuizMatchSummaryByMatchIdRsp$Builder groups(Integer groups) {
    this.groups = groups;
    return this;
  }

  public PBGetQuizMatchSummaryByMatchIdRsp$Builder participators(Long participators) {
    this.participators = participators;
    return this;
  }

  @Override
  public PBGetQuizMatchSummaryByMatchIdRsp build() {
    return new PBGetQuizMatchSummaryByMatchIdRsp(this);
  }
}
