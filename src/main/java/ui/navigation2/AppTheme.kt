/*
 * sets up the app's Material theme: colors from resources, Poppins typography with fixed sizes and
 * line heights, and 16 dp rounded shapes. composables placed inside AppTheme read these values
 * through MaterialTheme, so screens need it wrapped around them.
 */
package ui.navigation2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fendedex.espaceclient.R

/**
 * only two faces exist, regular and bold, so Compose's font matching serves any other requested
 * weight from one of these two.
 */
val PoppinsFontFamily = FontFamily(
    Font(R.font.poppins_regular),
    Font(R.font.poppins_bold, FontWeight.Bold)
)

/**
 * colorResource is itself composable, so the colors are read from resources while this theme is
 * composed.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // primary, secondary and both variants share one coral color, and isLight = true marks the
    // palette as light. defaultFontFamily puts Poppins on every style that has no family of its
    // own, including styles not listed here such as h3 or button, which keep their Material sizes.
    // includeFontPadding = false removes the extra font padding, so the lineHeight values alone
    // set the spacing of each line. small shapes keep the Material default.
    MaterialTheme(
        colors = Colors(
            primary = colorResource(R.color.corail),
            primaryVariant = colorResource(R.color.corail),
            secondary = colorResource(R.color.corail),
            secondaryVariant = colorResource(R.color.corail),
            background = Color.White,
            surface = Color.White,
            error = colorResource(R.color.guardsman_red),
            onPrimary = Color.White,
            onSecondary = colorResource(R.color.mine_shaft_black),
            onBackground = colorResource(R.color.mine_shaft_black),
            onSurface = colorResource(R.color.mine_shaft_black),
            onError = Color.White,
            isLight = true
        ),
        typography = Typography(
            defaultFontFamily = PoppinsFontFamily,
            h1 = TextStyle(
                fontSize = 22.sp,
                letterSpacing = 0.sp,
                lineHeight = 30.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            h2 = TextStyle(
                fontSize = 18.sp,
                letterSpacing = 0.sp,
                lineHeight = 25.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            subtitle1 = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = PoppinsFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 22.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            subtitle2 = TextStyle(
                fontSize = 16.sp,
                letterSpacing = 0.sp,
                lineHeight = 22.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            body1 = TextStyle(
                fontSize = 14.sp,
                letterSpacing = 0.sp,
                lineHeight = 19.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            body2 = TextStyle(
                fontSize = 12.sp,
                letterSpacing = 0.sp,
                lineHeight = 17.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            caption = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
                lineHeight = 14.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        ),
        shapes = Shapes(
            medium = RoundedCornerShape(16.dp),
            large = RoundedCornerShape(16.dp)
        ),
        content = content
    )
}
