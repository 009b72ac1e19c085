package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Load Resource Drawables for a given screen density.
 */
public class ResourceDrawables {

    /**
     * Resources.getDrawableForDensity needs API 15, so callers must check the SDK level.
     */
    public static Drawable loadDrawableForDensity(Resources resources, int id, int density) {
        return resources.getDrawableForDensity(id, density);
    }

}
