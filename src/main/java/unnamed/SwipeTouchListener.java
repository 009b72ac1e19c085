/*
 * Touch handler that passes each event to the helper's gesture detector, whose listener decides
 * swipes, and consumes the event when the detector does.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.evtaren.app.commons.gesture.SwipeHelper;

public class SwipeTouchListener
    implements View.OnTouchListener {

  final SwipeHelper helper;


  public SwipeTouchListener(SwipeHelper helper) {

    this.helper = helper;

  }


  @Override
  public boolean onTouch(View view, MotionEvent event) {

    return SwipeHelper.getGestureDetector(helper).onTouchEvent(event);

  }

}
