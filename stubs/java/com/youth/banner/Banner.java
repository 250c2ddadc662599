// Stand-in for youth Banner 1.4's Banner (not served): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of images paged horizontally, one in view, turning to the next every delay time while
 * shown. Clicking an image reports its position. The style says what the bar at the bottom shows:
 * 0 nothing, 1 dots, 2 "n/count", 3 "n/count" and the title, 4 and 5 dots and the title.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final TextView titleView;
    private final TextView indicatorView;
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private List<Object> pageImages = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();
    private int bannerStyle = 1;
    private int delayTime = 2000;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean started;

    /**
     * A touch does not pause the turning in this stub, unlike Banner 1.4, which stops turning on a
     * press and starts again on release.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // From the last image this goes back to the first by scrolling backwards over the
            // pages, whereas Banner 1.4 loops on by keeping an extra page at each end.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pageImages.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x44000000);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        indicatorView = new TextView(context);
        indicatorView.setTextColor(Color.WHITE);
        bar.addView(indicatorView);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showBar(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Shows the images set so far from the first one and starts turning them. */
    public Banner start() {
        // The pages keep what was set until the next start.
        final List<Object> shownImages = new ArrayList<>(images);
        pageImages = shownImages;
        pageTitles = new ArrayList<>(titles);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shownImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), shownImages.get(position), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(imageView, new ViewPager.LayoutParams());
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(0, false);
        showBar(0);
        started = true;
        scheduleTurn();
        return this;
    }

    private void showBar(int position) {
        boolean withTitle = bannerStyle >= 3 && position < pageTitles.size();
        titleView.setText(withTitle ? pageTitles.get(position) : "");
        StringBuilder indicator = new StringBuilder();
        if (bannerStyle == 2 || bannerStyle == 3) {
            indicator.append(position + 1).append('/').append(pageImages.size());
        } else if (bannerStyle != 0) {
            // The dots are text characters here, whereas Banner 1.4 shows each indicator as its
            // own view.
            for (int i = 0; i < pageImages.size(); i++) {
                indicator.append(i == position ? '●' : '○');
            }
        }
        indicatorView.setText(indicator);
        ((View) titleView.getParent()).setVisibility(bannerStyle == 0 || pageImages.isEmpty() ? GONE : VISIBLE);
    }

    private void scheduleTurn() {
        removeCallbacks(turn);
        if (started && pageImages.size() > 1 && isAttachedToWindow()) {
            postDelayed(turn, delayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
