/*
 * Carries one page of PBWinUserQuiz records, together with a match and paging info, as a Wire
 * protobuf message. The Builder gathers the list and the two nested messages, and build sends them
 * through the private constructor to the public one, which stores the list through
 * immutableCopyOf. Equality compares all three fields, and the hash is cached after first use.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.braviro.bobo.protocol.match.PBMatch;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBWinUserQuizList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBWinUserQuiz> DEFAULT_WINUSERQUIZS = Collections.emptyList();

  /**
   * Repeated under tag 1. The tags of match (3) and pageInfo (2) run opposite to their declaration
   * order, which only sets constructor and hash order.
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = PBWinUserQuiz.class)
  public final List<PBWinUserQuiz> winUserQuizs;

  @ProtoField(tag = 3)
  public final PBMatch match;

  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBWinUserQuizList(List<PBWinUserQuiz> winUserQuizs, PBMatch match, PBPageInfo pageInfo) {
    this.winUserQuizs = immutableCopyOf(winUserQuizs);
    this.match = match;
    this.pageInfo = pageInfo;
  }

  private PBWinUserQuizList(Builder builder) {
    this(builder.winUserQuizs, builder.match, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBWinUserQuizList)) return false;
    PBWinUserQuizList other = (PBWinUserQuizList) o;
    return equals(winUserQuizs, other.winUserQuizs)
        && equals(match, other.match)
        && equals(pageInfo, other.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1, the same value as an empty list's hashCode, so an empty page
      // with match and pageInfo null hashes to 1*37*37 = 1369.
      result = winUserQuizs != null ? winUserQuizs.hashCode() : 1;
      result = result * 37 + (match != null ? match.hashCode() : 0);
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBWinUserQuizList> {

    public List<PBWinUserQuiz> winUserQuizs;
    public PBMatch match;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    public Builder(PBWinUserQuizList message) {
      super(message);
      if (message == null) return;
      // The list goes through copyOf, while match and pageInfo are assigned as shared references.
      this.winUserQuizs = copyOf(message.winUserQuizs);
      this.match = message.match;
      this.pageInfo = message.pageInfo;
    }

    public Builder winUserQuizs(List<PBWinUserQuiz> winUserQuizs) {
      this.winUserQuizs = checkForNulls(winUserQuizs);
      return this;
    }

    public Builder match(PBMatch match) {
      this.match = match;
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBWinUserQuizList build() {
      return new PBWinUserQuizList(this);
    }
  }
}
