package callback;

import android.view.View;

/**
 * Shows the countdown to the user's exam.
 */
public interface CountDownView {

    void setCountDownText(int day);

    void onCountDownFailure(Throwable throwable);

    View getCountDownView();
}
