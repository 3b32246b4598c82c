/*
 * Protobuf message pairing a repeated list of PBAdminOperationLog entries (tag 1) with a
 * PBPageInfo (tag 2). The public constructor stores an immutable copy of the list. Builder keeps
 * its own mutable copy, so editing a builder made from a message leaves that message untouched.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBAdminOperationLogList extends Message
{

   public static final List<PBAdminOperationLog> DEFAULT_LOGS = Collections.emptyList();

   private static final long serialVersionUID = 0L;

   @ProtoField( label = Label.REPEATED, messageType = PBAdminOperationLog.class, tag = 1 )
   public final List<PBAdminOperationLog> logs;

   @ProtoField( tag = 2 )
   public final PBPageInfo pageInfo;

   public PBAdminOperationLogList( List<PBAdminOperationLog> logs, PBPageInfo pageInfo )
   {
      // Because the list is an immutable copy, later changes to the caller's list do not reach
      // this message.
      this.logs = immutableCopyOf( logs );
      this.pageInfo = pageInfo;
   }

   private PBAdminOperationLogList( Builder builder )
   {
      this( builder.logs, builder.pageInfo );
      setBuilder( builder );
   }

   @Override
   public boolean equals( Object obj )
   {
      if( obj == this ) return true;
      if( !( obj instanceof PBAdminOperationLogList ) ) return false;
      PBAdminOperationLogList o = (PBAdminOperationLogList) obj;
      return equals( logs, o.logs ) && equals( pageInfo, o.pageInfo );
   }

   @Override
   public int hashCode()
   {
      int result = hashCode;
      if( result == 0 )
      {
         // A null list counts as 1, the same as an empty list's hashCode, so both give 37 when
         // pageInfo is null (1 * 37 + 0).
         result = logs != null ? logs.hashCode() : 1;
         result = result * 37 + ( pageInfo != null ? pageInfo.hashCode() : 0 );
         hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<PBAdminOperationLogList>
   {

      public List<PBAdminOperationLog> logs;
      public PBPageInfo pageInfo;

      public Builder()
      {
      }

      public Builder( PBAdminOperationLogList message )
      {
         super( message );
         if( message == null ) return;
         // copyOf gives the builder a separate list from the message's immutable one.
         this.logs = copyOf( message.logs );
         this.pageInfo = message.pageInfo;
      }

      public Builder logs( List<PBAdminOperationLog> logs )
      {
         // checkForNulls refuses a list that holds a null element.
         this.logs = checkForNulls( logs );
         return this;
      }

      public Builder pageInfo( PBPageInfo pageInfo )
      {
         this.pageInfo = pageInfo;
         return this;
      }

      @Override
      public PBAdminOperationLogList build()
      {
         return new PBAdminOperationLogList( this );
      }
   }

}
