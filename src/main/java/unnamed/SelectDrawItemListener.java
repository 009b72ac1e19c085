package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtaren.app.ozlottery.SelectDrawActivity;
import com.evtaren.app.ozlottery.core.Draw;

/**
 * Sets the result of this activity to the number of the draw the user selected.
 * <p/>
 * The results of this activity will be caught by the activity that launched it.
 */
public class SelectDrawItemListener implements AdapterView.OnItemClickListener {

    final SelectDrawActivity activity;

    public SelectDrawItemListener(SelectDrawActivity activity) {
        this.activity = activity;
    }

    /**
     * Looks up the tapped row in the activity's adapter, returns its draw number under "draw_num"
     * with RESULT_OK, then finishes so the launcher receives it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Draw draw = SelectDrawActivity.getAdapter(activity).getItem(position);

        Intent selectedDraw = new Intent();
        selectedDraw.putExtra("draw_num", draw.getDrawNum());
        activity.setResult(Activity.RESULT_OK, selectedDraw);

        activity.finish();
    }
}
