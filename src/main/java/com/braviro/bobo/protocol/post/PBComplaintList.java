/*
 * Wraps one page of complaint reports as an immutable Wire message: a repeated list of PBComplaint
 * plus a PBPageInfo describing the page. The Builder collects both values, build hands them to the
 * field constructor, and equals and hashCode cover the same two fields.
 */
package com.braviro.bobo.protocol.post;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Function:举报信息列表
 */
public final class PBComplaintList extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The complaints annotation names PBComplaint as messageType, which is how Wire knows which
   * class each repeated element decodes into.
   */
  public static final List<PBComplaint> DEFAULT_COMPLAINTS = Collections.emptyList();

  /**
   * 举报信息
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = PBComplaint.class)
  public final List<PBComplaint> complaints;

  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBComplaintList(List<PBComplaint> complaints, PBPageInfo pageInfo) {
    // complaints goes through immutableCopyOf, so the message holds an unmodifiable list rather
    // than the caller's reference.
    this.complaints = immutableCopyOf(complaints);
    this.pageInfo = pageInfo;
  }

  private PBComplaintList(Builder builder) {
    this(builder.complaints, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBComplaintList)) return false;
    PBComplaintList o = (PBComplaintList) other;
    return equals(complaints, o.complaints)
        && equals(pageInfo, o.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list starts the hash at 1, matching an empty list's hashCode; with no pageInfo, for
      // example, both cases give 1 * 37 + 0 = 37.
      result = complaints != null ? complaints.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBComplaintList> {

    public List<PBComplaint> complaints;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    public Builder(PBComplaintList message) {
      super(message);
      if (message == null) return;
      this.complaints = copyOf(message.complaints);
      this.pageInfo = message.pageInfo;
    }

    public Builder complaints(List<PBComplaint> complaints) {
      // checkForNulls rejects a list that holds null elements.
      this.complaints = checkForNulls(complaints);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBComplaintList build() {
      return new PBComplaintList(this);
    }
  }
}
