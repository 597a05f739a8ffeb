package listener;

/** A page whose tabs show and hide its loading view. */
public interface ActivityEventListener {
    void showLoadingView();

    void hideLoadingView();
}
