/*
 * Accumulates a list of match summaries, a groups count and a participators count through chained
 * setters. build() passes the builder to the response's package-private constructor without any
 * required-field check. Seeding the builder from an existing response lets a caller change one
 * field and build a new response, while the old one keeps its values.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBQuizMatchSummary;
import com.squareup.wire.Message$Builder;

import java.util.List;

public final class PBQuizGetAllMatchSummaryRsp$Builder extends Message$Builder<PBQuizGetAllMatchSummaryRsp> {

  public List<PBQuizMatchSummary> matchSummaries;
  public Integer groups;
  public Long participators;

  public PBQuizGetAllMatchSummaryRsp$Builder() {
  }

  public PBQuizGetAllMatchSummaryRsp$Builder(PBQuizGetAllMatchSummaryRsp message) {
    super(message);
    if (message == null) return;
    this.matchSummaries = PBQuizGetAllMatchSummaryRsp.copyOf(message.matchSummaries);
    this.groups = message.groups;
    this.participators = message.participators;
  }

  /**
   * The list passes through the inherited checkForNulls before it is stored, a step that direct
   * assignment to the public field skips.
   */
  public PBQuizGetAllMatchSummaryRsp$Builder matchSummaries(List<PBQuizMatchSummary> matchSummaries) {
    this.matchSummaries = checkForNulls(matchSummaries);
    return this;
  }

  public PBQuizGetAllMatchSummaryRsp$Builder groups(Integer groups) {
    this.groups = groups;
    return this;
  }

  public PBQuizGetAllMatchSummaryRsp$Builder participators(Long participators) {
    this.participators = participators;
    return this;
  }

  @Override
  public PBQuizGetAllMatchSummaryRsp build() {
    return new PBQuizGetAllMatchSummaryRsp(this);
  }
}
