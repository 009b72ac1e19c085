/*
 * Maps horizontal swipes on the fragment to moving between draws by getSwipeDrawChangeCount steps,
 * while vertical swipes do nothing. A swipe toward newer draws always requests an interstitial; a
 * swipe toward older ones does so only when the draw list is loaded.
 */
package com.evtaren.app.ozlottery.core;

import com.evtaren.app.commons.gesture.SwipeListener;

/**
 * Provide swiping event support for the fragment move to next/previous draw.
 */
public class DrawSwipeListener implements SwipeListener {

    final NonWebViewGameFragment fragment;

    public DrawSwipeListener(NonWebViewGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpToDown() {
    }

    @Override
    public void onDownToUp() {
    }

    @Override
    public void onRightToLeft() {
        fragment.activity.showInterstitial();
        // Going past the latest known draw refreshes instead of selecting. For example, selected
        // 100, step 1 and latest 100 gives 101, so refresh is called.
        int nextDraw = NonWebViewGameFragment.getSelectedDrawNum(fragment) + fragment.getSwipeDrawChangeCount();

        if (nextDraw <= NonWebViewGameFragment.getLatestDrawNum(fragment)) {
            fragment.selectDraw(nextDraw);
        } else {
            fragment.refresh();
        }
    }

    @Override
    public void onLeftToRight() {
        int nextDraw = NonWebViewGameFragment.getSelectedDrawNum(fragment) - fragment.getSwipeDrawChangeCount();
        if (NonWebViewGameFragment.getDraws(fragment) != null) {
            fragment.activity.showInterstitial();
            // The list's last entry is the lower bound, so a step below it is dropped; with no
            // list loaded there is no bound and any number is selected.
            int lastDrawInt = NonWebViewGameFragment.getDraws(fragment).get(NonWebViewGameFragment.getDraws(fragment).size() - 1).getDrawNum();
            if (nextDraw < lastDrawInt) {
                //ignore ...
                return;
            }
        }

        fragment.selectDraw(nextDraw);
    }
}
