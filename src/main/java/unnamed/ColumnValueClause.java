/*
 * Splits a clause into three appenders for its column, operator and value. appendValue takes the
 * database type and an argument list and may throw SQLException.
 */
package unnamed;

import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.stmt.ArgumentHolder;
import com.j256.ormlite.stmt.query.Clause;

import java.sql.SQLException;
import java.util.List;

/**
 * Used internally to represent a column, operation and value clause.
 */
public interface ColumnValueClause extends Clause {

	public abstract String getColumnName();

	public abstract void appendOperation(StringBuilder sb);

	public abstract void appendValue(DatabaseType databaseType, StringBuilder sb, List<ArgumentHolder> argList)
			throws SQLException;
}
