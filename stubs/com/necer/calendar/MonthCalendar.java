// Stand-in for the unserved NCalendar (com.necer) library: the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** A calendar showing one month per page. */
public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context) {
        super(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
