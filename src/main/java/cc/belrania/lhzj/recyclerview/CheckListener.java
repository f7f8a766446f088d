package cc.belrania.lhzj.recyclerview;

/**
 * Told which category the product list shows, to mark it in the category list.
 */
public interface CheckListener {
    /**
     * position is the category's index. isCheck is true for a category tapped in the category
     * list, false for one the product list scrolled to.
     */
    void check(int position, boolean isCheck);
}
