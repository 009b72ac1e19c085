package com.evtaren.app.ozlottery.core;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ListFocusRunnable;
import unnamed.ListItemClickListener;

/**
 * A list screen with an action bar: the content layout must hold a ListView with the id
 * android.R.id.list. Taps on its rows reach onListItemClick.
 */
public abstract class ListActivityCompat extends AppCompatActivity {

	public ListView mList;
	private final Handler mHandler = new Handler();

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		mList = (ListView) findViewById(android.R.id.list);
		mList.setOnItemClickListener(new ListItemClickListener(this));
		mHandler.post(new ListFocusRunnable(this));
	}

	public void setListAdapter(ListAdapter adapter) {
		mList.setAdapter(adapter);
	}

	/**
	 * Called when a row of the list is tapped.
	 */
	public void onListItemClick(ListView l, View v, int position, long id) {
	}
}
