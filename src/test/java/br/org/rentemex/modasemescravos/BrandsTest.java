/*
 * Robolectric tests of the brand tab from end to end: MainActivity's download of the brand list,
 * the grid that shows it, the LOJA cache that LojaController keeps in step with the server, and
 * the MarcaActivity screen opened by tapping a cell. The shouldDownloadContent flag is read before
 * and after each run to tell whether MainActivity finished a download, because its success
 * callback clears the flag. Responses and the photo come from the inherited serve and photo
 * helpers. waitFor is given a condition that turns true once the asynchronous callback has run.
 */
package br.org.rentemex.modasemescravos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import br.org.rentemex.modasemescravos.activity.MainActivity;
import br.org.rentemex.modasemescravos.activity.MarcaActivity;
import br.org.rentemex.modasemescravos.controller.LojaController;

import greendao.Loja;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrandsTest extends StandInTest {

	/**
	 * Three brands, one per colour. Only Alfa has every field, so Beta and Gama leave most columns
	 * null, and Beta has no photo URL.
	 */
	private static final String MARCAS = "[{\"id\":1,\"nome_marca\":\"Alfa\",\"status_cor\":\"verde\","
			+ "\"descricao\":\"Desc Alfa\",\"historico\":\"Hist Alfa\",\"politica\":\"Pol Alfa\","
			+ "\"monitoramento\":\"Mon Alfa\",\"transparencia\":\"Transp Alfa\",\"questionario_url\":\"alfa\","
			+ "\"facebook_url\":\"http://facebook.example/alfa\",\"foto_marca_url\":\"fotos/alfa.png\",\"visivel\":true},"
			+ "{\"id\":2,\"nome_marca\":\"Beta\",\"status_cor\":\"amarelo\"},"
			+ "{\"id\":3,\"nome_marca\":\"Gama\",\"status_cor\":\"vermelho\"}]";

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Reads the same preferences file and key as MainActivity, with the same default of false.
	 */
	private boolean shouldDownload() {
		return context.getSharedPreferences("modalivre", Context.MODE_PRIVATE).getBoolean("shouldDownloadContent", false);
	}

	private static List<String> names(List<Loja> lojas) {
		List<String> names = new ArrayList<String>();
		for (Loja loja : lojas) {
			names.add(loja.getNome_marca());
		}
		return names;
	}

	private void cache(long id, String nome, String cor) {
		// Stores one visible brand with only the id, name and colour set, so the cache can hold
		// data before any download.
		LojaController.insertOrUpdate(context, new Loja(id, nome, null, cor, null, null, null, null, null, null, null, true));
	}

	private static View cell(GridView grid, int position) {
		// The child index matches the adapter position here only because all cells are laid out
		// and the grid is not scrolled.
		return grid.getChildAt(position);
	}

	private static int semaforo(View cell) {
		// Gives the resource id the semaphore drawable was created from, so the colour is checked
		// by resource and not by pixels.
		return shadowOf(((ImageView) cell.findViewById(R.id.img_semaforo)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launcherDownloadsShowsAndStoresBrandsThenShowsTheCache() throws Exception {
		// The flag must already be true before any activity runs; otherwise MainActivity would
		// skip the download.
		assertTrue(shouldDownload());
		serve("services/marcas", MARCAS);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final GridView grid = (GridView) main.findViewById(R.id.grid_marcas);
		waitFor(() -> grid.getChildCount() == 3);

		assertEquals("Alfa", ((TextView) cell(grid, 0).findViewById(R.id.nome_marca_quadrado)).getText().toString());
		assertEquals(R.drawable.buscamarca_rk_verde, semaforo(cell(grid, 0)));
		assertEquals(R.drawable.buscamarca_rk_amarelo, semaforo(cell(grid, 1)));
		assertEquals(R.drawable.buscamarca_rk_vermelho, semaforo(cell(grid, 2)));
		// After the download the cache holds exactly the three served brands, in name order.
		assertEquals(Arrays.asList("Alfa", "Beta", "Gama"), names(LojaController.getAllLojas(context)));
		assertFalse(shouldDownload());

		// Coming back to the tab shows the cache, with no new download.
		serve("services/marcas", "[]");
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Nothing becomes true when no download happens, so a fixed pause gives any request that
		// should not happen time to arrive before the checks.
		Thread.sleep(300);
		waitFor(() -> true);
		GridView cached = (GridView) again.findViewById(R.id.grid_marcas);
		assertEquals(3, cached.getAdapter().getCount());
		assertEquals(3, LojaController.getAllLojas(context).size());
	}

	@Test
	public void downloadDeletesCachedBrandsTheServerNoLongerHas() throws Exception {
		// Id 9 is not in MARCAS, so a full download must delete it from the cache.
		cache(9, "Antiga", "verde");
		serve("services/marcas", MARCAS);

		Robolectric.buildActivity(MainActivity.class).setup();
		// The flag is cleared only after the insert and delete loops, so once it is false the
		// cache is final.
		waitFor(() -> !shouldDownload());

		assertEquals(Arrays.asList("Alfa", "Beta", "Gama"), names(LojaController.getAllLojas(context)));
	}

	@Test
	public void failedDownloadKeepsTheCacheOnScreen() throws Exception {
		// Nothing is served for the brand list here. The test waits for the failure callback's log
		// line under the tag Marcas.
		cache(5, "Guardada", "amarelo");

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> !ShadowLog.getLogsForTag("Marcas").isEmpty());

		GridView grid = (GridView) main.findViewById(R.id.grid_marcas);
		assertEquals(1, grid.getChildCount());
		assertEquals("Guardada", ((TextView) cell(grid, 0).findViewById(R.id.nome_marca_quadrado)).getText().toString());
		assertEquals(1, LojaController.getAllLojas(context).size());
		// The flag stays true because only the success path clears it, so the next start tries
		// again.
		assertTrue(shouldDownload());
	}

	private MarcaActivity openBrand(int position) throws Exception {
		serve("services/marcas", MARCAS);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final GridView grid = (GridView) main.findViewById(R.id.grid_marcas);
		waitFor(() -> grid.getChildCount() == 3);
		// The id argument equals the position. The listener uses only the position to choose the
		// brand.
		grid.performItemClick(cell(grid, position), position, position);
		// The intent is captured instead of launched, then used to build MarcaActivity, so the
		// brand id extra reaches it as it would in the app.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(MarcaActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MarcaActivity.class, intent).setup().get();
	}

	private static String text(MarcaActivity marca, int id) {
		return ((TextView) marca.findViewById(id)).getText().toString();
	}

	private static int background(MarcaActivity marca, int id) {
		return shadowOf(marca.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void tapOnACellOpensTheBrandScreenWhoseButtonsSwitchTheText() throws Exception {
		// Alfa's foto_marca_url points to this path, so the photo load can succeed.
		serve("fotos/alfa.png", photo());
		final MarcaActivity marca = openBrand(0);

		assertEquals("Alfa", text(marca, R.id.nome_marca));
		assertEquals("Desc Alfa", text(marca, R.id.descricao_marca));
		// Before any button is pressed, the content area shows the historico text.
		assertEquals("Hist Alfa", text(marca, R.id.conteudo_marca));
		assertEquals(R.drawable.marca_conduta_verde,
				shadowOf(((ImageView) marca.findViewById(R.id.imagem_conduta)).getDrawable()).getCreatedFromResId());
		waitFor(() -> marca.findViewById(R.id.marcas_progress_bar).getVisibility() == View.GONE);
		assertNotNull(((ImageView) marca.findViewById(R.id.foto_marca)).getDrawable());
		// No toast, which means the photo loaded without the error message.
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		int[] buttons = {R.id.botao_politica, R.id.botao_monitoramento, R.id.botao_transparencia, R.id.botao_historico};
		int[] on = {R.drawable.marca_botao1_politicas_on, R.drawable.marca_botao2_monitoramento_on,
				R.drawable.marca_botao3_transparencia_on, R.drawable.marca_botao4_historico_on};
		String[] texts = {"Pol Alfa", "Mon Alfa", "Transp Alfa", "Hist Alfa"};
		for (int i = 0; i < buttons.length; i++) {
			((Button) marca.findViewById(buttons[i])).performClick();
			assertEquals(texts[i], text(marca, R.id.conteudo_marca));
			for (int j = 0; j < buttons.length; j++) {
				// After each click exactly one button shows its on background, and it is the one
				// just clicked.
				assertEquals(i == j, background(marca, buttons[j]) == on[j]);
			}
		}
	}

	@Test
	public void missingPhotoShowsAToastAndColourFallsBackToRed() throws Exception {
		final MarcaActivity marca = openBrand(1);
		waitFor(() -> marca.findViewById(R.id.marcas_progress_bar).getVisibility() == View.GONE);
		// Beta has no photo URL, so the load fails and shows the error toast.
		assertEquals("Não foi possível carregar a foto no momento.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.marca_conduta_amarelo,
				shadowOf(((ImageView) marca.findViewById(R.id.imagem_conduta)).getDrawable()).getCreatedFromResId());
		// Gama's colour vermelho maps to the red conduct image.
		assertEquals(R.drawable.marca_conduta_vermelho, shadowOf(((ImageView) openBrand(2)
				.findViewById(R.id.imagem_conduta)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void questionnaireAndFacebookOpenTheirPages() throws Exception {
		MarcaActivity marca = openBrand(0);
		// The questionnaire handler builds a view URL from Alfa's questionario_url value alfa,
		// which ends up as alfa.pdf in the expected link.
		marca.copyAssets(null);
		Intent questionario = shadowOf(marca).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, questionario.getAction());
		assertEquals("http://docs.google.com/gview?embedded=true&url=www.site.example/modalivre/alfa.pdf",
				questionario.getDataString());
		marca.openFacebook(null);
		Intent facebook = shadowOf(marca).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("http://facebook.example/alfa", facebook.getDataString());
	}
}
