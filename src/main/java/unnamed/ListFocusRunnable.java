package unnamed;

import com.evtaren.app.ozlottery.core.ListActivityCompat;

/**
 * Tells the list that a focusable view is available within the list itself.
 */
public class ListFocusRunnable implements Runnable {

    final ListActivityCompat listActivity;

    public ListFocusRunnable(ListActivityCompat listActivity) {
        this.listActivity = listActivity;
    }

    /**
     * The list reports itself as the focusable view, so mList must be set before this runs.
     */
    @Override
    public void run() {
        listActivity.mList.focusableViewAvailable(listActivity.mList);
    }
}
