package unnamed;

import android.graphics.Bitmap;

public class JellyBeanMr2BitmapPoolPolicy extends HoneycombMrBitmapPoolPolicy {

    /**
     * getAllocationByteCount needs API 19 and can exceed getByteCount for reused bitmaps.
     */
    @Override
    public int getSizeInBytes(Bitmap bitmap) {
        return AllocationByteCountHelper.getAllocationByteCount(bitmap);
    }
}
