package unnamed;

import android.view.ScaleGestureDetector;

import com.evtaren.app.commons.gesture.PinchZoomGestureHelper;

public class PinchZoomScaleListener
    extends ScaleGestureDetector.SimpleOnScaleGestureListener {

  final PinchZoomGestureHelper helper;


  private PinchZoomScaleListener(PinchZoomGestureHelper helper) {

    this.helper = helper;

  }

  public PinchZoomScaleListener(PinchZoomGestureHelper helper,
      PinchZoomTouchListener pinchZoomTouchListener) {

    this(helper);

  }


  @Override
  public boolean onScale(ScaleGestureDetector detector) {

    // If the scaling is only a little bit then this might not be a pinch or zoom gesture.
    float scaleFactor = detector.getScaleFactor();
    // Example: a factor of 0.97 gives 0.03, under 0.05, so no callback fires. A factor of 0.9
    // gives 0.1 and counts as a pinch.
    float scaleChange = 1 - scaleFactor;
    boolean update = Math.abs(scaleChange) > 0.05F;
    if (update) {
      if (scaleFactor < 1) {
        // PINCH!
        PinchZoomGestureHelper.getListener(helper).onPinch();

      } else {
        // ZOOM!
        PinchZoomGestureHelper.getListener(helper).onZoom();

      }
    }
    // Returning false lets the detector keep accumulating small changes until one passes the
    // threshold.
    return update;

  }

}
