package com.fendedex.espaceclient.base

import androidx.lifecycle.ViewModel
import app.data.connectivity.MutuelleSelectionState
import app.ui.VersionUtils

/**
 * What BaseFragment's version check reads: the allowed versions and the rule that compares them.
 */
class BaseFragmentViewModel(
    val versionChecker: VersionUtils,
    val versionRepository: MutuelleSelectionState,
) : ViewModel()
