package br.org.rentemex.modasemescravos.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import greendao.DaoMaster;
import greendao.DaoSession;

public class ModaLivreApplication extends Application {
	public DaoSession daoSession;

	@Override
	public void onCreate() {
		super.onCreate();
		setupDatabase();

		SharedPreferences sharedpreferences = getSharedPreferences("modalivre",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putBoolean("shouldDownloadContent", true);
		editor.commit();
		Log.i("APPLICATION", "SET DOWN TRUE");
	}
	
	@Override
	public void onTerminate() {
		SharedPreferences sharedpreferences = getSharedPreferences("modalivre",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putBoolean("shouldDownloadContent", false);
		editor.commit();
		Log.i("APPLICATION", "SET DOWN FALSE");
		
		super.onTerminate();
	}

	private void setupDatabase() {
		// Creates database with name "example-db". Tables
		// are created according to the schema object.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this,
				"example-db", null);

		// get a writable database
		SQLiteDatabase db = helper.getWritableDatabase();
		// access the database through a DaoMaster - manages all DAO objects for
		// a supplied database
		DaoMaster daoMaster = new DaoMaster(db);
		// DaoSessions act as a session for DAO usage, and allow you to query DAO
		// objects
		daoSession = daoMaster.newSession();
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}

}
