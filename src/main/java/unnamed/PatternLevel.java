package unnamed;

import com.j256.ormlite.logger.Log.Level;

import java.util.regex.Pattern;

/**
 * Class that associates a {@link Level} with a {@link Pattern}.
 */
public class PatternLevel {
	public Pattern pattern;
	public Level level;
	/**
	 * Both fields are public and mutable, and nothing here checks for null.
	 */
	public PatternLevel(Pattern pattern, Level level) {
		this.pattern = pattern;
		this.level = level;
	}
}
