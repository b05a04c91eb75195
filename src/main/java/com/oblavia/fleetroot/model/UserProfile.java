/*
 * Holds a user profile that Gson fills and that is also passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form a pair: they must read and write the
 * same fields in the same order with the same types, or every field after the first mismatch is
 * read from the wrong bytes. Only part of the state takes part in parceling. The nested Emirates,
 * Passport and Licence objects go through their own Parcelable code, while userSetting, userRole
 * and photo are never written and come back null in a rebuilt copy.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserProfile implements Parcelable {
    /**
     * Mapped from the UserSetting key, but not part of the Parcel layout.
     */
    @SerializedName("UserSetting")
    public UserSetting userSetting;

    public String getGroupsAssign() {
        return GroupsAssign;
    }

    public void setGroupsAssign(String groupsAssign) {
        GroupsAssign = groupsAssign;
    }

    /**
     * Fields without SerializedName use their own names as JSON keys under Gson's default naming,
     * so renaming one of them changes which key is read.
     */
    public String GroupsAssign = null;
    public String Name, PhoneNumber, Email;
    public int UserStatus, SubscriptionType, ClientStatus;
    public String UserName, PasswardHash, SecurityStamp;
    /**
     * Parcel writes in this class carry these two flags as bytes, 1 for true and 0 for false.
     */
    public boolean EmailConfirmed, PhoneNumberConfirmed;
    /**
     * The explicit null initialisers match the default Java already gives reference fields, so
     * they change nothing at run time.
     */
    public String Id, UserID, CreatedBy = null, CreatedOn, ClientID, ClientName = null, PartnerID, PartnerName = null,FcmToken = null;
    /**
     * Role and Photo are skipped by writeToParcel, unlike the three document objects below.
     */
    @SerializedName("Role")
    public Role userRole;
    @SerializedName("Photo")
    public Attachment photo;
    @SerializedName("Emirates")
    public Emirates emirates;
    @SerializedName("Passport")
    public Passport passport;
    @SerializedName("Licence")
    public Licence licence;

    public UserProfile() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: three strings, three ints,
     * GroupsAssign, three more strings, two flag bytes, three nested parcelables and then nine
     * strings. A new field must be added at the same position in both methods.
     */
    public UserProfile(Parcel in) {
        Name = in.readString();
        PhoneNumber = in.readString();
        Email = in.readString();
        UserStatus = in.readInt();
        SubscriptionType = in.readInt();
        ClientStatus = in.readInt();
        GroupsAssign = in.readString();
        UserName = in.readString();
        PasswardHash = in.readString();
        SecurityStamp = in.readString();
        // Any non-zero byte counts as true, so the 1 written for true reads back as true and the 0
        // as false.
        EmailConfirmed = in.readByte() != 0;
        PhoneNumberConfirmed = in.readByte() != 0;
        // Each nested object is rebuilt with its own class's loader. A null written by
        // writeParcelable reads back as null.
        emirates = in.readParcelable(Emirates.class.getClassLoader());
        passport = in.readParcelable(Passport.class.getClassLoader());
        licence = in.readParcelable(Licence.class.getClassLoader());
        Id = in.readString();
        UserID = in.readString();
        CreatedBy = in.readString();
        CreatedOn = in.readString();
        ClientID = in.readString();
        ClientName = in.readString();
        PartnerID = in.readString();
        PartnerName = in.readString();
        FcmToken = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparceling, so the
     * field must keep that name.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public Role getUserRole() {
        return userRole;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int userStatus) {
        UserStatus = userStatus;
    }

    public int getSubscriptionType() {
        return SubscriptionType;
    }

    public void setSubscriptionType(int subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    public int getClientStatus() {
        return ClientStatus;
    }

    public void setClientStatus(int clientStatus) {
        ClientStatus = clientStatus;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPasswardHash() {
        return PasswardHash;
    }

    public void setPasswardHash(String passwardHash) {
        PasswardHash = passwardHash;
    }

    public String getSecurityStamp() {
        return SecurityStamp;
    }

    public void setSecurityStamp(String securityStamp) {
        SecurityStamp = securityStamp;
    }

    public boolean isEmailConfirmed() {
        return EmailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        EmailConfirmed = emailConfirmed;
    }

    public boolean isPhoneNumberConfirmed() {
        return PhoneNumberConfirmed;
    }

    public void setPhoneNumberConfirmed(boolean phoneNumberConfirmed) {
        PhoneNumberConfirmed = phoneNumberConfirmed;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public Attachment getPhoto() {
        return photo;
    }

    public void setPhoto(Attachment photo) {
        this.photo = photo;
    }

    public Emirates getEmirates() {
        return emirates;
    }

    public void setEmirates(Emirates emirates) {
        this.emirates = emirates;
    }

    public Passport getPassport() {
        return passport;
    }

    public void setPassport(Passport passport) {
        this.passport = passport;
    }

    public Licence getLicence() {
        return licence;
    }

    public void setLicence(Licence licence) {
        this.licence = licence;
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }

    public void setUserSetting(UserSetting userSetting) {
        this.userSetting = userSetting;
    }

    public void setUserRole(Role userRole) {
        this.userRole = userRole;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(PhoneNumber);
        dest.writeString(Email);
        dest.writeInt(UserStatus);
        dest.writeInt(SubscriptionType);
        dest.writeInt(ClientStatus);
        dest.writeString(GroupsAssign);
        dest.writeString(UserName);
        dest.writeString(PasswardHash);
        dest.writeString(SecurityStamp);
        dest.writeByte((byte) (EmailConfirmed ? 1 : 0));
        dest.writeByte((byte) (PhoneNumberConfirmed ? 1 : 0));
        // These calls require Emirates, Passport and Licence to implement Parcelable. A null
        // object is written as a null marker that the constructor reads back as null.
        dest.writeParcelable(emirates, flags);
        dest.writeParcelable(passport, flags);
        dest.writeParcelable(licence, flags);
        dest.writeString(Id);
        dest.writeString(UserID);
        dest.writeString(CreatedBy);
        dest.writeString(CreatedOn);
        dest.writeString(ClientID);
        dest.writeString(ClientName);
        dest.writeString(PartnerID);
        dest.writeString(PartnerName);
        dest.writeString(FcmToken);
    }
}
