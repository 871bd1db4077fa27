/*
 * Stacks a DatePicker above a TimePicker and registers itself as the listener of both, so each
 * change the user makes is written into mCalendar. updateDateTime pushes a Calendar the other way,
 * into both widgets.
 */
package com.fenvarix.artistexsalon.pickerwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/** A date and a time picker; mCalendar follows what they show. */
public class DateTimePicker extends LinearLayout
		implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
	public Calendar mCalendar = Calendar.getInstance();
	private final DatePicker datePicker;
	private final TimePicker timePicker;

	public DateTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		datePicker = new DatePicker(context);
		timePicker = new TimePicker(context);
		addView(datePicker);
		addView(timePicker);
		timePicker.setOnTimeChangedListener(this);
		updateDateTime(mCalendar);
	}

	public void updateDateTime(Calendar c) {
		// Cloned so that later picker changes do not alter the caller's Calendar.
		mCalendar = (Calendar) c.clone();
		// init both sets the date and attaches this object as the date listener, which is why the
		// constructor registers only the time listener.
		datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), this);
		timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
		timePicker.setMinute(c.get(Calendar.MINUTE));
	}

	public void reset() {
		updateDateTime(Calendar.getInstance());
	}

	public void setIs24HourView(boolean is24HourView) {
		timePicker.setIs24HourView(is24HourView);
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Only the date fields change here; hour and minute keep their last values.
		mCalendar.set(year, monthOfYear, dayOfMonth);
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		mCalendar.set(Calendar.MINUTE, minute);
	}
}
