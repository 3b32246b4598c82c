/*
 * Protobuf message describing one admin account: an id, an account name, a password string, a
 * super flag and a repeated list of INT32 role numbers. Objects are made through the public
 * constructor or through Builder.build, which passes the builder's fields to the private
 * constructor. roles is stored as an immutable copy, while the scalar fields are stored as given.
 * equals and hashCode cover all five fields.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBAdminUser extends Message
{

   public static final String DEFAULT_ADMINID = "";
   public static final String DEFAULT_ACCOUNT = "";
   public static final String DEFAULT_PASSWORD = "";
   public static final Boolean DEFAULT_ISSUPER = false;
   /**
    * The constructor never substitutes these defaults; unset fields stay null.
    */
   public static final List<Integer> DEFAULT_ROLES = Collections.emptyList();

   private static final long serialVersionUID = 0L;

   @ProtoField( tag = 1, type = Datatype.STRING )
   public final String adminId;

   @ProtoField( tag = 2, type = Datatype.STRING )
   public final String account;

   @ProtoField( tag = 3, type = Datatype.STRING )
   public final String password;

   @ProtoField( tag = 4, type = Datatype.BOOL )
   public final Boolean isSuper;

   @ProtoField( tag = 5, type = Datatype.INT32, label = Label.REPEATED )
   public final List<Integer> roles;

   public PBAdminUser( String adminId, String account, String password, Boolean isSuper, List<Integer> roles )
   {
      this.adminId = adminId;
      this.account = account;
      this.password = password;
      this.isSuper = isSuper;
      this.roles = immutableCopyOf( roles );
   }

   private PBAdminUser( Builder builder )
   {
      this( builder.adminId, builder.account, builder.password, builder.isSuper, builder.roles );
      setBuilder( builder );
   }

   @Override
   public boolean equals( Object obj )
   {
      if( obj == this ) return true;
      if( !( obj instanceof PBAdminUser ) ) return false;
      PBAdminUser o = (PBAdminUser) obj;
      // password takes part in equality, so two records with the same adminId but different
      // password strings are not equal.
      return equals( adminId, o.adminId ) && equals( account, o.account ) && equals( password, o.password ) && equals( isSuper, o.isSuper )
            && equals( roles, o.roles );
   }

   @Override
   public int hashCode()
   {
      int result = hashCode;
      if( result == 0 )
      {
         result = adminId != null ? adminId.hashCode() : 0;
         result = result * 37 + ( account != null ? account.hashCode() : 0 );
         result = result * 37 + ( password != null ? password.hashCode() : 0 );
         result = result * 37 + ( isSuper != null ? isSuper.hashCode() : 0 );
         // roles uses 1 for null where the other fields use 0, matching an empty list's hash. With
         // all defaults ("", "", "", false, empty list) the steps give 0, 0, 0, 1237 for Boolean
         // false, then 1237 * 37 + 1 = 45770.
         result = result * 37 + ( roles != null ? roles.hashCode() : 1 );
         hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<PBAdminUser>
   {

      public String adminId;
      public String account;
      public String password;
      public Boolean isSuper;
      public List<Integer> roles;

      public Builder()
      {
      }

      public Builder( PBAdminUser message )
      {
         super( message );
         if( message == null ) return;
         this.adminId = message.adminId;
         this.account = message.account;
         this.password = message.password;
         this.isSuper = message.isSuper;
         // copyOf gives the builder its own list, so changing builder.roles does not alter the
         // source message.
         this.roles = copyOf( message.roles );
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

      public Builder password( String password )
      {
         this.password = password;
         return this;
      }

      public Builder isSuper( Boolean isSuper )
      {
         this.isSuper = isSuper;
         return this;
      }

      public Builder roles( List<Integer> roles )
      {
         // checkForNulls refuses a role list that holds a null element.
         this.roles = checkForNulls( roles );
         return this;
      }

      @Override
      public PBAdminUser build()
      {
         return new PBAdminUser( this );
      }
   }

}
