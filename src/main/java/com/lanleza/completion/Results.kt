package com.lanleza.completion

/** A result with its value, or not successful. */
class SearchResult(val isSuccess: Boolean, val value: List<String>?)

class LoginResult(val isSuccess: Boolean)
