package unnamed;

import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

/**
 * Wrapper class for a {@link RawRowMapper} class. The raw-row mapper accepts first the the column names and then
 * the column values for each row. This class just converts the database results from results into the columns names
 * arguments.
 */
public class RawRowMapperWrapper<UO> implements GenericRowMapper<UO> {

	private final RawRowMapper<UO> rawMapper;
	private final GenericRowMapper<String[]> stringRowMapper;
	private String[] columnNames;

	public RawRowMapperWrapper(RawRowMapper<UO> rawMapper, GenericRowMapper<String[]> stringRowMapper) {
		this.rawMapper = rawMapper;
		this.stringRowMapper = stringRowMapper;
	}

	@Override
	public UO mapRow(DatabaseResults results) throws SQLException {
		// The row's values come from stringRowMapper. The names are loaded separately below.
		String[] columnValues = stringRowMapper.mapRow(results);
		// do the raw mapping here
		return rawMapper.mapRow(loadColumnNames(results), columnValues);
	}

	/**
	 * Names are read from the first results seen and reused for every later row. This assumes
	 * every row has the same columns.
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
