package unnamed;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * Saves the editor's changes with a commit.
 */
public class EditorCommitAction implements EditorAction {
    /**
     * commit writes synchronously; its boolean success result is discarded here.
     */
    @Override
    public void applyTo(@NonNull SharedPreferences.Editor editor) {
        editor.commit();
    }
}
