/*
 * Constants for push registration and logging, declared in an interface so each field is
 * implicitly public, static and final.
 */
package br.org.rentemex.modasemescravos.util;

public interface Config {
	public static final String YOUR_SERVER_URL = "http://push.example/pushnotifications/android/register.php";
    
    // Google project id
    public static final String GOOGLE_SENDER_ID = "YOUR_GCM_SENDER_ID"; 
    
    /**
     * Tag usado no log
     */

    public static final String TAG = "GCMDebug";
 
    public static final String DISPLAY_MESSAGE_ACTION =
            "com.androidexample.gcm.DISPLAY_MESSAGE";
  
    /**
     * Same key that PushBroadcastReceiver reads the notification text from.
     */
    public static final String EXTRA_MESSAGE = "message";
}
