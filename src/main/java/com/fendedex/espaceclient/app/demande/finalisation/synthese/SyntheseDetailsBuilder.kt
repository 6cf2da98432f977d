/*
 * Turns session data into the ordered rows of the synthesis list. Both builders start with a
 * beneficiary row formatted by the injected formatter, followed by a care type row. The full
 * builder then adds a numbered header, a date row and an amount row for each seance, and ends with
 * a practitioner row. Missing required fields throw PreallocatedException, which the view model
 * turns into NotApplicable. Row titles are string resource ids that UiStateObserver also uses to
 * choose edit destinations.
 */
package com.fendedex.espaceclient.app.demande.finalisation.synthese

import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel.SyntheseDetails
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel.SyntheseDetails.Item as SyntheseItem
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel.SyntheseDetails.Item.SeanceHeader as SeanceHeaderItem
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel.SyntheseDetails.Item.SyntheseInfo as SyntheseInfoItem
import app.documents.Beneficiaire
import app.documents.DocumentRef
import app.documents.PraticienSearch
import app.documents.Seance
import java.text.DecimalFormat
import app.repository.PreallocatedException
import app.ui.LabelTransformer as SuiviAdapter

class SyntheseDetailsBuilder(
    private val formatter: SuiviAdapter
) {

    /**
     * The pattern keeps at most one decimal and no trailing zeros, so 25.0 formats as "25" and
     * 12.5 as "12.5". The decimal separator follows the default locale.
     */
    private val decimalFormat: DecimalFormat by lazy {
        DecimalFormat("###.#")
    }

    fun buildInitialDetails(
        pieceJointes  : List<DocumentRef.TypedDocument>,
        beneficiaire : Beneficiaire,
        typeSoin     : String
    ) : SyntheseDetails {
        
        // Rows that do not belong to a seance always carry seance 1.
        val beneficiaireLine = SyntheseInfoItem(
            value = formatter.beneficiaireLabel(beneficiaire),
            title = R.string.demande_synthese_beneficiaire_label,
            seance = 1
        )
        
        val typeSoinLine = SyntheseInfoItem(
            value = typeSoin,
            title = R.string.demande_synthese_type_soins_label,
            seance = 1
        )
        
        val items = listOf(
            beneficiaireLine,
            typeSoinLine
        )

        return SyntheseDetails(
            documents = pieceJointes,
            items = items
        )
    }
    
    fun buildDetails(
        pieceJointes  : List<DocumentRef.TypedDocument>,
        beneficiaire : Beneficiaire,
        typeSoin     : String,
        praticien    : PraticienSearch?,
        seances      : List<Seance>
    ) : SyntheseDetails {

        val initialItems = emptyList<SyntheseItem>()
        
        val beneficiaireLine = SyntheseInfoItem(
            value = formatter.beneficiaireLabel(beneficiaire),
            title = R.string.demande_synthese_beneficiaire_label,
            seance = 1
        )

        val typeSoinLine = SyntheseInfoItem(
            value = typeSoin,
            title = R.string.demande_synthese_type_soins_label,
            seance = 1
        )
        
        // Starting from an empty list gives mainItems exactly the beneficiary and care type rows,
        // in that order.
        val mainItems = initialItems + beneficiaireLine + typeSoinLine
        
        val seancesItems = mutableListOf<SyntheseItem>().apply {
            
            val resources = formatter.resources

            // Each seance adds three rows: header, date, then amount. Two seances thus add six
            // rows, giving nine in all with the two main rows and the practitioner row.
            seances.forEachIndexed { index, seance ->
                
                val headerLabel = resources.getString(R.string.synthese_details_seance_number, index + 1)
                val header = SeanceHeaderItem(headerLabel)
                add(header)
                
                // A seance with no date aborts the whole build.
                val date = SyntheseInfoItem(
                    value = seance.dateSoin ?: throw PreallocatedException.PREALLOCATED,
                    title = R.string.demande_synthese_date_soin_label,
                    seance = index
                )
                add(date)
                
                val montant = decimalFormat.format(seance.fraisSoin) ?: throw PreallocatedException.PREALLOCATED
                val montantSoin = SyntheseInfoItem(
                    value = "$montant €",
                    title = R.string.demande_synthese_montant_soin_label,
                    seance = index
                )
                add(montantSoin)
            }
        }

        val secondaryItems = mainItems + seancesItems

        if (praticien != null) {
            
            val nomPrenom = praticien.nom ?: throw PreallocatedException.PREALLOCATED
            val codePostal = praticien.codePostal ?: throw PreallocatedException.PREALLOCATED
            // A missing number becomes empty; its length of 0 selects the label without a number.
            val number = praticien.adeliOrRpps.orEmpty()

            // ADELI numbers have 9 characters, RPPS numbers 11
            val label = when ( number.length ) {
                // Only the length is checked, so a 10-character number falls to the else branch
                // and is left out of the label.
                9 -> {
                    formatter.resources.getString(R.string.demande_synthese_praticien_adeli_details, nomPrenom, codePostal, number)
                }
                11 -> {
                    formatter.resources.getString(R.string.demande_synthese_praticien_rpps_details, nomPrenom, codePostal, number)
                }
                else -> {
                    formatter.resources.getString(R.string.demande_synthese_praticien_no_number_details, nomPrenom, codePostal)
                }
            }
            
            val item = SyntheseInfoItem(
                value = label,
                title = R.string.demande_synthese_praticien_label,
                seance = 1
            )

            val details = SyntheseDetails(
                documents = pieceJointes,
                items = secondaryItems + item
            )

            return details
        }

        // Reached only when the practitioner is null, so full details can never be built without
        // one.
        throw PreallocatedException.PREALLOCATED
    }
}
