/*
 * Wraps the mock-item sale layout, whose top view is itself a WechatSaleCountDownLayoutV3, in a
 * binding that exposes only that root. There are no child lookups: bind checks for null and casts,
 * so any other root type ends in a ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayoutV3;

public final class MockItemWechatSaleBinding implements ViewBinding {
    @NonNull
    private final WechatSaleCountDownLayoutV3 rootView;

    private MockItemWechatSaleBinding(@NonNull WechatSaleCountDownLayoutV3 rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public WechatSaleCountDownLayoutV3 getRoot() {
        return rootView;
    }

    @NonNull
    public static MockItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; when attachToParent is true it must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.mock_item_wechat_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockItemWechatSaleBinding bind(@NonNull View rootView) {
        // The explicit check makes a null view fail with the message rootView, even though the
        // parameter is annotated non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MockItemWechatSaleBinding((WechatSaleCountDownLayoutV3) rootView);
    }
}
