package com.lorlanex.android.examchannel.viewholder;

/** A list whose shown items are counted as exposed. */
public final class ExposureAdapter {

    private ExposureAdapter() {
    }

    /** Gives the item at an adapter position, for the exposure report. */
    public interface ExposureCallback {

        Object getItem(int position);
    }
}
