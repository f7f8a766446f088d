/*
 * Reads and writes the product table through the shared DBHelper. updateProducts upserts a list by
 * id inside one transaction and stamps every row with the category name it is given. The select
 * methods turn rows back into Product beans in four ways: by type, by type and model, by category,
 * or by a name substring. Two further methods return the distinct category names and the row count
 * for a category. The query methods catch and print their own exceptions, then return what they
 * had built so far: an empty list, a null product or a partial result. Each query closes its
 * cursor in finally, but the database object is left open.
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
 * 产品信息表.
 */
public class ProductDao {

    /**
     * Obtained once from DBHelper.getInstance, while each method asks it for the database again on
     * every call instead of keeping one open handle.
     */
    private DBHelper helper;

    public ProductDao(Context context) {
        helper = DBHelper.getInstance(context);
    }

    /**
     * 更新产品信息，不存在则插入
     *
     * @return 有产品写入时为 0，否则为 1
     */
    public int updateProducts(ArrayList<Product> prod, String categoryName) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        // Stays 1 unless at least one row is inserted or updated. An empty list returns 1 and a
        // list of three products returns 0. Any exception sets it back to 1.
        int errCount = 1;
        try {
            // If opening the database throws, database stays null, so finally skips endTransaction
            // and the method returns 1 without having started a transaction.
            database = helper.getWritableDatabase();
            database.beginTransaction(); // 手动设置开始事务
            for (Product product : prod) {
                // Only one cursor variable is kept, so the previous product's cursor is closed
                // before the next lookup; each pass leaves at most one cursor open, and finally
                // closes the last.
                if (cursor != null) {
                    cursor.close();
                }
                // The id is bound as its decimal text, e.g. 42 becomes "42"; finding a row chooses
                // the update branch and finding none chooses the insert branch.
                cursor = database.rawQuery("select * from product where id = ? ", new String[]{product.getId() + ""});
                if (!cursor.moveToFirst()) {
                    // 添加新的数据
                    ContentValues cv = new ContentValues();
                    // Both branches write the same eleven columns, so a column added to the table
                    // has to be added to both puts.
                    cv.put("id", product.getId());
                    cv.put("prodName", product.getProdName());
                    cv.put("prodType", product.getProdType());
                    cv.put("prodIconSml", product.getProdIconSml());
                    cv.put("prodIconMid", product.getProdIconMid());
                    cv.put("prodIconBig", product.getProdIconBig());
                    cv.put("prodModels", product.getProdModels());
                    cv.put("prodCode", product.getProdCode());
                    cv.put("description", product.getDescription());
                    cv.put("guideText", product.getGuideText());
                    // The category comes from the parameter, not from the bean, so every product
                    // passed in one call is stored under the same category.
                    cv.put("categoryName", categoryName);
                    database.insert("product", null, cv);
                    errCount = 0;
                } else {
                    // 更新
                    ContentValues cv = new ContentValues();
                    // The id column is rewritten with its own value, so the new values and the
                    // where clause always name the same row.
                    cv.put("id", product.getId());
                    cv.put("prodName", product.getProdName());
                    cv.put("prodType", product.getProdType());
                    cv.put("prodIconSml", product.getProdIconSml());
                    cv.put("prodIconMid", product.getProdIconMid());
                    cv.put("prodIconBig", product.getProdIconBig());
                    cv.put("prodModels", product.getProdModels());
                    cv.put("prodCode", product.getProdCode());
                    cv.put("description", product.getDescription());
                    cv.put("guideText", product.getGuideText());
                    cv.put("categoryName", categoryName);
                    database.update("product", cv, "id = ?", new String[]{product.getId() + ""});
                    errCount = 0;
                }
            }
            // Reached only when the whole loop finishes. If the second of three products throws,
            // endTransaction rolls back the first product's write as well, and the method returns
            // 1.
            database.setTransactionSuccessful(); // 设置事务结束标志
        } catch (Exception e) {
            e.printStackTrace();
            errCount = 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                // Commits when setTransactionSuccessful ran and rolls back otherwise, so either
                // all products in the call are written or none are.
                database.endTransaction(); // 结束事务
            }
        }
        return errCount;
    }

    /**
     * 获得所有可查询设备的分类名
     */
    public ArrayList<String> selProduceCategory() {
        // Each distinct categoryName becomes one entry, and a null category appears as a null
        // element. On an exception, the names read up to that point are returned.
        ArrayList<String> listType = new ArrayList<String>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            cursor = database.rawQuery("select distinct categoryName from product order by description", null);
            while (cursor.moveToNext()) {
                // 获取到表里面的数据
                String categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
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

    /**
     * 获得某个设备的默认显示信息
     *
     * @param prodType 设备类型
     */
    public cc.belrania.lhzj.bean.Product selProduce(String prodType) {
        // Stays null when no row has this prodType. When several rows match, each row replaces the
        // previous bean, so the last row the cursor returns is the one given back.
        cc.belrania.lhzj.bean.Product product = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            // 查询某某类型的某台东西
            cursor = database.rawQuery("select * from product where prodType = ? ", new String[]{
                    prodType
            });
            while (cursor.moveToNext()) {
                product = new cc.belrania.lhzj.bean.Product();
                // 获取到表里面的数据
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String prodName = cursor.getString(cursor.getColumnIndex("prodName"));
                String type = cursor.getString(cursor.getColumnIndex("prodType"));
                String prodIconSml = cursor.getString(cursor.getColumnIndex("prodIconSml"));
                String prodIconMid = cursor.getString(cursor.getColumnIndex("prodIconMid"));
                String prodIconBig = cursor.getString(cursor.getColumnIndex("prodIconBig"));
                String prodModels = cursor.getString(cursor.getColumnIndex("prodModels"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                String guideText = cursor.getString(cursor.getColumnIndex("guideText"));
                String categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
                product.setId(id);
                product.setProdName(prodName);
                product.setProdType(type);
                product.setProdIconSml(prodIconSml);
                product.setProdIconMid(prodIconMid);
                product.setProdIconBig(prodIconBig);
                product.setProdModels(prodModels);
                product.setDescription(description);
                product.setGuideText(guideText);
                product.setCategoryName(categoryName);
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
     * 查找产品信息
     */
    public cc.belrania.lhzj.bean.Product selProduce(String prodType, String prodModels) {
        // Both columns must match exactly; otherwise this follows the same rule as the
        // one-argument lookup: null when nothing matches, last row when several do.
        cc.belrania.lhzj.bean.Product product = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            // 查询某某类型的某台东西
            cursor = database.rawQuery("select * from product where prodType = ? and prodModels = ? ", new String[]{
                    prodType,
                    prodModels
            });
            while (cursor.moveToNext()) {
                product = new cc.belrania.lhzj.bean.Product();
                // 获取到表里面的数据
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String prodName = cursor.getString(cursor.getColumnIndex("prodName"));
                // The parameters are reused to hold the row's values. This does not change the
                // query, whose arguments were already bound when rawQuery ran.
                prodType = cursor.getString(cursor.getColumnIndex("prodType"));
                String prodIconSml = cursor.getString(cursor.getColumnIndex("prodIconSml"));
                String prodIconMid = cursor.getString(cursor.getColumnIndex("prodIconMid"));
                String prodIconBig = cursor.getString(cursor.getColumnIndex("prodIconBig"));
                prodModels = cursor.getString(cursor.getColumnIndex("prodModels"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                String guideText = cursor.getString(cursor.getColumnIndex("guideText"));
                String categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
                product.setId(id);
                product.setProdName(prodName);
                product.setProdType(prodType);
                product.setProdIconSml(prodIconSml);
                product.setProdIconMid(prodIconMid);
                product.setProdIconBig(prodIconBig);
                product.setProdModels(prodModels);
                product.setDescription(description);
                product.setGuideText(guideText);
                product.setCategoryName(categoryName);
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
     * 根据设备分类名获取这些设备的所有信息
     */
    public ArrayList<cc.belrania.lhzj.bean.Product> selProduceCategory(String categoryName) {
        // Builds one bean per row of the category, in whatever order SQLite returns them, because
        // the query has no order by clause.
        ArrayList<cc.belrania.lhzj.bean.Product> listType = new ArrayList<cc.belrania.lhzj.bean.Product>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            cursor = database.rawQuery("select * from product where categoryName = ? ", new String[]{categoryName});
            while (cursor.moveToNext()) {
                cc.belrania.lhzj.bean.Product product = new cc.belrania.lhzj.bean.Product();
                // 获取到表里面的数据
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String prodName = cursor.getString(cursor.getColumnIndex("prodName"));
                String prodType = cursor.getString(cursor.getColumnIndex("prodType"));
                String prodIconSml = cursor.getString(cursor.getColumnIndex("prodIconSml"));
                String prodIconMid = cursor.getString(cursor.getColumnIndex("prodIconMid"));
                String prodIconBig = cursor.getString(cursor.getColumnIndex("prodIconBig"));
                String prodModels = cursor.getString(cursor.getColumnIndex("prodModels"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                String guideText = cursor.getString(cursor.getColumnIndex("guideText"));
                String cName = cursor.getString(cursor.getColumnIndex("categoryName"));
                product.setId(id);
                product.setProdName(prodName);
                product.setProdType(prodType);
                product.setProdIconSml(prodIconSml);
                product.setProdIconMid(prodIconMid);
                product.setProdIconBig(prodIconBig);
                product.setProdModels(prodModels);
                product.setDescription(description);
                product.setGuideText(guideText);
                product.setCategoryName(cName);
                // Every bean built by this method gets setTitle(true), as does every bean from
                // selProduces.
                product.setTitle(true);
                listType.add(product);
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

    /**
     * 根据设备名字模糊查询设备信息
     */
    public ArrayList<cc.belrania.lhzj.bean.Product> selProduces(String prodName) {
        // An empty list is returned when nothing matches or when the query fails before the first
        // row.
        ArrayList<cc.belrania.lhzj.bean.Product> listProduct = new ArrayList<cc.belrania.lhzj.bean.Product>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            // The name is wrapped as %name%, so any prodName containing it matches; e.g. "fan"
            // matches "Ceiling fan". A % or _ in the name acts as a LIKE wildcard, and a null name
            // becomes the text "%null%". Results are ordered by ascending id.
            cursor = database.rawQuery("select * from product where prodName like ? order by id asc", new String[]{"%" + prodName + "%"});
            while (cursor.moveToNext()) {
                cc.belrania.lhzj.bean.Product product = new cc.belrania.lhzj.bean.Product();
                // 获取到表里面的数据
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                // The trailing underscore keeps the row's value apart from the search parameter,
                // which is still named prodName.
                String prodName_ = cursor.getString(cursor.getColumnIndex("prodName"));
                String prodType = cursor.getString(cursor.getColumnIndex("prodType"));
                String prodIconSml = cursor.getString(cursor.getColumnIndex("prodIconSml"));
                String prodIconMid = cursor.getString(cursor.getColumnIndex("prodIconMid"));
                String prodIconBig = cursor.getString(cursor.getColumnIndex("prodIconBig"));
                String prodModels = cursor.getString(cursor.getColumnIndex("prodModels"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                String guideText = cursor.getString(cursor.getColumnIndex("guideText"));
                String cName = cursor.getString(cursor.getColumnIndex("categoryName"));
                product.setId(id);
                product.setProdName(prodName_);
                product.setProdType(prodType);
                product.setProdIconSml(prodIconSml);
                product.setProdIconMid(prodIconMid);
                product.setProdIconBig(prodIconBig);
                product.setProdModels(prodModels);
                product.setDescription(description);
                product.setGuideText(guideText);
                product.setCategoryName(cName);
                product.setTitle(true);
                listProduct.add(product);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listProduct;
    }

    /**
     * 获取指定设备分类的数量
     */
    public int selProduceCategorySize(String categoryName) {
        // Builds the full bean list for the category and returns only its size, so the descending
        // id order has no effect on the result. If a row fails partway, the count of rows read
        // before it is returned.
        ArrayList<cc.belrania.lhzj.bean.Product> listType = new ArrayList<cc.belrania.lhzj.bean.Product>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            cursor = database.rawQuery("select * from product where categoryName = ?  order by id desc", new String[]{
                    categoryName
            });
            while (cursor.moveToNext()) {
                cc.belrania.lhzj.bean.Product product = new cc.belrania.lhzj.bean.Product();
                // 获取到表里面的数据
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String prodName = cursor.getString(cursor.getColumnIndex("prodName"));
                String prodType = cursor.getString(cursor.getColumnIndex("prodType"));
                String prodIconSml = cursor.getString(cursor.getColumnIndex("prodIconSml"));
                String prodIconMid = cursor.getString(cursor.getColumnIndex("prodIconMid"));
                String prodIconBig = cursor.getString(cursor.getColumnIndex("prodIconBig"));
                String prodModels = cursor.getString(cursor.getColumnIndex("prodModels"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                String guideText = cursor.getString(cursor.getColumnIndex("guideText"));
                String cName = cursor.getString(cursor.getColumnIndex("categoryName"));
                product.setId(id);
                product.setProdName(prodName);
                product.setProdType(prodType);
                product.setProdIconSml(prodIconSml);
                product.setProdIconMid(prodIconMid);
                product.setProdIconBig(prodIconBig);
                product.setProdModels(prodModels);
                product.setDescription(description);
                product.setGuideText(guideText);
                product.setCategoryName(cName);
                product.setTitle(true);
                listType.add(product);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listType.size();
    }

    /**
     * 删除所有产品信息
     */
    public void delAllInfo() {
        // Opened outside the try, so a failure to open the database reaches the caller, while a
        // failing delete is only printed.
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            // A null where clause deletes every row; the table itself is kept.
            database.delete("product", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
