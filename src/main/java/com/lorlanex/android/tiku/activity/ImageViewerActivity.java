package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 大图展示界面
 */

public class ImageViewerActivity extends AppBaseActivity {

    private List<String> imageSources;
    private int selectPosition = 0;

    public static Intent createSingleImageIntent(Context context, String imageSource) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        ArrayList<String> sources = new ArrayList<>(1);
        sources.add(imageSource);
        intent.putStringArrayListExtra("extra_sources", sources);
        return intent;
    }

    public static Intent createIntent(Context context, ArrayList<String> imageSources) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("extra_sources", imageSources);
        return intent;
    }

    public static Intent createIntentWithPosition(Context context, ArrayList<String> imageSources, int position) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("extra_sources", imageSources);
        intent.putExtra("select_position", position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageSources = getIntent().getStringArrayListExtra("extra_sources");
        selectPosition = getIntent().getIntExtra("select_position", 0);

        setContentView(R.layout.activity_image_viewer);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter(new ImageViewerListener() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onSingleTapImageOutside() {
                finish();
            }
        }));

        CirclePageIndicator viewPagerIndicator = findViewById(com.tanodxyz.itext722g.R.id.indicator);
        viewPagerIndicator.setViewPager(viewPager);

        viewPager.setCurrentItem(selectPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private ImageViewerListener listener;

        public ImagePagerAdapter(ImageViewerListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return imageSources == null ? 0 : imageSources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());
            final GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (listener != null) {
                        listener.onClose();
                        return true;
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return gestureDetector.onTouchEvent(motionEvent);
                }
            });
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            container.addView(imageView, params);

            Glide.with(ImageViewerActivity.this)
                    .asBitmap()
                    .load(imageSources.get(position))
                    .into(new BitmapTarget(imageView));
            return imageView;
        }

    }

    private class BitmapTarget extends SimpleTarget<Bitmap> {
        private SubsamplingScaleImageView imageView;

        public BitmapTarget(SubsamplingScaleImageView imageView) {
            super();
            this.imageView = imageView;
        }

        @Override
        public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
            imageView.setImage(ImageSource.bitmap(resource));
        }
    }

    public interface ImageViewerListener {
        void onClose();

        void onSingleTapImageOutside();
    }
}
