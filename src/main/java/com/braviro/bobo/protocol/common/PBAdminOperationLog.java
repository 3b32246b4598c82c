/*
 * Immutable protobuf message for one admin operation record, encoded by Wire from the @ProtoField
 * tags 1 to 7. Instances come from the public constructor or from Builder, whose build passes its
 * public fields to the private constructor and then carries over the builder's unknown fields.
 * Fields are final and may be null when unset. equals and hashCode cover all seven fields, and the
 * hash is cached in the inherited hashCode field once it is computed.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdminOperationLog extends Message
{

   /**
    * Defaults for the seven fields; the constructor never reads them, so an unset field stays null
    * rather than taking these values.
    */
   public static final Long DEFAULT_LOGID = 0L;
   public static final String DEFAULT_ADMINID = "";
   public static final String DEFAULT_ACCOUNT = "";
   public static final String DEFAULT_OPERATIONNAME = "";
   public static final String DEFAULT_OPERATIONINFO = "";
   public static final Long DEFAULT_DATE = 0L;
   public static final String DEFAULT_OPERATIONDATA = "";

   private static final long serialVersionUID = 0L;

   /**
    * Tag numbers identify each field on the wire, so changing one breaks decoding of data written
    * with the old number.
    */
   @ProtoField( tag = 1, type = Datatype.INT64 )
   public final Long logId;

   @ProtoField( tag = 2, type = Datatype.STRING )
   public final String adminId;

   @ProtoField( tag = 3, type = Datatype.STRING )
   public final String account;

   @ProtoField( tag = 4, type = Datatype.STRING )
   public final String operationName;

   @ProtoField( tag = 5, type = Datatype.STRING )
   public final String operationInfo;

   @ProtoField( tag = 6, type = Datatype.INT64 )
   public final Long date;

   @ProtoField( tag = 7, type = Datatype.STRING )
   public final String operationData;

   public PBAdminOperationLog( Long logId, String adminId, String account, String operationName, String operationInfo, Long date, String operationData )
   {
      this.logId = logId;
      this.adminId = adminId;
      this.account = account;
      this.operationName = operationName;
      this.operationInfo = operationInfo;
      this.date = date;
      this.operationData = operationData;
   }

   private PBAdminOperationLog( Builder builder )
   {
      this( builder.logId, builder.adminId, builder.account, builder.operationName, builder.operationInfo, builder.date, builder.operationData );
      // Copies the builder's unknown fields onto the finished message so they are kept when it is
      // encoded again.
      setBuilder( builder );
   }

   @Override
   public boolean equals( Object obj )
   {
      if( obj == this ) return true;
      if( !( obj instanceof PBAdminOperationLog ) ) return false;
      PBAdminOperationLog o = (PBAdminOperationLog) obj;
      // Compares field by field through the static Message.equals helper, where two nulls match
      // but null and a value do not.
      return equals( logId, o.logId ) && equals( adminId, o.adminId ) && equals( account, o.account ) && equals( operationName, o.operationName )
            && equals( operationInfo, o.operationInfo ) && equals( date, o.date ) && equals( operationData, o.operationData );
   }

   @Override
   public int hashCode()
   {
      // Zero means not yet computed. A message whose fields are all null, 0L or "" hashes to 0,
      // since Long 0 and "" both hash to 0, so it is recomputed on each call with the same result.
      int result = hashCode;
      if( result == 0 )
      {
         result = logId != null ? logId.hashCode() : 0;
         // Each step multiplies by 37 before adding the next field, so order matters: swapping the
         // adminId and account values changes the hash.
         result = result * 37 + ( adminId != null ? adminId.hashCode() : 0 );
         result = result * 37 + ( account != null ? account.hashCode() : 0 );
         result = result * 37 + ( operationName != null ? operationName.hashCode() : 0 );
         result = result * 37 + ( operationInfo != null ? operationInfo.hashCode() : 0 );
         result = result * 37 + ( date != null ? date.hashCode() : 0 );
         result = result * 37 + ( operationData != null ? operationData.hashCode() : 0 );
         hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<PBAdminOperationLog>
   {

      public Long logId;
      public String adminId;
      public String account;
      public String operationName;
      public String operationInfo;
      public Long date;
      public String operationData;

      public Builder()
      {
      }

      /**
       * super(message) takes over the message's unknown fields; a null message leaves every
       * builder field null.
       */
      public Builder( PBAdminOperationLog message )
      {
         super( message );
         if( message == null ) return;
         this.logId = message.logId;
         this.adminId = message.adminId;
         this.account = message.account;
         this.operationName = message.operationName;
         this.operationInfo = message.operationInfo;
         this.date = message.date;
         this.operationData = message.operationData;
      }

      public Builder logId( Long logId )
      {
         this.logId = logId;
         return this;
      }

      public Builder adminId( String adminId )
      {
         this.adminId = adminId;
         return this;
      }

      public Builder account( String account )
      {
         this.account = account;
         return this;
      }

      public Builder operationName( String operationName )
      {
         this.operationName = operationName;
         return this;
      }

      public Builder operationInfo( String operationInfo )
      {
         this.operationInfo = operationInfo;
         return this;
      }

      public Builder date( Long date )
      {
         this.date = date;
         return this;
      }

      public Builder operationData( String operationData )
      {
         this.operationData = operationData;
         return this;
      }

      @Override
      public PBAdminOperationLog build()
      {
         // No field is validated, so a builder with nothing set yields a message of all nulls.
         return new PBAdminOperationLog( this );
      }
   }

}
