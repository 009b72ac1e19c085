/*
 * Maps each result row to an Object array with one value per column.
 */
package unnamed;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

/**
 * Row mapper that converts each column with the given data types, using {@link DataType#STRING} for columns
 * beyond them.
 */
public class ObjectArrayRowMapper implements GenericRowMapper<Object[]> {

	private final DataType[] dataTypes;

	public ObjectArrayRowMapper(DataType[] dataTypes) {
		this.dataTypes = dataTypes;
	}

	@Override
	public Object[] mapRow(DatabaseResults results) throws SQLException {
		return mapColumns(results);
	}

	public Object[] mapColumns(DatabaseResults results) throws SQLException {
		// The array length comes from the result's column count, not from dataTypes.
		int columnN = results.getColumnCount();
		Object[] values = new Object[columnN];
		for (int colC = 0; colC < columnN; colC++) {
			DataType dataType;
			// Extra columns fall back to STRING. With two data types and three columns, column 2
			// is read as a string, and an empty dataTypes array reads every column as a string.
			if (colC >= dataTypes.length) {
				dataType = DataType.STRING;
			} else {
				dataType = dataTypes[colC];
			}
			// The field type is passed as null, so the conversion depends only on the data type
			// and the column index.
			values[colC] = dataType.getDataPersister().resultToJava(null, results, colC);
		}
		return values;
	}
}
