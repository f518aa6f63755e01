package com.jalrador.sdk2.inquiry.sandbox

/** Whether the inquiry runs in the sandbox, and the result a sandbox inquiry is set to reach. */
class SandboxManager(var isSandbox: Boolean = false) {
    enum class Status { Passed, Failed }

    var status: Status = Status.Passed
}
