/*
 * Holds one help sheet: its title, an optional button label and icon resource, its sections and an
 * optional act group id.
 */
package app.zalreren.help

data class HelpContent(
    val title: String,
    val buttonTitle: String?,
    val icon: Int?,
    val helpContentList:List<HelpContentList>,
    val groupeActeId: String?,
)
