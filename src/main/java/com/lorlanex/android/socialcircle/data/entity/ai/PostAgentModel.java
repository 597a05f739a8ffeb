package com.lorlanex.android.socialcircle.data.entity.ai;

import java.io.Serializable;

/** An AI agent attached to a post. */
public class PostAgentModel implements Serializable {
    public long agentId;
    public String agentName;
    public String avatarUrl;

    public long getId() {
        return agentId;
    }
}
