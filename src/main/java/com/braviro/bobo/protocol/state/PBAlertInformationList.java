/*
 * Immutable Wire message pairing a repeated list of PBAlertInformation with a PBPageInfo. It is
 * built through its nested Builder and compared field by field.
 */
package com.braviro.bobo.protocol.state;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBAlertInformationList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBAlertInformation> DEFAULT_INFORMATIONS = Collections.emptyList();

  // 信息数据
  @ProtoField(tag = 1, messageType = PBAlertInformation.class, label = REPEATED)
  public final List<PBAlertInformation> informations;

  // 分页信息
  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBAlertInformationList(List<PBAlertInformation> informations, PBPageInfo pageInfo) {
    // The list passes through immutableCopyOf from the Message base before it is stored, while
    // pageInfo is kept as given.
    this.informations = immutableCopyOf(informations);
    this.pageInfo = pageInfo;
  }

  private PBAlertInformationList(Builder builder) {
    this(builder.informations, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // A null argument fails instanceof. The lists are compared with the base equals helper, so
    // element order matters as well as element equality.
    if (other == this) return true;
    if (!(other instanceof PBAlertInformationList)) return false;
    PBAlertInformationList o = (PBAlertInformationList) other;
    return equals(informations, o.informations)
        && equals(pageInfo, o.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1 rather than 0, so a null list with a null pageInfo hashes to
      // 1*37+0 = 37, not 0.
      result = informations != null ? informations.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAlertInformationList> {

    public List<PBAlertInformation> informations;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    public Builder(PBAlertInformationList message) {
      super(message);
      if (message == null) return;
      // Here the list goes through copyOf, and the informations setter runs its argument through
      // checkForNulls. pageInfo is assigned directly in both places.
      this.informations = copyOf(message.informations);
      this.pageInfo = message.pageInfo;
    }

    public Builder informations(List<PBAlertInformation> informations) {
      this.informations = checkForNulls(informations);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBAlertInformationList build() {
      return new PBAlertInformationList(this);
    }
  }
}
