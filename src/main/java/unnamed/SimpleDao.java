/*
 * DAO with no behaviour of its own beyond BaseDaoImpl.
 */
package unnamed;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import com.j256.ormlite.dao.CloseableIterator;

/**
 * Dao with no behaviour beyond {@link BaseDaoImpl}.
 */
@SuppressWarnings("unchecked")
public final class SimpleDao<T, ID> extends BaseDaoImpl<T, ID> {
	
	/**
	 * Table details come from tableConfig. Any SQLException from the parent constructor is passed
	 * on.
	 */
	public SimpleDao(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}
	
	@Override
	public CloseableIterator<T> iterator() {
		// Returns the same iterator as BaseDaoImpl.
		return super.iterator();
	}
}
