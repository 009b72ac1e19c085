package unnamed;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * Saves the editor's changes through the apply helper.
 */
public class EditorApplyAction implements EditorAction {
    /**
     * Saves through EditorApplyHelper; no success result is returned to the caller.
     */
    @Override
    public void applyTo(@NonNull SharedPreferences.Editor editor) {
        EditorApplyHelper.apply(editor);
    }
}
