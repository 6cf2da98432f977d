/*
 * Shows a string in bold, or a looping Lottie loader while the string is null or blank, and can
 * let the user edit it as a number. Editing state belongs to the caller: the pencil or close icon
 * and the Done key only report changes through onIsEditingChange. The edit field appears only when
 * the caller passes isEditing back as true with displayIconAvailable set. Edits go to a local copy
 * that is reset whenever the text argument changes, and onTextChange is called on Done only if
 * that copy differs from the text.
 */
package app.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fendedex.espaceclient.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextOrLoaderView(
    text: String?,
    lightTheme: Boolean = true,
    displayIconVisible: Boolean = false,
    displayIconAvailable: Boolean = true,
    isEditing: Boolean = false,
    onIsEditingChange: (Boolean) -> Unit = BooleanIgnorer,
    onTextChange: (String) -> Unit = StringIgnorer,
    textStyle: TextStyle = MaterialTheme.typography.h2
) {
    // edited copy of the text, reset whenever the text changes
    val (valueState, setValueState) = remember(text) { mutableStateOf(text) }
    // May be null, so hide and show are called with safe calls and are simply skipped then.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester is attached to the field and used by the focus effect
    // across recompositions.
    val focusRequester = remember { FocusRequester() }
    // A blank string such as "  " is treated like null and shows the loader.
    if (text != null && text.isNotBlank()) {
        //display the text, or the field to edit it
        Row {
            // With displayIconAvailable false, the plain text stays even while isEditing is true.
            if (isEditing && displayIconAvailable) {
                val underlineColor = colorResource(id = R.color.cerulean_blue)
                val contentColor = LocalContentColor.current
                // Each edit that lacks the euro sign gets " €" appended, so a typed value of 15 is
                // stored as "15 €".
                BasicTextField(
                    value = valueState ?: "",
                    onValueChange = {
                        // keep the euro suffix on the edited amount
                        setValueState(if (!it.contains("\u20ac")) it + " \u20ac" else it)
                    },
                    modifier = Modifier
                        .width(100.dp)
                        .focusRequester(focusRequester)
                        .drawBehind {
                            // The underline is drawn along the bottom edge of the 100dp field with
                            // a 2px stroke.
                            val bottom = size.height
                            drawLine(underlineColor, Offset(0f, bottom), Offset(size.width, bottom), strokeWidth = 2f)
                        },
                    textStyle = textStyle.copy(color = LocalContentColor.current),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            onIsEditingChange(false)
                            if (valueState != text) {
                                // A null copy is reported as an empty string.
                                onTextChange(valueState ?: "")
                            }
                        },
                        onSend = PopupDismissAction
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(contentColor)
                )
                // Keyed on Unit, so focus is requested once when the field enters composition, not
                // on each recomposition.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            } else {
                Text(text = text, style = textStyle.copy(fontWeight = FontWeight.Bold))
            }
            // Recomputed only when isEditing flips: close icon while editing, pencil otherwise.
            val iconRes = remember(isEditing) {
                if (isEditing) R.drawable.ic_close else R.drawable.ic_crayon
            }
            if (displayIconVisible) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // The click only reports the toggle and moves the keyboard; nothing
                            // changes on screen until the caller feeds the new isEditing back.
                            if (isEditing) {
                                onIsEditingChange(false)
                                keyboardController?.hide()
                            } else {
                                onIsEditingChange(true)
                                keyboardController?.show()
                            }
                        }
                        .alignBy(FirstBaseline)
                        .padding(start = 4.dp, top = 4.dp)
                )
            }
        }
    } else {
        //display the loader anim
        val compositionivBullets by rememberLottieComposition(
            LottieCompositionSpec.Asset(if (lightTheme) "bullets_anim.json" else "bullets_anim_bleudark.json")
        )
        // Loops the bullets animation forever, from the dark variant asset when lightTheme is
        // false.
        LottieAnimation(
            compositionivBullets,
            modifier = Modifier.padding(bottom = 3.dp),
            isPlaying = true,
            restartOnPlay = true,
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.Center
        )
    }
}
