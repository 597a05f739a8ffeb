package com.lorlanex.android.ai.agent.data.entity;

import java.io.Serializable;
import java.util.List;

public class AiAgentInfo implements Serializable {
    public String allowFollowUp;
    public long lastSessionId;
    public String prologue;
}
