/*
 * States posted as the home blocking banner state; HomeWithHeatMapPresenter sends REFRESH.
 */
package com.miroro.sparkdriver.chaining.home

enum class HomeState {
    NONE,
    REFRESH,
    DISABLE_SPARK_NOW,
}
