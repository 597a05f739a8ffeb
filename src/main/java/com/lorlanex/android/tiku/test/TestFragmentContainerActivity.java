/*
 * Test host that fills the base fragment container with a WelsaNexFragmentV3 built from fixed
 * arguments 7235L and 7235; start launches it from any context.
 */
package com.lorlanex.android.tiku.test;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.tiku.ui.welsanex.WelsaNexFragmentV3;
import com.lorlanex.android.tiku.ui.dralelor.FragmentContainerActivity;

public class TestFragmentContainerActivity extends FragmentContainerActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, TestFragmentContainerActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return WelsaNexFragmentV3.newInstance(this, 7235L, 7235);
    }

}
