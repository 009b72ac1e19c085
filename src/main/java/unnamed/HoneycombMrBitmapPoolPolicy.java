/*
 * Adds pooled checks and alpha changes through PooledBitmapHelper, on top of
 * KitKatBitmapPoolPolicy's byte-count sizing.
 */
package unnamed;

import android.graphics.Bitmap;

public class HoneycombMrBitmapPoolPolicy extends KitKatBitmapPoolPolicy {

    @Override
    public boolean isPooled(Bitmap bitmap) {
        return PooledBitmapHelper.isPooled(bitmap);
    }

    @Override
    public void setHasAlpha(Bitmap bitmap, boolean hasAlpha) {
        PooledBitmapHelper.setHasAlpha(bitmap, hasAlpha);
    }
}
