// Stand-in for the unserved NCalendar (com.necer) library: the members this app calls.
package com.necer.enumeration;

/** How a calendar selects: SINGLE_UNSELECTED keeps no date selected when the page is turned. */
public enum SelectedModel {
    SINGLE_UNSELECTED
}
