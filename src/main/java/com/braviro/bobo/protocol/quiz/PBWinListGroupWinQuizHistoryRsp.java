/*
 * Response message for a group win-history query, holding a list of per-user win entries together
 * with paging information. It is built like the request messages, from the constructor or from a
 * Builder, and both equals and hashCode cover both fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBWinListGroupWinQuizHistoryRsp extends Message {

  /**
   * An empty default list; the constructor never substitutes it for a missing value.
   */
  public static final List<PBWinListGroupUserData> DEFAULT_WINUSERDATA = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  /**
   * 每个用户对应的中奖结果
   */
  @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBWinListGroupUserData.class)
  public final List<PBWinListGroupUserData> winUserData;
  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBWinListGroupWinQuizHistoryRsp(List<PBWinListGroupUserData> winUserData, PBPageInfo pageInfo) {
    // Only the list passes through immutableCopyOf; pageInfo is stored as given.
    this.winUserData = immutableCopyOf(winUserData);
    this.pageInfo = pageInfo;
  }

  private PBWinListGroupWinQuizHistoryRsp(Builder builder) {
    this(builder.winUserData, builder.pageInfo);
    setBuilder(builder);
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBWinListGroupWinQuizHistoryRsp)) return false;
    PBWinListGroupWinQuizHistoryRsp o = (PBWinListGroupWinQuizHistoryRsp) other;
    return equals(winUserData, o.winUserData)
        && equals(pageInfo, o.pageInfo);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The list starts the fold, and a null list counts as 1, which matches an empty list's hash;
      // an empty list with a null pageInfo gives 1*37+0 = 37.
      result = winUserData != null ? winUserData.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBWinListGroupWinQuizHistoryRsp> {

    public List<PBWinListGroupUserData> winUserData;

    public PBPageInfo pageInfo;

    public Builder() {
    }

    public Builder(PBWinListGroupWinQuizHistoryRsp message) {
      super(message);
      if (message == null) return;
      // The message's list is passed through copyOf here, whereas the winUserData setter stores
      // what checkForNulls returns for the caller's list.
      this.winUserData = copyOf(message.winUserData);
      this.pageInfo = message.pageInfo;
    }

    /**
     * 每个用户对应的中奖结果
     */
    public Builder winUserData(List<PBWinListGroupUserData> winUserData) {
      this.winUserData = checkForNulls(winUserData);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override public PBWinListGroupWinQuizHistoryRsp build() {
      return new PBWinListGroupWinQuizHistoryRsp(this);
    }
  }
}
