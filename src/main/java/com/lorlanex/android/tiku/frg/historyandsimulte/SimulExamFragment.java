package com.lorlanex.android.tiku.frg.historyandsimulte;

import android.os.Bundle;

/**
 * The mock exam papers of the box chosen last, for the exam area the user picked (kept in the arguments under
 * "extra_area_id"; the paper list of a box is already the area's).
 */
public class SimulExamFragment extends CategorySimulExamFragment {

    public static SimulExamFragment newInstance(long areaId) {
        Bundle args = new Bundle();
        args.putLong("extra_area_id", areaId);
        SimulExamFragment fragment = new SimulExamFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
