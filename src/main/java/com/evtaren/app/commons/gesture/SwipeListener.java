package com.evtaren.app.commons.gesture;

/**
 * Receives the direction of a swipe detected by {@link SwipeHelper}.
 */
public interface SwipeListener {

	void onUpToDown();

	void onDownToUp();

	void onRightToLeft();

	void onLeftToRight();
}
