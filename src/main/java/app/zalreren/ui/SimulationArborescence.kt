/*
 * Groups the poste, categorie, sous-categorie and groupe names of one simulation.
 */
package app.zalreren.ui

data class SimulationArborescence(
    val posteName: String,
    val categorieName: String,
    val sousCategorieName: String,
    val groupeName: String,
)
