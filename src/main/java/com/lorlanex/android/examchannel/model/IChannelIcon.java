package com.lorlanex.android.examchannel.model;

/** An icon of a channel's icon row: its title, its picture and the link a tap opens. */
public interface IChannelIcon {

    String getTitle();

    String getImageUrl();

    String getLinkUrl();
}
