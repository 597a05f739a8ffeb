/*
 * An agent's server-side description: name, prologue, common questions, follow-up permission and
 * last session.
 */
package com.lorlanex.android.ai.agent.data.entity;

import java.io.Serializable;
import java.util.List;

public class AiAgentInfo implements Serializable {
    public boolean allowFollowUp;
    public String lastSessionId;
    public String prologue;
    public String name;
    public List<String> commonQuestionList;
}
