package com.miroro.sparkdriver.util

import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.util.wrapper.ReaderWrapper
import com.miroro.sparkdriver.util.wrapper.RuntimeWrapper
import java.io.BufferedReader

/**
 * This class provides helper functions for execution of processes in the system.
 */
class RuntimeUtil (private val runtime: RuntimeWrapper,
                   private val reader: ReaderWrapper,
                   private val logger: LoggerContract,
                   private val fileUtils: FileUtils) {

    /**
     * @return true if su is installed, i.e. the device is rooted
     */
    fun isSUPresent(): Boolean {
        // check whether the su command is present
        if (!fileUtils.exists("/system/xbin/which")) {
            logger.printLog(RuntimeUtil::class.java.simpleName,"Indication that \"su\" is not available")
            return false // "which" binary not found and su not found: rooted = false
        }

        // Declared outside try so the finally block can still close it after read or exec throws.
        var br: BufferedReader? = null
        try {
            val process = runtime.exec(arrayOf("/system/xbin/which", "su"))
            br = reader.getBufferedInstance(process.inputStream) // we wait for a single read
            // Any single byte of output means which printed a path for su. Empty output gives -1,
            // so su was not found.
            return (br.read() != -1) // read successful, the su command was found: rooted = true
        } catch (e: Exception) {
            logger.printErrorLog(RuntimeUtil::class.java.simpleName, e, "Indication that \"su\" is not available")
            return false // process did not execute successfully. Whatever the reason, we conclude that su is not available
        }
        finally {
            // br stays null when exec or getBufferedInstance throws, so there is nothing to close
            // then.
            if (br != null) {
                tryClose(br)
            }
        }
    }

    /**
     * Close failures are logged and swallowed so they cannot replace the result already being
     * returned.
     */
    private fun tryClose(reader: BufferedReader) {
        try {
            reader.close()
        } catch (e: Exception) {
            logger.printErrorLog(RuntimeUtil::class.java.simpleName, e, "BufferedReader not closed...")
        }
    }

}
