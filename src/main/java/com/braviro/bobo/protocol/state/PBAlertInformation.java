/*
 * Immutable Wire protobuf message of nine optional fields describing one alert. A nested Builder
 * collects values, and build() hands it to the private constructor, which stores them through the
 * public constructor and then calls setBuilder. level and category are plain Integer fields, so
 * nothing here limits them to the numbers defined by PBAlertLevel or PBAlertCategory. Equality
 * covers all nine fields, and the hash is cached after its first non-zero computation.
 */
package com.braviro.bobo.protocol.state;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBAlertInformation extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Constructors ignore these constants, so a field never set on the Builder stays null rather
   * than taking its DEFAULT_ value.
   */
  public static final Long DEFAULT_ALERTID = 0L;
  public static final Integer DEFAULT_LEVEL = 0;
  public static final String DEFAULT_SOURCE = "";
  public static final Integer DEFAULT_CATEGORY = 0;
  public static final String DEFAULT_DESCRIPTION = "";
  public static final Long DEFAULT_CREATEDATE = 0L;
  public static final Boolean DEFAULT_HASREAD = false;
  public static final Boolean DEFAULT_ISBUSINESS = false;
  public static final Long DEFAULT_SERVICEID = 0L;

  // 信息ID
  @ProtoField(tag = 1, type = INT64)
  public final Long alertId;

  // 警报等级
  @ProtoField(tag = 2, type = INT32)
  public final Integer level;

  // 信息来源
  @ProtoField(tag = 3, type = STRING)
  public final String source;

  // 分类
  @ProtoField(tag = 4, type = INT32)
  public final Integer category;

  // 描述
  @ProtoField(tag = 5, type = STRING)
  public final String description;

  // 创建日期
  @ProtoField(tag = 6, type = INT64)
  public final Long createDate;

  // 是否查看过
  @ProtoField(tag = 7, type = BOOL)
  public final Boolean hasRead;

  // 是否是业务异常
  @ProtoField(tag = 8, type = BOOL)
  public final Boolean isBusiness;

  // 服务信息ID
  @ProtoField(tag = 9, type = INT64)
  public final Long serviceId;

  /**
   * Every argument may be null, and no range or consistency checks are made, for example on level
   * or createDate.
   */
  public PBAlertInformation(Long alertId, Integer level, String source, Integer category, String description, Long createDate, Boolean hasRead, Boolean isBusiness, Long serviceId) {
    this.alertId = alertId;
    this.level = level;
    this.source = source;
    this.category = category;
    this.description = description;
    this.createDate = createDate;
    this.hasRead = hasRead;
    this.isBusiness = isBusiness;
    this.serviceId = serviceId;
  }

  private PBAlertInformation(Builder builder) {
    this(builder.alertId, builder.level, builder.source, builder.category, builder.description, builder.createDate, builder.hasRead, builder.isBusiness, builder.serviceId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // A null argument fails instanceof and yields false. All nine fields must match under the base
    // class's two-argument equals helper.
    if (other == this) return true;
    if (!(other instanceof PBAlertInformation)) return false;
    PBAlertInformation o = (PBAlertInformation) other;
    return equals(alertId, o.alertId)
        && equals(level, o.level)
        && equals(source, o.source)
        && equals(category, o.category)
        && equals(description, o.description)
        && equals(createDate, o.createDate)
        && equals(hasRead, o.hasRead)
        && equals(isBusiness, o.isBusiness)
        && equals(serviceId, o.serviceId);
  }

  @Override
  public int hashCode() {
    // 0 marks an uncomputed hash. Fields are folded in declaration order with multiplier 37 and
    // null as 0. Example: alertId 3 and level 2 with the rest null give 3*37+2 = 113, then seven
    // more multiplications by 37, with int overflow wrapping silently.
    int result = hashCode;
    if (result == 0) {
      result = alertId != null ? alertId.hashCode() : 0;
      result = result * 37 + (level != null ? level.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
      result = result * 37 + (hasRead != null ? hasRead.hashCode() : 0);
      result = result * 37 + (isBusiness != null ? isBusiness.hashCode() : 0);
      result = result * 37 + (serviceId != null ? serviceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each setter overwrites one field and returns the builder for chaining. Each build() call
   * creates a separate message from the current values.
   */
  public static final class Builder extends Message.Builder<PBAlertInformation> {

    public Long alertId;
    public Integer level;
    public String source;
    public Integer category;
    public String description;
    public Long createDate;
    public Boolean hasRead;
    public Boolean isBusiness;
    public Long serviceId;

    public Builder() {
    }

    /**
     * The early return leaves a blank builder for a null message. Otherwise every field is copied,
     * so a modified copy can be built.
     */
    public Builder(PBAlertInformation message) {
      super(message);
      if (message == null) return;
      this.alertId = message.alertId;
      this.level = message.level;
      this.source = message.source;
      this.category = message.category;
      this.description = message.description;
      this.createDate = message.createDate;
      this.hasRead = message.hasRead;
      this.isBusiness = message.isBusiness;
      this.serviceId = message.serviceId;
    }

    public Builder alertId(Long alertId) {
      this.alertId = alertId;
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    public Builder source(String source) {
      this.source = source;
      return this;
    }

    public Builder category(Integer category) {
      this.category = category;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder createDate(Long createDate) {
      this.createDate = createDate;
      return this;
    }

    public Builder hasRead(Boolean hasRead) {
      this.hasRead = hasRead;
      return this;
    }

    public Builder isBusiness(Boolean isBusiness) {
      this.isBusiness = isBusiness;
      return this;
    }

    public Builder serviceId(Long serviceId) {
      this.serviceId = serviceId;
      return this;
    }

    @Override
    public PBAlertInformation build() {
      return new PBAlertInformation(this);
    }
  }
}
