/*
 * Holds the account details one screen shows for a user as an immutable value. Every field is
 * required except userGaranties, which falls back to a fixed label. The overridden toString prints
 * every field under the label "UICompte" instead of the class name.
 */
package app.account

import app.documents.Beneficiaire
import app.infos.PhoneInfo

data class UiAccount(
    val userName: String,
    val userColor: String,
    val userNumAdherent: String,
    val userColorBackground: String,
    val userStatus: String,
    val userInfos: String,
    val userPhone: PhoneInfo,
    val userMail: String,
    val userAdress: String,
    val userAdressStatus: Int,
    val userIbanTitle: Int,
    val userIban: String,
    val userGaranties: String = "Tiers payant, NOEMIE activé, Mes garanties",
    val beneficiaire: Beneficiaire,
    val assurePrincipal: Boolean,
    val isNoemieActivated: Boolean,
    val isRibEmpty: Boolean,
) {
    /**
     * Written by hand, so a new constructor field only appears in logs or debug output if it is
     * also added to this string.
     */
    override fun toString(): String =
        "UICompte(userName=$userName, userColor=$userColor, userNumAdherent=$userNumAdherent, " +
            "userColorBackground=$userColorBackground, userStatus=$userStatus, userInfos=$userInfos, " +
            "userPhone=$userPhone, userMail=$userMail, userAdress=$userAdress, " +
            "userAdressStatus=$userAdressStatus, userIbanTitle=$userIbanTitle, userIban=$userIban, " +
            "userGaranties=$userGaranties, beneficiaire=$beneficiaire, assurePrincipal=$assurePrincipal, " +
            "isNoemieActivated=$isNoemieActivated, isRibEmpty=$isRibEmpty)"
}
