package me.lanleza.ipssdk.common.ips

/** An exception the application's listener threw inside an SDK callback. */
class ListenerException(listenerName: String, cause: Exception) :
    Exception("$listenerName threw ${cause::class.java.simpleName}: ${cause.message}", cause)
