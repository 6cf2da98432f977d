/*
 * Fetches the contracts for the current universe request and posts them to contractsState as
 * UIContract display models, choosing an icon and a label string from each contract's type and
 * reformatting both dates.
 */
package com.fendedex.espaceclient.app.home.compte.couverture

import com.fendedex.espaceclient.R
import app.ui.DateUtil
import app.ui.contract.UIContract
import kotlinx.coroutines.CancellationException

internal suspend fun CompteCouvertureViewModel.getContracts() {
    // Exactly one success state is set, even for an empty list. If the use case fails,
    // contractsState is left unchanged; a cancellation goes on to the caller.
    val contracts = try {
        contractsRepository.getContracts(universeRepository.getUniverseRequest())
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        return
    }
    // postValue may be called off the main thread; observers receive the value on the main thread.
    contractsState.postValue(CompteCouvertureViewModel.ContractsState.ContractsSuccess(contracts.map {
        UIContract(
                contractNumber = it.id,
                icon = when (it.type){
                    // Principal and complementary contracts share the heart icon; prevoyance uses
                    // the shield.
                    ContractsType.PRINCIPAL, ContractsType.COMPLEMENTAIRE -> R.drawable.ic_coeur
                    ContractsType.PREVOYANCE -> R.drawable.ic_shield
                },
                startDate = DateUtil.DateFormatter.reformatDate(it.startDate),
                endDate = DateUtil.DateFormatter.reformatDate(it.endDate),
                title = it.title,
                contractType = when (it.type){
                    ContractsType.PRINCIPAL -> R.string.contract_principal
                    ContractsType.COMPLEMENTAIRE -> R.string.contract_complementaire
                    ContractsType.PREVOYANCE -> R.string.contract_prevoyance
                }
        )
    }))
}
