/*
 * Holds an entry's id, names and codes, set once by the constructor, plus quanpin and sortLetters
 * filled in later by setters; compareTo orders entries by sortLetters.
 */
package cc.belrania.lhzj.bean;

public class AreaCode implements Comparable {
    private int id;

    private String chAbbr;

    private String countryCode;

    private String enAbbr;

    private String areaCode;

    private String quanpin;

    private String sortLetters;

    public AreaCode(int id, String chAbbr, String countryCode, String enAbbr, String areaCode) {
        this.id = id;
        this.chAbbr = chAbbr;
        this.countryCode = countryCode;
        this.enAbbr = enAbbr;
        this.areaCode = areaCode;

    }

    public String getQuanpin() {
        return quanpin;
    }

    public void setQuanpin(String quanpin) {
        this.quanpin = quanpin;
    }


    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getMid() {
        return id;
    }

    public String getmChAbbr() {
        return chAbbr;
    }

    public String getcountryCode() {
        return countryCode;
    }

    public String getmEnAbbr() {
        return enAbbr;
    }

    public String getmAreaCode() {
        return areaCode;
    }

    /**
     * Equal letters give 0; otherwise "@" sorts first and "#" last, e.g. "@" vs "A" is -1 and "#"
     * vs "Z" is 1, and other values use String order, so "B" vs "A" is positive. sortLetters must
     * be set on both entries first, as the constructor leaves it null; a non-AreaCode argument
     * fails the cast.
     */
    @Override
    public int compareTo(Object o) {
        AreaCode areaCode = (AreaCode) o;
        if (this.getSortLetters().equals(areaCode.getSortLetters())) {
            return 0;
        } else if (this.getSortLetters().equals("@") ||
                areaCode.getSortLetters().equals("#")) {
            return -1;
        } else if (this.getSortLetters().equals("#") ||
                areaCode.getSortLetters().equals("@")) {
            return 1;
        } else {
            return this.getSortLetters().compareTo(areaCode.getSortLetters());
        }
    }
}
