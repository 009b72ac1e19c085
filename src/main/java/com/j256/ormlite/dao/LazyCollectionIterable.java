/*
 * Builds iterators over a lazy foreign collection, starting at a fixed index. iterator(),
 * openIterator() and closeableIterator() all end in one call to the collection.
 */
package com.j256.ormlite.dao;

import java.util.Iterator;

/**
 * Iterable that builds lazy iterators over a {@link LazyForeignCollection}.
 */
public class LazyCollectionIterable<T> implements CloseableIterable<T> {

	final LazyForeignCollection<T, ?> collection;
	final int startIndex;

	public LazyCollectionIterable(LazyForeignCollection<T, ?> collection, int startIndex) {
		this.collection = collection;
		this.startIndex = startIndex;
	}

	@Override
	public Iterator<T> iterator() {
		return openIterator();
	}

	public CloseableIterator<T> openIterator() {
		return closeableIterator();
	}

	@Override
	public CloseableIterator<T> closeableIterator() {
		try {
			// Any exception from the collection is rethrown unchecked, because neither Iterator
			// nor CloseableIterable lets these methods throw checked exceptions. The message names
			// the DAO's data class.
			return collection.seperateIteratorThrow(startIndex);
		} catch (Exception e) {
			throw new IllegalStateException("Could not build lazy iterator for " + collection.dao.getDataClass(), e);
		}
	}
}
