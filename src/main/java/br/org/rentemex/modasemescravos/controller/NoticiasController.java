/*
 * Static helpers over the NoticiaDao taken from the application's DaoSession; the given context's
 * application must be a ModaLivreApplication or the cast fails.
 */
package br.org.rentemex.modasemescravos.controller;

import android.content.Context;

import br.org.rentemex.modasemescravos.util.ModaLivreApplication;

import greendao.Noticia;
import greendao.NoticiaDao;

import java.util.List;

public class NoticiasController {

	private static NoticiaDao getNoticiaDao(Context context) {
		return ((ModaLivreApplication)context.getApplicationContext()).getDaoSession().getNoticiaDao();
	}

	public static Noticia getNoticiaForId(Context context, long id) {
		return getNoticiaDao(context).load(id);
	}

	public static void insertOrUpdate(Context context, Noticia noticia) {
		getNoticiaDao(context).insertOrReplace(noticia);
	}
	
	public static void clearAll(Context context) {
		getNoticiaDao(context).deleteAll();;
	}

	/**
	 * Loads the record by id first, then deletes that loaded object.
	 */
	public static void deleteNoticiaWithId(Context context, long id) {
		getNoticiaDao(context).delete(getNoticiaForId(context, id));
	}

	/**
	 * Sorted by data_exibicao in descending order, which compares the stored strings rather than
	 * parsed dates.
	 */
	public static List<Noticia> getAllNoticias(Context context) {
		return getNoticiaDao(context).queryBuilder().orderDesc(NoticiaDao.Properties.Data_exibicao).list();
	}
}
