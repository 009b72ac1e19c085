/*
 * Turns fling gestures into four swipe directions for the helper's listener. A fling counts as
 * horizontal when its vertical drift is at most 250, and otherwise as vertical when its horizontal
 * drift is at most 250. Either way it must travel more than 120 along its axis at a speed above
 * 200.
 */
package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evtaren.app.commons.gesture.SwipeHelper;

public class SwipeGestureListener
    extends GestureDetector.SimpleOnGestureListener {

  final SwipeHelper helper;


  public SwipeGestureListener(SwipeHelper helper) {

    this.helper = helper;

  }


  @Override
  public boolean onFling(
      MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {

    try {

      // Example: start (300,100), end (150,140), velocityX -800 give a drift of 40 and a travel of
      // 150, so right-to-left fires.
      if (Math.abs(motionEvent1.getY() - motionEvent2.getY()) <= 250) {

        if (motionEvent1.getX() - motionEvent2.getX() > 120 && Math.abs(velocityX) > 200) {

          if (SwipeHelper.getListener(helper) != null) {

            // Right to Left
            SwipeHelper.getListener(helper).onRightToLeft();

          }

        } else if (motionEvent2.getX() - motionEvent1.getX() > 120 && Math.abs(velocityX) > 200) {

          if (SwipeHelper.getListener(helper) != null) {

            // Left to Right
            SwipeHelper.getListener(helper).onLeftToRight();

          }

        }

      } else if (Math.abs(motionEvent1.getX() - motionEvent2.getX()) <= 250) {

        // Downward travel is end minus start Y, since screen Y grows downward.
        if (motionEvent2.getY() - motionEvent1.getY() > 120 && Math.abs(velocityY) > 200) {

          if (SwipeHelper.getListener(helper) != null) {

            // TOP to DOWN
            SwipeHelper.getListener(helper).onUpToDown();

          }

        } else if (motionEvent1.getY() - motionEvent2.getY() > 120 && Math.abs(velocityY) > 200) {

          if (SwipeHelper.getListener(helper) != null) {

            // DOWN to TOP
            SwipeHelper.getListener(helper).onDownToUp();

          }

        }

      }

    } catch (Exception e) {

      // Any exception from the listener is logged rather than thrown, and the fling is still
      // reported as not consumed.
      Log.e(SwipeHelper.getTag(), "onFling", e);

    }

    return false;

  }

  @Override
  public boolean onDown(MotionEvent e) {

    // Returning true from onDown is needed for the detector to go on and report the fling.
    return true;

  }

}
