package com.lorlanex.android.examchannel.model;

/** A channel's special column module; the course channel builds its page without one. */
public class ChannelMode {
}
