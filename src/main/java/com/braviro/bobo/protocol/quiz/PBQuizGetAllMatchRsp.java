/*
 * Response message carrying a repeated list of quiz match entries under protobuf tag 1. Instances
 * come from either the public constructor or the nested Builder. The Builder's build() routes
 * through the private constructor into the public one, so both paths store the list the same way.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBQuizGetAllMatchRsp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Empty list offered as the default for quizMatches; the constructor does not substitute it on
   * its own.
   */
  public static final List<PBQuizMatch> DEFAULT_QUIZMATCHES = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBQuizMatch.class)
  public final List<PBQuizMatch> quizMatches;

  private PBQuizGetAllMatchRsp(Builder builder) {
    this(builder.quizMatches);
    setBuilder(builder);
  }

  public PBQuizGetAllMatchRsp(List<PBQuizMatch> quizMatches) {
    this.quizMatches = immutableCopyOf(quizMatches);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizGetAllMatchRsp)) return false;
    return equals(quizMatches, ((PBQuizGetAllMatchRsp) other).quizMatches);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null list hashes to 1. The result is cached in the inherited hashCode field, where 0 means
    // not yet computed.
    return result != 0 ? result : (hashCode = quizMatches != null ? quizMatches.hashCode() : 1);
  }

  public static final class Builder extends Message.Builder<PBQuizGetAllMatchRsp> {

    public List<PBQuizMatch> quizMatches;

    public Builder() {
    }

    public Builder(PBQuizGetAllMatchRsp message) {
      super(message);
      if (message == null) return;
      this.quizMatches = copyOf(message.quizMatches);
    }

    public Builder quizMatches(List<PBQuizMatch> quizMatches) {
      // checkForNulls screens the list for null elements; assigning the public field directly
      // skips that check.
      this.quizMatches = checkForNulls(quizMatches);
      return this;
    }

    @Override
    public PBQuizGetAllMatchRsp build() {
      return new PBQuizGetAllMatchRsp(this);
    }
  }
}
