// Stand-in for the unserved NCalendar (com.necer) library: the members this app calls.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

/** Hears a calendar's page turns and date taps: the shown year and month, and the selected date or null. */
public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
