package com.sollerix.travel.customview.slider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Image slider: one page per image URL given to setUrls, swiped by hand or moved on by the
 * TimerTask from getTimerTask.
 */
public class SliderView extends ViewPager {

    private final List<String> mUrls = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SliderView(Context context) {
        super(context);
        setAdapter(new SliderAdapter());
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new SliderAdapter());
    }

    public void setUrls(List<String> urls) {
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
    }

    /**
     * A task for a java.util.Timer that shows the next of the first count images, wrapping from
     * the last to the first. It runs on the timer's thread, so the page change is posted to the
     * main thread, and it does nothing once the slider has left the screen.
     */
    public TimerTask getTimerTask(final int count) {
        return new TimerTask() {
            @Override
            public void run() {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        int pages = Math.min(count, getAdapter().getCount());
                        if (pages > 0 && ViewCompat.isAttachedToWindow(SliderView.this)) {
                            setCurrentItem((getCurrentItem() + 1) % pages, true);
                        }
                    }
                });
            }
        };
    }

    private class SliderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setContentDescription(mUrls.get(position));
            Glide.with(container.getContext()).load(mUrls.get(position)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after setUrls.
            return POSITION_NONE;
        }
    }
}
