package app.route.coupon;

import android.content.Context;
import android.net.Uri;

import com.yy.android.educommon.log.Logger;

import urlhandler.UrlHandler;

import account.AccountNavigation;

//<URI value="app://category/coupon?id=xxx" />
public class CouponRouteHandler extends UrlHandler {

    @Override
    public boolean handle(Context context, String url) {

        boolean should = url.startsWith("app://category/coupon");
        if (should) {
            Uri uri = Uri.parse(url);
            int couponID;
            try {
                // A missing or non-numeric id makes Integer.valueOf throw; the exception is
                // logged, no list opens, and handle still returns true.
                couponID = Integer.valueOf(uri.getQueryParameter("id"));
                AccountNavigation.startCouponList(context, couponID);

            } catch (Exception e) {
                Logger.e(this," CouponSpecailList redirect ",e);
            }

        }
        return should;
    }

}
