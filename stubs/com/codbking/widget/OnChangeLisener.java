// Stand-in for the unserved DatePicker (com.codbking) library: the members this app calls.
package com.codbking.widget;

import java.util.Date;

/** Hears each change of the date shown in a DatePickDialog. */
public interface OnChangeLisener {
    void onChanged(Date date);
}
