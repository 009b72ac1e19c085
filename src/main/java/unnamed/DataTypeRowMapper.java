package unnamed;

import com.j256.ormlite.dao.RawRowObjectMapper;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

/**
 * Wrapper class for a {@link RawRowObjectMapper} class. Each column value is converted with its {@link DataType}
 * (columns beyond the known types stay null) and passed on together with the column names and the data types.
 */
public class DataTypeRowMapper<UO> implements GenericRowMapper<UO> {

	private final RawRowObjectMapper<UO> rawMapper;
	private final DataType[] dataTypes;
	private String[] columnNames;

	public DataTypeRowMapper(RawRowObjectMapper<UO> rawMapper, DataType[] dataTypes) {
		this.rawMapper = rawMapper;
		this.dataTypes = dataTypes;
	}

	@Override
	public UO mapRow(DatabaseResults results) throws SQLException {
		// The array length follows the result's column count, so it may differ from the length of
		// dataTypes.
		int columnN = results.getColumnCount();
		Object[] objs = new Object[columnN];
		for (int colC = 0; colC < columnN; colC++) {
			// Unlike ObjectArrayRowMapper, columns beyond dataTypes stay null instead of being
			// read as strings. With two types and three columns, the third is null.
			if (colC >= dataTypes.length) {
				objs[colC] = null;
			} else {
				objs[colC] = dataTypes[colC].getDataPersister().resultToJava(null, results, colC);
			}
		}
		// The whole dataTypes array is passed, even when its length differs from the column count.
		return rawMapper.mapRow(loadColumnNames(results), dataTypes, objs);
	}

	/**
	 * Names are cached on the first call and reused for all later rows.
	 */
	private String[] loadColumnNames(DatabaseResults results) throws SQLException {
		if (this.columnNames != null) {
			return this.columnNames;
		} else {
			this.columnNames = results.getColumnNames();
			return this.columnNames;
		}
	}
}
