/*
 * Carries only what BaseRes holds and declares no fields of its own.
 */
package com.velrono.data.server.invite.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class InviteInfoRes extends BaseRes implements Serializable {
}
