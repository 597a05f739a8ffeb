/* Stand-in for AndroidX fragment's FragmentActivity: an activity that hosts fragments, moving its
   FragmentManager with its own lifecycle and routing results and permission answers to fragments. */
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stopping the activity never sets stateSaved here, so after onStop a plain commit does not throw
 * unless onSaveInstanceState has run; the library treats a stopped manager as state-saved until
 * the next start.
 */
public class FragmentActivity extends ComponentActivity {
    private static final int MAX_FRAGMENT_REQUESTS = 0xfe;

    final FragmentManager mFragments = new FragmentManager(this);
    private final Map<Integer, Fragment> pendingFragmentRequests = new HashMap<>();
    private int nextRequestIndex;
    private boolean created;

    public FragmentActivity() {
        super();
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.stateSaved = false;
        mFragments.moveToState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.stateSaved = false;
        if (!created) {
            created = true;
            mFragments.moveToState(Fragment.ACTIVITY_CREATED);
        }
        mFragments.moveToState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFragments.stateSaved = false;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.moveToState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.moveToState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.moveToState(Fragment.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.moveToState(Fragment.INITIALIZING);
        mFragments.destroyed = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragments.stateSaved = true;
    }

    @Override
    public void onBackPressed() {
        if (mFragments.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mFragments.dispatchToAdded(f -> f.onConfigurationChanged(newConfig));
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        mFragments.dispatchToAdded(f -> f.onMultiWindowModeChanged(isInMultiWindowMode));
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        mFragments.dispatchToAdded(f -> f.onPictureInPictureModeChanged(isInPictureInPictureMode));
    }

    private int allocateRequestIndex(Fragment fragment) {
        for (int i = 0; i < MAX_FRAGMENT_REQUESTS; i++) {
            int index = nextRequestIndex % MAX_FRAGMENT_REQUESTS + 1;
            nextRequestIndex = index;
            if (!pendingFragmentRequests.containsKey(index)) {
                pendingFragmentRequests.put(index, fragment);
                return index;
            }
        }
        throw new IllegalStateException("Too many pending Fragment activity results.");
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = allocateRequestIndex(fragment);
        startActivityForResult(intent, (index << 16) + (requestCode & 0xffff), options);
    }

    /**
     * The library sends a requestCode of -1 straight to the activity's permission request, but
     * here -1 fails the lower-16-bit check and throws.
     */
    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = allocateRequestIndex(fragment);
        requestPermissions(permissions, (index << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the upper 16 bits name no pending fragment, the library drops the result and logs a
        // warning, but here the whole encoded code is passed to the activity's own handler.
        Fragment fragment = pendingFragmentRequests.remove(requestCode >>> 16);
        if (fragment != null) {
            fragment.performActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = pendingFragmentRequests.remove(requestCode >>> 16);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
