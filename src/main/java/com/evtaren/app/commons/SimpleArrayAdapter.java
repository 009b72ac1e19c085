package com.evtaren.app.commons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SimpleArrayAdapterFilter;
import unnamed.TextViewHolder;

/**
 * A filterable list adapter showing each item's text in a simple one-line row.
 */
public class SimpleArrayAdapter<T> extends BaseAdapter implements Filterable {

	/**
	 * Guards the lists while the filter copies them on its worker thread.
	 */
	public final Object mLock = new Object();

	/**
	 * The items shown; the filter replaces it with its matches.
	 */
	public List<T> mObjects;

	/**
	 * All items, captured by the first filtering.
	 */
	public ArrayList<T> mOriginalValues;

	private final LayoutInflater inflater;
	private SimpleArrayAdapterFilter filter;

	public SimpleArrayAdapter(Context context, List<T> objects) {
		inflater = LayoutInflater.from(context);
		mObjects = objects;
	}

	@Override
	public int getCount() {
		return mObjects.size();
	}

	@Override
	public T getItem(int position) {
		return mObjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
			holder = new TextViewHolder();
			holder.textView = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		holder.textView.setText(String.valueOf(getItem(position)));
		return convertView;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new SimpleArrayAdapterFilter(this, null);
		}
		return filter;
	}

	/**
	 * Whether the item matches: its lowercased text, or one of its words, starts with the prefix.
	 */
	public boolean filterObject(Object value, String lowerCasePrefix) {
		String valueText = value.toString().toLowerCase();
		if (valueText.startsWith(lowerCasePrefix)) {
			return true;
		}
		for (String word : valueText.split(" ")) {
			if (word.startsWith(lowerCasePrefix)) {
				return true;
			}
		}
		return false;
	}
}
