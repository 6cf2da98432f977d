/*
 * Holds one help section: a subtitle and the link strings shown under it.
 */
package app.zalreren.help

data class HelpContentList(
    val subTitle: String,
    val listLink: List<String>,)
