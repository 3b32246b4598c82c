package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Repeated bytes field. Each ByteString element is written as one protobuf bytes value, and element order
 * is kept.
 */
public final class PBBytesList extends Message
{

   public static final List<ByteString> DEFAULT_DATA = Collections.emptyList();

   private static final long serialVersionUID = 0L;

   @ProtoField( label = Label.REPEATED, type = Datatype.BYTES, tag = 1 )
   public final List<ByteString> data;

   public PBBytesList( List<ByteString> data )
   {
      this.data = immutableCopyOf( data );
   }

   private PBBytesList( Builder builder )
   {
      this( builder.data );
      setBuilder( builder );
   }

   @Override
   public boolean equals( Object obj )
   {
      if( obj == this ) return true;
      if( !( obj instanceof PBBytesList ) ) return false;
      return equals( data, ( (PBBytesList) obj ).data );
   }

   @Override
   public int hashCode()
   {
      int result = hashCode;
      if( result == 0 )
      {
         // A null list hashes to 1. Otherwise the list's own hash is used, so the result depends
         // on how ByteString defines hashCode.
         result = data != null ? data.hashCode() : 1;
         hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<PBBytesList>
   {

      public List<ByteString> data;

      public Builder()
      {
      }

      public Builder( PBBytesList message )
      {
         super( message );
         if( message == null ) return;
         this.data = copyOf( message.data );
      }

      public Builder data( List<ByteString> data )
      {
         this.data = checkForNulls( data );
         return this;
      }

      @Override
      public PBBytesList build()
      {
         return new PBBytesList( this );
      }
   }

}
