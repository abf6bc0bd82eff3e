/*
 * Drives one animated sprite that walks between the path points of Level.put, plays each point's
 * action animation and reacts to objects flagged pakost, drawing its frames from cached sprite
 * sheets. The constructor loads the sheets into Cash slots and the sound ids, then places the
 * sprite at the first point. update() runs one tick: it calls Doors, lvlDoors, Walk, Agry, Repar,
 * Action, Wnimanie, Return and AutoWalk in that order, repeating the loop while a step sets
 * update, and then advances currentFrame by GameManager.n_draw. These steps share mostly static
 * state and hand over to one another through flags such as auto, action, agry, repar, goat, goout
 * and ready, usually swapping the sheet with change(). onDraw cuts the current frame out of bmp,
 * and before switching to a sheet reloaded with GameView.mPotok.addPic, several branches sleep in
 * 5 ms steps until Potok.potok is false.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The sheet and frame fields touched by the static change overloads have to stay static, since a
 * static method cannot reach instance fields. Because most state is static, building a second
 * instance resets the state the first one uses.
 */
public class Sosed {
	/**
	 * Column and row counts of the sheet in bmp. width and height are the sheet size divided by
	 * them, and update() wraps currentFrame modulo BMP_COLUMNS, so both must be above zero.
	 */
	private static int BMP_COLUMNS;
	private static int BMP_ROWS;
	/**
	 * While true, update() calls Action() on every pass; it is set when a point's action or pakost
	 * animation starts and cleared when the action finishes or hands over to Repar.
	 */
	public static boolean action;
	/**
	 * While true, update() calls Agry() on every pass, and the zlost countdown in update() pauses.
	 */
	static boolean agry;
	public static boolean auto;
	static boolean auto2;
	/**
	 * Sheet that onDraw cuts frames from; the change overloads replace it and recompute width and
	 * height from it.
	 */
	static Bitmap bmp;
	/**
	 * Panel image last drawn at the bottom-left of GameManager.panel_canvas.
	 */
	static Bitmap bmp_min;
	/**
	 * Set by change() and by the loop jump in Action(). update() then skips one frame advance and
	 * clears the flag, so a new sheet first shows frame 0 and a jump first shows uz1_action.
	 */
	static boolean change;
	/**
	 * When currentFrame reaches maxFrame while this is true, Action() finishes the current point.
	 * If it is still false at that frame, Action() first runs the end reaction for pakost points.
	 */
	static boolean cont;
	public static boolean door;
	static int dop_key_action;
	static int dop_key_pakost_action;
	/**
	 * goat and goout mark a standing key_to or key_out animation that Return ends; while either is
	 * set, Walk does not move the sprite and update() skips AutoWalk.
	 */
	static boolean goat;
	static boolean goout;
	public static int height;
	public static int height2;
	public static int height22;
	public static int height222;
	/**
	 * Cache key of the sheet last chosen through change(int, int, int); the povtor replay in
	 * Action() recycles that bitmap.
	 */
	public static int key;
	static int key_action;
	static int key_pakost_action;
	static int l;
	public static int lvl;
	static Sound mSound;
	/**
	 * Index of the last frame of the running animation. The end tests in Return, Agry, Wnimanie,
	 * Repar and Action compare currentFrame with it, and the goat and out animations overwrite it
	 * with a step count instead of col - 1.
	 */
	public static int maxFrame;
	static int pakosti;
	static int pakosti_podr;
	static int pol_x;
	static int pol_x2;
	static int pol_x22;
	static int pol_y;
	static int pol_y2;
	static int pol_y22;
	static boolean potok;
	static boolean qaz;
	/**
	 * Flipped by Return() each time a goat or goout animation ends. With ready true and a non-zero
	 * step, Walk and Repar first play the key_to sheet; with ready false, AutoWalk plays the
	 * key_out sheet before walking. update() calls Doors only while it is true.
	 */
	static boolean ready;
	/**
	 * While true, update() calls Repar() on every pass.
	 */
	static boolean repar;
	public static int room;
	public static int speed;
	public static int srcY;
	public static boolean stop;
	/**
	 * One-based index into Level.put: entry tochka - 1 is read, and after Level.putev_tochek the
	 * index wraps back to 1.
	 */
	static int tochka;
	/**
	 * Point the sprite is heading for or acting at; most branches read its coordinates, sheet ids,
	 * repeat counts and object flags.
	 */
	static Putevie_tochki tochka_puti;
	public static boolean updoor;
	static boolean updoor1;
	static boolean updoor2;
	public static boolean walkDoor;
	public static boolean walkLvlDoor;
	/**
	 * -1 means no pending detour. Any other value indexes Level.walk_alarm, and the next move in
	 * Walk or the next Action completion takes it up. Wnimanie sets it to 0 when telefon is set.
	 */
	static int walkT;
	/**
	 * Target x. Walk counts the sprite as arrived when x is within |xSpeed| / 2 + 1 of it.
	 */
	public static float walkX;
	static int walk_i;
	/**
	 * Digits of the Level.lvl code for the target object: the hundreds go to walk_lvl, the tens to
	 * walk_room and the units to walk_object.
	 */
	public static int walk_lvl;
	public static int walk_object;
	public static int walk_room;
	/**
	 * Point to go back to after an alarm detour found by the scan in Walk. The scan also uses it
	 * as its loop variable and resets it to null for each entry that does not match.
	 */
	static Putevie_tochki walk_tochka;
	public static int width;
	public static int width2;
	public static int width22;
	public static int width222;
	static int x0;
	public static int x2;
	static int y0;
	public static int y2;
	/**
	 * Set to 1000 when a reaction fires. update() lowers it by GameManager.n_draw * 4 per tick
	 * while agry is false. While it is above zero, a new reaction adds 3 extra to
	 * GameManager.plus_progress and counts one in pakosti_podr.
	 */
	static int zlost;
	public static int x = 0;
	public static int y = 0;
	public static int xSpeed = 0;
	public static int currentFrame = 0;
	int BMP_COLUMNS_action;
	boolean b;
	boolean biet;
	Bitmap bmp_rec;
	boolean damage;
	boolean danger;
	boolean def;
	int derection;
	boolean dmg1;
	Rect dst;
	int f5;
	int i;
	SosedInventoryObject invent;
	int j;
	int key_gn;
	int line;
	int loc;
	/**
	 * Copy of tochka_puti.step. AutoWalk sets maxFrame to m_frame + 1 for the out animation, so
	 * that animation runs one frame past the step count.
	 */
	int m_frame;
	/**
	 * Index of the next sound cue for the running action. The value 100 pushes it past the cue
	 * lists so that no further cue matches.
	 */
	int n_sound;
	/**
	 * Guards the single drawing of the s_spok panel image after zlost runs out.
	 */
	boolean nedov;
	LevelObject obj;
	boolean pakost;
	/**
	 * Repeat count copied from the point when an action starts and then into repeat.
	 */
	int repeat_action;
	boolean spec_alarm_walk;
	boolean spec_walk;
	Rect src;
	int srcX;
	long t;
	/**
	 * Path point saved while a detour from Level.walk_alarm runs; the next point choice restores
	 * it instead of advancing tochka.
	 */
	Putevie_tochki t0;
	Putevie_tochki toch;
	/**
	 * Loop segment of the action sheet: frames uz1_action to uz2_action replay while n is below
	 * repeat, see Action().
	 */
	int uz1_action;
	int uz2_action;
	boolean v;
	boolean walk;
	float walkY;
	boolean walk_pakost;
	int x5;
	int x_action;
	float x_max;
	float x_n;
	int y5;
	int y_action;
	/**
	 * Cleared at the start of each loop pass in update(); Return, Agry and Repar set it to request
	 * another pass in the same tick.
	 */
	boolean update = true;
	/**
	 * Set when a detour begins while walkT was pending; when the key_udivlen animation ends,
	 * Wnimanie turns it into walkT 0.
	 */
	boolean telefon = false;
	boolean run_out;
	/**
	 * True while walkX points at a stair coordinate. The real target waits in walkX2 and is
	 * restored once the sprite reaches walk_lvl.
	 */
	boolean lvl_door;
	private boolean gox;
	boolean wnimanie;
	boolean repar1;
	int walkPT;
	boolean pakost2;
	int key_walk;
	int key_to;
	/**
	 * Position where the key_out animation starts: x + 6k and y + 53k - 3k * step, where k is
	 * GameManager.k, taken from the point or from the current position.
	 */
	private int x_out;
	private int y_out;
	/**
	 * Integer keys that Cash returns for each sheet slot. Branches reload a slot by passing its
	 * key to addPic or addBitmapToMemoryCache1, and fetch it with getBitmapFromMemCache.
	 */
	int key_udivlen;
	int key_out;
	int key_zl;
	int key_rep;
	int key_run;
	/**
	 * Sound ids returned by GameManager.soundss.load in the constructor.
	 */
	int sound_agry;
	int step1;
	int step2;
	int udivlenie;
	int rep1;
	int rep2;
	int smeh;
	int k;
	boolean qwer;
	float walkX2;
	/**
	 * Number of loop passes Action() runs for the current action; it is forced to 1 for pakost
	 * points.
	 */
	int repeat;
	boolean s;
	/**
	 * Counts how many times Action() has replayed the uz1..uz2 segment; once it passes repeat,
	 * play leaves the segment.
	 */
	int n;
	boolean p;
	boolean action2;
	boolean walk_action;
	boolean lvl_doors;
	private Paint mPaint;
	private Paint mPaint2;

	/**
	 * Needs Level.put to hold at least one point, and GameManager's context2, soundss, k and
	 * offsets to be set, because all of them are read here.
	 */
	public Sosed(Bitmap bmp0, int BMP_COL, int BMP_R) {

		mSound = new Sound();
		key_action = 0;
		dop_key_action = 0;
		dop_key_pakost_action = 0;
		key_pakost_action = 0;
		y2 = 0;
		x2 = 0;
		run_out = false;
		stop = false;
		lvl_door = false;
		change = false;
		gox = false;
		potok = false;
		zlost = 0;
		wnimanie = false;
		repar = false;
		repar1 = false;
		updoor1 = false;
		updoor2 = false;
		walkPT = -1;
		walk_i = 0;
		agry = false;
		repar = false;
		walk_tochka = null;
		pakosti = 0;
		BMP_COLUMNS = BMP_COL;
		BMP_ROWS = BMP_R;
		maxFrame = BMP_COLUMNS - 1;
		pakost2 = false;
		// Each sheet is cropped by Picture and handed to Cash, and only the returned key is kept.
		Bitmap b0 = Picture.Obrezat_uroven_code(R.drawable.s2);
		key_walk = Cash.addBitmapToMemoryCache1(b0);
		width = b0.getWidth() / BMP_COLUMNS;
		height = b0.getHeight() / BMP_ROWS;
		bmp = b0;
		Bitmap b1 = Picture.Obrezat_uroven_code(R.drawable.s_p);
		key_to = Cash.addBitmapToMemoryCache1(b1);
		// The first entry of Level.put is the initial target; tochka is set to 1 below because the
		// index is one-based.
		tochka_puti = Level.put.get(0);
		bmp_min = Picture.Obrezat_akran(tochka_puti.res_min);
		// Worked example with GameManager.k 1, point (100, 200) and step 4: x_out is 106 and y_out
		// is 200 + 53 - 12 = 241.
		x_out =  Math.round(tochka_puti.x + 6 * GameManager.k);
		y_out =  Math.round(tochka_puti.y + 53 * GameManager.k - tochka_puti.step * 3 * GameManager.k);

		// When the first point chains to another point, that point's action sheet is preloaded
		// into dop_key_action so that Walk can swap it in on arrival. Otherwise zvezda fills the
		// slot so the key exists.
		if (tochka_puti.tochka!=null){
			Bitmap bd4 = Picture.Obrezat_uroven_code(tochka_puti.tochka.res_action);
			dop_key_action = Cash.addBitmapToMemoryCache1(bd4);
		} else {
			Bitmap bd4 = Picture.Obrezat_uroven(R.drawable.zvezda);
			dop_key_action = Cash.addBitmapToMemoryCache1(bd4);
		}
		Bitmap b4 = Picture.Obrezat_uroven_code(tochka_puti.res_action);
		key_action = Cash.addBitmapToMemoryCache1(b4);
		// The key_pakost_action, dop_key_pakost_action, key_udivlen, key_zl, key_rep and key_run
		// slots start with zvezda so that each key exists. Walk, Action and AutoWalk later load
		// the real sheets under these keys.
		Bitmap bd5 = Picture.Obrezat_uroven(R.drawable.zvezda);
		key_pakost_action = Cash.addBitmapToMemoryCache1(bd5);
		Bitmap bd6 = Picture.Obrezat_uroven(R.drawable.zvezda);
		dop_key_pakost_action = Cash.addBitmapToMemoryCache1(bd6);
		Bitmap b5 = Picture.Obrezat_uroven(R.drawable.zvezda);
		key_udivlen = Cash.addBitmapToMemoryCache1(b5);
		Bitmap b6 = Picture.Obrezat_uroven_code(R.drawable.s_v);
		key_out = Cash.addBitmapToMemoryCache1(b6);
		Bitmap bg7 = Picture.Obrezat_uroven(R.drawable.zvezda);
		key_zl = Cash.addBitmapToMemoryCache1(bg7);
		Bitmap bg8 = Picture.Obrezat_uroven(R.drawable.zvezda);
		key_rep = Cash.addBitmapToMemoryCache1(bg8);
		Bitmap bg9 = Picture.Obrezat_uroven(R.drawable.zvezda);
		key_run = Cash.addBitmapToMemoryCache1(bg9);
		sound_agry = GameManager.soundss.load(GameManager.context2, R.raw.na_shout1, 1);
		step1 = GameManager.soundss.load(GameManager.context2, R.raw.na_step1, 1);
		step2 = GameManager.soundss.load(GameManager.context2, R.raw.na_step2, 1);
		udivlenie = GameManager.soundss.load(GameManager.context2, R.raw.na_huh1, 1);
		rep1 = GameManager.soundss.load(GameManager.context2, R.raw.na_use1, 1);
		rep2 = GameManager.soundss.load(GameManager.context2, R.raw.na_use1a, 1);
		smeh = GameManager.soundss.load(GameManager.context2, R.raw.small1, 1);
		ready = true;
		cont = true;
		k = 1;
		l = 0;
		qwer = false;
		qaz = false;
		goat = false;
		goout = false;

		x = -15;
		pakosti = 0;
		tochka = 1;

		walkX = (tochka_puti.obj.x2 - tochka_puti.obj.x) / 2
				+ tochka_puti.obj.x;
		walkX =  tochka_puti.x;
		walkX2 = walkX;
		// For a Level.lvl code of 213, walk_lvl becomes 2, walk_room 1 and walk_object 3.
		walk_lvl = Level.lvl(tochka_puti.obj.x, tochka_puti.obj.y) / 10 / 10;
		walk_room = Level.lvl(tochka_puti.obj.x, tochka_puti.obj.y) / 10 % 10;
		walk_object = Level.lvl(tochka_puti.obj.x, tochka_puti.obj.y) % 10;
		if (walkX > x) {
			xSpeed = 8;
		} else {
			xSpeed = -8;
		}
		speed = xSpeed;
		repeat = tochka_puti.repeat_action;
		s = true;
		n = 0;
		p = false;

		pakosti_podr = 0;
		agry = false;
		action2 = false;
		action = false;
		walk_action = false;
		walkLvlDoor = false;
		walkDoor = false;
		auto = false;

		walkT = -1;
		auto2 = true;
		lvl_doors = false;
		srcY = 0;
		door = false;
		updoor = false;

		x0 = 0;
		y0 = 0;
		BMP_COLUMNS = BMP_COL;
		BMP_ROWS = BMP_R;
		maxFrame = BMP_COLUMNS - 1;

		pakost2 = false;

		mPaint = new Paint();
		mPaint.setColor(Color.RED);
		mPaint2 = new Paint();
		mPaint2.setColor(Color.BLACK);


		// x and y are each assigned several times here; the Math.round lines further down give the
		// values that stay.
		x = GameManager.width * 101 / 100;
		y = tochka_puti.obj.y;
		x = tochka_puti.obj.x;
		currentFrame = 0;


		// lvl and room both start at 2. update() compares them with walk_lvl and walk_room to
		// decide whether Doors runs.
		room = 2;
		lvl = 2;

		pakosti = 0;

		if (xSpeed > 0) {
			srcY = height;
		} else {
			srcY = 0;
		}

		// With auto and auto2 both true, the first update pass runs AutoWalk, which picks the walk
		// sheet, the speed and the facing.
		auto = true;

		y = (int) (476 * GameManager.k + GameManager.y_sdvig);
		if (lvl == 2) {
			y =  (int) (194 * GameManager.k + GameManager.y_sdvig);
		}

		y=Math.round(198 * GameManager.k + GameManager.y_sdvig);
		x=Math.round(481* GameManager.k + GameManager.x_sdvig);

		// bmp now holds s_stop while width and height still come from the s2 sheet, so onDraw cuts
		// s_stop in s2's frame size until the first change() call.
		Bitmap bd1 = Picture.Obrezat_uroven_code(R.drawable.s_stop);
		bmp = bd1;

		srcY = 0;

		// The speed is 8 times GameManager.k, rounded and signed toward walkX; with GameManager.k
		// 1.5 it is 12 or -12.
		if (walkX > x) {
			xSpeed = Math.round(8 * GameManager.k);
		} else {
			xSpeed = -Math.round(8 * GameManager.k);
		}
		speed = xSpeed;
		// Later branches that switch to a reloaded sheet sleep until Potok.potok reads false.
		Potok.potok = true;

	}

	/**
	 * One tick, in this order: a one-time retarget for Wody.pipec, the zlost countdown, the step
	 * loop and the frame advance.
	 */
	void update() {
			f5=currentFrame;
			// qwer makes this retarget happen once after Wody.pipec turns true. Every activity
			// flag is cleared, and walkX, walk_lvl and walk_room are copied from Wody, so AutoWalk
			// and Walk head there on the following passes.
			if (Wody.pipec && !qwer) {

				obj=null;

				// With ready false, the next key_out animation starts at x_out and y_out. They are
				// therefore refreshed from the action point when an action was running, and from
				// the current position otherwise.
				if (!ready){
					if (action){
						x_out =  Math.round(tochka_puti.x + GameManager.k * 6);
						y_out =  Math.round(tochka_puti.y + GameManager.k * 53 - tochka_puti.step * 3 * GameManager.k);
					} else{
					x_out =  Math.round(x + GameManager.k * 6);
					y_out =  Math.round(y + GameManager.k * 53 - tochka_puti.step * 3 * GameManager.k);
					}
				goat = false;
				}

				walkT = -1;
				walk_action = false;
				walk_pakost = false;
				walkDoor = false;
				action = false;
				action2 = false;
				pakost = false;
				pakost2 = false;

				agry = false;
				agry = false;
				repar = false;

				action = false;
				wnimanie = false;

				walk_lvl = Wody.lvl;
				walk_room = Wody.room;


				walkX = Wody.x;

				walkX2 = walkX;


				auto = true;
				auto2 = true;
				qwer = true;

			}

			// Nothing below runs while Wody.privet is true, so the sprite keeps its position and
			// frame.
			if (!Wody.privet) {

				// Countdown example: zlost 1000 with GameManager.n_draw 2 drops by 8 per tick and
				// reaches zero after 125 ticks. The following tick draws s_spok once and clears
				// nedov.
				if (agry == false) {
				if (zlost > 0) {
					zlost = zlost - GameManager.n_draw * 4;
					nedov = true;
				} else if (zlost <= 0 && nedov) {
					nedov = false;
					bmp_min = Picture.Obrezat_akran(R.drawable.s_spok);
					GameManager.panel_canvas.drawBitmap(bmp_min, 0,
							GameManager.panel.getHeight() - bmp_min.getHeight(),
							null);
				}
				}

				// biet is set when the Wody.pipec sequence reaches its target in Walk; reaching
				// the last frame of that sheet sets Wody.game_over.
				if (currentFrame == maxFrame && biet){
						Wody.game_over=true;
				}


			// Steps run in a fixed order, so a state set early in a pass is handled later in the
			// same pass. The loop repeats while a step sets update, which lets a finished
			// animation start its successor within one tick.
			do {
				update = false;
				// Doors runs when the target floor or room differs, or door is set, and ready
				// holds. The pair lvl 2 and walk_lvl 1 is left out unless door is set, because
				// AutoWalk routes that move through a stair walkX.
				if ((lvl != walk_lvl || room != walk_room || door) && ready
						&& (lvl != 2 || walk_lvl != 1 || door)) {
					Doors();
				}
				lvlDoors();
				// Walk runs only while xSpeed is non-zero. Branches that start a standing
				// animation set xSpeed to 0, and AutoWalk or a povtor replay sets it again.
				if (xSpeed != 0) {
					Walk();
				}
				if (agry) {
					Agry();
				}
				
				if (repar) {
					Repar();
				}
				if (action) {
					Action();
				}
				if (wnimanie) {
					Wnimanie();
				}
				Return();

				if (auto) {

					if (!goat&&!goout)
					{
						AutoWalk();
					}

				}

			} while (update);
			// During the Wody.pipec sequence, stop is cleared so that frames keep advancing.
			if (Wody.pipec)
				stop = false;

			update = true;

			// Frame advance example: BMP_COLUMNS 8, currentFrame 6 and GameManager.n_draw 3 give
			// (6 + 3) % 8 = 1. A pending change flag skips this advance once.
			if (!change && !stop) {
				// переходим к следующему кадру
				currentFrame = (currentFrame + GameManager.n_draw) % BMP_COLUMNS;

			} else
				change = false;
			}
	}

	/**
	 * Draws the current frame at (x, y), shifted by GameManager.x and GameManager.y and scaled by
	 * GameManager.draw_k.
	 */
	public void onDraw(Canvas canvas) {

		
		float mTop = y;
		// определяем кадр который будем рисовать
		srcX = currentFrame * width;
		// srcY picks the sheet row: height (the second row) when xSpeed was positive at the last
		// facing choice, 0 otherwise. With width 100 and frame 3, the source spans x 300 to 400.
		src = new Rect(srcX, srcY, srcX + width, srcY + height);
		dst = new Rect((int) x + GameManager.x, (int) mTop + GameManager.y,

		Math.round(width * GameManager.draw_k + (int) x + GameManager.x), Math.round
		(height * GameManager.draw_k + (int) mTop + GameManager.y));

		canvas.drawBitmap(bmp, src, dst, null);

	}
	
	/**
	 * Maps x1, taken out of a range of w0, onto the frame width; with width 120, x1 30 and w0 60
	 * it returns 60.
	 */
	public float SetX(float x1, float w0) {

		return width * (float) x1 / (float) w0;
	}

	/**
	 * Same mapping as SetX, onto the frame height.
	 */
	public float SetY(float y1, float h0) {

		return height * (float) y1 / (float) h0;
	}


	/**
	 * Called while xSpeed is non-zero. It first scans the alarm points, then handles arrival at
	 * walkX, and otherwise moves x by one step.
	 */
	public void Walk() {

	
		// The scan runs only while no detour is active and outside the Wody.pipec sequence. It
		// takes the first of the Level.walk_tochek entries of Level.walk_put whose object has
		// pakost, whose point has podhod, and that lies within 4 * |xSpeed| in x and 100 *
		// GameManager.k in y of the sprite; with xSpeed 8 the x window is 32.
		if (walk_tochka == null&&!Wody.pipec) {

				for (i = 0; i < Level.walk_tochek; i++) {

					 walk_tochka =  Level.walk_put.get(i);
					
					if (walk_tochka.obj.pakost) {

						if (walk_tochka.podhod) {

							if (Math.abs(x - walk_tochka.x_podhod) < Math.abs(xSpeed * 4.0F)
									&& Math.abs(y - walk_tochka.y_podhod) < 100*GameManager.k) {

								// The four branches cover toch set or null combined with walkT
								// pending or not. Each switches tochka_puti to the found point,
								// keeps the previous point in walk_tochka, snaps the sprite to
								// x_podhod and y_podhod, stops it and starts the key_udivlen sheet
								// with wnimanie set. A pending walkT becomes telefon.
								if (toch == null&&walkT==-1) {
									walk_tochka = tochka_puti; // текущая точка, с которой сосед стал ходить на тревогу
									tochka_puti =  Level.walk_put.get(i);

									// The key_udivlen sheet is res_udivlen1 when xSpeed is
									// negative and res_udivlen2 otherwise, which matches the
									// facing.
									if (xSpeed < 0)
										key_udivlen = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(tochka_puti.res_udivlen1));

									else key_udivlen = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(tochka_puti.res_udivlen2));

									change(key_udivlen,
											tochka_puti.BMP_COLUMNS_podhod, 1);
									// key_zl and key_rep are reloaded now so that Agry and Repar
									// find their sheets; Potok.potok is set afterwards.
									key_zl= GameView.mPotok.addPic(R.drawable.s_z, key_zl);
									key_rep= GameView.mPotok.addPic(R.drawable.sosed_chinit, key_rep);




									Potok.potok = true;

									x = (int) tochka_puti.x_podhod;
									y = (int) tochka_puti.y_podhod;

									walk_lvl = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) / 10 / 10;
									walk_room = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) / 10 % 10;
									walk_object = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) % 10;
									x5 = x;
									y5 = y;
									xSpeed = 0;

									srcY = 0;
									auto = false;
									danger = true;
								wnimanie = true;

									mSound.Play2(udivlenie, (int) x, (int) y);
									// break leaves the scan with walk_tochka still set, which
									// blocks further scans until a later step clears it.
									break;

								} else if (walkT!=-1&&toch == null) {
									walkT=-1;
									telefon=true;
									walk_tochka = tochka_puti; // текущая точка, с которой сосед стал ходить на тревогу

									tochka_puti = Level.walk_put.get(i);

									if (xSpeed < 0)
										key_udivlen = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(tochka_puti.res_udivlen1));

									else key_udivlen = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(tochka_puti.res_udivlen2));


									change(key_udivlen,
											tochka_puti.BMP_COLUMNS_podhod, 1);
									key_zl= GameView.mPotok.addPic(R.drawable.s_z, key_zl);
									key_rep= GameView.mPotok.addPic(R.drawable.sosed_chinit, key_rep);


									Potok.potok = true;

									x = (int) tochka_puti.x_podhod;
									y = (int) tochka_puti.y_podhod;

									walk_lvl = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) / 10 / 10;
									walk_room = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) / 10 % 10;
									walk_object = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) % 10;
									x5 = x;
									y5 = y;
									xSpeed = 0;

									srcY = 0;
									auto = false;
									danger = true;
								wnimanie = true;
									mSound.Play2(udivlenie, (int) x, (int) y);
									break;

								}else if (walkT==-1&&toch != null) {
									walkT=-1;
									toch=null;
									walk_tochka = tochka_puti; // текущая точка, с которой сосед стал ходить на тревогу

									tochka_puti = Level.walk_put.get(i);

									if (xSpeed < 0)
										key_udivlen = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(tochka_puti.res_udivlen1));

									else key_udivlen = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(tochka_puti.res_udivlen2));


									change(key_udivlen,
											tochka_puti.BMP_COLUMNS_podhod, 1);
									key_zl= GameView.mPotok.addPic(R.drawable.s_z, key_zl);
									key_rep= GameView.mPotok.addPic(R.drawable.sosed_chinit, key_rep);


									Potok.potok = true;

									x = (int) tochka_puti.x_podhod;
									y = (int) tochka_puti.y_podhod;

									walk_lvl = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) / 10 / 10;
									walk_room = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) / 10 % 10;
									walk_object = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) % 10;
									x5 = x;
									y5 = y;
									xSpeed = 0;

									srcY = 0;
									auto = false;
									danger = true;
								wnimanie = true;
									mSound.Play2(udivlenie, (int) x, (int) y);
									break;

								}else if (walkT!=-1&&toch != null) {

									// This branch restores the saved toch first, so walk_tochka
									// receives the point from before the earlier detour.
									tochka_puti=toch;
									toch=null;
									walkT=-1;

									telefon=true;
									walk_tochka = tochka_puti; // текущая точка, с которой сосед стал ходить на тревогу

									tochka_puti = Level.walk_put.get(i);

									if (xSpeed < 0)
										key_udivlen = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(tochka_puti.res_udivlen1));

									else key_udivlen = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(tochka_puti.res_udivlen2));


									change(key_udivlen,
											tochka_puti.BMP_COLUMNS_podhod, 1);
									key_zl= GameView.mPotok.addPic(R.drawable.s_z, key_zl);
									key_rep= GameView.mPotok.addPic(R.drawable.sosed_chinit, key_rep);


									Potok.potok = true;

									x = (int) tochka_puti.x_podhod;
									y = (int) tochka_puti.y_podhod;

									walk_lvl = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) / 10 / 10;
									walk_room = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) / 10 % 10;
									walk_object = Level.lvl(
											(int) tochka_puti.obj.x,
											(int) tochka_puti.obj.y) % 10;
									x5 = x;
									y5 = y;
									xSpeed = 0;

									srcY = 0;
									auto = false;
									danger = true;
								wnimanie = true;
									mSound.Play2(udivlenie, (int) x, (int) y);
									break;

								}


							}

							// An entry that does not match clears walk_tochka, so the scan
							// condition still holds on the next tick.
							walk_tochka=null;

						} else {


							walk_tochka=null;

						}

					}else {


						walk_tochka=null;

					}

				}

			
		}
	

		// Arrival test: within half a step plus one. With xSpeed 16, x 100 and walkX 108, the
		// distance 8 is within 9, so the sprite counts as arrived.
		if (Math.abs(walkX - x) <= Math.abs(xSpeed / 2.0F)+1) {

			// Under Wody.pipec, arrival starts the end sequence once: the sprite steps back 80 *
			// GameManager.k, takes a y by floor, shows the 29-column s_b_w sheet and moves Wody.y.
			// biet blocks a second run.
			if (Wody.pipec) {

				bmp_rec = Cash.getBitmapFromMemCache(key_udivlen);
				if (bmp_rec != null) {
					bmp_rec.recycle();
					bmp_rec=null;
				}

				if (!biet) {

					x =  Math.round(x - 80 * GameManager.k);


						srcY = 0;

					xSpeed = 0;

					if (lvl == 2) {
						y = Math.round(121 * GameManager.k + GameManager.y_sdvig);

					} else if (lvl == 1) {
						y = Math.round(403 * GameManager.k + GameManager.y_sdvig);

					}

					Bitmap bd2 = Picture.Obrezat_uroven_code(R.drawable.s_b_w);
					change(bd2, 29, 1);

					Wody.y =  Math.round(-400 * GameManager.k + GameManager.y_sdvig);

					biet = true;
				}

			} else {

				bmp_rec = Cash.getBitmapFromMemCache(key_udivlen);
				if (bmp_rec != null) {
					bmp_rec.recycle();
					bmp_rec=null;
				}


					// The sprite has arrived on the target floor and room. A room mismatch on the
					// same floor is left to Doors, and a floor mismatch to the branch further
					// down.
					if (lvl == walk_lvl && room == walk_room) {


						// An object with predmet_bil set and n equal to 0 counts as pakost here.
						if (tochka_puti.obj.predmet_bil)
								if (tochka_puti.obj.n==0){
									tochka_puti.obj.pakost = true;
									}


						// A point with no action of its own that chains to another point jumps to
						// that point. It takes over the sheets preloaded in dop_key_action and
						// dop_key_pakost_action under the current keys.
						if (tochka_puti.res_action == 0 && tochka_puti.tochka!=null && !tochka_puti.obj.pakost) {

							tochka_puti = tochka_puti.tochka;

							bmp_rec = Cash.getBitmapFromMemCache(key_action);
							if (bmp_rec != null) {
								bmp_rec.recycle();
								bmp_rec=null;
							}

							if (!tochka_puti.obj.pakost){
								Bitmap bd4 = Cash.getBitmapFromMemCache(dop_key_action);
								key_action = Cash.addBitmapToMemoryCache1(bd4, key_action);

							}

							bmp_rec = Cash.getBitmapFromMemCache(key_pakost_action);
							if (bmp_rec != null) {
								bmp_rec.recycle();
								bmp_rec=null;
							}

							Bitmap bd5 = Cash.getBitmapFromMemCache(dop_key_pakost_action);
							key_pakost_action = Cash.addBitmapToMemoryCache1(bd5, key_pakost_action);



						}

					// While the held invent has pakost_s, the object of a predmet point is marked
					// pakost; pakost_s is cleared once invent.n is 0.
					if (tochka_puti.predmet &&invent!=null){
						if (invent.pakost_s){
							tochka_puti.obj.pakost = true;
						if (invent.n==0)
							invent.pakost_s = false;}
					}






						// For pakost points, a flag is raised when flag_vverh is set. Then a
						// podhod point starts an immediate agry reaction, and any other point runs
						// its pakost action, after an optional goat animation.
						if (tochka_puti.obj.pakost) {


							if (tochka_puti.flag_vverh) {


								if (tochka_puti.obj.pakost) {
									tochka_puti.flag.on = true;
									danger = true;
									if (tochka_puti.res_spec_pakost_walk != 0) {
										spec_alarm_walk = true;
									}
								}

							}


							// A podhod point within 150 of walkX snaps the sprite onto the point
							// and starts agry. The first reaction on an object adds progress and
							// sets zlost to 1000.
							if (tochka_puti.podhod) {

								if (Math.abs(walkX - tochka_puti.x) < 150 ) {

									x = (int) tochka_puti.x;
									y = (int) tochka_puti.y;

									x5 = x;
									y5 = y;
									xSpeed = 0;


										srcY = 0;

									agry = true;

									if (!tochka_puti.obj.pakost_bila){
										change(key_zl, 28, 1);
										// Progress example: progress_lvl 5 while zlost is still
										// 400 adds 5 + 3 = 8 and counts one in pakosti_podr.
										GameManager.plus_progress = GameManager.plus_progress
												+ tochka_puti.progress_lvl;
										if (zlost>0){
											GameManager.plus_progress = GameManager.plus_progress
													+ 3;
											pakosti_podr++;
										}
									mSound.Play2(sound_agry, (int) x, (int) y);
									bmp_min = Picture
											.Obrezat_akran(R.drawable.zlost);
									zlost = 1000;

									GameManager.panel_canvas.drawBitmap(bmp_min, 0,
											GameManager.panel.getHeight()
													- bmp_min.getHeight(), null);


								}

									danger = false;

									Bitmap bd6 = Cash.getBitmapFromMemCache(key_run);
									if (bd6 != null) {
										bd6.recycle();
									}


								}

							} else {


								// With ready set and a non-zero step, the key_to sheet plays first
								// with maxFrame set to step. xSpeed stays non-zero, so when Return
								// flips ready, Walk runs again on the next pass and reaches the
								// action branch below.
								if (ready && tochka_puti.step!=0){

									if (!goat) {
										change(key_to, 16, 1);
										x = (int) tochka_puti.x;
										y = (int) tochka_puti.y;
										goat = true;
										srcY = 0;

										maxFrame = tochka_puti.step;
										m_frame = tochka_puti.step;
									}

								} else{

									// A key_pac_action of 0 means the sheet comes from the
									// key_pakost_action slot, so the thread sleeps until
									// Potok.potok is false before switching to it.
									if (tochka_puti.key_pac_action == 0) {

										while (Potok.potok) {
											try {
												GameManager.sleep(5);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
										}

										change(key_pakost_action, tochka_puti.BMP_COLUMNS_pac_action, 1);
										key_zl= GameView.mPotok.addPic(R.drawable.s_z, key_zl);
										key_rep= GameView.mPotok.addPic(R.drawable.sosed_chinit, key_rep);
										Potok.potok = true;
									} else {

										change(tochka_puti.key_pac_action,
												tochka_puti.BMP_COLUMNS_pac_action, 1);

									}

									// The object's first picture is painted onto
									// Level.level_canvas at its draw position, followed by
									// post_post_pakost_res when post_object is set.
									if (tochka_puti.obj.draw_obj) {
										Bitmap b22 = Picture
												.Obrezat_uroven(
														tochka_puti.obj.pic_obj.get(0));

										Level.level_canvas.drawBitmap(
												b22,
												tochka_puti.obj.draw_x,
												tochka_puti.obj.draw_y,
												null);
									}

									if (tochka_puti.obj.post_object){
										Bitmap bd5 = Picture
												.Obrezat_uroven(tochka_puti.obj.post_post_pakost_res);

										Level.level_canvas.drawBitmap(bd5, tochka_puti.obj.draw_x,
												tochka_puti.obj.draw_y,
												null);


									}

									// The sprite snaps to the pac_action position and stops;
									// action makes the next Action call drive this sheet.
									x = (int) tochka_puti.x_pac_action;
									y = (int) tochka_puti.y_pac_action;

									x5 = x;
									y5 = y;
									xSpeed = 0;
									action = true;

									srcY = 0;


								}

							}

						} else {

							// Non-pakost points with a repeat count run their action, after a goat
							// animation when ready and step call for one, as in the pakost branch.
							if (tochka_puti.repeat_action != 0) {
								if (ready && tochka_puti.step!=0){
									if (!goat) {
										change(key_to, 16, 1);
										x = (int) tochka_puti.x;
										y = (int) tochka_puti.y;
										goat = true;
										maxFrame = tochka_puti.step;
										m_frame = tochka_puti.step;
										srcY = 0;


									}

								} else{

									// A done object on a point with post_pac_action uses the post
									// sheet's column count, repeat count, loop frames and
									// position; any other point uses the regular ones.
									if (tochka_puti.post_pac_action && tochka_puti.obj.pakost_bila) {
										while (Potok.potok) {
											try {
												GameManager.sleep(5);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
										}
										BMP_COLUMNS_action = tochka_puti.BMP_COLUMNS_post_pac_action;
										repeat_action = tochka_puti.repeat_post_pac_action;
										uz1_action = tochka_puti.uz1_post_pac_action;
										uz2_action = tochka_puti.uz2_post_pac_action;

										change(key_action, BMP_COLUMNS_action, 1);
										x = (int) tochka_puti.x_post_pac_action;
										y = (int) tochka_puti.y_post_pac_action;

									} else {
										while (Potok.potok) {
											try {
												GameManager.sleep(5);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
										}
										BMP_COLUMNS_action = tochka_puti.BMP_COLUMNS_action;
										repeat_action = tochka_puti.repeat_action;
										uz1_action = tochka_puti.uz1_action;
										uz2_action = tochka_puti.uz2_action;

										change(key_action, BMP_COLUMNS_action, 1);
										x = (int) tochka_puti.x_action;
										y = (int) tochka_puti.y_action;

									}
									repeat = repeat_action;
									x5 = x;
									y5 = y;
									xSpeed = 0;
									action = true;
									n = 0;
									k = 1;

									srcY = 0;
								}

							} else {
								// repeat_action 0 means there is nothing to do here. The next
								// point is chosen, or the point saved in toch before a detour is
								// restored.
								if (toch == null){

									// walk_peremena swaps the current Level.put entry for the next
									// entry of Level.walk_peremena, cycling walk_i; with 3
									// entries, walk_i goes 1, 2, 0. The old num_obj is kept, and
									// the new object is stored in Level.obj at that index.
									if (tochka_puti.walk_peremena){

										int n_ob = tochka_puti.num_obj;
										walk_i = walk_i + 1;

										if (walk_i>=Level.walk_peremena.size())
											walk_i=0;

										Level.put.set(tochka-1, Level.walk_peremena.get(walk_i));
										tochka_puti=Level.put.get(tochka-1);
										tochka_puti.num_obj = n_ob;
										Level.obj.set(n_ob, tochka_puti.obj);

									}
									// Advances tochka with wraparound; with 5 points, tochka 5
									// becomes 1 and reads index 0. A point is taken when its
									// object is not pakost_bila or it is not only_action, unless
									// it has a lowered flag and is not flag_vverh. A done
									// only_action point passes to its chained point if it has one;
									// otherwise the search goes on.
									while (true) {
										if (tochka_puti.obj != null)
											tochka_puti.obj.stop = false;
										tochka++;
										if (tochka > Level.putev_tochek)
											tochka = 1;
										tochka_puti = Level.put.get(tochka - 1);

										if (!tochka_puti.obj.pakost_bila || !tochka_puti.only_action) {
											if (tochka_puti.flag != null && !tochka_puti.flag_vverh && !tochka_puti.flag.on)
												continue;
											break;
										}

										if (tochka_puti.tochka != null) {
											tochka_puti = tochka_puti.tochka;
											break;
										}
									}

								} else {

									tochka_puti=toch;
									toch=null;
									walk_tochka=null;
								}


								// The new point's res_min image is drawn at the bottom-left of the
								// panel.
								bmp_min = Picture.Obrezat_akran(tochka_puti.res_min);
								GameManager.panel_canvas.drawBitmap(bmp_min, 0,
										GameManager.panel.getHeight() - bmp_min.getHeight(), null);



							if (tochka_puti.predmet &&invent!=null){
								if (invent.pakost_s){
									tochka_puti.obj.pakost = true;
								if (invent.n==0)
									invent.pakost_s = false;}
								}


								// Each slot's old bitmap is recycled before addPic reloads it
								// under the same key for the new point. That covers the pakost
								// sheet when the object has pakost, otherwise the post or regular
								// action sheet, plus the key_udivlen sheet and the chained point's
								// sheets.
								bmp_rec = Cash.getBitmapFromMemCache(key_pakost_action);
								if (bmp_rec != null) {
									bmp_rec.recycle();
									bmp_rec=null;
								}

								if (tochka_puti.obj.pakost)
									key_pakost_action = GameView.mPotok.addPic(tochka_puti.res_pac_action, key_pakost_action);

								bmp_rec = Cash.getBitmapFromMemCache(key_action);
								if (bmp_rec != null) {
									bmp_rec.recycle();
									bmp_rec=null;
								}

								if (!tochka_puti.obj.pakost) {
									if (tochka_puti.post_pac_action&&tochka_puti.obj.pakost_bila)
										key_action = GameView.mPotok.addPic(tochka_puti.res_post_pac_action, key_action);
									else if(tochka_puti.res_action!=0) {
										key_action = GameView.mPotok.addPic(tochka_puti.res_action, key_action);
									}
								}


								bmp_rec = Cash.getBitmapFromMemCache(key_udivlen);
								if (bmp_rec != null) {
									bmp_rec.recycle();
									bmp_rec=null;
								}

								key_udivlen = GameView.mPotok
										.addPic(tochka_puti.res_udivlen1, key_udivlen);


								bmp_rec = Cash.getBitmapFromMemCache(dop_key_action);
								if (bmp_rec != null) {
									bmp_rec.recycle();
									bmp_rec=null;
								}

								bmp_rec = Cash.getBitmapFromMemCache(dop_key_pakost_action);
								if (bmp_rec != null) {
									bmp_rec.recycle();
									bmp_rec=null;
								}

								if (tochka_puti.tochka!=null) {
									dop_key_pakost_action = GameView.mPotok.addPic(tochka_puti.tochka.res_pac_action, dop_key_pakost_action);
									dop_key_action = GameView.mPotok.addPic(tochka_puti.tochka.res_action, dop_key_action);
								}

								Potok.potok = true;

								System.gc();

								n_sound = 0;
								// pakost points play their action once; other points use the
								// point's repeat count.
								repeat = tochka_puti.repeat_action;
									if (tochka_puti.obj.pakost)
										repeat = 1;
								// podhod points are approached at x_podhod instead of the point's
								// x.
								if (tochka_puti.podhod) {
									walkX = tochka_puti.x_podhod;
								} else
									walkX = tochka_puti.x;
								n = 0;

								walk_lvl = Level.lvl(
										(int) tochka_puti.obj.x,
										(int) tochka_puti.obj.y) / 10 / 10;
								walk_room = Level.lvl(
										(int) tochka_puti.obj.x,
										(int) tochka_puti.obj.y) / 10 % 10;
								walk_object = Level.lvl(
										(int) tochka_puti.obj.x,
										(int) tochka_puti.obj.y) % 10;
								// auto and auto2 let AutoWalk choose the sheet, the speed and the
								// facing toward the new walkX on the next pass.
								auto = true;
								auto2 = true;
							}
						}

				} else if (lvl != walk_lvl) {

					goat = true;

					xSpeed = 0;
					xSpeed = 0;
					change(key_to, 16, 1);
					srcY = 0;

					if (lvl == 1) {
						// On lvl 1 the side is chosen by comparing x with 668 * GameManager.k +
						// x_sdvig; an x exactly equal to that value keeps its position.
						if (x > 668 * GameManager.k+GameManager.x_sdvig){

							x =  Math.round(1045 * GameManager.k+GameManager.x_sdvig);
							y =  Math.round(435 * GameManager.k+ GameManager.y_sdvig);


						} else if (x < 668 * GameManager.k+GameManager.x_sdvig){

							x =  Math.round(434 * GameManager.k+GameManager.x_sdvig);
							y =  Math.round(435 * GameManager.k+ GameManager.y_sdvig);
						}
					} else if (lvl == 2) {

						if (room==1){
						x =  Math.round(1034 * GameManager.k+ GameManager.x_sdvig);
						y =  Math.round(157 * GameManager.k+ GameManager.y_sdvig);
						} else if (room==2) {
							x =  Math.round(426 * GameManager.k+ GameManager.x_sdvig);
							y =  Math.round(153 * GameManager.k+ GameManager.y_sdvig);
						}
					}


				}


			}

		} else if (updoor1||goat||goout||updoor2) {


		} else {

			// Movement scales with GameManager.n_draw; xSpeed -12 with n_draw 2 changes x by -24.
			x = x + GameManager.n_draw * xSpeed;




				// Footstep sounds play on frames 1 and 5 of the walk sheet.
				if (currentFrame == 1) {

					mSound.Play2(step1, (int) x, (int) y);
				} else if (currentFrame == 5)

					mSound.Play2(step2, (int) x, (int) y);




			// A pending walkT starts a detour. The current point goes to toch, the target becomes
			// entry walkT of Level.walk_alarm, its object is marked pakost, and walkX and the
			// target digits follow it.
			if (walkT!=-1) {


				if (toch == null) {

					toch = tochka_puti;

					tochka_puti = Level.walk_alarm.get(walkT);

					walkX = tochka_puti.x; // координаты точки, кукда необходимо
											// дойти
					walkPT = walkT;
					walkX2 = walkX; // запоминание координат вызовнувшей точки

					tochka_puti.obj.pakost = true;
					bmp_min = Picture.Obrezat_akran(tochka_puti.res_min);
					GameManager.panel_canvas.drawBitmap(bmp_min, 0, GameManager.panel.getHeight()
							- bmp_min.getHeight(), null);

					n = 0;

					walk_lvl = Level.lvl(
							(int) tochka_puti.obj.x,
							(int) tochka_puti.obj.y) / 10 / 10;
					walk_room = Level.lvl(
							(int) tochka_puti.obj.x,
							(int) tochka_puti.obj.y) / 10 % 10;
					walk_object = Level.lvl(
							(int) tochka_puti.obj.x,
							(int) tochka_puti.obj.y) % 10;

					auto = true;
					auto2 = true;

					key_zl= GameView.mPotok.addPic(R.drawable.s_z, key_zl);

					telefon=false;

					Potok.potok = true;
				}

				walkT=-1;
			}
		}
	} // End Walk()

	/**
	 * Recomputes the frame size of the current bmp for new column and row counts and restarts at
	 * frame 0. With a 1600 px wide sheet and 16 columns, each frame is 100 px and maxFrame is 15.
	 */
	public void change(int col, int row) {
		BMP_COLUMNS = col;
		BMP_ROWS = row;
		change = true;
		GameManager.draw = true;
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight() / BMP_ROWS;
		currentFrame = 0;
		maxFrame = col - 1;
		System.gc();
	}

	/**
	 * Loads the cached sheet for bmpID into bmp, stores bmpID in key, and resets the frame size,
	 * the frame and maxFrame. The change flag makes update skip the next advance so that frame 0
	 * shows. A null from the cache would throw at getWidth.
	 */
	public static void change(int bmpID, int col, int row) {
		key = bmpID;

		GameManager.draw = true;
		change = true;
		bmp = Cash.getBitmapFromMemCache(bmpID);
	BMP_COLUMNS = col;
	BMP_ROWS = row;
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight() / BMP_ROWS;
		currentFrame = 0;
		maxFrame = col - 1;
		System.gc();
	}

	/**
	 * Same as the key overload, but takes the bitmap itself and leaves key unchanged; Walk uses it
	 * for the s_b_w sheet.
	 */
	public static void change(Bitmap bmp0, int col, int row) {

		bmp = bmp0;

		GameManager.draw = true;
		BMP_COLUMNS = col;
		BMP_ROWS = row;
		change = true;
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight() / BMP_ROWS;
		currentFrame = 0;
		maxFrame = col - 1;
		System.gc();
	}
	
	/**
	 * Works in two phases keyed by auto2. With auto2 true, it sets a stair target when the floors
	 * differ and, if ready, picks the sheet and speed; if not ready, it plays the key_out
	 * animation first. With auto2 false, it waits for the target floor, restores walkX, picks the
	 * sheet again and then clears auto.
	 */
	public void AutoWalk() {

		l++;
				if (auto2) {

					 // Going from lvl 1 to walk_lvl 2, walkX is pointed at the stair coordinate
					 // for the target room: room 1 uses 1045 and rooms 2 and 9 use 434, each times
					 // GameManager.k plus x_sdvig. The real target is saved once in walkX2.
					 if (lvl == 1 && walk_lvl == 2) {

						if (!lvl_door){
						walkX2 = walkX;
							lvl_door=true;
						}

						if (walk_room==1){

							walkX = Math.round(1045 * GameManager.k+ GameManager.x_sdvig);
						}

						if (walk_room==2||walk_room==9){

							walkX = Math.round(434 * GameManager.k+ GameManager.x_sdvig);
						}
						
					}

					// Going from lvl 2 to walk_lvl 1, the stair coordinate depends on the current
					// room.
					if (lvl == 2 && walk_lvl == 1) {

						if (!lvl_door){
						walkX2 = walkX;
							lvl_door=true;
						}

						if (room == 2)

							walkX = Math.round(426 * GameManager.k+ GameManager.x_sdvig);
						else
							walkX = Math.round(1034 * GameManager.k+ GameManager.x_sdvig);

					}

					l++;

					if (ready) {

						l++;

						auto2 = false;
						y = (int) (476 * GameManager.k + GameManager.y_sdvig);
						if (lvl == 2) {
							y =  (int) (194 * GameManager.k + GameManager.y_sdvig);
						}


						// With danger set, the 12 by 2 s_b sheet is loaded into key_run at 16 *
						// GameManager.k speed and a separate y. Otherwise the 8 by 2 key_walk
						// sheet runs at 8 * GameManager.k.
						if (danger) {

								if (spec_alarm_walk) {
								Bitmap b9 = Picture
										.Obrezat_uroven_code(R.drawable.s_b);
								key_run = Cash.addBitmapToMemoryCache1(b9);

								xSpeed = Math.round(16 * GameManager.k);

								y = Math.round(432 * GameManager.k+ GameManager.y_sdvig);
								if (lvl == 2) {
									y =  (int) (151 * GameManager.k+ GameManager.y_sdvig);
								}

								change(key_run, 12, 2);


							} else {

								Bitmap b9 = Picture
										.Obrezat_uroven_code(R.drawable.s_b);
								key_run = Cash.addBitmapToMemoryCache1(b9);

								xSpeed = Math.round(16 * GameManager.k);

								y = Math.round(432 * GameManager.k+ GameManager.y_sdvig);
								if (lvl == 2) {
									y =  (int) (151 * GameManager.k+ GameManager.y_sdvig);
								}

								change(key_run, 12, 2);

							}

						} else {
								if (spec_walk) {
								xSpeed = (int) (8 * GameManager.k);
								change(key_walk, 8, 2);

							} else {
								xSpeed = (int) (8 * GameManager.k);
								change(key_walk, 8, 2);
							}
						}

						// The speed is computed positive and then flipped toward walkX. srcY then
						// selects the second row for a positive speed and the first otherwise.
						// This comes after change(), because change() recomputes height for the
						// new sheet.
						if (walkX < x) {
							xSpeed = -xSpeed;

						}

						if (xSpeed > 0) {
							srcY = height;
						} else {
							srcY = 0;
						}

					} else if (!goout&&!ready){

						l++;

						goout=true;

						xSpeed = 0;
						xSpeed = 0;
						change(key_out, 18, 1);

						srcY=0;

						x=x_out;
						y=y_out;

						maxFrame = m_frame+1;

						}

				} else {

					// Runs once walk_lvl is reached and no updoor animation is active. auto is
					// cleared, so update() stops calling AutoWalk until a step sets auto again.
					if (lvl == walk_lvl&&!updoor1&&!updoor2) {

						if (ready){

							y = (int) (476 * GameManager.k + GameManager.y_sdvig);
							if (lvl == 2) {
								y =  (int) (194 * GameManager.k + GameManager.y_sdvig);
							}

							l++;
							auto2 = true;

							auto = false;

							// Restores the target that was saved while walkX pointed at the
							// stairs.
							if (lvl_door) {
								walkX = walkX2;
								
								lvl_door = false;
							}
							
				
							if (danger) {
								
								if (spec_alarm_walk) {
									
									Bitmap b9 = Picture
											.Obrezat_uroven_code(R.drawable.s_b);
									key_run = Cash.addBitmapToMemoryCache1(b9);
									
									
									y = Math.round(432 * GameManager.k + GameManager.y_sdvig);
									if (lvl == 2) {
										y =  (int) (151 * GameManager.k+ GameManager.y_sdvig);
									}

									// This phase runs at 10 * GameManager.k instead of the 16 used
									// in the first phase.
									xSpeed =  Math.round(10 * GameManager.k);
									change(key_run, 12, 2);
									
									
								} else {

									 
									Bitmap b9 = Picture
											.Obrezat_uroven_code(R.drawable.s_b);
									key_run = Cash.addBitmapToMemoryCache1(b9);
								

									y =  Math.round(432 * GameManager.k+GameManager.y_sdvig);
									if (lvl == 2) {
										y =  (int) (151 * GameManager.k+ GameManager.y_sdvig);
									}

									xSpeed =  Math.round(10 * GameManager.k);
										change(key_run, 12, 2);
								}

							} else {

								if (spec_walk) {
									xSpeed = (int) (8 * GameManager.k);
									change(key_walk, 8, 2);
								} else {
									xSpeed = (int) (8 * GameManager.k);
									change(key_walk, 8, 2);
								}

							}

							if (walkX < x) {
								xSpeed = -xSpeed;

							}

							if (xSpeed > 0) {
								srcY = height;
							} else {
								srcY = 0;
							}

						} else if (!goout) {


							l++;

							goout=true;
							gox = true;

							change(key_out, 18, 1);

								srcY=0;

							gox = true;

						}
					}


				}

			} // End AutoWalk()

	/**
	 * Runs on each pass while action is set. It plays frame-keyed sounds, loops the uz1_action to
	 * uz2_action segment, and at the last frame either starts the pakost reaction or finishes the
	 * point and selects the next one.
	 */
	public void Action() {

		// The cue list depends on state: the pac sounds for pakost, the post sounds for a done
		// object with post_pac_action, and the regular list otherwise. When currentFrame equals
		// the frame of cue n_sound, that cue plays and n_sound moves on, so each cue fires once
		// per action.
		if (tochka_puti.obj.pakost) {
			if (tochka_puti.sound_pac_action != null
					&& n_sound <= tochka_puti.sound_pac_action.n) {
				if (currentFrame == tochka_puti.sound_pac_action.frame
						.get(n_sound)) {
					tochka_puti.sound_pac_action.Play(n_sound, (int) x, (int) y);
					n_sound++;
				}
			}

		} else if (tochka_puti.obj.pakost_bila&&tochka_puti.post_pac_action) {
			if (tochka_puti.sound_post_pac_action != null
					&& n_sound <= tochka_puti.sound_post_pac_action.n) {
				if (currentFrame == tochka_puti.sound_post_pac_action.frame
						.get(n_sound)) {
					tochka_puti.sound_post_pac_action.Play(n_sound, (int) x,
							(int) y);
					n_sound++;
				}
			}

		}else if (tochka_puti.sound_action != null
				&& n_sound <= tochka_puti.sound_action.n) {
			if (currentFrame == tochka_puti.sound_action.frame.get(n_sound)) {
				tochka_puti.sound_action.Play(n_sound, (int) x, (int) y);
				n_sound++;
			}
		}

		// pakost actions run a single pass.
		if (tochka_puti.obj.pakost) {

			repeat = 1;
			n = 0;

		}

		if (repeat == 0) {
			action = false;
		} else {
			// Loop trace with uz1 2, uz2 5 and repeat 2: frames 0 to 5, back to 2, then to 5
			// again. The second jump sets n to 2 and is undone at once, n becomes 3, and play
			// continues from 5 to maxFrame. change = true keeps the jumped-to frame for one tick.
			if (currentFrame == uz2_action && n < repeat) {
				n++;
				currentFrame = uz1_action;
				change = true;
			} 

			if (n == repeat) {
				currentFrame = uz2_action;
				change = false;
				n++;
			}

			// At the last frame, with cont false and no agry, pakost points get their reaction.
			// Any other point sets cont, so the completion block below runs in the same call.
			if (currentFrame == maxFrame && !cont && !agry) {

				if (tochka_puti.obj.frame_uprav)
					tochka_puti.obj.currentFrame=0;

				// The smeh sound plays, and a done object only sets cont. Otherwise a zlost point
				// starts agry with the key_zl sheet. Any other point counts one pakosti, adds
				// progress and sets zlost, then either hands over to Repar or marks the object
				// done.
				if (tochka_puti.obj.pakost) {
					
					GameManager.soundss.play(smeh, GameManager.gromkost_zv, GameManager.gromkost_zv,
							0, 0, 1f);
					
					cont = false;
					n_sound = 100;
					srcY = 0;

					if (tochka_puti.obj.pakost_bila) {
						cont = true;

						
					} else {

					if (tochka_puti.zlost){
						agry=true;
						if (!tochka_puti.obj.pakost_bila){

							if (tochka_puti.obj.draw_obj) {
								Bitmap b22 = Picture
										.Obrezat_uroven(
												tochka_puti.obj.pic_obj.get(0));

								Level.level_canvas.drawBitmap(
										b22,
										tochka_puti.obj.draw_x,
										tochka_puti.obj.draw_y,
										null);
							}

							if (tochka_puti.obj.post_object){
								Bitmap bd5 = Picture
										.Obrezat_uroven(tochka_puti.obj.post_post_pakost_res);

								Level.level_canvas.drawBitmap(bd5, tochka_puti.obj.draw_x,
										tochka_puti.obj.draw_y,
										null);


							}
						change(key_zl, 28, 1);
						// The key_zl sheet is placed at the point shifted by -20k in x and by 13k
						// - 3k * step in y, where k is GameManager.k.
						x =  Math.round(tochka_puti.x - 20 * GameManager.k);
						y =  Math.round(tochka_puti.y
								+ 13 * GameManager.k - tochka_puti.step * 3 * GameManager.k);


						mSound.Play2(sound_agry, (int) x, (int) y);
						}
						if (!tochka_puti.obj.pakost_bila){
						GameManager.plus_progress = GameManager.plus_progress
								+ tochka_puti.progress_lvl;
							if (zlost>0){
								GameManager.plus_progress = GameManager.plus_progress
										+ 3;
								pakosti_podr++;
							}
						bmp_min = Picture.Obrezat_akran(R.drawable.zlost);
						zlost = 1000;
						GameManager.panel_canvas.drawBitmap(bmp_min, 0, GameManager.panel.getHeight()

								- bmp_min.getHeight(), null);}
					} else {
						if (!tochka_puti.obj.pakost_bila){
						pakosti++;
						GameManager.plus_progress = GameManager.plus_progress
								+ tochka_puti.progress_lvl;
						if (zlost>0){
							GameManager.plus_progress = GameManager.plus_progress
									+ 3;
							pakosti_podr++;
						}
						bmp_min = Picture.Obrezat_akran(R.drawable.zlost);
						zlost = 1000;
						GameManager.panel_canvas.drawBitmap(bmp_min, 0, GameManager.panel.getHeight()
								- bmp_min.getHeight(), null);
						}
						
						

						// With repar set, Repar takes over from the next tick, because Repar comes
						// before Action in update()'s loop order.
						if (tochka_puti.repar) {

							repar = true;
							action = false;

						} else {

							tochka_puti.obj.pakost = false;

							tochka_puti.obj.pakost_bila = true;

							// With povtor, the point's action replays after the reaction. A
							// non-zero xSpeed makes update() run Walk, which arrives at once and
							// restarts the action. The walk sheet shows until then, as the
							// reaction's sheet is recycled.
							if (tochka_puti.povtor) {

								xSpeed = (int) (1 * GameManager.k);

								bmp_rec = Cash.getBitmapFromMemCache(key);
								if (bmp_rec != null) {
									bmp_rec.recycle();
									bmp_rec=null;
								}
								change(key_walk, 8, 2);
								bmp_rec = Cash.getBitmapFromMemCache(key_action);
								if (bmp_rec != null) {
									bmp_rec.recycle();
									bmp_rec=null;
								}

								if (tochka_puti.res_post_pac_action!=0)
									key_action = Cash.addBitmapToMemoryCache1(Picture
										.Obrezat_uroven_code(tochka_puti.res_post_pac_action));
								else  key_action = Cash.addBitmapToMemoryCache1(Picture
										.Obrezat_uroven_code(tochka_puti.res_action));

								n_sound = 0;
								action = false;
								n = 0;

							}
							 else {
								cont = true;
							}
						}
						if (tochka_puti.post_pac_action){
						tochka_puti.post_action=true;




						}


					}
					}

				} else
					cont = true;

			}

			// Completion: the point's flag is lowered when flag_vniz is set, the object's invent
			// is taken, the action state is reset, the object picture advances, and the sprite
			// moves on to the next or chained point.
			if (currentFrame == maxFrame && cont) {
				
				// Lowering the flag ends danger, so the run sheet in key_run is recycled.
				if (tochka_puti.flag_vniz){

					tochka_puti.flag.off = true;
					tochka_puti.flag.on = false;
					spec_alarm_walk = false;
					danger = false;

					Bitmap bd3 = Cash.getBitmapFromMemCache(key_run);
					if (bd3 != null) {
						bd3.recycle();
					}
				}

	// Inventory bookkeeping: a count n of 99 is not decremented. Other counts go down by one per
	// completed action while invent.pakost holds, and invent.pakost is cleared at 0. pakost_s
	// carries the pakost over to the next predmet point.
	if (tochka_puti.obj.invent!=null){
	invent=null;
	invent=tochka_puti.obj.invent;
		if (tochka_puti.obj.invent.n != 0){
			if (tochka_puti.obj.invent.pakost)
				if (tochka_puti.obj.invent.n != 99)
			tochka_puti.obj.invent.n = tochka_puti.obj.invent.n - 1;
		if (invent.pakost)
			invent.pakost_s = true;

		if (tochka_puti.obj.invent.n == 0) {
			invent.pakost = false;
		}

		}
	}


						action = false; // обнулить действие
						cont = false; // обнулить продолжительное ложь

						repeat = 0; // обнулить повтор
						p = false;

						n_sound = 0;

					// The object picture advances one step through pic_obj and wraps to 0. It does
					// not advance when the object is done, has post_object, is a spent predmet, or
					// holds an invent with pakost.
					if (tochka_puti.obj.draw_obj){
							if (!tochka_puti.obj.pakost_bila&&!tochka_puti.obj.post_object)
								if (!tochka_puti.obj.predmet_bil||tochka_puti.obj.n!=0)
							if (tochka_puti.obj.invent==null) {

							tochka_puti.obj.i++;
							if (tochka_puti.obj.i >= tochka_puti.obj.pic_obj.size())
								tochka_puti.obj.i = 0;
							Bitmap b22 = Picture
									.Obrezat_uroven(
											tochka_puti.obj.pic_obj.get(tochka_puti.obj.i));

							Level.level_canvas.drawBitmap(
									b22,
									tochka_puti.obj.draw_x,
									tochka_puti.obj.draw_y,
									null);}else if (!tochka_puti.obj.invent.pakost) {

							tochka_puti.obj.i++;
							if (tochka_puti.obj.i >= tochka_puti.obj.pic_obj.size())
								tochka_puti.obj.i = 0;
							Bitmap b22 = Picture
									.Obrezat_uroven(
											tochka_puti.obj.pic_obj.get(tochka_puti.obj.i));

							Level.level_canvas.drawBitmap(
									b22,
									tochka_puti.obj.draw_x,
									tochka_puti.obj.draw_y,
									null);}
					}
					

					// No chained point: the out position is taken from this point, and the next
					// point is chosen as in Walk. Here spec_podhod points whose object is not
					// pakost are also passed over, and their flag is lowered if flag_vniz is set.
					if (tochka_puti.tochka == null) {
						
						
						 x_out =  Math.round(tochka_puti.x + 6 * GameManager.k);
						 y_out =  Math.round(tochka_puti.y + 53 * GameManager.k - tochka_puti.step * 3 * GameManager.k);
						
						if (toch == null){

							if (tochka_puti.walk_peremena){

								int n_ob = tochka_puti.num_obj;
								walk_i = walk_i + 1;

								if (walk_i>=Level.walk_peremena.size())
									walk_i=0;

								Level.put.set(tochka-1, Level.walk_peremena.get(walk_i));
								tochka_puti=Level.put.get(tochka-1);
								tochka_puti.num_obj = n_ob;
								Level.obj.set(n_ob, tochka_puti.obj);

							}


						while (true) {

							if (tochka_puti.obj != null)
								tochka_puti.obj.stop = false;
							tochka++;
							if (tochka > Level.putev_tochek)
								tochka = 1;
							tochka_puti = Level.put.get(tochka - 1);

							if (!tochka_puti.obj.pakost_bila || !tochka_puti.only_action) {

								if (tochka_puti.spec_podhod&&!tochka_puti.obj.pakost){

									if (tochka_puti.flag_vniz){

										tochka_puti.flag.off = true;
										tochka_puti.flag.on = false;
										spec_alarm_walk = false;
										danger = false;

										Bitmap bd3 = Cash.getBitmapFromMemCache(key_run);
										if (bd3 != null) {
											bd3.recycle();
										}
									}
									continue;
								}

								if (tochka_puti.flag != null && !tochka_puti.flag_vverh && !tochka_puti.flag.on)
									continue;

								break;
							}

							if (tochka_puti.tochka!=null){
								tochka_puti=tochka_puti.tochka;
								break;
							}

						}
						


						} else {

							// Returning from a detour: the saved point is restored, and its pakost
							// and action sheets are reloaded.
							tochka_puti=toch;
							toch=null;
							walk_tochka=null;

							bmp_rec = Cash.getBitmapFromMemCache(key_pakost_action);
							if (bmp_rec != null) {
								bmp_rec.recycle();
								bmp_rec=null;
							}

							if (tochka_puti.obj.predmet_bil )
								if (tochka_puti.obj.n==0){
									tochka_puti.obj.pakost = true;}

							if (tochka_puti.obj.pakost)
								key_pakost_action = GameView.mPotok.addPic(tochka_puti.res_pac_action, key_pakost_action);


							bmp_rec = Cash.getBitmapFromMemCache(key_action);
							if (bmp_rec != null) {
								bmp_rec.recycle();
								bmp_rec=null;
							}

							if (!tochka_puti.obj.pakost) {
								if (tochka_puti.post_pac_action&&tochka_puti.obj.pakost_bila)
									key_action = GameView.mPotok.addPic(tochka_puti.res_post_pac_action, key_action);
								else if(tochka_puti.res_action!=0)
									key_action = GameView.mPotok.addPic(tochka_puti.res_action, key_action);

							}

						}



						tochka_puti.obj.stop = false;

						bmp_min = Picture.Obrezat_akran(tochka_puti.res_min);
						GameManager.panel_canvas.drawBitmap(bmp_min, 0, GameManager.panel.getHeight()
								- bmp_min.getHeight(), null);

						if (tochka_puti.predmet &&invent!=null){
							if (invent.pakost_s){
								tochka_puti.obj.pakost = true;
							if (invent.n==0)
								invent.pakost_s = false;}
						}

						// The pakost and action slots are recycled and reloaded for the chosen
						// point, the same way as in Walk's next-point path.
						bmp_rec = Cash.getBitmapFromMemCache(key_pakost_action);
						if (bmp_rec != null) {
							bmp_rec.recycle();
							bmp_rec=null;
						}

						if (tochka_puti.obj.predmet_bil)
							if (tochka_puti.obj.n==0){
								tochka_puti.obj.pakost = true;}

						if (tochka_puti.obj.pakost)
							key_pakost_action = GameView.mPotok.addPic(tochka_puti.res_pac_action, key_pakost_action);


						bmp_rec = Cash.getBitmapFromMemCache(key_action);
						if (bmp_rec != null) {
							bmp_rec.recycle();
							bmp_rec=null;
						}

						if (!tochka_puti.obj.pakost)
							if (tochka_puti.post_pac_action&&tochka_puti.obj.pakost_bila)
								key_action = GameView.mPotok.addPic(tochka_puti.res_post_pac_action, key_action);
							else if(tochka_puti.res_action!=0)
								key_action = GameView.mPotok.addPic(tochka_puti.res_action, key_action);


						bmp_rec = Cash.getBitmapFromMemCache(key_udivlen);
						if (bmp_rec != null) {
							bmp_rec.recycle();
							bmp_rec=null;
						}

						key_udivlen = GameView.mPotok
								.addPic(tochka_puti.res_udivlen1, key_udivlen);
						bmp_rec = Cash.getBitmapFromMemCache(dop_key_action);
						if (bmp_rec != null) {
							bmp_rec.recycle();
							bmp_rec=null;
						}

						bmp_rec = Cash.getBitmapFromMemCache(dop_key_pakost_action);
						if (bmp_rec != null) {
							bmp_rec.recycle();
							bmp_rec=null;
						}

						if (tochka_puti.tochka!=null) {
							dop_key_pakost_action = GameView.mPotok.addPic(tochka_puti.tochka.res_pac_action, dop_key_pakost_action);
							dop_key_action = GameView.mPotok.addPic(tochka_puti.tochka.res_action, dop_key_action);
						}

						Potok.potok = true;

						System.gc();
						n_sound = 0;
						repeat = tochka_puti.repeat_action;
						if (tochka_puti.obj.pakost)
							repeat = 1;

						if (tochka_puti.podhod) {
							walkX = tochka_puti.x_podhod;
						} else
							walkX = tochka_puti.x;

						n = 0;
						walk_lvl = Level.lvl(
								(int) tochka_puti.obj.x,
								(int) tochka_puti.obj.y) / 10 / 10;
						walk_room = Level.lvl(
								(int) tochka_puti.obj.x,
								(int) tochka_puti.obj.y) / 10 % 10;
						walk_object = Level.lvl(
								(int) tochka_puti.obj.x,
								(int) tochka_puti.obj.y) % 10;
						auto = true;
						auto2 = true;
						
						// A walkT set during this action starts its detour at once, as in Walk.
						if (walkT!=-1) {

							if (toch == null) {

								toch = tochka_puti;

								tochka_puti = Level.walk_alarm.get(walkT);

								walkX = tochka_puti.x; // координаты точки, кукда необходимо
								// дойти
								walkX2 = walkX; // запоминание координат вызовнувшей точки
								walkPT=walkT;
								tochka_puti.obj.pakost = true;
								bmp_min = Picture.Obrezat_akran(tochka_puti.res_min);
								GameManager.panel_canvas.drawBitmap(bmp_min, 0, GameManager.panel.getHeight()
										- bmp_min.getHeight(), null);

								n = 0;

								walk_lvl = Level.lvl(
										(int) tochka_puti.obj.x,
										(int) tochka_puti.obj.y) / 10 / 10;
								walk_room = Level.lvl(
										(int) tochka_puti.obj.x,
										(int) tochka_puti.obj.y) / 10 % 10;
								walk_object = Level.lvl(
										(int) tochka_puti.obj.x,
										(int) tochka_puti.obj.y) % 10;

								auto = true;
								auto2 = true;

								key_zl= GameView.mPotok.addPic(R.drawable.s_z, key_zl);

								telefon=false;

								Potok.potok = true;
							}

							walkT=-1;
						}

						// A spec_podhod point is not walked to. The sprite snaps onto it and
						// starts agry right away with auto cleared, and the first reaction per
						// object uses key_zl and adds progress.
						if (tochka_puti.spec_podhod){


							auto = false;
							auto2 = true;

							x = (int) tochka_puti.x;
							y = (int) tochka_puti.y;

							x5 = x;
							y5 = y;
							xSpeed = 0;


								srcY = 0;

							agry = true;

							if (!tochka_puti.obj.pakost_bila){
								change(key_zl, 28, 1);

						 x =  Math.round(tochka_puti.x - 20 * GameManager.k);
						 y =  Math.round(tochka_puti.y + 13 * GameManager.k - tochka_puti.step * 3 * GameManager.k);


								GameManager.plus_progress = GameManager.plus_progress
										+ tochka_puti.progress_lvl;
								if (zlost>0){
									GameManager.plus_progress = GameManager.plus_progress
											+ 3;
									pakosti_podr++;
								}
								mSound.Play2(sound_agry, (int) x, (int) y);
								bmp_min = Picture
										.Obrezat_akran(R.drawable.zlost);
								zlost = 1000;

								GameManager.panel_canvas.drawBitmap(bmp_min, 0,
										GameManager.panel.getHeight()
												- bmp_min.getHeight(), null);


							}



						}
					} else {
						
						// Chained point: it starts at once without a walk, and the dop sheets
						// preloaded for it move into the action and pakost slots.
						tochka_puti = tochka_puti.tochka;

						if (tochka_puti.predmet &&invent!=null){
							if (invent.pakost_s){
								tochka_puti.obj.pakost = true;
							if (invent.n==0)
								invent.pakost_s = false;}
						}
						
						if (tochka_puti.flag_vverh) {
							if (tochka_puti.obj.pakost) {
								tochka_puti.flag.on = true;
								danger = true;
								if (tochka_puti.res_spec_pakost_walk != 0) {
									spec_alarm_walk = true;
								}
							}

						}
						
						repeat = tochka_puti.repeat_action;
						if (tochka_puti.obj.pakost)
							repeat = 1;
						n = 0;
						bmp_rec = Cash.getBitmapFromMemCache(key_pakost_action);
						if (bmp_rec != null) {
							bmp_rec.recycle();
							bmp_rec=null;
						}

						bmp_rec = Cash.getBitmapFromMemCache(key_action);
						if (bmp_rec != null) {
							bmp_rec.recycle();
							bmp_rec=null;
						}

						Bitmap bd4 = Cash.getBitmapFromMemCache(dop_key_action);
						key_action = Cash.addBitmapToMemoryCache1(bd4, key_action);

						Bitmap bd5 = Cash.getBitmapFromMemCache(dop_key_pakost_action);
						key_pakost_action = Cash.addBitmapToMemoryCache1(bd5,
								key_pakost_action);
						
						// A pakost chained point runs its pac action at x_pac_action and
						// y_pac_action and paints the object pictures as in Walk. Any other
						// chained point runs its post or regular action after waiting on
						// Potok.potok.
						if (tochka_puti.obj.pakost){
							if (tochka_puti.key_pac_action==0) {

								change(key_pakost_action,
										tochka_puti.BMP_COLUMNS_pac_action, 1);
							}
							else {

								change(tochka_puti.key_pac_action,
										tochka_puti.BMP_COLUMNS_pac_action, 1);

							}
								key_zl= GameView.mPotok.addPic(R.drawable.s_z, key_zl);
								key_rep= GameView.mPotok.addPic(R.drawable.sosed_chinit, key_rep);

								Potok.potok = true;
							
							if (tochka_puti.obj.draw_obj) {
								Bitmap b22 = Picture
										.Obrezat_uroven(
												tochka_puti.obj.pic_obj.get(0));

								Level.level_canvas.drawBitmap(
										b22,
										tochka_puti.obj.draw_x,
										tochka_puti.obj.draw_y,
										null);
							}

							if (tochka_puti.obj.post_object){
								Bitmap bd6 = Picture
										.Obrezat_uroven(tochka_puti.obj.post_post_pakost_res);

								Level.level_canvas.drawBitmap(bd6, tochka_puti.obj.draw_x,
										tochka_puti.obj.draw_y,
										null);


							}
							
							x = (int) tochka_puti.x_pac_action;
							y = (int) tochka_puti.y_pac_action;

							x5 = x;
							y5 = y;
							xSpeed = 0;
							action = true;

								srcY = 0;
						} else {


							if (tochka_puti.post_pac_action&&tochka_puti.obj.pakost_bila) {
								while (Potok.potok) {
									try {
										GameManager.sleep(5);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
								BMP_COLUMNS_action = tochka_puti.BMP_COLUMNS_post_pac_action;
								repeat_action = tochka_puti.repeat_post_pac_action;
								uz1_action = tochka_puti.uz1_post_pac_action;
								uz2_action = tochka_puti.uz2_post_pac_action;

								change(key_action, BMP_COLUMNS_action, 1);
								x = (int) tochka_puti.x_post_pac_action;
								y = (int) tochka_puti.y_post_pac_action;

							} else {
								while (Potok.potok) {
									try {
										GameManager.sleep(5);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
								BMP_COLUMNS_action = tochka_puti.BMP_COLUMNS_action;
								repeat_action = tochka_puti.repeat_action;
								uz1_action = tochka_puti.uz1_action;
								uz2_action = tochka_puti.uz2_action;

								change(key_action, BMP_COLUMNS_action, 1);
								x = (int) tochka_puti.x_action;
								y = (int) tochka_puti.y_action;

							}
							repeat = repeat_action;
							x5 = x;
							y5 = y;
							xSpeed = 0;
							action = true;
							n = 0;
							k = 1;

								srcY = 0;
						}
					}
					

			}

		}

	}

	/**
	 * Delegates door handling to Level.Sosed_Doors; update() calls it only under the floor, room
	 * and ready conditions.
	 */
	public void Doors() {

		Level.Sosed_Doors();

	}
	/**
	 * Delegates to Level.Sosed_lvlDoors, which update() calls on every loop pass.
	 */
	public void lvlDoors() {

		Level.Sosed_lvlDoors();

	}
	
	/**
	 * Ends a goat or goout animation once currentFrame reaches maxFrame. Both flags clear, ready
	 * flips, and update requests another pass so that the waiting step continues at once. Until
	 * then, step sounds play on frames 3, 7, 11 and 15.
	 */
	public void Return() {
		
		if (goat||goout){
			
			if (currentFrame>=maxFrame){
				l ++;
				gox = false;
				gox = false;
				goout=false;
				goat=false;
				// Each finished animation flips ready, so a goat followed by a goout leaves ready
				// at its starting value.
				ready = !ready;
				update=true;
				
			}else{
				 if (currentFrame == 3) {
					 mSound.PlayS(step1, (int) x, (int) y);
				 }
				 else if (currentFrame == 7) {
					mSound.PlayS(step2, (int) x, (int) y);
			 }
				 else if (currentFrame == 11) {
					 mSound.PlayS(step1, (int) x, (int) y);
				 }
				 else if (currentFrame == 15) {
					 mSound.PlayS(step2, (int) x, (int) y);
				 }
			}
		}
	}

	
	/**
	 * Ends agry at the last frame of key_zl, or at once for an object already done. A repar point
	 * then goes to Repar. Any other point is marked done, a sprite object is reset to its res
	 * sheet, and a povtor point replays its action at the action position.
	 */
	public void Agry() {

		if (currentFrame == maxFrame||tochka_puti.obj.pakost_bila) {
			agry = false;
			
			Bitmap bd3 = Cash.getBitmapFromMemCache(key_zl);
			if (bd3 != null) {
				bd3.recycle();
			}
			
			if (tochka_puti.repar) {

				repar = true;
				action = false;

			} else {
				
				if (!tochka_puti.obj.pakost_bila)
				pakosti++;
				

				tochka_puti.obj.pakost = false;

				tochka_puti.obj.pakost_bila = true;
				
				// A sprite object gets its res sheet back with its own column count and frame 0;
				// its width is the sheet width divided by BMP_COLUMNS.
				if (tochka_puti.obj.sprite){
					tochka_puti.obj.bmp= Picture
							.Obrezat_uroven(tochka_puti.obj.res);
					tochka_puti.obj.BMP_COLUMNS_ = tochka_puti.obj.BMP_COLUMNS;
					tochka_puti.obj.width =
							tochka_puti.obj.bmp.getWidth() / tochka_puti.obj.BMP_COLUMNS_;
					tochka_puti.obj.currentFrame = 0;

				}
			
				// povtor replay: pakost_bila was set just above, so the post variant is used
				// whenever the point has post_pac_action. walkX is set to x so that no walk
				// follows, and xSpeed ends at 0.
				if (tochka_puti.povtor) {
					update=true;
					xSpeed = (int) (1 * GameManager.k);

					change(key_walk, 8, 2);
					if (tochka_puti.res_post_pac_action!=0)
					key_action = Cash.addBitmapToMemoryCache1(Picture
							.Obrezat_uroven_code(tochka_puti.res_post_pac_action));
					else
						key_action = Cash.addBitmapToMemoryCache1(Picture
								.Obrezat_uroven_code(tochka_puti.res_action));

					walkX = x;

					n_sound = 0;
					action = false;
					n = 0;
					


					if (tochka_puti.post_pac_action&&tochka_puti.obj.pakost_bila) {
						while (Potok.potok) {
							try {
								GameManager.sleep(5);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						BMP_COLUMNS_action = tochka_puti.BMP_COLUMNS_post_pac_action;
						repeat_action = tochka_puti.repeat_post_pac_action;
						uz1_action = tochka_puti.uz1_post_pac_action;
						uz2_action = tochka_puti.uz2_post_pac_action;

						change(key_action, BMP_COLUMNS_action, 1);
						x = (int) tochka_puti.x_post_pac_action;
						y = (int) tochka_puti.y_post_pac_action;

					} else {
						while (Potok.potok) {
							try {
								GameManager.sleep(5);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						BMP_COLUMNS_action = tochka_puti.BMP_COLUMNS_action;
						repeat_action = tochka_puti.repeat_action;
						uz1_action = tochka_puti.uz1_action;
						uz2_action = tochka_puti.uz2_action;

						change(key_action, BMP_COLUMNS_action, 1);
						x = (int) tochka_puti.x_action;
						y = (int) tochka_puti.y_action;

					}
					repeat = repeat_action;
					x5 = x;
					y5 = y;
					walkX = x;
					xSpeed = 0;
					action = true;
					n = 0;
					k = 1;

						srcY = 0;

				} else

					cont = true;
				
			}
			if (tochka_puti.post_pac_action)
				tochka_puti.post_action = true;
			// The point's res_min image is redrawn on the panel.
			bmp_min = Picture.Obrezat_akran(tochka_puti.res_min);
			GameManager.panel_canvas.drawBitmap(bmp_min, 0,
					GameManager.panel.getHeight() - bmp_min.getHeight(), null);

	}
	}

	/**
	 * Waits for the last frame of the key_udivlen sheet and then releases it. A zlost point starts
	 * agry, with the key_zl sheet and progress on the first reaction per object; otherwise the
	 * sprite walks on to the point's x. In both cases a set telefon becomes walkT 0, so the next
	 * move detours to entry 0 of Level.walk_alarm.
	 */
	public void Wnimanie() {


		if (currentFrame == maxFrame) {

GameManager.soundss.play(smeh, GameManager.gromkost_zv, GameManager.gromkost_zv,
					0, 0, 1f);


			bmp_rec = Cash.getBitmapFromMemCache(key_udivlen);
			if (bmp_rec != null) {
				bmp_rec.recycle();
				bmp_rec=null;
			}

   if (tochka_puti.zlost) {

	agry=true;
	wnimanie = false;
	if (telefon) {
		walkT = 0;
		telefon=false;
	}






   if (!tochka_puti.obj.pakost_bila){

	   wnimanie = false;
	   if (telefon) {
		   walkT = 0;
		   telefon=false;
	   }
	   agry=true;

	   change(key_zl, 28, 1);
	   n_sound=100;
	   srcY=0;

	   agry=true;

		   GameManager.plus_progress = GameManager.plus_progress
				   + tochka_puti.progress_lvl;
		   if (zlost>0){
			   GameManager.plus_progress = GameManager.plus_progress
					   + 3;
			   pakosti_podr++;
		   }

	   x =  Math.round(tochka_puti.x - 20 * GameManager.k);
	   y =  Math.round(tochka_puti.y
			   + 13 * GameManager.k);


	   mSound.Play2(sound_agry, (int) x, (int) y);
	   bmp_min = Picture.Obrezat_akran(R.drawable.zlost);
	   zlost = 1000;

	   GameManager.panel_canvas.drawBitmap(bmp_min, 0, GameManager.panel.getHeight()

			   - bmp_min.getHeight(), null);



   }
   } else {
	   // Retargets to the point itself; on arrival, Walk runs the point's pakost or regular
	   // action.
	   walkX = tochka_puti.x;
		walkY = tochka_puti.y;
	   walk_lvl = Level.lvl(
			   (int) tochka_puti.obj.x,
			   (int) tochka_puti.obj.y) / 10 / 10;
	   walk_room = Level.lvl(
			   (int) tochka_puti.obj.x,
			   (int) tochka_puti.obj.y) / 10 % 10;
	   walk_object = Level.lvl(
			   (int) tochka_puti.obj.x,
			   (int) tochka_puti.obj.y) % 10;
		auto = true;
			auto2 = true;
			wnimanie = false;

	   if (telefon) {
		   walkT = 0;
		   telefon=false;
	   }


   }
		}
	}

	/**
	 * Works in two stages for repar points, split by repar1. The first stage plays a goat
	 * animation if ready and step call for one, then the 13-column key_rep sheet offset from the
	 * point. The second plays sounds on frames 0 and 6 and, at the last frame, closes the sequence
	 * in one of three ways: a return from an alarm detour, a povtor replay, or a hand-off to
	 * Action.
	 */
	public void Repar() {
	
	if (tochka_puti.repar){
	
	
	if (!repar1) {
		
		// Return flips ready when the goat animation ends and sets update, so Repar runs again on
		// the next pass and takes the else branch.
		if (ready && tochka_puti.step!=0){

			if (!goat) {
				change(key_to, 16, 1);
				x = (int) tochka_puti.x;
				y = (int) tochka_puti.y;
				goat = true;

				maxFrame = tochka_puti.step;
				m_frame = tochka_puti.step;

			}

		} else{

		change(key_rep, 13, 1);
		x =  Math.round(tochka_puti.x + 11 * GameManager.k);
		y =  Math.round(tochka_puti.y + 40 * GameManager.k
		- tochka_puti.step * 3 * GameManager.k);

		x5 = x;
		y5 = y;
		xSpeed = 0;
	
			srcY = 0;
		
		repar1= true;
		
		}
		
	} else{

		 if (currentFrame == 6) {

			 mSound.PlayS(rep2, (int) x, (int) y);

			
		 } else if (currentFrame == 0) {

			 mSound.PlayS(rep1, (int) x, (int) y);
		
		
		 }

	
	
	if (currentFrame == maxFrame) {
		
		
		danger=false;
		
		Bitmap bd3 = Cash.getBitmapFromMemCache(key_run);
		if (bd3 != null) {
			bd3.recycle();
		}
		
	// After an alarm detour, the alarm point's object is marked done and the sprite heads back to
	// walk_tochka, the point it left.
	if (walk_tochka != null) {
		
		if (!tochka_puti.obj.pakost_bila)
		pakosti++;
		
		tochka_puti.obj.pakost = false;

		tochka_puti.obj.pakost_bila = true;
		if (tochka_puti.obj.sprite){
			tochka_puti.obj.bmp= Picture
					.Obrezat_uroven(tochka_puti.obj.res);
			tochka_puti.obj.BMP_COLUMNS_ = tochka_puti.obj.BMP_COLUMNS;
			tochka_puti.obj.width =
					tochka_puti.obj.bmp.getWidth() / tochka_puti.obj.BMP_COLUMNS_;
			tochka_puti.obj.currentFrame = 0;

		}
		if (tochka_puti.obj.draw_obj){
			Bitmap b22 = Picture
					.Obrezat_uroven(
							tochka_puti.obj.pic_obj.get(0));

			Level.level_canvas.drawBitmap(
					b22,
					tochka_puti.obj.draw_x,
					tochka_puti.obj.draw_y,
					null);
		}
		
		 x_out =  Math.round(tochka_puti.x + 6 * GameManager.k);
		 y_out =  Math.round(tochka_puti.y + 53 * GameManager.k - tochka_puti.step * 3 * GameManager.k);
		 
		tochka_puti = walk_tochka;
		walk_tochka = null;

		bmp_min = Picture.Obrezat_akran(tochka_puti.res_min);
		GameManager.panel_canvas.drawBitmap(bmp_min, 0, GameManager.panel.getHeight()
				- bmp_min.getHeight(), null);

			walkX = tochka_puti.x;

		n = 0;
		walk_lvl = Level.lvl(
				(int) tochka_puti.obj.x,
				(int) tochka_puti.obj.y) / 10 / 10;
		walk_room = Level.lvl(
				(int) tochka_puti.obj.x,
				(int) tochka_puti.obj.y) / 10 % 10;
		walk_object = Level.lvl(
				(int) tochka_puti.obj.x,
				(int) tochka_puti.obj.y) % 10;

		auto = true;
		auto2 = true;
		repar = false;

		Bitmap bd4 = Cash.getBitmapFromMemCache(key_rep);
		if (bd4 != null) {
			bd4.recycle();
		}
		repar1 = false;
		n_sound = 0;
		repeat = tochka_puti.repeat_action;
		if (tochka_puti.obj.pakost)
			repeat = 1;

	} else {

	if (tochka_puti.povtor) {

		
		update=true;
		xSpeed = (int) (1 * GameManager.k);

		change(key_walk, 8, 2);

		bmp_rec = Cash.getBitmapFromMemCache(key_action);
		if (bmp_rec != null) {
			bmp_rec.recycle();
			bmp_rec=null;
		}
		if (tochka_puti.res_post_pac_action!=0)
		key_action = Cash.addBitmapToMemoryCache1(Picture
				.Obrezat_uroven_code(tochka_puti.res_post_pac_action));
		else
			key_action = Cash.addBitmapToMemoryCache1(Picture
					.Obrezat_uroven_code(tochka_puti.res_action));

		walkX = x;

		n_sound = 0;
		action = false;
		n = 0;
		action = true;
		
		if (!tochka_puti.obj.pakost_bila)
		pakosti++;
	
		tochka_puti.obj.pakost = false;

		tochka_puti.obj.pakost_bila = true;
		if (tochka_puti.obj.sprite){
			tochka_puti.obj.bmp= Picture
					.Obrezat_uroven(tochka_puti.obj.res);
			tochka_puti.obj.BMP_COLUMNS_ = tochka_puti.obj.BMP_COLUMNS;
			tochka_puti.obj.width =
					tochka_puti.obj.bmp.getWidth() / tochka_puti.obj.BMP_COLUMNS_;
			tochka_puti.obj.currentFrame = 0;

		}
		if (tochka_puti.obj.draw_obj){
			Bitmap b22 = Picture
					.Obrezat_uroven(
							tochka_puti.obj.pic_obj.get(0));

			Level.level_canvas.drawBitmap(
					b22,
					tochka_puti.obj.draw_x,
					tochka_puti.obj.draw_y,
					null);
		}



		if (tochka_puti.post_pac_action&&tochka_puti.obj.pakost_bila) {
			while (Potok.potok) {
				try {
					GameManager.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			BMP_COLUMNS_action = tochka_puti.BMP_COLUMNS_post_pac_action;
			repeat_action = tochka_puti.repeat_post_pac_action;
			uz1_action = tochka_puti.uz1_post_pac_action;
			uz2_action = tochka_puti.uz2_post_pac_action;

			change(key_action, BMP_COLUMNS_action, 1);
			x = (int) tochka_puti.x_post_pac_action;
			y = (int) tochka_puti.y_post_pac_action;

		} else {
			while (Potok.potok) {
				try {
					GameManager.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			BMP_COLUMNS_action = tochka_puti.BMP_COLUMNS_action;
			repeat_action = tochka_puti.repeat_action;
			uz1_action = tochka_puti.uz1_action;
			uz2_action = tochka_puti.uz2_action;

			change(key_action, BMP_COLUMNS_action, 1);
			x = (int) tochka_puti.x_action;
			y = (int) tochka_puti.y_action;

		}
		repeat = repeat_action;
		x5 = x;
		y5 = y;
		walkX = x;
		xSpeed = 0;
		action = true;
		n = 0;
		k = 1;

			srcY = 0;

	} else {

				// Otherwise Action finishes the point. With cont set, repeat 1 and n 2, its loop
				// tests cannot fire, and because currentFrame is already maxFrame, its completion
				// block runs later in this same pass.
				cont = true;
				action = true;

				cont = true;
				repeat = 1;
				n = 2;

			if (!tochka_puti.obj.pakost_bila)
			pakosti++;

				tochka_puti.obj.pakost = false;

				tochka_puti.obj.pakost_bila = true;
				if (tochka_puti.obj.sprite){
					tochka_puti.obj.bmp= Picture
							.Obrezat_uroven(tochka_puti.obj.res);
					tochka_puti.obj.BMP_COLUMNS_ = tochka_puti.obj.BMP_COLUMNS;
					tochka_puti.obj.width =
							tochka_puti.obj.bmp.getWidth() / tochka_puti.obj.BMP_COLUMNS_;
					tochka_puti.obj.currentFrame = 0;

				}
				if (tochka_puti.obj.draw_obj){
					Bitmap b22 = Picture
							.Obrezat_uroven(
									tochka_puti.obj.pic_obj.get(0));

					Level.level_canvas.drawBitmap(
							b22,
							tochka_puti.obj.draw_x,
							tochka_puti.obj.draw_y,
							null);
				}

	}
	// Both flags clear, so the next repar point starts again from the first stage.
	repar = false;
	repar1=false;

	}
	
	}
	
	}} else repar = false;
	
	}
	
}
