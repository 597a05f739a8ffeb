package com.lorlanex.android.ai.data.response.message.item;

import java.io.Serializable;

/** One answer of the assistant as it streams in. */
public class ChatMessageResponseBean implements Serializable {
}
