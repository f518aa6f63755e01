/*
 * Holds two file-private string constants, visible only inside this file.
 */
package com.miroro.sparkdriver.features.login.login

private const val SIGN_IN_CODE = "4"
private const val TAG = "LoginPresenter"
