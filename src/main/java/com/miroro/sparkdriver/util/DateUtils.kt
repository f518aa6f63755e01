/*
 * Formats, parses and compares time values for display, mostly through two private helpers:
 * getJodaFormattedDate prints only the calendar date, and getJodaFormattedTime prints date and
 * time, and both read the java.util.Date in the JVM default time zone. Overloads that take epoch
 * millis wrap the value in a Date or Calendar and delegate to the Date versions, so the zone and
 * locale come from the device defaults at call time. The formatters are shared immutable fields of
 * the singleton, and every @Synchronized method locks on this one object. Several members read the
 * clock directly, so their results change with the current time.
 */
package com.miroro.sparkdriver.util

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

@Suppress("TooManyFunctions", "LargeClass")
object DateUtils {

    /**
     * Patterns built without a locale print month and day names in the default locale at format
     * time; in English "MMM d" gives "Mar 7".
     */
    private val sMonthDay: DateTimeFormatter = DateTimeFormat.forPattern("MMM d")
    /**
     * "h:mma" is 12-hour time with no space before the marker, such as "3:15PM"; sHourMinuteSpace
     * and sHourSpace are the spaced forms.
     */
    private val sHourMinute: DateTimeFormatter = DateTimeFormat.forPattern("h:mma")
    private val sMonthDayHour: DateTimeFormatter = DateTimeFormat.forPattern("MMM d, h:mm a")

    private val sDay: DateTimeFormatter = DateTimeFormat.forPattern("d")
    private val timeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm:ss")
    /**
     * Same pattern as sHourMinute, used for parsing schedule strings such as "4:00AM".
     */
    private val schedulerTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("h:mma")
    private val sDayOfWeekFullMonthDay: DateTimeFormatter = DateTimeFormat.forPattern("EEEE, MMM d")
    private val sDayOfWeek: DateTimeFormatter = DateTimeFormat.forPattern("EEEE")
    private val sYearMonthDay: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    private val sDateOfMonth: DateTimeFormatter = DateTimeFormat.forPattern("dd")
    private val sHourMinuteSpace: DateTimeFormatter = DateTimeFormat.forPattern("h:mm a")
    private val sHour: DateTimeFormatter = DateTimeFormat.forPattern("ha")
    private val sHourSpace: DateTimeFormatter = DateTimeFormat.forPattern("h a")
    private val sMonthDayYear: DateTimeFormatter = DateTimeFormat.forPattern("MM/dd/yyyy")
    private val sDayOfWeekMonthDay: DateTimeFormatter = DateTimeFormat.forPattern("EEE, MMM d")
    private val sDayOfWeekDayMonth: DateTimeFormatter = DateTimeFormat.forPattern("EEE d, MMM")
    private val monthYearFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MMMM yyyy")
    /**
     * ".000" and "Z" are quoted literals, so milliseconds always print as 000 and no zone
     * conversion happens; the digits are the default-zone wall-clock time.
     */
    private val sFullDateNoTimeZone: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.000'Z'")
    private val monthDayTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MMM dd, h:mm a")
    /**
     * Parsing form without a fraction or zone suffix, read as a local date-time by
     * getDateFromStringWithNoTimeZone.
     */
    private val sFullDateNoTimeZoneWoZeroHourOffset: DateTimeFormatter =
        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
    private val shortMonthYearFormatter: DateTimeFormatter = DateTimeFormat.forPattern("M/yy")
    private val monthFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MM")
    private val monthNameFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MMMM")

    /**
     * The epoch is wrapped in a Date and handed to the Date overload, so the zero-minute rule
     * applies: 15:00 prints "3PM" and 15:20 prints "3:20PM".
     */
    @JvmStatic
    @Synchronized
    fun getHourMinutes(utcEpoch: Long): String {
        val dateTime = Date(utcEpoch)
        return getHourMinutes(dateTime)
    }

    @Synchronized
    fun getHourMinutesWithSpace(utcEpoch: Long): String {
        // Spaced counterpart of getHourMinutes: "3 PM" for a whole hour, "3:20 PM" otherwise.
        val dateTime = Date(utcEpoch)
        return getHourMinutesSpace(dateTime)
    }

    @Synchronized
    fun getMonthDayAtTime(dateTime: Long): String {
        val date = Date(dateTime)
        return getMonthDayAtTime(date)
    }

    private fun getMonthDayYear(date: Date): String {
        return getJodaFormattedDate(date, sMonthDayYear)
    }

    fun getMonthDayYear(epoch: Long): String {
        val dateTime = Date(epoch)
        return getMonthDayYear(dateTime)
    }

    fun getShortMonthYearFormatted(date: Date): String {
        return getJodaFormattedDate(date, shortMonthYearFormatter)
    }

    fun getYearMonthDay(date: Date): String {
        return getJodaFormattedDate(date, sYearMonthDay)
    }

    /**
     * Converts an "MM/dd/yyyy" string to "yyyy-MM-dd" by parsing to a LocalDate and formatting
     * again; input that doesn't match the pattern makes Joda throw IllegalArgumentException.
     */
    fun getYearMonthDay(date: String): String {
        return getJodaFormattedDate(sMonthDayYear.parseLocalDate(date).toDate(), sYearMonthDay)
    }

    fun getDateFromYearMonthDay(yearMonthDayString: String): Date {
        // The Date returned is the start of that day in the default zone.
        return sYearMonthDay.parseLocalDate(yearMonthDayString).toDate()
    }

    fun getDayFromDate(date: Date): String {
        return getJodaFormattedDate(date, sDay)
    }

    fun getDateOfMonthFromEpoch(epoch: Long): String {
        // Two-digit day of month with a leading zero, such as "07", taken in the default zone.
        return DateTime(epoch).toString(sDateOfMonth)
    }

    /**
     * Calendar.add carries across hour, day and month boundaries, so 00:10 minus 15 gives 23:55 of
     * the previous day; a negative minutes value moves forward.
     */
    fun getDateMinutesBefore(time: Date, minutes: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = time
        calendar.add(Calendar.MINUTE, -minutes)
        return calendar.time
    }

    fun getDateMinutesBefore(time: Long, minutes: Int): Date {
        return getDateMinutesBefore(Date(time), minutes)
    }

    /***
     * Only returns true if the current time is before time - minutes
     * @param time you want to compare to
     * @param minutes an amount of minutes that should be subtracted from the time
     * @return true iff current time is before time-minutes
     */
    fun isCurrentTimeBefore(time: Date, minutes: Int): Boolean {
        val timeBefore = getDateMinutesBefore(time, minutes)
        // Subtracting zero minutes just yields the current instant. With time at 10:30 and minutes
        // 15, the result is true only while now is earlier than 10:15.
        val current = getDateMinutesBefore(System.currentTimeMillis(), 0)
        return current.before(timeBefore)
    }

    fun getDateMinutesAfterHoursMinutes(time: Date, minutes: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = time
        calendar.add(Calendar.MINUTE, minutes)
        // Formats with the compact rule, so 14:50 plus 10 minutes prints "3PM".
        return getHourMinutes(calendar.time)
    }

    fun getTimeAfterMinutes(originalTime: Long, minutes: Int): String {
        val originalDate = Date(originalTime)
        return getDateMinutesAfterHoursMinutes(originalDate, minutes)
    }

    fun getDateMinutesBeforeHoursMinutes(time: Date, minutes: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = time
        calendar.add(Calendar.MINUTE, -minutes)
        // Unlike the "after" variant, this formats with the spaced rule: 15:10 minus 10 minutes
        // prints "3 PM".
        return getHourMinutesSpace(calendar.time)
    }

    fun formatMonthDayHour(date: Date): String {
        val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.time = date
        // Prints date and time as "MMM d, h:mm a", such as "Mar 7, 3:05 PM".
        return getJodaFormattedTime(date, sMonthDayHour)
    }

    /**
     * get LocalTime for provided hour in the day. this hour is based in 24 hour clock
     */
    fun geLocalTimeForHour(hourToSet: Int): LocalTime {
        // Starts from the current local time and replaces only the hour, so minutes, seconds and
        // millis stay those of now; an hour outside 0 to 23 makes Joda throw.
        return LocalTime().withHourOfDay(hourToSet)
    }

    fun getCurrentDateNoTimeZone(): String {
        val toJavaDateNow: java.util.Date = Calendar.getInstance(TimeZone.getDefault()).time
        // Current default-zone wall time in the sFullDateNoTimeZone shape, with the literal
        // ".000Z" tail.
        return getJodaFormattedTime(toJavaDateNow, sFullDateNoTimeZone)
    }

    /***
     * Get one week ahead of current date and time in the default time zone
     */
    fun getOneWeekAheadNoTimeZone(): String {
        val today: Calendar = Calendar.getInstance(TimeZone.getDefault())
        // Adding to DAY_OF_MONTH rolls over into the next month or year, so 7 days from the 28th
        // lands in the following month.
        today.add(Calendar.DAY_OF_MONTH, 7)
        return getJodaFormattedTime(today.time, sFullDateNoTimeZone)
    }

    fun getCurrentTimeEpoch(): Long {
        return Date().time
    }

    fun getCurrentTimeInUtcTimeZone(): Long {
        // Millis do not depend on the zone, so UTC only labels the DateTime and the value is the
        // same kind of epoch as getCurrentTimeEpoch.
        return DateTime.now(DateTimeZone.UTC).millis
    }

    fun getEpochInSecondsFromCurrentDate(): Long {
        // Integer division truncates, so 1,999 ms becomes 1 second.
        return Date().time / 1000
    }

    /***
     * Returns the given epoch with hours, minutes, seconds and millis set to zero
     */
    fun getEpochWithoutTime(epoch: Long): Long {
        // Gives midnight of the day that contains the epoch in the default zone; the same epoch
        // can fall on a different day under another device zone.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = epoch
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun getPeriodBetweenDates(from: Date, to: Date): String {
        val startCalendar = Calendar.getInstance()
        startCalendar.time = from

        val endCalendar = Calendar.getInstance()
        endCalendar.time = to

        val equalMonth = startCalendar[Calendar.MONTH] == endCalendar[Calendar.MONTH] &&
                startCalendar[Calendar.YEAR] == endCalendar[Calendar.YEAR]

        // The start always prints "MMM d"; the end drops the month only when month and year both
        // match, giving "Mar 3 - 9" rather than "Mar 28 - Apr 2". Checking the year as well keeps
        // the same month in different years from being shortened.
        val start = getMonthDay(from)
        val end = if (equalMonth) {
            getDayFromDate(to)
        } else {
            getMonthDay(to)
        }

        return String.format(Locale.getDefault(), "%s - %s", start, end)
    }

    fun getDate(milliSeconds: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return getJodaFormattedTime(calendar.time, sMonthDay)
    }

    fun isToday(date: Date): Boolean {
        // The instant is moved into the default zone first, so the DateTime overload compares
        // against today in that zone.
        val dateJodaUtc: DateTime = DateTime(date).withZone(DateTimeZone.getDefault())
        return com.miroro.sparkdriver.util.DateUtils.isToday(dateJodaUtc)
    }

    fun isToday(date: Long): Boolean {
        val dateJodaUtc: DateTime = DateTime(date).withZone(DateTimeZone.getDefault())
        return com.miroro.sparkdriver.util.DateUtils.isToday(dateJodaUtc)
    }

    /**
     * True when the date falls on the current calendar day of its own zone.
     */
    fun isToday(dateTime: DateTime): Boolean = dateTime.toLocalDate() == LocalDate.now(dateTime.zone)

    /**
     * Compares the local date in the DateTime's own zone with today's date in that same zone, so
     * the same instant can be today in one zone and not in another.
     */
    @Synchronized
    fun getMonthDay(date: Date): String {
        return getJodaFormattedDate(date, sMonthDay)
    }

    fun getCurrentDateTimeInCST(): LocalDateTime {
        // The result is the current wall time at the fixed offset chosen by getCentralTime.
        return LocalDateTime(getCentralTime())
    }

    @Synchronized
    fun getDayOfWeekMonthDay(date: Date): String {
        return getJodaFormattedDate(date, sDayOfWeekFullMonthDay)
    }

    private fun getCentralTime(): DateTimeZone {
        // The offset ID is built by concatenation: "-0" + "5:00" gives "-05:00" while the default
        // zone observes DST, otherwise "-06:00". Being a fixed offset, it never changes within the
        // returned zone.
        val centralZone = "-0"
        return DateTimeZone.forID(if (isDstOn()) centralZone + "5:00" else centralZone + "6:00")
    }

    @Synchronized
    fun getDayOfWeekShortMonthDay(date: Date): String {
        return getJodaFormattedDate(date, sDayOfWeekMonthDay)
    }

    private fun getJodaFormattedDate(date: Date, dateTimeFormatter: DateTimeFormatter): String {
        // fromDateFields takes the year, month and day of the Date as seen in the default zone and
        // drops the time; every caller passes a date-only pattern.
        return LocalDate.fromDateFields(date).toString(dateTimeFormatter)
    }

    @Synchronized
    fun getMonthDayAtTime(date: Date): String {
        return getJodaFormattedTime(date, monthDayTimeFormatter)
    }

    @Synchronized
    fun getHourMinutesZeroAndSpace(date: Date): String {
        // Always keeps the minutes, so a whole hour prints "3:00 PM".
        return getJodaFormattedTime(date, sHourMinuteSpace)
    }

    @Synchronized
    fun getHourMinutesSpace(date: Date): String {
        // Whole hours drop ":00", giving "3 PM" instead of "3:15 PM"; the minute is read by
        // hasZeroMinutes in the default zone.
        if (hasZeroMinutes(date)) {
            return getJodaFormattedTime(date, sHourSpace)
        }
        return getJodaFormattedTime(date, sHourMinuteSpace)
    }

    @Synchronized
    fun getHourMinutesZeroAndSpace(date: LocalDateTime): String {
        // The LocalDateTime is read as wall time in the default zone before it is printed.
        return date.toDateTime(DateTimeZone.getDefault()).toString(sHourMinuteSpace)
    }

    @Synchronized
    fun getHourMinutes(date: Date): String {
        if (hasZeroMinutes(date)) {
            return getJodaFormattedTime(date, sHour)
        }
        return getJodaFormattedTime(date, sHourMinute)
    }

    private fun getJodaFormattedTime(date: java.util.Date, dateTimeFormatter: DateTimeFormatter): String {
        // Going through LocalDateTime and back to a DateTime in the default zone keeps the
        // wall-clock fields of the Date, so time and zone patterns can be printed.
        val jodaLocalDateTime: LocalDateTime = LocalDateTime.fromDateFields(date)
        val dateTimeDefaultZone = jodaLocalDateTime.toDateTime(DateTimeZone.getDefault())
        return dateTimeDefaultZone.toString(dateTimeFormatter)
    }

    private fun hasZeroMinutes(date: Date): Boolean {
        // The minute comes from a Calendar in the default zone and seconds are ignored, so
        // 15:00:45 still counts as a whole hour.
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.MINUTE) == 0
    }

    fun getFormattedDay(date: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        // Only a Spanish default locale puts the day before the month ("EEE d, MMM"); every other
        // language gets "EEE, MMM d".
        val formatter = if (Locale.getDefault().language != Locale("es").language) {
            sDayOfWeekMonthDay
        } else {
            sDayOfWeekDayMonth
        }
        return getJodaFormattedTime(calendar.time, formatter)
    }

    fun getFormattedMonthAndDay(date: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        // Appends the ordinal to the formatted date, so the 7th of March prints "Mar 7th".
        val monthDay: String = getJodaFormattedDate(calendar.time, sMonthDay)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        return monthDay + getOrdinalNumberSuffix(dayOfMonth)
    }

    fun getOrdinalNumberSuffix(day: Int): String {
        // 11, 12 and 13 are checked first because their last digit would otherwise give "st", "nd"
        // or "rd". Traced: 1 gives "st", 11 gives "th", 22 gives "nd", 23 gives "rd", 30 gives
        // "th".
        val isTeensRegex = ((day in 11..13))

        val ordinalSuffix = if (isTeensRegex) {
            "th"
        } else {
            when (day % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }

        return ordinalSuffix
    }

    @Synchronized
    fun isSameHourAndMinute(dateTimeEpochOne: Long, dateTimeEpochTwo: Long): Boolean {
        val dateTimeOne = DateTime(dateTimeEpochOne)
        val dateTimeTwo = DateTime(dateTimeEpochTwo)
        // Compares down to the minute in the default zone and ignores seconds and millis, so
        // 10:15:05 and 10:15:59 on the same day match.
        return dateTimeOne.year == dateTimeTwo.year &&
                dateTimeOne.monthOfYear == dateTimeTwo.monthOfYear &&
                dateTimeOne.dayOfMonth == dateTimeTwo.dayOfMonth &&
                dateTimeOne.hourOfDay == dateTimeTwo.hourOfDay &&
                dateTimeOne.minuteOfHour == dateTimeTwo.minuteOfHour

    }

    /***
     * check if the given date falls in the same week of the year as the current date
     */
    fun isTheSameOfCurrentWeek(date: Date): Boolean {
        // Uses ISO weeks, which start on Monday. The weekyear is compared along with the week
        // number, so the same week number in another year never matches, and days near New Year
        // count in the weekyear their week belongs to.
        val dateTime = DateTime(date).withZone(DateTimeZone.getDefault())
        val now = DateTime.now().withZone(DateTimeZone.getDefault())
        return dateTime.weekOfWeekyear().get() == now.weekOfWeekyear().get() &&
                dateTime.weekyear().get() == now.weekyear().get()
    }

    fun sinceThen(originalDate: Date): String {
        // Full month name and year in the default zone, such as "March" followed by the four-digit
        // year.
        return DateTime(originalDate).toString(monthYearFormatter)
    }

    /***
     * Calculate the remaining time in seconds between now (inclusive of hours/minutes/seconds/millis) to future date.
     * @param futureDate date in future
     * @return seconds between now and future date.
     */
    fun getRemainingTimeInSeconds(futureDate: Date): Long {
        // The difference is negative once futureDate has passed. toSeconds truncates toward zero,
        // so 90,500 ms gives 90 and -500 ms gives 0.
        val futureDateTime = futureDate.time - DateTime.now(DateTimeZone.getDefault()).millis
        return TimeUnit.MILLISECONDS.toSeconds(futureDateTime)
    }

    fun timeStrFromTimestamp(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return getJodaFormattedTime(calendar.time, sHourMinute)
    }

    fun timeStrSpaceFromTimestamp(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return getJodaFormattedTime(calendar.time, sHourMinuteSpace)
    }

    fun getDayNameFromDate(epoch: Long): String {
        // Unlike the other day helpers, this reads the weekday in UTC, so 23:00 at -05:00 is named
        // as the next day; the name comes in the default locale.
        val date = LocalDateTime(epoch, DateTimeZone.UTC)
        return date.dayOfWeek().asText
    }

    fun getDateTimeFromString(time: String): DateTime {
        // Only time fields are parsed, so Joda fills the date from 1970-01-01 in the default zone.
        return timeFormatter.parseDateTime(time)
    }

    fun getFullDateTime(dateTime: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateTime
        // Full timestamp in the sFullDateNoTimeZone shape, showing the default-zone wall time.
        return getJodaFormattedTime(calendar.time, sFullDateNoTimeZone)
    }

    fun getMilliSecondsSince(starEpoch: Long): Long {
        // Elapsed milliseconds; negative when starEpoch lies in the future.
        return getCurrentTimeEpoch() - starEpoch
    }

    fun isExpired(date: Long): Boolean {
        // Strictly before now, so an instant equal to now does not count as expired.
        return Date(date).before(Date())
    }

    fun getMillisecondsDiff(expirationDate: Long): Long {
        // Past dates clamp to 0; otherwise the result is the milliseconds still left.
        return if (isExpired(expirationDate)) 0 else expirationDate - Date().time
    }

    fun getFirstLetterDayOfWeek(date: Long): String {
        val str = DateTime(date).withZone(DateTimeZone.getDefault()).toString(sDayOfWeek)
        // First character of the localized weekday name, uppercased: "Monday" gives "M". Different
        // days can share a letter, as Tuesday and Thursday do in English.
        return str.first().toString().uppercase()
    }

    fun getDateFromStringWithNoTimeZone(time: String): Date {
        // Parsed as a local date-time and turned into a Date in the default zone; a string with a
        // fraction or zone suffix doesn't match the pattern.
        return sFullDateNoTimeZoneWoZeroHourOffset.parseLocalDateTime(time).toDate()
    }

    fun getDayOfWeek(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Calendar numbering runs from SUNDAY = 1 to SATURDAY = 7, in the default zone.
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    fun getDayOfWeek(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    fun formatDateWithMonthAsLetter(date: Date): String {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.time = date
        val monthDate = getJodaFormattedDate(date, sMonthDay)
        // Non-Spanish locales get the ordinal suffix before capitalization, such as "Mar 7th";
        // Spanish keeps the plain "MMM d" form.
        return if (Locale.getDefault().language != Locale("es").language) {
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val monthDayWithSuffix: String = monthDate + getOrdinalNumberSuffix(dayOfMonth)
            return monthDayWithSuffix.capitalized()
        } else {
            monthDate.capitalized()
        }
    }

    fun formatDateWithMonthAsLetter(timeMillis: Long): String {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        // The Calendar only turns the millis into a Date for the Date overload.
        calendar.timeInMillis = timeMillis
        return formatDateWithMonthAsLetter(calendar.time)
    }

    fun getDayOfMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun getDayOfMonth(milliSeconds: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun getMonth(milliSeconds: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        // "MM" prints 01 to 12, so the result is 1-based, unlike the 0-based Calendar.MONTH.
        return getJodaFormattedDate(calendar.time, monthFormatter).toInt()
    }

    fun getMonthName(milliSeconds: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return getJodaFormattedDate(calendar.time, monthNameFormatter)
    }

    fun plusMinutes(startDate: Long, minutes: Int): Long {
        // The multiplication is done in Int, so minutes must stay within about ±35,791 for the
        // millisecond count to be exact.
        return startDate + (minutes * 60 * 1000)
    }

    fun getMillisFromNow(endDate: Long, offset: Int): Long {
        // Positive while endDate plus offset minutes is still ahead, negative after; with endDate
        // 60,000 ms from now and an offset of 5, the result is 360,000.
        return plusMinutes(endDate, offset) - getCurrentTimeEpoch()
    }

    fun getMinutesSince(startDate: Long): Int {
        // Partial minutes are truncated, so 150,000 ms gives 2.
        return ((getCurrentTimeEpoch() - startDate) / 60000).toInt()
    }

    /***
     * add five minutes to the current time
     */
    fun plusFiveMinutes(): String {
        // ISO output with millis and the default-zone offset, in the form
        // yyyy-MM-dd'T'HH:mm:ss.SSS followed by the offset.
        return ISODateTimeFormat.dateTime().print(DateTime().plusMinutes(5))
    }

    private fun isDstOn(): Boolean {
        val tz: TimeZone = TimeZone.getDefault()
        // Whether the default zone is in daylight time at this moment; getCentralTime uses it to
        // pick the offset.
        return tz.inDaylightTime(java.util.Date())
    }

    /***
     * get current hour of the day
     * @return an int between 0 and 23 representing and hour of the day
     */
    fun getHourOfTheDay(): Int {
        return LocalDateTime().hourOfDay
    }

    fun checkIfTodayThenReturnHrOfTheDay(epoch: Long): Int? {
        // Returns null when the epoch is not today in the default zone, otherwise the current hour
        // from 0 to 23.
        return if (isToday(epoch)) {
            return getHourOfTheDay()
        } else {
            null
        }
    }

    /**
     * @param time is a String like 4:00AM
     * @return time in milliseconds(Local Time)
     */
    fun getTimestampFromScheduleTimeString(time: String): Long {
        // Only the time is given, so the date is 1970-01-01 in the default zone and the millis are
        // an offset from the epoch: under UTC, "4:00AM" gives 14,400,000.
        return schedulerTimeFormatter.parseDateTime(time).millis
    }

    /***
     * check if current date time is before provided date time
     */
    fun isBeforeDate(date: Date): Boolean {
        val now = DateTime.now(DateTimeZone.getDefault())
        // Strictly before, so an instant equal to now gives false.
        return now.isBefore(DateTime(date))

    }
}
