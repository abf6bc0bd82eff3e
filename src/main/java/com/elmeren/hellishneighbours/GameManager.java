/*
 * Runs the game on its own thread: it draws the title, settings and level-select screens, loads
 * and plays a level, an optional tutorial, and then hands control to a menu loop. The constructor
 * reads the saved volumes and language, builds the menu drawers and starts the title music. run()
 * waits until the surface width is known, then repeats GameStart, Obuchenie when the level is
 * numbered 0, GameRun and the menu. In-level work is paced in ticks of frame_time milliseconds:
 * each tick updates the characters and the progress panel, handles the pending tap and redraws
 * through draw(), which calls a DrawHelper on the locked surface canvas. Most state is held in
 * static fields that Wody, Sosed, Level, Cursor, Menu and GameView also read and write, so the
 * order of these calls matters.
 */
package com.elmeren.hellishneighbours;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

public class GameManager extends Thread {
    Cursor cursor;
    /**
     * Position of the animated title sprite in unscaled units; mDrawStart multiplies it by
     * Picture.k and adds menu_sdvig.
     */
    public int m_x, m_y;
    Sosed sosed;
    Level level;
    Wody wody;

    /**
     * Surface size in pixels. The constructor resets width to 0, so run() idles until the surface
     * reports its size again.
     */
    public static int height = 0;
    public static int width = 0;
    public static final String APP_PREFERENCES_COUNTER = "counter";
    public static final String APP_PREFERENCES = "mysettings";
    SharedPreferences mSettings;

    /**
     * Raw resource id of the music track; GameStart switches it from the start jingle to the
     * in-game track.
     */
    static int sound;
    int y_p;
    /**
     * Set when a level ends, from GameRun or from the tutorial, so that the end-of-level screen
     * follows.
     */
    public static boolean game_out_menu;
    static boolean game_pause_menu;
    private SurfaceHolder mSurfaceHolder; //поверхность на которой происходит отрисовка в зависимости от устройства
    public static DrawHelper mDrawScreen, mDrawObuchen;
    private DrawHelper mDrawMenu, mDrawStartMenu, mDrawPause;
    DrawHelper mDrawStart, mDrawSett, mDrawLanguage, mDrawLevelChange, mDrawGameOutMenu, mDrawGamePauseMenu;
    private Paint mScorePaint;
    Paint mScorePaint2, mScorePaint3;
    static Paint mKnopkaPaint;
    public static SoundPool soundss;
    long time_down;
    Menu mMenu2;
    static boolean lvl_u2;
    /**
     * time2 marks the last game tick; n_draw = (time - time2) / frame_time tells whether a tick is
     * due.
     */
    static long timeFrame;
    static long time;
    static long time2;
    long time1, time5, time_fps, resp, resp2;
    int fps, voi, max;
    static int mon;
    /**
     * Loop condition of GameRun. The pause button in Touch toggles it, and the end-of-level checks
     * clear it.
     */
    public static boolean runing;
    boolean mPause;
    static boolean mRunning;
    /**
     * Forces full-screen redraws in refreshCanvas; see the trace there.
     */
    public static boolean draw;
    static boolean shot;
    boolean Uptouch;
    static int invent0;
    float UptouchX, UptouchY;
    static boolean run_game;
    static boolean lvl_up;
    static MediaPlayer mediaPlayer;
    static boolean WCB;
    static int n_draw;
    static int key;
    int draw_num, draw_ch;
    /**
     * Off-screen copy of the bottom panel with the progress digits and the neighbour thumbnail
     * drawn in, so each frame blits one bitmap.
     */
    static Canvas panel_canvas;
    static Bitmap panel;
    Bitmap panel0, bmp20, bmp, pause_bmp, vpered, nazad, gradus_bmp, zl, z1, z2, z4, proc, bmp0, bmp200, bmp3, bmp4, bmp1, anim_menu, shot_bmp, bmp2, bmp2_attac, bmp_king, gnom_dead;
    static boolean curs_obj;
    int l = 0;
    Knopka kOut, kRes, kExit, kRep;
    static Knopka kRepeat;
    static Picture mPicture;
    Cash mCash;
    LevelObject curs_obj0;
    Rect src, dst;
    LevelObject obj0;
    int xc;
    int g, i, n;
    Bitmap bnk;
    String str, str2;
    float x_pic;
    boolean draw_pa;
    static boolean draw_p;
    boolean i_plus;
    boolean n_fps_n, starting;
    static boolean pause;
    int LOSE_PAUSE = 2000;
    int draw_x, draw_y;
    boolean st_draw;
    static boolean svor, svor1, svor2, draw3;
    boolean bh;
    int start_s;
    /**
     * x_p is the part of the panel height that counts as covering the screen; height - x_p is the
     * lower edge of the play area for drawing and taps.
     */
    static int aplo, menu_sdvig, menu_sdvig0, x_p;
    static int run;
    int sleep, hp, dmg, cn1, cn2, cn3;
    int nt, n_fps;
    /**
     * World scale factor chosen from the screen width in GameStart; draw_k mirrors it for drawing.
     */
    public static float k;
    static float draw_k;
    public static float gromkost_zv, gromkost_muz;
    boolean new_game;
    boolean draw2, d1, d2, d3, d4, d5, coursore, dr;
    boolean change_lvl;
    int cacheSize = 32000000;
    boolean potok_start, draw_bmp2, draw_bmp3, draw_bmp4;
    public int menu_fr, menu_k, menu_n;
    /**
     * GameStart does its work only while start is true, and clears it at the end.
     */
    static boolean f = false, start;
    boolean mStartMenu, mMenu, mGame, mInitialized;
    /**
     * plus_progress holds earned percent not yet shown; updateObjects moves it into progress_lvl
     * one point per tick.
     */
    public static int plus_progress, progress_lvl;
    public static int lvlX, lvlY;
    float x0, y0, xinv;
    /**
     * Camera offset added to world coordinates. Touch keeps it between 0 and -x_sdvig, and
     * -y_sdvig for y.
     */
    public static int x, y, x_sdvig, y_sdvig;
    int sleep_sec, sleep_sec0;
    float touchX, touchY;
    int frame, chet, coursoreX, coursoreY, line;
    /**
     * c holds the digit bitmaps 0 to 9, indexed by digit value, for the percentage on the panel.
     */
    Bitmap wi, st, c[], led_pic, qq, boss_bmp, gameMenu, endLvl;
    public static boolean touch;
    static boolean mPaused;
    static boolean obuchenie = false;
    /**
     * Length of one game tick in milliseconds, set to 90 in GameStart.
     */
    int frame_time;
    boolean led;
    int epizod, sou;
    Putevie_tochki put0;
    Random rnd;
    Sound snd;
    static int language;
    static boolean main_menu;
    static Context context2;
    int maxMemory;

    public GameManager(SurfaceHolder surfaceHolder, Context context){
        game_out_menu = false;
        mMenu2 = new Menu();
        width = 0;
        sound = R.raw.titel;
        maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Volumes are stored as text and parsed. A stored value of 0 is read as unset and becomes
        // 0.5.
        gromkost_zv = Float.valueOf(GameScreen.getSetting("gromkost_zv"));
        gromkost_muz = Float.valueOf(GameScreen.getSetting("gromkost_muz"));
        if (gromkost_zv == 0) gromkost_zv = (float) 0.5;
        if (gromkost_muz == 0) gromkost_muz = (float) 0.5;
        context2 = context;
        mScorePaint = new Paint();
        mScorePaint.setStrokeWidth(1);
        mScorePaint.setStyle(Paint.Style.FILL);
        mScorePaint.setTextAlign(Paint.Align.CENTER);
        mScorePaint.setColor(Color.BLUE);
        mScorePaint.setTextSize(30);
        mScorePaint2 = new Paint();
        mScorePaint2.setStrokeWidth(1);
        mScorePaint2.setStyle(Paint.Style.FILL);
        mScorePaint2.setTextAlign(Paint.Align.CENTER);
        mScorePaint2.setColor(Color.BLUE);
        mScorePaint2.setTextSize(30);
        // Language 0 sets Menu.language; any other value sets main_menu instead. Language 1
        // selects the Russian texts used below.
        language = Integer.valueOf(GameScreen.getSetting("language"));
        if (language==0)
            Menu.language = true;
        else
            main_menu = true;
        draw2 = false;
        draw3 = false;
        WCB = false;
        chet = 1;
        frame = 0;
        // Title screen: the background z1 scrolled by menu_sdvig plus a sprite strip anim_menu cut
        // into menu_fr equal frames. Each draw advances frame, and reaching menu_k jumps back to
        // menu_n, so the animation runs once to menu_k and then loops a sub-range. With menu_fr 8,
        // menu_k 6 and menu_n 2 the frames shown are 0,1,2,3,4,5,2,3,4,5 and so on.
        mDrawStart = new DrawHelper()  {
            @Override
            public void draw(Canvas canvas) {
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(z1, 0 + menu_sdvig, 0, null);
                if (anim_menu != null) {
                    // The source rectangle takes column frame of the strip; the destination scales
                    // the frame size by Picture.k and moves it by menu_sdvig.
                    src = new Rect(frame * (anim_menu.getWidth() / menu_fr), 0, frame * (anim_menu.getWidth() / menu_fr) + (anim_menu.getWidth() / menu_fr), anim_menu.getHeight());
                    dst = new Rect(Math.round(m_x * Picture.k) + menu_sdvig,  Math.round(m_y * Picture.k), Math.round(m_x * Picture.k + (anim_menu.getWidth() / menu_fr) * Picture.k) + menu_sdvig, Math.round(m_y * Picture.k + anim_menu.getHeight() * Picture.k));
                    canvas.drawBitmap(anim_menu, src, dst, null);
                    frame = (frame + 1) % menu_fr;
                    if (frame == menu_k) {
                        frame = menu_n;
                    }
                }
				// The two caption lines are drawn only while start is set, which covers the
				// loading frame that GameStart draws before it builds the level.
				if (start) {
					Paint mPaint = new Paint();
					mPaint.setStrokeWidth(1);
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
					mPaint.setTextAlign(Paint.Align.CENTER);
					mPaint.setTextSize(40*Picture.k);
					mPaint.setColor(Color.WHITE);
					if (language==1)
						canvas.drawText("БЕСПЛАТНЫЙ НЕОФИЦИАЛЬНЫЙ КЛОН",500*Picture.k+menu_sdvig,200*Picture.k,mPaint);
					else
						canvas.drawText("FREE UNOFFICIAL CLONE",500*Picture.k+menu_sdvig,200*Picture.k,mPaint);
					if (language==1)
						canvas.drawText("КОМПЬЮТЕРНОЙ ИГРЫ",500*Picture.k+menu_sdvig,250*Picture.k,mPaint);
					else
						canvas.drawText("OF THE COMPUTER GAME",500*Picture.k+menu_sdvig,250*Picture.k,mPaint);
				}			
				}
        };
        mDrawLanguage = new DrawHelper()  {
            @Override
            public void draw(Canvas canvas) {
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(Menu.bmp, 0 + menu_sdvig, 0, null);
            }
        };
        // Settings screen: each volume bar shows a left part of Menu.gromk, in proportion to the
        // volume. A bar 200 px wide at volume 0.5 gives g = 100, so the left 100 px are drawn.
        mDrawSett = new DrawHelper()  {
            @Override
            public void draw(Canvas canvas) {
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(Menu.bmp, 0 + menu_sdvig, 0, null);             
				g = Math.round(Menu.gromk.getWidth() * gromkost_zv);
				src = new Rect(0, 0, g, Menu.gromk.getHeight());
				dst = new Rect(Math.round(Menu.gromk_x), Math.round(Menu.gromk_y), Math.round(Menu.gromk_x + g), Math.round(Menu.gromk_y + Menu.gromk.getHeight()));
				canvas.drawBitmap(Menu.gromk, src, dst, null);				
				g = Math.round(Menu.gromk.getWidth() * gromkost_muz);
				src = new Rect(0, 0, g, Menu.gromk.getHeight());
				dst = new Rect(Math.round(Menu.gromk_x2), Math.round(Menu.gromk_y2), Math.round(Menu.gromk_x2 + g), Math.round(Menu.gromk_y2 + Menu.gromk.getHeight()));
				canvas.drawBitmap(Menu.gromk, src, dst, null);
            }
        };
        // Level-select screen: background, level buttons, the saved percent for each button, and
        // the prank count with stars for the chosen level.
        mDrawLevelChange = new DrawHelper()  {
            @Override
            public void draw(Canvas canvas) {
                canvas.drawColor(Color.BLACK);
                // Both star bitmaps are cropped again on every call of this drawer.
                Bitmap qscd = 	Picture.Obrezat_akran(R.drawable.zvezda);
                Bitmap qscd2 = 	Picture.Obrezat_akran(R.drawable.zvezda0);
                canvas.drawBitmap(z1, 0 + menu_sdvig, 0, null);					
				if (Knopka.bmp != null) Menu.lvl1.onDraw(canvas);
				if (z2 != null) canvas.drawBitmap(z2, 555 * Picture.k + menu_sdvig, 63 * Picture.k, null);

                for (int qws = 0; qws < Menu.knopki.size(); qws++) {
					Knopka knp = Menu.knopki.get(qws);
					// For Level.n_level of 0 or more the percent comes from the setting
					// "level"+index; otherwise it comes from "rlevel"+index, and button 0 gets no
					// text.
					if (Level.n_level>=0) 
						canvas.drawText(GameScreen.getSetting("level" + Integer.toString(qws)) + " %", knp.x + Math.round( 28 * Picture.k), knp.y + Math.round( 54* Picture.k), Menu.mPaint);
					else {
						if (qws != 0)
							canvas.drawText(GameScreen.getSetting("rlevel" +  Integer.toString(qws)) + " %", knp.x + Math.round( 28 * Picture.k), knp.y + Math.round( 54* Picture.k), Menu.mPaint);
					}
				}
				Menu.mPaint.setColor(Color.BLACK);
				Menu.mPaint.setTextSize(20 * Picture.k);
				Menu.mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
				// With Menu.j equal to -6 the prank counts and the stars are left out.
				if (Menu.j != - 6) {
					canvas.drawText(Menu.pac, 685 * Picture.k + menu_sdvig, 541 * Picture.k, Menu.mPaint);
					canvas.drawText(Menu.pac_ob, 706 * Picture.k + menu_sdvig, 541 * Picture.k, Menu.mPaint);
				}
				canvas.drawText(Menu.lvl, 761 * Picture.k + menu_sdvig, 541 * Picture.k, Menu.mPaint);
				Menu.mPaint.setTextSize(60 * Picture.k);
				Menu.mPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
				if (Level.n_level<0) 
					canvas.drawText(Menu.rating, 733 * Picture.k + menu_sdvig, 417 * Picture.k, Menu.mPaint);
				Menu.mPaint.setTextSize(20 * Picture.k);
				Menu.mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
				if (Menu.j != - 6) {
					// empty stars for the maximum, then filled stars for the achieved count
					int xtr = (int) (570 * Picture.k) + menu_sdvig;
					// Menu.max_pac and Menu.pac are parsed as integers, and each star sits 10*k to
					// the right of the one before. With max_pac "5" and pac "3", five empty stars
					// are drawn and the first three are then covered by filled ones.
					for (int qwerty = 1; qwerty<=Integer.valueOf(Menu.max_pac); qwerty++) { 
					canvas.drawBitmap(qscd2, xtr , 530 * Picture.k, null);
					xtr = (int) (xtr + (10 * Picture.k));
					}
					xtr = (int) (570 * Picture.k) + menu_sdvig;
					for (int qwerty = 1; qwerty<=Integer.valueOf(Menu.pac); qwerty++) { 
					canvas.drawBitmap(qscd, xtr , 530 * Picture.k, null);
					xtr = (int) (xtr + (10 * Picture.k));
					}
				}
				// Menu.r counts the calls of this drawer, so z4 shows on every third call and
				// blinks.
				if (Menu.r%3==0) canvas.drawBitmap(z4, 157 * Picture.k + menu_sdvig, 323 * Picture.k, null);
				Menu.r++;
           }
        };
        // soundss is static and shared between instances, so the pool of an earlier GameManager is
        // released before this one, with up to 10 streams, replaces it.
        if (soundss != null) soundss.release();
        soundss = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        sleep_sec = 0;
		
        mSurfaceHolder = surfaceHolder;
        touch = false;
        run_game = false;
		// The static player left by an earlier instance is stopped and released before the title
		// track is created.
		if (mediaPlayer != null){
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		mediaPlayer = MediaPlayer.create(context2, sound);
		// Effective music volume is the sound volume times the music volume, so 0.5 and 0.5 play
		// at 0.25.
		mediaPlayer.setVolume(gromkost_zv * gromkost_muz, gromkost_zv * gromkost_muz);
		mediaPlayer.start();
		
        MyService.Repeat();
    }
    public void setRunning(boolean running) {
        mRunning = running;
    }
    /**
     * Waits until the surface has reported its size, plus a short settle delay. Then it cycles
     * through level start, the optional tutorial, the level and the menu until setRunning(false),
     * or until a new game view has made another game thread.
     */
    @Override
    public void run() {
        // Polls every 50 ms until the surface callback sets width.
        while (width == 0) {
            try {
                sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
            try {
                sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        // The loop condition also checks that GameView still points at this thread, so an older
        // thread leaves the loop once a newer one is installed.
        while (mRunning && GameView.mGameManager == this) {
				GameStart();
				if (obuchenie)
                    Obuchenie();
				GameRun();
				// WCB selects which menu loop runs after a level; both get this manager.
				if (WCB)
					MenuWCB.run(this);
				else
					Menu.run(this);
        }

    }
	
	/**
	 * Sets up a new level only when start is set. It waits for Potok.potok to clear, shows the
	 * title frame, loads sounds and bitmaps, resets progress, the panel, the scale and the camera,
	 * creates Level, Cursor, Wody and Sosed, starts the jingle, and decides whether the tutorial
	 * runs.
	 */
	public void GameStart() {		
		if (start) {
       		// Polls every 10 ms while Potok.potok is set, before any level data is touched.
       		while (Potok.potok) {
                try {
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
			}
		 	level = null;
            mPicture = new Picture(width);
            mCash = new Cash();
			starting = false;
			z1 = Picture.Obrezat_akran_code(R.drawable.z20, height);
			// The title frame is drawn before the long bitmap loading, so the loading text stays
			// on screen meanwhile.
			draw(mDrawStart);
			run_game = true;
			// SoundPool.load returns ids used later with play(); start_s is played at the end of
			// this method.
			start_s = soundss.load(context2, R.raw.levelstart, 1);
			aplo = soundss.load(context2, R.raw.applause, 1) ;
			panel_canvas = null;
			progress_lvl = 0;
			plus_progress = 0;
			cn1 = 0;				
			cn2 = 0;
			// The panel bitmap of the previous level is recycled before a new one is made.
			if (panel != null) panel.recycle();
			panel = null;
			time = System.currentTimeMillis();
			c = new Bitmap[10];
			led = false;		
			GameView.t2 = time;
			mPicture = new Picture(width);
			touch = false;
			// mDrawScreen, the normal in-level drawer, hands the whole frame to refreshCanvas.
			mDrawScreen = new DrawHelper()  {
				@Override
				public void draw(Canvas canvas) {
					 GameManager.this.refreshCanvas(canvas);
				}
			};
			
            // Tutorial drawer: the normal frame, then the hint window wi above the panel, the
            // arrow st and up to two text lines inside the window.
            mDrawObuchen = new DrawHelper()  {
                @Override
                public void draw(Canvas canvas) {
                    GameManager.this.refreshCanvas(canvas);
					canvas.drawBitmap(wi, Math.round((122) * Picture.k), height - x_p - wi.getHeight(), null);
					// st_draw is true for inventory steps, whose targets are screen coordinates;
					// other targets are world points and are moved by the camera offset.
					if (st_draw) canvas.drawBitmap(st, draw_x, draw_y, null);
					else canvas.drawBitmap(st, draw_x + x, draw_y + y, null);	
					canvas.drawText(str, Math.round((122) * Picture.k + (wi.getWidth() * 0.5)), height - x_p - Math.round(wi.getHeight() * 0.6), mScorePaint3);
					if (str2 != null)
						canvas.drawText(str2, Math.round((122) * Picture.k + (wi.getWidth() * 0.5)), height - x_p - Math.round(wi.getHeight() * 0.2), mScorePaint3);
                }
            };
			mDrawPause = new DrawHelper()  {
				@Override
				public void draw(Canvas canvas) {
				}
			};
			// End-of-level screen. The headline follows progress and game_over: 94 or more without
			// game over shows EXCELLENT, more than Level.min_proc without game over shows GOOD,
			// exactly min_proc shows no word, and anything else shows FAILED. With min_proc 60: 94
			// gives EXCELLENT, 70 GOOD, 60 nothing, 50 FAILED.
			mDrawGameOutMenu = new DrawHelper()  {
				@Override
				public void draw(Canvas canvas) {
				    draw = true;
					x_pic = SetX(21);
					Menu.mPaint.setColor(Color.GREEN);
					Menu.mPaint.setTextSize(31 * Picture.k);
					Menu.mPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.ITALIC));
                    canvas.drawBitmap(endLvl, 0, 0, null);

						if (language==1) {
							if (progress_lvl >= 94 && !Wody.game_over) 	canvas.drawText("ПРЕВОСХОДНО", 470 * Picture.k, 148 * Picture.k, Menu.mPaint);
							else if (!Wody.game_over && progress_lvl >= Level.min_proc) {
												if (progress_lvl > Level.min_proc) 
													canvas.drawText("ХОРОШО", 470 * Picture.k, 148 * Picture.k, Menu.mPaint);
											}
											else canvas.drawText("ПРОВАЛ", 470 * Picture.k, 148 * Picture.k, Menu.mPaint);
						}
						else {
							if (progress_lvl >= 94 && !Wody.game_over) 	canvas.drawText("EXCELLENT", 470 * Picture.k, 148 * Picture.k, Menu.mPaint);
							else {
											if (!Wody.game_over && progress_lvl >= Level.min_proc) {
												if (progress_lvl > Level.min_proc)
													canvas.drawText("GOOD", 470 * Picture.k, 148 * Picture.k, Menu.mPaint);
											}
											else canvas.drawText("FAILED", 470 * Picture.k, 148 * Picture.k, Menu.mPaint);
										}
									}
									Menu.mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
									canvas.drawText(Menu.pac, 450 * Picture.k, 230 * Picture.k, Menu.mPaint);
									canvas.drawText(Menu.pac_ob, 480 * Picture.k, 230 * Picture.k, Menu.mPaint);
									canvas.drawText(Menu.lvl, 470 * Picture.k, 290 * Picture.k, Menu.mPaint);
				    // In rated levels (n_level below 0) the rating change is printed with a plus
				    // sign when positive: 5 prints "+5", -3 prints "-3", 0 prints "0".
				    if (Level.n_level<0) {
				        String sd = "";
				        if (Menu.del>0) sd = "+";
				        sd = sd + Integer.toString(Menu.del);
                        canvas.drawText(sd, 580 * Picture.k, 180 * Picture.k, Menu.mPaint);
                    }
				  }
			};
			// Pause screen: the scene, the panel and the gameMenu overlay drawn over them, all
			// from the current state.
			mDrawGamePauseMenu = new DrawHelper()  {
				@Override
				public void draw(Canvas canvas) {
				   draw = true;
					level.onDraw(canvas);
					wody.onDraw(canvas);
					sosed.onDraw(canvas);
					canvas.drawBitmap(panel, 0, y_p, null);
					x_pic = SetX(21);
					canvas.drawBitmap(gameMenu, 0, 0, null);
				}
			};
			mScorePaint.setTextSize(SetX(3));
			mScorePaint.setColor(Color.YELLOW);
			mScorePaint.setTextSize(25 * Picture.k);
			mScorePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			mScorePaint2.setTextSize(SetX(3));
			mScorePaint2.setColor(Color.RED);
			mScorePaint2.setTextSize(25 * Picture.k);
			mScorePaint2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			k = 1;
			draw_k = 1;
			invent0 = 0;
			panel0 = mPicture.Obrezat(R.drawable.panel, width);
			panel = Bitmap.createBitmap(panel0.getWidth(), panel0.getHeight(), Bitmap.Config.ARGB_8888);
			panel_canvas = new Canvas(panel);
			panel_canvas.drawBitmap(panel0, 0, 0, null);
			// With a panel 150 px tall, x_p = (int) 99.525 = 99 and y_p = height - 150.
			x_p = (int)(panel.getHeight() * 0.6635);
			y_p = height - panel.getHeight();		
			// Width bands for k: below 700 gives 0.5, 700 to 1480 gives 1, up to 2320 gives 2, up
			// to 4520 gives 4, above that 8. A width of 1920 gives k = 2.
			if (width >= 700 && width <= 1480) {
				k = (float) 1;
				draw_k = k;
			}
			else {
				if (width < 700) {
					k = (float) 0.5;
					draw_k = k;
				}
				else {
					if (width > 1480 && width <= 2320) {
						k = (float) 2;
						draw_k = k;
					}
					else {
						if (width > 2320 && width <= 4520) {
							k = (float) 4;
							draw_k = k;
						}
						else {
							if (width > 4520) {
								k = (float) 8;
								draw_k = k;
							}
						}
					}
				}
			}
			draw_num = -10;
			draw_bmp2 =false;
			draw_bmp3 = false;
			draw_bmp4 = false;
			mScorePaint.setTextSize(20 * Picture.k);
			mScorePaint2.setTextSize(20 * Picture.k);
			// Index i holds the bitmap for digit i, so c[cn1] draws the ones digit straight from
			// its value.
			c[0] = Picture.Obrezat_akran(R.drawable.c0);
			c[1] = Picture.Obrezat_akran(R.drawable.c1);
			c[2] = Picture.Obrezat_akran(R.drawable.c2);
			c[3] = Picture.Obrezat_akran(R.drawable.c3);
			c[4] = Picture.Obrezat_akran(R.drawable.c4);
			c[5] = Picture.Obrezat_akran(R.drawable.c5);
			c[6] = Picture.Obrezat_akran(R.drawable.c6);
			c[7] = Picture.Obrezat_akran(R.drawable.c7);
			c[8] = Picture.Obrezat_akran(R.drawable.c8);
			c[9] = Picture.Obrezat_akran(R.drawable.c9);
			proc = Picture.Obrezat_akran(R.drawable.proc);		
			vpered = Picture.Obrezat_akran(R.drawable.st2);
			nazad = Picture.Obrezat_akran(R.drawable.st1);
			// xc is where the percent sign sits. The digits are placed leftward from it by
			// subtracting their widths.
			xc = Math.round(699 * Picture.k);
			frame_time = 90;
			curs_obj = false;
			bmp = Picture.Obrezat_uroven(R.drawable.w_stop);
			invent0 = 0;
			gradus_bmp = Picture.Obrezat_akran(R.drawable.gradus);
			level = new Level();
			cursor = new Cursor();
			zl = Picture.Obrezat_akran(R.drawable.nedovol);
			coursore = true;
			wody = new Wody(bmp, 1, 2, this);
			sosed = new Sosed(bmp, 8, 2);
			// The neighbour thumbnail is drawn into the panel bitmap once here, and again whenever
			// updateObjects rebuilds the panel.
			panel_canvas.drawBitmap(Sosed.bmp_min, 0, panel.getHeight() - Sosed.bmp_min.getHeight(), null);
			x0 = 0;
			y0 = 0;
			draw_p = false;
			draw_pa = false;
			draw_ch = 0;
			sleep = 5;
			run = 1;
			n_fps_n = false;
			runing = true;
			timeFrame = 0;
			mStartMenu = true;
			mPause = false;
			mGame = false;
			mMenu = false;
			shot = true;
			lvl_u2 = false;
			f = false;
			lvl_up = false;
			mPaused = false;
			dr = false;
			// Draws the starting "0%": the ones digit always, the tens only when nonzero or at
			// 100, and at 100 a leading 1.
			panel_canvas.drawBitmap(proc, xc, panel.getHeight() - Math.round(39 * Picture.k), null);											
			panel_canvas.drawBitmap(c[cn1], xc-c[cn1].getWidth(), panel.getHeight() - Math.round(39 * Picture.k), null);
			if (cn2 != 0 || progress_lvl == 100) {
				panel_canvas.drawBitmap(c[cn2], xc-c[cn1].getWidth()-c[cn2].getWidth(), panel.getHeight() - Math.round(39 * Picture.k), null);
				if (progress_lvl == 100) {
					cn3 = 1;
					panel_canvas.drawBitmap(c[cn3], xc-c[cn1].getWidth()-c[cn2].getWidth()-c[cn3].getWidth(), panel.getHeight() - Math.round(39 * Picture.k), null);
				}
			}
			fps = 0;
			time_fps = time;
            time1 = time;
            nt = 0;
			voi = 0;
			max = voi + mon + 1;
			touch = false;
			runing = true;
			draw = true;
			new_game = true;
			bh = false;
			runing = true;
			// The static player is stopped and released before the level-start jingle takes its
			// place.
			if (mediaPlayer != null){
				mediaPlayer.stop();
			}
			if (mediaPlayer != null){
				mediaPlayer.release();
			}
			sound = R.raw.jingle_levelstart;
			mediaPlayer = MediaPlayer.create(context2, sound);
			mediaPlayer.setVolume(gromkost_zv * gromkost_muz, gromkost_zv * gromkost_muz);
								
			mediaPlayer.start();
			run_game = false;
            MyService.Repeat();
			// After the jingle is started, sound is switched to the in-game track id.
			sound = R.raw.ingame2_normal;
			// time2 equals time here, so n_draw is 0 and the first tick comes only after
			// frame_time has passed.
			time = System.currentTimeMillis();
			time2 = time;
			n_draw = (int) ((time - time2) / frame_time);
			x = 0;
			y = 0;
            GameView.x = 0;
            GameView.y = 0;
			// Clearing start makes the next GameStart call do nothing until a new level is
			// requested.
			start = false;
			if (z1 != null)
				z1.recycle();
			// Level 0 runs the tutorial first; runing false then makes GameRun return at once once
			// the tutorial has ended the level.
			if (Level.n_level == 0) {
				obuchenie = true;
				runing = false;
				l = 0;
			}
			else {
				obuchenie = false;
				runing = true;
			}
			soundss.play(start_s, gromkost_zv, gromkost_zv, 0, 0, 1.0f);
		}
    }
    
    /**
     * The only effect is to set mInitialized; until then draw() still locks and posts the canvas
     * but calls no drawer.
     */
    public void initPositions(int h, int w) {
        mInitialized = true;
    }
    interface DrawHelper{
        void draw(Canvas canvas);
    }
    /**
     * Locks the surface canvas, runs the drawer while synchronized on the holder, and always posts
     * a canvas it locked in the finally block. Any exception from the drawer is caught and
     * dropped, so that frame is simply not completed.
     */
    void draw(DrawHelper drawHelper){
        Canvas canvas = null;
        try{
            canvas = mSurfaceHolder.lockCanvas();
            synchronized (mSurfaceHolder){
                if(mInitialized)
                    drawHelper.draw(canvas);
            }
        }catch (Exception e) {
        }finally {
            if(canvas != null)
                mSurfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
    /**
     * Converts a percent of the screen width to pixels: with width 1280, SetX(21) = 268.8.
     */
    public static float SetX(double ha_X) {
        return (float) ((width * ha_X) / 100);
    }
    public static float SetY(double ha_Y) {
        return (float) ((height * ha_Y) / 100);
    }
    /**
     * Draws one in-level frame. A full path repaints the level, both characters and the panel; a
     * partial path repaints only the level areas around the characters' current and older
     * positions. It then shifts the position history, draws the anger meter, the inventory strip,
     * the cursor and the prank counters.
     */
    private void refreshCanvas(Canvas canvas){
		fps++;		
		// Trace of draw: frame 1 has draw set, so draw2 and draw3 become true and the full path
		// runs and clears draw. Frame 2 also runs full and clears draw2. Frame 3 clears draw3, and
		// with new_game set it sets draw again, which restarts the cycle once. Each time draw is
		// set, at least three full frames follow before the partial path resumes.
		if (draw) {draw2 = true; draw3 = true;}
		
		// Partial path: each piece is drawn only when the character's box overlaps the area
		// between the screen top and height - x_p.
		if (!draw_p && !draw3) {
			if (Sosed.y+y < height-x_p && Sosed.y+y+Sosed.height*draw_k > 0) level.onDraw4(canvas);	
			if (Wody.pol_y22+y < height-x_p && Wody.pol_y22+y+Wody.height222*draw_k > 0 )level.onDraw5(canvas);
			level.update(canvas);
			if (Wody.y+y < height-x_p && Wody.y+y+Wody.height*draw_k > 0) wody.onDraw(canvas);
			if (Sosed.y+y < height-x_p && Sosed.y+y+Sosed.height*draw_k > 0) sosed.onDraw(canvas);
			// The panel is drawn again only when Woody's current or older box reaches below y_p;
			// failing that, it is checked for the neighbour.
			if ((Wody.y + y+Wody.height * draw_k > y_p && Wody.y+y < height-x_p) || (Wody.pol_y22 + y + Wody.height222 * draw_k > y_p && Wody.pol_y22+y < height-x_p)) canvas.drawBitmap(panel, 0, y_p, null);
			else {
				if ((Sosed.y + y+Sosed.height * draw_k > y_p && Sosed.y+y < height-x_p) || (Sosed.pol_y22 + y + Sosed.height222 * draw_k > y_p && Sosed.pol_y22+y < height-x_p)) canvas.drawBitmap(panel, 0, y_p, null);
			}
		}
		else {
			if (!draw2) {
				draw3 = false;
				if (new_game) {new_game = false; draw = true;}
			}
			if (!draw) draw2 = false;
			level.onDraw(canvas);
			level.update(canvas);
			if (Wody.y+y < height-x_p && Wody.y+y+Wody.height*draw_k > 0) wody.onDraw(canvas);
			if (Sosed.y+y < height-x_p && Sosed.y+y+Sosed.height*draw_k > 0) sosed.onDraw(canvas);
			canvas.drawBitmap(panel, 0, y_p, null);
			draw = false;
		}
		// shift the saved positions and sizes of the previous frames
		Sosed.pol_x22 = Sosed.pol_x2;
		Sosed.pol_y22 = Sosed.pol_y2;
		Sosed.width222 = Sosed.width22;
		Sosed.height222 = Sosed.height22;
		Sosed.pol_x2 = Sosed.pol_x;
		Sosed.pol_y2 = Sosed.pol_y;
		Sosed.width22 = Sosed.width2;
		Sosed.height22 = Sosed.height2;
		Sosed.pol_x = Sosed.x;
		Sosed.pol_y = Sosed.y;
		Sosed.width2 = Sosed.width;
		Sosed.height2 = Sosed.height;
		// The same three-step history is kept for Woody, partly in instance fields of wody; the
		// partial redraw reads the oldest step, pol_y22 and height222.
		Wody.pol_x22 = Wody.pol_x2;
		Wody.pol_y22 = Wody.pol_y2;
		Wody.width222 = Wody.width22;
		Wody.height222 = Wody.height22;
		Wody.pol_x2 = wody.pol_x;
		Wody.pol_y2 = wody.pol_y;
		Wody.width22 = Wody.width2;
		Wody.height22 = Wody.height2;
		wody.pol_x = Wody.x;
		wody.pol_y = Wody.y;
		Wody.width2 = Wody.width;
		Wody.height2 = Wody.height;
        // Sosed.zlost runs on a 0 to 1000 scale. The meter shows the bottom part of gradus_bmp in
        // that proportion: a bitmap 200 px tall at zlost 250 shows its lower 50 px, placed at the
        // bottom of the screen.
        if (Sosed.zlost > 0){
		canvas.drawBitmap(panel, 0, y_p, null);
		if (!Sosed.agry)
			canvas.drawBitmap(zl, 0, height - zl.getHeight(), null);

			src = new Rect(0, gradus_bmp.getHeight() - gradus_bmp.getHeight() * Sosed.zlost / 1000, gradus_bmp.getWidth(), gradus_bmp.getHeight());
			dst = new Rect(0, height - gradus_bmp.getHeight() * Sosed.zlost / 1000, gradus_bmp.getWidth(), height);
			canvas.drawBitmap(gradus_bmp, src, dst, null);
		}
		x_pic = SetX(21);			
			// Up to five inventory slots starting at invent0, stopping at Wody.invent.
			for (n = invent0; n < invent0 + 5; n++) {
				if (n == Wody.invent) break;
				Wody.inv0 = (Inventory_object) Wody.inventory.get(n);
				// The item now held on the cursor shows bmp3, which is loaded once per item id,
				// and the highlight bitmaps are freed. A highlighted item shows bmp200 with bmp4
				// beside it, loaded once while that id stays highlighted, and frees bmp3. Any
				// other item shows its bmp1.
				if (Wody.obj_inv_id == Wody.inv0.id && curs_obj) {
				
					if (!draw_bmp3 || Wody.inv0.id != draw_num) {
					draw_num = Wody.inv0.id;
					bmp3 = Picture.Obrezat_akran(Wody.inv0.bmp3);
					draw_bmp3 = true;
					}
					if (draw_bmp2 || draw_bmp4) {
						if (bmp200 != null) {
                            bmp200.recycle();
                            bmp200 = null;
                        }
						draw_bmp2 =false;
						if (bmp4 != null) {
                            bmp4.recycle();
                            bmp4 = null;
                        }
						draw_bmp4 = false;
					}
					bnk = bmp3;
				} 
				else {
				
					if (Wody.obj_videlen == Wody.inv0.id) {
						if (!draw_bmp2 || Wody.inv0.id != draw_num) {
							draw_num = Wody.inv0.id;
							if (draw_bmp3) {
								if (bmp3 != null) {
                                    bmp3.recycle();
                                    bmp3 = null;
                                }
								draw_bmp3 =false;
							}
							bmp200 = Picture.Obrezat_akran(Wody.inv0.bmp2);
							draw_bmp2 = true;
							bmp4 = Picture.Obrezat_akran_code(Wody.inv0.bmp4);
							draw_bmp4 = true;
						}
						bnk = bmp200;
						canvas.drawBitmap(bmp4, Math.round(x_pic - bmp4.getWidth() * 0.4), Math.round(height * 0.87 - bmp4.getHeight() - (4 * k)), null);
					}
					else 
						bnk = Wody.inv0.bmp1;
				}					
						
						// Slots move right by the item's bmp1 width plus 9*k, the same step Touch
						// uses for hit testing, so drawn and tappable slots line up.
						canvas.drawBitmap(bnk, x_pic, y_p + Math.round(panel.getHeight() * 0.55), null);
						x_pic = x_pic + Wody.inv0.bmp1.getWidth() + 9 * Picture.k;
				}	
			// The back arrow appears only when scrolled past the first item, the forward arrow
			// only when items lie beyond the five shown.
			if (invent0 > 0){
				canvas.drawBitmap(nazad, Math.round((121) * Picture.k), y_p + Math.round(80 * Picture.k), null);
			}
			if (invent0 + 5 < Wody.invent) {
				canvas.drawBitmap(vpered, Math.round((543) * Picture.k), y_p + Math.round(80 * Picture.k), null);
			}
		cursor.onDraw(canvas);	
		// Prank count against the level maximum, with pakosti_podr in the second colour below it.
		canvas.drawText(String.valueOf(Sosed.pakosti) + "/" + String.valueOf(Level.max_pac), SetX(96), y_p + Math.round(panel.getHeight() * 0.65), mScorePaint);
		canvas.drawText(String.valueOf(Sosed.pakosti_podr), SetX(96), y_p + Math.round(panel.getHeight() * 0.9), mScorePaint2);
    }
    /**
     * Does nothing unless a tick is due. Per tick it shows one more percent from plus_progress and
     * updates both characters.
     */
    private void updateObjects(){
		if (n_draw != 0){
			// Progress moves up one point per tick. With progress_lvl 47 and plus_progress 3,
			// three ticks show 48, 49 and 50 before the counter stops.
			if (plus_progress > 0) {
				progress_lvl++;
				plus_progress--;
				cn1 = progress_lvl % 10;
				cn2 = progress_lvl / 10;
				panel_canvas.drawBitmap(panel0, 0, 0, null);
				panel_canvas.drawBitmap(Sosed.bmp_min, 0, panel.getHeight() - Sosed.bmp_min.getHeight(), null);
				// At 100, cn2 would be 10, outside c, so it is set to 0 and the leading 1 is drawn
				// as a third digit below.
				if (progress_lvl == 100) {cn2 = progress_lvl % 10; }
				panel_canvas.drawBitmap(proc, xc, panel.getHeight() - Math.round(39 * Picture.k), null);
				panel_canvas.drawBitmap(c[cn1], xc-c[cn1].getWidth(), panel.getHeight() - Math.round(39 * Picture.k), null);
				if (cn2 != 0 || progress_lvl == 100) {
					panel_canvas.drawBitmap(c[cn2], xc-c[cn1].getWidth()-c[cn2].getWidth(), panel.getHeight() - Math.round(39 * Picture.k), null);
					if (progress_lvl == 100) {
						cn3 = 1;
						panel_canvas.drawBitmap(c[cn3], xc - c[cn1].getWidth() - c[cn2].getWidth() - c[cn3].getWidth(), panel.getHeight() - Math.round(39 * Picture.k), null);
					}
				}
			}			
				// Both characters are updated on every tick, whether or not progress changed.
				wody.update();	
				sosed.update();
        }
		}
	    public void doKeyUp() {
			touch = false;
		}
	   /**
	    * Tutorial loop for level 0. It builds a list of steps, each with text, a target point and
	    * a kind (curs 1 = place the cursor on a world point, 2 = tap there to act, 3 = place the
	    * cursor on a screen point in the inventory). It shows one step at a time and moves on when
	    * the step is done and Woody is idle.
	    */
	   private void Obuchenie() {
		wi = Picture.Obrezat_akran(R.drawable.wi);
        st = Picture.Obrezat_akran(R.drawable.st);      
		mScorePaint3 = new Paint();
		touch = false;
		Uptouch = false;
		mScorePaint3.setStrokeWidth(1);
		mScorePaint3.setStyle(Paint.Style.FILL);
		mScorePaint3.setTextAlign(Paint.Align.CENTER);
		mScorePaint3.setColor(Color.BLUE);
		mScorePaint3.setTextSize(30);
		mScorePaint3.setTextSize(SetX(3));
		mScorePaint3.setColor(Color.BLACK);
		mScorePaint3.setTextSize(20 * Picture.k);
		mScorePaint3.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
		st_draw = false;
		i_plus = false;
		// Twelve shared steps plus one closing step for the chosen language, 13 in all.
		ArrayList<Obuchenie_action> obuch = new ArrayList<Obuchenie_action>();
		Obuchenie_action ob;
		if (language==1) {
			ob = new Obuchenie_action("Привет! Установите курсор в область", 592, 582, 1);
			ob.str2 = "экрана под стрелкой";
		}
		else {
			ob = new Obuchenie_action("Hello! Place the cursor", 592, 582, 1);
			ob.str2 = "in the screen area below the arrow";
		}
		obuch.add(ob);		
		Obuchenie_action ob1;
		if (language==1) {
		ob1 = new Obuchenie_action("Коснитесь там же, чтобы", 592, 582, 2);
		ob1.str2 = "указать Вуди, куда идти";
		}
		else {
			ob1 = new Obuchenie_action("Tap there to indicate", 592, 582, 2);
			ob1.str2 = "Woody, where to go";
		}
		obuch.add(ob1);
		Obuchenie_action ob2;
		if (language==1) {
			ob2 = new Obuchenie_action("Сдвиньте камеру влево", 113, 484, 1);			
			ob2.str2 =	"и установите курсор на аптечку";
		}
		else {
			ob2 = new Obuchenie_action("Move the camera to the left and place", 113, 484, 1);			
			ob2.str2 =	"the cursor on the first aid kit";
		}
		obuch.add(ob2);		
		Obuchenie_action ob3;
		if (language==1) {		
			ob3 = new Obuchenie_action("Коснитесь там же, чтобы", 113, 484, 2);
			ob3.str2 = "попросить Вуди, обыскать аптечку";
		}
		else {
			ob3 = new Obuchenie_action("Tap there to ask Woody,", 113, 484, 2);
			ob3.str2 = "search the medicine cabinet";
		}
		obuch.add(ob3);		
		Obuchenie_action ob4;
		if (language==1) {		
			ob4 = new Obuchenie_action("Наведите курсор на", Math.round(SetX(25)), Math.round(y_p + Math.round(panel.getHeight() * 0.55)), 3);
			ob4.str2 = "предмет из инвентаря";
		}
		else {
			ob4 = new Obuchenie_action("Place your cursor", Math.round(SetX(25)), Math.round(y_p + Math.round(panel.getHeight() * 0.55)), 3);
			ob4.str2 = "on the item in the inventory";
		}
		obuch.add(ob4);		
		Obuchenie_action ob5;
		if (language==1) {		
		ob5 = new Obuchenie_action("Нажмите на предмет еще раз,", Math.round(SetX(25)), Math.round(y_p + Math.round(panel.getHeight() * 0.55)), 3);
		ob5.str2 = "чтобы активировать его";
		}
		else {
			ob5 = new Obuchenie_action("Click on the item again", Math.round(SetX(25)), Math.round(y_p + Math.round(panel.getHeight() * 0.55)), 3);
			ob5.str2 = "to activate it";
		}
		obuch.add(ob5);
		Obuchenie_action ob6;
		if (language==1) {		
		ob6 = new Obuchenie_action("На кухне есть бинокль.", 1337, 264, 1);
		ob6.str2 = "Установите курсор на него";
		}
		else {
			ob6 = new Obuchenie_action("The kitchen has a pair of binoculars.", 1337, 264, 1);
			ob6.str2 = "Position the cursor on it.";
		}
		obuch.add(ob6);
		Obuchenie_action ob7;
		if (language==1) {		
			ob7 = new Obuchenie_action("Нажмите на бинокль еще раз,", 1337, 264, 2);
			ob7.str2 = "чтобы использовать клей";
		}
		else {
			ob7 = new Obuchenie_action("Click on the binoculars again", 1337, 264, 2);
			ob7.str2 = "to use glue";
		}
		obuch.add(ob7);
		Obuchenie_action ob8;
		if (language==1) {		
			ob8 = new Obuchenie_action("А теперь спрячемся в шкаф. Наведите", 697, 498, 1);
			ob8.str2 = "курсор на шкаф на первом этаже";
		}
		else {
			ob8 = new Obuchenie_action("And now hide in the closet. Move", 697, 498, 1);
			ob8.str2 = "the cursor to closet on the first floor";
		}
		obuch.add(ob8);
		Obuchenie_action ob9;
		if (language==1) {		
			ob9 = new Obuchenie_action("Нажмите на шкаф еще раз и", 697, 498, 2);
			ob9.str2 = "наблюдайте за соседом";
		}
		else {
			ob9 = new Obuchenie_action("Click on the cabinet again", 697, 498, 2);
			ob9.str2 = "and watch the neighbor";
		}
		obuch.add(ob9);
		Obuchenie_action ob10;
		if (language==1) {		
			ob10 = new Obuchenie_action("Чтобы закончить уровень,", 1344, 563, 1);
			ob10.str2 = "наведите курсор на двор перед домом";
		}
		else {
			ob10 = new Obuchenie_action("To finish a level, move", 1344, 563, 1);
			ob10.str2 = "the cursor to the front yard";
		}
		obuch.add(ob10);
		Obuchenie_action ob11;
		if (language==1) {		
			ob11 = new Obuchenie_action("И попросите Вуди", 1344, 563, 2);
			ob11.str2 = "выйти из дома";
		}
		else {
			ob11 = new Obuchenie_action("And ask Woody", 1344, 563, 2);
			ob11.str2 = "out of the house";
		}
		obuch.add(ob11);
		Obuchenie_action ob13;
		Obuchenie_action ob12;
		if (language==1) {		
			ob13 = new Obuchenie_action("Хорошая работа!", 9344, 563, 2);	
			obuch.add(ob13);
		}
		else {
			ob12 = new Obuchenie_action("Good job!", 9344, 563, 2);	
			obuch.add(ob12);
		}
		// ob12 is reused as the current step. l is the index of the next step to show; it starts
		// at 0 from GameStart, and showing step 0 moves it to 1.
		ob12 = obuch.get(l);
		draw_x = Math.round(ob12.x - Math.round(st.getWidth() * 0.5));
		draw_y = Math.round(ob12.y - Math.round(st.getHeight() * 1.3));
		str = ob12.str;
		if (ob12.str2 != null)
			str2 = ob12.str2;
		else
			str2 = null;
		if (l == 0)
			l++;	
		// Paced like GameRun: at most one update per elapsed frame_time, and time2 is reset so
		// missed ticks are not caught up.
		while (obuchenie) {
			time = System.currentTimeMillis();
			n_draw = (int) ((time - time2) / frame_time);
			if (n_draw != 0 || draw_p) {
				if (n_draw != 0){
					n_draw = 1;
					time2 = time;
					wody.update();				
					// The neighbour stays still until l reaches 11, that is, from the step at
					// index 10 on.
					if (l>= obuch.size() - 2)
						sosed.update();
				}
				Touch_ob(ob12);				
				// move to the next step once the current one is done and Woody is idle
				if (i_plus && !Wody.action && !Wody.walk_action && !Wody.walk_pakost && !Wody.pakost && !Wody.walk_preach && Wody.xSpeed == 0 && !Wody.auto && !Wody.door) {
						i_plus = false;
						ob12 = obuch.get(l);
						str = ob12.str;
						if (ob12.str2 != null)
							str2 = ob12.str2;
						else
							str2 = null;
						draw_x = Math.round(ob12.x - Math.round(st.getWidth() * 0.5));
						draw_y = Math.round(ob12.y - Math.round(st.getHeight() * 1.3));
						if (ob12.curs==3)
							st_draw = true;
						else
							st_draw = false;
						// Showing the last step, index 12, makes l 13 and ends the tutorial on the
						// spot with a full score and the end-of-level screen.
						l++;
						if (l >= obuch.size()) {
							progress_lvl = 100;
							Sosed.pakosti = 4;
							obuchenie = false;
							runing = false;
							game_out_menu = true;
							touch = false;
							draw = true;
							if (!Wody.game_over) {
								// Centres the camera on Woody for the end screen: with k 1 and
								// Wody.x 1000, x becomes 400 - 1000 = -600.
								x = (int) (400 * k - Wody.x);
								y = (int) (250 * k - Wody.y);
							}
							Touch_ob(ob12);
						}
				}
				draw(mDrawObuchen);
			}
			try {
                sleep(sleep);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}


		}
		// The hint bitmaps belong to this loop alone and are recycled when it exits.
		wi.recycle();
		wi = null;
        st.recycle();
		st = null;
		touchX = SetX(0);		
		touchY = SetY(0);
    }
	/**
	 * Tutorial version of Touch. It handles the same pause button, cursor modes, inventory and
	 * camera drag, and it also marks the current step done when the tap meets the step's target.
	 * Woody acts only on a repeated tap within 100 px of the target of a curs 2 step, so other
	 * actions are ignored.
	 */
	public void Touch_ob(Obuchenie_action ob0) {
		Cursor.x = GameView.x1;
		Cursor.y = GameView.y1;
		if (touch && Uptouch) {
			// The pause button is the right 10% of the width within the upper part of the panel.
			// During the tutorial it ends the tutorial instead of pausing.
			if (Cursor.x  > SetX(90) && Cursor.y < y_p + Math.round(panel.getHeight() * 0.65) && Cursor.y > y_p) {
				if (!obuchenie)
					runing = ! runing;
				else {
					obuchenie = !obuchenie;
					runing = false;
				}
				game_pause_menu = ! game_pause_menu;
				time = System.currentTimeMillis();
				time2 = time;
				n_draw = 0;
				touch = false;
				draw = true;
			}
			draw = true;
			cursor.update();		
			if (Cursor.y <= height-x_p) {
				dr = false;
				// For curs 1 the target is a world point, so the cursor is moved back by the
				// camera offset before the 50 px test.
				if (!i_plus && ob0.curs == 1) {
					if (!i_plus && Math.abs(Cursor.x - x - ob0.x) < 50 && Math.abs(Cursor.y - y - ob0.y) < 50) {
						i_plus = true;
						}
					}
				Wody.obj_videlen = 0;
				for (i = 0; i < Level.num_obj; i++) {
					obj0 = Level.obj.get(i);
						if (obj0.Possition(Cursor.x - x, Cursor.y - y)) {
							if (obj0.frame_uprav && obj0.currentFrame == obj0.BMP_COLUMNS_ - 1 || !obj0.frame_uprav){	
							if (curs_obj)
								Cursor.mode = 10;
							else {
								Cursor.mode = obj0.type;
								if (obj0.id_p == 0 && obj0.vosmogna_pakost) {
									if (!obj0.pakost) Cursor.mode = 15;
									else Cursor.mode = 8;
								}
							}
								Wody.n_obj = i;
								i = Level.num_obj;
							}
							break;
						}
						else Cursor.mode = 1;
				} 
				if ((Cursor.mode == 3 || Cursor.mode == 1) && !curs_obj) {
					if (Wody.lvl == Cursor.lvl && Wody.room == Cursor.room) {
						if (Cursor.mode == 1) {
							if (Wody.lvl == 1 && Cursor.y - y >= 564 * k + y_sdvig && Cursor.y - y <= 624 * k + y_sdvig) {
								Cursor.mode = 2;
                            } else {
								if (Wody.lvl == 2 && Cursor.y - y >= 284 * k + y_sdvig && Cursor.y - y <= 344 * k + y_sdvig) {
									Cursor.mode = 2;
								}
							}
						}
					}

					else {
						if (Cursor.room != 0) {
							Cursor.mode = 2;
						}
					}
				}
			}
			Cursor.change();
			touch = false;
			if (Cursor.y > height-x_p && Cursor.y < height) {
				// For curs 3 the target is in screen coordinates, so no camera offset is applied.
				if (!i_plus && ob0.curs == 3) {
					if (!i_plus && Math.abs(Cursor.x - ob0.x) < 50 && Math.abs(Cursor.y - ob0.y) < 50) {
						i_plus = true;
					}
				}
				x_pic = SetX(21);
				Cursor.mode = 1;
				if (Cursor.x < 164 * Picture.k && Cursor.x > 121 * Picture.k && invent0 > 0) {
					invent0--;
				}			
				else {
					if (Cursor.x < 616 * Picture.k && Cursor.x > 543 * Picture.k && invent0 < Wody.inventory.size() - 5) {
						invent0++;
					}
				}
				dr = false;
				for (n = invent0; n < invent0 + 5; n++) {
					if (n == Wody.inventory.size()) break;
					Wody.inv0 = (Inventory_object) Wody.inventory.get(n);
					if (Cursor.x  > x_pic && Cursor.x  < x_pic + Wody.inv0.bmp1.getWidth()) {
						dr = true;
						Wody.inv0 = (Inventory_object) Wody.inventory.get(n);
						Cursor.mode = 9;
						if (Wody.obj_videlen == Wody.inv0.id && !curs_obj) {
							if (Wody.inv0.id == Wody.mgnoven_pakost) {
								Wody.m_pakost = true;
							}
							else {
								curs_obj = true;
								Wody.obj_inv_id = Wody.obj_videlen;
								Wody.obj_videlen = 0;
								Wody.n_inv = n + 1;
							}
						}
						else {
							if (Wody.obj_inv_id == Wody.inv0.id && curs_obj) {
								Wody.obj_inv_id = 0;
								curs_obj = false;
							}
							else {
								if (Wody.obj_videlen != Wody.inv0.id) {
									curs_obj = false;
									Wody.obj_videlen = Wody.inv0.id;
								}
							}
						}	
						break;
					}
					x_pic = x_pic + Wody.inv0.bmp1.getWidth() + 9 * Picture.k;
				}
				if (!dr)
					Wody.obj_videlen = 0;
			}
			Cursor.change();
		    if (Cursor.x - cursor.x0  < k * 50 && cursor.x0 - Cursor.x < k * 50 && Cursor.y - cursor.y0 < k * 50 && cursor.y0 - Cursor.y < k * 50) {
				if (Cursor.mode != 1 && Cursor.mode != 9) {
					// Acting needs the same double-tap as Touch plus a curs 2 step with the tap
					// within 100 px of its target.
					if (ob0.curs == 2) {
					if (!i_plus && Math.abs(Cursor.x - x - ob0.x) < 100 && Math.abs(Cursor.y - y - ob0.y) < 100) {
									wody.Action(Cursor.x, Cursor.y);
									i_plus = true;										
								}
					}
					if (Cursor.mode == 10) curs_obj = false;
				}
			}
			else {
				cursor.x0 = Cursor.x;
				cursor.y0 = Cursor.y;
			}
			Uptouch = false;
		}
		if (x + x_sdvig + GameView.x <= 0 && x + GameView.x >= 0) {
			x += GameView.x;
		}
		else {
			if (x + x_sdvig + GameView.x > 0) {
				x = -x_sdvig;
			}
			else {
				x = 0;
			}
		}
		if (y + y_sdvig + GameView.y <= 0 && y +GameView.y  >= 0) {
			y += GameView.y;
		}
		else {
			if (y + y_sdvig+ GameView.y > 0) {
				y = -y_sdvig;
			}
			else {
				y = 0;
			}
		}
        GameView.x = 0;
        GameView.y = 0;
	}
    /**
     * Handles one released tap per call, on the game thread. A tap in the play area sets the
     * cursor mode from the object under it or from the walk zones. A tap on the panel scrolls,
     * highlights, uses or takes up inventory items. A second tap close to the first makes Woody
     * act. Every call also applies the pending camera drag.
     */
    public void Touch() {
		Cursor.x = GameView.x1;
		Cursor.y = GameView.y1;
		// Both flags must be set, so each tap is handled once; touch and Uptouch are cleared
		// inside.
		if (touch && Uptouch) {
			if (Cursor.x  > SetX(90) && Cursor.y < y_p + Math.round(panel.getHeight() * 0.65) && Cursor.y > y_p) {
				runing = ! runing;
				game_pause_menu = ! game_pause_menu;
				time = System.currentTimeMillis();
				time2 = time;
				n_draw = 0;
				touch = false;
				draw = true;
			}
			draw = true;
			cursor.update();		
			if (Cursor.y <= height-x_p) {
				dr = false;
				Wody.obj_videlen = 0;
				// The first object whose shape contains the world point decides the mode: 10 when
				// an item is held, else the object's type, or 15 and 8 for objects that accept a
				// prank, depending on whether it is already done. A hit on an object whose
				// frame-driven animation is not on its last frame still ends the search but leaves
				// the mode from earlier misses.
				for (i = 0; i < Level.num_obj; i++) {
					obj0 = Level.obj.get(i);
						if (obj0.Possition(Cursor.x - x, Cursor.y - y)) {
							if ((obj0.frame_uprav && obj0.currentFrame == obj0.BMP_COLUMNS_ - 1) || !obj0.frame_uprav){	
								if (curs_obj)
									Cursor.mode = 10;
								else {
									Cursor.mode = obj0.type;
									if (obj0.id_p == 0 && obj0.vosmogna_pakost) {
										if (!obj0.pakost) Cursor.mode = 15;
										else Cursor.mode = 8;
									}
								}
								Wody.n_obj = i;
								i = Level.num_obj;
							}
							break;
						}
						else Cursor.mode = 1;
				} 
				// With no item held, a tap on empty space or a type 3 object in Woody's own room
				// becomes a walk (mode 2) only inside the floor band: 564*k to 624*k plus y_sdvig
				// on floor 1, 284*k to 344*k on floor 2. With k 1 and y_sdvig 0, world y 600 on
				// floor 1 gives mode 2. In another room, any room other than 0 gives mode 2.
				if ((Cursor.mode == 3 || Cursor.mode == 1) && !curs_obj) {
					if (Wody.lvl == Cursor.lvl && Wody.room == Cursor.room) {
						if (Cursor.mode == 1) {
							if (Wody.lvl == 1 && Cursor.y - y >= 564 * k + y_sdvig && Cursor.y - y <= 624 * k + y_sdvig) {
								Cursor.mode = 2;
                            } else {
								if (Wody.lvl == 2 && Cursor.y - y >= 284 * k + y_sdvig && Cursor.y - y <= 344 * k + y_sdvig) {
									Cursor.mode = 2;
								}
							}
						}
					}

					else {
						if (Cursor.room != 0) {
							Cursor.mode = 2;
						}
					}
				}
			}
			Cursor.change();
			touch = false;
			// Taps below the play area go to the panel: the back arrow spans 121*k to 164*k and
			// the forward arrow 543*k to 616*k, and the slots are hit-tested with the same spacing
			// refreshCanvas uses.
			if (Cursor.y > height-x_p && Cursor.y < height) {
				x_pic = SetX(21);
				Cursor.mode = 1;
				if (Cursor.x < 164 * Picture.k && Cursor.x > 121 * Picture.k && invent0 > 0) {
					invent0--;
				}			
				else {
					if (Cursor.x < 616 * Picture.k && Cursor.x > 543 * Picture.k && invent0 < Wody.inventory.size() - 5) {
						invent0++;
					}
				}
				dr = false;
				for (n = invent0; n < invent0 + 5; n++) {
					if (n == Wody.inventory.size()) break;
					Wody.inv0 = (Inventory_object) Wody.inventory.get(n);
					if (Cursor.x  > x_pic && Cursor.x  < x_pic + Wody.inv0.bmp1.getWidth()) {
						dr = true;
						Wody.inv0 = (Inventory_object) Wody.inventory.get(n);
						Cursor.mode = 9;
						// The first tap on an item highlights it, and a second tap uses it. The
						// item whose id is Wody.mgnoven_pakost is used at once; any other is
						// picked up onto the cursor, with n_inv stored 1-based. Tapping the held
						// item again puts it down.
						if (Wody.obj_videlen == Wody.inv0.id && !curs_obj) {
							if (Wody.inv0.id == Wody.mgnoven_pakost) {
								Wody.m_pakost = true;
							}
							else {
								curs_obj = true;
								Wody.obj_inv_id = Wody.obj_videlen;
								Wody.obj_videlen = 0;
								Wody.n_inv = n + 1;
							}
						}
						else {
							if (Wody.obj_inv_id == Wody.inv0.id && curs_obj) {
								Wody.obj_inv_id = 0;
								curs_obj = false;
							}
							else {
								if (Wody.obj_videlen != Wody.inv0.id) {
									curs_obj = false;
									Wody.obj_videlen = Wody.inv0.id;
								}
							}
						}	
						break;
					}
					x_pic = x_pic + Wody.inv0.bmp1.getWidth() + 9 * Picture.k;
				}
				if (!dr)
					Wody.obj_videlen = 0;
			}
			Cursor.change();	
		    // A tap counts as a repeat when it lands strictly within 50*k px of the last stored
		    // tap on both axes. With k 1, a last tap at (300,200) and a new one at (320,230),
		    // Woody acts; (360,200) instead becomes the new stored position.
		    if (Cursor.x - cursor.x0  < k * 50 && cursor.x0 - Cursor.x < k * 50 && Cursor.y - cursor.y0 < k * 50 && cursor.y0 - Cursor.y < k * 50) {
				if (Cursor.mode != 1 && Cursor.mode != 9) {
					// obj0 is the last object the search examined; when it is type 3 or 4 and
					// under the cursor, its type is applied as the mode before the action.
					if ((obj0.type == 3 || obj0.type == 4) && obj0.Possition(Cursor.x - x, Cursor.y - y)) {
						Cursor.mode = obj0.type;
					}	
					wody.Action(Cursor.x, Cursor.y);
					if (Cursor.mode == 10) curs_obj = false;
				}
			}
			else {
				cursor.x0 = Cursor.x;
				cursor.y0 = Cursor.y;
			}
			Uptouch = false;
		}
		// The drag delta is added only when the result stays between 0 and -x_sdvig; otherwise x
		// snaps to the nearer bound. With x_sdvig -800, x 790 and a delta of 20, the sum 810 is
		// out of range and x becomes 800.
		if (x + x_sdvig + GameView.x <= 0 && x + GameView.x >= 0) {
			x += GameView.x;
		}
		else {
			if (x + x_sdvig + GameView.x > 0) {
				x = -x_sdvig;
			}
			else {
				x = 0;
			}
		}
		if (y + y_sdvig + GameView.y <= 0 && y +GameView.y  >= 0) {
			y += GameView.y;
		}
		else {
			if (y + y_sdvig+ GameView.y > 0) {
				y = -y_sdvig;
			}
			else {
				y = 0;
			}
		}
        // Drag deltas from GameView are cleared so that each one is applied only once.
        GameView.x = 0;
        GameView.y = 0;
	}
	/**
	 * Main in-level loop. It polls every sleep ms, runs at most one tick per frame_time, handles
	 * taps, draws, and ends the level when a finish condition holds.
	 */
	private void GameRun() {
		while (runing) {
			time = System.currentTimeMillis();
			// n_draw is clamped to 1 below, so 200 ms since the last tick with frame_time 90 still
			// gives a single update.
			n_draw = (int) ((time - time2) / frame_time);
         	if (n_draw != 0 || draw_p) {
				if (n_draw != 0) {
					n_draw = 1;
					time2 = time;
					updateObjects();					
				}
                // While Wody.pipec is set, taps are not handled, but the frame is still drawn.
                if (!Wody.pipec) Touch();
				draw(mDrawScreen);	
                // The level ends when every prank is done and the neighbour is not angry, on game
                // over, at 100 percent, or when Woody has left. Pending progress is then added at
                // once and capped at 100, which also sets the full prank count.
                if ((Sosed.pakosti >= Level.max_pac && !Sosed.agry) || Wody.game_over || progress_lvl >= 100 || Wody.out) {
					progress_lvl += plus_progress;
					plus_progress = 0;
					if (progress_lvl >= 100) {
						progress_lvl = 100;
						Sosed.pakosti = Level.max_pac;
					}
					else {
						// Below 100 percent, a neighbour who is angry or repairing adds one to the
						// prank count.
						if (Sosed.agry || Sosed.repar) {
							Sosed.pakosti++;
						}
					}
					runing = false;
					game_out_menu = true;
					touch = false;
					draw = true;
					// On a normal finish the camera centres on Woody at (400*k, 250*k) on screen;
					// after game over it stays where it is.
					if (!Wody.game_over) {
						x = (int) (400 * k - Wody.x);
						y = (int) (250 * k - Wody.y);
					}
				}		
			}
			try {
				// The short sleep sets how often the loop polls; ticks stay paced by frame_time.
				sleep(sleep);
				} 
			catch (InterruptedException e) {
					e.printStackTrace();
				}
		}
		touchX = SetX(0);		
		touchY = SetY(0);
    }
}
