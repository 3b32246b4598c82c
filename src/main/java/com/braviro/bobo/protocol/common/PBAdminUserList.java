/*
 * Protobuf message wrapping one repeated field of PBAdminUser entries under tag 1, built directly
 * or through Builder. Equality and hashing depend only on that list, which is compared element by
 * element through the list's own equals.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBAdminUserList extends Message
{

   public static final List<PBAdminUser> DEFAULT_ADMINUSERS = Collections.emptyList();

   private static final long serialVersionUID = 0L;

   @ProtoField( label = Label.REPEATED, messageType = PBAdminUser.class, tag = 1 )
   public final List<PBAdminUser> adminUsers;

   public PBAdminUserList( List<PBAdminUser> adminUsers )
   {
      // The immutable copy keeps the message independent of later changes to the caller's list.
      this.adminUsers = immutableCopyOf( adminUsers );
   }

   private PBAdminUserList( Builder builder )
   {
      this( builder.adminUsers );
      setBuilder( builder );
   }

   @Override
   public boolean equals( Object obj )
   {
      if( obj == this ) return true;
      if( !( obj instanceof PBAdminUserList ) ) return false;
      return equals( adminUsers, ( (PBAdminUserList) obj ).adminUsers );
   }

   @Override
   public int hashCode()
   {
      int result = hashCode;
      if( result == 0 )
      {
         // A null list hashes to 1, the same as an empty list. A one-element list gives 31 + that
         // user's hash, by the List hashCode rule.
         result = adminUsers != null ? adminUsers.hashCode() : 1;
         hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<PBAdminUserList>
   {

      public List<PBAdminUser> adminUsers;

      public Builder()
      {
      }

      public Builder( PBAdminUserList message )
      {
         super( message );
         if( message == null ) return;
         // The builder gets its own mutable copy of the list.
         this.adminUsers = copyOf( message.adminUsers );
      }

      public Builder adminUsers( List<PBAdminUser> adminUsers )
      {
         // A list holding a null element is refused here.
         this.adminUsers = checkForNulls( adminUsers );
         return this;
      }

      @Override
      public PBAdminUserList build()
      {
         return new PBAdminUserList( this );
      }
   }

}
