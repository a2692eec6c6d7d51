package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Day labels of the community chat's dividers, from the messages' ISO-8601 times. */
object ChatDateFormatter {
    /** "Today", "Yesterday" or the date, in the device's time zone; null when the time can't be read. */
    fun dayLabel(createdAt: String?): String? {
        val date = parse(createdAt ?: return null) ?: return null
        val day = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        if (sameDay(day, today)) return "Today"
        today.add(Calendar.DAY_OF_YEAR, -1)
        if (sameDay(day, today)) return "Yesterday"
        return SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(date)
    }

    /** The clock time of a message ("14:05"), in the device's time zone; null when the time can't be read. */
    fun format(createdAt: String?): String? {
        val date = parse(createdAt ?: return null) ?: return null
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }

    fun formatTime(createdAt: String?): String? = format(createdAt)

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    // An offset such as +02:00 first, then a literal trailing Z read as UTC.
    private fun parse(text: String): Date? = runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(text)
    }.getOrNull() ?: runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
    }.getOrNull()
}
