/*
 * Holds the display data for one or two bank account cards plus user and title info, with
 * value-style equality. equals and hashCode read the same fourteen fields, so two instances that
 * compare equal also hash alike and act as one key in hash-based collections. toString renders the
 * type and status ints through DevisLabels lookups instead of raw numbers.
 */
package app.rib.ui

import labels.DevisLabels
import util.HashCombiner

// firstType, statusBic and secondType hold enum values encoded as ints; statusBic and secondType use 0 when unset
class UIRib(
    val firstType: Int,
    val firstTitulaire: String?,
    val firstIban: String?,
    val firstBic: String?,
    val statusBic: Int,
    val secondCardVisible: Boolean,
    val secondType: Int,
    val secondTitulaire: String?,
    val secondIban: String?,
    val secondBic: String?,
    val assurePrincipal: Boolean,
    val userName: String,
    val usersNameRibEdit: String,
    val ribTitle: Int
) {
    init {
        HashCombiner.checkParameterIsNotNull("firstType", firstType)
    }

    /**
     * Folds every field in declaration order with factor 31: each step adds the field's hash to
     * the running value and multiplies by 31, and ribTitle is added last with no multiply. An Int
     * hashes to its own value, so firstType 2 starts the result at 62.
     */
    override fun hashCode(): Int {
        var result = firstType.hashCode() * 31
        result = HashCombiner.combine(firstTitulaire, result, 31)
        result = HashCombiner.combine(firstIban, result, 31)
        result = HashCombiner.combine(firstBic, result, 31)
        // The zero branch gives the same 0 that Int.hashCode would, so an unset status contributes
        // nothing either way.
        result = (result + if (statusBic == 0) 0 else statusBic.hashCode()) * 31
        // Booleans add 1 or 0 before the multiply, not the Boolean.hashCode values.
        result = (result + if (secondCardVisible) 1 else 0) * 31
        result = (result + if (secondType == 0) 0 else secondType.hashCode()) * 31
        // A null second-card string counts as 0, in line with equals, where two nulls compare
        // equal.
        result = (result + (secondTitulaire?.hashCode() ?: 0)) * 31
        result = (result + (secondIban?.hashCode() ?: 0)) * 31
        result = (result + (secondBic?.hashCode() ?: 0)) * 31
        result = (result + if (assurePrincipal) 1 else 0) * 31
        result = HashCombiner.combine(userName, result, 31)
        result = HashCombiner.combine(usersNameRibEdit, result, 31)
        return ribTitle.hashCode() + result
    }

    /**
     * Fields print in declaration order. firstType and secondType print through DevisLabels.ribTypeLabel
     * rather than as raw ints.
     */
    override fun toString(): String {
        return StringBuilder("UIRib(firstType=").append(DevisLabels.ribTypeLabel(firstType)).append(", firstTitulaire=")
                .append(firstTitulaire).append(", firstIban=").append(firstIban).append(", firstBic=")
                .append(firstBic).append(", statusBic=").append(DevisLabels.ribStatusLabel(statusBic))
                .append(", secondCardVisible=").append(secondCardVisible).append(", secondType=")
                .append(DevisLabels.ribTypeLabel(secondType)).append(", secondTitulaire=").append(secondTitulaire)
                .append(", secondIban=").append(secondIban).append(", secondBic=").append(secondBic)
                .append(", assurePrincipal=").append(assurePrincipal).append(", userName=").append(userName)
                .append(", usersNameRibEdit=").append(usersNameRibEdit).append(", ribTitle=")
            .append(ribTitle).append(")").toString()
    }

    /**
     * Compares field by field in the same order as hashCode and returns at the first mismatch;
     * string fields use Kotlin ==, which is null-safe, so null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UIRib) {
            return false
        }
        if (firstType != other.firstType) {
            return false
        }
        if (firstTitulaire != other.firstTitulaire) {
            return false
        }
        if (firstIban != other.firstIban) {
            return false
        }
        if (firstBic != other.firstBic) {
            return false
        }
        if (statusBic != other.statusBic) {
            return false
        }
        if (secondCardVisible != other.secondCardVisible) {
            return false
        }
        if (secondType != other.secondType) {
            return false
        }
        if (secondTitulaire != other.secondTitulaire) {
            return false
        }
        if (secondIban != other.secondIban) {
            return false
        }
        if (secondBic != other.secondBic) {
            return false
        }
        if (assurePrincipal != other.assurePrincipal) {
            return false
        }
        if (userName != other.userName) {
            return false
        }
        if (usersNameRibEdit != other.usersNameRibEdit) {
            return false
        }
        return ribTitle == other.ribTitle
    }
}
