package com.lorlanex.android.ai.data.response.message;

/** One piece of an agent chat as the page lists it: an answer, or a part of one (welcome line, text). */
public interface BaseChatMessage {
}
