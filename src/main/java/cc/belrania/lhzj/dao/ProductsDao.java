/*
 * Keeps a products table as a full snapshot. insProduct wipes the table and writes the given list,
 * and the lookups return single Product beans by type and model or by product code, or list the
 * distinct category names. Here the category is stored in prodCategoryName, and no guideText is
 * written. The lookups catch and print exceptions, then return null or the list built so far.
 */
package cc.belrania.lhzj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.db.DBHelper;

import java.util.ArrayList;

/**
 * 产品表  存放所有的设备出产类型
 */
public class ProductsDao {
    /**
     * Same shared DBHelper instance as the product table's DAO uses.
     */
    private DBHelper helper;

    public ProductsDao(Context context) {
        helper = DBHelper.getInstance(context);
    }


    /**
     * 清空产品表并写入新的产品列表
     */
    public void insProduct(ArrayList<Product> listProduct) {
        SQLiteDatabase database = helper.getWritableDatabase();
        // The delete runs before beginTransaction, so it is committed on its own and is not undone
        // by anything that happens in the insert loop.
        database.delete("products", null, null);
        database.beginTransaction(); // 手动设置开始事务
        // One ContentValues object is reused across the loop. Every pass puts the same ten keys,
        // so each insert carries only the current product's values.
        ContentValues cv = new ContentValues();
        for (Product product : listProduct) {
            cv.put("id", product.getId());
            cv.put("prodName", product.getProdName());
            cv.put("prodType", product.getProdType());
            cv.put("prodIconSml", product.getProdIconSml());
            cv.put("prodIconMid", product.getProdIconMid());
            cv.put("prodIconBig", product.getProdIconBig());
            cv.put("prodModels", product.getProdModels());
            cv.put("prodCode", product.getProdCode());
            cv.put("description", product.getDescription());
            cv.put("prodCategoryName", product.getCategoryName());
            database.insert("products", null, cv);
        }
        database.setTransactionSuccessful(); // 设置事务结束标志
        database.endTransaction(); // 结束事务
    }

    /**
     * 通过类型和型号返回该设备的所有属性
     */
    public Product selProduce(String prodType, String prodModels) {
        Product product = null;
        Cursor cursor = null;
        try {
            // prodModels is used as a LIKE pattern exactly as given, with no % added. Without
            // wildcards it matches only that model text, ignoring ASCII case as SQLite's LIKE
            // does. A caller can pass % or _ to widen the match.
            SQLiteDatabase database = helper.getWritableDatabase();
            // 查询某某类型的某台东西
            cursor = database.rawQuery("select * from products where prodType = ? and prodModels like ? ", new String[]{
                    prodType,
                    prodModels
            });
            // The last matching row wins, and a lookup with no match returns null.
            while (cursor.moveToNext()) {
                product = new Product();
                // 获取到表里面的数据
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String prodName = cursor.getString(cursor.getColumnIndex("prodName"));
                // The parameters are overwritten with the row's values, after the query has
                // already bound them.
                prodType = cursor.getString(cursor.getColumnIndex("prodType"));
                String prodIconSml = cursor.getString(cursor.getColumnIndex("prodIconSml"));
                String prodIconMid = cursor.getString(cursor.getColumnIndex("prodIconMid"));
                String prodIconBig = cursor.getString(cursor.getColumnIndex("prodIconBig"));
                prodModels = cursor.getString(cursor.getColumnIndex("prodModels"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                String prodCategoryName = cursor.getString(cursor.getColumnIndex("prodCategoryName"));
                product.setId(id);
                product.setProdName(prodName);
                product.setProdType(prodType);
                product.setProdIconSml(prodIconSml);
                product.setProdIconMid(prodIconMid);
                product.setProdIconBig(prodIconBig);
                product.setProdModels(prodModels);
                product.setDescription(description);
                product.setCategoryName(prodCategoryName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return product;
    }

    /**
     * 通过设备代码返回该设备的所有属性
     */
    public Product selProduce(String prodCode) {
        Product product = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            // Exact match on prodCode. If several rows share the code, the last one read is
            // returned; if none do, the result is null.
            cursor = database.rawQuery("select * from products where prodCode = ? ", new String[]{
                    prodCode
            });
            while (cursor.moveToNext()) {
                product = new Product();
                // 获取到表里面的数据
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String prodName = cursor.getString(cursor.getColumnIndex("prodName"));
                String prodType = cursor.getString(cursor.getColumnIndex("prodType"));
                String prodIconSml = cursor.getString(cursor.getColumnIndex("prodIconSml"));
                String prodIconMid = cursor.getString(cursor.getColumnIndex("prodIconMid"));
                String prodIconBig = cursor.getString(cursor.getColumnIndex("prodIconBig"));
                String prodModels = cursor.getString(cursor.getColumnIndex("prodModels"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                String prodCategoryName = cursor.getString(cursor.getColumnIndex("prodCategoryName"));
                product.setId(id);
                product.setProdName(prodName);
                product.setProdType(prodType);
                product.setProdIconSml(prodIconSml);
                product.setProdIconMid(prodIconMid);
                product.setProdIconBig(prodIconBig);
                product.setProdModels(prodModels);
                product.setDescription(description);
                product.setCategoryName(prodCategoryName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return product;
    }

    /**
     * 获得所有可查询设备的分类名
     */
    public ArrayList<String> selProduceCategory() {
        ArrayList<String> listType = new ArrayList<String>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            // Lists each distinct prodCategoryName once. A null category gives a null element, and
            // an exception leaves the names read so far.
            cursor = database.rawQuery("select distinct prodCategoryName from products  order by description", null);
            while (cursor.moveToNext()) {
                // 获取到表里面的数据
                String categoryName = cursor.getString(cursor.getColumnIndex("prodCategoryName"));
                listType.add(categoryName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listType;
    }
}
