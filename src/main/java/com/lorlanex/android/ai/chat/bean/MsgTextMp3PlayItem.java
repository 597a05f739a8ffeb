package com.lorlanex.android.ai.chat.bean;

import java.io.Serializable;
import java.util.List;

public class MsgTextMp3PlayItem implements Serializable {
}
