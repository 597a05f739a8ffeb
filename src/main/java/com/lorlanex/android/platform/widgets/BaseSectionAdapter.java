package com.lorlanex.android.platform.widgets;

/**
 * A list made of sections whose rows are BaseViewHolders; see SectionListAdapter.
 */
public abstract class BaseSectionAdapter extends SectionListAdapter<BaseViewHolder> {
}
