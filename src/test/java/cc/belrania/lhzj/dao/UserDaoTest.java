/*
 * Checks the UserDao queries that depend on the logged-in user id held by MyApplication.
 * insUserInfo and updateUserInfoGuidePwd return 0 on success and 1 on failure. A login update
 * through updateUserInfos must leave the gesture flag and pattern alone while it replaces the
 * profile fields.
 */
package cc.belrania.lhzj.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The gesture flag SplashActivity reads through UserDao decides between the unlock and main screens. */
@RunWith(RobolectricTestRunner.class)
public class UserDaoTest extends DaoTestBase {

    private User user(long id, String nickName) {
        User user = new User();
        user.setUserId(id);
        user.setNickName(nickName);
        user.setAccessToken("token" + id);
        return user;
    }

    @Test
    public void gestureFlagIsReadForTheLoggedInUserOnly() {
        UserDao dao = new UserDao(ApplicationProvider.getApplicationContext());
        User user = user(7, "seven");
        user.setIsgesturepd("true");
        // The user is saved with the flag already set; 0 means the insert succeeded.
        assertEquals(0, dao.insUserInfo(user));

        // selectIsgesturepdbyU_id has no user argument; it reads the row of the id set in
        // MyApplication, so id 8, which has no row, gives null.
        MyApplication.getInstance().setU_id(7);
        assertEquals("true", dao.selectIsgesturepdbyU_id());
        MyApplication.getInstance().setU_id(8);
        assertNull(dao.selectIsgesturepdbyU_id());
    }

    @Test
    public void loginUpdateKeepsTheGestureSettings() {
        UserDao dao = new UserDao(ApplicationProvider.getApplicationContext());
        MyApplication.getInstance().setU_id(7);
        dao.updateUserInfos(Collections.singletonList(user(7, "seven")));
        // Sets the flag and pattern of the current user (7), saved just before by updateUserInfos.
        assertEquals(0, dao.updateUserInfoGuidePwd("true", "1235"));

        // A second login update for the same id replaces the nickname, yet the flag and pattern
        // written in between are still there afterwards.
        assertEquals(0, dao.updateUserInfos(Collections.singletonList(user(7, "renamed"))));
        assertEquals("true", dao.selectIsgesturepdbyU_id());
        assertEquals("1235", dao.selectGreatepwbyU_id(7L));
        assertEquals("renamed", dao.selUser().getNickName());
    }

    @Test
    public void gestureUpdateWithNothingToWriteFails() {
        UserDao dao = new UserDao(ApplicationProvider.getApplicationContext());
        MyApplication.getInstance().setU_id(7);
        dao.updateUserInfos(Collections.singletonList(user(7, "seven")));
        // Empty strings and nulls are both refused with 1; the null case uses a fresh DAO, so the
        // refusal does not depend on an instance that has already been used.
        assertEquals(1, dao.updateUserInfoGuidePwd("", ""));
        assertEquals(1, new UserDao(ApplicationProvider.getApplicationContext()).updateUserInfoGuidePwd(null, null));
    }
}
