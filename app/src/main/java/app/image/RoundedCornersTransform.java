/*
 * Glide transformation that hands the bitmap and the four radii to
 * TransformationUtils.roundedCorners. The disk cache key holds the class name and the radii, so
 * the same image with other radii is cached apart.
 */
package app.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds each corner by its own radius (top left, top right, bottom
 * right, bottom left, in pixels); a radius of 0 leaves that corner square.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    public final float topLeft, topRight, bottomRight, bottomLeft;

    public RoundedCornersTransform(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used: the bitmap is rounded at the size Glide passes in.
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes());
        // 16 bytes hold the four 4-byte floats in a fixed order, so radii 8, 8, 0, 0 and 0, 0, 8,
        // 8 give different keys.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(topLeft).putFloat(topRight)
                .putFloat(bottomRight).putFloat(bottomLeft).array());
    }

}
