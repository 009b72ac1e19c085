/*
 * Gives each thread its own dd/MM/yyyy formatter in the US locale, because a single
 * SimpleDateFormat must not be shared across threads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return createFormat();
    }

    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    }

}
