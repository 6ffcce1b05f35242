/*
 * Robolectric tests of moving between screens: the tab bar, the Info button and the colour
 * screens, the Voltar buttons, external links and up navigation. Before each test, one brand and
 * one news item with id 1 are cached. start puts id 1 under both detail-screen extras, so
 * MarcaActivity and DetalhesNoticia open with real data. Buttons are found by their visible text
 * through a recursive search of the window, and started activities are read from Robolectric's
 * shadow instead of being launched.
 */
package br.org.rentemex.modasemescravos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.org.rentemex.modasemescravos.activity.AmareloActivity;
import br.org.rentemex.modasemescravos.activity.DetalhesNoticia;
import br.org.rentemex.modasemescravos.activity.EscravidaoActivity;
import br.org.rentemex.modasemescravos.activity.InfoActivity;
import br.org.rentemex.modasemescravos.activity.MainActivity;
import br.org.rentemex.modasemescravos.activity.MarcaActivity;
import br.org.rentemex.modasemescravos.activity.MetodoActivity;
import br.org.rentemex.modasemescravos.activity.NoticiasActivity;
import br.org.rentemex.modasemescravos.activity.SobreActivity;
import br.org.rentemex.modasemescravos.activity.VerdeActivity;
import br.org.rentemex.modasemescravos.activity.VermelhoActivity;
import br.org.rentemex.modasemescravos.controller.LojaController;
import br.org.rentemex.modasemescravos.controller.NoticiasController;

import greendao.Loja;
import greendao.Noticia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends StandInTest {

	/**
	 * TABS, TAB_SCREENS and TAB_ON are parallel arrays: index t gives the tab button, the screen
	 * it opens and its highlighted background.
	 */
	private static final int[] TABS = {R.id.botao_marcas, R.id.botao_noticias, R.id.botao_escravidao,
			R.id.botao_metodo, R.id.botao_sobre};
	private static final Class<?>[] TAB_SCREENS = {MainActivity.class, NoticiasActivity.class,
			EscravidaoActivity.class, MetodoActivity.class, SobreActivity.class};
	private static final int[] TAB_ON = {R.drawable.tab_bar_1marcas_on, R.drawable.tab_bar_2noticias_on,
			R.drawable.tab_bar_3escravidao_on, R.drawable.tab_bar_4metodo_on, R.drawable.tab_bar_5sobre_on};

	@Before
	public void cacheOneBrandAndOneNews() {
		Context context = RuntimeEnvironment.getApplication();
		// Id 1 matches the extras that start puts on every intent.
		LojaController.insertOrUpdate(context, new Loja(1L, "Alfa", "http://facebook.example/alfa", "verde",
				"", "", "", "", "", "alfa", "fotos/alfa.png", true));
		NoticiasController.insertOrUpdate(context, new Noticia(1L, "Primeira", "", null, "", "2014-05-12T00:00:00Z", "Ana", "1"));
	}

	/** Starts a screen as its callers do: the detail screens get the cached item's id. */
	private static <T extends Activity> ActivityController<T> start(Class<T> screen) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Both extras go on every intent, so one helper can start any screen, detail or not.
		intent.putExtra("com.example.modasemescravos.MARCA_SELECIONADA", 1L);
		intent.putExtra("noticia", 1L);
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** Clicks the layout's view that shows the given text, as a person would. */
	private static boolean click(View view, String text) {
		// Depth-first search: the first matching view in child order is clicked. The result is
		// performClick's return value, which is true only when a click listener ran.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (click(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private static Intent clickAndGetStarted(Activity activity, String text) {
		// The text is the assertion message, so a missing button fails with its label.
		assertTrue(text, click(activity.getWindow().getDecorView(), text));
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertStarts(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void tabButtonsOpenTheirTabsAndTheCurrentTabStaysHighlighted() {
		Class<?>[] screens = {MainActivity.class, NoticiasActivity.class, EscravidaoActivity.class,
				MetodoActivity.class, SobreActivity.class, MarcaActivity.class, DetalhesNoticia.class};
		// own[s] is the tab each screen belongs to. MarcaActivity belongs to the brands tab (0)
		// and DetalhesNoticia to the news tab (1).
		int[] own = {0, 1, 2, 3, 4, 0, 1};
		for (int s = 0; s < screens.length; s++) {
			@SuppressWarnings("unchecked")
			ActivityController<? extends Activity> controller = start((Class<? extends Activity>) screens[s]);
			Activity activity = controller.get();
			for (int t = 0; t < TABS.length; t++) {
				View button = activity.findViewById(TABS[t]);
				// Before its own click, a tab button must be pressed only if it is the current
				// screen's own tab.
				assertEquals(screens[s] + " tab " + t, t == own[s], button.isPressed());
				button.performClick();
				Intent started = shadowOf(activity).getNextStartedActivity();
				if (t == own[s]) {
					// Clicking the screen's own tab must start nothing; any other tab must start
					// its screen.
					assertNull(started);
				} else {
					assertStarts(TAB_SCREENS[t], started);
				}
				// After any click, including on the own tab, the button shows its on drawable.
				assertEquals(TAB_ON[t], shadowOf(button.getBackground()).getCreatedFromResId());
			}
			// Pausing and resuming reruns onResume, which must restore the pressed states that the
			// clicks above changed.
			controller.pause().resume();
			for (int t = 0; t < TABS.length; t++) {
				assertEquals(t == own[s], activity.findViewById(TABS[t]).isPressed());
			}
		}
	}

	@Test
	public void infoOpensTheColourScreensAndBackButtonsCloseScreens() {
		for (Class<? extends Activity> screen : new Class[] {MainActivity.class, NoticiasActivity.class,
				EscravidaoActivity.class, MetodoActivity.class, SobreActivity.class, MarcaActivity.class,
				DetalhesNoticia.class}) {
			// Each tab screen and detail screen has an Info button that starts InfoActivity.
			assertStarts(InfoActivity.class, clickAndGetStarted(start(screen).get(), "Info"));
		}
		InfoActivity info = start(InfoActivity.class).get();
		assertStarts(VerdeActivity.class, clickAndGetStarted(info, "Verde"));
		assertStarts(AmareloActivity.class, clickAndGetStarted(info, "Amarelo"));
		assertStarts(VermelhoActivity.class, clickAndGetStarted(info, "Vermelho"));

		for (Class<? extends Activity> screen : new Class[] {VerdeActivity.class, AmareloActivity.class,
				VermelhoActivity.class, MarcaActivity.class, DetalhesNoticia.class}) {
			Activity activity = start(screen).get();
			// The returned intent is ignored; Voltar is expected to finish the screen and not
			// start another.
			clickAndGetStarted(activity, "Voltar");
			assertTrue(screen.getName(), activity.isFinishing());
		}
	}

	private static void assertOpens(String url, Activity activity, String button) {
		Intent intent = clickAndGetStarted(activity, button);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void linkButtonsOpenTheirPages() {
		// Each link button must fire ACTION_VIEW with exactly this URL; the Sobre screen has four
		// of them.
		assertOpens("http://news-site.example/", start(EscravidaoActivity.class).get(), "Repórter");
		SobreActivity sobre = start(SobreActivity.class).get();
		assertOpens("http://organizacao.example/trabalhoinfantil", sobre, "Trabalho infantil");
		assertOpens("http://organizacao.example/carneosso", sobre, "Carne e osso");
		assertOpens("http://projeto-educativo.example/", sobre, "Escravo, nem pensar!");
		assertOpens("http://organizacao.example/", sobre, "Repórter");
	}

	@Test
	public void menusInflateAndUpLeadsToTheDeclaredParent() {
		Class<?>[] screens = {MainActivity.class, NoticiasActivity.class, EscravidaoActivity.class,
				MetodoActivity.class, SobreActivity.class, MarcaActivity.class, DetalhesNoticia.class,
				InfoActivity.class, VerdeActivity.class, AmareloActivity.class, VermelhoActivity.class};
		// Parallel to screens. A null entry means the parent is not checked; DetalhesNoticia's
		// parent is NoticiasActivity, and the other tab and detail screens go up to MainActivity.
		Class<?>[] parents = {null, MainActivity.class, MainActivity.class, MainActivity.class,
				MainActivity.class, MainActivity.class, NoticiasActivity.class, null, null, null, null};
		for (int s = 0; s < screens.length; s++) {
			@SuppressWarnings("unchecked")
			Activity activity = start((Class<? extends Activity>) screens[s]).get();
			// Every screen's menu must inflate and return true.
			assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
			if (parents[s] != null) {
				// NavUtils reads the parent activity declared for the screen, so this checks the
				// declaration and not code in the activity.
				assertStarts(parents[s], NavUtils.getParentActivityIntent(activity));
				// Selecting home must be handled by the activity, which makes clickMenuItem return
				// true.
				assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
			}
		}
	}
}
