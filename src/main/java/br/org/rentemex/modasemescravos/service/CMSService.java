/*
 * Retrofit declaration of the CMS GET calls; each path is appended to the endpoint and the results
 * arrive through the callback.
 */
package br.org.rentemex.modasemescravos.service;

import greendao.Loja;
import greendao.Noticia;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

public interface CMSService {
	
	@GET("/marcas")
	void listMarcas(Callback<List<Loja>> callback);
	
	@GET("/noticias")
	void listNoticias(Callback<List<Noticia>> callback);
	
}
