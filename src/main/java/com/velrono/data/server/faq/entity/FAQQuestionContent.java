/*
 * Text plus lists of image and audio addresses; either list may be null.
 */
package com.velrono.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class FAQQuestionContent implements Serializable {
    public String text;
    public List<String> images;
    /** The addresses of the answer's audio recordings. */
    public List<String> audios;

    /**
     * Gives false for both a null and an empty list, so callers need no null check.
     */
    public boolean hasAudio() {
        return audios != null && !audios.isEmpty();
    }
}
