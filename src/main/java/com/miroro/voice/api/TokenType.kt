/*
 * Names two token kinds, IAM and Pingfed, as enum constants.
 */
package com.miroro.voice.api

public enum class TokenType { IAM, Pingfed }
