package com.lorlanex.android.account.entity;

/**
 * The signed-in user as the login answer gives it and as it is kept on the device.
 */
public class User {

    public long id;
    public String name;
    public String passport;
    /** The password, kept only after a password sign-in, for the automatic sign-in at start. */
    public String sec;
    public String nickName;
    public String face;
    public String mob;
    /** The session token of this device for the multi-device sign-in check. */
    public String secToken;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }
}
