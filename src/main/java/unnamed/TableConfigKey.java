/*
 * Map key made of a connection source and a table config. Equality and hashing rely on both parts'
 * own equals and hashCode.
 */
package unnamed;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

/**
 * Table configuration map key.
 */
public class TableConfigKey {

	ConnectionSource connectionSource;
	DatabaseTableConfig<?> tableConfig;

	public TableConfigKey(ConnectionSource connectionSource, DatabaseTableConfig<?> tableConfig) {
		this.connectionSource = connectionSource;
		this.tableConfig = tableConfig;
	}

	@Override
	public int hashCode() {
		// For example, a config hash of 5 and a source hash of 3 give (5+31)*31+3 = 1119. Overflow
		// wraps.
		return ((tableConfig.hashCode() + 31) * 31) + connectionSource.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// The exact class check keeps a subclass instance from ever equaling a TableConfigKey.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		} else {
			TableConfigKey other = (TableConfigKey) obj;
			return tableConfig.equals(other.tableConfig) && connectionSource.equals(other.connectionSource);
		}
	}
}
