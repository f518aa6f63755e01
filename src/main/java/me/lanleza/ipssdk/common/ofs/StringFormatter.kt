package me.lanleza.ipssdk.common.ofs

/** Starts the builders that the SDK's toString methods append to. */
object StringFormatter {
    @JvmStatic
    fun startBuilder(start: String): StringBuilder = StringBuilder(start)
}
