/*
 * Wraps a Retrofit RestAdapter bound to the CMS endpoint and starts asynchronous downloads of the
 * brand list and the news list.
 */
package br.org.rentemex.modasemescravos.service;

import android.content.Context;

import greendao.Loja;
import greendao.Noticia;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;

public class CMSClient {

	RestAdapter mRestAdapter;
	Context mContext;
	
	public CMSClient() {
		
		this.mRestAdapter = new RestAdapter.Builder()
		 .setEndpoint("http://cms.example/services")
		 .build();
	}
	 
	/*
	 * @Function: getMarcasList
	 * @param: callback - objeto da classe Callback, usado para resgatar a resposta assincrona
	 * */	
	public void getMarcasList(Callback<List<Loja>> callback) {
		// A new service proxy is created on each call, and Retrofit delivers the result or the
		// failure through the callback rather than returning it.
		CMSService marcasService = mRestAdapter.create(CMSService.class);
		marcasService.listMarcas(callback);
	}
	
	public void getNoticiasList(Callback<List<Noticia>> callback) {
		CMSService noticiasService = mRestAdapter.create(CMSService.class);
		noticiasService.listNoticias(callback);
	}
	
}
