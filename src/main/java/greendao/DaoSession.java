/*
 * Builds the greenDAO session that owns one LojaDao and one NoticiaDao. The constructor clones
 * each shared DaoConfig so that the identity cache attached to it belongs to this session alone.
 * It then creates the DAOs from those configs and registers them by entity class, so generic
 * session calls reach the right DAO.
 */
package greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Session holding the DAOs for Loja and Noticia.*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig lojaDaoConfig;
    private final DaoConfig noticiaDaoConfig;

    private final LojaDao lojaDao;
    private final NoticiaDao noticiaDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        lojaDaoConfig = daoConfigMap.get(LojaDao.class).clone();
        lojaDaoConfig.initIdentityScope(type);

        noticiaDaoConfig = daoConfigMap.get(NoticiaDao.class).clone();
        noticiaDaoConfig.initIdentityScope(type);

        lojaDao = new LojaDao(lojaDaoConfig, this);
        noticiaDao = new NoticiaDao(noticiaDaoConfig, this);

        registerDao(Loja.class, lojaDao);
        registerDao(Noticia.class, noticiaDao);
    }
    
    /**
     * Empties both identity caches, so later loads read rows from the database instead of
     * returning cached objects.
     */
    public void clear() {
        lojaDaoConfig.getIdentityScope().clear();
        noticiaDaoConfig.getIdentityScope().clear();
    }

    public LojaDao getLojaDao() {
        return lojaDao;
    }

    public NoticiaDao getNoticiaDao() {
        return noticiaDao;
    }

}
