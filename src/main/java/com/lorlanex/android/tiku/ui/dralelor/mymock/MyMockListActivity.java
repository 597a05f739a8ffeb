/*
 * Screen that shows the user's mock exam list by hosting a MyMockListFragment in the shared
 * container; start launches it with a plain intent carrying no extras.
 */
package com.lorlanex.android.tiku.ui.dralelor.mymock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.tiku.ui.dralelor.FragmentContainerActivity;

public class MyMockListActivity extends FragmentContainerActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyMockListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate because the binding is only created there; the title reads "My
        // mock exams".
        binding.titleBar.setTitle("我的模考");
    }

    @Override
    protected Fragment createFragment() {
        return MyMockListFragment.newInstance();
    }
}
