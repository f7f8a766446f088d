package cc.belrania.lhzj.bean;

import java.util.List;

/**
 * The second answer envelope (defence groups, multi-control binding state): the same errorCode as
 * DataResponse, with data always a list of T.
 */
public class DataResponseSec<T> {
    private int errorCode;
    private List<T> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<T> getData() {
        return data;
    }
}
