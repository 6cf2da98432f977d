/*
 * Each constant ties one backend status code to all that its progress bar shows: two texts, a
 * foreground and a track colour, a fill share and two icons.
 */
package app.documents

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fendedex.espaceclient.R

/**
 * Stage of a request (demande) in its processing, as shown by its progress bar: [code] is the
 * backend's codeStatut, [value] its status text, [progress] the filled share of the bar.
 */
enum class RefundStatus(
    val code: String,
    val value: String,
    val label: String,
    @ColorRes val color: Int,
    @ColorRes val backgroundColor: Int,
    val progress: Float,
    @DrawableRes val statusIcon: Int,
    @DrawableRes val endIcon: Int,
) {
    /**
     * The first stage fills a quarter of the bar.
     */
    DEMANDE_RECUE("RECUE", "Demande reçue", "Demande reçue", R.color.cerulean_blue, R.color.suivi_status_track, 0.25f, R.drawable.ic_status_en_cours, R.drawable.ic_status_fin),
    TRAITEMENT_EN_COURS("EN_COURS", "Traitement en cours", "En cours", R.color.cerulean_blue, R.color.suivi_status_track, 0.5f, R.drawable.ic_status_en_cours, R.drawable.ic_status_fin),
    /**
     * Only the late stage uses the red colour and the late track, and it fills three quarters of
     * the bar.
     */
    TRAITEMENT_EN_COURS_RETARD("EN_COURS_RETARD", "En cours de traitement (retard)", "En cours", R.color.guardsman_red, R.color.suivi_status_track_late, 0.75f, R.drawable.ic_status_en_cours, R.drawable.ic_status_fin),
    /**
     * Waiting fills half the bar, as in-progress does, but with its own colour and status icon.
     */
    DEMANDE_EN_ATTENTE("EN_ATTENTE", "En attente de votre réponse", "En attente", R.color.corail, R.color.suivi_status_track, 0.5f, R.drawable.ic_status_attente, R.drawable.ic_status_fin),
    /**
     * Treated and closed both fill the whole bar and use the end icon as their status icon too.
     */
    DEMANDE_TRAITE("TRAITEE", "Traitée", "Traitée", R.color.japanese_laurel_green, R.color.suivi_status_track, 1f, R.drawable.ic_status_fin, R.drawable.ic_status_fin),
    CLOTURE("CLOTUREE", "Clôturée", "Clôturée", R.color.dove_grey, R.color.suivi_status_track, 1f, R.drawable.ic_status_fin, R.drawable.ic_status_fin),
}
