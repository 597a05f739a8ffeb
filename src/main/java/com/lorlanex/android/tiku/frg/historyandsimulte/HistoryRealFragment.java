package com.lorlanex.android.tiku.frg.historyandsimulte;

import android.os.Bundle;

/**
 * The past papers of the box chosen last, for the exam area the user picked (kept in the arguments under
 * "extra_area_id"; the paper list of a box is already the area's).
 */
public class HistoryRealFragment extends CategoryHistoryRealFragment {

    public static HistoryRealFragment newInstance(long areaId) {
        Bundle args = new Bundle();
        args.putLong("extra_area_id", areaId);
        HistoryRealFragment fragment = new HistoryRealFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
