/*
 * Compose screen for searching an address. Typing updates a locally held text and reports each
 * edit through onTextChange; the caller is expected to answer with a new AddressSearchUiState
 * whose suggestions then fill the list below. Tapping a suggestion hands its latitude, longitude
 * and adresse strings to onSelect. The view keeps no suggestions of its own, so the list shows
 * whatever the last state passed in holds.
 */
package addresssearch

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Address search step: a titled text field whose every change is passed to [onTextChange], and
 * the list of suggestions of [state]; tapping one gives its latitude, longitude and address to [onSelect].
 */
@Composable
fun AddressSearchView(
    state: AddressSearchUiState,
    @StringRes titleScreen: Int,
    @DrawableRes renderIcon: Int,
    onTextChange: (String) -> Unit,
    onSelect: (String, String, String) -> Unit,
    defaultAddress: String = "",
) {
    // remember has no key, so defaultAddress seeds the field only on first composition; a later
    // change to defaultAddress does not reset what the user typed.
    var text by remember { mutableStateOf(defaultAddress) }
    // The outer column fills the screen and keeps a 16dp margin on every side.
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The header row sits 16dp above the text field.
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(painter = painterResource(renderIcon), contentDescription = null)
            // The title comes from a string resource in the h6 style, 8dp to the right of the
            // icon.
            Text(text = stringResource(titleScreen), style = MaterialTheme.typography.h6, modifier = Modifier.padding(start = 8.dp))
        }
        // The field's value is read from text, so the assignment in onValueChange is what makes
        // each keystroke appear; onTextChange is called after it with the same string.
        OutlinedTextField(
            value = text,
            onValueChange = { text = it; onTextChange(it) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        // With an empty suggestions list the column shows nothing.
        LazyColumn {
            // The clickable modifier comes before the padding, so the 12dp vertical padding is
            // part of the tap area of each row.
            items(state.suggestions) { suggestion ->
                Text(
                    text = suggestion.adresse,
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onSelect(suggestion.latitude, suggestion.longitude, suggestion.adresse) }
                        .padding(vertical = 12.dp)
                )
            }
        }
    }
}
