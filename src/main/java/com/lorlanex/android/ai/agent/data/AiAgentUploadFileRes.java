package com.lorlanex.android.ai.agent.data;

import com.lorlanex.android.ai.data.response.message.AiUploadFile;
import com.lorlanex.android.platform.server.BaseRes;

/** The server's answer to a file sent to an agent. */
public class AiAgentUploadFileRes extends BaseRes {
    public AiUploadFile data;
}
