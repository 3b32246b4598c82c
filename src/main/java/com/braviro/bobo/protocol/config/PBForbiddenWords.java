/*
 * Wire protobuf message carrying one string field of forbidden words. It is created directly or
 * through Builder, and it has null-safe equality and a hash cached in the base class.
 */
package com.braviro.bobo.protocol.config;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBForbiddenWords extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructor does not apply this default, so an unset words field is null.
   */
  public static final String DEFAULT_WORDS = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String words;

  public PBForbiddenWords(String words) {
    this.words = words;
  }

  private PBForbiddenWords(Builder builder) {
    this(builder.words);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBForbiddenWords)) return false;
    return equals(words, ((PBForbiddenWords) o).words);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null words value hashes to 0, the base class's uncached marker, so that message
      // recomputes its hash on each call.
      result = words != null ? words.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBForbiddenWords> {

    public String words;

    public Builder() {
    }

    public Builder(PBForbiddenWords message) {
      super(message);
      // A null message leaves the builder empty, with words null.
      if (message == null) return;
      this.words = message.words;
    }
    public Builder words(String words) {
      this.words = words;
      return this;
    }
    @Override
    public PBForbiddenWords build() {
      return new PBForbiddenWords(this);
    }
  }
}
