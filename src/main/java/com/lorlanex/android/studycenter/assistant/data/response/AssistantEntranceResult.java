package com.lorlanex.android.studycenter.assistant.data.response;

import java.io.Serializable;
import java.util.List;

public class AssistantEntranceResult implements Serializable {
}
