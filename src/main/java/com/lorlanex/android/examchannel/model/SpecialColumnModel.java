package com.lorlanex.android.examchannel.model;

/** A special-column module of a home tab; the course tab builds none and passes null. */
public class SpecialColumnModel {
}
