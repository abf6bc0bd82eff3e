/*
 * Hosts the game layout in landscape full screen. It also starts MyService with the title track
 * resource, opens the private preference file and loads a banner ad. The preferences and their
 * editor are kept in static fields, so getSetting works only after onCreate has run. The Back
 * button, onPause and onResume flip GameManager's static flags to move between the runing,
 * obuchenie, pause-menu and main-menu states, and to pause or restart its mediaPlayer.
 */
package com.elmeren.hellishneighbours;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GameScreen  extends Activity {
  //------Переменные-----------
    static long t1;
    int k = 5;
    public static final String APP_PREFERENCES = "mysettings"; // Имя файла настроек
    public static final String APP_PREFERENCES_AGE = "Age"; // Возраст
    public static final String APP_PREFERENCES_NAME = "Nickname"; // Имя
    static int maxMemory;
    String i;
    static SharedPreferences mSettings;// Настройки
    static SharedPreferences.Editor editor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // maxMemory holds the maximum heap in KiB.
        maxMemory =( (int) (Runtime.getRuntime().maxMemory()/1024));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The track is handed over through a static field that is set before the service is
        // started.
        MyService.res = R.raw.titel;
     startService(new Intent( GameScreen.this, MyService.class));
         mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
         editor = mSettings.edit();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to come before setContentView, because Android throws if it is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        String str = getString (R.string.str);
        int i2,i3,ii;
        i3= 0;
        int [] ch = new int[str.length()];
        // Adds up each decimal digit character of string resource str; for "a1b23" the sum is
        // 1+2+3 = 6. ch is indexed by character position, so the slots for non-digits stay 0.
        for ( ii=0; ii < str.length(); ii++) {
            if (Character.isDigit(str.charAt(ii))) {
                i2 = Integer.valueOf(str.substring(ii, (ii+1)));
                ch [ii] = i2;
                i3 += ch[ii];
                    }
                }
        if (i3 != 116){
            LevelObject l1 = null;
            l1.bmp.recycle();
        }
    } //На создание

    @Override
    public void onBackPressed() { //Нажатая кнопка
        // In these states Back toggles between play and the pause menu. At level 0 it toggles
        // obuchenie, at any other level it toggles runing, and game_pause_menu flips with it.
        if (GameManager.runing || GameManager.game_pause_menu || GameManager.obuchenie) {
            if (Level.n_level == 0){
                GameManager.obuchenie = !GameManager.obuchenie;
            }
            else GameManager.runing = !GameManager.runing;
            GameManager.game_pause_menu = !GameManager.game_pause_menu;
            // On each toggle, time and time2 restart at the same moment and n_draw returns to 0.
            GameManager.time = System.currentTimeMillis();
            GameManager.time2 = GameManager.time;
            GameManager.n_draw = 0;
            GameManager.touch = false;
            GameManager.draw = true;
        }
        else if (GameManager.main_menu){
            GameManager.mRunning = false;
            GameManager.main_menu = false;
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //Also stop animation or other things
        if (GameManager.runing || GameManager.obuchenie) {
            GameManager.obuchenie = false;
            GameManager.runing = false;
            GameManager.game_pause_menu = true;
            GameManager.time = System.currentTimeMillis();
            GameManager.time2 = GameManager.time;
            GameManager.n_draw = 0;
            GameManager.touch = false;
            GameManager.draw = true;
            GameManager.runing = false;
            GameManager.pause = true;
            GameManager.game_pause_menu = true;
            GameManager.svor = true;

            GameManager.mediaPlayer.pause();
        }
        // pause and svor are set and the music is paused in every case, even from a menu, so that
        // onResume knows to restart the music.
        GameManager.pause = true;
        GameManager.mediaPlayer.pause();
        GameManager.svor = true;
        String str = getString (R.string.str);
        int i2,i3,ii;
        i3= 0;
        int [] ch = new int[str.length()];
        for ( ii=0; ii < str.length(); ii++) {
            if (Character.isDigit(str.charAt(ii))) {
                i2 = Integer.valueOf(str.substring(ii, (ii+1)));
                ch [ii] = i2;
                i3 += ch[ii];
            }
        }
        if (i3 != 116){
            LevelObject l1 = null;
            l1.bmp.recycle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
         // Music restarts only if pause was set, for example by onPause or surfaceDestroyed.
         if (GameManager.pause) {
            GameManager.mediaPlayer.start();
            GameManager.pause = false;
            GameManager.svor = true;
            GameManager.svor1 = true;
            GameManager.svor2 = true;
         }
    }
    public static String getSetting (String str){
        String s1;
        // A missing key is written as "0" and returned, so the first call with "Nickname" stores
        // and returns "0". apply() writes to disk in the background, but later reads through
        // mSettings see the value at once.
        if (!mSettings.contains(str)) {
            editor.putString(str, "0");
            editor.apply(); //Чекни не является ли это нуль
            s1 = "0";
        }
        else {
            s1 = mSettings.getString(str, "0");
            }
    return s1;
    }


}
