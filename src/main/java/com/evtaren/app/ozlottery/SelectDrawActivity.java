package com.evtaren.app.ozlottery;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evtaren.app.commons.SimpleArrayAdapter;
import com.evtaren.app.ozlottery.core.Draw;
import com.evtaren.app.ozlottery.core.ListActivityCompat;

import unnamed.SelectDrawItemListener;

/**
 * Lists the loaded draws (the extra "draws") and returns the tapped one's number as "draw_num".
 */
public class SelectDrawActivity extends ListActivityCompat {

	private SimpleArrayAdapter<Draw> adapter;
	private final SelectDrawItemListener itemListener = new SelectDrawItemListener(this);

	public static SimpleArrayAdapter<Draw> getAdapter(SelectDrawActivity activity) {
		return activity.adapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_draw);
		adapter = new SimpleArrayAdapter<Draw>(this, getIntent().<Draw>getParcelableArrayListExtra("draws"));
		setListAdapter(adapter);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		itemListener.onItemClick(l, v, position, id);
	}
}
