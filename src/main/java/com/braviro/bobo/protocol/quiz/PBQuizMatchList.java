/*
 * A page of quiz matches: a repeated list of PBQuizMatch entries under tag 1 plus a PBPageInfo
 * paging message under tag 2. The Builder gathers both and build() passes them to the public
 * constructor. That constructor stores the list through immutableCopyOf and keeps the page info
 * reference as given.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBQuizMatchList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBQuizMatch> DEFAULT_QUIZMATCHES = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBQuizMatch.class)
  public final List<PBQuizMatch> quizMatches;

  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  private PBQuizMatchList(Builder builder) {
    this(builder.quizMatches, builder.pageInfo);
    setBuilder(builder);
  }

  public PBQuizMatchList(List<PBQuizMatch> quizMatches, PBPageInfo pageInfo) {
    this.quizMatches = immutableCopyOf(quizMatches);
    this.pageInfo = pageInfo;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizMatchList)) return false;
    PBQuizMatchList o = (PBQuizMatchList) other;
    return equals(quizMatches, o.quizMatches)
        && equals(pageInfo, o.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null list counts as 1, so an empty or null list with no page info hashes to 1*37+0 = 37.
    return result != 0 ? result : (hashCode = ((quizMatches != null ? quizMatches.hashCode() : 1) * 37 + (pageInfo != null ? pageInfo.hashCode() : 0)));
  }

  public static final class Builder extends Message.Builder<PBQuizMatchList> {

    public List<PBQuizMatch> quizMatches;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    public Builder(PBQuizMatchList message) {
      super(message);
      if (message == null) return;
      // The list goes through copyOf, while pageInfo is assigned by reference.
      this.quizMatches = copyOf(message.quizMatches);
      this.pageInfo = message.pageInfo;
    }

    public Builder quizMatches(List<PBQuizMatch> quizMatches) {
      // Null elements are screened here; writing the public field directly skips the check.
      this.quizMatches = checkForNulls(quizMatches);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBQuizMatchList build() {
      return new PBQuizMatchList(this);
    }
  }
}
