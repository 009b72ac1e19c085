/*
 * Map key made of a connection source and a data class. Two keys are equal only when both parts
 * are equal.
 */
package unnamed;

import com.j256.ormlite.support.ConnectionSource;

/**
 * DAO map key.
 */
public class DaoKey {

	ConnectionSource connectionSource;
	Class<?> dataClass;

	public DaoKey(ConnectionSource connectionSource, Class<?> dataClass) {
		this.connectionSource = connectionSource;
		this.dataClass = dataClass;
	}

	@Override
	public int hashCode() {
		// For example, a data class hash of 1 and a source hash of 2 give (1+31)*31+2 = 994. Large
		// hashes wrap by int overflow.
		return ((dataClass.hashCode() + 31) * 31) + connectionSource.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// The exact class check keeps a subclass instance from ever equaling a DaoKey.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		} else {
			DaoKey other = (DaoKey) obj;
			return dataClass.equals(other.dataClass) && connectionSource.equals(other.connectionSource);
		}
	}
}
