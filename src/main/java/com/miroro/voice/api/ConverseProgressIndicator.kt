package com.miroro.voice.api

/**
 * The progress indicator the chat shows while it waits; no member is called yet.
 */
internal interface ConverseProgressIndicator

internal class ConverseProgressIndicatorImpl : ConverseProgressIndicator
