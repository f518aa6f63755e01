package com.jalrador.sdk2.inquiry.shared

internal class ReadCsvLogsCoroutine(
    private val logger: Logger,
    private val tag: String,
    private val level: LogLevel,
) {

    /**
     * Returns null when the file is missing or reading fails. Returns an empty string when no line
     * matches.
     */
    operator fun invoke(): String? {
        try {
            if (logger.file.exists().not()) return null

            // Keep the lines whose first field is the level and whose third field is the tag
            val builder = StringBuilder()
            logger.file.forEachLine(CsvLineFilter(tag, level, builder))
            return builder.toString()
        } catch (ignored: Exception) {
            // Any failure while reading yields null
        }
        return null
    }

    /**
     * Filters the given CSV lines by the given level and tag
     */
    private class CsvLineFilter(
        private val tag: String,
        private val level: LogLevel,
        private val builder: StringBuilder,
    ) : (String) -> Unit {
        override operator fun invoke(line: String) {
            val parts = line.split(",")
            // A line with fewer than three fields throws here, which makes the whole read return
            // null.
            val lineTag = parts[2]
            val lineLevel = parts[0]
            if (lineTag == tag && lineLevel == level.name) {
                builder.append(line).append("\n")
            }
        }
    }
}
