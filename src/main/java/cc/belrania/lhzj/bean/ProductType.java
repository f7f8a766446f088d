package cc.belrania.lhzj.bean;

import java.util.ArrayList;

/**
 * One product category of the catalogue with the products in it.
 */
public class ProductType {
    private String categoryName;
    private ArrayList<Product> products;

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }
}
