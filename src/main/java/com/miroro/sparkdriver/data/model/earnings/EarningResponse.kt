package com.miroro.sparkdriver.data.model.earnings

/**
 * One page of the driver's weekly earnings; no caller reads this answer yet.
 */
class EarningResponse
