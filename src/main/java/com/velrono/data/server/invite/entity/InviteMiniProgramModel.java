package com.velrono.data.server.invite.entity;

import java.io.Serializable;

/** What the invitation mini program needs to know of the user: the marketing user id (cuid) or, failing it, the app's user id (hUid). */
public class InviteMiniProgramModel implements Serializable {
    public int type;
    public long cuid;
    public long hUid;

    public void sethUid(long hUid) {
        this.hUid = hUid;
    }
}
