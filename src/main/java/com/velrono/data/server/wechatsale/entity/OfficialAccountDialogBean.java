package com.velrono.data.server.wechatsale.entity;

import java.io.Serializable;
import java.util.List;

public class OfficialAccountDialogBean implements Serializable {
}
