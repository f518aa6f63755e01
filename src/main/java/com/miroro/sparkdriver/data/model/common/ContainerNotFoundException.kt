/*
 * A plain DefaultError subtype with a null message and a null cause, matched by type.
 */
package com.miroro.sparkdriver.data.model.common

class ContainerNotFoundException : DefaultError()
