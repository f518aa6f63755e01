package com.jalrador.sdk2.inquiry.governmentid

/** The icon an ID type shows in the selection list. */
enum class IdIcon { Card, Flag, House, World }
