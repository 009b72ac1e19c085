/*
 * Sizes bitmaps with getByteCount instead of row bytes times height.
 */
package unnamed;

import android.graphics.Bitmap;

public class KitKatBitmapPoolPolicy extends BasicBitmapPoolPolicy {

    @Override
    public int getSizeInBytes(Bitmap bitmap) {
        return ByteCountHelper.getByteCount(bitmap);
    }
}
