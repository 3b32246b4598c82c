/*
 * Wraps exactly one PBWinUserQuiz as a Wire protobuf message, carried under tag 1. The Builder
 * collects the quiz, and build checks that it was set before it creates the immutable message. The
 * message supports value equality and keeps its hash in a cache after the first computation.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class PBWinUserPlaceMatchReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * REQUIRED means build() refuses to produce a message while this field is null; the public
   * constructor skips that check and accepts null.
   */
  @ProtoField(tag = 1, label = REQUIRED)
  public final PBWinUserQuiz winUserQuiz;

  public PBWinUserPlaceMatchReq(PBWinUserQuiz winUserQuiz) {
    this.winUserQuiz = winUserQuiz;
  }

  private PBWinUserPlaceMatchReq(Builder builder) {
    this(builder.winUserQuiz);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBWinUserPlaceMatchReq)) return false;
    return equals(winUserQuiz, ((PBWinUserPlaceMatchReq) o).winUserQuiz);
  }

  @Override
  public int hashCode() {
    // Zero marks the cached hash as not yet computed, so a message whose quiz is null (hash 0)
    // recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      result = winUserQuiz != null ? winUserQuiz.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBWinUserPlaceMatchReq> {

    public PBWinUserQuiz winUserQuiz;

    public Builder() {
    }

    public Builder(PBWinUserPlaceMatchReq message) {
      super(message);
      if (message == null) return;
      this.winUserQuiz = message.winUserQuiz;
    }

    public Builder winUserQuiz(PBWinUserQuiz winUserQuiz) {
      this.winUserQuiz = winUserQuiz;
      return this;
    }

    @Override
    public PBWinUserPlaceMatchReq build() {
      checkRequiredFields();
      return new PBWinUserPlaceMatchReq(this);
    }
  }
}
