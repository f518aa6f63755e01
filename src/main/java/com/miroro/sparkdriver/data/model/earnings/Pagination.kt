/*
 * Paging state of a list response; hasNext tells whether another page follows.
 */
package com.miroro.sparkdriver.data.model.earnings

data class Pagination(
    val pageNo: Int,
    val pageSize: Int,
    val hasNext: Boolean
)
