/*
 * Holds one set of weather values as nine string fields, including condTxt, tmp, pm25, qlty, hum
 * and district. Getters and setters fill it. writeToParcel and the Parcel constructor copy the
 * nine fields in one shared order so CREATOR can rebuild an instance on the receiving side.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Weather implements Parcelable {
    private String condTxt;
    private String tmp;
    private String pm25;
    private String qlty;
    private String hum;
    private String uvIndex;
    private String windSc;
    private String district;
    /**
     * condCode is declared last and is parceled last, even though its accessors come first in the
     * class. Parcel order follows the field order here, not the accessor order.
     */
    private String condCode;

    public String getCondCode() {
        return condCode;
    }

    public void setCondCode(String condCode) {
        this.condCode = condCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getWindSc() {
        return windSc;
    }

    public void setWindSc(String windSc) {
        this.windSc = windSc;
    }

    public String getHum() {
        return hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public String getQlty() {
        return qlty;
    }

    public void setQlty(String qlty) {
        this.qlty = qlty;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(String uvIndex) {
        this.uvIndex = uvIndex;
    }

    public String getCondTxt() {
        return condTxt;
    }

    public void setCondTxt(String condTxt) {
        this.condTxt = condTxt;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    /**
     * Leaves every field null until a setter runs.
     */
    public Weather() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here runs from condTxt to condCode and must match the reads in the constructor
        // slot for slot. Since all nine fields are strings, a mismatch throws nothing and just
        // puts values in the wrong fields.
        dest.writeString(this.condTxt);
        dest.writeString(this.tmp);
        dest.writeString(this.pm25);
        dest.writeString(this.qlty);
        dest.writeString(this.hum);
        dest.writeString(this.uvIndex);
        dest.writeString(this.windSc);
        dest.writeString(this.district);
        dest.writeString(this.condCode);
    }

    protected Weather(Parcel in) {
        this.condTxt = in.readString();
        this.tmp = in.readString();
        this.pm25 = in.readString();
        this.qlty = in.readString();
        this.hum = in.readString();
        this.uvIndex = in.readString();
        this.windSc = in.readString();
        this.district = in.readString();
        this.condCode = in.readString();
    }

    public static final Parcelable.Creator<Weather> CREATOR = new Parcelable.Creator<Weather>() {
        @Override
        public Weather createFromParcel(Parcel source) {
            return new Weather(source);
        }

        @Override
        public Weather[] newArray(int size) {
            return new Weather[size];
        }
    };
}
