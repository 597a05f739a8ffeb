/*
 * Builds one ImageView page per banner for a looping pager. Each page loads the banner's path with
 * Glide, with 4dp rounded corners unless setRoundCorners(false) was called, and uses the default
 * banner image as placeholder and on error. When useDefaultImage is set or the path is empty, the
 * bundled default image is shown instead and the page gets no click listener. A click on a loaded
 * page first logs eventId to both analytics services, then passes the banner and its position to
 * the listener from setClickListener.
 */
package com.lorlanex.android.tiku.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 轮播图的适配器
 *
 */
public class BannerAdapter extends LoopPagerAdapter<Banner> {

	public static final int DEFAULT_BANNER_LIMIT = 6;
	private List<Banner> banners;
	private Activity activity;
	private boolean useDefaultImage;
	/**
	 * Read each time a page is instantiated, so it must be set before the pager creates its pages.
	 */
	private boolean roundCorners = true; //轮播图是否有圆角
	private OnBannerClickListener clickListener;
	/**
	 * Setting this to null or empty turns off both analytics calls on click; the listener is still
	 * called.
	 */
	private String eventId = "Homepage_banner_advertising";//HiIdo和友盟banner点击埋点的eventId

	public BannerAdapter(List<Banner> banners, boolean useDefaultImage, Activity activity) {
		// The base class receives the same list that is kept in banners, which getCount reads.
		super(activity, banners, null);
		this.banners = banners;
		this.useDefaultImage = useDefaultImage;
		this.activity = activity;
	}

	@Override
	protected Object onInstantiateItem(ViewGroup container, final int position, final Banner banner) {
		ImageView imageView = (ImageView) View.inflate(activity, R.layout.item_loop_viewpager, null);
		if (useDefaultImage) {
			// A corner radius of 0 shows the bitmap unrounded.
			loadResourceImage(imageView, R.mipmap.bg_default_banner, 0);
		} else if (!StringUtils.isEmpty(banner.path)) {
			if (roundCorners) {
				Glide.with(activity).load(banner.path).placeholder(R.mipmap.bg_default_banner)
						.error(R.mipmap.bg_default_banner)
						.transform(new RoundedCorners(DensityUtils.dp2px(activity, 4.0F)))
						.into(imageView);
			} else {
				Glide.with(activity).load(banner.path).placeholder(R.mipmap.bg_default_banner)
						.error(R.mipmap.bg_default_banner).into(imageView);
			}

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					if (!TextUtils.isEmpty(eventId)) {
						MobclickAgent.onEvent(activity, eventId);
						HiidoUtil.onEvent(activity, eventId);
					}

					if (clickListener != null) {
						// The pager position goes through the inherited toRealPosition before it
						// reaches the listener, not raw.
						clickListener.onBannerClick(v, banner, toRealPosition(position));
					}
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});

		} else {
			loadResourceImage(imageView, R.mipmap.bg_default_banner, 0);
		}
		// The view itself is returned as the page key, which is what the identity check in
		// isViewFromObject relies on.
		container.addView(imageView);
		return imageView;
	}

	/**
	 * 加载本地图片
	 * @param imageView 图片容器
	 * @param resource 本地图片资源
	 * @param cornerRadius 是否设置圆角 单位dp 0不处理
	 */
	private void loadResourceImage(ImageView imageView, int resource, int cornerRadius) {
		setRoundedBitmap(imageView, BitmapFactory.decodeResource(imageView.getResources(),
				resource), cornerRadius);
	}

	/**
	 * 设置圆角ImageView
	 * @param image 图片容器
	 * @param bitmap 图片本身
	 * @param radius 圆角值,单位dp 为0则不做处理
	 */
	private void setRoundedBitmap(ImageView image, Bitmap bitmap, int radius) {
		// radius is in dp and 0 skips rounding; any other value is converted to px with the view's
		// resources before GlobalUtils rounds the bitmap, so 4dp at density 2.0 becomes 8px.
		if (radius == 0) {
			image.setImageDrawable(new BitmapDrawable(bitmap));
			return;
		}

		Resources res = image.getResources();
		radius = DpUtils.dp2px(res, radius);
		bitmap = GlobalUtils.getRoundedCornerBitmap(bitmap, radius);
		image.setImageDrawable(new BitmapDrawable(bitmap));
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void setRoundCorners(boolean roundCorners) {
		this.roundCorners = roundCorners;
	}

	public interface OnBannerClickListener {
		void onBannerClick(View v, Banner banner, int position);
	}

	public void setClickListener(OnBannerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
}
