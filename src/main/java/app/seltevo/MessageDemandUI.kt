/*
 * Holds one displayable message of a demand. Since canReplay defaults to false, reply is offered
 * only when it is set explicitly.
 */
package app.seltevo

import com.fendedex.espaceclient.app.ui.view.PieceJointesUI

data class MessageDemandUI(
    val message: String,
    val date: String,
    val emmeteur: MessageEmitter,
    val piecesJointes: List<PieceJointesUI>,
    val canReplay: Boolean = false,
)
