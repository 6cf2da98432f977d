/*
 * Zero-argument callback wrapping refreshCategorieSoins on the held view model, so it can be
 * passed as a plain () -> Unit.
 */
package com.fendedex.espaceclient.app.zalreren

import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel

class CategorieSoinsRefreshAction(private val viewModel: CategorieSoinsViewModel) : () -> Unit {

    override fun invoke() {
        this.viewModel.refreshCategorieSoins()
    }
}
