/*
 * Shows a list of news items, filled from the local store and from the CMS server along two paths
 * that run side by side. onCreate binds the list to a NewsAdapter, starts a background read of
 * stored news, then asks CMSClient for the current list. The flags mDownloaded and mAnswered let
 * whichever path finishes later know what the other has already done. A successful download
 * replaces the shown list, writes each item through NoticiasController and deletes stored items
 * whose id is absent from the download. Tapping a row opens DetalhesNoticia with that item's id,
 * and the tab-bar handlers light their tab before opening the other sections.
 */
package br.org.rentemex.modasemescravos.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import br.org.rentemex.modasemescravos.R;
import br.org.rentemex.modasemescravos.controller.NoticiasController;
import br.org.rentemex.modasemescravos.service.CMSClient;

import greendao.Noticia;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NoticiasActivity extends ActionBarActivity {

	private ListView list;
	private ImageView seta;
	private CMSClient mAPIClient;
	/**
	 * Null unless the cache was empty or could not be read; both callbacks check for null before
	 * dismissing.
	 */
	private ProgressDialog mProgressDialog;
	private NewsAdapter mAdapter;
	/**
	 * Holds the items last handed to the adapter; the click listener indexes it by row position,
	 * so it must be replaced together with the adapter's list.
	 */
	private ArrayList<Noticia> mNoticias;
	/**
	 * Set only by a successful download; it stops the cached list from overwriting server data
	 * when the cache read finishes late.
	 */
	private boolean mDownloaded;
	/**
	 * Set by either Retrofit callback; it stops the progress dialog from opening after the request
	 * has already ended, when nothing would be left to dismiss it.
	 */
	private boolean mAnswered;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
    @SuppressLint("NewApi")
    protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noticias);
		getSupportActionBar().hide();
        overridePendingTransition(0, 0);
        
		seta = (ImageView) findViewById(R.id.img_noticia_seta);
		list = (ListView) findViewById(R.id.list_noticias);

		mNoticias = new ArrayList<Noticia>();
	    // The adapter starts on the same empty list object as mNoticias, so the screen stays blank
	    // until one of the two sources delivers.
	    mAdapter = new NewsAdapter(this, R.layout.single_row, mNoticias);
		list.setAdapter(mAdapter);

		
		// Cached news is read off the UI thread so the list can fill before the server answers.
		// The adapter, the list and the dialog may only be touched on the main thread, so every UI
		// change is posted with runOnUiThread. The cached list is not shown over a downloaded one,
		// and the dialog does not open once the server has answered.
		new AsyncTask<Void, Object, Object>() {

			@Override
			protected Object doInBackground(final Void... params) {
				try {
					// Copying into a new ArrayList gives the posted Runnable its own list; an
					// exception from the controller lands in the catch below.
					final ArrayList<Noticia> cachedNoticias = new ArrayList<Noticia>(NoticiasController.getAllNoticias(NoticiasActivity.this));
				    if (!cachedNoticias.isEmpty()) {
				        runOnUiThread(new Runnable() {
				            public void run() {
				                if (!mDownloaded) {
				                    mNoticias = cachedNoticias;
				                    mAdapter.setNoticias(mNoticias);
				                    mAdapter.notifyDataSetChanged();
				                }
				            }
				        }); 
				    } else {
				        // An empty cache means nothing can be shown yet, so a non-cancelable
				        // progress dialog blocks the screen until a Retrofit callback dismisses
				        // it, unless that callback already ran.
				        runOnUiThread(new Runnable() {
				            public void run() {
				                if (!mAnswered) {
				                    mProgressDialog = ProgressDialog.show(NoticiasActivity.this, "Moda Livre", "Por favor, aguarde...", true);
				                }
				            }
				        });
				    }
				} catch (Exception e) {
				    // A failed read is handled like an empty cache: the dialog opens unless the
				    // server has already answered.
				    e.printStackTrace();
				    runOnUiThread(new Runnable() {
                        public void run() {
                            if (!mAnswered) {
                                mProgressDialog = ProgressDialog.show(NoticiasActivity.this, "Moda Livre", "Por favor, aguarde...", true);
                            }
                        }
                    });
				}
				// The task returns nothing; all results reach the UI through the posted Runnables.
				return null;
			}

		}.execute();

		// Cria cliente de Retrofit
		mAPIClient = new CMSClient();
		
	    // The request starts right after the cache task is launched, so either source may finish
	    // first.
	    mAPIClient.getNoticiasList(
	            new Callback<List<Noticia>>() {

                    @Override
                    public void success(final List<Noticia> noticias, final Response response) {
                        // Retrofit answers on the main thread, as do the cache read's UI changes.
                        mDownloaded = true;
                        mAnswered = true;
                        // The downloaded list is copied, so the activity owns the list that the
                        // adapter and the click listener index.
                        mNoticias = new ArrayList<Noticia>(noticias);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mAdapter.setNoticias(mNoticias);
                                mAdapter.notifyDataSetChanged();
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                            }
                        });
                        // Each downloaded item is written through the controller after the UI
                        // update has been posted.
                        for (Noticia noticia : mNoticias) {
                            NoticiasController.insertOrUpdate(NoticiasActivity.this, noticia);
                        }
                        // Delete old
                        ArrayList<Noticia> cachedNoticias = new ArrayList<Noticia>(NoticiasController.getAllNoticias(NoticiasActivity.this));
                        // Any stored item whose id is absent from the download is deleted. For
                        // example, stored ids 1, 2 and 3 with downloaded ids 2 and 3 delete only
                        // 1. The store is read again after the inserts, so the new items are
                        // compared too, and they are kept because their ids are in the download.
                        for (Noticia noticia : cachedNoticias) {
                            boolean remove = true;
                            for (Noticia downloadedNoticia : NoticiasActivity.this.mNoticias) {
                                // Ids are compared with equals, so two separate objects holding
                                // the same id value match.
                                if (downloadedNoticia.getId().equals(noticia.getId())) {
                                    remove = false;
                                }
                            }
                            if (remove) {
                                NoticiasController.deleteNoticiaWithId(NoticiasActivity.this, noticia.getId());
                            }
                        }
                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        Log.i("Noticias", "RETROFIT falhou: " + error.getLocalizedMessage());
                        mAnswered = true;
                        // On failure only the dialog is closed, and the list keeps whatever the
                        // cache supplies, also when the cache read ends after this.
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }
                });
	    
	    
		// Add a listener on list
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				// Only the item's id travels in the intent, under the key "noticia". Position
				// indexes mNoticias, the list the adapter was last given.
				Intent intent = new Intent(v.getContext(), DetalhesNoticia.class);
				// Passa o id da notícia para a outra activity
				intent.putExtra("noticia", mNoticias.get(position).getId());
				// The news tab gets its highlighted drawable before the detail screen opens;
				// onResume restores the normal drawable on return.
				ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_noticias);
                botao_selecionado.setPressed(true);
                if (botao_selecionado.isPressed()){
                	botao_selecionado.setBackgroundResource(R.drawable.tab_bar_2noticias_on);
                }
				startActivity(intent);
			}
		});
	}

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        // Runs on first show and on every return. Each tab button is reset to its normal selector
        // drawable, which undoes the "_on" backgrounds that the handlers set before leaving, and
        // only the news tab is marked pressed as this screen's own tab. The transition is also
        // turned off here so that returning is not animated.
        super.onResume();
        //definição da transição da tela inicial
        overridePendingTransition(0, 0);
        
        //botão marcas
        ImageButton botao_marcas = (ImageButton) findViewById(R.id.botao_marcas);;
        botao_marcas.setBackgroundResource(R.drawable.botao_marcas_custom);
        botao_marcas.setPressed(false);
        //botão notícias
        ImageButton botao_noticias = (ImageButton) findViewById(R.id.botao_noticias);
        botao_noticias.setBackgroundResource(R.drawable.botao_noticias_custom);
        botao_noticias.setPressed(true); 
        //botão escravidão
        ImageButton botao_escravidao = (ImageButton) findViewById(R.id.botao_escravidao);
        botao_escravidao.setBackgroundResource(R.drawable.botao_escravidao_custom);
        botao_escravidao.setPressed(false);
        //botão metodo
        ImageButton botao_metodo = (ImageButton) findViewById(R.id.botao_metodo);
        botao_metodo.setBackgroundResource(R.drawable.botao_metodo_custom);
        botao_metodo.setPressed(false);
        //botão sobre
        ImageButton botao_sobre = (ImageButton) findViewById(R.id.botao_sobre);
        botao_sobre.setBackgroundResource(R.drawable.botao_sobre_custom);
        botao_sobre.setPressed(false); 
    }
	
	/**
	 * Enables the Up arrow only on API 11 and later, where getActionBar returns the framework
	 * action bar.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setupActionBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	/**
	 * Returning true lets the menu inflated from R.menu.noticias be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.noticias, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		// Up navigation goes to the parent declared for this activity; other items fall through to
		// the default handling.
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home/Up: use NavUtils to navigate up one level in the
				// application structure.
				NavUtils.navigateUpFromSameTask(this);
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Each tab handler lights its own tab with the matching "_on" drawable, then starts that
	 * section's activity. This activity is not finished, and its onResume resets the tabs on
	 * return.
	 */
	public void openMainActivity(View view) {
        //botão marcas
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_marcas);
        botao_selecionado.setPressed(true);
        if (botao_selecionado.isPressed()){
            botao_selecionado.setBackgroundResource(R.drawable.tab_bar_1marcas_on);
        }
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	public void openEscravidaoActivity(View view) {
        //botão escravidão
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_escravidao);
        botao_selecionado.setPressed(true);
        if (botao_selecionado.isPressed()){
            botao_selecionado.setBackgroundResource(R.drawable.tab_bar_3escravidao_on);
        }
		Intent intent = new Intent(this, EscravidaoActivity.class);
		startActivity(intent);
	}
	
	public void openMetodoActivity(View view) {
        //botão metodo
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_metodo);
        botao_selecionado.setPressed(true);
        if (botao_selecionado.isPressed()){
            botao_selecionado.setBackgroundResource(R.drawable.tab_bar_4metodo_on);
        }
		Intent intent = new Intent(this, MetodoActivity.class);
		startActivity(intent);
	}
	
	public void openSobreActivity(View view) {
        //botão sobre
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_sobre);
        botao_selecionado.setPressed(true);
        if (botao_selecionado.isPressed()){
            botao_selecionado.setBackgroundResource(R.drawable.tab_bar_5sobre_on);
        }
		Intent intent = new Intent(this, SobreActivity.class);
		startActivity(intent);
	}

	/**
	 * Opens the info screen without touching the tab bar.
	 */
	public void openPopupInfo(View view) {
		Intent intent = new Intent(this, InfoActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Manter o botão selecionado
	 */
	public void keepButtonPressed(View view) {
		// Reapplies the news tab's highlighted drawable without changing its pressed state; the
		// View argument fits the android:onClick handler signature.
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_noticias);
	  	botao_selecionado.setBackgroundResource(R.drawable.tab_bar_2noticias_on);	
  	}
}
