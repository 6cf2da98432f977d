package com.fendedex.espaceclient.data.dto.zalreren

import app.benefits.model.Advantage
import app.benefits.model.DetailMH
import app.benefits.model.Link
import app.benefits.model.SimulationDetail
import model.SuiviAdapter
import app.mapping.ConstantMappers

/**
 * Builds a SuiviAdapter from this simulation; common is passed through unchanged as the last
 * argument.
 */
fun SimulationDTO.toSimulation(common:ArrayList<*>):SuiviAdapter{
    return SuiviAdapter(
        this.ponderationSimulation,
        this.idGroupeActe,
        this.simulationDetails.map {
            // One SimulationDetail per DTO, same order. reseau is converted by
            // ConstantMappers.parseReseau, and each DetailMH gets the DTO coutTotal as
            // coutTotalMH. A missing avantage or link stays null, not an empty object.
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
                        coutTotalMH = detail.coutTotal
                    )
                },
                forfaitaire = it.isForfaitaire,
                opposable = it.opposable,
                avantages = it.advantages?.let{adv ->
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
        common
    )
}
