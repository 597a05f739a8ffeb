package com.lorlanex.android.ai.agent.data.entity;

import java.io.Serializable;

/** Whether the user may chat with an agent, and the goods that open it when not. */
public class UserAgentAuthStatus implements Serializable {
    public boolean isHaveAgentAuth;
    public long recommendGoodsGroupId;
    public int goodsGroupType;
}
