/*
 * Checks the family, room and member DAOs against a Robolectric database that DaoTestBase resets
 * before each test. Rows are kept per owner id, so the same row id can be upserted and deleted for
 * one owner without touching another owner's row. Return codes follow the DAOs: 0 when something
 * was written, 1 for an empty list. Rooms also carry an order number and a stamp that a later
 * delete can prune by.
 */
package cc.belrania.lhzj.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.RoomInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The upserts and deletes that the background sync (GatewayDeviceSynManage) runs on each page. */
@RunWith(RobolectricTestRunner.class)
public class SyncDaoTest extends DaoTestBase {
    /**
     * Two owner ids; every DAO call takes one, and the test expects rows saved under ME to stay
     * out of reach of calls made for OTHER and the other way round.
     */
    private static final long ME = 7, OTHER = 8;
    private final Context context = ApplicationProvider.getApplicationContext();

    private FamilyInfo family(long id, String name, String stamp) {
        FamilyInfo info = new FamilyInfo();
        info.setId(id);
        info.setName(name);
        info.setStamp(stamp);
        return info;
    }

    /**
     * Every room built here belongs to family 1, the family that selRoomInfos and
     * delRoomInfoByFamilyIds are later called with.
     */
    private RoomInfo room(long id, String name, String stamp, int order) {
        RoomInfo info = new RoomInfo();
        info.setId(id);
        info.setFamilyId(1);
        info.setName(name);
        info.setStamp(stamp);
        info.setOrderNumber(order);
        return info;
    }

    @Test
    public void familiesAreUpsertedByIdAndOwnerAndDeletedById() {
        FamilyInfoDao dao = new FamilyInfoDao(context);
        // Two new families for ME give 0; the two calls after it rename family 1 for ME and add a
        // separate family 1 for OTHER.
        assertEquals(0, dao.updateFamilyInfos(Arrays.asList(family(1, "Home", "1"), family(2, "Office", "1")), ME));
        dao.updateFamilyInfos(Collections.singletonList(family(1, "New home", "2")), ME);
        dao.updateFamilyInfos(Collections.singletonList(family(1, "Theirs", "2")), OTHER);

        List<FamilyInfo> mine = dao.selFamilyInfos(ME);
        assertEquals(2, mine.size());
        // The rename replaced the row instead of adding one: ME still has two families, and the
        // row with id 1 now has the new name.
        assertEquals("New home", mine.get(0).getName());

        // Deleting id 1 for ME leaves ME with family 2 and leaves OTHER's family 1 ("Theirs") in
        // place.
        dao.delFamilyInfoByIds(Collections.singletonList(1L), ME);
        assertEquals(1, dao.selFamilyInfos(ME).size());
        assertEquals("Theirs", dao.selFamilyInfos(OTHER).get(0).getName());
        assertEquals(1, dao.updateFamilyInfos(Collections.<FamilyInfo>emptyList(), ME));
    }

    @Test
    public void roomsKeepTheirOrderAndOlderStampsArePruned() {
        RoomInfoDao dao = new RoomInfoDao(context);
        // Both rooms come with order 0 and neither exists yet, so Living gets order 1 and Bed gets
        // order 2.
        dao.updateRoomInfos(Arrays.asList(room(10, "Living", "100", 0), room(11, "Bed", "200", 0)), ME);
        // a new room takes the next order (counting from 1); an update with order 0 keeps the stored one
        dao.updateRoomInfos(Collections.singletonList(room(10, "Lounge", "300", 0)), ME);
        List<RoomInfo> rooms = dao.selRoomInfos(1, ME);
        assertEquals(Arrays.asList("Lounge", "Bed"), Arrays.asList(rooms.get(0).getName(), rooms.get(1).getName()));
        // Bed keeps the order 2 it got when it was inserted; renaming Living to Lounge with order
        // 0 did not renumber either room.
        assertEquals(2, rooms.get(1).getOrderNumber());

        // Rooms of family 1 with a stamp older than "250" are removed: Bed ("200") goes, Lounge
        // ("300", after its update) stays.
        dao.delRoomInfoByFamilyIds(1, ME, "250");
        rooms = dao.selRoomInfos(1, ME);
        assertEquals(1, rooms.size());
        assertEquals(10, rooms.get(0).getId());

        dao.delRoomInfoByIds(Collections.singletonList(10L), ME, 1);
        assertEquals(0, dao.selRoomInfos(1, ME).size());
    }

    @Test
    public void membersAreUpsertedAndDeletedById() {
        MemberInfoDao dao = new MemberInfoDao(context);
        MemberInfo member = new MemberInfo();
        member.setId(5);
        member.setFamilyId(1);
        member.setUserRole(1);
        member.setNickName("Ann");
        // Upserting the same member id twice leaves a single row that holds the role from the
        // second call, 2.
        dao.updateMemberInfos(Collections.singletonList(member), ME);
        member.setUserRole(2);
        dao.updateMemberInfos(Collections.singletonList(member), ME);

        List<MemberInfo> members = dao.selMemberInfos("1", ME);
        assertEquals(1, members.size());
        assertEquals(2, members.get(0).getUserRole());

        dao.delMemberInfoByIds(Collections.singletonList(5L), ME);
        assertEquals(0, dao.selMemberInfos("1", ME).size());
    }
}
