package com.miroro.sparkdriver.data.model.common

class TripNotStartedException(displayId: String?) : DefaultError(displayId)
