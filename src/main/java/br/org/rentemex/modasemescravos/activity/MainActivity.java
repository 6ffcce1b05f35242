package br.org.rentemex.modasemescravos.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import br.org.rentemex.modasemescravos.R;
import br.org.rentemex.modasemescravos.adapter.GridAdapter;
import br.org.rentemex.modasemescravos.controller.LojaController;
import br.org.rentemex.modasemescravos.service.CMSClient;

import greendao.Loja;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Aba de marcas, a tela inicial: grade com as marcas do cache. Quando o aplicativo acabou de abrir
 * (shouldDownloadContent), a lista é baixada do CMS, exibida e guardada no cache.
 */
public class MainActivity extends ActionBarActivity {

	private GridView grid;
	private CMSClient mAPIClient;
	private GridAdapter mAdapter;
	private ArrayList<Loja> mLojas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Esconde a action bar e desabilita animação
		getSupportActionBar().hide();
		overridePendingTransition(0, 0);

		grid = (GridView) findViewById(R.id.grid_marcas);

		// Marcas do cache, em ordem de nome
		mLojas = new ArrayList<Loja>(LojaController.getAllLojas(this));
		mAdapter = new GridAdapter(this, mLojas);
		grid.setAdapter(mAdapter);

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				Intent intent = new Intent(v.getContext(), MarcaActivity.class);
				// Passa o id da marca para a outra activity
				intent.putExtra("com.example.modasemescravos.MARCA_SELECIONADA", mLojas.get(position).getId());
				startActivity(intent);
			}
		});

		// The application sets the flag on every start, so the list is downloaded once per start;
		// coming back to this tab afterwards shows the cache.
		final SharedPreferences sharedpreferences = getSharedPreferences("modalivre", Context.MODE_PRIVATE);
		if (!sharedpreferences.getBoolean("shouldDownloadContent", false)) {
			return;
		}

		// Cria cliente de Retrofit
		mAPIClient = new CMSClient();
		mAPIClient.getMarcasList(new Callback<List<Loja>>() {

			@Override
			public void success(final List<Loja> lojas, final Response response) {
				mLojas = new ArrayList<Loja>(lojas);
				mAdapter.setList(mLojas);
				mAdapter.notifyDataSetChanged();
				for (Loja loja : mLojas) {
					LojaController.insertOrUpdate(MainActivity.this, loja);
				}
				// Cached brands whose id is missing from the download are deleted, so the cache
				// ends up matching the server.
				for (Loja loja : LojaController.getAllLojas(MainActivity.this)) {
					boolean remove = true;
					for (Loja downloadedLoja : mLojas) {
						if (downloadedLoja.getId().equals(loja.getId())) {
							remove = false;
						}
					}
					if (remove) {
						LojaController.deleteLojaWithId(MainActivity.this, loja.getId());
					}
				}
				sharedpreferences.edit().putBoolean("shouldDownloadContent", false).commit();
			}

			@Override
			public void failure(final RetrofitError error) {
				// The grid keeps whatever the cache supplied.
				Log.i("Marcas", "RETROFIT falhou: " + error.getLocalizedMessage());
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		overridePendingTransition(0, 0);

		// Atualiza os botões da barra de abas: só a aba de marcas fica pressionada
		ImageButton botao_marcas = (ImageButton) findViewById(R.id.botao_marcas);
		botao_marcas.setBackgroundResource(R.drawable.botao_marcas_custom);
		botao_marcas.setPressed(true);

		ImageButton botao_noticias = (ImageButton) findViewById(R.id.botao_noticias);
		botao_noticias.setBackgroundResource(R.drawable.botao_noticias_custom);
		botao_noticias.setPressed(false);

		ImageButton botao_escravidao = (ImageButton) findViewById(R.id.botao_escravidao);
		botao_escravidao.setBackgroundResource(R.drawable.botao_escravidao_custom);
		botao_escravidao.setPressed(false);

		ImageButton botao_metodo = (ImageButton) findViewById(R.id.botao_metodo);
		botao_metodo.setBackgroundResource(R.drawable.botao_metodo_custom);
		botao_metodo.setPressed(false);

		ImageButton botao_sobre = (ImageButton) findViewById(R.id.botao_sobre);
		botao_sobre.setBackgroundResource(R.drawable.botao_sobre_custom);
		botao_sobre.setPressed(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void openNoticiasActivity(View view) {
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_noticias);
		botao_selecionado.setPressed(true);
		if (botao_selecionado.isPressed()) {
			botao_selecionado.setBackgroundResource(R.drawable.tab_bar_2noticias_on);
		}
		Intent intent = new Intent(this, NoticiasActivity.class);
		startActivity(intent);
	}

	public void openEscravidaoActivity(View view) {
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_escravidao);
		botao_selecionado.setPressed(true);
		if (botao_selecionado.isPressed()) {
			botao_selecionado.setBackgroundResource(R.drawable.tab_bar_3escravidao_on);
		}
		Intent intent = new Intent(this, EscravidaoActivity.class);
		startActivity(intent);
	}

	public void openMetodoActivity(View view) {
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_metodo);
		botao_selecionado.setPressed(true);
		if (botao_selecionado.isPressed()) {
			botao_selecionado.setBackgroundResource(R.drawable.tab_bar_4metodo_on);
		}
		Intent intent = new Intent(this, MetodoActivity.class);
		startActivity(intent);
	}

	public void openSobreActivity(View view) {
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_sobre);
		botao_selecionado.setPressed(true);
		if (botao_selecionado.isPressed()) {
			botao_selecionado.setBackgroundResource(R.drawable.tab_bar_5sobre_on);
		}
		Intent intent = new Intent(this, SobreActivity.class);
		startActivity(intent);
	}

	public void openPopupInfo(View view) {
		Intent intent = new Intent(this, InfoActivity.class);
		startActivity(intent);
	}

	/**
	 * Manter o botão selecionado
	 */
	public void keepButtonPressed(View view) {
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_marcas);
		botao_selecionado.setBackgroundResource(R.drawable.tab_bar_1marcas_on);
	}
}
