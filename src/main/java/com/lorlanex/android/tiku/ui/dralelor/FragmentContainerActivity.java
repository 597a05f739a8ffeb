/*
 * Base activity that inflates a shared layout holding a title bar and a fragment container, then
 * places the fragment returned by createFragment into that container. onCreate runs its steps in a
 * fixed order: binding inflation, the onPreCreate hook, setContentView, the initView hook, and
 * finally the fragment transaction.
 */
package com.lorlanex.android.tiku.ui.dralelor;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorlanex.android.tiku.common.base.AppBaseActivity;

import app.ui.binding.FragmentContainerBinding;

public abstract class FragmentContainerActivity extends AppBaseActivity {
    /**
     * Created in onCreate, so subclasses can reach its views only after super.onCreate has run.
     */
    protected FragmentContainerBinding binding;

    protected abstract Fragment createFragment();

    protected void onPreCreate() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentContainerBinding.inflate(LayoutInflater.from(this));
        // Runs after the binding exists but before the layout is attached, so subclasses can
        // adjust views before they are shown.
        onPreCreate();
        setContentView(binding.getRoot());
        initView();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment already sits in the container, so a recreated activity
        // also gets a fresh fragment from createFragment.
        ft.replace(com.tanodxyz.itext722g.R.id.fl_container, createFragment());
        // Commits even after state has been saved, accepting that the transaction may be lost
        // instead of throwing.
        ft.commitAllowingStateLoss();
    }

    protected void initView() {
        //do nothing
    }
}
