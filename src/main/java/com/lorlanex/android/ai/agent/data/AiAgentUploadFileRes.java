package com.lorlanex.android.ai.agent.data;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AiAgentUploadFileRes extends BaseRes implements Serializable {
}
