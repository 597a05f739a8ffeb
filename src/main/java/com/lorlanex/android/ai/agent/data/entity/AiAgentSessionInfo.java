/*
 * A session's info as the server returns it: its base session id.
 */
package com.lorlanex.android.ai.agent.data.entity;

import java.io.Serializable;
import java.util.List;

public class AiAgentSessionInfo implements Serializable {
    public String aiBaseSessionId;
}
