/*
 * Fallback policy that treats no bitmap as pooled and ignores alpha changes.
 */
package unnamed;

import android.graphics.Bitmap;

public class BasicBitmapPoolPolicy implements BitmapPoolPolicy {

    @Override
    public boolean isPooled(Bitmap bitmap) {
        return false;
    }

    @Override
    public void setHasAlpha(Bitmap bitmap, boolean hasAlpha) {
        //do nothing
    }

    @Override
    public int getSizeInBytes(Bitmap bitmap) {
        // For example, 400 row bytes times 300 rows gives 120000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
