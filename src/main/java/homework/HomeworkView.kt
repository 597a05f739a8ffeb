package homework

import com.lorlanex.android.tiku.model.wrapper.Homework

/**
 * Screen that shows the loaded homework or its load failure.
 */
interface HomeworkView {
    fun showHomework(homework: Homework)

    fun onGetHomeworkFailed(throwable: Throwable)
}
