package dateformat

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One SimpleDateFormat per thread, since SimpleDateFormat is not thread-safe.
 * Kind 2 is "yyyy-MM-dd", kind 3 is "yyyy-MM-dd HH:mm"; any other kind gives null.
 */
class DateFormatThreadLocal(private val kind: Int) : ThreadLocal<SimpleDateFormat?>() {
    override fun initialValue(): SimpleDateFormat? = when (kind) {
        2 -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        3 -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        else -> null
    }
}
