package com.lorlanex.android.ai.data.response.message.item;

import java.io.Serializable;

/** One message of a conversation as the list shows it. */
public class MessageContentBean implements Serializable {
}
