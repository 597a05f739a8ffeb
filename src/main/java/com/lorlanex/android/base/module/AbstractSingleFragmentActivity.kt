/*
 * Hosts one fragment in an activity. The subclass supplies the layout, the container id and the
 * fragment, and initView puts that fragment into the container. initView then installs the
 * status-bar config and calls the title-bar and content-ready hooks. Launch params are read from
 * the intent extra EXTRA_INTENT_PARAMS into mParams. The companion holds fragment-transaction
 * helpers that can also be used without an instance, and each of them commits with state loss
 * allowed.
 */
package com.lorlanex.android.base.module

import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import params.ActivityParams

/**
 * 公共的单 Fragment 业务容器
 */
abstract class AbstractSingleFragmentActivity<B : ViewDataBinding, P : ActivityParams> : ModuleBaseBindingActivity<B>(0) {

    companion object {

        const val EXTRA_INTENT_PARAMS = "intent_params"

        /**
         * 处理fragment
         */
        fun replaceFragment(
            fm: FragmentManager,
            fragment: Fragment,
            containerViewId: Int,
            addToBackStack: Boolean = false
        ) {
            // Each helper commits with commitAllowingStateLoss, so it does not throw after
            // onSaveInstanceState, but the change can be lost if the activity is restored. The
            // commit is only scheduled and has not run when the method returns.
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.replace(
                containerViewId,
                fragment
            )
            // With addToBackStack true, back navigation undoes the replace; the back-stack entry
            // has no name.
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(null)
            }
            fragmentTransaction.commitAllowingStateLoss()
        }

        fun popBackStackImmediately(fm: FragmentManager) {
            // popBackStack only schedules the pop, which runs when the manager next executes
            // pending transactions.
            fm.popBackStack()
        }


        fun addFragment(fm:FragmentManager,fragment:Fragment,containerViewId:Int){
            var fragmentTransition = fm.beginTransaction()
            fragmentTransition.add(containerViewId,fragment)
            fragmentTransition.commitAllowingStateLoss()
        }

        /** Puts the fragment into the container: replacing the one there, or added when it is empty. */
        fun addOrReplaceFragment(fm: FragmentManager, fragment: Fragment, containerViewId: Int) {
            // The check looks only at the fragment currently bound to this container id.
            if (fm.findFragmentById(containerViewId) != null) {
                replaceFragment(fm, fragment, containerViewId)
            } else {
                addFragment(fm, fragment, containerViewId)
            }
        }
    }

    /**
     * Null until initIntentParams runs, and it stays null when the intent carries no such extra.
     */
    protected var mParams: P? = null


    override fun getContentLayoutId(): Int {
        return getLayoutId()
    }

    @LayoutRes
    abstract fun getLayoutId():Int
    override fun initIntentParams() {
        mParams = intent.getParcelableExtra<Parcelable>(EXTRA_INTENT_PARAMS) as P?
    }

    override fun initView() {
        val fragment = createFragment()
        val fm = supportFragmentManager
        // The replace is scheduled, so the hooks below run before the fragment's view exists. The
        // view with getContainerId must exist in the layout from getLayoutId.
        replaceFragment(fm, fragment, getContainerId())
        initStatusBarConfig()
        setupTitleBar()
        onContentReady()
        commitFragmentIfRequired()
    }

    abstract fun createFragment(): Fragment

    abstract fun getContainerId():Int
    protected open fun getStatusBarPaddingView():View?{
        return binding.root
    }

    protected open fun isKeyBarEnabled():Boolean{
        return false
    }

    protected open fun isFragmentDeferred():Boolean{
        return false
    }

    protected open fun setupTitleBar(){}

    protected open fun onContentReady(){}

    protected open fun onFragmentCommitted(){}

    /**
     * A new config object is installed each time initView runs.
     */
    private fun initStatusBarConfig(){
        setStatusBarParamGetter(SingleFragmentStatusBarConfig());
    }

    private fun commitFragmentIfRequired(){
        // Deferred subclasses get onFragmentCommitted right after onContentReady, while the
        // fragment transaction may still be pending.
        if(isFragmentDeferred()){
            onFragmentCommitted()
        }
    }

    override fun initData() {
    }


    private inner class SingleFragmentStatusBarConfig: AltStatusBarParamGetter(){


        override fun keyBarEnable(): Boolean {
            return isKeyBarEnabled()
        }

        override fun getViewSetStatusBarPadding(): View? {
           // With a deferred fragment no padding view is given; otherwise it comes from
           // getStatusBarPaddingView, which defaults to binding.root.
           return if(!isFragmentDeferred()){
                getStatusBarPaddingView()
            }else{
                null
            }
        }
    }

}
