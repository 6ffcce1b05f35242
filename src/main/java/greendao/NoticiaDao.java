/*
 * Maps Noticia entities to rows of the NOTICIA table for greenDAO. Properties ordinals 0 to 7,
 * statement indices 1 to 8 and cursor columns offset to offset plus 7 all name the same columns in
 * the same order. Every non-key field, including visivel and the display date, is kept as TEXT
 * exactly as given. Its package-private helpers bind and string hold the null handling for text
 * columns, and LojaDao calls them as well.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table NOTICIA: one column for each field of Noticia, id the key.*/
public class NoticiaDao extends AbstractDao<Noticia, Long> {

    public static final String TABLENAME = "NOTICIA";

    /** Properties of entity Noticia, used to build queries. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Titulo = new Property(1, String.class, "titulo", false, "TITULO");
        public final static Property Olho = new Property(2, String.class, "olho", false, "OLHO");
        public final static Property Foto_noticia_url = new Property(3, String.class, "foto_noticia_url", false, "FOTO_NOTICIA_URL");
        public final static Property Corpo = new Property(4, String.class, "corpo", false, "CORPO");
        /**
         * Stored as plain text; no date parsing or formatting happens in this DAO.
         */
        public final static Property Data_exibicao = new Property(5, String.class, "data_exibicao", false, "DATA_EXIBICAO");
        public final static Property Autor = new Property(6, String.class, "autor", false, "AUTOR");
        /**
         * Typed String, unlike LojaDao's Boolean of the same name, so the two VISIVEL columns hold
         * different kinds of value.
         */
        public final static Property Visivel = new Property(7, String.class, "visivel", false, "VISIVEL");
    }

    public NoticiaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'NOTICIA' (" +
                "'_id' INTEGER PRIMARY KEY ," +
                "'TITULO' TEXT," +
                "'OLHO' TEXT," +
                "'FOTO_NOTICIA_URL' TEXT," +
                "'CORPO' TEXT," +
                "'DATA_EXIBICAO' TEXT," +
                "'AUTOR' TEXT," +
                "'VISIVEL' TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NOTICIA'");
    }

    /** Binds a text column, leaving it NULL when the value is null. */
    static void bind(SQLiteStatement stmt, int index, String value) {
        // A null value binds nothing, which leaves the column NULL only because the caller has
        // already run clearBindings on the statement.
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /** Reads a text column, null when it is NULL. */
    static String string(Cursor cursor, int index) {
        // NULL is checked first so it reads as null; an empty string is stored as text and comes
        // back as an empty string, not null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Noticia entity) {
        // Clears old parameters for the same reason as in LojaDao: the null fields below are
        // simply not bound.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        bind(stmt, 2, entity.getTitulo());
        bind(stmt, 3, entity.getOlho());
        bind(stmt, 4, entity.getFoto_noticia_url());
        bind(stmt, 5, entity.getCorpo());
        bind(stmt, 6, entity.getData_exibicao());
        bind(stmt, 7, entity.getAutor());
        // Bound as text, so a value such as "1" is stored and read back as the string "1".
        bind(stmt, 8, entity.getVisivel());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Noticia readEntity(Cursor cursor, int offset) {
        Noticia entity = new Noticia();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Noticia entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setTitulo(string(cursor, offset + 1));
        entity.setOlho(string(cursor, offset + 2));
        entity.setFoto_noticia_url(string(cursor, offset + 3));
        entity.setCorpo(string(cursor, offset + 4));
        entity.setData_exibicao(string(cursor, offset + 5));
        entity.setAutor(string(cursor, offset + 6));
        // Read as text with the same null rule as the other columns, matching how bindValues wrote
        // it.
        entity.setVisivel(string(cursor, offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(Noticia entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Noticia entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
