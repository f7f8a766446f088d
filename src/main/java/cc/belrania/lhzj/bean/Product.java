/*
 * Holds one catalogue entry and carries it between Android components as a Parcelable:
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The getters and setters are plain field access with
 * no checks, so any field may be null or zero. When title is true the object stands for a category
 * header rather than a product.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product of the catalogue (table product), or a category header row (title).
 */
public class Product implements Parcelable {

    private int id;
    private String prodName;
    private String prodType;
    private String prodModels;
    private String prodCode;
    private String prodIconSml;
    private String prodIconMid;
    private String prodIconBig;
    private String description;
    private String guideText;
    private String categoryName;
    /** a category header row of the product list, not a product */
    private boolean title;
    private String tag;

    public Product() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a Parcel keeps no field
     * names, so adding, removing or reordering a field on one side only would shift every later
     * value into the wrong field.
     */
    protected Product(Parcel in) {
        id = in.readInt();
        prodName = in.readString();
        prodType = in.readString();
        prodModels = in.readString();
        prodCode = in.readString();
        prodIconSml = in.readString();
        prodIconMid = in.readString();
        prodIconBig = in.readString();
        description = in.readString();
        guideText = in.readString();
        categoryName = in.readString();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        title = in.readByte() != 0;
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(prodName);
        dest.writeString(prodType);
        dest.writeString(prodModels);
        dest.writeString(prodCode);
        dest.writeString(prodIconSml);
        dest.writeString(prodIconMid);
        dest.writeString(prodIconBig);
        dest.writeString(description);
        dest.writeString(guideText);
        dest.writeString(categoryName);
        // Encodes title as 1 or 0 so that the constructor's != 0 test restores it.
        dest.writeByte((byte) (title ? 1 : 0));
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        // Zero, because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * Android looks this static field up by name to rebuild Product objects from a Parcel, one at
     * a time or as an array of the requested size.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getProdModels() {
        return prodModels;
    }

    public void setProdModels(String prodModels) {
        this.prodModels = prodModels;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdIconSml() {
        return prodIconSml;
    }

    public void setProdIconSml(String prodIconSml) {
        this.prodIconSml = prodIconSml;
    }

    public String getProdIconMid() {
        return prodIconMid;
    }

    public void setProdIconMid(String prodIconMid) {
        this.prodIconMid = prodIconMid;
    }

    public String getProdIconBig() {
        return prodIconBig;
    }

    public void setProdIconBig(String prodIconBig) {
        this.prodIconBig = prodIconBig;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGuideText() {
        return guideText;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
