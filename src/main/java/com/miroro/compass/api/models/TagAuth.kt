package com.miroro.compass.api.models

import java.util.UUID

/**
 * This class represents the authentication information needed to connect to a Compass tag.
 *
 * @param id The ID of the tag
 */
data class TagAuth(
        val id: UUID
)
