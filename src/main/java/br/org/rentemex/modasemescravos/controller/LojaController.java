package br.org.rentemex.modasemescravos.controller;

import android.content.Context;

import br.org.rentemex.modasemescravos.util.ModaLivreApplication;

import greendao.Loja;
import greendao.LojaDao;

import java.util.List;

/**
 * Static helpers that reach the LojaDao through the application's single DaoSession, so every call
 * works on one database and one identity cache.
 */
public class LojaController {
	
	private static LojaDao getLojaDao(Context context) {
		return ((ModaLivreApplication)context.getApplicationContext()).getDaoSession().getLojaDao();
	}

	public static Loja getLojaForId(Context context, long id) {
		return getLojaDao(context).load(id);
	}

	/**
	 * insertOrReplace overwrites an existing row with the same id instead of failing.
	 */
	public static void insertOrUpdate(Context context, Loja loja) {
		getLojaDao(context).insertOrReplace(loja);
	}
	
	public static void clearAll(Context context) {
		getLojaDao(context).deleteAll();;
	}

	public static void deleteLojaWithId(Context context, long id) {
		getLojaDao(context).delete(getLojaForId(context, id));
	}

	public static List<Loja> getAllLojas(Context context) {
		// Rows come back in ascending order of nome_marca, as sorted by the database.
		return getLojaDao(context).queryBuilder().orderAsc(LojaDao.Properties.Nome_marca).list();
	}

}
