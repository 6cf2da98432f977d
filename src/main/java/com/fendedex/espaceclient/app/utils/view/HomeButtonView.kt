/*
 * Renders a home screen card with a title, subtitle, icon, button and optional looping Lottie
 * animation. It is styled either from XML attributes at construction or from a CarouselItem passed
 * to bind. The constructor inflates home_card_button_view directly into the card, looks up each
 * child and then applies the attributes. bind overwrites the same texts, colors, background,
 * animation and button click handler from the item. Click handlers for the button and the content
 * area are set separately, and a later bind replaces any button listener set through
 * setBtnClickListener.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.content.res.getStringOrThrow
import androidx.viewbinding.ViewBindings
import bindings.NumeroProBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.fendedex.espaceclient.R
import cards.CarouselItem
import ui2.ClickActionListener

class HomeButtonView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs, DEFAULT_VALUE) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding: NumeroProBinding

    init {
        // Inflated with this card as parent and attached, so the children are found under the card
        // itself and the card is passed as the binding root.
        LayoutInflater.from(context).inflate(R.layout.home_card_button_view, this)
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(this, R.id.animation_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.animation_view))
        val content = ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.content)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.content))
        val homeCardButton = ViewBindings.findChildViewById<MaterialButton>(this, R.id.homeCardButton)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.homeCardButton))
        val homeCardSubTitle = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.homeCardSubTitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.homeCardSubTitle))
        val homeCardTitle = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.homeCardTitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.homeCardTitle))
        val iconView = ViewBindings.findChildViewById<ImageView>(this, R.id.icon_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.icon_view))
        binding = NumeroProBinding(
            this,
            animationView,
            content,
            homeCardButton,
            homeCardSubTitle,
            homeCardTitle,
            iconView
        )
        // Button text (2), background drawable (4) and animation (0) are required: the OrThrow
        // getters throw when they are absent, so every XML use must set them. Title (10) and
        // subtitle (8) may be null.
        context.theme.obtainStyledAttributes(attrs, R.styleable.HomeButtonView, 0, 0).apply {
            try {
                val title = getString(10)
                val subtitle = getString(8)
                val buttonText = getStringOrThrow(2)
                val background = getDrawableOrThrow(4)
                // Falls back to ic_images when no icon attribute is given.
                @DrawableRes val icon = getResourceId(
                    5,
                    R.drawable.ic_images
                )
                val animation = getStringOrThrow(0)
                val type =
                    getInteger(6, 0)
                val cardBackgroundColor = getColor(
                    3,
                    ContextCompat.getColor(context, R.color.white)
                )
                // The attribute at 7 hides things when true. visibility is its negation, so
                // leaving it unset shows both the animation and the button.
                val visibility = getBoolean(7, false).not()
                animationView.visibility = if (visibility) View.VISIBLE else View.GONE
                homeCardButton.visibility = if (visibility) View.VISIBLE else View.GONE
                // Type 0, the default, hides the subtitle. Any other type keeps the subtitle and
                // switches the title to the carousel text appearance.
                if (type == 0) {
                    homeCardSubTitle.visibility = View.GONE
                } else {
                    homeCardTitle.setTextAppearance(R.style.TextAppearance_Home_Card_Title_Carousel)
                }
                val cardColor = getColor(
                    1,
                    ContextCompat.getColor(context, R.color.white)
                )
                val titleColor = getColor(
                    9,
                    ContextCompat.getColor(context, R.color.white)
                )
                homeCardTitle.text = title
                homeCardSubTitle.text = subtitle
                homeCardButton.text = buttonText
                // The button's text color comes from attribute 3 and its fill from attribute 1,
                // while the title and subtitle share attribute 9; all three default to white.
                homeCardButton.setTextColor(cardBackgroundColor)
                homeCardButton.backgroundTintList = ColorStateList.valueOf(cardColor)
                homeCardSubTitle.setTextColor(titleColor)
                homeCardTitle.setTextColor(titleColor)
                content.background = background
                iconView.setImageResource(icon)
                // The animation is loaded 50 ms later and loops forever. The delayed block uses
                // only the captured animation string, not the TypedArray, so the recycle below
                // does not affect it. An empty string skips loading.
                postDelayed({
                    with(binding) {
                        if (!animation.isEmpty()) {
                            (animationView as LottieAnimationView).setAnimation(animation)
                            (animationView as LottieAnimationView).repeatCount = LottieDrawable.INFINITE
                        }
                    }
                }, 50)
            } finally {
                this.recycle()
            }
        }
    }

    fun setBtnClickListener(listener: View.OnClickListener) {
        (binding.homeCardButton as MaterialButton).setOnClickListener(listener)
    }

    fun setCircleClickListener(listener: View.OnClickListener) {
        binding.content.setOnClickListener(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    /**
     * Rebinding keeps any click listener on content but replaces the button's listener with a
     * ClickActionListener wrapping the item's onClick.
     */
    fun bind(cardRepresentation: CarouselItem) = with(binding) {
        (animationView as LottieAnimationView).apply {
            setAnimation(cardRepresentation.animationPath)
            // The current progress is captured before playAnimation() and written back after it, so rebinding
            // keeps the animation's position.
            val savedProgress = this.progress
            playAnimation()
            progress = savedProgress
        }
        (homeCardButton as MaterialButton).setOnClickListener(ClickActionListener(0, cardRepresentation.onClick))
        (homeCardTitle as MaterialTextView).text = context.getString(cardRepresentation.textRes)
        (homeCardSubTitle as MaterialTextView).text = context.getString(cardRepresentation.bubbleTextRes)
        (homeCardButton as MaterialButton).text = context.getString(cardRepresentation.titleRes)
        (homeCardButton as MaterialButton).setTextColor(ContextCompat.getColor(context, cardRepresentation.textColorRes))
        (homeCardButton as MaterialButton).backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, cardRepresentation.titleColorStateListRes))
        (homeCardTitle as MaterialTextView).setTextColor(ContextCompat.getColor(context, cardRepresentation.bubbleTextColorRes))
        (homeCardSubTitle as MaterialTextView).setTextColor(ContextCompat.getColor(context, cardRepresentation.bubbleTextColorRes))
        content.background = ContextCompat.getDrawable(
            context,
            cardRepresentation.backgroundRes,
        )
    }
}
