package cc.belrania.lhzj.dao;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.core.FamilyAndRoomManage;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.db.DBHelper;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Each test runs as a new process of the app would: the singletons that live per process (DBHelper,
 * SPUtils' instances, the sync managers and their DAOs, the start flags) hold the files and state of
 * the test before, so they are cleared before and after each test.
 */
public abstract class DaoTestBase {
    @Before
    @After
    public void newProcess() throws Exception {
        for (Class<?> cls : new Class<?>[]{DBHelper.class, GatewayDeviceSynManage.class, FamilyAndRoomManage.class}) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        Field preferences = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        preferences.setAccessible(true);
        ((Map<?, ?>) preferences.get(null)).clear();
        MyApplication.startFlag = true;
        MyApplication.initManniu = true;
    }
}
