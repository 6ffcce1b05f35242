/*
 * Sends two broadcasts shaped like a push delivery and checks that each leaves exactly one
 * notification. That notification must carry the fixed title and the pushed message, and its tap
 * must open the news list activity.
 */
package br.org.rentemex.modasemescravos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import br.org.rentemex.modasemescravos.activity.NoticiasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Test
	public void pushBroadcastPostsTheNewsNotification() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The second message is checked after the first, so one active notification afterwards
		// means the second replaced the first.
		for (String message : new String[] {"Nova notícia", "Outra notícia"}) {
			// As the push service delivers it: its RECEIVE action, the app's package as category.
			Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
			push.addCategory(app.getPackageName());
			push.putExtra("message", message);
			app.sendBroadcast(push);
			// Runs the queued broadcast so the receiver posts the notification before the checks.
			shadowOf(Looper.getMainLooper()).idle();

			Notification notification = shadowOf(manager).getAllNotifications().get(0);
			assertEquals(1, shadowOf(manager).size());
			assertEquals("Moda Livre", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			assertEquals(message, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			// The notification's pending intent must open `NoticiasActivity`.
			assertEquals(NoticiasActivity.class.getName(),
					shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		}
	}
}
