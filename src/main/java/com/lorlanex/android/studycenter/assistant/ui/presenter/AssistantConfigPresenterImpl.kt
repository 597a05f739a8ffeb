/*
 * Loads and saves the user's assistant settings and loads the questions left, each through the
 * repository. Every request is added to the presenter's composite disposable. Its success or error
 * reaches the view only while the view is attached, so a result that arrives after detach is
 * dropped.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter

import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantConfigContract.AssistantConfigPresenter
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantConfigContract.AssistantConfigView

/** The user's assistant settings (the teacher figure) and the questions left. */
class AssistantConfigPresenterImpl(
    private val repository: AssistantRepository
) : BasePresenter<AssistantConfigView>(), AssistantConfigPresenter<AssistantConfigView> {

    /**
     * The arguments are not passed on, since getUserConfig takes none.
     */
    override fun requestConfig(userId: String?, courseId: Long, questionId: Long, skipBasicAndTarget: Boolean) {
        compositeDisposable.add(repository.getUserConfig().subscribe({
            if (isActive) mvpView.onConfigLoaded(it)
        }, {
            if (isActive) mvpView.onConfigError(it)
        }))
    }

    /** The questions left to the signed-in user. */
    override fun requestUserRight(userId: String?) {
        // userId is likewise not passed. Errors go to onUserRightError, separate from the config's
        // error callback.
        compositeDisposable.add(repository.getUserRight().subscribe({
            if (isActive) mvpView.onUserRightLoaded(it)
        }, {
            if (isActive) mvpView.onUserRightError(it)
        }))
    }

    override fun requestConfigUpdate(msg: String?, config: AssistantConfigRes.AssistantConfig) {
        // Only config is saved, and msg is not sent. The view gets whatever saveUserConfig emits
        // through onConfigUpdated.
        compositeDisposable.add(repository.saveUserConfig(config).subscribe({
            if (isActive) mvpView.onConfigUpdated(it)
        }, {
            if (isActive) mvpView.onConfigUpdateError(it)
        }))
    }
}
