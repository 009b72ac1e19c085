package unnamed;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * Strategy for saving the changes of a preferences editor.
 */
public interface EditorAction {
    /**
     * Implementations decide how the editor's pending changes are written out.
     */
    void applyTo(@NonNull SharedPreferences.Editor editor);
}
