/** Stand-in for the host image loader's request: decodes a local image into a view; no network. */
package com.lorvonix.lib.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * One image request. {@link #load(String)} takes a file path, {@code file://} (also
 * {@code file:///android_asset/...}), {@code content://} or {@code android.resource://} URI (the
 * resource named by type/name or by id). Web URLs are not fetched: there is no network, so they,
 * like missing or undecodable images, end in the error placeholder. {@link #into(ImageView)} shows
 * the placeholder, then decodes on the calling thread and shows the image (centre-cropped and with
 * rounded corners when asked). {@link #loadBitmapSync()} returns the decoded bitmap or null.
 */
public class ImageRequest {
    private static final String TAG = "ImageLoader";

    /** What the loader may cache on disk; nothing is cached here (images are local). */
    public enum DiskCacheStrategy {
        NONE,
        SOURCE,
        RESULT,
        ALL
    }

    private final Context context;
    private String source;
    private int placeHolder;
    private int errorPlaceHolder;
    private int roundRadius;
    private boolean centerCrop;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESULT;

    ImageRequest(Context context) {
        this.context = context;
    }

    public ImageRequest load(String source) {
        this.source = source;
        return this;
    }

    /** Drawable resource shown while loading. */
    public ImageRequest placeHolder(int resId) {
        this.placeHolder = resId;
        return this;
    }

    /** Drawable resource shown when the image cannot be had. */
    public ImageRequest errorPlaceHolder(int resId) {
        this.errorPlaceHolder = resId;
        return this;
    }

    /** Corner radius in pixels. */
    public ImageRequest round(int radiusPx) {
        this.roundRadius = radiusPx;
        return this;
    }

    public ImageRequest centerCrop() {
        this.centerCrop = true;
        return this;
    }

    /** Images appear without a fade (there is none here). */
    public ImageRequest dontAnimate() {
        return this;
    }

    public ImageRequest diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public void into(ImageView view) {
        if (view == null) {
            return;
        }
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (placeHolder != 0) {
            view.setImageResource(placeHolder);
        }
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageDrawable(toDrawable(bitmap));
        } else if (errorPlaceHolder != 0) {
            view.setImageResource(errorPlaceHolder);
        } else if (placeHolder == 0) {
            view.setImageDrawable(null);
        }
    }

    /** The decoded image, or null when it cannot be had. */
    public Bitmap loadBitmapSync() {
        return decode();
    }

    private Drawable toDrawable(Bitmap bitmap) {
        if (roundRadius > 0) {
            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
            rounded.setCornerRadius(roundRadius);
            return rounded;
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private Bitmap decode() {
        if (context == null || TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(source);
            String scheme = uri.getScheme();
            if (scheme == null) {
                return BitmapFactory.decodeFile(source);
            }
            switch (scheme.toLowerCase(Locale.ROOT)) {
                case ContentResolver.SCHEME_FILE:
                    List<String> segments = uri.getPathSegments();
                    if (!segments.isEmpty() && "android_asset".equals(segments.get(0))) {
                        String assetPath = TextUtils.join("/", segments.subList(1, segments.size()));
                        try (InputStream in = context.getAssets().open(assetPath)) {
                            return BitmapFactory.decodeStream(in);
                        }
                    }
                    return BitmapFactory.decodeFile(uri.getPath());
                case ContentResolver.SCHEME_CONTENT:
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        return in == null ? null : BitmapFactory.decodeStream(in);
                    }
                case ContentResolver.SCHEME_ANDROID_RESOURCE:
                    return decodeResource(uri);
                default:
                    Log.d(TAG, "not loaded (no network): " + source);
                    return null;
            }
        } catch (Exception | OutOfMemoryError e) {
            Log.w(TAG, "cannot decode " + source + ": " + e);
            return null;
        }
    }

    private Bitmap decodeResource(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String packageName = uri.getAuthority();
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        int resId = 0;
        if (segments.size() == 1) {
            resId = Integer.parseInt(segments.get(0));
        } else if (segments.size() >= 2) {
            resId = context.getResources().getIdentifier(segments.get(1), segments.get(0), packageName);
        }
        if (resId == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
