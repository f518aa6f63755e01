package com.jalrador.sdk2.inquiry.governmentid

/** An ID type the user can pick, with the sides to capture. */
class GovernmentIdSelection {
    enum class IdSide { Front, Back, FrontOrBack, BarcodePdf417, PassportSignature }
}
