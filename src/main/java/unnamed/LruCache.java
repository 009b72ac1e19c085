/*
 * Bounded map that evicts the least recently accessed entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least recently used cache.
 */
public class LruCache<K, V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = -4566528080395573236L;
	private final int maxSize;

	public LruCache(int maxSize) {
		// The third argument, true, orders entries by access, so get moves an entry to the end.
		super(maxSize, 0.75f, true);
		this.maxSize = maxSize;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		// Called after each put. With maxSize 2, putting a and b, getting a, then putting c
		// removes b.
		return size() > maxSize;
	}
}
