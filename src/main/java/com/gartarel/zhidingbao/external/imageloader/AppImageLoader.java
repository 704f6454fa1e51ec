/*
 * Loads images into ImageViews through Glide, with one public method per combination of scaling,
 * rounding, blur, grayscale and error image. Callers reach the single eagerly created instance
 * through getInstance. Nearly every display method first drops the request when the view or its
 * context is null or its Activity is finishing or destroyed (isDestory), then builds and starts
 * one Glide request. getCacheFile works apart from the display methods: it rebuilds the disk key
 * for a URL's downloaded data and opens the on-disk LRU cache directly to return the stored file,
 * or null.
 */
package com.gartarel.zhidingbao.external.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.gartarel.zhidingbao.external.glide.DataCacheKey;
import com.gartarel.zhidingbao.external.glide.GlideRoundTransform;
import com.gartarel.zhidingbao.external.glide.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.EmptySignature;

import java.io.File;
import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class AppImageLoader {

	public static AppImageLoader getInstance() {
		return ourInstance;
	}

	private static final AppImageLoader ourInstance = new AppImageLoader();

	private AppImageLoader() {
	}

	public void displayImage(String url, ImageView imageView) {
		// TextUtils.isEmpty treats null and "" alike, so a null URL becomes "" and Glide receives
		// a string rather than null.
		if (TextUtils.isEmpty(url)) {
			url = "";
		}

		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		// Loading into a view whose Activity is finishing or destroyed is skipped, since Glide
		// rejects requests for destroyed Activities.
		if (isDestory(imageView.getContext())) {
			return;
		}
		GlideApp.with(imageView.getContext())
				.load(url)
				.centerCrop()
				.skipMemoryCache(false)
				.priority(Priority.HIGH)
				.into(imageView);
	}

	public void displayImageCenterInside(String url, ImageView imageView) {
		if (TextUtils.isEmpty(url)) {
			url = "";
		}
		if (imageView == null || imageView.getContext() == null) {
			return;
		}
		if (isDestory(imageView.getContext())) {
			return;
		}
		GlideApp.with(imageView.getContext())
				.load(url)
				.centerInside()
				.priority(Priority.HIGH)
				.into(imageView);
	}

	public void displayImageCenterInsideWithPlaceHolder(String url, ImageView imageView, int placeHolderRes) {
		if (TextUtils.isEmpty(url)) {
			url = "";
		}
		if (imageView == null || imageView.getContext() == null) {
			return;
		}
		if (isDestory(imageView.getContext())) {
			return;
		}
		// Scaling here is centerInside. RESOURCE keeps only the decoded, transformed image on disk,
		// not the downloaded data.
		GlideApp.with(imageView.getContext())
				.load(url)
				.error(placeHolderRes)
				.centerInside()
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.priority(Priority.HIGH)
				.into(imageView);
	}

	public void displayImageNoTransform(String url, ImageView imageView) {
		if (TextUtils.isEmpty(url)) {
			url = "";
		}

		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}
		// dontTransform applies no scaling transformation, so the image is shown as the
		// ImageView's own scaleType draws it.
		GlideApp.with(imageView.getContext())
				.load(url)
				.dontTransform()
				.priority(Priority.HIGH)
				.into(imageView);
	}

	public void displayImageNoTransform(String url, ImageView imageView, int cornors) {
		if (TextUtils.isEmpty(url)) {
			url = "";
		}

		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}
		// The rounded-corner transform is added after dontTransform, with a second argument of 0.
		GlideApp.with(imageView.getContext())
				.load(url)
				.dontTransform()
				.priority(Priority.HIGH)
				.transform(new GlideRoundTransform(cornors, 0))
				.into(imageView);
	}

	public void displayImageNoTransformWithPlaceHoder(String url, ImageView imageView, int placeHolderRes) {
		if (TextUtils.isEmpty(url)) {
			url = "";
		}

		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}
		GlideApp.with(imageView.getContext())
				.load(url)
				.error(placeHolderRes)
				.dontTransform()
				.priority(Priority.HIGH)
				.into(imageView);
	}

	public void displayImage(String url, ImageView imageView, int placeholderImageResource) {
		if (TextUtils.isEmpty(url)) {
			url = "";
		}

		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}
		GlideApp.with(imageView.getContext())
				.load(url)
				.error(placeholderImageResource)
				.centerCrop()
				.skipMemoryCache(false)
				.priority(Priority.HIGH)
				.into(imageView);
	}

	/**
	 * Unlike the plain display methods, the URL is passed on unchanged, so a null URL reaches
	 * Glide as null.
	 */
	public void displayRoundImage(String url, ImageView imageView, int cornors) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}

		GlideApp.with(imageView.getContext())
				.load(url)
				.apply(new RequestOptions().transform(new GlideRoundTransform(cornors, 0)))
				.into(imageView);
	}


	public void displayRoundImage(String url, ImageView imageView, int cornors, int placeholderImageResource) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}

		GlideApp.with(imageView.getContext())
				.load(url)
				.apply(new RequestOptions()
						.error(placeholderImageResource)
						.centerCrop()
						.transform(new GlideRoundTransform(cornors, 0)))
				.skipMemoryCache(false)
				.into(imageView);
	}


	public void displayRoundImageAll(String url, ImageView imageView, int cornors, int placeholderImageResource) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}

		GlideApp.with(imageView.getContext())
				.load(url)
				.apply(new RequestOptions()
						.error(placeholderImageResource)
						.centerCrop()
						.transform(new CenterCrop(),
								new GlideRoundTransform(cornors, 0, GlideRoundTransform.CornerType.ALL)))
				.into(imageView);
	}

	public void displayRoundImageTopLeft(String url, ImageView imageView, int cornors, int placeholderImageResource) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}

		// Each corner variant builds its own transform and sets four flags that pick the rounded
		// corners; their order is defined by RoundedCornersTransform.
		RoundedCornersTransform transformation = new RoundedCornersTransform(imageView.getContext(), cornors);
		transformation.setNeedCorner(true, false, true, false);

		RequestOptions options = new RequestOptions()
				.error(placeholderImageResource)
				.transform(transformation);

		GlideApp.with(imageView.getContext())
				.asBitmap()
				.load(url)
				.apply(options)
				.into(imageView);
	}

	public void displayRoundImageBottomRight(String url, ImageView imageView, int cornors, int placeholderImageResource) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}

		RoundedCornersTransform transformation = new RoundedCornersTransform(imageView.getContext(), cornors);
		transformation.setNeedCorner(false, true, false, true);

		RequestOptions options = new RequestOptions()
				.error(placeholderImageResource)
				.transform(transformation);

		GlideApp.with(imageView.getContext())
				.asBitmap()
				.load(url)
				.apply(options)
				.into(imageView);
	}


	public void displayRoundImageOnlyTopRight(String url, ImageView imageView, int cornors, int placeholderImageResource) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}

		RoundedCornersTransform transformation = new RoundedCornersTransform(imageView.getContext(), cornors);
		transformation.setNeedCorner(false, true, false, false);

		RequestOptions options = new RequestOptions()
				.error(placeholderImageResource)
				.transform(transformation);

		GlideApp.with(imageView.getContext())
				.asBitmap()
				.load(url)
				.apply(options)
				.into(imageView);
	}

	public void displayRoundImageOnlyBottomRight(String url, ImageView imageView, int cornors, int placeholderImageResource) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}

		RoundedCornersTransform transformation = new RoundedCornersTransform(imageView.getContext(), cornors);
		// Only the fourth flag is set here, which differs from the pattern in
		// displayRoundImageBottomRight.
		transformation.setNeedCorner(false, false, false, true);

		RequestOptions options = new RequestOptions()
				.error(placeholderImageResource)
				.transform(transformation);

		// Built with Glide.with rather than GlideApp; the options applied below are all the
		// configuration this request receives.
		Glide.with(imageView.getContext())
				.asBitmap()
				.load(url)
				.apply(options)
				.into(imageView);
	}

	public void displayRoundImageOnlyTopLeft(String url, ImageView imageView, int cornors, int placeholderImageResource) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}

		RoundedCornersTransform transformation = new RoundedCornersTransform(imageView.getContext(), cornors);
		// Only the first flag is set, whereas displayRoundImageTopLeft sets the first and third.
		transformation.setNeedCorner(true, false, false, false);

		RequestOptions options = new RequestOptions()
				.error(placeholderImageResource)
				.transform(transformation);

		Glide.with(imageView.getContext())
				.asBitmap()
				.load(url)
				.apply(options)
				.into(imageView);
	}


	public void displayRoundImageOnlyBottomLeft(String url, ImageView imageView, int cornors, int placeholderImageResource) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}

		RoundedCornersTransform transformation = new RoundedCornersTransform(imageView.getContext(), cornors);
		transformation.setNeedCorner(false, false, true, false);

		RequestOptions options = new RequestOptions()
				.error(placeholderImageResource)
				.transform(transformation);

		GlideApp.with(imageView.getContext())
				.asBitmap()
				.load(url)
				.apply(options)
				.into(imageView);
	}

	public void displayRoundImageLeftRight(String url, ImageView imageView, int cornors, int placeholderImageResource) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}

		RoundedCornersTransform transformation = new RoundedCornersTransform(imageView.getContext(), cornors);
		transformation.setNeedCorner(true, true, false, false);

		RequestOptions options = new RequestOptions()
				.error(placeholderImageResource)
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.transform(transformation);

		GlideApp.with(imageView.getContext())
				.asBitmap()
				.load(url)
				.apply(options)
				.into(imageView);
	}

	public void displayLocalSDCardImage(String url, ImageView imageView) {
		Uri imageUri = Uri.parse("file://" + (TextUtils.isEmpty(url) ? "" : url));
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}
		GlideApp.with(imageView.getContext())
				.load(imageUri)
				.priority(Priority.HIGH)
				.into(imageView);
	}

	public void displayGIFImage(int imageResource, ImageView imageView) {
		// No view or lifecycle checks run here, so imageView must be non-null and its Activity
		// still usable; asGif expects the resource to decode as an animated GIF.
		Glide.with(imageView.getContext())
				.asGif()
				.load(imageResource)
				.into(imageView);
	}

	public void displayBlurImage(String url, ImageView imageView) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}
		GlideApp.with(imageView.getContext())
				.load(url)
				.transform(new BlurTransformation())
				.priority(Priority.HIGH)
				.into(imageView);
	}

	public void displayImageWithGray(String url, ImageView imageView, int placeHolderRes) {
		if (TextUtils.isEmpty(url)) {
			url = "";
		}

		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}
		GlideApp.with(imageView.getContext())
				.load(url)
				.error(placeHolderRes)
				.transform(new GrayscaleTransformation())
				.priority(Priority.HIGH)
				.into(imageView);
	}

	public void displayImageResourceWithGray(int imageResource, ImageView imageView) {
		if (imageView == null || imageView.getContext() == null) {
			return;
		}

		if (isDestory(imageView.getContext())) {
			return;
		}
		GlideApp.with(imageView.getContext())
				.load(imageResource)
				.transform(new GrayscaleTransformation())
				.priority(Priority.HIGH)
				.into(imageView);
	}


	/**
	 * Loads a drawable resource, not a URL, cropped and rounded; the float radius is cast to int,
	 * so 7.9 becomes 7.
	 */
	private static RequestBuilder<Drawable> loadTransform(Context context, int placeholderId, float radius) {
		return GlideApp.with(context)
				.load(placeholderId)
				.apply(new RequestOptions()
						.centerCrop()
						.transform(new GlideRoundTransform((int) radius, 0)));
	}

	/**
	 * Only Activity contexts can count as destroyed; null or any other context, such as the
	 * application context, returns false and lets the load go ahead.
	 */
	public static boolean isDestory(Context mActivity) {
		if (mActivity == null) {
			return false;
		}
		if (mActivity instanceof Activity) {
			Activity activity = ((Activity) mActivity);
			// isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
			// isFinishing alone.
			return activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
		}
		return false;
	}


	public File getCacheFile(Context context, String url) {
		// The key is the URL plus an empty signature, with no size or transformation, so it only
		// matches data that was cached untransformed for exactly this URL string.
		DataCacheKey cacheKey = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
		SafeKeyGenerator safeKeyGenerator = new SafeKeyGenerator();
		// SafeKeyGenerator digests the key's updateDiskCacheKey output into the file-name string
		// the disk cache stores entries under.
		String safeKey = safeKeyGenerator.getSafeKey(cacheKey);
		// This directory must be the one Glide's disk cache writes to under the app cache dir, or
		// every lookup returns null.
		String cacheName = "image_manager_disk_cache";
		int diskCacheSizeBytes = 100000000;
		try {
			// Opened with app version 1 and one value per entry, so each entry has a single file
			// at index 0; the size cap is 100,000,000 bytes.
			final DiskLruCache diskCache = DiskLruCache.open(new File(context.getCacheDir(), cacheName),
					1, 1, diskCacheSizeBytes);
			DiskLruCache.Value value;
			try {
				value = diskCache.get(safeKey);
			} finally {
				// Closed in finally so the cache journal is released even if get throws; the File
				// returned below is only a path and stays valid after close.
				diskCache.close();
			}
			if (value != null) {
				return value.getFile(0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
