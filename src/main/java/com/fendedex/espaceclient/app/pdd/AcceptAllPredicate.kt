package com.fendedex.espaceclient.app.pdd

import app.ui.sheet.u2_2

/**
 * Returns true for every input, so nothing is filtered out.
 */
val AcceptAllPredicate: (u2_2) -> Boolean = { true }
