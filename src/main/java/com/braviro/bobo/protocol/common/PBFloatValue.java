/*
 * Protobuf message wrapping one optional FLOAT under tag 1, with null meaning no value.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBFloatValue extends Message
{

   public static final Float DEFAULT_VALUE = 0.0f;

   private static final long serialVersionUID = 0L;

   /**
    * FLOAT is 32-bit on the wire, so stored values keep only float precision.
    */
   @ProtoField( tag = 1, type = Datatype.FLOAT )
   public final Float value;

   public PBFloatValue( Float value )
   {
      this.value = value;
   }

   private PBFloatValue( Builder builder )
   {
      this( builder.value );
      setBuilder( builder );
   }

   @Override
   public boolean equals( Object obj )
   {
      if( obj == this ) return true;
      if( !( obj instanceof PBFloatValue ) ) return false;
      // Comparison uses Float.equals, so NaN equals NaN while 0.0f and -0.0f differ.
      return equals( value, ( (PBFloatValue) obj ).value );
   }

   @Override
   public int hashCode()
   {
      int result = hashCode;
      if( result == 0 )
      {
         // Float.hashCode is the float's bit pattern: 1.0f gives 1065353216, and 0.0f gives 0,
         // which is never cached and so is recomputed on each call.
         result = value != null ? value.hashCode() : 0;
         hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<PBFloatValue>
   {

      public Float value;

      public Builder()
      {
      }

      public Builder( PBFloatValue message )
      {
         super( message );
         if( message == null ) return;
         this.value = message.value;
      }

      public Builder value( Float value )
      {
         // null is accepted and leaves the field unset.
         this.value = value;
         return this;
      }

      @Override
      public PBFloatValue build()
      {
         return new PBFloatValue( this );
      }
   }

}
