/*
 * Holds one page of quiz match summaries with its page info, a groups count and a participators
 * count, each mapped to a protobuf tag for Wire encoding. Instances come from the public
 * four-argument constructor or from PBGetQuizMatchSummaryByMatchIdRsp$Builder.build(). equals
 * compares all four fields, and hashCode combines them using a factor of 37.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBPageInfo;
import com.braviro.bobo.protocol.model.PBQuizMatchSummary;
import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGetQuizMatchSummaryByMatchIdRsp extends Message {

  /**
   * The constructors never substitute these defaults, so a field that was never set stays null.
   */
  public static final List<PBQuizMatchSummary> DEFAULT_USERPLACEMENTS = Collections.emptyList();
  public static final Integer DEFAULT_GROUPS = 0;
  public static final Long DEFAULT_PARTICIPATORS = 0L;
  private static final long serialVersionUID = 0L;
  /**
   * Tags 1 to 4 identify the fields in encoded data, so renumbering one breaks exchange with peers
   * that use the old numbering.
   */
  @ProtoField(tag = 1, label = Message$Label.REPEATED, messageType = PBQuizMatchSummary.class)
  public final List<PBQuizMatchSummary> userPlacements;
  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;
  @ProtoField(tag = 3, type = Message$Datatype.INT32)
  public final Integer groups;
  @ProtoField(tag = 4, type = Message$Datatype.INT64)
  public final Long participators;

  public PBGetQuizMatchSummaryByMatchIdRsp(List<PBQuizMatchSummary> userPlacements, PBPageInfo pageInfo, Integer groups, Long participators) {
    this.userPlacements = immutableCopyOf(userPlacements);
    this.pageInfo = pageInfo;
    this.groups = groups;
    this.participators = participators;
  }

  PBGetQuizMatchSummaryByMatchIdRsp(PBGetQuizMatchSummaryByMatchIdRsp$Builder builder) {
    this(builder.userPlacements, builder.pageInfo, builder.groups, builder.participators);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetQuizMatchSummaryByMatchIdRsp)) return false;
    PBGetQuizMatchSummaryByMatchIdRsp o = (PBGetQuizMatchSummaryByMatchIdRsp) other;
    return equals(userPlacements, o.userPlacements)
      && equals(pageInfo, o.pageInfo)
      && equals(groups, o.groups)
      && equals(participators, o.participators);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed.
    // Example: an empty list gives 1 by the List contract, a null pageInfo then gives 37, groups 3
    // gives 1372, and participators 10L gives 50774.
    int result = hashCode;
    if (result == 0) {
      result = userPlacements != null ? userPlacements.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      result = result * 37 + (groups != null ? groups.hashCode() : 0);
      result = result * 37 + (participators != null ? participators.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
