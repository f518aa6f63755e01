/*
 * Picks the coordinate nearest to a position by straight-line distance, defaulting to the position
 * PositionHolder currently holds. It returns null when that position is null or the list is empty.
 */
package com.miroro.compassSDK.conversion

import com.lanleza.data.PositionHolder
import com.miroro.compassSDK.models.CoordinateImpl
import me.lanleza.ipssdk.api.models.IPSPosition

object ClosestCoordinateToCurrentPosition {
  /**
   * The default argument is evaluated at each call that omits it, so it reflects the position held
   * at that moment.
   */
  fun findClosestCoordinate(
    locations: List<CoordinateImpl>,
    currentPosition: IPSPosition? = PositionHolder.getState().position
  ): CoordinateImpl? {
    var closestCoordinate: CoordinateImpl? = null
    var distanceToClosestCoordinate: Number? = null
    val currentPositionAsCoordinate = currentPosition?.let { CoordinateImpl(it) }
    if (currentPositionAsCoordinate != null) {
      for (location in locations) {
        // The first location seeds the best distance; later ones replace it only when strictly
        // closer, so a tie keeps the earlier entry.
        if (distanceToClosestCoordinate != null) {
          val distance =
            PythagoreanTheorem.getDistanceBetweenTwoPoints(currentPositionAsCoordinate, location)
          if (distance < distanceToClosestCoordinate.toDouble()) {
            distanceToClosestCoordinate = distance
            closestCoordinate = location
          }
        } else {
          distanceToClosestCoordinate =
            PythagoreanTheorem.getDistanceBetweenTwoPoints(currentPositionAsCoordinate, location)
          closestCoordinate = location
        }
      }
    }
    return closestCoordinate
  }
}
