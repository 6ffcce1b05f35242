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
		
		RestAdapter restAdapter = new RestAdapter.Builder()
		 .setEndpoint("http://cms.example/services")
		 .build();
		
		this.mRestAdapter = restAdapter;
	}
	 
	/*
	 * @Function: getMarcasList
	 * @param: callback - objeto da classe Callback, usado para resgatar a resposta assincrona
	 * */	
	public void getMarcasList(Callback<List<Loja>> callback) {
		CMSService amdService = mRestAdapter.create(CMSService.class);
		amdService.listMarcas(callback);
	}
	
	public void getNoticiasList(Callback<List<Noticia>> callback) {
		CMSService noticiasService = mRestAdapter.create(CMSService.class);
		noticiasService.listNoticias(callback);
	}
	
}
