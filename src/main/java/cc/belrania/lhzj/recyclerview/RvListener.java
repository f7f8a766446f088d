package cc.belrania.lhzj.recyclerview;

/**
 * Click on a row of an RvAdapter list.
 */
public interface RvListener {
    /** id is the clicked view's id (the row's root view), position the row's adapter position. */
    void onItemClick(int id, int position);
}
