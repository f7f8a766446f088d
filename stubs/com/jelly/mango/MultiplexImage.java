// Stand-in for the unserved Mango image viewer (com.jelly) library: the members this app calls.
package com.jelly.mango;

/** One picture for the viewer: its file path or URL, and its kind (the app passes 1, a still image). */
public class MultiplexImage {

    final String path;
    final int type;

    public MultiplexImage(String path, int type) {
        this.path = path;
        this.type = type;
    }
}
