package com.lorlanex.android.socialcircle.my.foot;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Scroll offsets of the pages of one pager, shared by the host activity and its page fragments.
 * Each page records its offset under its position; offsetLiveData carries the latest one.
 */
public class PageViewModel extends ViewModel {

    private final Map<Integer, Integer> pageOffsets = new HashMap<>();

    public final MutableLiveData<Integer> offsetLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getOffsetLiveData() {
        return offsetLiveData;
    }

    /** Records the offset of the page at position and publishes it. */
    public void resetType(int position, int offset) {
        pageOffsets.put(position, offset);
        offsetLiveData.setValue(offset);
    }

    /** The last offset recorded for the page at position, 0 when none. */
    public int onPlayerEvent(int position) {
        return getPageOffset(position);
    }

    public int getPageOffset(int position) {
        Integer offset = pageOffsets.get(position);
        return offset == null ? 0 : offset;
    }
}
