/*
 * Immutable holder that pairs a type and a title with the text content.
 */
package com.fendedex.espaceclient.model.cgu

data class Cgu(
    val type: String,
    val title: String,
    val content: String
)
