// Stand-in for the unserved AndroidAutoSize library: the marker interface an activity implements
// to keep the system density. Nothing here rescales screens, so the mark has no effect to undo.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
