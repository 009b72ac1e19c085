package unnamed;

import com.j256.ormlite.support.GeneratedKeyHolder;

import java.sql.SQLException;

/**
 * This is to hold a generated key and only allow it to be set once.
 */
public class NumberKeyHolder implements GeneratedKeyHolder {

	Number key;

	private NumberKeyHolder() {}

	/**
	 * The access argument is ignored.
	 */
	public NumberKeyHolder(KeyHolderAccess access) {
		this();
	}

	public Number getKey() {
		return key;
	}

	@Override
	public void addKey(Number key) throws SQLException {
		// A second non-null key always throws, even when it equals the first. Adding null leaves
		// the holder unset.
		if (this.key != null) {
			throw new SQLException("generated key has already been set to " + this.key + ", now set to " + key);
		}
		this.key = key;
	}
}
