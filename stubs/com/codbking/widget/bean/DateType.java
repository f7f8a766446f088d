// Stand-in for the unserved DatePicker (com.codbking) library: the members this app calls.
package com.codbking.widget.bean;

/** Which fields a DatePickDialog offers; TYPE_ALL is year, month, day, hour and minute. */
public enum DateType {
    TYPE_ALL
}
