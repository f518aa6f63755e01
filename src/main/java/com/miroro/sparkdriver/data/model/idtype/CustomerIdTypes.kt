/*
 * Holds a list of ID types as one Serializable object.
 */
package com.miroro.sparkdriver.data.model.idtype

import java.io.Serializable

data class CustomerIdTypes(val types: List<IDType>) : Serializable
