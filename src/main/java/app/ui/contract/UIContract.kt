/*
 * Plain data holder for one contract in the UI; either date may be null.
 */
package app.ui.contract

data class UIContract(val title: String, val icon: Int, val startDate: String?, val endDate: String?, val contractNumber: String, val contractType: Int)
