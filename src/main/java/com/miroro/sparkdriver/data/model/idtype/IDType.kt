/*
 * Pairs a code string with a description string in one value.
 */
package com.miroro.sparkdriver.data.model.idtype

data class IDType(val code: String, val description: String)
