package com.fendedex.espaceclient.data.dto.zalreren

import app.benefits.model.Advantage
import app.benefits.model.DetailMH
import app.benefits.model.Link
import app.benefits.model.SimulationDetail
import app.benefits.model.Ponderation
import com.fendedex.espaceclient.app.benefits.model.SuiviAdapter
import app.mapping.ConstantMappers

/**
 * Builds a SuiviAdapter from this simulation; ponderations are passed through unchanged as the
 * last argument.
 */
fun SimulationDTO.toSimulation(ponderations: List<Ponderation>):SuiviAdapter{
    return SuiviAdapter(
        this.ponderationSimulation,
        this.idGroupeActe,
        this.simulationDetails.map {
            // One SimulationDetail per DTO, same order. reseau is converted by
            // ConstantMappers.parseReseau, and each DetailMH keeps the DTO coutTotal as
            // its coutTotal. A missing avantage or link stays null, not an empty object.
            SimulationDetail(
                resteACharge = it.resteACharge,
                reseau = ConstantMappers.parseReseau(it.reseau),
                coutTotal = it.coutTotal,
                coutMH = it.coutMH,
                coutSecu = it.coutSecu,
                economie = it.economie,
                detailMH = it.detailMH.map {detail ->
                    DetailMH(
                        type = detail.type,
                        montant = detail.montant,
                        coutTotal = detail.coutTotal
                    )
                },
                isForfaitaire = it.isForfaitaire,
                opposable = it.opposable,
                advantages = it.advantages?.let{adv ->
                    Advantage(
                        link = adv.link?.let {l->
                            Link(
                                label = l.label,
                                url = l.url
                            )
                        },
                        list = adv.list
                    )
                }
            )
        },
        ponderations
    )
}
