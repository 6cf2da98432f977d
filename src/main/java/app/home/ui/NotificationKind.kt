/*
 * Gives each notification kind two color resources and an action run with a bottom sheet. PDD
 * navigates to the PDD destination and then dismisses the sheet, while OK does nothing.
 */
package app.home.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fendedex.espaceclient.R

enum class NotificationKind (
    val primaryColor : Int,
    val secondaryColor : Int,
    val action: (BottomSheetDialogFragment) -> Unit
    ) {
    PDD(R.color.guardsman_red, R.color.rose_bud_red, { fragment  ->
        val navController = NavHostFragment.findNavController(fragment)
        val bundle = Bundle()

        // Navigate to the desired destination
        navController.navigate(R.id.pdd_action,bundle,null)

        fragment.dismiss()
    }),
    OK(R.color.japanese_laurel_green, R.color.sprout_green, { fragment ->
    })
}
