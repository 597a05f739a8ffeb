/* Stand-in for AndroidX fragment's FragmentTransaction: a list of add/replace/remove/show/hide/attach/detach
   operations that its FragmentManager runs on commit, optionally kept on the back stack. */
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;
    static final int OP_DETACH = 6;
    static final int OP_ATTACH = 7;
    static final int OP_SET_MAX_LIFECYCLE = 8;


    static final class Op {
        final int cmd;
        final Fragment fragment;
        int maxState;
        /** Fragments that a replace removed, put back when the transaction is popped. */
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    String name;
    boolean committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return doAddOp(0, fragment, tag, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return doAddOp(containerViewId, fragment, null, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return doAddOp(containerViewId, fragment, tag, OP_ADD);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        return doAddOp(containerViewId, fragment, tag, OP_REPLACE);
    }

    private FragmentTransaction doAddOp(int containerViewId, Fragment fragment, String tag, int cmd) {
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag
                        + " now " + tag);
            }
            fragment.mTag = tag;
        }
        // The library throws for a container id of View.NO_ID, but this stub stores it like any
        // other non-zero id.
        if (containerViewId != 0) {
            if (fragment.mFragmentId != 0 && fragment.mFragmentId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was "
                        + fragment.mFragmentId + " now " + containerViewId);
            }
            fragment.mContainerId = fragment.mFragmentId = containerViewId;
        }
        ops.add(new Op(cmd, fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(new Op(OP_HIDE, fragment));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(new Op(OP_SHOW, fragment));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        ops.add(new Op(OP_DETACH, fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        ops.add(new Op(OP_ATTACH, fragment));
        return this;
    }

    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        Op op = new Op(OP_SET_MAX_LIFECYCLE, fragment);
        // Any state other than RESUMED or STARTED becomes CREATED here, DESTROYED included, while
        // the library throws for DESTROYED.
        op.maxState = state == Lifecycle.State.RESUMED ? Fragment.RESUMED
                : state == Lifecycle.State.STARTED ? Fragment.STARTED : Fragment.CREATED;
        ops.add(op);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    public int commit() {
        return commitInternal(false);
    }

    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    public void commitNow() {
        disallowAddToBackStack();
        markCommitted(false);
        // The library refuses a commitNow made while the manager is already running transactions,
        // or once it is destroyed or has no host, but here execute runs it nested, or skips it
        // silently when the manager is destroyed.
        manager.execute(this);
    }

    public void commitNowAllowingStateLoss() {
        disallowAddToBackStack();
        markCommitted(true);
        manager.execute(this);
    }

    private void disallowAddToBackStack() {
        if (addToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
    }

    private void markCommitted(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        if (!allowStateLoss && manager.isStateSaved()) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
    }

    private int commitInternal(boolean allowStateLoss) {
        markCommitted(allowStateLoss);
        return manager.enqueue(this);
    }

    /** Whether this transaction, on the back stack, still holds the fragment. */
    boolean holds(Fragment fragment) {
        for (Op op : ops) {
            if (op.fragment == fragment || op.removed.contains(fragment)) {
                return true;
            }
        }
        return false;
    }
}
