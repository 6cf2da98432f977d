/*
 * Checks that EditPhoneFragmentArgs.fromBundle reads the "phone" and "indicatif" keys into an
 * equal args object, and that it throws IllegalArgumentException when "indicatif" is missing or
 * when "phone" is present but null.
 */
package com.fendedex.espaceclient.app.home.compte.informations.phone

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditPhoneFragmentArgsTest {
    @Test
    fun readsPhoneAndPrefixAndRejectsMissingOrNullValues() {
        val bundle = Bundle().apply {
            putString("phone", "0612345678")
            putString("indicatif", "+33")
        }
        assertEquals(EditPhoneFragmentArgs("0612345678", "+33"), EditPhoneFragmentArgs.fromBundle(bundle))

        assertThrows(IllegalArgumentException::class.java) {
            EditPhoneFragmentArgs.fromBundle(Bundle().apply { putString("phone", "0612345678") })
        }
        assertThrows(IllegalArgumentException::class.java) {
            EditPhoneFragmentArgs.fromBundle(Bundle().apply {
                // Here the key exists but holds null, which is rejected just like a missing key.
                putString("phone", null)
                putString("indicatif", "+33")
            })
        }
    }
}
