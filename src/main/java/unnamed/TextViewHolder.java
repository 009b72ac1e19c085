/*
 * Mutable holder for a single TextView, set and read directly.
 */
package unnamed;

import android.widget.TextView;

public class TextViewHolder {

    public TextView textView;
}
