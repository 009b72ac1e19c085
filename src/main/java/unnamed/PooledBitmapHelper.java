package unnamed;

import android.graphics.Bitmap;

class PooledBitmapHelper {

    /**
     * Only mutable bitmaps can be reused, so mutability decides pooling.
     */
    static boolean isPooled(Bitmap bitmap) {
        return bitmap.isMutable();
    }

    /**
     * Wraps Bitmap.setHasAlpha, available from API 12 only: keeps or drops the alpha channel.
     */
    static void setHasAlpha(Bitmap bitmap, boolean hasAlpha) {
        bitmap.setHasAlpha(hasAlpha);
    }
}
