package com.obdera.zxbclassmobile.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obdera.framework.log.Logger;
import com.obdera.imageloadlib.listener.BitmapListener;
import com.obdera.imageloadlib.loader.ImageLoader;
import com.obdera.zxbclassmobile.R;

/**
 * 描述：加载图片，通过回调返回bitmap。<br/>
 * 当选项“scaledToThumb”没启用时，返回的是根据原图大小解析出的bitmap。<br/>
 * 反之，返回的是150x150的缩略图
 */
public class ShareBitmapLoader implements Runnable {

	private static final String TAG = ShareBitmapLoader.class.getSimpleName();
	public Context context;
	private String imageUrl;
	private boolean scaleToThumb;
	public BitmapCallback callback;

	public ShareBitmapLoader(Activity context, String imageUrl, boolean scaledToThumb, BitmapCallback callback) {
		this.context = context;
		this.callback = callback;
		this.imageUrl = imageUrl;
		this.scaleToThumb = scaledToThumb;
	}

	public interface BitmapCallback {
		void onCallback(Bitmap bitmap);
	}

	@Override
	public void run() {
		downloadBitmap();
	}

	/**
	 * 下载图片
	 */
	private void downloadBitmap() {
		ImageLoader.loadImage(context,
				imageUrl, ImageLoader.buildOptions(0, 0, 0), new BitmapListener() {
					@Override
					public void onLoadFailed(Throwable t) {
						Logger.log(TAG,
								"downloadShareBitmap onRequestFailed");
						t.printStackTrace();
						onLoadSuccess(null);
					}

					@Override
					public void onLoadSuccess(Object result) {
						Bitmap bmp = null;
						// A null or non-Bitmap result, as after a failed load, hands on the launcher icon.
						if (null != result && result instanceof Bitmap) {
							bmp = (Bitmap) result;
							if (scaleToThumb) {
								// Forces exactly 150x150 and ignores the source aspect ratio.
								bmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
								// The source is not recycled: it is Glide's, which hands it out again
								// for the next load of the same image.
								callback.onCallback(bmp);
							}else{
								callback.onCallback(bmp);
							}
						} else {
							bmp = BitmapFactory.decodeResource(context.getResources(),
									R.drawable.ic_launcher);
							callback.onCallback(bmp);
						}
					}
				},true);
	}

}
