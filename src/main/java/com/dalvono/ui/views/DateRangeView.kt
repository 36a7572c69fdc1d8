package com.dalvono.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.dalvono.R
import com.dalvono.util.DateTimeUtil
import kotlinx.android.synthetic.main.view_date_range.view.*
import org.joda.time.DateTime
import org.joda.time.LocalDate

class DateRangeView(context:Context, attributeSet: AttributeSet):ConstraintLayout(context, attributeSet) {
    private var isExpanded:Boolean = false
    private lateinit var changeValueListener:ChangeDateRangeListener
    interface ChangeDateRangeListener{
        fun onDateRangeChanged(startDate: LocalDate, endDate:LocalDate)
    }

    init {
        inflate(context, R.layout.view_date_range, this)
        // Each tap on the header flips the state, and expandDateRange applies it to the picker and
        // the arrow.
        constraintLayout.setOnClickListener {
            isExpanded = !isExpanded
            expandDateRange(isExpanded)
        }
        calendarView.setOnDayClickListener(OnDayClickListener {eventDay->
           getCalendarSelectedDates()
        })

        // hide the scroll bars of the calendar pages
        val group = calendarView[0] as ViewGroup
        // Setting the size to 0 hides the bars without disabling scrolling.
        for (i in 0 until group.childCount) {
            group[i].scrollBarSize = 0
        }
    }

    fun setStartDate(dateFormatted:String){
        tvStartDateTime.text = dateFormatted
    }

    fun setEndDate(dateFormatted:String){
        tvEndDateTime.text = dateFormatted
    }

    fun setFormattedDateRange(dateRangeFormatted:String, beautifulRangeText:String){
        tvDateRange.text = dateRangeFormatted
        tvValue.text = beautifulRangeText
    }

    fun setDatesWithMeasurements(dates:List<DateTime>){
        val events = dates.map {
            // Each measurement date gets its own Calendar from DateTimeUtil so every EventDay
            // holds its own day; time of day is left as the Calendar returned it.
            DateTimeUtil.getCalendar().run {
                set(it.year, it.monthOfYear - 1, it.dayOfMonth)
                EventDay(this, R.drawable.calendar_event)
            }
        }

        calendarView.setEvents(events)
    }

    fun setOnChangeValueListener(listener: ChangeDateRangeListener){
        changeValueListener = listener
    }

    /**
     * Both branches tint the arrow with avatarColor; only the icon, the picker visibility and the
     * text colour differ.
     */
    private fun expandDateRange(isExpand:Boolean){
        if(isExpand){
            layoutPicker.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up)
            drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.avatarColor), PorterDuff.Mode.SRC_IN)
            tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }else{
            layoutPicker.visibility = View.GONE
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_arrow_forward_ios_24)
            drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.avatarColor), PorterDuff.Mode.SRC_IN)
            tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
        }
    }

    private fun updateLayoutValue(){
    }

    private fun getCalendarSelectedDates(){
        // the selected range is read after a short delay
        Handler().postDelayed({
            // An empty selection sends no callback. With a single selected day, first and last are
            // the same day, so start and end are equal.
            if(calendarView.selectedDates.isNotEmpty()){
                val firstSelected = calendarView.selectedDates.first()
                val secondSelected = calendarView.selectedDates.last()

                val startDate = LocalDate.fromCalendarFields(firstSelected)
                val endDate = LocalDate.fromCalendarFields(secondSelected)
                // changeValueListener is lateinit, so a day click whose delayed read runs before
                // setOnChangeValueListener was called throws.
                changeValueListener.onDateRangeChanged(startDate, endDate)
            }

        }, 100)

    }
}
