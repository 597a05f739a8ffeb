package com.velrono.data.server.invite.entity;

import java.io.Serializable;
import java.util.List;

public class InviteMiniProgramModel implements Serializable {
}
