/*
 * Registers the LojaDao and NoticiaDao classes against an open SQLite database and hands out
 * DaoSession objects built from the shared daoConfigMap. The static helpers create or drop both
 * tables, LOJA first, then NOTICIA. DevOpenHelper ties this to SQLiteOpenHelper: a new database
 * gets both tables, and a version change drops and recreates them, so every cached brand and news
 * row is lost.
 */
package greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of the schema (version 1): creates the tables of Loja and Noticia and opens sessions.*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both SQLiteOpenHelper and the base master; raising it makes SQLiteOpenHelper call
     * onUpgrade on databases created with the older number.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        LojaDao.createTable(db, ifNotExists);
        NoticiaDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        LojaDao.dropTable(db, ifExists);
        NoticiaDao.dropTable(db, ifExists);
    }

    /** Development helper: an upgrade drops all tables and creates them again. */
    public static class DevOpenHelper extends SQLiteOpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // IF EXISTS keeps the drop from failing when a table is absent, so onCreate still
            // runs.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LojaDao.class);
        registerDaoClass(NoticiaDao.class);
    }

    public DaoSession newSession() {
        // With Session scope, loading the same key twice in one session returns the same cached
        // entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
