/*
 * Per-platform rules for bitmap pooling, byte size and the alpha flag.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPoolPolicy {

    boolean isPooled(Bitmap bitmap);

    int getSizeInBytes(Bitmap bitmap);

    void setHasAlpha(Bitmap bitmap, boolean hasAlpha);
}
