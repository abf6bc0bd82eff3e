/*
 * Drives the player character of a side-view game, which walks, steps up to objects, searches
 * them, plants tricks (pakost), preaches, laughs and moves between rooms and levels. update() runs
 * once per tick and advances a sprite-sheet animation and a set of flags that together form a
 * state machine, and onDraw() paints the current frame along with any object overlay or progress
 * bar. Action() turns a tap and Cursor.mode into a target position and intent flags. update() then
 * runs AutoWalk, Walk, Objects, Pakost, Preach, Hi, the door checks and Return in repeated passes
 * until no step asks for another. Most state is static and public, so other classes such as
 * GameManager, Level, Sosed and Cursor can read or change it. change() swaps the sprite sheet and
 * resets the frame, so each new animation starts at frame 0 and a phase ends when currentFrame
 * reaches maxFrame.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

public class Wody {

	public static int lvl;													// -- уровень
	public static int room;													// -- комната в которой находится Вовка
	public static int srcY = 0;												// -- Y-координата, с которой начинает вырезаться изображение
	public static int y2;
	/**
	 * Sprite top-left in level coordinates; the screen position adds GameManager.x and
	 * GameManager.y.
	 */
	public static int x = 0;
	public static int y = 0;
	/**
	 * Fractional x accumulator: Walk adds n_draw * xSpeed here and rounds the sum into x, so
	 * fractions of a pixel carry over between ticks instead of being lost.
	 */
	public static float x1;
	public static float speed;
	public static float xSpeed = 0;											// -- скорость Вовки по Х
	private static int BMP_ROWS = 1;										// -- количество рядов в спрайте движения
	private static int BMP_COLUMNS = 19;									// -- количество колонок в спрайте движения

	/**
	 * Points to step back down to: x_out/y_out after leaving an object, x_out2/y_out2 after a
	 * level door, x_out3/y_out3 after preaching. AutoWalk checks door_out first, then preach_out,
	 * and otherwise uses the object point.
	 */
	static int y_out;
	static int y_out2;
	static int y_out3;
	static int x_out;
	static int x_out2;
	static int x_out3;
	/**
	 * Step count of the last object left, restored as maxFrame when stepping down from it.
	 */
	static int m_frame;

	public static int Walk_T = 0;
	public static int currentFrame = 0;										// -- номер текущего кадра
	public static float UptouchX;
	public static int walk_lvl;
	public static int walk_room;
	public static boolean walkLvlDoor;
	public static boolean walkRoomDoor;
	public static boolean walkDoor;
	public static boolean return_d;
	public static boolean returnDoor;
	public static int door_open;
	public static int door_close;
	public static boolean updoor;
	public static boolean updoor1;
	public static boolean updoor2;
	public static boolean door;
	public static int room0;
	public static int width;
	public static int height;
	public static int obj_videlen;
	public static int width2;
	public static int height2;
	public static int width22;
	public static int height22;
	public static int width222;
	public static int height222;
	public static int x2;
	/**
	 * Index of the last frame of the current sheet: change() sets it to columns - 1, and a step-up
	 * overrides it with obj.step so the climb ends early.
	 */
	public static int maxFrame;
	public static int invent;												// -- кол-во вещей в инвентаре
	public static int obj_inv_id;
	public static int object;
	static int pakost_predmet_id;
	public static int pakost_object_id;
	public static int x_mgnoven_pakost;
	public static int y_mgnoven_pakost;
	public static int res_mgnoven_pakost;
	public static int BMP_COLUMNS_mgnoven_pakost;
	public static int mgnoven_pakost;
	public static int s_hi;
	static boolean m_pakost;
	public static boolean objects;
	public static int walk_object;
	public static boolean action;
	static boolean pakost;
	static boolean preach;
	public static boolean pipec;
	public static boolean game_over;
	public static boolean walk;
	public static boolean auto;												// -- false идти одному Вовке автоматически нельзя
																			// -- true идти одному Вовке автоматически можно
	public static boolean ready;
	/**
	 * goat plays the step-up animation and goout the step-down, and Return ends either one; ready
	 * is true on the floor line and false while standing up at an object or door.
	 */
	public static boolean goat;
	public static boolean goout;
	static boolean walk_action;
	static boolean walk_pakost;
	static boolean walk_preach;
	static boolean noPakost;
	public static boolean gox;
	/**
	 * Target x that Walk moves toward; walk_x0 keeps the tapped target, so AutoWalk can restore it
	 * after a detour to a staircase.
	 */
	static float walkX;

	static int orig_walk_room;
	static Sound sound;
	static boolean out;
	static int n_obj;
	static int obj_id;
	static int n_inv;
	static int pol_x2;
	static int pol_y2;
	static int pol_x22;
	static int pol_y22;
	/**
	 * When true, update() runs frames backward; Preach uses this to replay its sheet in reverse.
	 */
	static boolean inversion;
	static boolean auto2;
	/**
	 * Freezes the frame counter in update(), leaving the current frame on screen.
	 */
	static boolean stop;
	/**
	 * Set inside the update() loop to request another pass in the same tick.
	 */
	static boolean update;
	static int y0;
	static int x0 = 0;
	static Bitmap bmp;
	static boolean privet;
	static boolean pipec3;
	static boolean door_out;
	static int key_walk;
	static int key_hi;
	static boolean s;

	public static Inventory_object inv0;
	public static ArrayList inventory;
	public static ArrayList sounds;
	/**
	 * Cache key of the sheet last set through change(int, int, int).
	 */
	static int key;

	int pol_x;
	int pol_y;
	boolean m_pakost1;
	boolean walk_out;
	boolean walk_look;
	boolean look;
	boolean look2;
	boolean hi;
	boolean hi2;
	public int use;
	int key_privet;
	boolean post_provet;
	int key_to;
	boolean pipec2;
	int key_out;
	int key_search;
	int key_pac;
	boolean post_preach;
	boolean preach_out;
	boolean lvl_doors;
	boolean action2;
	/**
	 * 1-based inventory slot of the item being used; on success it is removed at index pak_obj -
	 * 1.
	 */
	int pak_obj;
	/**
	 * Set by update() when the frame or the screen position changed; onDraw() clears it.
	 */
	boolean draw;
	int f5;
	Bitmap pr_f;
	Bitmap pr_n;
	int g;
	/**
	 * 1-based number of the pakost sheet repetition now playing; Pakost repeats the sheet until
	 * this equals obj.n_w.
	 */
	public int n_pac;
	int key_stop;
	boolean pipec20;
	int key_no;
	int key_look;
	int sound_pac;
	int sound_ha;
	public int step1;
	public int step2;
	boolean pakost2;
	LevelObject obj;
	int pusto;
	int sound_no;
	int sound_install;
	int key_pusto;
	int n;
	int objId;
	float walkY;
	float walk_x0;
	Rect src;
	Rect dst;
	int srcX;
	long t;
	boolean b;
	boolean v;
	int i;
	int j;
	int x5;
	int y5;
	GameManager gm;
	Bitmap bmp_rec;

	float x_max;
	float x_n;


	/**
	 * Caches each sprite sheet and loads each sound once, resets all state, sizes frames from the
	 * given sheet, places the character at the start point and starts the greeting animation.
	 */
	public Wody(Bitmap bmp, int columns, int rows, GameManager gameManager) {

		gm = gameManager;
		pipec20 = false;
		sound = new Sound();
		noPakost = false;
		draw = true;
		pipec3 = false;
		pakost = false;
		walk_pakost = false;
		preach = false;
		walk_preach = false;
		walk_action = false;
		action = false;
		x1 = 0;
		out = false;
		m_pakost1 = false;
		inversion = false;
		preach_out = false;
		xSpeed = 0;
		game_over = false;

		obj_videlen = 0;
		key_walk = 0;
		key_privet = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(R.drawable.w_priv));
		key_walk = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(R.drawable.p2));
		key_to = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(R.drawable.w_p));
		key_out = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(R.drawable.zvezda));
		// key_out first holds one cached bitmap, which is then passed with another resource to
		// GameView.mPotok.addPic, and the key returned replaces it; key_pac and key_hi are filled
		// the same way.
		key_out = GameView.mPotok.addPic(R.drawable.w_v, key_out);
		key_search = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(R.drawable.w_s));
		key_pac = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(R.drawable.zvezda));
		key_pac = GameView.mPotok.addPic(R.drawable.w_pac, key_pac);
		key_hi = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven(R.drawable.zvezda));
		key_hi = GameView.mPotok.addPic(R.drawable.w_hi, key_hi);
		key_pusto = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(R.drawable.w_s_p));
		key_look = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(R.drawable.w8));
		key_no = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(R.drawable.w_no));
		pipec = false;
		pr_f = Picture.Obrezat_uroven(R.drawable.full);
		pr_n = Picture.Obrezat_uroven(R.drawable.nl);
		key_stop = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(R.drawable.w_stop));
		pipec2 = false;

		gox = false;
		goout = false;
		goat = false;
		look = false;
		walk_look = false;
		look2 = false;
		hi = false;
		hi2 = false;
		s = true;
		ready = true;
		updoor1 = false;
		updoor2 = false;

		stop = false;

		s = true;

		// The ids returned by load are later passed to sound.PlayS or to soundss.play.
		sound_pac = GameManager.soundss.load(GameManager.context2, R.raw.use1, 1);
		sound_ha = GameManager.soundss.load(GameManager.context2, R.raw.wod_ha1, 1);
		door_open = GameManager.soundss.load(GameManager.context2, R.raw.door_open1, 1);
		door_close = GameManager.soundss.load(GameManager.context2, R.raw.door_close1, 1);
		use = GameManager.soundss.load(GameManager.context2, R.raw.use1, 1);
		s_hi = GameManager.soundss.load(GameManager.context2, R.raw.wod_laugh2, 1);
		step1 = GameManager.soundss.load(GameManager.context2, R.raw.wod_step1a, 1);
		step2 = GameManager.soundss.load(GameManager.context2, R.raw.wod_step2a, 1);
		pusto = GameManager.soundss.load(GameManager.context2, R.raw.wod_eh1, 1);
		sound_no = GameManager.soundss.load(GameManager.context2, R.raw.wod_nono, 1);
		sound_install = GameManager.soundss.load(GameManager.context2, R.raw.install2, 1);
		invent = 0;
		n = 0;
		action2 = false;
		walk_pakost = false;
		sounds = new ArrayList();
		inventory = new ArrayList();

		objects = false;

		walk_object = 0;
		action = false;
		pakost = false;
		walk_action = false;
		object = 0;

		returnDoor = false;
		return_d = false;
		walkLvlDoor = false;
		walkDoor = false;
		walkRoomDoor = false;
		auto = false;                                                                // -- false идти одному Вовке автоматически нельзя
		auto2 = true;
		lvl_doors = false;
		walk_lvl = 1;                                                            // -- СТАРТОВЫЙ уровень, куда попадает Вовка
		walk_room = 2;                                                           // -- СТАРТОВАЯ комната, куда попадает Вовка
		srcY = 0;
		door = false;
		updoor = false;

		x0 = 0;
		y0 = 0;

		// Вычислить ширину одного кадра

		BMP_COLUMNS = columns;
		BMP_ROWS = rows;
		pakost2 = false;
		// Frame size uses integer division: a 1900-px sheet with 19 columns gives 100-px frames,
		// and any leftover pixels are never drawn.
		this.width = bmp.getWidth() / BMP_COLUMNS;
		this.height = bmp.getHeight() / BMP_ROWS;

		// Start position is a design coordinate scaled by GameManager.k plus the screen offset;
		// with k = 1 and no offset it is (1116, 444).
		y = Math.round(444 * GameManager.k + GameManager.y_sdvig);
		x = Math.round(1116 * GameManager.k + GameManager.x_sdvig);
		x1 = x;
		// Обнуляем кадр анимации

		currentFrame = 0;
		room = 1;
		lvl = 1;
		privet = true;
		// privet makes update() play this intro first, and no other state step runs until the
		// intro reaches maxFrame, which is 43.
		change(key_privet, 44, 1);
		// Обнуляем выход за дверь

		door_out = false;

	}

	// -- UPDATE--

	void update() {
		// Per tick, update() settles end-of-game scoring once, plays the intro, runs the state
		// passes, then advances the frame and flags a redraw when something changed.
		x5 = x;
		y5 = y;

		// pipec20 keeps this scoring block to a single run per game over.
		if (pipec && pipec20 == false) {
			pipec20 = true;

			// Scoring runs only when Level.n_level is negative.
			if(Level.n_level<0) {


				// Each of the three stored settings is decoded by its own formula, reduced by the
				// same penalty 15*d + 100/Menu.Rpac, where d is the first decoded value divided by
				// 1000, then re-encoded by that formula's inverse and saved.
				Menu.rating = GameScreen.getSetting("Rating");
				Menu.rate0 = Double.valueOf(Menu.rating);
				Menu.rate = (double) Math.round(((((Menu.rate0 - 1318) / 14) - 103) / 3 - 4) / 2);
				Menu.rating = Double.toString(Menu.rate);
				double d = Menu.rate / 1000;
				Menu.rate = Menu.rate - (15 * d + 100 / Menu.Rpac);
				// Menu.del keeps the penalty negated, and the int cast drops its fraction.
				Menu.del = (int) (15 * d + 100 / Menu.Rpac)*-1;
				double tmp1 = Menu.rate;
				Menu.rating = Double.toString(((Menu.rate * 2 + 4) * 3 + 103) * 14
						+ 1318);
				GameScreen.editor.putString("Rating", Menu.rating);
				GameScreen.editor.apply();
				Menu.rating = GameScreen.getSetting("Rating2");
				Menu.rate0 = Double.valueOf(Menu.rating);
				Menu.rate = (double) Math.round(((((Menu.rate0 + 343) / 21) - 11) / 9 + 22) / 7);
				Menu.rate = Menu.rate - (15 * d + 100 / Menu.Rpac);
				double tmp2 = Menu.rate;
				Menu.rating = Double
						.toString((((Menu.rate * 7) - 22) * 9 + 11) * 21 - 343);
				GameScreen.editor.putString("Rating2", Menu.rating);
				GameScreen.editor.apply();

				Menu.rating = GameScreen.getSetting("Rating3");
				Menu.rate0 = Double.valueOf(Menu.rating);
				Menu.rate = (double) Math.round(((((Menu.rate0 + 51) / 17) - 56) / 4 + 203) / 5);
				Menu.rate = Menu.rate - (15 * d + 100 / Menu.Rpac);
				double tmp3 = Menu.rate;

				Menu.rating = Double
						.toString ((((Menu.rate * 5) - 203) * 4 + 56) * 17 - 51);
				GameScreen.editor.putString("Rating3", Menu.rating);
				GameScreen.editor.apply();

				// If the three decoded values differ by more than 3 in either direction, all three
				// settings are reset to 0.
				if((tmp2-tmp1)>3 || (tmp2-tmp1)<-3 || (tmp3-tmp1)>3 || (tmp3-tmp1)<-3) {
					Menu.rating = Double.toString(0);
					GameScreen.editor.putString("Rating", Menu.rating);
					GameScreen.editor.apply();
					Menu.rating = Double.toString(0);
					GameScreen.editor.putString("Rating2", Menu.rating);
					GameScreen.editor.apply();
					Menu.rating = Double.toString(0);
					GameScreen.editor.putString("Rating3", Menu.rating);
					GameScreen.editor.apply();
					Menu.rate = 0.0;
				}
				Menu.rating = Double.toString(Menu.rate);
			}
		}

		// Frame before this tick, compared at the end to decide whether to redraw.
		f5 = currentFrame;
		// -- PRIVET --

		if (privet == true) {

			// Footstep and door sounds are tied to fixed frames of the intro.
			if (currentFrame == 4) {
				sound.PlayS(step1, x, y);
			}

			if (currentFrame == 8) {
				sound.PlayS(step2, x, y);
			}

			if (currentFrame == 12) {
				sound.PlayS(door_open, x, y);
			}

			if (currentFrame == 25) {
				sound.PlayS(door_close, x, y);
			}

			// When the intro ends, the character freezes unless a walk was already requested, and
			// post_provet marks the intro sheet for release.
			if (currentFrame == maxFrame) {
				privet = false;
				if (auto == false) {
					stop = true;
				}
				post_provet = true;
			}
		}

		// -- WALK, OBJECT, ACTION, PAKOST, PREACH, HI --
		if (privet == false && pipec == false) {

			// The intro sheet is recycled the first time update() runs with the intro over and the
			// character not stopped, and post_provet limits this to a single recycle.
			if (stop == false) {

				if (post_provet == true) {
					Cash.getBitmapFromMemCache(key_privet).recycle();
					post_provet = false;

				}
			}

			update = true;

			// Passes repeat while a step sets update = true, for example Return finishing a step
			// animation, so the next state starts in the same tick.
			while (update) {

				// -- ПРОВЕРКА ДВЕРЕЙ --
				if (goout == false && goat == false && door == false) {
					// Level door triggers are checked only while not stepping up, stepping down or
					// going through a door.
					lvlDoors();
				}

				update = false;

				// -- ИДТИ ОДНОМУ --
				if (auto == true && door == false && stop == false && updoor1 == false && updoor2 == false
						&& inversion == false && goat == false && goout == false && preach == false) {
					// Walking is started only when a target is pending and no door, step, reverse
					// play or preach is running.
					AutoWalk();
				}

				// -- WALK --
				if (xSpeed != 0 && door == false) {
					Walk();
				}

				// A search or trick starts only once standing up at the object (ready false) or
				// when the object needs no step (step 0).
				if (action == true && (ready == false || obj.step == 0)) {
					Objects();
				}

				// -- PAKOST --
				if (pakost == true && (ready == false || obj.step == 0)) {
					Pakost();
				}

				// -- NO PAKOST --
				if (noPakost == true && currentFrame == maxFrame) {
					// After the refusal animation ends, the character freezes on its last frame.
					stop = true;
					noPakost = false;
				}

				// -- PREACH --
				if (preach == true && ready == false) {
					Preach();
				}

				// Once m_pakost is set, walking and the laugh are cancelled, and the quick trick
				// then waits until no door, step, trick or search is running.
				if (m_pakost == true) {
					xSpeed = 0;
					auto = false;
					auto2 = false;
					hi = false;
					hi2 = false;
					stop = false;

					if (door == false && updoor1 == false && updoor2 == false && pakost == false && action == false) {

						stop = false;

						// -- POST PREACH --
						if (preach == true) {
							// While preaching, this only records post_preach, and the trick starts
							// after Preach ends.
							post_preach = true;
						}

						// -- POST POST PREACH --
						else {
							// -- PAKOST++ --
							if (m_pakost1 == false) {
								// The first pass loads the quick-trick sheet and, after a preach,
								// moves back to the preach return point; the second pass, on the
								// sheet's last frame, switches to the 13-frame laugh.
								change(Picture.Obrezat_uroven_code(res_mgnoven_pakost), BMP_COLUMNS_mgnoven_pakost,
										1);
								if (post_preach == true) {
									x = x_out3;
									y = y_out3;
									post_preach = false;
								}

								m_pakost1 = true;
								srcY = 0;
							} else if (currentFrame == maxFrame) {
								GameManager.draw = true;
								change(key_hi, 13, 1);
								m_pakost = false;
								m_pakost1 = false;
								hi = true;
								srcY = 0;
								Sosed.walkT = Walk_T;
							}
						}
					}
				}

				// -- HI --
				if (hi == true) {
					Hi();

				}


				// -- ДВЕРИ --
				if ((walk_room != room || walk_lvl != lvl || door == true) && ready == true
						&& (lvl != 2 || walk_lvl != 1 || door == true)) {
					// Control passes to Level when the target room or level differs or a door is
					// in progress, and only while on the floor. Going from level 2 to level 1 is
					// left to the staircase path in Walk and AutoWalk unless door is already true.
					Doors();
				}

				Return();

			}

		} else if (pipec == true && pipec2 == false) {
			pipec2 = true;


			walk_action = false;
			walk_pakost = false;
			stop = false;
			walkDoor = false;
			walkRoomDoor = false;
			action = false;
			action2 = false;
			pakost = false;
			pakost2 = false;
			door = false;
			xSpeed = 0;
			srcY = 0;
			obj = null;

			inversion = false;


			inversion = false;
			preach = false;
			objId = -1;
			walk_action = false;
			walk_pakost = false;
			walk_preach = false;
			noPakost = false;
			pak_obj = -1;
			obj = null;
			stop = false;
			walkDoor = false;
			walkRoomDoor = false;
			action = false;
			hi = false;
			hi2 = false;
			m_pakost1 = false;
			m_pakost = false;
			gox = false;
			action2 = false;
			pakost = false;
			pakost2 = false;
			walk_out = false;

			if (ready == false && goout == false) {
				goout = true;
				xSpeed = 0;
				xSpeed = 0;
				change(key_out, 9, 1);
				srcY = 0;
			}
		}

		// Return is called again outside the loop, so a step-down started by the game-over branch
		// also advances and finishes.
		Return();

		// Once back on the floor after game over, this runs once (pipec3): it shows the
		// single-frame standing sprite, moves the camera so the character sits at (400*k, 250*k)
		// on screen, and drops it to the floor line.
		if (ready == true && pipec2 == true && pipec3 == false) {
			bmp = Picture.Obrezat_uroven_code(R.drawable.w8);
			srcY = 0;
			xSpeed = 0;
			change(bmp, 1, 1);
			GameManager.x = (int) (400 * GameManager.k - x);
			GameManager.y = (int) (250 * GameManager.k - y);
			gm.Touch();
			pipec3 = true;

			y = Math.round(496 * GameManager.k + GameManager.y_sdvig);
			if (lvl == 2) {
				y = Math.round(219 * GameManager.k + GameManager.y_sdvig);
			}
		}

		if (stop == false) {
			if (inversion == false) {
				// Frames advance by GameManager.n_draw and wrap at the column count. Running
				// backward, Java's % keeps the sign, so frame 1 minus 2 gives -1, which is clamped
				// to 0.
				currentFrame = (currentFrame + GameManager.n_draw) % BMP_COLUMNS;
			} else {
				currentFrame = (currentFrame - GameManager.n_draw) % BMP_COLUMNS;
			}
			if(currentFrame<0)
				currentFrame = 0;
		}

		// A redraw is requested when the frame or the on-screen position differs from pol_x and
		// pol_y.
		if (f5 != currentFrame || pol_x != x + GameManager.x || pol_y != y + GameManager.y) {
			draw = true;
		}
	}

	/**
	 * Object overlays are drawn first, then the trick progress bar, then the current frame, so the
	 * character lies on top.
	 */
	public void onDraw(Canvas canvas) {

		if(obj!=null){
			if (obj.draw) {
				obj.onDraw2(canvas);
			} else if (obj.look && LevelObject.bmp3 != null) {
				src = new Rect(0, 0, LevelObject.bmp3.getWidth(), LevelObject.bmp3.getHeight());
				dst = new Rect(
						Math.round(x - Math.round(LevelObject.bmp3.getWidth() * GameManager.draw_k * 0.4) + GameManager.x),
						Math.round(y - Math.round(LevelObject.bmp3.getHeight() * GameManager.draw_k) + GameManager.y),
						Math.round(x - Math.round(LevelObject.bmp3.getWidth() * GameManager.draw_k * 0.4)
								+ LevelObject.bmp3.getWidth() * GameManager.draw_k + GameManager.x),
						y + GameManager.y);
				canvas.drawBitmap(LevelObject.bmp3, src, dst, null);
			}
		}
		if (pakost && pakost2) {
			// The bar fill is the share of pakost frames played out of all n_w repetitions: with
			// n_w 3, 12 columns, n_pac 2 and frame 6, that is (12+6)/36, half of pr_f's width.
			g = Math.round(pr_f.getWidth() * ((float) ((n_pac - 1) * BMP_COLUMNS + currentFrame)
					/ (float) ((obj.n_w) * BMP_COLUMNS)));

			// pr_n is drawn whole as the bar background, and pr_f, cropped to width g, is drawn
			// over it, both 20*draw_k right of x.
			src = new Rect(0, 0, pr_n.getWidth(), pr_n.getHeight());
			dst = new Rect(Math.round(x + GameManager.draw_k * 20 + GameManager.x),
					Math.round(y - pr_n.getHeight() * GameManager.draw_k + GameManager.y),
					Math.round(x + GameManager.draw_k * 20 + pr_n.getWidth() * GameManager.draw_k + GameManager.x),
					Math.round(y + GameManager.y));
			canvas.drawBitmap(pr_n, src, dst, null);

			src = new Rect(0, 0, g, pr_f.getHeight());
			dst = new Rect(Math.round(x + GameManager.draw_k * 20 + GameManager.x),
					Math.round(y - pr_f.getHeight() * GameManager.draw_k + GameManager.y),
					Math.round(x + GameManager.draw_k * 20 + g * GameManager.draw_k + GameManager.x),
					Math.round(y + GameManager.y));
			canvas.drawBitmap(pr_f, src, dst, null);
		}

		draw = false;
		// Где рисовать будем?
		srcX = currentFrame * width;
		// The source is column currentFrame of the row starting at srcY; the destination is scaled
		// by draw_k and shifted by the camera offset.
		src = new Rect(srcX, srcY, srcX + width, srcY + height);
		dst = new Rect(x + GameManager.x, y + GameManager.y, Math.round(x + width * GameManager.draw_k + GameManager.x),
				Math.round(y + height * GameManager.draw_k + GameManager.y));
		canvas.drawBitmap(bmp, src, dst, null);

	}

	/**
	 * Scales the frame width by wx/bmp_columns: width 100, wx 3 and 4 columns give 75.
	 */
	public float SetX(float wx, float bmp_columns) {
		return width * wx / bmp_columns;
	}

	/**
	 * Scales the frame height by wy/bmp_rows in the same way.
	 */
	public float SetY(float wy, float bmp_rows) {
		return height * wy / bmp_rows;
	}

	/**
	 * Re-slices the current bmp with new column and row counts; currentFrame restarts at 0 and
	 * maxFrame becomes columns - 1.
	 */
	public void change(int BMP_COLUMNS2, int BMP_ROWS2) {
		s = true;
		BMP_COLUMNS = BMP_COLUMNS2;
		BMP_ROWS = BMP_ROWS2;
		GameManager.draw = true;
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight() / BMP_ROWS;
		currentFrame = 0;
		maxFrame = BMP_COLUMNS2 - 1;
	}

	/**
	 * Same as the two-argument change(), but first replaces bmp with the given sheet; a column or
	 * row count of zero makes the integer division throw.
	 */
	public static void change(Bitmap key2, int BMP_COLUMNS2, int BMP_ROWS2) {
		s = true;
		bmp = key2;
		BMP_COLUMNS = BMP_COLUMNS2;
		GameManager.draw = true;
		BMP_ROWS = BMP_ROWS2;
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight() / BMP_ROWS;
		currentFrame = 0;
		maxFrame = BMP_COLUMNS2 - 1;
	}

	/**
	 * Looks the sheet up in Cash by key and keeps the key; if Cash returns null, bmp.getWidth()
	 * throws.
	 */
	public static void change(int key2, int BMP_COLUMNS2, int BMP_ROWS2) {
		key = key2;
		bmp = Cash.getBitmapFromMemCache(key2);
		BMP_COLUMNS = BMP_COLUMNS2;
		BMP_ROWS = BMP_ROWS2;
		GameManager.draw = true;
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight() / BMP_ROWS;
		currentFrame = 0;
		maxFrame = BMP_COLUMNS2 - 1;
	}

	// -- WALK --

	public void Walk() {

		// Walk moves x toward walkX while on the floor and, on arrival, starts whatever the tap
		// asked for or stops. Arrival means being within half a step plus one pixel: with xSpeed
		// 17 (k = 1) that is 9.5 px on either side.
		if (Math.abs(walkX - x) <= Math.abs(xSpeed / 2) + 1) {

			// An intent counts only when the target object's level and room are the current ones.
			if (obj != null && lvl == walk_lvl && room == walk_room
					&& (walk_action == true || walk_pakost == true || walk_look == true || walk_preach == true
					|| walk_out == true)) {
				// Objects of type 3 and 4 are not walked into; the character stops with the
				// stopped sprite.
				if (obj.type != 4 && obj.type != 3) {

					// -- GOAT --
					if (ready == true && obj.step != 0 && goat == false && goout == false) {

						// From the floor at a stepped object, the 8-frame step-up plays from the
						// object's stand point and is cut short at obj.step; action or pakost is
						// armed to start once the step-up finishes.
						goat = true;
						change(key_to, 8, 1);
						srcY = 0;
						maxFrame = obj.step;
						x = obj.x_p;
						y = obj.y_p;
						walkX = x;

						if (walk_action == true) {
							xSpeed = 0;
							action = true;
							auto = false;
							walk_action = false;
						} else if (walk_pakost == true) {
							xSpeed = 0;
							pakost = true;
							auto = false;
							walk_pakost = false;
						}

					} else if (obj.step == 0 || ready == false) {

						// Already up, or no step needed, so the intent starts here.
						if (goat == false && goout == false) {

							if (walk_action == true) {
								action = true;
								auto = false;
								walk_action = false;
							} else if (walk_pakost == true) {
								pakost = true;
								auto = false;
								walk_pakost = false;
							} else if (walk_look == true) {
								walk_look = false;
								look = true;
								xSpeed = 0;
								auto = false;
								srcY = 0;
								obj.look = true;

								change(key_look, 1, 1);
								// The look pose is offset from the stand point and rises 5*k per
								// step.
								x = Math.round(obj.x_p + 4 * GameManager.k);

								x1 = x;
								y = Math.round(obj.y_p - obj.step * 5 * GameManager.k + GameManager.k * 51);

								// Once obj.pakost is set, the look overlay shows the object's
								// after-trick picture.
								if (obj.pakost == true) {
									LevelObject.bmp3 = Picture
											.Obrezat_uroven_code2(obj.pakost_look_res);
								} else {
									LevelObject.bmp3 = Picture.Obrezat_uroven_code2(obj.look_res);
								}

							} else if (walk_preach == true) {
								xSpeed = 0;
								walk_preach = false;
								preach = true;
								preach_out = true;
								// x_out3/y_out3 store where to step back to after preaching, and
								// preach_out makes AutoWalk use them.
								x_out3 = Math.round(obj.x_p - 3 * GameManager.k);
								y_out3 = Math.round(obj.y_p - 5 * GameManager.k * obj.step + GameManager.k * 51);
								preach_out = true;

								x = obj.x_preach;
								x1 = x;
								y = obj.y_preach;

								change(
										Picture.Obrezat_uroven_code(
												obj.res_preach),
										obj.BMP_COLUMNS_preach, 1);
							}
						}
					}

					// -- UNREACHEBLE OBJECT --
				} else {
					xSpeed = 0;
					pakost = false;
					change(key_stop, 1, 2);
				}

				// -- ПРОСТО ПРОГУЛКА --
			} else {

				// On a plain walk the character stops and snaps to the floor line of its level:
				// 494 on level 1 and 215 on level 2, both scaled.
				s = true;
				change(key_stop, 1, 2);
				y = Math.round(494 * GameManager.k + GameManager.y_sdvig);
				if (lvl == 2) {
					y = Math.round(215 * GameManager.k + GameManager.y_sdvig);
				}

				// Keeps the facing: if the right-facing row was showing, srcY stays on that row.
				if (srcY != 0) {

					srcY = height;
				}
				xSpeed = 0;
				// Arriving on the floor with walk_out set turns it into out.
				if (ready == true) {
					if (walk_out == true) {
						walk_out = false;
						out = true;
					}
				}
			}

			// Arriving on the wrong level starts the step-up and jumps to that level's door
			// position. The point to step back down to is saved in x_out2/y_out2, using a fixed
			// 7-step offset.
			if (lvl != walk_lvl) {
				goat = true;
				xSpeed = 0;
				xSpeed = 0;
				change(key_to, 8, 1);
				srcY = 0;
				door_out = true;

				if (lvl == 1) {
					// On level 1 the door is chosen by which side of 768*k the character stands
					// on.
					if (x > 768 * GameManager.k + GameManager.x_sdvig) {
						x = Math.round(1076 * GameManager.k + GameManager.x_sdvig);
						y = Math.round(452 * GameManager.k + GameManager.y_sdvig);

					} else if (x <= 768 * GameManager.k + GameManager.x_sdvig) {
						x = Math.round(465 * GameManager.k + GameManager.x_sdvig);
						y = Math.round(452 * GameManager.k + GameManager.y_sdvig);
					}
				} else if (lvl == 2) {
					if (room == 1) {
						x = Math.round(1065 * GameManager.k + GameManager.x_sdvig);
						y = Math.round(174 * GameManager.k + GameManager.y_sdvig);

					} else if (room == 2) {
						x = Math.round(457 * GameManager.k + GameManager.x_sdvig);
						y = Math.round(170 * GameManager.k + GameManager.y_sdvig);

					}
				}

				x_out2 = Math.round(x - 3 * GameManager.k);
				y_out2 = Math.round(y - 5 * GameManager.k * 7 + GameManager.k * 51);

			}

		} else {

			// -- ШАГИ --
			if (ready == true) {
				// Position updates only while on the floor; x1 keeps the fraction, and footstep
				// sounds play on frames 1 and 5.
				x = Math.round(GameManager.n_draw * xSpeed + x1);
				x1 = GameManager.n_draw * xSpeed + x1;
				if (currentFrame == 1) {
					sound.PlayS(step1, x, y);
				} else {
					if (currentFrame == 5) {
						sound.PlayS(step2, x, y);
					}
				}
			}
		}
	}

	/**
	 * Handles a tap. Any previous target object and its overlay bitmaps are dropped first, then
	 * the new target is set by cursor type (Cursor.mode).
	 */
	public void Action(float touchX, float touchY) {
		// Records where to step down from the object being left, then frees that object's
		// overlays.
		if (obj != null) {
			x_out = Math.round(obj.x_p - 3 * GameManager.k);
			y_out = Math.round(obj.y_p - 5 * GameManager.k * obj.step + 51 * GameManager.k);
			m_frame = obj.step;
			obj_id = obj.obj_id;

			if (LevelObject.bmp2 != null) {
				LevelObject.bmp2.recycle();
				LevelObject.bmp2 = null;

			}

			if (LevelObject.bmp3 != null) {
				LevelObject.bmp3.recycle();
				LevelObject.bmp3 = null;
			}

			obj = null;
		}

		objId = -1;
		// Level.lvl codes the tap as level*100 + room*10 + object, so a code of 123 gives level 1,
		// room 2, object 3.
		walk_lvl = Level.lvl(touchX - GameManager.x, touchY - GameManager.y) / 10 / 10;
		walk_room = Level.lvl(touchX - GameManager.x, touchY - GameManager.y) / 10 % 10;
		walk_object = Level.lvl(touchX - GameManager.x, touchY - GameManager.y) % 10;

		// Every intent from the previous tap is cancelled before the new one is set.
		walk_action = false;
		walk_pakost = false;
		walk_preach = false;
		noPakost = false;
		pak_obj = -1;
		obj = null;
		stop = false;
		walkDoor = false;
		walkRoomDoor = false;
		action = false;
		hi = false;
		hi2 = false;
		m_pakost1 = false;
		m_pakost = false;
		gox = false;
		action2 = false;
		pakost = false;
		pakost2 = false;
		walk_out = false;

		// Mode 4 heads for the staircase. From level 1, the room on level 2 is chosen by the tap's
		// side of 728*k; from level 2, the target is always level 1, room 2.
		if (Cursor.mode == 4) {
			walkX = (touchX - GameManager.x);
			walkY = touchY - GameManager.y;
			walk_x0 = walkX;
			auto = true;
			auto2 = true;
			walkDoor = true;
			if (lvl == 1) {
				walk_lvl = 2;
				if (walkX > 728 * GameManager.k + GameManager.x_sdvig) {
					walk_room = 1;
				} else {
					walk_room = 2;
				}
			} else if (lvl == 2) {
				walk_lvl = 1;
				walk_room = 2;

			}

		}

		// A level change clears both up-door flags when updoor2 is set.
		if (lvl != walk_lvl) {
			if (updoor2 == true) {
				updoor1 = false;
				updoor2 = false;
			}
		}

		// With updoor1 set but not updoor2 on the same level, the tapped room is kept in
		// orig_walk_room, walk_room is held at the current room, lvl is set to 200 and the frame
		// to 7.
		if (lvl == walk_lvl && updoor1 == true && updoor2 == false) {
			Level.walk_lvl_w = walk_lvl;

			orig_walk_room = walk_room;
			walk_room = room;
			lvl = 200;
			currentFrame = 7;
		}

		// Mode 2 walks to 42*k left of the tap; room 9 instead means walking to the exit point at
		// 1140*k on level 1, room 1.
		if (Cursor.mode == 2) {
			walkX = (touchX - GameManager.x - 42 * GameManager.k);
			walkY = touchY - GameManager.y;
			auto = true;
			auto2 = true;
			walk_x0 = walkX;
			if (walk_room == 9) {
				walkX = 1140 * GameManager.k + GameManager.x_sdvig;
				walk_x0 = walkX;
				walk_out = true;
				walk_room = 1;
				walk_lvl = 1;
			}
		}

		// Mode 8 walks to object n_obj's stand point to look at it.
		if (Cursor.mode == 8) {
			walkY = touchY - GameManager.y;
			auto = true;
			auto2 = true;
			walk_look = true;
			obj = Level.obj.get(n_obj);

			walkX = obj.x_p;
			walk_x0 = walkX;

		}

		// Modes 3 and 5 go through a room door: on the same level the target is the other of rooms
		// 1 and 2, otherwise it is room 1.
		if (Cursor.mode == 3 || Cursor.mode == 5) {
			walkX = (touchX - GameManager.x);
			walkY = touchY - GameManager.y;
			walk_x0 = walkX;
			auto = true;
			auto2 = true;

			if (lvl == walk_lvl) {
				walkRoomDoor = true;
				if (lvl == 1) {
					if (room == 1) {
						walk_room = 2;
					} else if (room == 2) {
						walk_room = 1;
					}
				} else if (lvl == 2) {
					if (room == 1) {
						walk_room = 2;
					} else if (room == 2) {
						walk_room = 1;
					}
				}
			} else {
				walk_room = 1;
			}
		}

		// Mode 7 searches: if the character is already up at this same object (same obj_id as the
		// one just left, within 70*k), the search starts at once; otherwise it walks there first.
		if (Cursor.mode == 7) {
			obj = Level.obj.get(n_obj);
			walkX = obj.x_p;
			if (lvl == walk_lvl && room == walk_room && ready == false && Math.abs(x - walkX) < 70 * GameManager.k
					&& Math.abs(y - walkY) < 70 * GameManager.k && obj_id == obj.obj_id) {
				action = true;

			} else {
				auto = true;
				auto2 = true;
				walk_action = true;

			}

			walkX = obj.x_p;
			walkY = touchY - GameManager.y;
			walk_x0 = walkX;

			n = 1;
		}

		// Mode 10 uses the held item on the object; the item id and its 1-based slot are kept for
		// Pakost, and the cursor reverts to the object's type.
		if (Cursor.mode == 10) {
			walkY = touchY - GameManager.y;
			auto = true;
			auto2 = true;
			walk_pakost = true;
			obj = Level.obj.get(n_obj);

			walkX = obj.x_p;

			objId = obj_inv_id;
			pak_obj = n_inv;
			walk_x0 = walkX;
			Cursor.mode = obj.type;
			Cursor.change();

		} else if (Cursor.mode == 15) {
			// Mode 15 starts a trick with no held item.
			walkY = touchY - GameManager.y;
			auto = true;
			auto2 = true;
			walk_pakost = true;
			obj = Level.obj.get(n_obj);

			walkX = obj.x_p;
			walk_x0 = walkX;

		} else if (Cursor.mode == 11) {
			// Mode 11 walks to the object to preach.
			walkY = touchY - GameManager.y;
			auto = true;
			auto2 = true;
			walk_preach = true;
			obj = Level.obj.get(n_obj);
			walkX = obj.x_p;
			walk_x0 = walkX;

		}

		// -- Убиваем проекцию инвентарного предмета --
		if (obj != null) {
			if (obj.draw == true) {
				obj.draw = false;
			}
			if (obj.look == true) {
				obj.look = false;
			}
		}
	}

	// -- IDTI ODNOMY --
	public void AutoWalk() {

		// AutoWalk sets xSpeed and the walk sheet to head for walkX, first stepping down from an
		// object if needed. Its first half aims at a staircase when the target is on the other
		// level, and auto2 false keeps it from restarting.
		if (auto2 == true && updoor1 == false && updoor2 == false) {
			// From level 1 to level 2, the staircase x is chosen by the target room, and room 9
			// uses the left staircase.
			if (lvl == 1 && walk_lvl == 2) {
				if (walk_room == 1) {
					UptouchX = 1076 * GameManager.k + GameManager.x_sdvig;
				}
				if (walk_room == 2 || walk_room == 9) {
					UptouchX = 475 * GameManager.k + GameManager.x_sdvig;
				}

				walkX = UptouchX;
			}

			// From level 2 to level 1, the staircase is the one on the character's side of 810*k.
			if (lvl == 2 && walk_lvl == 1) {

				if (walk_room == 1 || walk_room == 2) {
					if (x > 810 * GameManager.k + GameManager.x_sdvig) {
						UptouchX = 1065 * GameManager.k + GameManager.x_sdvig;
					} else {
						if (walk_room == 1 || walk_room == 2) {
							if (x <= 810 * GameManager.k + GameManager.x_sdvig) {
								UptouchX = 457 * GameManager.k + GameManager.x_sdvig;
							}
						}
					}
				}

				if (walk_room == 9) {
					if (x <= 810 * GameManager.k + GameManager.x_sdvig) {
						UptouchX = 457 * GameManager.k + GameManager.x_sdvig;
					}
				}

				walkX = UptouchX;
			}

			// On the floor, walking starts at 17*k px per frame step toward walkX; row 1 of the
			// 8x2 sheet faces right and row 0 faces left.
			if (ready == true) {
				auto2 = false;
				if (lvl == 1) {
					y = Math.round(496 * GameManager.k + GameManager.y_sdvig);

				} else {
					y = Math.round(219 * GameManager.k + GameManager.y_sdvig);
				}
				change(key_walk, 8, 2);
				goat = false;
				if (walkX < x) {
					xSpeed = 17 * -GameManager.k;
				} else {
					xSpeed = 17 * GameManager.k;
				}

				if (xSpeed > 0) {
					srcY = height;
				} else {
					srcY = 0;
				}

			} else if (goout == false && ready == false && goat == false) {
				// When up at an object, the character steps down first to the saved point:
				// door_out is checked first, then preach_out, and otherwise the object point is
				// used with its step count as maxFrame.
				goout = true;
				xSpeed = 0;
				xSpeed = 0;
				change(key_out, 9, 1);
				srcY = 0;

				if (door_out == true) {
					x = x_out2;
					y = y_out2;
					door_out = false;
				} else if (preach_out == true) {
					x = x_out3;
					y = y_out3;
					preach_out = false;
				} else {
					x = x_out;
					y = y_out;
					maxFrame = m_frame;
				}
				x1 = x;
			}
		}

		// On the target level, the real tap target replaces any staircase x.
		if (lvl == walk_lvl && updoor1 == false && updoor2 == false) {
			{
				walkX = walk_x0;
			}

			// auto is cleared here, so update() does not call AutoWalk again until a new tap.
			if (ready == true) {
				x1 = x;
				auto2 = true;
				auto = false;
				change(key_walk, 8, 2);
				goat = false;

				y = Math.round(496 * GameManager.k + GameManager.y_sdvig);
				if (lvl == 2) {
					y = Math.round(219 * GameManager.k + GameManager.y_sdvig);
				}

				if (walkX < x) {
					xSpeed = 17 * -GameManager.k;
				} else {
					xSpeed = 17 * GameManager.k;
				}

				if (xSpeed > 0) {
					srcY = height;
				} else {
					srcY = 0;
				}

			} else if (goout == false && walkDoor == false && ready == false && goat == false) {
				// This is the same step-down as above, but it is skipped while heading for a
				// staircase (walkDoor).
				goout = true;
				gox = true;
				change(key_out, 9, 1);
				srcY = 0;
				gox = true;
				if (door_out == true) {
					x = x_out2;
					y = y_out2;
					door_out = false;
				} else if (preach_out == true) {
					x = x_out3;
					y = y_out3;
					preach_out = false;
				} else {
					x = x_out;
					y = y_out;
					maxFrame = m_frame;
				}
				x1 = x;
			}
		}
	}

	// -- PREACH --
	public void Preach() {

		// Preach plays its sheet forward, then backward to frame 0; stop freezes it at the end
		// unless a walk is pending.
		if (currentFrame == maxFrame && inversion == false) {
			if (auto == false) {
				stop = true;
			}
			inversion = true;
		}

		// Back at frame 0 the preach ends and another pass runs, and preach_out makes the next
		// AutoWalk step down to x_out3/y_out3.
		if (currentFrame == 0 && inversion == true) {
			inversion = false;
			update = true;
			preach = false;
			preach_out = true;

			// -- сосед в той же комнате: конец игры --
			if (lvl == Sosed.lvl && room == Sosed.room && Sosed.updoor1 == false && Sosed.updoor2 == false
					&& Sosed.door == false) {
				pipec = true;
				// Game over banks the progress, leaves the run loop, shows the out menu, then
				// sleeps 1500 ms.
				GameManager.progress_lvl += GameManager.plus_progress;
				GameManager.plus_progress = 0;
				GameManager.runing = false;
				GameManager.game_out_menu = true;
				GameManager.touch = false;
				GameManager.draw = true;
				try {
					GameManager.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Room and level transitions are handled by Level.
	 */
	public void Doors() {
		Level.Doors();
	}

	public void lvlDoors() {
		Level.lvlDoors();
	}

	// -- OBJECTS --
	private void Objects() {

		// Objects searches obj in two phases: while action2 is false it starts the animation once
		// close and no walk is pending, and afterwards it plays sounds and, on the last frame,
		// moves the found items into inventory.
		if (action2 == false) {

			// Close means within 100*k horizontally and 300*k vertically of the tapped point.
			if (Math.abs(x - walkX) < 100 * GameManager.k
					&& (Math.abs(y - walkY) < 300 * GameManager.k) & (auto == false)) {

				// -- BITMAP.SEARCH --
				if (obj.inventory.size() != 0) {

					y2 = y;
					obj.draw = true;

					// unikal_s objects use their own search sheet at the stand point; others use
					// the shared 22-frame sheet, offset by the step height.
					if (obj.unikal_s == true) {
						change(Picture.Obrezat_uroven(obj.res_s), obj.col_s, 1);

						y = Math.round(obj.y_p);
						x = Math.round(obj.x_p);

						if (obj.search_res != 0) {
							LevelObject.bmp2 = Picture.Obrezat_uroven(obj.search_res);
						}

					} else {
						x = Math.round(obj.x_p - 2 * GameManager.k);
						y = Math.round(obj.y_p + 37 * GameManager.k - obj.step * 5 * GameManager.k);

						if (obj.search_res != 0) {
							LevelObject.bmp2 = Picture.Obrezat_uroven(obj.search_res);
						}

						change(key_search, 22, 1);
					}

					xSpeed = 0;
					action2 = true;
					srcY = 0;



				} else {

					// An empty object plays the 16-frame empty-search sheet instead.
					y2 = y;
					x = Math.round(obj.x_p - 19 * GameManager.k);
					y = Math.round(obj.y_p + 31 * GameManager.k - obj.step * 5 * GameManager.k);
					obj.draw = true;
					LevelObject.bmp2 = Picture.Obrezat_uroven(obj.search_res);
					change(key_pusto, 16, 1);

					xSpeed = 0;
					action2 = true;
					srcY = 0;


				}
			}
		}

		// -- PICTURE SEARCH --
		else {

			// A laugh plays on frame 4 if something was found, a sigh on frame 3 if not.
			if (currentFrame == 4 && obj.inventory.size() != 0) {
				sound.PlayS(sound_ha, x, y);

			} else if (currentFrame == 3 && obj.inventory.size() == 0) {
				sound.PlayS(pusto, x, y);

			} else if (currentFrame == maxFrame) {
				stop = true;
				GameManager.draw = true;

				action = false;
				action2 = false;

				// Copies the first obj.n items with their four pictures, then empties the object
				// and marks it searched through obj.pakost.
				for (i = 0; i < obj.n; i++) {

					inv0 = new Inventory_object(obj.inventory.get(i),
							obj.pic_inven1.get(i), obj.pic_inven2.get(i),
							obj.pic_inven3.get(i), obj.pic_inven4.get(i));

					inventory.add(inv0);

					invent++;
				}


				obj.inventory.clear();
				obj.pic_inven1.clear();
				obj.pic_inven2.clear();
				obj.pic_inven3.clear();
				obj.n = 0;

				obj.draw = false;
				obj.pakost = true;

				// An object with no search pictures stops being drawn, and a post-search picture
				// is painted once into the level canvas.
				if (obj.draw_obj && obj.search_res == 0 && obj.post_search_res == 0) {
					obj.draw_obj = false;
				}

				if (obj.post_search_res != 0) {
					Level.level_canvas.drawBitmap(Picture.Obrezat_uroven(obj.post_search_res), obj.draw_x, obj.draw_y, null);
				}
			}


		}
	}

	// -- PAKOST --
	public void Pakost() {

		// Pakost works in two phases: it first checks that the item fits, then plays the trick
		// sheet n_w times before applying the result.
		if (pakost2 == false) {

			if (Math.abs(x - walkX) < 100 * GameManager.k && Math.abs(y - walkY) < 300 * GameManager.k
					&& auto == false) {

				GameManager.curs_obj = false;

				// The trick is allowed when the held item matches id_p, when the object needs no
				// item (id_p 0) and allows tricks, or when the held item is the object's
				// return_obj; && binds tighter than ||.
				if ((obj.vosmogna_pakost && objId == obj.id_p) || obj.id_p == 0 && obj.vosmogna_pakost
						|| objId == obj.return_obj) {

					// -- BITMAP.PAHDIT --
					if (obj.res_pac == 0) {
						// res_pac 0 selects the shared 12-frame sheet; otherwise the object's own
						// sheet plays at its own position.
						y2 = y;
						x = Math.round(obj.x_p - 14 * GameManager.k);
						y = Math.round(obj.y_p - obj.step * 5 * GameManager.k + 43 * GameManager.k);

						change(key_pac, 12, 1);

					} else {
						y2 = y;
						x = obj.spec_pac_x;
						y = obj.spec_pac_y;

						change(Picture.Obrezat_uroven_code(obj.res_pac), obj.BMP_COLUMNS_pac, 1);
					}

					xSpeed = 0;
					pakost2 = true;
					srcY = 0;
					n_pac = 1;

				} else {

					// -- PICTURE NEGATIVE --
					xSpeed = 0;
					x = Math.round(obj.x_p - 10 * GameManager.k);
					y = Math.round(obj.y_p - obj.step * 5 * GameManager.k + 55 * GameManager.k);

					change(key_no, 20, 1);
					sound.PlayS(sound_no, x, y);

					// pakost ends at once, and noPakost lets update() freeze on the refusal's last
					// frame.
					pakost = false;
					noPakost = true;
					srcY = 0;

				}
			}
		}

		// -- PAKOST PAKOST ++ --

		else {

			if (currentFrame == 1) {
				sound.PlayS(sound_pac, x, y);

			} else if (currentFrame == maxFrame) {
				// Each repetition restarts at frame 0 until n_pac reaches n_w, so n_w 3 gives
				// three plays.
				GameManager.curs_obj = false;
				if (n_pac == obj.n_w) {
					GameManager.soundss.play(sound_install, GameManager.gromkost_zv, GameManager.gromkost_zv, 0, 0,
							1);

					// Handing over return_obj puts the object's first item back in inventory
					// instead of completing the trick.
					if (objId == obj.return_obj) {

						inv0 = new Inventory_object(obj.inventory.get(0),
								obj.pic_inven1.get(0), obj.pic_inven2.get(0),
								obj.pic_inven3.get(0), obj.pic_inven4.get(0));

						inventory.add(inv0);
						invent++;
						stop = true;
						change(key_look, 1, 1);
					}

					else {

						// If Sosed.tochka_puti or the next point after it uses this object, its
						// cached action sheet is recycled and the trick version is cached under
						// the pakost key.
						if (Sosed.tochka_puti.obj == obj) {
							if (Sosed.tochka_puti.res_pac_action != 0) {
								bmp_rec = Cash.getBitmapFromMemCache(Sosed.key_action);
								if (bmp_rec != null) {
									bmp_rec.recycle();
									bmp_rec = null;
								}

								Sosed.key_pakost_action = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(Sosed.tochka_puti.res_pac_action), Sosed.key_pakost_action);
							}
						}

						if (Sosed.tochka_puti.tochka != null) {
							if (Sosed.tochka_puti.tochka.obj == obj) {
								if (Sosed.tochka_puti.tochka.res_pac_action != 0) {
									bmp_rec = Cash.getBitmapFromMemCache(Sosed.dop_key_action);
									if (bmp_rec != null) {
										bmp_rec.recycle();
										bmp_rec = null;
									}

									Sosed.dop_key_pakost_action =
											Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(Sosed.tochka_puti.tochka.res_pac_action),
													Sosed.dop_key_pakost_action);
								}
							}
						}

						GameManager.draw = true;
						change(key_hi, 13, 1);
						// The laugh sheet is drawn 26*k right and 7*k down from the trick
						// position.
						x = Math.round(x + 26 * GameManager.k);
						y = Math.round(y + 7 * GameManager.k);

						// The trick flag goes on the linked obj.invent when there is one, and on
						// the object itself otherwise.
						if (obj.invent != null) {
							obj.invent.pakost = true;
						} else {
							obj.pakost = true;
						}

						if (obj.post_pakost_res != 0) {
							Level.level_canvas.drawBitmap(Picture.Obrezat_uroven(obj.post_pakost_res), obj.draw_x, obj.draw_y,
									null);

						}

						// Animated objects switch to their after-trick sheet and restart from
						// frame 0.
						if (obj.sprite == true) {

							obj.bmp = Picture.Obrezat_uroven(obj.pac_res);
							if (obj.bmp != null) {
								obj.BMP_COLUMNS_ = obj.pac_BMP_COLUMNS;
								obj.width = obj.bmp.getWidth() / obj.BMP_COLUMNS_;
								obj.currentFrame = 0;
							}

						}


						hi = true;
					}

					GameManager.draw = true;
					pakost = false;
					pakost2 = false;

					// The item at slot pak_obj - 1 is consumed. GameManager.invent0 drops by one
					// when invent0 + 5 exceeds the new count and at least 5 items remain: invent0
					// 3 with 7 items left gives 2.
					if (obj.id_p != 0 && obj.remove_obj) {

						inventory.remove(pak_obj - 1);
						invent--;

						if (GameManager.invent0 + 5 > invent && invent >= 5) {
							GameManager.invent0--;
						}
					}

				} else {
					n_pac++;
					currentFrame = 0;
				}
			}
		}
	}

	// -- HI --
	public void Hi() {

		// The first call plays the laugh sound, and a later call at the last frame freezes it and
		// ends the laugh.
		if (hi2 == false) {
			sound.PlayS(s_hi, x, y);
			hi2 = true;
		} else {
			if (currentFrame == maxFrame) {
				stop = true;
				hi2 = false;
				hi = false;
			}
		}
	}

	/**
	 * Return ends step-up and step-down animations, playing footsteps on frames 0 and 4; at
	 * maxFrame it asks for another update pass, so the next state starts this tick.
	 */
	public void Return() {

		if (goat == true || goout == true) {
			if (currentFrame == 0) {
				sound.PlayS(step1, x, y);

			} else if (currentFrame == 4) {
				sound.PlayS(step2, x, y);
			}

			if (currentFrame >= maxFrame) {
				gox = false;
				gox = false;
				goout = false;
				goat = false;
				// Toggles ready, so each finished step animation switches between being on the
				// floor and being up at an object or door.
				ready = !ready ? true : false;
				update = true;
			}
		}

	}

	public void Look() {

	}
}
