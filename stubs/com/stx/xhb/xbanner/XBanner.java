// Stand-in for XBanner: a ViewPager of banner pages that the caller's adapter fills, reporting page clicks and changes.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final List<Object> data = new ArrayList<>();
    private int pageLayout; // 0: each page is a plain ImageView
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setVisibility(GONE); // as XBanner, no pager until there is banner data
        // Unlike XBanner, there is no automatic page turning, endless looping or indicator dots:
        // each page appears once and the pager moves only when swiped.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final View page = pageLayout != 0
                        ? LayoutInflater.from(getContext()).inflate(pageLayout, container, false)
                        : new ImageView(getContext());
                final Object model = data.get(position);
                if (bannerAdapter != null) {
                    bannerAdapter.loadBanner(XBanner.this, model, page, position);
                }
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(XBanner.this, model, page, position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // wrap_content: as tall as the tallest page at the banner's width
        int height = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            page.measure(MeasureSpec.makeMeasureSpec(pager.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, page.getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        setBannerData(0, models);
    }

    public void setBannerData(int layoutResId, List<? extends SimpleBannerInfo> models) {
        pageLayout = layoutResId;
        data.clear();
        if (models != null) {
            data.addAll(models);
        }
        pager.setVisibility(data.isEmpty() ? GONE : VISIBLE);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            pager.addOnPageChangeListener(listener);
        }
    }

    public int getRealCount() {
        return data.size();
    }
}
