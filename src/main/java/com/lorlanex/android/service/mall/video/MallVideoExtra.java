package com.lorlanex.android.service.mall.video;

import java.io.Serializable;

/** What the mall's video page opens with, handed over in its intent. */
public class MallVideoExtra implements Serializable {
}
