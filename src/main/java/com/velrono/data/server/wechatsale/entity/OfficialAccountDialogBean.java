/*
 * Describes an official-account dialog and turns itself into a JSON string with Gson on request.
 */
package com.velrono.data.server.wechatsale.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class OfficialAccountDialogBean implements Serializable {
    public String module;
    public int type;
    public int objId;
    public String secondCategoryName;
    public String successTips;
    public int id;

    /** The bean as the official-account dialog takes it. */
    public String getJsonString() {
        // A new Gson on each call; Gson writes every non-static, non-transient field, so any field
        // added to the class also appears in this JSON.
        return new Gson().toJson(this);
    }
}
