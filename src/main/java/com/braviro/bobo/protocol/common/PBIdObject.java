/*
 * Protobuf message carrying an id string together with a requesting user id, an admin flag and an
 * INT32 type code, under tags 1 to 4. It is built through the public constructor or through
 * Builder, whose build passes the builder's four public fields to the private constructor and then
 * carries over unknown fields. Values are stored as given with no checks, so any field may be
 * null. equals and hashCode cover all four fields.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBIdObject extends Message
{

   public static final String DEFAULT_ID = "";
   public static final String DEFAULT_REQUESTUSERID = "";
   public static final Boolean DEFAULT_ISBYADMIN = false;
   /**
    * The constructor never substitutes these defaults, so an unset field stays null.
    */
   public static final Integer DEFAULT_TYPE = 0;

   private static final long serialVersionUID = 0L;

   @ProtoField( tag = 1, type = Datatype.STRING )
   public final String id;

   @ProtoField( tag = 2, type = Datatype.STRING )
   public final String requestUserId;

   @ProtoField( tag = 3, type = Datatype.BOOL )
   public final Boolean isByAdmin;

   @ProtoField( tag = 4, type = Datatype.INT32 )
   public final Integer type;

   public PBIdObject( String id, String requestUserId, Boolean isByAdmin, Integer type )
   {
      this.id = id;
      this.requestUserId = requestUserId;
      this.isByAdmin = isByAdmin;
      this.type = type;
   }

   private PBIdObject( Builder builder )
   {
      this( builder.id, builder.requestUserId, builder.isByAdmin, builder.type );
      setBuilder( builder );
   }

   @Override
   public boolean equals( Object obj )
   {
      if( obj == this ) return true;
      if( !( obj instanceof PBIdObject ) ) return false;
      PBIdObject o = (PBIdObject) obj;
      // All four fields must match, with nulls included, so a message with isByAdmin null differs
      // from one with false.
      return equals( id, o.id ) && equals( requestUserId, o.requestUserId ) && equals( isByAdmin, o.isByAdmin ) && equals( type, o.type );
   }

   @Override
   public int hashCode()
   {
      int result = hashCode;
      if( result == 0 )
      {
         result = id != null ? id.hashCode() : 0;
         result = result * 37 + ( requestUserId != null ? requestUserId.hashCode() : 0 );
         result = result * 37 + ( isByAdmin != null ? isByAdmin.hashCode() : 0 );
         // With every field at its default ("", "", false, 0) the steps give 0, 0, 1237, then 1237
         // * 37 + 0 = 45769.
         result = result * 37 + ( type != null ? type.hashCode() : 0 );
         hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<PBIdObject>
   {

      public String id;
      public String requestUserId;
      public Boolean isByAdmin;
      public Integer type;

      public Builder()
      {
      }

      public Builder( PBIdObject message )
      {
         super( message );
         // A null source leaves all four builder fields null.
         if( message == null ) return;
         this.id = message.id;
         this.requestUserId = message.requestUserId;
         this.isByAdmin = message.isByAdmin;
         this.type = message.type;
      }

      public Builder id( String id )
      {
         this.id = id;
         return this;
      }

      public Builder requestUserId( String requestUserId )
      {
         this.requestUserId = requestUserId;
         return this;
      }

      public Builder isByAdmin( Boolean isByAdmin )
      {
         this.isByAdmin = isByAdmin;
         return this;
      }

      public Builder type( Integer type )
      {
         this.type = type;
         return this;
      }

      @Override
      public PBIdObject build()
      {
         return new PBIdObject( this );
      }
   }

}
