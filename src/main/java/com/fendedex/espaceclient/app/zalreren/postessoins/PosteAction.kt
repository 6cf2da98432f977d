/*
 * Sealed set of navigation targets for a poste: by posteId alone, with a categorieId, or with
 * categorieId and sousCategorieId.
 */
package com.fendedex.espaceclient.app.zalreren.postessoins

sealed interface PosteAction {
    class ById(val posteId: String) : PosteAction
    class ByCategorieAndSousCategorie(
        val posteId: String,
        val categorieId: String,
        val sousCategorieId: String
    ) :
        PosteAction

    class ByCategorie(val posteId: String, val categorieId: String) :
        PosteAction
}
