/*
 * Top-level ordered node holding an id, a label and its Categorie list.
 */
package app.benefits.model

data class Poste(val ordrePoste: Int,
                 val idPoste: String,
                 val libellePoste: String,
                 val categories: List<Categorie>)
