/*
 * Maps Loja entities to rows of the LOJA table for greenDAO. bindValues writes an entity into
 * statement indices 1 to 12, and readEntity reads the same twelve columns back from offset to
 * offset plus 11. The Properties ordinals 0 to 11 follow that same column order. Text fields go
 * through NoticiaDao's bind and string helpers, so both tables share one null rule: a null field
 * leaves the column NULL, and a NULL column reads back as null.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table LOJA: one column for each field of Loja, id the key.*/
public class LojaDao extends AbstractDao<Loja, Long> {

    public static final String TABLENAME = "LOJA";

    /** Properties of entity Loja, used to build queries. */
    public static class Properties {
        /**
         * Ordinal n is statement index n+1 and cursor column offset+n, so adding or moving a field
         * means changing Properties, createTable, bindValues and readEntity together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome_marca = new Property(1, String.class, "nome_marca", false, "NOME_MARCA");
        public final static Property Facebook_url = new Property(2, String.class, "facebook_url", false, "FACEBOOK_URL");
        public final static Property Status_cor = new Property(3, String.class, "status_cor", false, "STATUS_COR");
        public final static Property Politica = new Property(4, String.class, "politica", false, "POLITICA");
        public final static Property Monitoramento = new Property(5, String.class, "monitoramento", false, "MONITORAMENTO");
        public final static Property Transparencia = new Property(6, String.class, "transparencia", false, "TRANSPARENCIA");
        public final static Property Historico = new Property(7, String.class, "historico", false, "HISTORICO");
        public final static Property Descricao = new Property(8, String.class, "descricao", false, "DESCRICAO");
        public final static Property Questionario_url = new Property(9, String.class, "questionario_url", false, "QUESTIONARIO_URL");
        public final static Property Foto_marca_url = new Property(10, String.class, "foto_marca_url", false, "FOTO_MARCA_URL");
        /**
         * Declared Boolean although the column is INTEGER; bindValues and readEntity convert
         * between the two.
         */
        public final static Property Visivel = new Property(11, Boolean.class, "visivel", false, "VISIVEL");
    }

    public LojaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves an existing table alone instead of raising
        // an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'LOJA' (" +
                "'_id' INTEGER PRIMARY KEY ," +
                "'NOME_MARCA' TEXT," +
                "'FACEBOOK_URL' TEXT," +
                "'STATUS_COR' TEXT," +
                "'POLITICA' TEXT," +
                "'MONITORAMENTO' TEXT," +
                "'TRANSPARENCIA' TEXT," +
                "'HISTORICO' TEXT," +
                "'DESCRICAO' TEXT," +
                "'QUESTIONARIO_URL' TEXT," +
                "'FOTO_MARCA_URL' TEXT," +
                "'VISIVEL' INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOJA'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Loja entity) {
        // Resets every parameter to NULL first. The bind calls below skip null fields, so those
        // columns rely on this reset and not on a value an earlier use of the statement left
        // bound.
        stmt.clearBindings();
        // A null id leaves _id NULL, so SQLite picks a new rowid for the INTEGER PRIMARY KEY, and
        // updateKeyAfterInsert copies it back.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        NoticiaDao.bind(stmt, 2, entity.getNome_marca());
        NoticiaDao.bind(stmt, 3, entity.getFacebook_url());
        NoticiaDao.bind(stmt, 4, entity.getStatus_cor());
        NoticiaDao.bind(stmt, 5, entity.getPolitica());
        NoticiaDao.bind(stmt, 6, entity.getMonitoramento());
        NoticiaDao.bind(stmt, 7, entity.getTransparencia());
        NoticiaDao.bind(stmt, 8, entity.getHistorico());
        NoticiaDao.bind(stmt, 9, entity.getDescricao());
        NoticiaDao.bind(stmt, 10, entity.getQuestionario_url());
        NoticiaDao.bind(stmt, 11, entity.getFoto_marca_url());
        if (entity.getVisivel() != null) {
            // TRUE is stored as 1, FALSE as 0, and null is not bound, so the column stays NULL.
            stmt.bindLong(12, entity.getVisivel() ? 1L : 0L);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Loja readEntity(Cursor cursor, int offset) {
        Loja entity = new Loja();
        // Creates an empty Loja and fills it through the overload below, so both read paths share
        // one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Loja entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setNome_marca(NoticiaDao.string(cursor, offset + 1));
        entity.setFacebook_url(NoticiaDao.string(cursor, offset + 2));
        entity.setStatus_cor(NoticiaDao.string(cursor, offset + 3));
        entity.setPolitica(NoticiaDao.string(cursor, offset + 4));
        entity.setMonitoramento(NoticiaDao.string(cursor, offset + 5));
        entity.setTransparencia(NoticiaDao.string(cursor, offset + 6));
        entity.setHistorico(NoticiaDao.string(cursor, offset + 7));
        entity.setDescricao(NoticiaDao.string(cursor, offset + 8));
        entity.setQuestionario_url(NoticiaDao.string(cursor, offset + 9));
        entity.setFoto_marca_url(NoticiaDao.string(cursor, offset + 10));
        // Any non-zero value reads as true. For example, 1 gives true, 0 gives false and NULL
        // gives null, so all three states survive a round trip.
        entity.setVisivel(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(Loja entity, long rowId) {
        // Puts the SQLite rowid into the entity, so an entity inserted with a null id now carries
        // its real key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Loja entity) {
        // A null entity yields a null key instead of a NullPointerException.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
