/*
 * Collects img sources while Html.fromHtml parses a question stem, then loads each one with Glide
 * and hands the scaled result to a listener. getDrawable must run first, during parsing, so that
 * imageIndex ends up equal to the image count. Each load callback decrements it, and the one that
 * brings it to zero reports isAllLoaded. ScaledBitmapDrawable wraps the loaded drawable and sizes
 * it to the screen width.
 */
package com.obdera.zxbclassmobile.study.studysdk.html;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseArray;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obdera.zxbclassmobile.R;
import com.yalantis.ucrop.util.ScreenUtils;

/**
 * 试题题干图片信息获取
 *
 */
public class ExerciseImageGetter implements Html.ImageGetter {

    private static String TAG = "ExerciseImageGetter";
    /**
     * Source URLs keyed 0, 1, 2 in the order the parser met the img tags, which is also the order
     * of the placeholder characters in the parsed text.
     */
    private SparseArray<String> imageUrls;
    private ImageLoadListener listener;
    private Context context;
    private int imageIndex;

    ExerciseImageGetter(Context context, ImageLoadListener listener) {
        this.context = context;
        imageIndex = 0;
        this.listener = listener;
        imageUrls = new SparseArray<>();
    }

    @Override
    public Drawable getDrawable(String source) {
        // Html then falls back to its own placeholder for this tag; setRichText reads only the
        // placeholder character, and the real drawable arrives later from loadImages.
        imageUrls.put(imageIndex, source);
        imageIndex++;
        return null;
    }

    void loadImages() {
        for (int i = 0; i < imageUrls.size(); i++) {
            String url = imageUrls.valueAt(i);
            if (url.contains("\\")) {
                url = url.replace("\\", "");
            }
            final ScaledBitmapDrawable drawable = new ScaledBitmapDrawable();
            // The loop position matches the getter's key because keys were inserted as 0 to n-1.
            final int index = i;
            Glide.with(context).load(url)
                    .apply(new RequestOptions().error(R.mipmap.icon_default_bg)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable d, Transition<? super Drawable> transition) {
                           applyDrawable(d,transition);
                        }

                        // A failed load is reported like a success, using the error drawable Glide
                        // passes in, so the count still reaches zero.
                        @Override
                        public void onLoadFailed(Drawable d) {
                           drawable.scale(d,context);
                            imageIndex--;
                            if (listener != null) {
                                listener.onImageLoaded(index, drawable, imageIndex == 0);
                            }
                        }
                        public void applyDrawable(Drawable d, Transition<? super Drawable> transition) {
                            drawable.scale(d, context);
                            imageIndex--;
                            if (listener != null) {
                                listener.onImageLoaded(index, drawable, imageIndex == 0);
                            }
                        }
                    });
        }
    }

    public interface ImageLoadListener {
        void onImageLoaded(int spanIndex, ScaledBitmapDrawable drawable, boolean isAllLoaded);
    }

    public static class ScaledBitmapDrawable extends BitmapDrawable {

        private Drawable drawable;

        public ScaledBitmapDrawable() {
            super();
        }

        /**
         * Example: intrinsic 200x100 on a 1080-pixel screen gives multiplier 1080/830, about 1.30,
         * and so 260x130. A width above the screen width less twice px_15 is capped there, with
         * the height divided by the same ratio. A zero screen width leaves the multiplier at 1.3.
         */
        public void scale(Drawable b, Context context) {
            if (b == null) {
                return;
            }
            this.drawable = b;

            float multiplier = 1.3f;
            // 缩放宽度
            if (context != null) {
                int screenWidth = ScreenUtils.getScreenWidth(context);
                if (screenWidth > 0) {
                    multiplier = screenWidth / 830f;
                }
            }

            int newWidth = (int) (Math.round(drawable.getIntrinsicWidth()) * multiplier);
            int newHeight = (int) (Math.round(drawable.getIntrinsicHeight()) * multiplier);

            float padding = context.getResources().getDimension(R.dimen.px_15) * 2;
            int realWidth = (int) (ScreenUtils.getScreenWidth(context) - padding);
            if (newWidth > realWidth) {
                float f = ((float) newWidth) / ((float) realWidth);
                newHeight = (int) (newHeight / f);
            } else {
                realWidth = newWidth;
            }
            setBounds(0, 0, realWidth, newHeight);
            drawable.setBounds(0, 0, realWidth, newHeight);
        }

        /**
         * The wrapped drawable is drawn on top with the bounds set by scale; until scale gets a
         * non-null drawable, nothing of it is drawn.
         */
        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
