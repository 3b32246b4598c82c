/*
 * Immutable protocol-buffer wrapper holding one repeated field, a list of PBVideoLiveMatch
 * messages under tag 1. It is built from a list directly or through its nested Builder, whose
 * build() passes the list to the private constructor, which delegates and then calls setBuilder.
 * Equality and the cached hash depend on the list alone.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBVideoLiveMatchList extends Message {

  private static final long serialVersionUID = 0L;

  public static final java.util.List<PBVideoLiveMatch> DEFAULT_VIDEOLIVEMATCHES = Collections.emptyList();

  @ProtoField(tag = 1, label = REPEATED, messageType = PBVideoLiveMatch.class)
  public final java.util.List<PBVideoLiveMatch> videoLiveMatches;

  public PBVideoLiveMatchList(java.util.List<PBVideoLiveMatch> videoLiveMatches) {
    // The list is passed through the inherited immutableCopyOf helper rather than stored directly.
    this.videoLiveMatches = immutableCopyOf(videoLiveMatches);
  }

  private PBVideoLiveMatchList(Builder builder) {
    this(builder.videoLiveMatches);
    setBuilder(builder);
  }
@Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof PBVideoLiveMatchList)) return false;
    PBVideoLiveMatchList other = (PBVideoLiveMatchList)o;
    return equals(videoLiveMatches, other.videoLiveMatches);
  }

  @Override
  public int hashCode() {
    // The hash is cached with 0 meaning not yet computed. A null list hashes to 1, and an empty
    // list also gives 1 under java.util.List's hashing rule.
    int result = hashCode;
    if (result == 0) {
      result = videoLiveMatches != null ? videoLiveMatches.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBVideoLiveMatchList> {

    public java.util.List<PBVideoLiveMatch> videoLiveMatches;

    public Builder() {
    }

    public Builder(PBVideoLiveMatchList message) {
      super(message);
      if (message == null) return;
      // copyOf is used instead of sharing the message's list reference.
      this.videoLiveMatches = copyOf(message.videoLiveMatches);
    }

    public Builder videoLiveMatches(java.util.List<PBVideoLiveMatch> videoLiveMatches) {
      // The list is passed through checkForNulls before it is stored.
      this.videoLiveMatches = checkForNulls(videoLiveMatches);
      return this;
    }

    @Override
    public PBVideoLiveMatchList build() {
      return new PBVideoLiveMatchList(this);
    }
  }

}
