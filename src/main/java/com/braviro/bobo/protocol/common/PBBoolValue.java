/*
 * Protobuf message wrapping a single optional BOOL under tag 1, where a null value can be told
 * apart from false.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBBoolValue extends Message
{

   public static final Boolean DEFAULT_VALUE = false;

   private static final long serialVersionUID = 0L;

   @ProtoField( tag = 1, type = Datatype.BOOL )
   public final Boolean value;

   public PBBoolValue( Boolean value )
   {
      this.value = value;
   }

   private PBBoolValue( Builder builder )
   {
      this( builder.value );
      setBuilder( builder );
   }

   @Override
   public boolean equals( Object obj )
   {
      if( obj == this ) return true;
      if( !( obj instanceof PBBoolValue ) ) return false;
      // Two null values are equal, but null and false are not.
      return equals( value, ( (PBBoolValue) obj ).value );
   }

   @Override
   public int hashCode()
   {
      int result = hashCode;
      if( result == 0 )
      {
         // Boolean.TRUE hashes to 1231 and FALSE to 1237. A null value gives 0, which is never
         // cached, so it is recomputed on each call.
         result = value != null ? value.hashCode() : 0;
         hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<PBBoolValue>
   {

      public Boolean value;

      public Builder()
      {
      }

      public Builder( PBBoolValue message )
      {
         super( message );
         if( message == null ) return;
         this.value = message.value;
      }

      public Builder value( Boolean value )
      {
         // null is accepted and leaves the field unset.
         this.value = value;
         return this;
      }

      @Override
      public PBBoolValue build()
      {
         return new PBBoolValue( this );
      }
   }

}
