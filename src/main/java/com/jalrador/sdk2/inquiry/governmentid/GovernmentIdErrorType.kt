package com.jalrador.sdk2.inquiry.governmentid

/** Why automatic classification of a captured ID failed. */
enum class GovernmentIdErrorType { UnableToClassify, IdTypeRejected }
