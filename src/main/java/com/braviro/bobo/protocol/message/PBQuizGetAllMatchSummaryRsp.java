/*
 * Immutable response listing match summaries together with a groups count and a participators
 * count, tagged 1 to 3 for Wire encoding. The list argument is stored through immutableCopyOf,
 * while the two counts are kept as passed. equals compares the three fields in order. hashCode
 * combines them using a factor of 37 and caches the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBQuizMatchSummary;
import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBQuizGetAllMatchSummaryRsp extends Message {

  /**
   * The constructors do not fill in these defaults, so unset counts stay null.
   */
  public static final List<PBQuizMatchSummary> DEFAULT_MATCHSUMMARIES = Collections.emptyList();
  public static final Integer DEFAULT_GROUPS = 0;
  public static final Long DEFAULT_PARTICIPATORS = 0L;
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, label = Message$Label.REPEATED, messageType = PBQuizMatchSummary.class)
  public final List<PBQuizMatchSummary> matchSummaries;
  @ProtoField(tag = 2, type = Message$Datatype.INT32)
  public final Integer groups;
  @ProtoField(tag = 3, type = Message$Datatype.INT64)
  public final Long participators;

  public PBQuizGetAllMatchSummaryRsp(List<PBQuizMatchSummary> matchSummaries, Integer groups, Long participators) {
    this.matchSummaries = immutableCopyOf(matchSummaries);
    this.groups = groups;
    this.participators = participators;
  }

  PBQuizGetAllMatchSummaryRsp(PBQuizGetAllMatchSummaryRsp$Builder builder) {
    this(builder.matchSummaries, builder.groups, builder.participators);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizGetAllMatchSummaryRsp)) return false;
    PBQuizGetAllMatchSummaryRsp o = (PBQuizGetAllMatchSummaryRsp) other;
    return equals(matchSummaries, o.matchSummaries)
      && equals(groups, o.groups)
      && equals(participators, o.participators);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list and an empty list both start at 1, the empty one by the List contract.
      // Example: with groups 2 and participators 5L, the value goes 1*37+2 = 39, then 39*37+5 =
      // 1448.
      result = matchSummaries != null ? matchSummaries.hashCode() : 1;
      result = result * 37 + (groups != null ? groups.hashCode() : 0);
      result = result * 37 + (participators != null ? participators.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
