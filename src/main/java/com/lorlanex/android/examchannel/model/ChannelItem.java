package com.lorlanex.android.examchannel.model;

import java.io.Serializable;
import java.util.List;

public class ChannelItem implements Serializable {
}
