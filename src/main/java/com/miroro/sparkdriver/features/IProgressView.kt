/*
 * Lets a screen show or hide its progress bar on request.
 */
package com.miroro.sparkdriver.features

interface IProgressView {
    fun progressBarVisibility(show: Boolean)
}
