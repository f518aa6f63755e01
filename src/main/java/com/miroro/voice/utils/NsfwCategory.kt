/*
 * Lists the image classification categories, each with a fixed index.
 */
package com.miroro.voice.utils

enum class NsfwCategory(val index: Int) {
    Drawing(index = 0),
    Hentai(index = 1),
    Neutral(index = 2),
    Porn(index = 3),
    Sexy(index = 4)
}
