/*
 * Ordered category node holding its id, label and nested SousCategorie list.
 */
package app.benefits.model

data class Categorie(val ordreCategorie: Int,
                     val idCategorie: String,
                     val libelleCategorie: String,
                     val sousCategories: List<SousCategorie>)
