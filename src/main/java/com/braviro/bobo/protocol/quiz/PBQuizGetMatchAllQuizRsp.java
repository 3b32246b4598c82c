/*
 * Response message pairing a repeated list of match summaries with two counters, groups as int32
 * and participators as int64, under protobuf tags 1 to 3. The Builder gathers the three values and
 * build() passes them to the public constructor. That constructor wraps the list with
 * immutableCopyOf and keeps the counters exactly as given, so a counter is null when unset.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBQuizGetMatchAllQuizRsp extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBQuizMatchSummary> DEFAULT_MATCHSUMMARIES = Collections.emptyList();
  /**
   * These defaults are only exposed as constants; nothing here applies them, so readers of a built
   * message must handle null counters.
   */
  public static final Integer DEFAULT_GROUPS = 0;
  public static final Long DEFAULT_PARTICIPATORS = 0L;

  @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBQuizMatchSummary.class)
  public final List<PBQuizMatchSummary> matchSummaries;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer groups;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long participators;

  private PBQuizGetMatchAllQuizRsp(Builder builder) {
    this(builder.matchSummaries, builder.groups, builder.participators);
    setBuilder(builder);
  }

  public PBQuizGetMatchAllQuizRsp(List<PBQuizMatchSummary> matchSummaries, Integer groups, Long participators) {
    this.matchSummaries = immutableCopyOf(matchSummaries);
    this.groups = groups;
    this.participators = participators;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizGetMatchAllQuizRsp)) return false;
    PBQuizGetMatchAllQuizRsp o = (PBQuizGetMatchAllQuizRsp) other;
    // All three fields must match, and the list comparison is left to the base class helper.
    return equals(matchSummaries, o.matchSummaries)
        && equals(groups, o.groups)
        && equals(participators, o.participators);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Fields fold left to right with multiplier 37, and a null list counts as 1. Example: an empty
    // list (hash 1), groups 2 and participators 5 give (1*37+2)*37+5 = 1448. Large values wrap
    // around in int arithmetic.
    return result != 0 ? result : (hashCode = (((matchSummaries != null ? matchSummaries.hashCode() : 1) * 37 + (groups != null ? groups.hashCode() : 0)) * 37 + (participators != null ? participators.hashCode() : 0)));
  }

  public static final class Builder extends Message.Builder<PBQuizGetMatchAllQuizRsp> {

    public List<PBQuizMatchSummary> matchSummaries;
    public Integer groups;
    public Long participators;

    public Builder() {
    }

    public Builder(PBQuizGetMatchAllQuizRsp message) {
      super(message);
      if (message == null) return;
      this.matchSummaries = copyOf(message.matchSummaries);
      this.groups = message.groups;
      this.participators = message.participators;
    }

    public Builder matchSummaries(List<PBQuizMatchSummary> matchSummaries) {
      // Null elements are screened here; setting the public field directly skips the check.
      this.matchSummaries = checkForNulls(matchSummaries);
      return this;
    }

    public Builder groups(Integer groups) {
      this.groups = groups;
      return this;
    }

    public Builder participators(Long participators) {
      this.participators = participators;
      return this;
    }

    @Override
    public PBQuizGetMatchAllQuizRsp build() {
      return new PBQuizGetMatchAllQuizRsp(this);
    }
  }
}
