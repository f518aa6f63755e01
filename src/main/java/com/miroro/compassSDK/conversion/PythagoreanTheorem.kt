package com.miroro.compassSDK.conversion

import com.miroro.compassSDK.models.CoordinateImpl
import kotlin.math.abs
import kotlin.math.sqrt

object PythagoreanTheorem {
  fun getDistanceBetweenTwoPoints(firstPoint: CoordinateImpl, secondPoint: CoordinateImpl): Double {
      val xDeltaSq = abs(firstPoint.x - secondPoint.x) * abs(firstPoint.x - secondPoint.x)
      val yDeltaSq = abs(firstPoint.y - secondPoint.y) * abs(firstPoint.y - secondPoint.y)
      val zDeltaSq = abs(firstPoint.z - secondPoint.z) * abs(firstPoint.z - secondPoint.z)
      // For example, (0,0,0) to (3,4,0) gives sqrt(9+16+0) = 5.
      return sqrt((xDeltaSq + yDeltaSq + zDeltaSq))
  }
}
