/*
 * Turns each incoming push broadcast into a status-bar notification whose text is the intent's
 * "message" extra and which opens NoticiasActivity when tapped. The notification id is fixed, so
 * each new push replaces the notification still shown rather than adding another.
 */
package br.org.rentemex.modasemescravos.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import br.org.rentemex.modasemescravos.R;
import br.org.rentemex.modasemescravos.activity.NoticiasActivity;

public class PushBroadcastReceiver extends WakefulBroadcastReceiver{

	//Titulo da notificacao
	private final CharSequence tickerText = "Novidades no Moda Livre!";
	private CharSequence contentText; 
	private final CharSequence contentTitle = "Moda Livre";
	private Intent mNotificationIntent; 
	private PendingIntent mContentIntent;
	private Uri soundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	/**
	 * Vibration timing in milliseconds: wait 0, vibrate 100, pause 200, vibrate 300.
	 */
	private long[] mVibratePattern = {0,100,200,300};
	
	private static final int MY_NOTIFICATION_ID = 1;
		  
		  @Override
		  public void onReceive(Context context, Intent intent) {
		    // The broadcast must carry extras, since getCharSequence is called on them with no
		    // null check.
		    Bundle extras = intent.getExtras();

		    mNotificationIntent = new Intent(context.getApplicationContext(),
		        NoticiasActivity.class);

			// Request code 0 with FLAG_CANCEL_CURRENT cancels the previous pending intent and
			// creates a fresh one on each push.
			mContentIntent = PendingIntent.getActivity(context.getApplicationContext(),
			        0, mNotificationIntent,
			        PendingIntent.FLAG_CANCEL_CURRENT);
		    
	        //Assim que a msg chegar, será exibida neste texto
			contentText = extras.getCharSequence("message");
			Notification.Builder notificationBuilder = new Notification.Builder(context)
			        .setTicker(tickerText)
			        .setSmallIcon(R.drawable.modalivre_iconapp)
			        .setAutoCancel(true)
			        .setContentTitle(contentTitle)
			        .setContentText(contentText)
			        .setContentIntent(mContentIntent)
					.setSound(soundURI)
					.setVibrate(mVibratePattern);

			NotificationManager mNotificationManager =
			        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			mNotificationManager.notify(MY_NOTIFICATION_ID, notificationBuilder.build());
		    
		  }
}
