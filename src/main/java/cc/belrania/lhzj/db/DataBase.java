/*
 * Holds the database file name and schema version as changeable static values; DBHelper reads both
 * in its constructor, so setters matter only before the first getInstance.
 */
package cc.belrania.lhzj.db;

public class DataBase {
    private static String dbName = "lhzj.db";

    private static int dbVersion = 1;
    public static int getDbVersion() {
        return dbVersion;
    }

    public static void setDbVersion(int dbVersion) {
        DataBase.dbVersion = dbVersion;
    }

    public static String getDbName() {
        return dbName;
    }

    public static void setDbName(String dbName) {
        DataBase.dbName = dbName;
    }
}
