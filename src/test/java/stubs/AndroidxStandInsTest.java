package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Checks that the AndroidX stand-ins in stubs/ do the work their comments say. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class AndroidxStandInsTest {
    static final int CONTAINER_ID = 0x7f0f0001;
    static final int PAGER_ID = 0x7f0f0002;

    /** An activity with one container; fragments are added from the test. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER_ID);
            setContentView(container);
        }
    }

    public static class LoggingFragment extends Fragment {
        final List<String> log = new ArrayList<>();
        final String text;

        public LoggingFragment() {
            this("page");
        }

        LoggingFragment(String text) {
            this.text = text;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            log.add("attach");
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            log.add("create");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            log.add("createView");
            TextView view = new TextView(inflater.getContext());
            view.setText(text);
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            log.add("start");
        }

        @Override
        public void onResume() {
            super.onResume();
            log.add("resume");
        }

        @Override
        public void onPause() {
            super.onPause();
            log.add("pause");
        }

        @Override
        public void onStop() {
            super.onStop();
            log.add("stop");
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            log.add("destroyView");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            log.add("destroy");
        }

        @Override
        public void onDetach() {
            super.onDetach();
            log.add("detach");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a layout pass does: measure, then lay out. */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void fragmentsFollowTheActivityAndTheBackStack() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        LoggingFragment first = new LoggingFragment("first");
        activity.getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, first, "first").commit();
        idle();
        assertEquals(List.of("attach", "create", "createView", "start", "resume"), first.log);
        ViewGroup container = activity.findViewById(CONTAINER_ID);
        assertSame(first.getView(), container.getChildAt(0));
        assertSame(first, activity.getSupportFragmentManager().findFragmentByTag("first"));
        assertEquals(Lifecycle.State.RESUMED, first.getLifecycle().getCurrentState());

        LoggingFragment second = new LoggingFragment("second");
        activity.getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, second).addToBackStack(null).commit();
        idle();
        assertEquals(1, container.getChildCount());
        assertSame(second.getView(), container.getChildAt(0));
        assertTrue(first.log.contains("destroyView"));
        assertFalse("kept on the back stack", first.log.contains("destroy"));

        activity.onBackPressed();
        assertSame(first.getView(), container.getChildAt(0));
        assertTrue(second.log.contains("detach"));
        assertTrue(first.isResumed());

        activity.getSupportFragmentManager().beginTransaction().hide(first).commitNow();
        assertEquals(View.GONE, first.getView().getVisibility());
        assertTrue(first.isHidden());

        controller.pause().stop().destroy();
        assertEquals("detach", first.log.get(first.log.size() - 1));
    }

    public static class SimpleDialogFragment extends DialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("in dialog");
            return view;
        }
    }

    @Test
    public void dialogFragmentShowsAndDismisses() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "dialog");
        idle();
        Dialog dialog = fragment.getDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertSame(dialog, ShadowDialog.getLatestDialog());
        fragment.dismiss();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>();
        int binds;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            binds++;
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Test
    public void recyclerViewBindsTheVisibleItemsAndFollowsChanges() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        TextAdapter adapter = new TextAdapter();
        for (int i = 0; i < 50; i++) {
            adapter.items.add("item " + i);
        }
        recyclerView.setAdapter(adapter);
        layout(recyclerView, 300, 450);
        assertEquals(5, recyclerView.getChildCount());
        assertEquals("item 0", ((TextView) recyclerView.getChildAt(0)).getText().toString());
        assertEquals(400, recyclerView.getChildAt(4).getTop());
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        assertEquals(4, layoutManager.findLastVisibleItemPosition());

        recyclerView.scrollBy(0, 250);
        assertEquals(2, layoutManager.findFirstVisibleItemPosition());
        assertEquals(2, recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)));

        adapter.items.set(3, "changed");
        adapter.notifyItemChanged(3);
        layout(recyclerView, 300, 450);
        assertEquals("changed", ((TextView) layoutManager.findViewByPosition(3)).getText().toString());

        adapter.items.remove(2);
        adapter.notifyItemRemoved(2);
        layout(recyclerView, 300, 450);
        assertEquals("changed", ((TextView) layoutManager.findViewByPosition(2)).getText().toString());

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        layout(recyclerView, 300, 450);
        View third = recyclerView.getLayoutManager().findViewByPosition(2);
        assertEquals(200, third.getLeft());
        assertEquals(100, recyclerView.getLayoutManager().findViewByPosition(3).getTop());
    }

    @Test
    public void viewPagerShowsAndSwitchesFragmentPages() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(PAGER_ID);
        ((ViewGroup) activity.findViewById(CONTAINER_ID)).addView(pager);
        final List<LoggingFragment> pages = new ArrayList<>();
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                LoggingFragment fragment = new LoggingFragment("page " + position);
                pages.add(fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        final List<Integer> selected = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        layout(pager, 300, 400);
        assertEquals(2, pages.size());
        assertTrue(pages.get(0).isResumed());
        assertFalse(pages.get(1).isResumed());
        assertEquals(0, pages.get(0).getView().getLeft() - pager.getScrollX());

        pager.setCurrentItem(2);
        assertEquals(List.of(2), selected);
        layout(pager, 300, 400);
        LoggingFragment third = pages.get(2);
        assertTrue(third.isResumed());
        assertEquals(0, third.getView().getLeft() - pager.getScrollX());
    }

    public static class CountViewModel extends ViewModel {
    }

    @Test
    public void liveDataDeliversToStartedOwnersAndViewModelsAreKept() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).create();
        HostActivity activity = controller.get();
        MutableLiveData<String> data = new MutableLiveData<>();
        final List<String> seen = new ArrayList<>();
        data.observe(activity, seen::add);
        data.setValue("a");
        assertTrue("not started yet", seen.isEmpty());
        controller.start();
        assertEquals(List.of("a"), seen);
        data.postValue("b");
        idle();
        assertEquals(List.of("a", "b"), seen);
        controller.resume().pause().stop();
        data.setValue("c");
        assertEquals(2, seen.size());

        List<String> log = new ArrayList<>();
        DataStoreCheck.launchInLifecycleScope(activity, log);
        idle();
        assertEquals(List.of("ran"), log);

        CountViewModel model = new ViewModelProvider(activity).get(CountViewModel.class);
        assertSame(model, new ViewModelProvider(activity).get(CountViewModel.class));
    }

    @Test
    public void constraintLayoutPlacesChildrenFromTheirConstraints() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout layout = new ConstraintLayout(context);
        View top = new View(context);
        top.setId(1);
        ConstraintLayout.LayoutParams topParams = new ConstraintLayout.LayoutParams(100, 50);
        topParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        topParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layout.addView(top, topParams);
        View below = new View(context);
        below.setId(2);
        ConstraintLayout.LayoutParams belowParams = new ConstraintLayout.LayoutParams(0, 40);
        belowParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        belowParams.endToStart = 1;
        belowParams.topToBottom = 1;
        layout.addView(below, belowParams);
        Group group = new Group(context);
        group.setReferencedIds(new int[] {2});
        layout.addView(group);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());
        assertEquals(200, top.getLeft());
        assertEquals(0, top.getTop());
        assertEquals(0, below.getLeft());
        assertEquals(200, below.getWidth());
        assertEquals(50, below.getTop());
        assertEquals(90, layout.getMeasuredHeight());
        group.setVisibility(View.GONE);
        assertEquals(View.GONE, below.getVisibility());
    }

    @Test
    public void viewBindingsFindsChildren() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        FrameLayout inner = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setId(7);
        inner.addView(text);
        root.addView(inner);
        assertSame(text, ViewBindings.findChildViewById(root, 7));
        assertNull(ViewBindings.findChildViewById(text, 7));
    }

    @Test
    public void localBroadcastsReachMatchingReceivers() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(receiver, new IntentFilter("one"));
        manager.sendBroadcast(new Intent("one"));
        manager.sendBroadcast(new Intent("two"));
        idle();
        assertEquals(List.of("one"), received);
        manager.unregisterReceiver(receiver);
        manager.sendBroadcast(new Intent("one"));
        idle();
        assertEquals(1, received.size());
    }

    static final CountDownLatch WORK_DONE = new CountDownLatch(1);

    public static class LatchWorker extends Worker {
        public LatchWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            WORK_DONE.countDown();
            return Result.success();
        }
    }

    @Test
    public void workManagerRunsEnqueuedWork() throws Exception {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(OneTimeWorkRequest.from(LatchWorker.class));
        assertTrue(WORK_DONE.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void fileProviderMapsFilesToContentUris() {
        Application app = RuntimeEnvironment.getApplication();
        java.io.File file = new java.io.File(app.getFilesDir(), "pdf/a b.pdf");
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(app,
                app.getPackageName() + ".provider", file);
        assertEquals("content://" + app.getPackageName() + ".provider/files/pdf/a%20b.pdf", uri.toString());
    }

    static class NumbersSource extends androidx.paging.PositionalDataSource<Integer> {
        private List<Integer> range(int start, int count) {
            List<Integer> list = new ArrayList<>();
            for (int i = start; i < Math.min(45, start + count); i++) {
                list.add(i);
            }
            return list;
        }

        @Override
        public void loadInitial(LoadInitialParams params, LoadInitialCallback<Integer> callback) {
            callback.onResult(range(params.requestedStartPosition, params.requestedLoadSize), 0, 45);
        }

        @Override
        public void loadRange(LoadRangeParams params, LoadRangeCallback<Integer> callback) {
            callback.onResult(range(params.startPosition, params.loadSize));
        }
    }

    @Test
    public void pagedListsLoadPagesAsTheyAreRead() {
        androidx.paging.DataSource.Factory<Integer, Integer> factory = new androidx.paging.DataSource.Factory<Integer, Integer>() {
            @Override
            public androidx.paging.DataSource<Integer, Integer> create() {
                return new NumbersSource();
            }
        };
        androidx.paging.PagedList.Config config = new androidx.paging.PagedList.Config.Builder()
                .setPageSize(10).setInitialLoadSizeHint(20).setEnablePlaceholders(false).build();
        final List<androidx.paging.PagedList<Integer>> lists = new ArrayList<>();
        androidx.paging.LivePagedListKt.toLiveData(factory, config, null, Runnable::run).observeForever(lists::add);
        idle();
        assertEquals(1, lists.size());
        androidx.paging.PagedList<Integer> list = lists.get(0);
        assertEquals(20, list.size());
        list.loadAround(15);
        idle();
        assertEquals(30, list.size());
        assertEquals(Integer.valueOf(29), list.get(29));
        list.getDataSource().invalidate();
        idle();
        assertEquals(2, lists.size());
    }

    @Test
    public void dataStoreKeepsValues() throws Exception {
        Preferences stored = DataStoreCheck.writeAndRead(RuntimeEnvironment.getApplication());
        assertEquals("dark", stored.get(DataStoreCheck.MODE));
    }
}
