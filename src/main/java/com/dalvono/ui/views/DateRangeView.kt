/*
 * Shows a tappable date-range header that expands or collapses a calendar picker, and marks the
 * given measurement days on that calendar with an event icon. Callers push the already formatted
 * start, end and range texts in through the setters. A tap on a calendar day schedules a delayed
 * read of the calendar's selection and reports its first and last dates to the registered
 * ChangeDateRangeListener as Joda LocalDates. The isExpanded flag is changed only by the header
 * click handler, which passes it to expandDateRange.
 */
package com.dalvono.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.dalvono.R
import com.dalvono.util.DateTimeUtil
import com.dalvono.databinding.ViewDateRangeBinding
import org.joda.time.DateTime
import org.joda.time.LocalDate

class DateRangeView(context:Context, attributeSet: AttributeSet):ConstraintLayout(context, attributeSet) {
    private var isExpanded:Boolean = false
    /**
     * This field is read on every day tap, so a tap before setOnChangeValueListener has been
     * called throws UninitializedPropertyAccessException.
     */
    private lateinit var changeValueListener:ChangeDateRangeListener
    interface ChangeDateRangeListener{
        fun onDateRangeChanged(startDate: LocalDate, endDate:LocalDate)
    }

    private val binding = ViewDateRangeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.constraintLayout.setOnClickListener {
            // The flag is flipped before it is passed on, so the view starts collapsed, the first
            // tap expands it and the second collapses it again.
            isExpanded = !isExpanded
            expandDateRange(isExpanded)
        }
        binding.calendarView.setOnDayClickListener(object : OnDayClickListener { override fun onDayClick(eventDay: EventDay) {
           getCalendarSelectedDates()
        }})

        // hide the scroll bars of the calendar pages
        val group = binding.calendarView[0] as ViewGroup
        for (i in 0 until group.childCount) {
            group[i].scrollBarSize = 0
        }
    }

    fun setStartDate(dateFormatted:String){
        binding.tvStartDateTime.text = dateFormatted
    }

    fun setEndDate(dateFormatted:String){
        binding.tvEndDateTime.text = dateFormatted
    }

    fun setFormattedDateRange(dateRangeFormatted:String, beautifulRangeText:String){
        binding.tvDateRange.text = dateRangeFormatted
        binding.tvValue.text = beautifulRangeText
    }

    fun setDatesWithMeasurements(dates:List<DateTime>){
        // Each date is written into a clone of the shared DateTimeUtil.calendar, so the shared
        // instance is never changed. Only year, month and day are set, and the other fields keep
        // the clone's values. Joda months start at 1 and Calendar months at 0, so March (3) is
        // stored as 2.
        val events = dates.map {
            (DateTimeUtil.calendar.clone() as java.util.Calendar).run {
                set(it.year, it.monthOfYear - 1, it.dayOfMonth)
                EventDay(this, R.drawable.calendar_event)
            }
        }

        binding.calendarView.setEvents(events)
    }

    fun setOnChangeValueListener(listener: ChangeDateRangeListener){
        changeValueListener = listener
    }

    /**
     * Expanding shows the picker with an up arrow and primary-coloured value text. Collapsing
     * makes the picker GONE, so it takes no space, and shows a forward arrow with secondary text
     * colour. Both arrows are tinted avatarColor with SRC_IN, and a null drawable leaves no end
     * icon.
     */
    private fun expandDateRange(isExpand:Boolean){
        if(isExpand){
            binding.layoutPicker.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up)
            drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.avatarColor), PorterDuff.Mode.SRC_IN)
            binding.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            binding.tvValue.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }else{
            binding.layoutPicker.visibility = View.GONE
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_arrow_forward_ios_24)
            drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.avatarColor), PorterDuff.Mode.SRC_IN)
            binding.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            binding.tvValue.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
        }
    }

    private fun updateLayoutValue(){
    }

    private fun getCalendarSelectedDates(){
        // the selected range is read after a short delay
        Handler().postDelayed({
            // The first and last selected dates become start and end, so a single selected day
            // reports the same date twice. An empty selection does not call the listener.
            if(binding.calendarView.selectedDates.isNotEmpty()){
                val firstSelected = binding.calendarView.selectedDates.first()
                val secondSelected = binding.calendarView.selectedDates.last()

                val startDate = LocalDate.fromCalendarFields(firstSelected)
                val endDate = LocalDate.fromCalendarFields(secondSelected)
                changeValueListener.onDateRangeChanged(startDate, endDate)
            }

        }, 100)

    }
}
