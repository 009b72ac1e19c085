package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

public class JellyBeanMr2BitmapPoolPolicy extends HoneycombMrBitmapPoolPolicy {

    /**
     * getAllocationByteCount needs API 19 and can exceed getByteCount for reused bitmaps. Below
     * API 19 the inherited getByteCount is used.
     */
    @Override
    public int getSizeInBytes(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.getSizeInBytes(bitmap);
        }
        return AllocationByteCountHelper.getAllocationByteCount(bitmap);
    }
}
