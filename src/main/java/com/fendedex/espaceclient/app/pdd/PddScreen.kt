package com.fendedex.espaceclient.app.pdd

/**
 * The page PDDHomeScreen shows: the journey (Main), the "keep cover" confirmation, or a message.
 */
sealed interface PddScreen {
    object Main : PddScreen
    object Confirmation : PddScreen
    data class Message(val message: String) : PddScreen
}
