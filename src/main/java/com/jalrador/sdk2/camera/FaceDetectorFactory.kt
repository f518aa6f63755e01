/*
 * Builds a new ML Kit face detector on each call, with all landmarks and a minimum face size of
 * 0.35; instance shares the factory, not a detector.
 */
package com.jalrador.sdk2.camera

import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

class FaceDetectorFactory : () -> FaceDetector {
    override fun invoke(): FaceDetector {
        val options = FaceDetectorOptions.Builder()
            .setMinFaceSize(0.35f)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .build()
        return FaceDetection.getClient(options)
    }

    companion object {
        val instance = FaceDetectorFactory()
    }
}
