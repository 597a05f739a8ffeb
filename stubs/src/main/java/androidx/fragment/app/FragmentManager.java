/* Stand-in for AndroidX fragment's FragmentManager: keeps the fragments of an activity (or of a parent
   fragment), runs their transactions and back stack, puts their views into their container ids and moves
   each fragment's lifecycle along with its host's. */
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    private static final class BackStackRecord {
        final FragmentTransaction transaction;
        final int id;

        BackStackRecord(FragmentTransaction transaction, int id) {
            this.transaction = transaction;
            this.id = id;
        }

        String getName() {
            return transaction.name;
        }
    }

    private final Fragment parent;
    private FragmentActivity host;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<Fragment> active = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int nextBackStackId;
    private int curState = Fragment.INITIALIZING;
    private boolean execPosted;
    boolean stateSaved;
    boolean destroyed;

    /** The activity's own manager. */
    FragmentManager(FragmentActivity host) {
        this.parent = null;
        this.host = host;
    }

    /** A fragment's child manager. */
    FragmentManager(Fragment parent) {
        this.parent = parent;
    }

    void attachHost(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (f.mFragmentId == id) {
                return f;
            }
        }
        for (int i = active.size() - 1; i >= 0; i--) {
            Fragment f = active.get(i);
            if (f.mFragmentId == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        for (int i = active.size() - 1; i >= 0; i--) {
            Fragment f = active.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public boolean isStateSaved() {
        if (parent != null) {
            FragmentManager parentManager = parent.mFragmentManager;
            return parentManager != null && parentManager.isStateSaved();
        }
        return stateSaved;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * This posts a separate pop to the main looper and skips any state check, unlike the library,
     * which queues the pop with the pending transactions and throws once state has been saved.
     */
    public void popBackStack() {
        handler.post(this::popBackStackImmediate);
    }

    public boolean popBackStackImmediate() {
        execPendingActions();
        if (backStack.isEmpty()) {
            return false;
        }
        popRecord(backStack.remove(backStack.size() - 1));
        moveAllToExpectedState();
        return true;
    }

    public boolean executePendingTransactions() {
        return execPendingActions();
    }

    // ---- transactions ----

    int enqueue(FragmentTransaction transaction) {
        int id = -1;
        // When the manager is destroyed or has no host, this returns -1 and drops the transaction,
        // while the library throws unless state loss is allowed.
        if (destroyed || host == null && parent == null) {
            return id;
        }
        pending.add(transaction);
        if (!execPosted) {
            execPosted = true;
            handler.post(this::execPendingActions);
        }
        // The library returns the back-stack index fixed at commit, but this returns the next id
        // at enqueue time, so it can differ from the id that execute assigns when several
        // back-stack transactions are pending.
        return transaction.addToBackStack ? nextBackStackId : id;
    }

    boolean execPendingActions() {
        execPosted = false;
        if (pending.isEmpty()) {
            return false;
        }
        while (!pending.isEmpty()) {
            FragmentTransaction transaction = pending.remove(0);
            execute(transaction);
        }
        return true;
    }

    void execute(FragmentTransaction transaction) {
        if (destroyed) {
            return;
        }
        for (FragmentTransaction.Op op : transaction.ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(f);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old != f && old.mContainerId == f.mContainerId) {
                            removeFragment(old);
                            op.removed.add(old);
                        }
                    }
                    if (!added.contains(f)) {
                        addFragment(f);
                    }
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(f);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(f, true);
                    break;
                case FragmentTransaction.OP_SHOW:
                    setHidden(f, false);
                    break;
                case FragmentTransaction.OP_DETACH:
                    detachFragment(f);
                    break;
                case FragmentTransaction.OP_ATTACH:
                    attachFragment(f);
                    break;
                case FragmentTransaction.OP_SET_MAX_LIFECYCLE:
                    int old = f.mMaxState;
                    f.mMaxState = op.maxState;
                    op.maxState = old;
                    break;
                default:
                    break;
            }
        }
        if (transaction.addToBackStack) {
            for (FragmentTransaction.Op op : transaction.ops) {
                op.fragment.mBackStackNesting++;
                for (Fragment removed : op.removed) {
                    removed.mBackStackNesting++;
                }
            }
            backStack.add(new BackStackRecord(transaction, nextBackStackId++));
        }
        moveAllToExpectedState();
    }

    private void popRecord(BackStackRecord record) {
        List<FragmentTransaction.Op> ops = record.transaction.ops;
        for (int i = ops.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = ops.get(i);
            Fragment f = op.fragment;
            f.mBackStackNesting--;
            for (Fragment removed : op.removed) {
                removed.mBackStackNesting--;
            }
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    removeFragment(f);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    removeFragment(f);
                    for (Fragment removed : op.removed) {
                        addFragment(removed);
                    }
                    break;
                case FragmentTransaction.OP_REMOVE:
                    addFragment(f);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(f, false);
                    break;
                case FragmentTransaction.OP_SHOW:
                    setHidden(f, true);
                    break;
                case FragmentTransaction.OP_DETACH:
                    attachFragment(f);
                    break;
                case FragmentTransaction.OP_ATTACH:
                    detachFragment(f);
                    break;
                case FragmentTransaction.OP_SET_MAX_LIFECYCLE:
                    int old = f.mMaxState;
                    f.mMaxState = op.maxState;
                    op.maxState = old;
                    break;
                default:
                    break;
            }
        }
    }

    private void addFragment(Fragment f) {
        if (added.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        if (!active.contains(f)) {
            active.add(f);
        }
        f.mRemoving = false;
        if (!f.mDetached) {
            added.add(f);
            f.mAdded = true;
        }
    }

    private void removeFragment(Fragment f) {
        added.remove(f);
        f.mAdded = false;
        f.mRemoving = true;
    }

    private void detachFragment(Fragment f) {
        if (!f.mDetached) {
            f.mDetached = true;
            added.remove(f);
            f.mAdded = false;
        }
    }

    private void attachFragment(Fragment f) {
        if (f.mDetached) {
            f.mDetached = false;
            if (!added.contains(f)) {
                if (!active.contains(f)) {
                    active.add(f);
                }
                added.add(f);
                f.mAdded = true;
            }
        }
    }

    private void setHidden(Fragment f, boolean hidden) {
        if (f.mHidden == hidden) {
            return;
        }
        f.mHidden = hidden;
        if (f.mView != null) {
            f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        f.onHiddenChanged(hidden);
    }

    // ---- state ----

    /** Moves this manager (and so its fragments) to the host's state. */
    void moveToState(int newState) {
        curState = newState;
        // The library runs pending transactions after every state dispatch, CREATED included, but
        // a move to CREATED here leaves them to the posted run.
        if (newState >= Fragment.ACTIVITY_CREATED) {
            execPendingActions();
        }
        moveAllToExpectedState();
    }

    private void moveAllToExpectedState() {
        for (Fragment f : new ArrayList<>(active)) {
            if (active.contains(f)) {
                moveFragmentToState(f, expectedState(f));
            }
        }
    }

    private int expectedState(Fragment f) {
        int max = Math.min(curState, f.mMaxState);
        if (f.mRemoving) {
            max = Math.min(max, f.mBackStackNesting > 0 ? Fragment.CREATED : Fragment.INITIALIZING);
        }
        if (f.mDetached) {
            max = Math.min(max, Fragment.CREATED);
        }
        return max;
    }

    private void moveFragmentToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.performAttach(host, this, parent);
                    break;
                case Fragment.ATTACHED:
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    f.performActivityCreated();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performStart();
                    break;
                default:
                    f.performResume();
                    break;
            }
            target = expectedState(f);
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performDestroyView();
                    break;
                case Fragment.CREATED:
                    f.performDestroy();
                    break;
                default:
                    f.performDetach();
                    active.remove(f);
                    break;
            }
            target = expectedState(f);
        }
        if (f.mState == Fragment.INITIALIZING && f.mRemoving) {
            active.remove(f);
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mContainerId == 0) {
            return null;
        }
        View view;
        if (parent != null) {
            view = parent.mView != null ? parent.mView.findViewById(f.mContainerId) : null;
        } else {
            view = host.findViewById(f.mContainerId);
        }
        if (!(view instanceof ViewGroup)) {
            String name;
            try {
                name = host.getResources().getResourceName(f.mContainerId);
            } catch (RuntimeException e) {
                name = "unknown";
            }
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                    + " (" + name + ") for fragment " + f);
        }
        return (ViewGroup) view;
    }

    void dispatchToAdded(FragmentCallback callback) {
        for (Fragment f : new ArrayList<>(added)) {
            callback.run(f);
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchToAdded(callback);
            }
        }
    }

    interface FragmentCallback {
        void run(Fragment fragment);
    }

    @Override
    public String toString() {
        return "FragmentManager{" + Integer.toHexString(System.identityHashCode(this)) + " in "
                + (parent != null ? parent : host) + "}";
    }
}
