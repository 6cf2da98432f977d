package com.fendedex.espaceclient.app.pdd

/**
 * The page PDDHomeScreen shows: the journey (Main), the "keep cover" confirmation, the removal confirmation, or a message.
 */
sealed interface PddScreen {
    object Main : PddScreen
    object Confirmation : PddScreen
    data class Message(val message: String) : PddScreen
    data class Radiation(val nomBeneficiary: String) : PddScreen
}
