/*
 * getInstance hands out one lazily built loader whose memory cache is keyed by shade type plus
 * URL. loadImage shows a cache hit at once; on a miss a pool thread downloads, shades and caches
 * the bitmap, then posts it to the main thread, where it is shown only if the view's tag still
 * equals the URL. getBitmap runs the same path synchronously.
 */
package com.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.imagecache.ImageConsatnts.IMAGE_SHADE_TYPE;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads images from URLs on a small thread pool, keeps them in a memory LruCache and shows them in
 * ImageViews on the main thread, cut to the requested shade.
 */
public class ImageCache {

    /**
     * Converted to pixels with the display density at shade time; density 2.0 gives a 16 px
     * radius.
     */
    private static final float ROUND_RADIUS_DP = 8;

    private static Context context;
    private static ImageCache instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Capacity is an eighth of the heap limit in bytes, matching sizeOf's byte counts; a 256 MB
     * limit gives 32 MB, past which least-recently-used bitmaps are evicted.
     */
    private final LruCache<String, Bitmap> memory =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    // Daemon threads, so a pending download never keeps the process alive.
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // With three threads, loads beyond three wait in the pool's queue.
            Thread thread = new Thread(r, "ImageCache");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void initContext(Context ctx) {
        // The application context is stored, not the given one, so the static field never holds an
        // activity.
        context = ctx.getApplicationContext();
    }

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public void loadImage(String url, ImageView view) {
        loadImage(url, view, true, IMAGE_SHADE_TYPE.DEFAULT);
    }

    public void loadImage(String url, ImageView view, IMAGE_SHADE_TYPE type) {
        loadImage(url, view, true, type);
    }

    /**
     * Shows the image at url in view; useCache false downloads it again. The view is tagged with
     * the url, so a view reused for another url meanwhile keeps its own image.
     */
    public void loadImage(final String url, final ImageView view, final boolean useCache, final IMAGE_SHADE_TYPE type) {
        // A null or empty url returns before the tag is set, so the view keeps its image and tag.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Tagging before any async work lets a later call on this view, with another url or a
        // drawable, override this load.
        view.setTag(url);
        // With useCache false the lookup is skipped here and in load, forcing a download; the new
        // bitmap still replaces the cached entry.
        Bitmap cached = useCache ? memory.get(key(url, type)) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url, type, useCache);
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a list row reused for url B before url A's download ends
                        // carries tag B, so A's bitmap is dropped here, though it stays cached.
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /** Shows a drawable resource in view, cut to the shade. */
    public void loadImage(int drawableRes, ImageView view, IMAGE_SHADE_TYPE type) {
        // A null tag never equals a url, so a pending url load for this view discards its result.
        view.setTag(null);
        // DEFAULT lets the view load the resource itself; other shades decode it for cutting, and
        // a resource that does not decode to a bitmap falls back to setImageResource uncut.
        Bitmap bitmap = type == IMAGE_SHADE_TYPE.DEFAULT ? null
                : BitmapFactory.decodeResource(context.getResources(), drawableRes);
        if (bitmap == null) {
            view.setImageResource(drawableRes);
        } else {
            view.setImageBitmap(shade(bitmap, type));
        }
    }

    /** Blocking load of the image at url; null when it can't be had. Not for the main thread. */
    public Bitmap getBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return load(url, IMAGE_SHADE_TYPE.DEFAULT, true);
    }

    private Bitmap load(String url, IMAGE_SHADE_TYPE type, boolean useCache) {
        String key = key(url, type);
        // A hit is returned as cached; a miss is downloaded, shaded and stored, so each shade of a
        // url is cached separately.
        Bitmap bitmap = useCache ? memory.get(key) : null;
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = download(url);
        if (bitmap == null) {
            return null;
        }
        bitmap = shade(bitmap, type);
        memory.put(key, bitmap);
        return bitmap;
    }

    private static String key(String url, IMAGE_SHADE_TYPE type) {
        // Example: ROUNDRECT with url u gives "ROUNDRECT|u", distinct from "CICRLE|u".
        return type.name() + "|" + url;
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Waits at most 10 s to connect and 15 s for data; a timeout lands in the catch and
            // returns null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                // decodeStream returns null for data that is not an image, which load treats as a
                // failure.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** DEFAULT as it is, CICRLE a centred circle, ROUNDRECT rounded corners. */
    private static Bitmap shade(Bitmap source, IMAGE_SHADE_TYPE type) {
        if (type == IMAGE_SHADE_TYPE.DEFAULT) {
            // The source itself is returned, so a DEFAULT entry is cached uncut.
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        Bitmap output;
        if (type == IMAGE_SHADE_TYPE.CICRLE) {
            // Example: a 400x300 source gives size 300 and a shift of -50 px in x, so the circle
            // cuts the centre 300x300 square.
            int size = Math.min(width, height);
            Matrix matrix = new Matrix();
            matrix.setTranslate(-(width - size) / 2f, -(height - size) / 2f);
            shader.setLocalMatrix(matrix);
            // ARGB_8888 keeps alpha, so the area outside the circle or corners stays transparent.
            output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        } else {
            // Reads the static context, so initContext must have run.
            float radius = ROUND_RADIUS_DP * context.getResources().getDisplayMetrics().density;
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(output).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        }
        return output;
    }
}
