/*
 * Shows a single news item from the local database. onCreate reads a long id from the "noticia"
 * extra of the starting intent and fetches the record through NoticiasController. It rewrites the
 * date, fills four text views with two asset fonts, and asks Picasso to load the photo. The
 * noticia and mImageView fields are both set in onCreate before loadPhoto reads them, so that
 * order must be kept. The bottom tab-bar handlers highlight their button and start the target
 * screen. onResume resets all five tabs so that only the news tab stays pressed.
 */
package br.org.rentemex.modasemescravos.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import br.org.rentemex.modasemescravos.R;
import br.org.rentemex.modasemescravos.controller.NoticiasController;

import com.squareup.picasso.Picasso;

import greendao.Noticia;

public class DetalhesNoticia extends ActionBarActivity {

	/**
	 * Null until onCreate fills it from the database. loadPhoto and the text views depend on it.
	 */
	protected Noticia noticia = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_detalhes_noticia);

		getSupportActionBar().hide();

		// Passing 0 for both animations turns off the transition. onResume does the same, so
		// switching between tab screens looks instant.
		overridePendingTransition(0, 0);

		// recupero os dados da notícia que está sendo mapeada do intent
		Intent intent = getIntent();
		// If the intent carries no "noticia" extra, the id passed is 0.
		this.noticia = NoticiasController.getNoticiaForId(this,
				intent.getLongExtra("noticia", 0));

		// recupero os atributos da notícia

		String titulo = this.noticia.getTitulo();
		String descricao = this.noticia.getOlho();

		// Expects a YYYY-MM-DD date. Whatever time follows the "T" is cut off.
		String dateCut = this.noticia.getData_exibicao().split("T")[0];
		// Both splits assume the YYYY-MM-DD shape. The parts are rejoined in reverse, so
		// YYYY-MM-DD becomes DD.MM.YYYY. Fewer than three dash-separated parts throws
		// ArrayIndexOutOfBoundsException.
		String[] components = dateCut.split("-");
		String dateFormatted = components[2] + "." + components[1] + "."
				+ components[0];

		// Produces "Em DD.MM.YYYY, por " followed by the author name.
		String data = "Em " + dateFormatted + ", por "
				+ this.noticia.getAutor();

		String corpo = this.noticia.getCorpo();

		// aplico os dados da notícia recuperados da base às respectivas views
		// do layout e aplico as fontes corretas nessas views

		Typeface fonteKnockout = Typeface.createFromAsset(getAssets(),
				"fonts/Knockout-HTF48-Featherweight.ttf");
		// Title and date use the Knockout font, while the lead text and body use Ledger.
		Typeface fonteLedger = Typeface.createFromAsset(getAssets(),
				"fonts/Ledger-Regular.ttf");

		TextView tv_titulo = (TextView) findViewById(R.id.detalhe_noticia_titulo);
		tv_titulo.setText(titulo);
		tv_titulo.setTypeface(fonteKnockout);

		TextView tv_descricao = (TextView) findViewById(R.id.detalhe_noticia_descricao);
		tv_descricao.setText(descricao);
		tv_descricao.setTypeface(fonteLedger);

		TextView tv_data = (TextView) findViewById(R.id.detalhe_noticia_data);
		tv_data.setText(data);
		tv_data.setTypeface(fonteKnockout);

		TextView tv_corpo = (TextView) findViewById(R.id.detalhe_noticia_corpo);
		tv_corpo.setText(corpo);
		tv_corpo.setTypeface(fonteLedger);
		
		// Must be assigned before loadPhoto, which loads the image into this view.
		mImageView = (ImageView) findViewById(R.id.detalhe_noticia_foto);
		loadPhoto();
	}

	/**
	 * Set in onCreate and used only by loadPhoto.
	 */
	ImageView mImageView;

	// barra do fundo
	public void openMainActivity(View view) {
		// Forces the pressed state and swaps in the "on" drawable before leaving. When this screen
		// resumes, onResume puts the custom drawables back.
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_marcas);
		botao_selecionado.setPressed(true);
		if (botao_selecionado.isPressed()) {
			botao_selecionado
					.setBackgroundResource(R.drawable.tab_bar_1marcas_on);
		}
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	/**
	 * Starts another NoticiasActivity from the article even though the news tab is already the
	 * current one.
	 */
	public void openNoticiasActivity(View view) {
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_noticias);
		botao_selecionado.setPressed(true);
		if (botao_selecionado.isPressed()) {
			botao_selecionado
					.setBackgroundResource(R.drawable.tab_bar_2noticias_on);
		}
		Intent intent = new Intent(this, NoticiasActivity.class);
		startActivity(intent);
	}

	public void openEscravidaoActivity(View view) {
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_escravidao);
		botao_selecionado.setPressed(true);
		if (botao_selecionado.isPressed()) {
			botao_selecionado
					.setBackgroundResource(R.drawable.tab_bar_3escravidao_on);
		}
		Intent intent = new Intent(this, EscravidaoActivity.class);
		startActivity(intent);
	}

	public void openMetodoActivity(View view) {
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_metodo);
		botao_selecionado.setPressed(true);
		if (botao_selecionado.isPressed()) {
			botao_selecionado
					.setBackgroundResource(R.drawable.tab_bar_4metodo_on);
		}
		Intent intent = new Intent(this, MetodoActivity.class);
		startActivity(intent);
	}

	public void openSobreActivity(View view) {
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_sobre);
		botao_selecionado.setPressed(true);
		if (botao_selecionado.isPressed()) {
			botao_selecionado
					.setBackgroundResource(R.drawable.tab_bar_5sobre_on);
		}
		Intent intent = new Intent(this, SobreActivity.class);
		startActivity(intent);
	}

	/**
	 * Opens InfoActivity without touching the tab bar state.
	 */
	public void openPopupInfo(View view) {
		Intent intent = new Intent(this, InfoActivity.class);
		startActivity(intent);
	}

	/**
	 * Changes only the background of the news tab, not its pressed state.
	 */
	public void keepButtonPressed(View view) {
		ImageButton botao_selecionado = (ImageButton) findViewById(R.id.botao_noticias);
		botao_selecionado
				.setBackgroundResource(R.drawable.tab_bar_2noticias_on);
	}
	
	/**
	 * Closes this screen so the activity below it in the back stack shows again.
	 */
	public void goBack(View view){

		finish();

	}

	/**
	 * Runs on every return to this screen. It undoes the "on" drawables set by the tab handlers
	 * and marks the news tab, the section this article belongs to, as pressed.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		overridePendingTransition(0, 0);

		ImageButton botao_marcas = (ImageButton) findViewById(R.id.botao_marcas);
		botao_marcas.setBackgroundResource(R.drawable.botao_marcas_custom);
		botao_marcas.setPressed(false);

		ImageButton botao_noticias = (ImageButton) findViewById(R.id.botao_noticias);
		botao_noticias.setBackgroundResource(R.drawable.botao_noticias_custom);
		botao_noticias.setPressed(true);

		ImageButton botao_escravidao = (ImageButton) findViewById(R.id.botao_escravidao);
		botao_escravidao
				.setBackgroundResource(R.drawable.botao_escravidao_custom);
		botao_escravidao.setPressed(false);

		ImageButton botao_metodo = (ImageButton) findViewById(R.id.botao_metodo);
		botao_metodo.setBackgroundResource(R.drawable.botao_metodo_custom);
		botao_metodo.setPressed(false);

		ImageButton botao_sobre = (ImageButton) findViewById(R.id.botao_sobre);
		botao_sobre.setBackgroundResource(R.drawable.botao_sobre_custom);
		botao_sobre.setPressed(false);

	}

	// menu (action bar)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.detalhes_noticia, menu);
		return true;
	}

	/**
	 * The home item navigates up to the parent activity declared for this screen. Any other item
	 * is handed to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean blnRet = false;

		switch (item.getItemId()) {
		case android.R.id.home: // event for up button
			NavUtils.navigateUpFromSameTask(this);

			blnRet = true;
			break;
		default:
			blnRet = super.onOptionsItemSelected(item);
		}
		return blnRet;
	}

	// carrega a imagem usando a biblioteca Picasso
	private void loadPhoto() {

		// The stored photo path is appended unchanged after the base address, right after its
		// trailing slash.
		String path = "http://news-site.example/"
				+ this.noticia.getFoto_noticia_url();

		// Picasso downloads the image off the main thread and sets it into mImageView once it
		// arrives.
		Picasso.with(this).load(path).into(mImageView);
	}

}
