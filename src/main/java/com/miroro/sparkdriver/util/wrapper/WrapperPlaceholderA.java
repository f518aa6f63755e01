/*
 * Empty final class in the wrapper package with no members.
 */
package com.miroro.sparkdriver.util.wrapper;

public final class WrapperPlaceholderA {
}
