package com.lorlanex.android.tiku.common.base;

import ru.noties.scrollable.j_2;

public abstract class ScrollLayoutViewPagerFragment extends AppScreenAutoBaseFragment implements ru.noties.scrollable.b_2, j_2 {

}
