package com.miroro.sparkdriver.util.wrapper

/**
 * Runs system processes through the current Runtime.
 */
class RuntimeWrapper {
    fun exec(command: Array<String>): Process = Runtime.getRuntime().exec(command)
}
