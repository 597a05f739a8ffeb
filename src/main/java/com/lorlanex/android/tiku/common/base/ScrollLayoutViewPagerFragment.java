/*
 * Abstract fragment base that takes on the scrollable library's vertical-scroll delegate and
 * fling-over listener contracts and leaves their methods to subclasses.
 */
package com.lorlanex.android.tiku.common.base;

import ru.noties.scrollable.OnFlingOverListener;

public abstract class ScrollLayoutViewPagerFragment extends AppScreenAutoBaseFragment implements ru.noties.scrollable.CanScrollVerticallyDelegate, OnFlingOverListener {

}
