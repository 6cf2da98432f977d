/*
 * Casts the value to String, so any other type throws ClassCastException. It then forwards the
 * value as the first of five arguments, with the rest null.
 */
package com.fendedex.espaceclient.app.zalreren

class SousCategorieForwardAction(
    private val onSousCategorieSelected: (String?, String?, String?, String?, String?) -> Unit,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val sousCategorieId = value as String
        onSousCategorieSelected.invoke(sousCategorieId, null, null, null, null)
    }
}
