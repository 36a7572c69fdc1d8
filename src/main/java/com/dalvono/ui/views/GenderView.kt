/*
 * A two-choice-plus-other selector built as a LinearLayout that inflates its own child views and
 * keeps the chosen Gender in one private field. Taps on the male or female icon or label, or on
 * the other button, all go through the gender setter. The setter restyles every child to match the
 * new value and then notifies the registered callback. Reading gender before any value has been
 * set throws, so a caller should assign an initial value or wait for the callback before reading
 * it.
 */
package com.dalvono.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvono.R
import com.dalvono.model.data.entity.Gender

class GenderView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    /**
     * Backing store for gender; null means nothing has been chosen yet, either by a tap or from
     * code.
     */
    private var currentGender: Gender? = null
    var gender: Gender
    get(){
        // Throws UninitializedPropertyAccessException("gender") while currentGender is still null.
        return currentGender?:throw UninitializedPropertyAccessException("gender")
    }
    set(value) {
        // The value is stored before the views are restyled and before the callback runs, so a
        // callback that reads gender sees the new value.
        currentGender = value
        // Each branch sets all five children (both icons, both labels and the button), so the
        // result does not depend on what the previous selection was.
        when (value) {
            Gender.Male -> {
                findViewById<ImageView>(R.id.ivMale).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_male_selected
                    )
                )
                findViewById<ImageView>(R.id.ivFemale).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_female_not_select
                    )
                )
                findViewById<TextView>(R.id.tvMale).setTextColor(context.getColor(R.color.selectedGender))
                findViewById<TextView>(R.id.tvFemale).setTextColor(context.getColor(R.color.noselectGender))
                // When Male or Female is picked, the other button is reset to its outlined style
                // so it no longer looks selected.
                findViewById<Button>(R.id.btnOther).background =
                    ContextCompat.getDrawable(context, R.drawable.ic_btn_dark_outlined_normal)
                findViewById<Button>(R.id.btnOther).setTextColor(context.getColor(R.color.selectedGender))

            }
            Gender.Female -> {
                findViewById<ImageView>(R.id.ivMale).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_male_not_select
                    )
                )
                findViewById<ImageView>(R.id.ivFemale).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_female_selected
                    )
                )
                findViewById<TextView>(R.id.tvFemale).setTextColor(context.getColor(R.color.selectedGender))
                findViewById<TextView>(R.id.tvMale).setTextColor(context.getColor(R.color.noselectGender))
                findViewById<Button>(R.id.btnOther).background =
                    ContextCompat.getDrawable(context, R.drawable.ic_btn_dark_outlined_normal)
                findViewById<Button>(R.id.btnOther).setTextColor(context.getColor(R.color.selectedGender))

            }
            // Other is the only branch that uses the filled primary background and white text for
            // the button, and it shows both icons as not selected.
            Gender.Other -> {
                findViewById<ImageView>(R.id.ivMale).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_male_not_select
                    )
                )
                findViewById<ImageView>(R.id.ivFemale).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_female_not_select
                    )
                )
                findViewById<TextView>(R.id.tvMale).setTextColor(context.getColor(R.color.noselectGender))
                findViewById<TextView>(R.id.tvFemale).setTextColor(context.getColor(R.color.noselectGender))
                findViewById<Button>(R.id.btnOther).background =
                    ContextCompat.getDrawable(context, R.drawable.ic_btn_dark_primary_normal)
                findViewById<Button>(R.id.btnOther).setTextColor(context.getColor(R.color.white))
            }
            else -> {
                findViewById<ImageView>(R.id.ivMale).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_male_not_select
                    )
                )
                findViewById<ImageView>(R.id.ivFemale).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_female_not_select
                    )
                )
                findViewById<TextView>(R.id.tvMale).setTextColor(context.getColor(R.color.noselectGender))
                findViewById<TextView>(R.id.tvFemale).setTextColor(context.getColor(R.color.noselectGender))
                findViewById<Button>(R.id.btnOther).background =
                    ContextCompat.getDrawable(context, R.drawable.ic_btn_dark_outlined_normal)
                findViewById<Button>(R.id.btnOther).setTextColor(context.getColor(R.color.selectedGender))
            }
        }

        // This runs on every assignment, whether it comes from a tap or from code, and even when
        // the value has not changed.
        onGenderChangedListener?.invoke(value)
    }

    init{
        // Inflates gender_view with this view as its parent, so the findViewById lookups here and
        // in the setter find those children.
        inflate(context , R.layout.gender_view,this)

        // The icon and the label for each choice share one handler, so tapping either one has the
        // same effect.
        findViewById<ImageView>(R.id.ivMale).setOnClickListener {
            gender = Gender.Male
        }
        findViewById<ImageView>(R.id.ivFemale).setOnClickListener {
            gender = Gender.Female
        }
        findViewById<TextView>(R.id.tvMale).setOnClickListener {
            gender = Gender.Male
        }
        findViewById<TextView>(R.id.tvFemale).setOnClickListener {
            gender = Gender.Female
        }
        findViewById<Button>(R.id.btnOther).setOnClickListener {
            gender = Gender.Other
        }
    }

    /**
     * Holds one callback at a time; until it is set, changes are stored and shown but reported to
     * no one.
     */
    private var onGenderChangedListener: ((Gender)->Unit)? = null

    fun setOnGenderChangedListener(onGenderChangedListener: (Gender) -> Unit) {
        this.onGenderChangedListener = onGenderChangedListener
    }


}
