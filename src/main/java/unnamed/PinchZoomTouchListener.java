/*
 * Touch handler that feeds every touch event to the helper's scale detector and returns the
 * detector's answer, so the pinch and zoom callbacks are driven from there.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.evtaren.app.commons.gesture.PinchZoomGestureHelper;

public class PinchZoomTouchListener
    implements View.OnTouchListener {

  final PinchZoomGestureHelper helper;


  public PinchZoomTouchListener(PinchZoomGestureHelper helper) {

    this.helper = helper;

  }


  @Override
  public boolean onTouch(View view , MotionEvent motionEvent) {

    return PinchZoomGestureHelper.getScaleDetector(helper).onTouchEvent(motionEvent);

  }

}
