/*
 * Returns the bitmap's allocation byte count, which needs API 19.
 */
package unnamed;

import android.graphics.Bitmap;

class AllocationByteCountHelper {

    static int getAllocationByteCount(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
