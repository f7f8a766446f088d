/*
 * Generic holder with family, room and member slots that must all share one type parameter T; each
 * slot starts null and is only stored and returned by its accessor pair.
 */
package cc.belrania.lhzj.bean;

public class Data<T> {

    private T sysFamily;
    private T sysRoom;
    private T sysMember;

    public T getSysFamily() {
        return sysFamily;
    }

    public void setSysFamily(T sysFamily) {
        this.sysFamily = sysFamily;
    }

    public T getSysRoom() {
        return sysRoom;
    }

    public void setSysRoom(T sysRoom) {
        this.sysRoom = sysRoom;
    }

    public T getSysMember() {
        return sysMember;
    }

    public void setSysMember(T sysMember) {
        this.sysMember = sysMember;
    }
}
