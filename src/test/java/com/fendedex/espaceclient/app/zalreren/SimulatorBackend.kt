/*
 * Serves the simulator's backend calls from memory so that view-model and sheet tests can run
 * without a network. A dynamic proxy implements ClientApi by dispatching on the method's name, and
 * ServiceFactory wraps that proxy so the repositories built in the tests read from it. Tests read
 * runs after each simulation and may set failRun before launching one. Simulation amounts are
 * derived from the expense and weighting passed in, so each test can compute the figures it
 * expects.
 */
package com.fendedex.espaceclient.app.zalreren

import app.auth.TokenHolder
import app.mock.ClientApi
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.zalreren.ActDescriptionDTO
import com.fendedex.espaceclient.data.dto.zalreren.CategorieDTO
import com.fendedex.espaceclient.data.dto.zalreren.ContentDTO
import com.fendedex.espaceclient.data.dto.zalreren.DetailMHDTO
import com.fendedex.espaceclient.data.dto.zalreren.FaqButtonDTO
import com.fendedex.espaceclient.data.dto.zalreren.FaqItemDTO
import com.fendedex.espaceclient.data.dto.zalreren.FaqOptionsDTO
import com.fendedex.espaceclient.data.dto.zalreren.GroupeActesDTO
import com.fendedex.espaceclient.data.dto.zalreren.GuideItemDTO
import com.fendedex.espaceclient.data.dto.zalreren.GuideItemDescriptionDTO
import com.fendedex.espaceclient.data.dto.zalreren.IncludedNotIncludedDTO
import com.fendedex.espaceclient.data.dto.zalreren.PonderationDTO
import com.fendedex.espaceclient.data.dto.zalreren.PosteDTO
import com.fendedex.espaceclient.data.dto.zalreren.SimulationDTO
import com.fendedex.espaceclient.data.dto.zalreren.SimulationDetailDTO
import com.fendedex.espaceclient.data.dto.zalreren.SousCategorieDTO
import java.lang.reflect.Proxy

/**
 * The simulator's backend calls answered from memory: one optics care tree, its configuration
 * content, two weightings, and a result computed from the expense sent. Each run's query values
 * are recorded in [runs].
 */
class SimulatorBackend {
    /**
     * One entry per simulation call, in call order: the call's first ten arguments. Index 6 holds
     * the weighting id, index 7 the expense and index 9 the frame amount, as the view-model tests
     * show.
     */
    val runs = mutableListOf<List<Any?>>()
    /**
     * When set, every later simulation call throws it before anything is recorded, so runs does
     * not grow.
     */
    var failRun: Throwable? = null

    /**
     * Keys join the ids of poste, category, sub-category, act group and act with hyphens. Each
     * lookup level reads the map entry for its own depth.
     */
    val content = ContentDTO(
        icons = emptyMap(),
        loadingSubTextLabel = mapOf("P003" to "Nous calculons vos lunettes"),
        totalCostLabel = mapOf("P003-C001-S001" to "Prix de vos lunettes"),
        guide = mapOf(
            "P003-C001-S001-G002" to listOf(GuideItemDTO("ic_outline_help", "Verres complexes", listOf(GuideItemDescriptionDTO("Pour qui ?", listOf("Fortes corrections"))))),
            "P003-C001-S001" to listOf(GuideItemDTO(null, "Comment choisir ?", listOf(GuideItemDescriptionDTO("Conseil", listOf("Demandez un devis")))))
        ),
        footerFaqOptions = mapOf("P003-C001-S001-G001" to FaqOptionsDTO(
            listOf(FaqItemDTO("Qu’est-ce que le 100 % santé ?", "https://faq.example/100-sante")),
            FaqButtonDTO("Nous contacter", "https://faq.example/contact")
        )),
        actDescriptions = mapOf(
            "P003-C001-S001-G001-1" to ActDescriptionDTO("Verres standards", listOf("Amincis")),
            "P003-C001-S001-G001-2" to ActDescriptionDTO(null, emptyList())
        ),
        notIncludedActsLabel = mapOf("P003-C001-S001-G001" to "Non inclus"),
        includedActs = mapOf("P003-C001-S001-G001-1" to IncludedNotIncludedDTO(listOf("Monture"), listOf("Traitement"))),
        editableTotalCost = emptyMap(),
        natureOfCareTooltip = emptyMap()
    )

    /**
     * Any method not matched below throws an IllegalStateException naming it, so an unexpected
     * backend call fails the test at once.
     */
    val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
        when (method.name) {
            "getAllSimulationTree" -> listOf(PosteDTO(1, "P003", "Optique", listOf(
                CategorieDTO(1, "C001", "Lunettes", listOf(
                    SousCategorieDTO(1, "S001", "Adulte", listOf(GroupeActesDTO("G001", "Verres simples", 1), GroupeActesDTO("G002", "Verres complexes", 2)))
                ))
            )))
            "readWithResult" -> content
            "isEmailValid" -> {
                // Thrown before the arguments are recorded, so a failed run leaves runs unchanged.
                failRun?.let { throw it }
                runs += args.take(10)
                // With no expense sent, 200 is used: the OPTAM page then leaves 200 - 70 = 130 to
                // pay and the out-of-network page 200 - 60 = 140.
                val depense = (args[7] as Float?) ?: 200f
                // The result echoes the weighting id sent, or 1 when none is sent. The OPTAM
                // detail carries a saving of 12.5 and a frame detail, and the HORS_OPTAM detail
                // carries no saving.
                SimulationDTO(args[6] as Int? ?: 1, "G001", listOf(
                    SimulationDetailDTO("OPTAM", 20f, depense, 50f, depense - 70f, 12.5f, listOf(DetailMHDTO("MONTURE", 20f, 80f)), false, false, null),
                    SimulationDetailDTO("HORS_OPTAM", 10f, depense, 50f, depense - 60f, 0f, emptyList(), false, false, null)
                ))
            }
            "isFromTpPartnership" -> listOf(PonderationDTO(1, "Standard"), PonderationDTO(2, "Haut de gamme"))
            else -> throw IllegalStateException(method.name)
        }
    } as ClientApi

    /**
     * The token holder always reports an invalid token and ignores any token it is given.
     */
    val factory = ServiceFactory(api, api, object : TokenHolder { override fun isValid() = false; override fun setToken(token: String?) {} })
}
