// Stand-in for RichText: renders HTML into a TextView (Html.fromHtml), loads its <img> sources with Glide and reports image taps.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

public class RichText {

    private final String html;
    private ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.center_inside;
    private int width = Integer.MAX_VALUE;
    private int height = Integer.MIN_VALUE;
    private OnImageClickListener imageClickListener;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html == null ? "" : html);
    }

    /** Images are held by Glide and the text views only, so there is nothing of its own to release. */
    public static void recycle() {
    }

    public RichText scaleType(ImageHolder.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Image size in px; Integer.MAX_VALUE as width means the text view's width, a height of 0 or less keeps the image's proportion. */
    public RichText size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RichText imageClick(OnImageClickListener listener) {
        this.imageClickListener = listener;
        return this;
    }

    public void into(final TextView textView) {
        final SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, source -> {
            UrlDrawable drawable = new UrlDrawable();
            load(textView, source, drawable);
            return drawable;
        }, null));
        final List<String> urls = new ArrayList<>();
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            urls.add(images[i].getSource());
            if (imageClickListener != null) {
                final int index = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        imageClickListener.imageClicked(urls, index);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (imageClickListener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private void load(final TextView textView, String source, final UrlDrawable drawable) {
        Glide.with(textView).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int avail = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (avail <= 0) {
                    avail = textView.getResources().getDisplayMetrics().widthPixels;
                }
                int max = width > 0 && width != Integer.MAX_VALUE ? Math.min(width, avail) : avail;
                int w = scaleType == ImageHolder.ScaleType.fit_xy ? max : Math.min(bitmap.getWidth(), max);
                int h = scaleType == ImageHolder.ScaleType.fit_xy && height > 0 ? height
                        : (int) ((long) bitmap.getHeight() * w / Math.max(1, bitmap.getWidth()));
                drawable.inner = new BitmapDrawable(textView.getResources(), bitmap);
                drawable.inner.setBounds(0, 0, w, h);
                drawable.setBounds(0, 0, w, h);
                textView.setText(textView.getText());
            }
        });
    }

    private static class UrlDrawable extends Drawable {
        Drawable inner;

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
