/*
 * Immutable Wire protobuf message for an ad audit record. It holds ids, counts, a float amount,
 * time values and a status, plus two nested messages: a PBGroup and the PBAdminUser who operated
 * on the record. A Builder gathers the ten fields and build() passes them through the private
 * constructor, which also calls setBuilder. equals and hashCode reach into the nested messages
 * through their own equals and hashCode. The hash is cached in the inherited field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.common.PBAdminUser;
import com.braviro.bobo.protocol.group.PBGroup;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdAudit extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults exist only for scalar fields; group and operateAdmin have none. The constructor never
   * applies any of them, so unset fields stay null.
   */
  public static final Long DEFAULT_ADAUDITID = 0L;
  public static final Integer DEFAULT_VIEWCOUNT = 0;
  public static final Float DEFAULT_RMBAMOUNT = 0F;
  public static final Long DEFAULT_STARTTIME = 0L;
  public static final Long DEFAULT_ENDTIME = 0L;
  public static final Integer DEFAULT_STATUS = 0;
  public static final Long DEFAULT_CREATETIME = 0L;
  public static final Integer DEFAULT_YEARMONTH = 0;

  /**
   * Tags are 1, 2, 3, 5, 6, 7, 8, 10, 12 and 15. Each number is the field's identity on the wire
   * and must not change.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long adAuditId;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer viewCount;

  @ProtoField(tag = 3, type = Message.Datatype.FLOAT)
  public final Float rmbAmount;

  @ProtoField(tag = 5, type = Message.Datatype.INT64)
  public final Long startTime;

  @ProtoField(tag = 6, type = Message.Datatype.INT64)
  public final Long endTime;

  /**
   * With no type given, this field is encoded as a nested message of its declared class.
   */
  @ProtoField(tag = 7)
  public final PBGroup group;

  @ProtoField(tag = 8, type = Message.Datatype.INT32)
  public final Integer status;

  @ProtoField(tag = 10, type = Message.Datatype.INT64)
  public final Long createTime;

  @ProtoField(tag = 12, type = Message.Datatype.INT32)
  public final Integer yearMonth;

  @ProtoField(tag = 15)
  public final PBAdminUser operateAdmin;

  /**
   * Arguments are stored directly, including the nested message references, with no null checks.
   */
  public PBAdAudit(Long adAuditId, Integer viewCount, Float rmbAmount, Long startTime, Long endTime, PBGroup group, Integer status, Long createTime, Integer yearMonth, PBAdminUser operateAdmin) {
    this.adAuditId = adAuditId;
    this.viewCount = viewCount;
    this.rmbAmount = rmbAmount;
    this.startTime = startTime;
    this.endTime = endTime;
    this.group = group;
    this.status = status;
    this.createTime = createTime;
    this.yearMonth = yearMonth;
    this.operateAdmin = operateAdmin;
  }

  private PBAdAudit(Builder builder) {
    // Each value comes from the matching builder field, so an unset one becomes null here.
    this(builder.adAuditId, builder.viewCount, builder.rmbAmount, builder.startTime, builder.endTime, builder.group, builder.status, builder.createTime, builder.yearMonth, builder.operateAdmin);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAdAudit)) return false;
    PBAdAudit o = (PBAdAudit) other;
    // The nested group and operateAdmin are compared with their own equals, so two audits match
    // only if those sub-messages match too.
    return equals(adAuditId, o.adAuditId)
        && equals(viewCount, o.viewCount)
        && equals(rmbAmount, o.rmbAmount)
        && equals(startTime, o.startTime)
        && equals(endTime, o.endTime)
        && equals(group, o.group)
        && equals(status, o.status)
        && equals(createTime, o.createTime)
        && equals(yearMonth, o.yearMonth)
        && equals(operateAdmin, o.operateAdmin);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not yet computed. Nested messages add their own hashCode, and nulls add 0.
    // With adAuditId 3, viewCount 4 and the rest null, the first two steps give 3 and 3*37+4 =
    // 115.
    int result = hashCode;
    if (result == 0) {
      result = adAuditId != null ? adAuditId.hashCode() : 0;
      result = result * 37 + (viewCount != null ? viewCount.hashCode() : 0);
      result = result * 37 + (rmbAmount != null ? rmbAmount.hashCode() : 0);
      result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
      result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
      result = result * 37 + (group != null ? group.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
      result = result * 37 + (yearMonth != null ? yearMonth.hashCode() : 0);
      result = result * 37 + (operateAdmin != null ? operateAdmin.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdAudit> {

    public Long adAuditId;
    public Integer viewCount;
    public Float rmbAmount;
    public Long startTime;
    public Long endTime;
    public PBGroup group;
    public Integer status;
    public Long createTime;
    public Integer yearMonth;
    public PBAdminUser operateAdmin;

    public Builder() {
    }

    /**
     * A null message leaves everything null. Otherwise group and operateAdmin are taken as the
     * same object references, not rebuilt.
     */
    public Builder(PBAdAudit message) {
      super(message);
      if (message == null) return;
      this.adAuditId = message.adAuditId;
      this.viewCount = message.viewCount;
      this.rmbAmount = message.rmbAmount;
      this.startTime = message.startTime;
      this.endTime = message.endTime;
      this.group = message.group;
      this.status = message.status;
      this.createTime = message.createTime;
      this.yearMonth = message.yearMonth;
      this.operateAdmin = message.operateAdmin;
    }

    public Builder adAuditId(Long adAuditId) {
      this.adAuditId = adAuditId;
      return this;
    }

    public Builder viewCount(Integer viewCount) {
      this.viewCount = viewCount;
      return this;
    }

    public Builder rmbAmount(Float rmbAmount) {
      this.rmbAmount = rmbAmount;
      return this;
    }

    public Builder startTime(Long startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder endTime(Long endTime) {
      this.endTime = endTime;
      return this;
    }

    /**
     * Only the reference is stored, so the built audit holds this exact PBGroup instance.
     */
    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder createTime(Long createTime) {
      this.createTime = createTime;
      return this;
    }

    public Builder yearMonth(Integer yearMonth) {
      this.yearMonth = yearMonth;
      return this;
    }

    public Builder operateAdmin(PBAdminUser operateAdmin) {
      this.operateAdmin = operateAdmin;
      return this;
    }

    /**
     * Nothing is validated; the result may hold null scalars or null nested messages.
     */
    @Override
    public PBAdAudit build() {
      return new PBAdAudit(this);
    }
  }
}
