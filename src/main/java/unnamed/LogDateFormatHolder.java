package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * {@link ThreadLocal} class that holds a date format.
 */
@SuppressWarnings("unchecked")
public final class LogDateFormatHolder extends ThreadLocal {

	@Override
	protected Object initialValue() {
		return createFormat();
	}

	protected DateFormat createFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS");
	}
}
