package cards

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fendedex.espaceclient.R

/**
 * One card of the home carousel, as HomeButtonView.bind shows it: the card text and bubble text,
 * the button's label and colour, the card background, the Lottie animation from the assets, and the
 * screen view logged when the carousel settles on it.
 */
data class CarouselItem(
    val animationPath: String,
    @StringRes val titleRes: Int,
    @ColorRes val titleColorStateListRes: Int,
    @DrawableRes val backgroundRes: Int,
    @StringRes val textRes: Int,
    @StringRes val bubbleTextRes: Int,
    val onClick: (View) -> Unit,
    @ColorRes val textColorRes: Int = R.color.white,
    @ColorRes val bubbleTextColorRes: Int = R.color.white,
    val screenName: Int = 0,
)
