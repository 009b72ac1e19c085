package unnamed;

import android.content.SharedPreferences;

class EditorApplyHelper {

    /**
     * Wraps SharedPreferences.Editor.apply, available from API 9 only.
     */
    static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
