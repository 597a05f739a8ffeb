package mvp;

import com.lorlanex.android.platform.mvp.MvpView;

/** The view of the assistant's and the agents' chat presenters. */
public interface BaseView extends MvpView {
}
