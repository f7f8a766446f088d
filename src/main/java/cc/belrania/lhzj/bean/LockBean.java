package cc.belrania.lhzj.bean;

import java.util.List;

/**
 * One page of a lock's open/close or alarm records.
 */
public class LockBean {
    private List<LockNews> results;

    public List<LockNews> getResults() {
        return results;
    }
}
