/*
 * Runs the game's blocking menu screens on the calling thread, entered through run with the shared
 * GameManager. run prepares the text paint, picks a horizontal shift for the menu layout from the
 * screen's aspect ratio, then calls the menus in a fixed order: language, main, end of level,
 * pause, level choice, settings. Each menu does nothing unless its flag is set; otherwise it
 * loops, reading the last touch from GameView.x1/y1 through Knopka.update, drawing with
 * mGameManager.draw, until a button clears its flag and sets the flag of the next screen. State is
 * shared only through static fields of GameManager, GameView, Level, Knopka and this class, and
 * results are saved through GameScreen.editor, so a flag set for a menu earlier in the order is
 * only acted on by a later call of run.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;

import java.util.ArrayList;

public class MenuWCB {
	static boolean language;
	public static ArrayList<Knopka> knopki;
	static GameManager mGameManager;
	static Paint mPaint;
	static Bitmap bmp, gromk, good_end;
	static Knopka sett, lvl1, lvl2, lvl3;
	static String pac, lvl, proc1, pac_ob;
	static Boolean settings;
	static int x1, y1, r, gromk_x, gromk_y, gromk_x2, gromk_y2, max_pac, x2, y2, x3, y3;


	/**
	 * Stores the manager for the other methods, which all use mGameManager, so this must run
	 * before any of them.
	 */
	public static void run(GameManager mGame) {

		mGameManager = mGame;
		mPaint = new Paint();
		mPaint.setStrokeWidth(1);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setTextAlign(Paint.Align.CENTER);
		settings = false;
		mPaint.setTextSize(30);
		if (GameManager.mPicture == null)
			GameManager.mPicture = new Picture(GameManager.width);

		//меняем позицию главного меню под широкоформатные экраны
		if ((float) GameManager.width/GameManager.height>=1.2&&(float) GameManager.width/GameManager.height<=1.4) {
			// Example: 1280x1024 gives 1.25, so the shift is -133 design units scaled by
			// Picture.k; 1280x900 gives about 1.42 and -83; 1920x1080 gives about 1.78 and no
			// shift.
			GameManager.menu_sdvig = -Math.round(133*Picture.k);
		} else if ((float) GameManager.width/GameManager.height>1.4&&(float) GameManager.width/GameManager.height<=1.51){
			GameManager.menu_sdvig = -Math.round(83*Picture.k);
			
		}
		else GameManager.menu_sdvig = 0;
		// Converts the pixel shift back to unscaled units so it can be added to Knopka
		// coordinates. With k = 1.5 and ratio 1.33, menu_sdvig = -round(199.5) = -200 and
		// menu_sdvig0 = round(-133.3) = -133.
		GameManager.menu_sdvig0 = Math.round(GameManager.menu_sdvig/Picture.k);
		
		System.gc();
		//запускаем всё менюшки
		ChooseLanguage();
		// The order matters: a screen's flag must be set before its method is reached in this
		// pass, or it waits for the next call of run.
		MainMenu();
		GameOutMenu();
		GamePauseMenu();
		ChangeLvl();
		Setting();
				
		
		/**
		 * очищаем оперативную память от всего, что осталось
		 */
		System.gc();

		

	}

	
	/**
	 * Функция: меню окончания уровня
	 */
	private static void GameOutMenu() {
		
		// Runs when a level has ended; it saves the result, then waits for the repeat or exit
		// button.
		if (GameManager.game_out_menu) {
			
			//убираем из памяти телефона все переменные
			mGameManager.wody = null;
			mGameManager.sosed = null;
			mGameManager.level = null;
			System.gc();

			//читаем старый результат из БД и сравниваем, лучше/хуже нынешний
			String quest = "level";
			// The save key is "level" plus the level number, e.g. "level3", with the mischief
			// count under "level3_pac".
			quest = quest + Level.n_level;
			String proc_old;
			if (GameScreen.getSetting(quest) != "") {
				proc_old = GameScreen.getSetting(quest);
				// The stored percentage must be a plain integer string, or Integer.valueOf throws
				// NumberFormatException here.
				int proc_old2 = Integer.valueOf(proc_old);
				//если результат выше минимального и лучше старого, то записываем его
				if (GameManager.progress_lvl > Level.min_proc&&Wody.pipec==false) {

					// A result is written only if it beats the level's minimum, Wody.pipec is
					// false and it beats the stored value; otherwise the old record stays
					// untouched.
					if (GameManager.progress_lvl > proc_old2) {

						String proc = Integer.toString(GameManager.progress_lvl);
						GameScreen.editor.putString(quest, proc);
						GameScreen.editor.apply();
						proc = Integer.toString(Sosed.pakosti);
						quest = quest + "_pac";
						GameScreen.editor.putString(quest, proc);
						GameScreen.editor.apply();
					}
				}
			}
			//если первый раз зашли на уровень, то тоже записываем в базу
			else {
				// With no record yet the result is written whatever it is, even below the minimum.
				String proc = Integer.toString(GameManager.progress_lvl);
				GameScreen.editor.putString(quest, proc);
				GameScreen.editor.apply();
				proc = Integer.toString(Sosed.pakosti);
				quest = quest + "_pac";
				GameScreen.editor.putString(quest, proc);
				GameScreen.editor.apply();
			}
			
			//закрываем менюшку паузы
			GameManager.game_pause_menu = false;

			//останавливаем игру
			GameManager.start = false;
			GameManager.runing = false;
			

			
			//кнопки повтора и выхода
			mGameManager.kRep = new Knopka(315, 310, 452, 334);
			mGameManager.kOut = new Knopka(467, 310, 604, 334);
			// These strings are what the end-of-level draw shows: mischief count, percentage with
			// "%", and "/" plus the level's maximum.
			pac = String.valueOf(Sosed.pakosti);
			lvl = String.valueOf(GameManager.progress_lvl) + "%";
			pac_ob = "/" + String.valueOf(Level.max_pac);

			// Clearing the touch point stops the tap that ended the level from pressing a button
			// of this menu.
			GameView.x1 = 0;
			GameView.y1 = 0;
			
			//грузим подложку для менюшки
			if (GameManager.language==1)
			mGameManager.endLvl = Picture.Obrezat_akran_code(R.drawable.endlvl);
			else mGameManager.endLvl = Picture.Obrezat_akran_code(R.drawable.endlvl_en);
			mGameManager.draw(mGameManager.mDrawGameOutMenu);

			//играем звуки
			GameManager.soundss.play(GameManager.aplo, 0.2f, 0.2f, 0, 0, 1);

			GameManager.svor = true;

			//цикл меню
			while (GameManager.game_out_menu) {
				//ставим паузу
				if (GameManager.pause) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				//если не нужно, то пропускаем весь цикл
				if (!GameManager.pause) {
					GameManager.draw = true;
					mGameManager.draw(mGameManager.mDrawGameOutMenu);
					
					//выход
					if (mGameManager.kOut.update((int) GameView.x1, (int) GameView.y1)) {
						// Exit goes to the level choice screen, drops the level's objects and
						// switches the music to the title track.
						GameManager.timeFrame = 0;
						GameManager.game_out_menu = false;
						mGameManager.change_lvl = true;
						GameManager.touch = false;

						//убираем всё остальное из пыни
						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						//останавливаем старую музыку
						if (GameManager.mediaPlayer!=null){
							GameManager.mediaPlayer.stop();
							GameManager.mediaPlayer.release();
							}
						GameManager.sound = R.raw.titel;

						//запускаем новый звук

						GameManager.mediaPlayer = MediaPlayer.create(GameManager.context2, GameManager.sound);
						// The player's volume is the product of both sliders, e.g. sound 0.5 and
						// music 0.8 give 0.4 on each channel.
						GameManager.mediaPlayer.setVolume(GameManager.gromkost_zv*GameManager.gromkost_muz, GameManager.gromkost_zv*GameManager.gromkost_muz);
						GameManager.mediaPlayer.start();
						MyService.Repeat();
						System.gc();
					}
					//повтор
					if (mGameManager.kRep.update((int) GameView.x1, (int) GameView.y1)) {
						//убираем всё остальное из пыни
						GameManager.timeFrame = 0;
						GameManager.game_out_menu = false;
						mGameManager.starting = true;
						GameManager.start = true;
						GameManager.touch = true;

						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						//убираем всё остальное из пыни
						GameManager.timeFrame = 0;
						GameManager.touch = false;

						//убираем всё остальное из пыни
						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						System.gc();
					}
				}
			}

			// The level objects are released again after the loop whichever button ended it.
			mGameManager.wody = null;
			mGameManager.sosed = null;
			mGameManager.level = null;
			mGameManager.mCash = null;
			GameManager.mPicture = null;
			mGameManager.cursor = null;

			GameManager.mKnopkaPaint = null;
			mGameManager.kOut = null;
			mGameManager.kRep = null;

			// The touch position is reset to SetX(0), SetY(0) so the next screen does not receive
			// the last tap.
			mGameManager.touchX = GameManager.SetX(0);
			mGameManager.touchY = GameManager.SetY(0);

			mGameManager.endLvl = null;
			if (mGameManager.endLvl != null) {
				mGameManager.endLvl.recycle();
				mGameManager.endLvl = null;
			}
		
		} 
	}
	
	/**
	 * Функция: меню паузы
	 */

	private static void GamePauseMenu() {
		
		//проверяем, включается ли меню


		if (GameManager.game_pause_menu) {

			//инициализируем кнопки
				mGameManager.kRes = new Knopka(238, 118, 563, 167);
				// The buttons are checked with else-if in the order resume, level choice
				// (kRepeat), exit, settings, restart, so at most one acts per pass.
				mGameManager.kOut = new Knopka(238, 335, 566, 387);
				mGameManager.kRep = new Knopka(238, 173, 563, 219);
				sett = new Knopka(238, 281, 563, 327);
				GameManager.kRepeat = new Knopka(234, 226, 565, 276);
			
			
			GameView.x1 = 0;
			GameView.y1 = 0;

			//вытаскиваем текстуру меню паузы
			if (GameManager.language==1)

			mGameManager.gameMenu = Picture.Obrezat_akran_code(R.drawable.game);
			else mGameManager.gameMenu = Picture.Obrezat_akran_code(R.drawable.game_en);
			
			GameManager.draw = true;
			mGameManager.draw(mGameManager.mDrawGamePauseMenu);

			while (GameManager.game_pause_menu) {
				//пока игра на паузе, ждём
				if(GameManager.pause) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!GameManager.pause) {
					mGameManager.draw(mGameManager.mDrawGamePauseMenu);

					//кнопка продолжения
					if (mGameManager.kRes.update((int) GameView.x1, (int) GameView.y1)) {
						// Resetting time, time2 and n_draw to now makes the game's timing restart
						// from the moment of resuming instead of counting the pause.
						GameManager.time = System.currentTimeMillis();
						GameManager.time2 = GameManager.time;
						GameManager.n_draw = 0;
						GameManager.game_pause_menu = false;
						// Level 0 is the tutorial, so it resumes through obuchenie rather than
						// runing.
						if (Level.n_level==0){
							GameManager.obuchenie = true;
						}
						else GameManager.runing = true;
						GameManager.touch = false;
						
					}
					
					
					//кнопка выбора уровня
					else if (GameManager.kRepeat.update((int) GameView.x1, (int) GameView.y1)) {
						//убираем всё остальное из пыни
						GameManager.timeFrame = 0;
						GameManager.game_pause_menu = false;
						// The level choice screen is ChangeLvl, which runs later in this same call
						// of run.
						mGameManager.change_lvl = true;
					
						GameManager.touch = false;

						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						System.gc();
					}
					//выход
					else if (mGameManager.kOut.update((int) GameView.x1, (int) GameView.y1)) {
						//убираем всё остальное из пыни
						GameManager.timeFrame = 0;
						GameManager.game_pause_menu = false;
						// Exit sets main_menu, which MainMenu only reads on the next call of run,
						// since it runs before this method.
						GameManager.main_menu = true;
					
						GameManager.touch = false;
						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						System.gc();
					}

					//кнопка настроек
					else if (sett.update((int) GameView.x1, (int) GameView.y1)) {
						// Breaking out leaves game_pause_menu true, so Setting, later in this
						// call, knows it came from the pause menu and the pause menu reopens on
						// the next run.
						settings = true;
						break;
					}
					//кнопка начать сначала
					else if (mGameManager.kRep.update((int) GameView.x1, (int) GameView.y1)) {
						//убираем всё остальное из пыни
						GameManager.timeFrame = 0;
						GameManager.game_pause_menu = false;
						mGameManager.starting = true;
					
						GameManager.start = true;
						GameManager.touch = true;

						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						//убираем всё остальное из пыни
						GameManager.timeFrame = 0;
						GameManager.touch = false;

						//убираем всё остальное из пыни
						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						System.gc();
					}
				}
			}
			
			GameManager.draw = true;
			
			// Moving the touch point to SetX(100), SetY(0) keeps the closing tap from pressing
			// anything on the next screen.
			mGameManager.touchX = GameManager.SetX(100);
			mGameManager.touchY = GameManager.SetY(0);

			
			// The pause backdrop is recycled each time, so it is loaded again on the next visit.
			if (mGameManager.gameMenu != null) {
				mGameManager.gameMenu.recycle();
				mGameManager.gameMenu = null;
			}
			
		} 
			
	}
		
	
	/**
	 * Функция: главное меню
	 *
	 */
	
	private static  void MainMenu() {
		if (GameManager.main_menu){
			
			// The menu animation frame restarts from 0 on each visit.
			mGameManager.frame = 0;
	
			// The cache is made only once and reused across visits, while the picture helper is
			// rebuilt each time.
			if (mGameManager.mCash == null) mGameManager.mCash = new Cash();
			GameManager.mPicture = new Picture(GameManager.width);
			mGameManager.draw(mGameManager.mDrawStart);

			// All four buttons are shifted by menu_sdvig0 so they follow the backdrop on narrow
			// screens.
			mGameManager.kRes = new Knopka (GameManager.menu_sdvig0+559,285, GameManager.menu_sdvig0+895,346);
			sett = new Knopka (GameManager.menu_sdvig0+386, 345, GameManager.menu_sdvig0+712, 393);
			Knopka langu = new Knopka (GameManager.menu_sdvig0+645,0, GameManager.menu_sdvig0+796,80);
			Knopka ext = new Knopka (GameManager.menu_sdvig0+573,454, GameManager.menu_sdvig0+885,516);
			
			GameView.x1 = 0;
			GameView.y1 = 0;
		
			while (GameManager.main_menu) {
				mGameManager.draw(mGameManager.mDrawStart);

				try {
					// Drawing plus an 80 ms sleep limits this loop to about 12 passes a second.
					Thread.sleep(80);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Each button clears main_menu and sets the flag of its screen: start goes to
				// level choice, sett to settings, langu to language.
				if (mGameManager.kRes.update((int)GameView.x1, (int)GameView.y1)){
					GameManager.main_menu = false;
					mGameManager.change_lvl = true;
				}
					
							
				if (sett.update((int)GameView.x1, (int)GameView.y1)){
					GameManager.main_menu = false;
					MenuWCB.settings = true;
				}
				if (langu.update((int)GameView.x1, (int)GameView.y1)){
				GameManager.main_menu = false;
				MenuWCB.language = true;
				}
				if (ext.update((int)GameView.x1, (int)GameView.y1)){
					GameManager.WCB = false;
					// Exit clears WCB and breaks with main_menu still true.
					break;
				}
			}			

			mGameManager.touchX = GameManager.SetX(100);
			mGameManager.touchY = GameManager.SetY(0);

			
			if (mGameManager.z1!=null){
				mGameManager.z1.recycle();
				mGameManager.z1 = null;
			}
			mGameManager.z1=null;
			// anim_menu is recycled without a null check, so it must have been set before this
			// menu ends or the call throws.
			mGameManager.anim_menu.recycle();
			mGameManager.anim_menu = null;
			
			
		
			// WCB is still true only when another button ended the loop, and then main_menu is
			// already false.
			if (GameManager.WCB) GameManager.main_menu=false;
			sett = null;
	
		}

		
	}

	
	/**
	 * Функция: меню смены уровня
	 */
	
	private static void ChangeLvl() {
		// Shows the level grid; choosing an icon fills the preview and saved results, the start
		// button launches the chosen level.
		if (mGameManager.change_lvl) {
			GameView.x1 = 0;
			GameView.y1 = 0;
			GameManager.mPicture = new Picture(GameManager.width);

			// A fresh list is built on each visit and cleared to null when the screen closes.
			knopki = new ArrayList<Knopka>(); // контейнер для кнопок

			mPaint.setColor(Color.WHITE);

			mPaint.setTextSize(14*Picture.k);
			mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

			if (mGameManager.mCash == null) mGameManager.mCash = new Cash();
			if (GameManager.mPicture == null) GameManager.mPicture = new Picture(GameManager.width);
			
			r = 1;

			// z4 is the backdrop of this screen, chosen by language like the other menus.
			if (GameManager.language==1)
			mGameManager.z4 = Picture.Obrezat_akran_code(R.drawable.pom);
			else 	mGameManager.z4 = Picture.Obrezat_akran_code(R.drawable.pom_en);
			
			mPaint.setColor(Color.WHITE);

			mPaint.setTextSize(14*Picture.k);
			mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			
			//кнопка запуска игры
			mGameManager.kRes = new Knopka(GameManager.menu_sdvig0+795,466,GameManager.menu_sdvig0+912,586);
			
			
			//иконки
			knopki.add(new Knopka(GameManager.menu_sdvig0+160,89,GameManager.menu_sdvig0+248,152, R.drawable.lvl0icon, R.drawable.minlvl0,R.drawable.minlvl0_en,4));
			// The list index equals the level number, 0 being the tutorial; the last argument is
			// that level's maximum mischief count (4, 4, 6, 6, 7, 8, 9).
			knopki.add(new Knopka(GameManager.menu_sdvig0+160,187,GameManager.menu_sdvig0+246,248, R.drawable.lvl1icon, R.drawable.minlvl1,R.drawable.minlvl1_en,4));
			knopki.add(new Knopka(GameManager.menu_sdvig0+246,187,GameManager.menu_sdvig0+334,248, R.drawable.lvl2icon, R.drawable.minlvl2,R.drawable.minlvl2_en,6));
			knopki.add(new Knopka(GameManager.menu_sdvig0+332,187,GameManager.menu_sdvig0+419,248, R.drawable.lvl3icon, R.drawable.minlvl3,R.drawable.minlvl3_en,6));
			knopki.add(new Knopka(GameManager.menu_sdvig0+421,187,GameManager.menu_sdvig0+507,248, R.drawable.lvl4icon, R.drawable.minlvl4,R.drawable.minlvl4_en,7));
			knopki.add(new Knopka(GameManager.menu_sdvig0+160,251,GameManager.menu_sdvig0+246,312, R.drawable.lvl5icon, R.drawable.minlvl5,R.drawable.minlvl5_en,8));
			knopki.add(new Knopka(GameManager.menu_sdvig0+247,251,GameManager.menu_sdvig0+333,312, R.drawable.lvl6icon, R.drawable.minlvl6,R.drawable.minlvl6_en,9));
		
			// kOut is the back button to the main menu.
			mGameManager.kOut = new Knopka(GameManager.menu_sdvig0+145,517,GameManager.menu_sdvig0+246,592);

			GameView.x1 = 0;
			GameView.y1 = 0;


			//грузим сейв
			proc1 = GameScreen.getSetting("level1") + " %";
			// The screen opens with level 1 preselected, so its saved results and its maximum "/4"
			// are shown first.
			pac = GameScreen.getSetting("level1_pac");
			lvl = proc1;
			pac_ob = "/" + 4;
			
			mGameManager.epizod = 1;
			if (GameManager.language==1)
			mGameManager.z2 = Picture.Obrezat_akran_code(R.drawable.minlvl1);
			else mGameManager.z2 = Picture.Obrezat_akran_code(R.drawable.minlvl1_en);
			Knopka.bmp = Picture.Obrezat_akran(R.drawable.lvl1icon);
			lvl1 = knopki.get(1);
			// The touch point is set to the level 1 icon's x and y, so the icon check of the first
			// pass sees that position before any real tap.
			GameView.x1 = lvl1.x;
			GameView.y1 = lvl1.y;
			mGameManager.draw(mGameManager.mDrawLevelChange);

			while (mGameManager.change_lvl) {
				if(GameManager.pause) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!GameManager.pause) {
					// Redraw countdown: with svor, svor1 and svor2 all true, the first pass draws
					// and clears svor, the next clears svor1, the next clears svor2, so three
					// passes draw and then drawing stops until the flags are set again.
					if (GameManager.svor2){
						mGameManager.draw(mGameManager.mDrawLevelChange);
						if (!GameManager.svor1) GameManager.svor2 =false;
						if (!GameManager.svor) GameManager.svor1 = false;
						GameManager.svor = false;
					} try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					//если кнопка запуска не нажата, проверяем иконки уровней
					if (!mGameManager.kRes.update((int) GameView.x1, (int) GameView.y1)) {

						for (int i = 0; i <knopki.size(); i++) {

							lvl1 = knopki.get(i);
							
							if (lvl1.update((int) GameView.x1, (int) GameView.y1)) {

								mPaint.setColor(Color.WHITE);

								mPaint.setTextSize(14*Picture.k);
								mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

								Knopka.bmp = Picture.Obrezat_akran(lvl1.res);
								// epizod holds the chosen index, which the start button below
								// turns into the level number.
								mGameManager.epizod = i;

								// lvl1.res2 is the preview in the language set when the buttons
								// were made. The previous z2 is replaced without calling recycle.
								mGameManager.z2 = Picture.Obrezat_akran_code(lvl1.res2);
								String quest2 = "level";
								// For icon 3 the keys are "level3_pac" and "level3", and pac_ob
								// becomes "/6".
								quest2 = quest2 + Integer.toString(i);
								quest2 = quest2 + "_pac";
								pac = GameScreen.getSetting(quest2);
								max_pac = lvl1.max_pac;
								pac_ob = "/" + max_pac;
								String prosent = GameScreen.getSetting("level"+Integer.toString(i));
								lvl = prosent +" %";

								mGameManager.draw(mGameManager.mDrawLevelChange);

								// The touch point is cleared after a choice so the same tap is not
								// handled again on the next pass.
								GameView.x1 = 0;
								GameView.y1 = 0;

								break;

							}
						}
					}
					//нажатие кнопки запуска игры
					else {
						// Level 0 also sets obuchenie, so the tutorial starts instead of a normal
						// level.
						Level.n_level = mGameManager.epizod;
						if (mGameManager.epizod==0) {
							GameManager.obuchenie = true;
							Level.n_level = 0;
						}
						mGameManager.change_lvl = false;
						mGameManager.starting = true;
					
						GameManager.start = true;
						GameManager.touch = true;
					}
					// The back button is checked on every pass, even one where start was pressed.
					if (mGameManager.kOut.update((int) GameView.x1, (int) GameView.y1)) {
				
						mGameManager.change_lvl = false;
						GameManager.main_menu = true;
						GameManager.touch = false;

					}

				}
			}

			mGameManager.kRes = null;
			mGameManager.kOut = null;

			// Progress is reset on leaving this screen so a new level starts from 0.
			GameManager.plus_progress = 0;
			GameManager.progress_lvl = 0;


			lvl1 = null;
			lvl2 = null;
			lvl3 = null;

			mGameManager.touchX = GameManager.SetX(100);
			mGameManager.touchY = GameManager.SetY(0);

			if (mGameManager.z4!=null){
				mGameManager.z4.recycle();
				mGameManager.z4=null;
			}
			
			if (mGameManager.z1!=null){
				mGameManager.z1.recycle();
				mGameManager.z1=null;
			}

			if (mGameManager.z2!=null){
				mGameManager.z2.recycle();
				mGameManager.z2 = null;
			}

			// Knopka.bmp is a static shared by all buttons, so it is recycled here once for the
			// whole screen.
			if (Knopka.bmp!=null){
				Knopka.bmp.recycle();
				Knopka.bmp=null;
			}
			pac = null;
			pac_ob  = null;
			knopki  = null;
			proc1   = null;
		
			
		}
			
	}
	/**
	 * Runs the settings screen with two volume sliders, a reset button, a back button and a
	 * language button; while game_pause_menu is set, reset and language are ignored and back
	 * returns to the pause menu instead of the main menu.
	 */
	public static void Setting() {

		if (MenuWCB.settings) {
			
			GameManager.mPicture = new Picture(GameManager.width);
			if (GameManager.language==1)
			bmp = Picture.Obrezat_akran_code(R.drawable.sett, GameManager.height);
			else bmp = Picture.Obrezat_akran_code(R.drawable.sett_en, GameManager.height);
			gromk = Picture.Obrezat_akran(R.drawable.gromk);
			Knopka er = new Knopka(GameManager.menu_sdvig0+397, 340,GameManager.menu_sdvig0+676, 380);
			Knopka out = new Knopka (GameManager.menu_sdvig0+397, 443, GameManager.menu_sdvig0+676,503);
			Knopka langu = new Knopka (GameManager.menu_sdvig0+645,0, GameManager.menu_sdvig0+796,80);
			
			// Slider positions are in screen pixels. With k = 1.5 and menu_sdvig = -200, both bars
			// start at x = 448, the sound bar at y = 383 and the music bar at y = 440.
			gromk_x = Math.round(432 * Picture.k)+GameManager.menu_sdvig;
			gromk_y = Math.round(255 * Picture.k);
			
			gromk_x2 = Math.round(432 * Picture.k)+GameManager.menu_sdvig;
			gromk_y2 = Math.round(293 * Picture.k);

			mGameManager.draw(mGameManager.mDrawSett);
			GameView.x1 = 0;
			GameView.y1 = 0;
			while (MenuWCB.settings) {
				
				if(GameManager.pause) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!GameManager.pause) {
				if (GameManager.svor2){
					mGameManager.draw(mGameManager.mDrawSett);
					if (!GameManager.svor1) GameManager.svor2 =false;
					if (!GameManager.svor) GameManager.svor1 = false;
					GameManager.svor = false;
				} try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				if (er.update((int) GameView.x1, (int) GameView.y1)&&!GameManager.game_pause_menu) {
					MenuWCB.settings = false;
					GameManager.main_menu = true;
					// clear removes every entry of the editor, including the saved language and
					// volumes, not only the level results.
					GameScreen.editor.clear();
					GameScreen.editor.apply();
				}
				if (out.update((int) GameView.x1, (int) GameView.y1)) {
					if (!GameManager.game_pause_menu) 					GameManager.main_menu = true;
					
					MenuWCB.settings = false;
				}
				if (langu.update((int) GameView.x1, (int) GameView.y1)&&!GameManager.game_pause_menu) {
					MenuWCB.settings = false;
					language = true;
				}

				
				// The touch area is the bar widened by 40*k on each side and 10*k above and below,
				// so taps just off the ends still snap to the limits.
				if (GameView.x1 > gromk_x- Picture.k*40 && GameView.x1 < gromk_x + gromk.getWidth()+ Picture.k*40
						&& GameView.y1 > gromk_y - Picture.k*10 && GameView.y1 < gromk_y + gromk.getHeight()+ Picture.k*10) {

					
					if (GameView.x1 > gromk_x && GameView.x1 < gromk_x + gromk.getWidth()) {

						// The volume is the tap's offset across the bar: a bar 200 px wide tapped
						// 50 px from its left edge gives 0.25. Left of the bar gives 0.0001 rather
						// than 0, right of it gives 1.0.
						GameManager.gromkost_zv = (-gromk_x + GameView.x1) / gromk.getWidth();
					} else if (GameView.x1 < gromk_x) GameManager.gromkost_zv = 0.0001f;
					else if (GameView.x1 > gromk_x + gromk.getWidth()) GameManager.gromkost_zv = 1.0f;
					

					GameManager.mediaPlayer.setVolume(GameManager.gromkost_muz * GameManager.gromkost_zv,GameManager.gromkost_muz * GameManager.gromkost_zv);

					mGameManager.draw(mGameManager.mDrawSett);
					String proc = Float.toString(GameManager.gromkost_zv);
					// The value is saved as a string via Float.toString under "gromkost_zv", on
					// every pass the finger is on the bar.
					GameScreen.editor.putString("gromkost_zv", proc);
					GameScreen.editor.apply();
				}

				if (GameView.x1 > gromk_x2- Picture.k*40 && GameView.x1 < gromk_x2 + gromk.getWidth()+ Picture.k*40
						&& GameView.y1 > gromk_y2 - Picture.k*10 && GameView.y1 < gromk_y2 + gromk.getHeight()+ Picture.k*10) {

				
					if (GameView.x1 > gromk_x2 && GameView.x1 < gromk_x2 + gromk.getWidth()) {
						
						// Same mapping for music; its lower limit is 0.00001.
						GameManager.gromkost_muz = (-gromk_x2 + GameView.x1) / gromk.getWidth();
					}
				
					else if (GameView.x1 < gromk_x2) GameManager.gromkost_muz = 0.00001f;
					else if (GameView.x1 > gromk_x2 + gromk.getWidth()) GameManager.gromkost_muz = 1.0f;
					
					// Both sliders set the player to the product of music and sound, so either one
					// at its minimum silences the music.
					if (GameManager.mediaPlayer!=null) GameManager.mediaPlayer.setVolume(GameManager.gromkost_muz * GameManager.gromkost_zv,GameManager.gromkost_muz * GameManager.gromkost_zv);

					
					mGameManager.draw(mGameManager.mDrawSett);
					String proc = Float.toString(GameManager.gromkost_muz);
					GameScreen.editor.putString("gromkost_muz", proc);
					GameScreen.editor.apply();
				}
				
				
				}
			}
			
				if (bmp!=null){
					bmp.recycle();
					bmp=null;
				}
				bmp = null;

			mGameManager.touchX = GameManager.SetX(100);
			mGameManager.touchY = GameManager.SetY(0);
			
			// Back in the pause menu the game panel is loaded into mPicture again, since this
			// screen built a new Picture.
			if (GameManager.game_pause_menu){
				GameManager.mPicture.Obrezat(R.drawable.panel, GameManager.width);
				GameManager.game_pause_menu=true;
			}

		}
	}

	/**
	 * Shows the two-button language choice when language is set; a choice stores it, sets
	 * GameManager.language and returns to the main menu.
	 */
	public static void ChooseLanguage() {
		if (language) {

			GameManager.mPicture = new Picture(GameManager.width);
			bmp = Picture.Obrezat_akran_code(R.drawable.language, GameManager.height);
			// rus stores 1 and eng stores 2; the other menus pick their _en images for any value
			// other than 1.
			Knopka rus = new Knopka(GameManager.menu_sdvig0+213, 202, GameManager.menu_sdvig0+493, 399);
			Knopka eng = new Knopka(GameManager.menu_sdvig0+574, 202, GameManager.menu_sdvig0+854, 399);
			
			//небольшая задержка перед отрисовкой меню
			try {
				GameManager.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mGameManager.draw(mGameManager.mDrawLanguage);
			GameView.x1 = 0;
			GameView.y1 = 0;
			//Ожидаем нажатия на кнопку
			while (MenuWCB.language) {
				if(GameManager.pause) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!GameManager.pause){
				if (GameManager.svor2){
					mGameManager.draw(mGameManager.mDrawLanguage);
					if (!GameManager.svor1) GameManager.svor2 =false;
					if (!GameManager.svor) GameManager.svor1 = false;
					GameManager.svor = false;
				} try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The choice is saved as the string "1" under "language" before the runtime value
				// is changed.
				if (rus.update((int) GameView.x1, (int) GameView.y1)) {
					MenuWCB.language = false;
						
						String proc = Integer.toString(1);
						GameScreen.editor.putString("language", proc);
						GameScreen.editor.apply();
						GameManager.language = 1;
						GameManager.main_menu = true;
						
					}
				if (eng.update((int) GameView.x1, (int) GameView.y1)) {
					MenuWCB.language = false;
					
					String proc = Integer.toString(2);
					GameScreen.editor.putString("language", proc);
					GameScreen.editor.apply();
					GameManager.language = 2;
					GameManager.main_menu = true;
					
				}
			}
			}
			if (bmp!=null){
			bmp.recycle();
			bmp=null;
			}
			bmp = null;

			mGameManager.touchX = GameManager.SetX(100);
			mGameManager.touchY = GameManager.SetY(0);
			
			// If a level or the tutorial is in progress, the game panel is reloaded into mPicture,
			// since this screen replaced it.
			if (GameManager.runing||GameManager.obuchenie)
				GameManager.mPicture.Obrezat(R.drawable.panel, GameManager.width);

		}
	}
}
