// Stand-in for the unserved Mango image viewer (com.jelly) library: the members this app calls.
package com.jelly.mango;

/** Hears which picture the viewer turns to. */
public interface ImageSelectListener {
    void select(int index);
}
