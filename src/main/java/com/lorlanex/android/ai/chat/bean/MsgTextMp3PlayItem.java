package com.lorlanex.android.ai.chat.bean;

import java.io.Serializable;

/** A reply's text turned into speech: the audio file to play for it. */
public class MsgTextMp3PlayItem implements Serializable {
    public String text;
    public String mp3Url;
}
