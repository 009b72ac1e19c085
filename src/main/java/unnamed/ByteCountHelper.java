/*
 * Returns the bitmap's byte count, which needs API 12.
 */
package unnamed;

import android.graphics.Bitmap;

class ByteCountHelper {

    static int getByteCount(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
