// Stand-in for the unserved DatePicker (com.codbking) library: the members this app calls.
package com.codbking.widget;

import java.util.Date;

/** Hears the date confirmed in a DatePickDialog. */
public interface OnSureLisener {
    void onSure(Date date);
}
