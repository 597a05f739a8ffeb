/*
 * Binds a message-tab view whose layout is inflated straight into a caller-supplied container
 * instead of having a root of its own. inflateInto adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that container. bind finds a badge TextView, an icon and
 * a message TextView by id, and throws naming the first missing id if any is absent. There is no
 * standalone inflate, so an existing parent is always needed.
 */
package app.ui.binding;

import com.android.tiku.fireman.R;

public final class MessageTabViewBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.view.View rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView badger;

    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;

    @androidx.annotation.NonNull
    public final android.widget.TextView message;

    private MessageTabViewBinding(@androidx.annotation.NonNull android.view.View rootView, @androidx.annotation.NonNull android.widget.TextView badger, @androidx.annotation.NonNull android.widget.ImageView icon, @androidx.annotation.NonNull android.widget.TextView message) {
        this.rootView = rootView;
        this.badger = badger;
        this.icon = icon;
        this.message = message;
    }

    @Override
    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MessageTabViewBinding inflateInto(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.NonNull android.view.ViewGroup parent) {
        // Checked first so a null parent fails with its own message before the inflater runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        
        // The two-argument inflate attaches to parent, so the new views become parent's children
        // and parent is what bind searches.
        inflater.inflate(R.layout.message_tab_view, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static MessageTabViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the first child that could not be found, for the error below.
        int id;
        // The order is badger, iv_icon, tv_message; if several are missing, the first in that
        // order is the one reported.
        missingId: {
            id = R.id.badger;
            android.widget.TextView badger = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (badger == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.iv_icon;
            android.widget.ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_message;
            android.widget.TextView message = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root here.
            return new MessageTabViewBinding(rootView, badger, icon, message);
        }
        // Only reached by a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
