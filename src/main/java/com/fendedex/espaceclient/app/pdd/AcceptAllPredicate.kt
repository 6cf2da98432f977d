/*
 * Accepts every modal bottom sheet value: the lambda always returns true.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.material.ModalBottomSheetValue

val AcceptAllPredicate: (ModalBottomSheetValue) -> Boolean = { true }
