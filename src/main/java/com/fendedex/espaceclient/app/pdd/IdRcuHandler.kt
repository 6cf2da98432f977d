/*
 * Forwards a received id to the host state holder's openSituation1.
 */
package com.fendedex.espaceclient.app.pdd

class IdRcuHandler(
    private val pddHost: ArianeStepsHolder
) : (String) -> Unit {
    override fun invoke(idRcu: String) {
        pddHost.stateHolder.openSituation1(idRcu)
    }
}
