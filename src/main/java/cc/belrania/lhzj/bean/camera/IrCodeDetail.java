/*
 * Generic holder that pairs two strings with a payload of caller-chosen type T, so one class can
 * carry differently shaped lists; every field stays null until set.
 */
package cc.belrania.lhzj.bean.camera;

public class IrCodeDetail<T>{
    private String search_info;
    private String show_name;
    private T xh_list;

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public T getXh_list() {
        return xh_list;
    }

    public void setXh_list(T xh_list) {
        this.xh_list = xh_list;
    }

    public String getSearch_info() {
        return search_info;
    }

    public void setSearch_info(String search_info) {
        this.search_info = search_info;
    }
}
