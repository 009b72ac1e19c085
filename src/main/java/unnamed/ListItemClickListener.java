/*
 * Forwards list item clicks to ListActivityCompat.onListItemClick. The cast requires that the
 * listener is attached only to a ListView; any other AdapterView throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evtaren.app.ozlottery.core.ListActivityCompat;

public class ListItemClickListener implements AdapterView.OnItemClickListener {

    final ListActivityCompat listActivity;

    public ListItemClickListener(ListActivityCompat listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        listActivity.onListItemClick((ListView) parent, v, position, id);
    }

}
