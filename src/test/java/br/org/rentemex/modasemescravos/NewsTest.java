/*
 * Checks the news screen against news served over local HTTP, with `serve` writing each response
 * body and `waitFor` idling the main looper until downloads and the cache read have answered. Each
 * test starts the news activity and checks the list rows, the loading dialog and the local news
 * cache in `NoticiasController`. The cases are: empty cache, filled cache, download failure, and
 * failure before the cache read. Log entries and cache rows persist within one test, so later
 * steps in a test count on what earlier steps left.
 */
package br.org.rentemex.modasemescravos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.org.rentemex.modasemescravos.activity.DetalhesNoticia;
import br.org.rentemex.modasemescravos.activity.NoticiasActivity;
import br.org.rentemex.modasemescravos.controller.NoticiasController;

import greendao.Noticia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends StandInTest {

	/**
	 * Two news items. Only the first has a photo URL, which lets tests check both photo states.
	 * Their dates differ, so list order follows from the dates.
	 */
	private static final String NOTICIAS = "[{\"id\":1,\"titulo\":\"Primeira\",\"olho\":\"Olho 1\","
			+ "\"foto_noticia_url\":\"fotos/n1.png\",\"corpo\":\"Corpo 1\",\"data_exibicao\":\"2014-05-12T00:00:00Z\","
			+ "\"autor\":\"Ana\",\"visivel\":\"1\"},"
			+ "{\"id\":2,\"titulo\":\"Segunda\",\"olho\":\"Olho 2\",\"corpo\":\"Corpo 2\","
			+ "\"data_exibicao\":\"2014-04-02T00:00:00Z\",\"autor\":\"Bia\",\"visivel\":\"1\"}]";

	/**
	 * The same application context the activity uses, so `cache` writes and `cachedTitles` reads
	 * reach the rows the screen reads.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Reads only the rows laid out as child views, not the adapter's count, so callers wait for
	 * the expected child count first.
	 */
	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(text(list.getChildAt(i), R.id.noticia_titulo));
		}
		return titles;
	}

	private List<String> cachedTitles() {
		List<String> titles = new ArrayList<String>();
		// Titles come in the order `getAllNoticias` returns them.
		for (Noticia noticia : NoticiasController.getAllNoticias(context)) {
			titles.add(noticia.getTitulo());
		}
		return titles;
	}

	/**
	 * Only id, title and date vary. The other constructor arguments are fixed, with no photo URL,
	 * so cached rows need no image download.
	 */
	private void cache(long id, String titulo, String data) {
		NoticiasController.insertOrUpdate(context, new Noticia(id, titulo, "", null, "", data, "", "1"));
	}

	@Test
	public void emptyCacheWaitsInADialogForTheDownloadedNews() throws Exception {
		serve("services/noticias", NOTICIAS);
		// Served at the path named by the first item's `foto_noticia_url`.
		serve("fotos/n1.png", photo());
		NoticiasActivity activity = Robolectric.buildActivity(NoticiasActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.list_noticias);
		// The dialog is captured once it exists, so the next wait checks that same dialog being
		// dismissed.
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		waitFor(() -> list.getChildCount() == 2 && !dialog.isShowing());

		assertEquals(Arrays.asList("Primeira", "Segunda"), titles(list));
		View first = list.getChildAt(0);
		View second = list.getChildAt(1);
		assertEquals("Olho 1", text(first, R.id.noticia_descricao));
		// The ISO date "2014-05-12T00:00:00Z" is shown day first as "12.05.2014".
		assertEquals("12.05.2014", text(first, R.id.noticia_data));
		assertEquals("02.04.2014", text(second, R.id.noticia_data));
		assertEquals(View.VISIBLE, first.findViewById(R.id.img_noticia_foto).getVisibility());
		assertEquals(View.GONE, second.findViewById(R.id.img_noticia_foto).getVisibility());
		// Downloaded news is also stored in the cache.
		assertEquals(Arrays.asList("Primeira", "Segunda"), cachedTitles());
	}

	@Test
	public void cachedNewsShowNewestFirstAndStaleOnesAreDeleted() throws Exception {
		// Inserted out of date order (ids 2, 9, 1). The list must still read 2014-05-12,
		// 2014-04-02, 2013-01-01.
		cache(2, "Segunda", "2014-04-02T00:00:00Z");
		cache(9, "Antiga", "2013-01-01T00:00:00Z");
		cache(1, "Primeira", "2014-05-12T00:00:00Z");
		NoticiasActivity activity = Robolectric.buildActivity(NoticiasActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.list_noticias);
		waitFor(() -> list.getChildCount() == 3);
		assertEquals(Arrays.asList("Primeira", "Segunda", "Antiga"), titles(list));
		// A filled cache opens no dialog, even though this download fails with nothing served.
		assertEquals(null, ShadowDialog.getLatestDialog());

		// The download lacks id 9, so a second activity must remove it from the cache, leaving two
		// rows.
		serve("services/noticias", NOTICIAS);
		Robolectric.buildActivity(NoticiasActivity.class).setup();
		waitFor(() -> cachedTitles().size() == 2);
		assertEquals(Arrays.asList("Primeira", "Segunda"), cachedTitles());
	}

	@Test
	public void failedDownloadClosesTheDialogOrKeepsTheCachedList() throws Exception {
		// Nothing is served, so the request gets a 404. The dialog opened for the empty cache must
		// close again.
		Robolectric.buildActivity(NoticiasActivity.class).setup();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowLog.getLogsForTag("Noticias").get(0).msg.startsWith("RETROFIT falhou"));

		cache(1, "Primeira", "2014-05-12T00:00:00Z");
		NoticiasActivity activity = Robolectric.buildActivity(NoticiasActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.list_noticias);
		// At least two log entries, because the first activity's failure log stays in the log.
		waitFor(() -> ShadowLog.getLogsForTag("Noticias").size() >= 2 && list.getChildCount() == 1);
		assertEquals(Arrays.asList("Primeira"), titles(list));
		// A failed download leaves the cached row in place.
		assertEquals(1, NoticiasController.getAllNoticias(context).size());
	}

	@Test
	public void failureBeforeTheCacheReadOpensNoDialogButShowsTheCache() throws Exception {
		final List<Runnable> cacheRead = new ArrayList<Runnable>();
		// `AsyncTask` work is collected instead of run, so the cache read happens only when the
		// test calls it.
		ShadowPausedAsyncTask.overrideExecutor(cacheRead::add);
		Robolectric.buildActivity(NoticiasActivity.class).setup();
		waitFor(() -> !ShadowLog.getLogsForTag("Noticias").isEmpty());
		// Runs the cache read after the failure is logged. The `waitFor(() -> true)` that follows
		// drains the looper once.
		cacheRead.get(0).run();
		waitFor(() -> true);
		assertEquals(null, ShadowDialog.getLatestDialog());

		cache(1, "Primeira", "2014-05-12T00:00:00Z");
		NoticiasActivity activity = Robolectric.buildActivity(NoticiasActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.list_noticias);
		waitFor(() -> ShadowLog.getLogsForTag("Noticias").size() == 2);
		// Entry 1 is the second activity's cache read. Entry 0 belonged to the first activity.
		cacheRead.get(1).run();
		waitFor(() -> true);
		assertEquals(Arrays.asList("Primeira"), titles(list));
	}

	@Test
	public void tapOnARowOpensTheNewsDetail() throws Exception {
		serve("services/noticias", NOTICIAS);
		serve("fotos/n1.png", photo());
		NoticiasActivity activity = Robolectric.buildActivity(NoticiasActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.list_noticias);
		waitFor(() -> list.getChildCount() == 2);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// The detail intent is only recorded, so the next step starts it by hand.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetalhesNoticia.class.getName(), intent.getComponent().getClassName());

		DetalhesNoticia detalhe = Robolectric.buildActivity(DetalhesNoticia.class, intent).setup().get();
		View root = detalhe.getWindow().getDecorView();
		assertEquals("Primeira", text(root, R.id.detalhe_noticia_titulo));
		assertEquals("Olho 1", text(root, R.id.detalhe_noticia_descricao));
		// The date line joins the formatted date and the author.
		assertEquals("Em 12.05.2014, por Ana", text(root, R.id.detalhe_noticia_data));
		assertEquals("Corpo 1", text(root, R.id.detalhe_noticia_corpo));
		final ImageView foto = (ImageView) detalhe.findViewById(R.id.detalhe_noticia_foto);
		// The photo loads asynchronously, so the test waits until a drawable is set.
		waitFor(() -> foto.getDrawable() != null);
	}
}
