/*
 * Filters an adapter's items and publishes the matches back into it. The adapter's original values
 * serve as the full source list; they are copied from the current objects the first time, or
 * whenever they are empty. Each filter pass copies that list under the adapter lock and keeps the
 * items the adapter's own match test accepts for the lower-cased prefix. The publish step then
 * swaps in the adapter's visible list.
 */
package unnamed;

import android.widget.Filter;

import com.evtaren.app.commons.SimpleArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/** Filters data on a {@link SimpleArrayAdapter}. */
public class SimpleArrayAdapterFilter extends Filter {

  /** The owning adapter. */
  final SimpleArrayAdapter adapter;


  private SimpleArrayAdapterFilter(SimpleArrayAdapter adapter) {

    this.adapter = adapter;

  }

  public SimpleArrayAdapterFilter(SimpleArrayAdapter adapter, SimpleArrayAdapterFilterAccess access) {

    this(adapter);

  }

  @Override
  protected FilterResults performFiltering(CharSequence prefix) {

    FilterResults results = new FilterResults();

    // An empty original list is refilled too, so a source emptied earlier is rebuilt from whatever
    // is shown now.
    if (adapter.mOriginalValues == null || adapter.mOriginalValues.size() == 0) {
      synchronized (adapter.mLock) {
        adapter.mOriginalValues = new ArrayList<Object>(adapter.mObjects);
      }
    }

    // A null or empty prefix restores the whole original list.
    if (prefix == null || prefix.length() == 0) {
      ArrayList<Object> list;
      synchronized (adapter.mLock) {
        list = new ArrayList<Object>(adapter.mOriginalValues);
      }
      results.values = list;
      results.count = list.size();

    } else {
      String prefixString = prefix.toString().toLowerCase();

      ArrayList<Object> values;
      synchronized (adapter.mLock) {
        // Copying under the lock lets the matching loop run without holding it.
        values = new ArrayList<Object>(adapter.mOriginalValues);
      }

      final int count = values.size();
      final ArrayList<Object> newValues = new ArrayList<Object>();

      for (int i = 0; i < count; i++) {
        final Object value = values.get(i);
        final boolean filterResult = adapter.filterObject(value, prefixString);

        if (filterResult) {
          newValues.add(value);

        }

      }

      results.values = newValues;
      results.count = newValues.size();

    }

    return results;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void publishResults(CharSequence constraint,
                                FilterResults results) {

    adapter.mObjects = (List<Object>) results.values;
    // Zero matches invalidate the data set instead of reporting a change.
    if (results.count > 0) {
      adapter.notifyDataSetChanged();

    } else {
      adapter.notifyDataSetInvalidated();

    }

  }

}
