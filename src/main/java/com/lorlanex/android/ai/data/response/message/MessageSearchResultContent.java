package com.lorlanex.android.ai.data.response.message;

import java.io.Serializable;

/** A search result an agent's answer refers to: its title, and the address the browser opens. */
public class MessageSearchResultContent implements BaseChatMessage, Serializable {
    public String title;
    public String url;
}
