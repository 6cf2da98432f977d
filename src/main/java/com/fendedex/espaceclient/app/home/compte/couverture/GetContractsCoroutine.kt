package com.fendedex.espaceclient.app.home.compte.couverture

import com.fendedex.espaceclient.R
import app.ui.DateUtil
import app.ui.contract.UIContract

internal suspend fun CompteCouvertureViewModel.getContracts() {
    // Exactly one success state is set, even for an empty list. If the use case throws,
    // contractsState is left unchanged.
    contractsState.postValue(CompteCouvertureViewModel.ContractsState.ContractsSuccess(contractsRepository.getContracts(universeRepository.getUniverseRequest()).map {
        UIContract(
                contractNumber = it.id,
                icon = when (it.type){
                    // PRINCIPAL and COMPLEMENTAIRE share the heart icon, so only contractsTypeRes
                    // tells them apart.
                    ContractsType.PRINCIPAL, ContractsType.COMPLEMENTAIRE -> R.drawable.ic_coeur
                    ContractsType.PREVOYANCE -> R.drawable.ic_shield
                },
                startDate = DateUtil.DateFormatter.reformatDate(it.startDate),
                endDate = DateUtil.DateFormatter.reformatDate(it.endDate),
                title = it.title,
                contractType = when (it.type){
                    // Both whens are exhaustive with no else, so a new ContractsType must be
                    // mapped in each.
                    ContractsType.PRINCIPAL -> R.string.contract_principal
                    ContractsType.COMPLEMENTAIRE -> R.string.contract_complementaire
                    ContractsType.PREVOYANCE -> R.string.contract_prevoyance
                }
        )
    }))
}
