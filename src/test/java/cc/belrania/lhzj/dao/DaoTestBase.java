package cc.belrania.lhzj.dao;

import cc.belrania.lhzj.db.DBHelper;

import org.junit.Before;

import java.lang.reflect.Field;

/** Each test starts on a new database: DBHelper keeps one instance per process. */
public abstract class DaoTestBase {
    @Before
    public void newDatabase() throws Exception {
        Field field = DBHelper.class.getDeclaredField("mInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
