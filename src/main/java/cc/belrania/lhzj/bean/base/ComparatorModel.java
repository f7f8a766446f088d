/*
 * Plain mutable record of five string fields and two int counts, each read and written only
 * through its own getter and setter, with no validation, no derived values and no link between
 * fields; strings start null and counts start at zero until set.
 */
package cc.belrania.lhzj.bean.base;

public class ComparatorModel {

    private String quanpin;

    private String sortLetters;
    private String sortTwoLetters;
    private int length;

    private int twoLength;
    private String expand;

    private String pingyin;
    public String getQuanpin() {
        return quanpin;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged in quanpin; the
     * length fields are not updated, so callers must keep them in step themselves.
     */
    public void setQuanpin(String quanpineName) {
        this.quanpin = quanpineName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getSortTwoLetters() {
        return sortTwoLetters;
    }

    public void setSortTwoLetters(String sortTwoLetters) {
        this.sortTwoLetters = sortTwoLetters;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getTwoLength() {
        return twoLength;
    }

    public void setTwoLength(int twoLength) {
        this.twoLength = twoLength;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getPingyin() {
        return pingyin;
    }

    public void setPingyin(String pingyin) {
        this.pingyin = pingyin;
    }
}
