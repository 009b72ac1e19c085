/*
 * Touch handler that empties a clearable text field when a finger lifts over its right-hand clear
 * icon; it returns false on every path, so normal editing still sees the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.evtaren.app.commons.view.ClearableEditText;

public class ClearTextTouchListener
    implements View.OnTouchListener {

  final ClearableEditText editText;


  /**
   * Constructs a {@link ClearTextTouchListener} for use on the supplied {@link
   * ClearableEditText}.
   */
  public ClearTextTouchListener(ClearableEditText editText) {

    this.editText = editText;

  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    // Index 2 of the compound drawables is the right drawable; with no icon there, there is
    // nothing to hit.
    if (editText.getCompoundDrawables()[2] == null) {

      return false;

    }

    if (event.getAction() != MotionEvent.ACTION_UP) {

      return false;

    }

    // Hit area example: width 300, right padding 10 and icon width 24 accept taps with x above
    // 266.
    if (event.getX() > editText.getWidth() - editText.getPaddingRight() -
        ClearableEditText.getClearIcon(editText).getIntrinsicWidth()) {

      editText.setText("");
      editText.updateClearIcon();
      return false;

    }

    return false;

  }

}
