/*
 * Lazily decodes a bitmap from an Android resource id and caches it; getBitmap decodes again
 * whenever the cached bitmap is null or was recycled, so recycle can free the pixels without
 * breaking later getBitmap calls.
 */
package com.ralneren.fmj.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapResource {
	private Context context;
	private int resourceId;
	private Bitmap bitmap;
	
	public BitmapResource(Context context, int resourceId) {
		this.context = context;
		this.resourceId = resourceId;
	}
	
	public final Bitmap getBitmap() {
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
		}
		return bitmap;
	}
	
	public final void recycle() {
		if (bitmap != null) {
			bitmap.recycle();
		}
	}
}
