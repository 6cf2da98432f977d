package app.keys

import kotlinx.coroutines.CoroutineScope as Scope

/**
A key made of a scope, an optional label and a code. Two keys are equal when all three are equal.

@param scope The scope represented by this key.
@param label An optional label associated with this scope key.
@param code The code associated with this scope key.
 */
class ScopeKey(val scope: Scope, val label: String?, val code: Int) : KeyBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ScopeKey) {
            if (scope == other.scope && label == other.label && code == other.code) {
                return true
            }
        }
        return false
    }

    /**
     * Equal keys always get equal hashes, because the hash combines the same three fields that
     * equals compares. A null label adds 0, so it still hashes consistently.
     */
    override fun hashCode(): Int {
        val result = scope.hashCode() * 31
        val withLabel = (result + (label?.hashCode() ?: 0)) * 31
        // The hash is ((scope hash × 31) + label hash) × 31 + the code hash from EnumSupport.
        return code.hashCode() + withLabel
    }
}
