/*
 * Runs the game's blocking menu screens: language choice, main menu, mode choice, story and random
 * level selection, end-of-level results, in-game pause and settings. run visits each screen in a
 * fixed order, and a screen does nothing unless its flag is set. An active screen loads its
 * bitmaps and builds Knopka buttons in design coordinates shifted by menu_sdvig0. It then loops,
 * polling the last touch in GameView.x1/y1, until a button clears its flag and raises the next
 * screen's flag, and frees its bitmaps on the way out. The end-of-level screen also updates the
 * random-mode rating, which is kept as three encoded copies in the preferences editor.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Random;

/**
 * All state is static, so there is one menu flow per process; run must set mGameManager before any
 * public screen method such as Setting or ChooseMode is called.
 */
public class Menu {
	
	static GameManager mGameManager;
	static Paint mPaint;
	/**
	 * gromk_x/gromk_y and gromk_x2/gromk_y2 are the screen-pixel top-left corners of the sound and
	 * music volume bars, computed when Setting opens.
	 */
	static int x1,y1,x2,y2,x3,y3,max_pac, r,gromk_x,gromk_y,gromk_x2,gromk_y2;
	static boolean chooseMode=false;
	static Bitmap gromk,good_end,bmp;
	static String proc1,pac,lvl,pac_ob,rating;
	static Knopka lvl1, lvl2, lvl3,sett;
	static Boolean settings;
	static Random rnd;
	public static ArrayList<Knopka> knopki;
	/**
	 * Rpac is the prank count of the chosen random level and also scales the rating gain. j is
	 * minus the chosen random button index and becomes the level number. del keeps the last gain
	 * truncated to an int.
	 */
	public static int Rpac=0,j,del;
	/**
	 * rate holds the most recently decoded rating; GameOutMenu divides 1000 by it before decoding
	 * again, so its value carries over between screens.
	 */
	public static Double rate = 0.1, rate0=0.1;
	static double rate2, rate3,rate30,rate20;
/**
 * Drives the random-level screen. The story-level screen uses GameManager's own change_lvl, so
 * which of the two flags a screen sets decides where the player lands.
 */
public static boolean change_lvl = false;
/**
 * Raising this opens the language screen; it is only acted on at the next call of run, because
 * ChooseLanguage runs first.
 */
static boolean language;
	/**
	 * Each screen method returns at once unless its flag is set. A flag raised by a later screen,
	 * such as language or main_menu from settings, therefore waits for the next call, while one
	 * raised for a later screen is handled in the same call.
	 */
	public static void run(GameManager mG){
		mGameManager = mG;
        mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        settings=false;
        mPaint.setTextSize(30);
		if(GameManager.mPicture == null) GameManager.mPicture = new Picture(GameManager.width);
		// Narrower screens shift the menus left. For example, 1024x768 (ratio 1.333) gives -133*k,
		// 1440x960 (ratio 1.5) gives -83*k, and 1280x800 (ratio 1.6) gives no shift.
		if((float)GameManager.width/GameManager.height >=1.2 && (float)GameManager.width/GameManager.height <=1.4) GameManager.menu_sdvig =  - Math.round(133 * Picture.k);
		else if((float)GameManager.width/GameManager.height >1.4 && (float)GameManager.width/GameManager.height <=1.51) GameManager.menu_sdvig =  - Math.round(83 * Picture.k);
		else  GameManager.menu_sdvig = 0;
		
		// Converts the pixel shift back into design units so that it can be added to Knopka
		// coordinates, which are given before scaling.
		GameManager.menu_sdvig0 =  Math.round(GameManager.menu_sdvig/Picture.k);
        System.gc();
        ChooseLanguage();
        MainMenu();
        ChooseMode();
		GameOutMenu();
        GamePauseMenu();
        ChangeLvl();
        ChangeRandomeLvl();
        Setting();
        System.gc();
	}

	private static void GameOutMenu() {
		// Runs when a level ends. It saves rating and progress first, then waits for either the
		// exit button or the replay button.
		if(GameManager.game_out_menu) {
			mGameManager.wody=null;
			mGameManager.sosed=null;
			mGameManager.level=null;
			System.gc();
            // Builds the preference key: level -3 gives "rlevel3" and level 2 gives "level2";
            // "_pac" is appended later for the prank count.
            String lvl_key = "level";
            if(Level.n_level<0) lvl_key = "rlevel";
            if(Level.n_level<0) 
            	lvl_key +=  String.valueOf(Level.n_level*-1);
            	else lvl_key +=  String.valueOf(Level.n_level);
            // Only random levels (negative numbers) change the rating, and only when Wody.pipec is
            // false.
            if (Level.n_level<0 && !Wody.pipec) {
            	// Uses the rating decoded before this game. A rating of 1000 gives time 1.0 and a
            	// rating of 2000 gives 0.5, so a higher rating earns half as much per prank.
            	double time = 1000/rate;
            	rating=GameScreen.getSetting("Rating");
				rate0=Double.valueOf(rating);
				// Decodes the first copy. For example, 86928 becomes (86928-1318)/14=6115, then
				// 6115-103=6012, 6012/3=2004, 2004-4=2000 and 2000/2=1000. Math.round drops any
				// fraction left from the last gain.
				rate= (double) Math.round(((((rate0-1318)/14)-103)/3-4)/2);
				rating=Double.toString(rate);
				// Gain is pranks*(3+Rpac/10)*time. For example, 3 pranks on an Rpac=4 level with
				// time 1.0 gives 3*3.4=10.2.
				rate +=  (Sosed.pakosti*(3+(float)Rpac/10)*time);
				del = (int) (Sosed.pakosti*(3+(float)Rpac/10)*time);
				// the rating is stored three times, each under its own reversible encoding
				rating= Double.toString(14*(3*(2*rate+4)+103)+1318);
				GameScreen.editor.putString("Rating", rating);
				GameScreen.editor.apply();
           		double a_rate = rate;
				rating=GameScreen.getSetting("Rating2");
				rate0=Double.valueOf(rating);
				// The second copy decodes with +343, /21, -11, /9, +22, /7; 1000 is stored as
				// 1318730.
				rate=(double) Math.round(((((rate0+343)/21)-11)/9+22)/7);
			    rate +=  (Sosed.pakosti*(3+(float)Rpac/10)*time);
				rating= Double.toString(21*(9*(7*rate-22)+11)-343);
				double b_rate = rate;
				GameScreen.editor.putString("Rating2", rating);
				GameScreen.editor.apply();
				rating=GameScreen.getSetting("Rating3");
				rate0=Double.valueOf(rating);
				// The third copy decodes with +51, /17, -56, /4, +203, /5; 1000 is stored as
				// 327097.
				rate=(double) Math.round(((((rate0+51)/17)-56)/4+203)/5);
				rate +=  (Sosed.pakosti*(3+(float)Rpac/10)*time);
				double c_rate = rate;
				rating= Double.toString(17*(4*(5*rate-203)+56)-51);
				GameScreen.editor.putString("Rating3", rating);
				GameScreen.editor.apply();
				// copies that disagree mean the stored values were tampered with: reset them
				if(b_rate-a_rate>3 || b_rate-a_rate<-3 || c_rate-a_rate>3 || c_rate-a_rate<-3){
					rating= Double.toString(0);
					GameScreen.editor.putString("Rating", rating);
					GameScreen.editor.apply();
					rating= Double.toString(0);
					GameScreen.editor.putString("Rating2", rating);
					GameScreen.editor.apply();
					rating= Double.toString(0);
					GameScreen.editor.putString("Rating3", rating);
					GameScreen.editor.apply();
					rate = 0.;
				}
				// After this, rating holds the third copy's new value, or 0 after a reset.
				rating = Double.toString(rate);
           }
			if(GameScreen.getSetting(lvl_key)!="") {
				// Best progress and its prank count are replaced only when the new percentage
				// beats the stored one, exceeds Level.min_proc, and Wody.pipec is false.
				if (Integer.valueOf(GameScreen.getSetting(lvl_key)) < GameManager.progress_lvl  && GameManager.progress_lvl > Level.min_proc && !Wody.pipec) {
					String level = Integer.toString(GameManager.progress_lvl);
					GameScreen.editor.putString(lvl_key, level);
            		GameScreen.editor.apply();
					level = Integer.toString(Sosed.pakosti);
					// The prank count goes under the same key plus "_pac", for example
					// "rlevel3_pac".
					lvl_key = lvl_key + "_pac";
					GameScreen.editor.putString(lvl_key, level);
            		GameScreen.editor.apply();
				}
			}
			else {
				  String level = Integer.toString(GameManager.progress_lvl);
				  GameScreen.editor.putString(lvl_key, level);
            	GameScreen.editor.apply();
				level = Integer.toString(Sosed.pakosti);
				lvl_key = lvl_key + "_pac";
				GameScreen.editor.putString(lvl_key, level);
            	GameScreen.editor.apply();
			}
			GameManager.game_pause_menu=false;

			GameManager.start=false;
			GameManager.runing=false;
			// Button rectangles are in design coordinates and, unlike the menu screens, are not
			// shifted by menu_sdvig0.
			mGameManager.kRep=new Knopka(315,310,452,334);
			mGameManager.kOut=new Knopka(467,310,604,334);
			// Text shown on the results screen, for example "3", "75%" and "/4".
			pac = String.valueOf(Sosed.pakosti);
			lvl = String.valueOf(GameManager.progress_lvl)+"%";
			pac_ob = "/"+String.valueOf(Level.max_pac);
			// Clears the last touch so that the tap which ended the level cannot press a button
			// here.
			GameView.x1=0;
			GameView.y1 = 0;

			if(GameManager.language==1) mGameManager.endLvl = Picture.Obrezat_akran_code(R.drawable.endlvl);
			else mGameManager.endLvl = Picture.Obrezat_akran_code(R.drawable.endlvl_en);
			mGameManager.draw(mGameManager.mDrawGameOutMenu);
			GameManager.soundss.play(GameManager.aplo,0.2f,0.2f,0,0,1);
			// Raising svor makes the next level-selection loop redraw for a few passes.
			GameManager.svor=true;
			// While paused, the loop sleeps 500 ms per pass and skips drawing and input.
			while (GameManager.game_out_menu){
				if (GameManager.pause) {
				  try {
				    Thread.sleep(500);
				  } catch (InterruptedException e) {
				   e.printStackTrace();
				  }
				 }
				if(!GameManager.pause) {
					GameManager.draw = true;
					mGameManager.draw(mGameManager.mDrawGameOutMenu);
					if (mGameManager.kOut.update((int) GameView.x1, (int) GameView.y1)) {
						GameManager.timeFrame = 0;
						GameManager.game_out_menu = false;
						// Exit returns to the selection screen of the mode just played: random
						// levels use this class's flag and story levels use GameManager's.
						if(Level.n_level<0) change_lvl = true;
						else mGameManager.change_lvl = true;
						GameManager.touch = false;
						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						// Replaces any game music with the title track at the combined volume,
						// sound times music.
						if (GameManager.mediaPlayer!=null)	{GameManager.mediaPlayer.stop();
							GameManager.mediaPlayer.release();}
						GameManager.sound = R.raw.titel;
						GameManager.mediaPlayer = MediaPlayer.create(GameManager.context2, GameManager.sound);
						GameManager.mediaPlayer.setVolume(GameManager.gromkost_zv*GameManager.gromkost_muz, GameManager.gromkost_zv*GameManager.gromkost_muz);
						GameManager.mediaPlayer.start();
						MyService.Repeat();
						System.gc();
					}
					// Replay sets start with starting=true. The touch flag is set and then cleared
					// again in the same branch, so it ends false.
					if (mGameManager.kRep.update((int) GameView.x1, (int) GameView.y1)) {
						GameManager.timeFrame = 0;
						GameManager.game_out_menu = false;
						mGameManager.starting=true;
						GameManager.start = true;
						GameManager.touch = true;
						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						GameManager.timeFrame = 0;
						GameManager.touch = false;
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
			// Drops level objects, buttons and the end image whichever button was pressed.
			mGameManager.wody=null;
			mGameManager.sosed=null;
			mGameManager.level=null;
			mGameManager.mCash = null;
			GameManager.mPicture = null;
			mGameManager.cursor = null;
			GameManager.mKnopkaPaint=null;
			mGameManager.kOut= null;
			mGameManager.kRep= null;
            mGameManager.touchX = GameManager.SetX(0);
            mGameManager.touchY =GameManager.SetY(0);
			mGameManager.endLvl = null;
			if (mGameManager.endLvl!=null) {
				mGameManager.endLvl.recycle();
				mGameManager.endLvl = null;
			}
		}
	}


	private static void GamePauseMenu() {
		// Pause screen. Its buttons form an else-if chain, so at most one acts per pass, in the
		// order resume, repeat, exit, settings, replay.
		if(GameManager.game_pause_menu){
			mGameManager.kRes=new Knopka(238,118,563,167);
			mGameManager.kOut=new Knopka(238,335,566,387);
			mGameManager.kRep=new Knopka(238,173,563,219);
			sett=new Knopka(238,281,563,327);
		GameManager.kRepeat=new Knopka(234,226,565,276);
			GameView.x1=0;
			GameView.y1 = 0;
			if (GameManager.language == 1) mGameManager.gameMenu = Picture.Obrezat_akran_code(R.drawable.game);
			else mGameManager.gameMenu = Picture.Obrezat_akran_code(R.drawable.game_en);
			GameManager.draw=true;
			mGameManager.draw(mGameManager.mDrawGamePauseMenu);

			while (GameManager.game_pause_menu){
				if (GameManager.pause) {
				  try {
				    Thread.sleep(500);
				  } catch (InterruptedException e) {
				   e.printStackTrace();
				  }
				 }
				if(!GameManager.pause) {
					mGameManager.draw(mGameManager.mDrawGamePauseMenu);
					// Resuming restarts the frame clock and draw count from now and returns to the
					// tutorial (level 0) or normal play.
					if (mGameManager.kRes.update((int) GameView.x1, (int) GameView.y1)) {
						GameManager.time = System.currentTimeMillis();
						GameManager.time2 = GameManager.time;
						GameManager.n_draw = 0;
						GameManager.game_pause_menu = false;
						if (Level.n_level==0) GameManager.obuchenie = true;
						else GameManager.runing = true;
						GameManager.touch = false;
					}
					else if (GameManager.kRepeat.update((int) GameView.x1, (int) GameView.y1)) {
						GameManager.timeFrame = 0;
						GameManager.game_pause_menu = false;
						if(Level.n_level<0) change_lvl = true;
						else mGameManager.change_lvl = true;
						GameManager.touch = false;
						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						System.gc();
					}

					else if (mGameManager.kOut.update((int) GameView.x1, (int) GameView.y1)) {
						GameManager.timeFrame = 0;
						GameManager.game_pause_menu = false;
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
					else if (sett.update((int) GameView.x1, (int) GameView.y1)) {
						settings = true;
						break;
					}
					else if (mGameManager.kRep.update((int) GameView.x1, (int) GameView.y1)) {
						GameManager.timeFrame = 0;
						GameManager.game_pause_menu = false;
						mGameManager.starting=true;
						GameManager.start = true;
						GameManager.touch = true;
						mGameManager.wody = null;
						mGameManager.sosed = null;
						mGameManager.level = null;
						mGameManager.mCash = null;
						GameManager.mPicture = null;
						mGameManager.cursor = null;
						GameManager.timeFrame = 0;
						GameManager.touch = false;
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
			// Moves the game's touch point off the buttons before play resumes.
			GameManager.draw=true;
            mGameManager.touchX = GameManager.SetX(100);
            mGameManager.touchY =GameManager.SetY(0);
			if (mGameManager.gameMenu!=null) {
				mGameManager.gameMenu.recycle();
				mGameManager.gameMenu = null;
			}
		}
	}


	private static void MainMenu() {
		// Picks one of three backgrounds at random, each with its own animation sprite and
		// animation numbers that the start-screen drawer reads from the game manager.
		if(GameManager.main_menu){
			mGameManager.frame=0;
			if (mGameManager.mCash == null)
				  mGameManager.mCash = new Cash();
			GameManager.mPicture = new Picture(GameManager.width);
			Random random = new Random();
			// nextInt(3)+1 yields 1, 2 or 3, so exactly one branch below runs.
			int r = random.nextInt(3)+1;
			if(r==1) {
				if(GameManager.language==1) mGameManager.z1 = Picture.Obrezat_akran_code(R.drawable.menu1,GameManager.height);
				else mGameManager.z1 = Picture.Obrezat_akran_code(R.drawable.menu1_en,GameManager.height);
				mGameManager.anim_menu =  Picture.Obrezat_uroven_code(R.drawable.s51);
				mGameManager.m_x = 224;
				mGameManager.m_y = 364;
				mGameManager.menu_fr = 31;
				mGameManager.menu_n = 3;
				mGameManager.menu_k = 20;
			}
			else if(r==2) {
				if(GameManager.language==1) mGameManager.z1 = Picture.Obrezat_akran_code(R.drawable.menu2,GameManager.height);
				else mGameManager.z1 = Picture.Obrezat_akran_code(R.drawable.menu2_an,GameManager.height);
				mGameManager.anim_menu =  Picture.Obrezat_uroven_code(R.drawable.s21);
				mGameManager.m_x = 740;
				mGameManager.m_y = 57;
				mGameManager.menu_fr = 56;
				mGameManager.menu_n = 24;
				mGameManager.menu_k = 36;
			}
			else if(r==3) {
				if(GameManager.language==1) mGameManager.z1 = Picture.Obrezat_akran_code(R.drawable.menu3,GameManager.height);
				else mGameManager.z1 = Picture.Obrezat_akran_code(R.drawable.menu3_an,GameManager.height);
				mGameManager.anim_menu = Picture.Obrezat_uroven_code(R.drawable.s13);
				mGameManager.m_x = 229;
				mGameManager.m_y = 121;
				mGameManager.menu_fr = 117;
				mGameManager.menu_n = 5;
				mGameManager.menu_k = 108;
			}
				
				mGameManager.draw(mGameManager.mDrawStart);
				mGameManager.kRes=new Knopka(386+GameManager.menu_sdvig0,290,711+GameManager.menu_sdvig0,336);
				sett=new Knopka(386+GameManager.menu_sdvig0,345,712+GameManager.menu_sdvig0,393);
				Knopka lang=new Knopka(645+GameManager.menu_sdvig0,0,796+GameManager.menu_sdvig0,80);
				Knopka out=new Knopka(386+GameManager.menu_sdvig0,402,712+GameManager.menu_sdvig0,455);

				//s51 - 1 menu, s21 - 2 menu
				GameView.x1=0;
				GameView.y1 = 0;

			    // Each pass sleeps about 85 ms, so the menu animation redraws roughly 12 times a
			    // second.
			    while (GameManager.main_menu){
						try {
							Thread.sleep(80);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						mGameManager.draw(mGameManager.mDrawStart);

						
						try {
							Thread.sleep(5);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						if (mGameManager.kRes.update((int) GameView.x1, (int) GameView.y1)) {
							// A stored "level0" of 0 means the tutorial has not been passed. In
							// that case start launches it directly as episode 0; otherwise it
							// opens the mode choice. The stored value must parse as an integer.
							if(Integer.valueOf(GameScreen.getSetting("level0"))==0){
								mGameManager.epizod=0;
								Level.n_level = mGameManager.epizod;
								if(mGameManager.epizod==0) {
									GameManager.obuchenie=true;
									Level.n_level=0;}
								mGameManager.change_lvl=false;
								mGameManager.starting=true;
								GameManager.start = true;
								GameManager.touch = true;
								GameManager.main_menu = false;
							}
							else{
								GameManager.main_menu = false;
								chooseMode=true;
							}
						}
						// Settings and language both clear main_menu. Setting runs later in this
						// call, but ChooseLanguage waits for the next call.
						if (sett.update((int) GameView.x1, (int) GameView.y1)) {
							GameManager.main_menu = false;
							settings = true;
						}
						if (lang.update((int) GameView.x1, (int) GameView.y1)) {
							GameManager.main_menu = false;
							language = true;
						}
						// Exit ends the whole process at once, without the cleanup below.
						if (out.update((int) GameView.x1, (int) GameView.y1)) {
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					}
			mGameManager.touchX = GameManager.SetX(100);
			mGameManager.touchY =GameManager.SetY(0);
if (mGameManager.z1!=null)
	{mGameManager.z1.recycle();
		mGameManager.z1 = null;}
		mGameManager.z1=null;
		if(!GameManager.WCB)GameManager.main_menu=false;
		sett   = null;
		if (mGameManager.anim_menu!=null) {mGameManager.anim_menu.recycle();
			mGameManager.anim_menu = null;}
	}
	// Runs even when the main menu was not shown, so every call of run leaves the touch point at
	// zero.
	mGameManager.touchX = 0;
	mGameManager.touchY = 0;
	GameView.x1=0;
	GameView.y1 = 0;
	}



private static void ChangeLvl() {
	// Story level selection. Index 0 is the tutorial, and the screen opens preselected on level 1
	// with four pranks.
	if(mGameManager.change_lvl){
		GameView.x1=0;
		GameView.y1 = 0;
		GameManager.mPicture = new Picture(GameManager.width);		      	
			// Button index equals the episode number, and the stored keys "level"+index and
			// "level"+index+"_pac" are read from it.
			knopki = new ArrayList<Knopka>();
			mPaint.setColor(Color.WHITE);
	    	mPaint.setTextSize(14*Picture.k);
	    	mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		
		if (mGameManager.mCash == null)
			  mGameManager.mCash = new Cash();
		
		if (GameManager.mPicture == null)
			GameManager.mPicture = new Picture(GameManager.width);
		 if(GameManager.language==1) mGameManager.z1 = Picture.Obrezat_akran_code(R.drawable.levels6,GameManager.height);
			else mGameManager.z1 = Picture.Obrezat_akran_code(R.drawable.levels_en,GameManager.height);
			r=1;
			if(GameManager.language==1) mGameManager.z4 = Picture.Obrezat_akran_code(R.drawable.pom);
			else mGameManager.z4 = Picture.Obrezat_akran_code(R.drawable.pom_en);

		mPaint.setColor(Color.WHITE);
    	mPaint.setTextSize(14*Picture.k);
    	mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		// kRes starts the chosen level and kOut goes back to the main menu.
		mGameManager.kRes=new Knopka(795+GameManager.menu_sdvig0,466,912+GameManager.menu_sdvig0,586);
		knopki.add(new Knopka(160+GameManager.menu_sdvig0,89,248+GameManager.menu_sdvig0,152,R.drawable.lvl0icon,R.drawable.minlvl0,R.drawable.minlvl0_en,4));
		knopki.add(new Knopka(160+GameManager.menu_sdvig0,187,246+GameManager.menu_sdvig0,248,R.drawable.lvl1icon,R.drawable.minlvl1,R.drawable.minlvl1_en,4));
		knopki.add(new Knopka(246+GameManager.menu_sdvig0,187,334+GameManager.menu_sdvig0,248,R.drawable.lvl2icon,R.drawable.minlvl2,R.drawable.minlvl2_en,6));
		knopki.add(new Knopka(332+GameManager.menu_sdvig0,187,419+GameManager.menu_sdvig0,248,R.drawable.lvl3icon,R.drawable.minlvl3,R.drawable.minlvl3_en,6));
		knopki.add(new Knopka(421+GameManager.menu_sdvig0,187,507+GameManager.menu_sdvig0,248,R.drawable.lvl4icon,R.drawable.minlvl4,R.drawable.minlvl4_en,7));
		knopki.add(new Knopka(160+GameManager.menu_sdvig0,251,246+GameManager.menu_sdvig0,312,R.drawable.lvl5icon,R.drawable.minlvl5,R.drawable.minlvl5_en,8));
		knopki.add(new Knopka(247+GameManager.menu_sdvig0,251,333+GameManager.menu_sdvig0,312,R.drawable.lvl6icon,R.drawable.minlvl6,R.drawable.minlvl6_en,9));
		mGameManager.kOut=new Knopka(145+GameManager.menu_sdvig0,517,246+GameManager.menu_sdvig0,592);

		proc1 = GameScreen.getSetting("level1")+" %";
		pac = GameScreen.getSetting("level1_pac");
		lvl = proc1;
		pac_ob = "/4";
		mGameManager.epizod=1;
		if(GameManager.language==1) mGameManager.z2 = Picture.Obrezat_akran_code(R.drawable.minlvl1);
		else mGameManager.z2 = Picture.Obrezat_akran_code(R.drawable.minlvl1_en);
		Knopka.bmp = Picture.Obrezat_akran(R.drawable.lvl1icon);
		lvl1 = knopki.get(1);
		GameView.x1=lvl1.x;
		GameView.y1 = lvl1.y;
		GameView.x1=0;
		GameView.y1 = 0;
		lvl1.max_pac=4;
		max_pac=4;
		Level.n_level=1;
		mGameManager.draw(mGameManager.mDrawLevelChange);
		while (mGameManager.change_lvl){
			if (GameManager.pause) {
			  try {
			    Thread.sleep(500);
			  } catch (InterruptedException e) {
			   e.printStackTrace();
			  }
			 }
			if(!GameManager.pause) {
			// svor, svor1 and svor2 are a countdown. With all three set, pass 1 clears svor, pass
			// 2 clears svor1 and pass 3 clears svor2, so the screen redraws three times after the
			// last svor.
			if (GameManager.svor2) { mGameManager.draw(mGameManager.mDrawLevelChange);
				if (!GameManager.svor1) GameManager.svor2=false; 
				if (!GameManager.svor) GameManager.svor1=false;
				GameManager.svor=false; 
			}
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			// Buttons are scanned only while start is not pressed, and the scan stops at the first
			// button hit.
			if (!mGameManager.kRes.update((int) GameView.x1, (int) GameView.y1)){

			for(int i=0;i<knopki.size()+0;i++)
			{  lvl1 = knopki.get(i);if (lvl1.update((int) GameView.x1, (int) GameView.y1)){
			
		    	mPaint.setColor(Color.WHITE);
		    	mPaint.setTextSize(14*Picture.k);
		    	mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			Knopka.bmp = Picture.Obrezat_akran(lvl1.res);	
			mGameManager.epizod=i;
			mGameManager.z2 = Picture.Obrezat_akran_code(lvl1.res2);
			// Tapping button 3, for example, shows the values stored under "level3" and
			// "level3_pac" against its own prank total.
			pac = GameScreen.getSetting("level"+Integer.toString(i)+"_pac");	
			max_pac = lvl1.max_pac;
			pac_ob = "/"+max_pac;
			lvl = GameScreen.getSetting("level"+Integer.toString(i))+" %";
			mGameManager.draw(mGameManager.mDrawLevelChange);
			GameView.x1=0;
			GameView.y1 = 0;
			break;
			}
			}
			} else{
				Level.n_level=mGameManager.epizod;
				if(mGameManager.epizod==0) {
					GameManager.obuchenie=true;
					Level.n_level=0;}
				mGameManager.change_lvl=false;
				mGameManager.starting=true;
				GameManager.start = true;
				GameManager.touch = true;
			}
			if (mGameManager.kOut.update((int) GameView.x1, (int) GameView.y1)) {
				mGameManager.change_lvl=false;
				GameManager.main_menu = true;
				GameManager.touch = false;
			}
			}
		}
		// Progress counters are zeroed so the next level starts at 0%, and each bitmap is recycled
		// before its reference is dropped.
		mGameManager.kRes=null;
		mGameManager.kOut=null;
		GameManager.plus_progress=0;
		GameManager.progress_lvl=0;
		lvl1=null;
		lvl2=null;
		lvl3=null;
		mGameManager.touchX = GameManager.SetX(100);
		mGameManager.touchY =GameManager.SetY(0);

			if (mGameManager.z4!=null) {mGameManager.z4.recycle();
				mGameManager.z4 = null;}
				if (mGameManager.z1!=null) {mGameManager.z1.recycle();
					mGameManager.z1 = null;}
					if (mGameManager.z2!=null) {mGameManager.z2.recycle();
						mGameManager.z2 = null;}
						if (Knopka.bmp!=null) {Knopka.bmp.recycle();
							Knopka.bmp = null;}
							pac = null;
							pac_ob = null;
							knopki = null;
							proc1 = null;
	}
}
public static void Setting(){
	// Settings screen. It is opened from the main menu or the pause menu, and several buttons
	// behave differently while game_pause_menu is set.
	if(settings) {
		GameManager.mPicture = new Picture(GameManager.width);
		if (GameManager.language == 1) bmp = Picture.Obrezat_akran_code(R.drawable.sett,GameManager.height);
		else bmp = Picture.Obrezat_akran_code(R.drawable.sett_en,GameManager.height);
		gromk = Picture.Obrezat_akran(R.drawable.gromk);
		// er, out and lang are the reset, back and language buttons, in design coordinates shifted
		// by menu_sdvig0.
		Knopka er = new Knopka(397 + GameManager.menu_sdvig0, 340, 676 + GameManager.menu_sdvig0, 380);
		Knopka out = new Knopka(397 + GameManager.menu_sdvig0, 443, 676 + GameManager.menu_sdvig0, 503);
		Knopka lang = new Knopka(645 + GameManager.menu_sdvig0, 0, 796 + GameManager.menu_sdvig0, 80);
		// Bar positions are scaled to screen pixels and shifted by the pixel menu_sdvig, because
		// they are compared with raw touch coordinates.
		gromk_x = Math.round(432 * Picture.k) + GameManager.menu_sdvig;
		gromk_y = Math.round(255 * Picture.k);
		gromk_x2 = Math.round(432 * Picture.k) + GameManager.menu_sdvig;
		gromk_y2 = Math.round(293 * Picture.k);
		mGameManager.draw(mGameManager.mDrawSett);
		GameView.x1 = 0;
		GameView.y1 = 0;
		while (settings) {
			if (GameManager.pause) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (!GameManager.pause) {
				if (GameManager.svor2) {
					mGameManager.draw(mGameManager.mDrawSett);
					if (!GameManager.svor1) GameManager.svor2 = false;
					if (!GameManager.svor) GameManager.svor1 = false;
					GameManager.svor = false;
				}
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Reset works only outside a paused game. It wipes every saved preference,
				// including rating, progress, language and volumes.
				if (er.update((int) GameView.x1, (int) GameView.y1)) {
					if (!GameManager.game_pause_menu) {
						settings = false;
						GameManager.main_menu = true;
						GameScreen.editor.clear();
						GameScreen.editor.apply();
					}
				}
				// Back goes to the main menu, or to the pause menu when a game is paused.
				if (out.update((int) GameView.x1, (int) GameView.y1)) {

					if (!GameManager.game_pause_menu) {
						GameManager.main_menu = true;
					}
					settings = false;

				}
				// The language screen is reachable only outside a paused game.
				if (lang.update((int) GameView.x1, (int) GameView.y1)) {
					if (!GameManager.game_pause_menu) {
						settings = false;
						language = true;
					}
				}
				// The hit area reaches 40*k pixels beyond each end of the bar and 10*k above and
				// below it, so a tap just off the ends still snaps to minimum or maximum.
				if (GameView.x1 > (gromk_x - Picture.k * 40) && GameView.x1 < (gromk_x + gromk.getWidth() + Picture.k * 40) && GameView.y1 > (gromk_y - Picture.k * 10) && GameView.y1 < (gromk_y + gromk.getHeight() + Picture.k * 10)) {
					// Volume is the touch offset over the bar width. For example, a tap 150 px
					// into a 300 px bar gives 0.5; left of the bar gives 0.0001 and right of it
					// gives 1.
					if (GameView.x1 > gromk_x && GameView.x1 < gromk_x + gromk.getWidth())
						GameManager.gromkost_zv = (GameView.x1 - (gromk_x)) / (gromk.getWidth());
					else if (GameView.x1 < gromk_x) GameManager.gromkost_zv = (float) 0.0001;
					else if (GameView.x1 > gromk_x + gromk.getWidth()) GameManager.gromkost_zv = 1;
					GameManager.mediaPlayer.setVolume(GameManager.gromkost_zv * GameManager.gromkost_muz, GameManager.gromkost_zv * GameManager.gromkost_muz);
					mGameManager.draw(mGameManager.mDrawSett);

					// The touch is not cleared here, so while it stays inside the area every pass
					// redraws and saves the same value again.
					String zv = Float.toString(GameManager.gromkost_zv);

					GameScreen.editor.putString("gromkost_zv", zv);
					GameScreen.editor.apply();
				}
				if (GameView.x1 > (gromk_x2 - Picture.k * 40) && GameView.x1 < (gromk_x2 + gromk.getWidth() + Picture.k * 40) && GameView.y1 > (gromk_y2 - Picture.k * 10) && GameView.y1 < (gromk_y2 + gromk.getHeight() + Picture.k * 10)) {
					if (GameView.x1 > gromk_x2 && GameView.x1 < gromk_x2 + gromk.getWidth())
						GameManager.gromkost_muz = (GameView.x1 - (gromk_x2)) / (gromk.getWidth());
					else if (GameView.x1 < gromk_x2) GameManager.gromkost_muz = (float) 0.00001;
					else if (GameView.x1 > gromk_x2 + gromk.getWidth()) GameManager.gromkost_muz = 1;
					if (GameManager.mediaPlayer != null)
						GameManager.mediaPlayer.setVolume(GameManager.gromkost_zv * GameManager.gromkost_muz, GameManager.gromkost_zv * GameManager.gromkost_muz);
					mGameManager.draw(mGameManager.mDrawSett);

					String muz = Float.toString(GameManager.gromkost_muz);
					GameScreen.editor.putString("gromkost_muz", muz);
					GameScreen.editor.apply();
				}
			}
		}
		if (bmp != null) {
			bmp.recycle();
			bmp = null;
		}
		bmp = null;
		mGameManager.touchX = GameManager.SetX(100);
		mGameManager.touchY = GameManager.SetY(0);

		// Going back to a paused game reloads the in-game panel into the fresh Picture created on
		// entry.
		if (GameManager.game_pause_menu) {
			GameManager.mPicture.Obrezat(R.drawable.panel, GameManager.width);
			GameManager.game_pause_menu = true;
			GameManager.main_menu = false;
			settings = false;
		}
		GameView.x1 = 0;
		GameView.y1 = 0;
		return;
	}
	return;

}
public static void ChooseLanguage(){
		// Only a choice sets language false; both choices store the code as a string, 1 or 2, and
		// open the main menu, which follows in the same run call.
		if (language) {
			GameManager.mPicture=new Picture(GameManager.width);
			bmp = Picture.Obrezat_akran_code(R.drawable.language,GameManager.height);
			Knopka rus = new Knopka(213+GameManager.menu_sdvig0, 202, 493+GameManager.menu_sdvig0, 399);
			Knopka eng = new Knopka(574+GameManager.menu_sdvig0, 202, 854+GameManager.menu_sdvig0, 399);
			try {
				GameManager.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mGameManager.draw(mGameManager.mDrawLanguage);
			GameView.x1=0;
			GameView.y1=0;
			while (language) {
				if (GameManager.pause) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!GameManager.pause) {
					if (GameManager.svor2) {
						mGameManager.draw(mGameManager.mDrawLanguage);
						if (!GameManager.svor1) GameManager.svor2 = false;
						if (!GameManager.svor) GameManager.svor1 = false;
						GameManager.svor = false;
					}
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (rus.update((int) GameView.x1, (int) GameView.y1)) {
						language=false;
						String lang = Integer.toString(1);
						GameScreen.editor.putString("language", lang);
						GameScreen.editor.apply();
						GameManager.language = 1;
						GameManager.main_menu=true;
					}
					if (eng.update((int) GameView.x1, (int) GameView.y1)) {
						language=false;
						String lang = Integer.toString(2);
						GameScreen.editor.putString("language", lang);
						GameScreen.editor.apply();
						GameManager.language = 2;
						GameManager.main_menu=true;
					}
				}
			}
			if (bmp != null) {
				bmp.recycle();
				bmp = null;
			}
			bmp = null;
			mGameManager.touchX = GameManager.SetX(100);
			mGameManager.touchY = GameManager.SetY(0);
			// If a game or tutorial is running, the in-game panel is reloaded into the fresh
			// Picture.
			if(GameManager.runing||GameManager.obuchenie) GameManager.mPicture.Obrezat(R.drawable.panel, GameManager.width);
			return;
		}
		return;
	}
	public static void ChooseMode(){
		// Mode choice, drawn with the language-screen drawer. The buttons named rus and eng here
		// pick story or random levels.
		if (chooseMode) {
			GameManager.mPicture=new Picture(GameManager.width);
			if (GameManager.language == 1) bmp = Picture.Obrezat_akran_code(R.drawable.gamemode,GameManager.height);
			else bmp = Picture.Obrezat_akran_code(R.drawable.gamemodeen,GameManager.height);
			Knopka rus = new Knopka(372+GameManager.menu_sdvig0, 255, 743+GameManager.menu_sdvig0, 325);
			Knopka eng = new Knopka(372+GameManager.menu_sdvig0, 344, 743+GameManager.menu_sdvig0, 416);
			try {
				GameManager.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mGameManager.draw(mGameManager.mDrawLanguage);
			GameView.x1=0;
			GameView.y1=0;
			while (chooseMode) {
				if (GameManager.pause) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (!GameManager.pause) {
					if (GameManager.svor2) {
						mGameManager.draw(mGameManager.mDrawLanguage);
						if (!GameManager.svor1) GameManager.svor2 = false;
						if (!GameManager.svor) GameManager.svor1 = false;
						GameManager.svor = false;
					}
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The first button opens story level selection through GameManager's flag.
					if (rus.update((int) GameView.x1, (int) GameView.y1)) {
						chooseMode=false;
						mGameManager.change_lvl = true;
					}
					// The second button opens random level selection through this class's flag.
					if (eng.update((int) GameView.x1, (int) GameView.y1)) {
						chooseMode=false;
						change_lvl = true;
					}
				}
			}
			if (bmp != null) {
				bmp.recycle();
				bmp = null;
			}
			bmp = null;
			mGameManager.touchX = GameManager.SetX(100);
			mGameManager.touchY = GameManager.SetY(0);
			return;
		}
		return;
	}

private static void ChangeRandomeLvl() {
	// Loads the three rating copies. If all are non-zero they are decoded and cross-checked;
	// otherwise the rating starts at 1000.
	if(change_lvl){
		rating=GameScreen.getSetting("Rating");
		rate0=Double.valueOf(rating);
		rating=GameScreen.getSetting("Rating2");
		rate2=Double.valueOf(rating);
		rating=GameScreen.getSetting("Rating3");
		rate3=Double.valueOf(rating);
		// Zero in any copy is treated as no rating. GameOutMenu writes zeros when the copies
		// disagree.
		if(rate0!=0 && rate2!=0 && rate3!=0) {
			// Decoded with the same formulas as GameOutMenu. rate keeps the first copy, which sets
			// the next game's time factor.
			rate = (double) Math.round(((((rate0 - 1318) / 14) - 103) / 3 - 4) / 2);
			rating = Double.toString(rate);
			rate20 = Math.round(((((rate2 + 343) / 21) - 11) / 9 + 22) / 7);
			rating = Double.toString(rate20);
			rate30 = Math.round(((((rate3 + 51) / 17) - 56) / 4 + 203) / 5);
			rating = Double.toString(rate30);
			// rating ends as the whole-number third copy.
			rating = Integer.toString((int) rate30);
			// copies that disagree mean the stored values were tampered with: reset to 1000
			if(rate-rate20<-3 || rate-rate20>3 || rate30-rate20<-3 || rate30-rate20>3){
				rate=1000.;
				rating= Double.toString(14*(3*(2*rate+4)+103)+1318);
				GameScreen.editor.putString("Rating", rating);
				GameScreen.editor.apply();
				rating= Double.toString(21*(9*(7*rate-22)+11)-343);
				GameScreen.editor.putString("Rating2", rating);
				GameScreen.editor.apply();
				rating= Double.toString(17*(4*(5*rate-203)+56)-51);
				GameScreen.editor.putString("Rating3", rating);
				GameScreen.editor.apply();
				rating = "1000";
			}
		}
		else {
			rate=1000.;
			rating= Double.toString(14*(3*(2*rate+4)+103)+1318);
			GameScreen.editor.putString("Rating", rating);
			GameScreen.editor.apply();
			rating= Double.toString(21*(9*(7*rate-22)+11)-343);
			GameScreen.editor.putString("Rating2", rating);
			GameScreen.editor.apply();
			rating= Double.toString(17*(4*(5*rate-203)+56)-51);
			GameScreen.editor.putString("Rating3", rating);
			GameScreen.editor.apply();
			rating = "1000";
		}
		GameView.x1=0;
		GameView.y1 = 0;
		// The screen is built like ChangeLvl, with the random-level background and "rlevel" keys.
		GameManager.mPicture = new Picture(GameManager.width);
		knopki = new ArrayList<Knopka>();
		mPaint.setColor(Color.WHITE);
    	mPaint.setTextSize(14*Picture.k);
    	mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
	
	if (mGameManager.mCash == null)
		  mGameManager.mCash = new Cash();
	
	if (GameManager.mPicture == null)
		GameManager.mPicture = new Picture(GameManager.width);
	 if(GameManager.language==1) mGameManager.z1 = Picture.Obrezat_akran_code(R.drawable.rlevels1,GameManager.height);
	else mGameManager.z1 = Picture.Obrezat_akran_code(R.drawable.levels1en,GameManager.height);
	r=1;
	if(GameManager.language==1) mGameManager.z4 = Picture.Obrezat_akran_code(R.drawable.pom);
	else mGameManager.z4 = Picture.Obrezat_akran_code(R.drawable.pom_en);

    mPaint.setColor(Color.WHITE);
	mPaint.setTextSize(14*Picture.k);
	mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
	mGameManager.kRes=new Knopka(795+GameManager.menu_sdvig0,466,912+GameManager.menu_sdvig0,586);
	// The tutorial button at index 0 is created, but the scan below starts at 1, so it cannot be
	// picked.
	knopki.add(new Knopka(160+GameManager.menu_sdvig0,89,248+GameManager.menu_sdvig0,152,R.drawable.lvl0icon,R.drawable.minlvl0,R.drawable.minlvl0_en,4));
	knopki.add(new Knopka(160+GameManager.menu_sdvig0,185,246+GameManager.menu_sdvig0,248,R.drawable.r4,0,0,4));
	knopki.add(new Knopka(246+GameManager.menu_sdvig0,185,334+GameManager.menu_sdvig0,248,R.drawable.r6,0,0,6));
	knopki.add(new Knopka(332+GameManager.menu_sdvig0,185,419+GameManager.menu_sdvig0,248,R.drawable.r8,0,0,6));
	knopki.add(new Knopka(421+GameManager.menu_sdvig0,185,507+GameManager.menu_sdvig0,248,R.drawable.r10,0,0,7));
	knopki.add(new Knopka(160+GameManager.menu_sdvig0,249,246+GameManager.menu_sdvig0,312,R.drawable.r12,0,0,8));
	knopki.add(new Knopka(247+GameManager.menu_sdvig0,249,333+GameManager.menu_sdvig0,312,R.drawable.rr,0,0,9));
	mGameManager.kOut=new Knopka(145+GameManager.menu_sdvig0,517,246+GameManager.menu_sdvig0,592);

	proc1 = GameScreen.getSetting("rlevel1")+" %";
	pac = GameScreen.getSetting("rlevel1_pac");
	lvl = proc1;
	pac_ob = "/4";
	mGameManager.epizod=1;
	if(GameManager.language==1) mGameManager.z2 = Picture.Obrezat_akran_code(R.drawable.minlvl1);
	else mGameManager.z2 = Picture.Obrezat_akran_code(R.drawable.minlvl1_en);
	Knopka.bmp = Picture.Obrezat_akran(R.drawable.r4);
	mGameManager.z2 = null;
	lvl1 = knopki.get(1);
	GameView.x1=lvl1.x;
	GameView.y1 = lvl1.y;
	GameView.x1=0;
	GameView.y1 = 0;
	// The default selection is random level 1 (n_level -1) with four pranks, used if start is
	// pressed before any button.
	Rpac=4;
	lvl1.max_pac=Rpac;
	lvl1.max_pac=4;
	max_pac=4;
	Level.n_level=-1;
	j=-1;
	mGameManager.draw(mGameManager.mDrawLevelChange);
	while (change_lvl){
		if (GameManager.pause) {
		  try {
		    Thread.sleep(500);
		  } catch (InterruptedException e) {
		   e.printStackTrace();
		  }
		 }
		if(!GameManager.pause) {
		if (GameManager.svor2) { mGameManager.draw(mGameManager.mDrawLevelChange);
			if (!GameManager.svor1) GameManager.svor2=false; 
			if (!GameManager.svor) GameManager.svor1=false;
			GameManager.svor=false; 
		}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		if (!mGameManager.kRes.update((int) GameView.x1, (int) GameView.y1)){

		for(int i=1;i<knopki.size()+0;i++)
		{  lvl1 = knopki.get(i);if (lvl1.update((int) GameView.x1, (int) GameView.y1)){
		
	    	mPaint.setColor(Color.WHITE);
	    	mPaint.setTextSize(14*Picture.k);
	    	mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		Knopka.bmp = Picture.Obrezat_akran(lvl1.res);	
		// the last button picks a random number of pranks
		if(i!=6) Rpac=i*2+2;
		else {
			rnd = new Random(System.currentTimeMillis()+93);
			Rpac= 4+ rnd.nextInt(11);
		}
		// Random levels are numbered negatively, for example button 3 becomes level -3, which is
		// how GameOutMenu recognises them.
		j = (-1)*i;

		max_pac=Rpac;
		lvl1.max_pac=Rpac;
		mGameManager.z2 = Picture.Obrezat_akran_code(lvl1.res2);
		pac = GameScreen.getSetting("rlevel"+Integer.toString(i)+"_pac");
		max_pac = lvl1.max_pac;
		pac_ob = "/"+Rpac;
		lvl = GameScreen.getSetting("rlevel"+Integer.toString(i))+" %";
		mGameManager.draw(mGameManager.mDrawLevelChange);
		GameView.x1=0;
		GameView.y1 = 0;
		break;
		}
		}
		} else{
			mGameManager.epizod=j;
			Level.n_level=mGameManager.epizod;
			if(mGameManager.epizod==0) {
				GameManager.obuchenie=true;
				Level.n_level=0;}
			change_lvl=false;
			mGameManager.starting=true;
			GameManager.start = true;
			GameManager.touch = true;
		}
		// Back clears this class's flag and returns to the main menu on the next run call.
		if (mGameManager.kOut.update((int) GameView.x1, (int) GameView.y1)) {
			change_lvl=false;
			GameManager.main_menu = true;
			GameManager.touch = false;
		}
		}
	}
	// Cleanup mirrors ChangeLvl: the progress counters are zeroed and the bitmaps recycled.
	mGameManager.kRes=null;
	mGameManager.kOut=null;
	GameManager.plus_progress=0;
	GameManager.progress_lvl=0;
	lvl1=null;
	lvl2=null;
	lvl3=null;
	mGameManager.touchX = GameManager.SetX(100);
	mGameManager.touchY =GameManager.SetY(0);

		if (mGameManager.z4!=null) {mGameManager.z4.recycle();
			mGameManager.z4 = null;}
			if (mGameManager.z1!=null) {mGameManager.z1.recycle();
				mGameManager.z1 = null;}
				if (mGameManager.z2!=null) {mGameManager.z2.recycle();
					mGameManager.z2 = null;}
					if (Knopka.bmp!=null) {Knopka.bmp.recycle();
						Knopka.bmp = null;}
						pac = null;
						pac_ob = null;
						knopki = null;
						proc1 = null;
}
}

}
