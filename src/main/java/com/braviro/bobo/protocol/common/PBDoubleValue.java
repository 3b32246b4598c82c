/*
 * Protobuf message wrapping one optional DOUBLE under tag 1, with null meaning no value.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBDoubleValue extends Message
{

   public static final Double DEFAULT_VALUE = 0.0d;

   private static final long serialVersionUID = 0L;

   @ProtoField( tag = 1, type = Datatype.DOUBLE )
   public final Double value;

   public PBDoubleValue( Double value )
   {
      this.value = value;
   }

   private PBDoubleValue( Builder builder )
   {
      this( builder.value );
      setBuilder( builder );
   }

   @Override
   public boolean equals( Object obj )
   {
      if( obj == this ) return true;
      if( !( obj instanceof PBDoubleValue ) ) return false;
      // Comparison uses Double.equals, so NaN equals NaN while 0.0 and -0.0 are different.
      return equals( value, ( (PBDoubleValue) obj ).value );
   }

   @Override
   public int hashCode()
   {
      int result = hashCode;
      if( result == 0 )
      {
         // Double.hashCode folds the 64 bits together. 0.0 gives 0 and is therefore recomputed on
         // every call, while -0.0 gives -2147483648, consistent with equals telling the two apart.
         result = value != null ? value.hashCode() : 0;
         hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<PBDoubleValue>
   {

      public Double value;

      public Builder()
      {
      }

      public Builder( PBDoubleValue message )
      {
         super( message );
         if( message == null ) return;
         this.value = message.value;
      }

      public Builder value( Double value )
      {
         // null, NaN and infinities are all stored unchanged.
         this.value = value;
         return this;
      }

      @Override
      public PBDoubleValue build()
      {
         return new PBDoubleValue( this );
      }
   }

}
