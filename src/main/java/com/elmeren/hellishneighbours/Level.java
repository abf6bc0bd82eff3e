/*
 * Builds the background for the current level and routes position queries and door movement for
 * the two characters Wody and Sosed. The constructor copies the level image into an opaque bitmap,
 * computes the screen offsets in GameManager and creates the level object chosen by
 * GameManager.WCB and n_level. The static lvl method then forwards to that object, so the
 * constructor has to run first. lvlDoors and Sosed_lvlDoors move a character between floors, and
 * Doors and Sosed_Doors move one between rooms on a floor; each is a per-frame state machine
 * driven by the character's currentFrame. They all read and write static fields of Wody, Sosed and
 * GameManager, and each checks the other character's door flags to hold one back or to set
 * Wody.pipec when both end up in the same room.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.elmeren.hellishneighbours.Levels.Level1;
import com.elmeren.hellishneighbours.Levels.Level2;
import com.elmeren.hellishneighbours.Levels.Level3;
import com.elmeren.hellishneighbours.Levels.Level4;
import com.elmeren.hellishneighbours.Levels.Level5;
import com.elmeren.hellishneighbours.Levels.Level6;
import com.elmeren.hellishneighbours.LevelsWCB.Level1WCB;

import java.util.ArrayList;

public class Level {

	/**
	 * Selects the level class built in the constructor and used by lvl: 0 and 1 both map to
	 * Level1, 2 through 6 map to Level2 through Level6, and any negative value maps to LevelR.
	 */
	static int n_level;
	public static Level1 level;
	public static Level2 level2;
	public static Level3 level3;
	public static Level4 level4;
	public static Level5 level5;
	public static Level6 level6;
	public static LevelR levelR;
	static Level1WCB level1WCB;
	/**
	 * Size of the level bitmap in its own pixels, before draw_k scaling. The constructor sets
	 * these twice, and the second read from level1 gives the same size because level1 was created
	 * at these dimensions.
	 */
	public static int width,height;
	Rect src,dst;
	/**
	 * update walks obj from index 0 to num_obj-1, so num_obj must not exceed obj.size().
	 */
	public static int num_obj,sprite_obj;
	public static ArrayList <LevelObject> obj;
	LevelObject obj0;
	static int room;
	int srcX,srcY,key1,l;
	int i;
	int x_sdvig,y_sdvig;
	static Bitmap bmp;
	/**
	 * Snapshot of Wody.walk_lvl and Wody.walk_room, taken when an up-door starts. lvlDoors assigns
	 * walk_lvl_w to Wody.lvl at frame 8.
	 */
	static int walk_lvl_w,walk_room_w;
	public  static ArrayList <Putevie_tochki> put,walk_put,walk_alarm,walk_peremena;
	public static int walk_tochek,putev_tochek;
	public static int alarm_tochek;
	public static int peremena_tochek;
	public static int min_proc;
	static int pakosti;
	boolean wody_change;
	public static int max_pac;
	/**
	 * level0 holds the decoded image only until it is copied into level1. level1 is the copy that
	 * every onDraw method draws from.
	 */
	Bitmap level0,level1;
	static Canvas level_canvas;
	
	/**
	 * True from the moment Wody starts an up-door in lvlDoors until frame maxFrame-1 of the exit
	 * animation. Sosed_Doors reads it when deciding on Wody.pipec.
	 */
	static boolean updoor;
	/**
	 * Latch for Sosed's exit sounds. Frame 11 plays the open sound only when this is true, and
	 * frame 19 plays the close sound only when it is false, so each sound plays once even if
	 * currentFrame stays on that value for several calls.
	 */
	static boolean sound_w;

	
	
	/**
	 * Must run before lvl, onDraw or update are used, since they read level1, the level objects
	 * and the offsets set here.
	 */
	public Level() {
		level_canvas = null;
		updoor = false;
		sound_w = true;
		// The decoded image is drawn into an RGB_565 bitmap (no alpha channel, 16 bits per pixel)
		// and then recycled, so level0 must not be drawn after the recycle call.
		level0 = Picture.Obrezat_uroven_code(R.drawable.lvl1);
		width = level0.getWidth();
		height = level0.getHeight();
		level1 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		level_canvas = new Canvas(level1);
		level_canvas.drawBitmap(level0, 0,0, null);
		level0.recycle();
		
		
		// Clears Wody's and Sosed's pending action and walk state left over from any earlier
		// level.
		Wody.mgnoven_pakost =-1;
		Wody.res_mgnoven_pakost =0;
		Wody.BMP_COLUMNS_mgnoven_pakost=0;
		Wody.x_mgnoven_pakost =0;
		Wody.y_mgnoven_pakost =0;
		Wody.Walk_T = -1;
		Sosed.walkT = -1;
		x_sdvig = GameManager.width;
		y_sdvig = GameManager.height-GameManager.x_p;
		GameManager.x = -width + x_sdvig;
		GameManager.y = -height + y_sdvig;
		x_sdvig = GameManager.x;
		y_sdvig = GameManager.y;
		
		// Aligns the scaled map's bottom-right corner with the right edge of the screen and with a
		// point x_p above the screen's bottom. Example: screen 1280x720, x_p 100, map 1536x1024
		// and draw_k 0.5 give x_sdvig = round(-768 + 1280) = 512 and y_sdvig = round(-512 + 620) =
		// 108, so the map spans 512..1280 by 108..620.
		GameManager.x_sdvig = GameManager.width;
		GameManager.y_sdvig = GameManager.height-GameManager.x_p;
		GameManager.x = Math.round(-width*GameManager.draw_k+GameManager.x_sdvig);
		GameManager.y = Math.round(-height*GameManager.draw_k+GameManager.y_sdvig)  ;
		GameManager.x_sdvig = GameManager.x;
		GameManager.y_sdvig = GameManager.y;
		
		// Clears the previous level objects so that only the one built below is set; lvl
		// dispatches on the same flags.
		level = null;
		level2 = null;
		level3 = null;
		level4 = null;
		level5 = null;
		level6 = null;
		level1WCB = null;
		
		// With GameManager.WCB set, n_level is ignored and Level1WCB is used.
		if (!GameManager.WCB) {
			if(n_level == 1) {
				level = new Level1();
			} else if(n_level == 2){
				level2 = new Level2();
			} else if(n_level == 3){
				level3 = new Level3();
			} else if(n_level == 4){
				level4 = new Level4();
			} else if(n_level == 5){
				level5 = new Level5();
			} else if(n_level == 6){
				level6 = new Level6();
			} else if(n_level == 0 ){
				level = new Level1();
			} else if(n_level < 0 ){
				// Negative values build LevelR from Menu.Rpac.
				levelR = new LevelR(Menu.Rpac);
			}
		} else {
			level1WCB = new Level1WCB();
		}
		
	
		
		

		width=0;
		height=0;
		width = level1.getWidth();
		height = level1.getHeight();
		pakosti = 3;
		// The screen placement now lives in x_sdvig and y_sdvig, so x and y start at zero and act
		// as the scroll added on top.
		GameManager.y = 0;
		GameManager.x = 0;
		wody_change = false;	
		
		// Exposes the unscaled map size to GameManager.
		GameManager.lvlX = width;
		GameManager.lvlY = height;
	}
	 
	/**
	 * Draws the whole map scaled by draw_k, with its top-left corner at x_sdvig + x, y_sdvig + y.
	 * Both rectangles are rebuilt on every call so the map follows scrolling.
	 */
	public void onDraw(Canvas canvas){
		src = new Rect(0, 0, width, height);
		dst  = new Rect(GameManager.x+GameManager.x_sdvig, GameManager.y+GameManager.y_sdvig, 
				Math.round(GameManager.x_sdvig + width*GameManager.draw_k +GameManager.x), 
				Math.round(GameManager.y_sdvig + height*GameManager.draw_k + GameManager.y));
		
		
		canvas.drawBitmap(level1, src, dst, null);
	}
	/**
	 * Repaints the patch of the map under Sosed's rectangle (pol_x22, pol_y22, width222 x
	 * height222). The source converts the screen position back to bitmap pixels by dividing by
	 * draw_k and removing the offset. With pol_x22 612, x_sdvig 512, draw_k 0.5 and width222 40,
	 * the source spans 200..240 and the destination spans 612+x..632+x.
	 */
	public void onDraw4(Canvas canvas){
		Rect src = new Rect(Math.round(Sosed.pol_x22/GameManager.draw_k-GameManager.x_sdvig/GameManager.draw_k),Math.round(Sosed.pol_y22/GameManager.draw_k-GameManager.y_sdvig/GameManager.draw_k), Math.round(Sosed.pol_x22/GameManager.draw_k+Sosed.width222-GameManager.x_sdvig/GameManager.draw_k), Math.round(Sosed.pol_y22/GameManager.draw_k+Sosed.height222-GameManager.y_sdvig/GameManager.draw_k));
		Rect dst  = new Rect(Sosed.pol_x22+GameManager.x, Sosed.pol_y22+GameManager.y, Math.round(Sosed.pol_x22+Sosed.width222*GameManager.draw_k+GameManager.x), Math.round(Sosed.pol_y22+Sosed.height222*GameManager.draw_k+GameManager.y));
		canvas.drawBitmap(level1,src,dst,null);
	}
	/**
	 * Same as onDraw4 but for Wody's rectangle, with width222 doubled in both the source and the
	 * destination.
	 */
	public void onDraw5(Canvas canvas){
	Rect src = new Rect(Math.round(Wody.pol_x22/GameManager.draw_k-GameManager.x_sdvig/GameManager.draw_k),Math.round(Wody.pol_y22/GameManager.draw_k-GameManager.y_sdvig/GameManager.draw_k), Math.round(Wody.pol_x22/GameManager.draw_k+Wody.width222*2-GameManager.x_sdvig/GameManager.draw_k), Math.round(Wody.pol_y22/GameManager.draw_k+Wody.height222-GameManager.y_sdvig/GameManager.draw_k));
	Rect dst  = new Rect(Wody.pol_x22+GameManager.x, Wody.pol_y22+GameManager.y, Math.round(Wody.pol_x22+Wody.width222*GameManager.draw_k*2+GameManager.x), Math.round(Wody.pol_y22+Wody.height222*GameManager.draw_k+GameManager.y));
	canvas.drawBitmap(level1,src,dst,null);
	}
	
	/**
	 * Draws each of the first num_obj level objects whose sprite flag is set.
	 */
	public void update(Canvas canvas){
		for(i=0; i < num_obj;i++){
			
			obj0 = obj.get(i);
			
			if (obj0.sprite) obj0.onDrawUroven(canvas);
		}
		
	}
	/**
	 * Returns the value the active level object computes for the point. The branch mirrors the
	 * constructor's choice, so WCB and n_level must be unchanged since the constructor ran;
	 * otherwise the chosen object is null.
	 */
	public static int lvl (float x, float y) {
		
		int l;
		
		if (GameManager.WCB) return level1WCB.lvl(x, y);
		
		
			
		if (n_level == 1 || n_level == 0) {
			
			l = level.lvl(x, y);
			
			} else if (n_level == 2) {
		
				l = level2.lvl(x, y);
						
			
			} else if (n_level == 3) {
				
				l = level3.lvl(x, y);

			} else if (n_level == 4) {
				
				l = level4.lvl(x, y);
			
			} else if (n_level == 5) {
				
				l = level5.lvl(x, y);
			
			} else if (n_level == 6) {
				
				l = level6.lvl(x, y);
							
			} else if (n_level < 0) {
				
				l = levelR.lvl(x, y);
							
			} else {
				
				// Values above 6 fall back to Level1.
				l = level.lvl(x, y);
				
			}
				
		return l;
	}
	/**
	 * Per-frame state machine for Wody changing floor. At the start, Wody.lvl differs from
	 * walk_lvl and no up-door is running; if Wody is inside a 20-unit door window with ready
	 * false, it snaps to the door and sets updoor1, unless Sosed is using the matching door of
	 * that floor, in which case Wody.stop is set. Frame 8 switches Wody.lvl to the target floor
	 * and sets updoor2. From then on lvl equals walk_lvl, so later calls take the closing branch,
	 * which ends at maxFrame by moving Wody to x_out2, y_out2.
	 */
	public static void lvlDoors() {
		if (Wody.lvl!=Wody.walk_lvl) {
		
			if (!Wody.updoor1 && !Wody.updoor2) {
				if ( Wody.lvl==1) {	
					if ( Wody.walk_room==1) {
						// Door windows are map coordinates scaled by k plus x_sdvig: with k 0.5
						// and x_sdvig 512, the window 1060..1080 becomes 1042..1052.
						if (Wody.x>=1060*GameManager.k+GameManager.x_sdvig && Wody.x<=1080*GameManager.k+GameManager.x_sdvig && !Wody.ready) {
							// Blocks Wody when Sosed is headed for this floor and is already
							// inside the room 1 up-door animation.
							if (Wody.lvl==Sosed.walk_lvl && Sosed.room==1 && ( Sosed.updoor1 || Sosed.updoor2)) {
								Wody.stop=true;
							} else {
							Wody.door_out=true;	
							// Saves the target before the animation; of the two values, only
							// walk_lvl_w is read later, at frame 8.
							walk_lvl_w = Wody.walk_lvl;
							walk_room_w = Wody.walk_room;
							Wody.x=Math.round(1063*GameManager.k+GameManager.x_sdvig);
							Wody.y=Math.round(427*GameManager.k+GameManager.y_sdvig);
							Wody.goout=false;
							Wody.goat=false;
							Wody.updoor1=true;
							Wody.change(Picture.Obrezat_uroven(R.drawable.wupdoor),24,1);
							Wody.sound.PlayS(Wody.door_open, Wody.x, Wody.y);
							updoor=true;
							}
						}		
					} else {
						if ( Wody.walk_room==2) {
							if (Wody.x>=448*GameManager.k+GameManager.x_sdvig && Wody.x<=468*GameManager.k+GameManager.x_sdvig && !Wody.ready) {
								if (Wody.lvl==Sosed.walk_lvl && Sosed.room==2 && ( Sosed.updoor1 || Sosed.updoor2)) {
									Wody.stop=true;
								} else {
								walk_lvl_w = Wody.walk_lvl;
								walk_room_w = Wody.walk_room;
								Wody.door_out=true;	
								Wody.x=Math.round(452*GameManager.k+GameManager.x_sdvig);
								Wody.y=Math.round(427*GameManager.k+GameManager.y_sdvig);
								Wody.updoor1=true;
								Wody.goout=false;
								Wody.goat=false;
								Wody.change(Picture.Obrezat_uroven(R.drawable.wupdoor),24,1);
								Wody.sound.PlayS(Wody.door_open, Wody.x, Wody.y);
								updoor=true;
								}
							}
						}
					}
				} else if ( Wody.lvl==2) {	
					// On floor 2 the door is picked by Wody.room rather than walk_room, and Sosed
					// counts as blocking by which side of 700 its x is on rather than by its room.
					if (Wody.room==1) {
						if (Wody.x>=1048*GameManager.k+GameManager.x_sdvig && Wody.x<=1068*GameManager.k+GameManager.x_sdvig && !Wody.ready ) {
							if (Wody.lvl==Sosed.walk_lvl && Sosed.x>=700*GameManager.k+GameManager.x_sdvig && ( Sosed.updoor1 || Sosed.updoor2)) {
								Wody.stop=true;
							} else {
							walk_lvl_w = Wody.walk_lvl;
							walk_room_w = Wody.walk_room;
							Wody.door_out=true;	
							Wody.x=Math.round(1052*GameManager.k+GameManager.x_sdvig);
							Wody.y=Math.round(146*GameManager.k+GameManager.y_sdvig);
							Wody.updoor1=true;
							Wody.goout=false;
							Wody.goat=false;
							Wody.change(Picture.Obrezat_uroven(R.drawable.wupdoor),24,1);
							Wody.sound.PlayS(Wody.door_open, Wody.x, Wody.y);
							updoor=true;
							}
						}		
					} else {	
						if (Wody.room==2) {
							if (Wody.x>=442*GameManager.k+GameManager.x_sdvig && Wody.x<=468*GameManager.k+GameManager.x_sdvig && !Wody.ready) {
								if (Wody.lvl==Sosed.walk_lvl && Sosed.x<=700*GameManager.k+GameManager.x_sdvig && ( Sosed.updoor1 || Sosed.updoor2)) {
									Wody.stop=true;
								} else {
								walk_lvl_w = Wody.walk_lvl;
								walk_room_w = Wody.walk_room;
								Wody.door_out=true;	
								Wody.x=Math.round(444*GameManager.k+GameManager.x_sdvig);
								Wody.y=Math.round(145*GameManager.k+GameManager.y_sdvig);
								Wody.updoor1=true;
								Wody.goout=false;
								Wody.goat=false;
								Wody.change(Picture.Obrezat_uroven(R.drawable.wupdoor),24,1);
								Wody.sound.PlayS(Wody.door_open, Wody.x, Wody.y);
								updoor=true;
								}
							}	
						}
					}
				}
			} 
			// Frame 8 of the up-door animation is the switch point: the floor changes, updoor1
			// hands over to updoor2, and Wody is placed at the door of the new floor.
			if (Wody.updoor1 && !Wody.updoor2) {
				if (Wody.currentFrame == 8) {
					Wody.door_out=true;	
					
					Wody.lvl = walk_lvl_w;
					
					
					Wody.updoor1 = false;
					Wody.updoor2 = true;
					
					// On floor 1 both doors lead to room 1, and only the x side, split at 768
					// scaled, picks the spot. Floor 2 sets room 1 for the right side and room 2
					// for the left.
					if (Wody.lvl==1) {
						Wody.room = 1;
						if (Wody.x > 768*GameManager.k+GameManager.x_sdvig) {
							Wody.x = Math.round(1068*GameManager.k+GameManager.x_sdvig);
							Wody.y = Math.round(429*GameManager.k+GameManager.y_sdvig);
						} else if (Wody.x <= 768*GameManager.k+GameManager.x_sdvig) {
							
							Wody.x = Math.round(457*GameManager.k+GameManager.x_sdvig);
							Wody.y = Math.round(429*GameManager.k+GameManager.y_sdvig);
						}
					 } else if (Wody.lvl==2) {
						 if (Wody.x >= 768*GameManager.k+GameManager.x_sdvig) {
							Wody.room = 1;
						} else {
							Wody.room = 2;
						}
						if (Wody.room == 1){
							Wody.x=Math.round(1057*GameManager.k+GameManager.x_sdvig);
							Wody.y=Math.round(148*GameManager.k+GameManager.y_sdvig);
						} else if (Wody.room == 2){
							Wody.x=Math.round(449*GameManager.k+GameManager.x_sdvig);
							Wody.y=Math.round(147*GameManager.k+GameManager.y_sdvig);
						}
						
					}
				
					// Stores where Wody steps out when the closing animation ends. It tests the
					// position just set, so 1068 leads to the right exit and 457 to the left.
					if (Wody.lvl == 1) {
						
						if (Wody.x >= 768*GameManager.k+GameManager.x_sdvig) {
							Wody.x_out2 = Math.round(1073*GameManager.k+GameManager.x_sdvig);
							Wody.y_out2 = Math.round(463*GameManager.k+GameManager.y_sdvig);
						} else if (Wody.x < 768*GameManager.k+GameManager.x_sdvig) {
							Wody.x_out2 = Math.round(462*GameManager.k+GameManager.x_sdvig);
							Wody.y_out2 = Math.round(463*GameManager.k+GameManager.y_sdvig);
						}
						
					} else if (Wody.lvl == 2) {
						if (Wody.room == 1){
							Wody.x_out2=Math.round(1062*GameManager.k+GameManager.x_sdvig);
							Wody.y_out2=Math.round(182*GameManager.k+GameManager.y_sdvig);
						} else  if (Wody.room == 2){
							Wody.x_out2=Math.round(454*GameManager.k+GameManager.x_sdvig);
							Wody.y_out2=Math.round(181*GameManager.k+GameManager.y_sdvig);
						}
					} 
					
				}
			}
		} else if (Wody.updoor2 && !Wody.updoor1) {
			// Reached only when lvl already equals walk_lvl, that is, after frame 8 has set the
			// new floor.
			if (Wody.currentFrame == 15) {
				Wody.sound.PlayS(Wody.door_close, Wody.x, Wody.y);
			}
			// One frame before the end, updoor is cleared. If the walk ended at this door, Wody
			// stops, and is caught if it shares Sosed's room while Sosed is outside every door.
			if (Wody.currentFrame == Wody.maxFrame-1) {
				Wody.door_out=true;
				updoor = false;
				if (Wody.walkDoor) {
					Wody.stop=true;
					Wody.walkDoor = false;
					if (Wody.lvl==Sosed.lvl && Wody.room==Sosed.room && !Sosed.updoor1 && !Sosed.updoor2 && !Sosed.door) Wody.pipec=true;
				}
			}
			// On the last frame this ends the up-door, restores a saved walk_room when
			// orig_walk_room is non-zero, and moves Wody to the stored exit point.
			if (Wody.currentFrame == Wody.maxFrame) {
				Wody.door_out=true;	
				if (Wody.lvl==Sosed.lvl && Wody.room==Sosed.room && !Sosed.updoor1 && !Sosed.updoor2 && !Sosed.door) Wody.pipec=true;
				Wody.updoor2 = false;
				Wody.update=true;
				
					if (Wody.orig_walk_room != 0) Wody.walk_room = Wody.orig_walk_room; 
				
				Wody.orig_walk_room = 0;
				
				Wody.x=Wody.x_out2;
				Wody.y=Wody.y_out2;
					
				Wody.x1 = Wody.x;
				Wody.m_frame=8;
			}
		}

}	
	
	/**
	 * Starts a generic up-door when Wody's centre lies strictly between xd1 and xd2: xSpeed is
	 * parked in speed and zeroed, x is kept in x2, and Wody is snapped to xw, yw. Example: x 100
	 * and width 40 give a centre of 120, inside 110..130, so it returns true. It returns false and
	 * changes nothing when Wody is already in updoor or outside the window.
	 */
	public boolean upDoors (int xd1, int xd2, int xw, int yw) {
		boolean bol=true;
		if (!Wody.updoor && Wody.x + Wody.width/2 > xd1 && Wody.x + Wody.width/2 < xd2) {
			Wody.srcY = 0;
			Wody.x2 = Wody.x;
			Wody.updoor = true;
			Wody.speed = Wody.xSpeed;
			Wody.xSpeed = 0;
			Wody.y=yw;
			Wody.x=xw;
		} else bol=false;
		return bol;
	}
	/**
	 * Ends that up-door at xw, yw and swaps Wody to the w_stop image. It shares the static bmp
	 * with Sosed_upDoors.
	 */
	public void upDoors (int xw, int yw) {
		Wody.updoor = false;
		Wody.x=xw;
		Wody.y=yw;
		bmp = Picture.Obrezat_uroven(R.drawable.w_stop);
		Wody.change(bmp,1,2);
	}
	
	/**
	 * Per-frame handler for Wody's door between the two rooms of floors 1 and 2. Inside the door
	 * window with ready set, Wody stops and plays the room's door animation, with sounds at frames
	 * 1 and 14. At maxFrame the sign of the saved speed decides the side: positive ends in room 1
	 * and negative in room 2. A speed of zero changes neither the position nor the room.
	 */
	public static void Doors() {
		if (Wody.lvl==1) {
			if (Wody.x>=254*GameManager.k+GameManager.x_sdvig && Wody.x<=388*GameManager.k+GameManager.x_sdvig && !Wody.door  && Wody.ready) {
				// Keeps the last non-zero speed so the direction survives while Wody is stopped.
				if (Wody.xSpeed != 0) Wody.speed = Wody.xSpeed;
				// Waits when Sosed is on this floor, in the room Wody is walking to, and already
				// in a door animation.
				if (Wody.lvl==Sosed.lvl && Sosed.room==Wody.walk_room && Sosed.door) {
					Wody.stop=true;
					Wody.xSpeed = 0;
				} else {
				Wody.xSpeed = 0;
				Wody.door = true;
				
				if (Wody.room == 1) {
					Wody.change(Picture.Obrezat_uroven(R.drawable.wdoor11),24,1);
					Wody.x = Math.round(240*GameManager.k+GameManager.x_sdvig);
					Wody.y2 = Wody.y;
					Wody.y = Math.round(445*GameManager.k+GameManager.y_sdvig);
					// Clamps the walk target to the room 2 side (at most 231 scaled) so Wody keeps
					// walking there after exiting; entering from room 2 clamps it to at least 422.
					if (Wody.walkX> Math.round(231*GameManager.k+GameManager.x_sdvig)) Wody.walkX = Math.round(231*GameManager.k+GameManager.x_sdvig);
				} else if (Wody.room == 2) {
					Wody.change(Picture.Obrezat_uroven(R.drawable.wdoor12),23,1);
					Wody.x = Math.round(238*GameManager.k+GameManager.x_sdvig);
					Wody.y2 = Wody.y;
					Wody.y = Math.round(445*GameManager.k+GameManager.y_sdvig);
					if (Wody.walkX < Math.round(422*GameManager.k+GameManager.x_sdvig)) Wody.walkX = Math.round(422*GameManager.k+GameManager.x_sdvig);
				}
				Wody.srcY = 0;
				}
			}
			if (Wody.door && Wody.currentFrame == 1) {
				Wody.sound.PlayS(Wody.door_open, Wody.x, Wody.y);}
			else if (Wody.door && Wody.currentFrame == 14) Wody.sound.PlayS(Wody.door_close, Wody.x, Wody.y);
		if (Wody.door && Wody.currentFrame ==  Wody.maxFrame) {
				Wody.door = false;
				Wody.xSpeed = Wody.speed;
				if (Wody.xSpeed > 0) {
					Wody.x = Math.round(422*GameManager.k+GameManager.x_sdvig);
					Wody.y = Math.round(497*GameManager.k+GameManager.y_sdvig);
					Wody.x1 = Wody.x;
					// When walkRoomDoor is set, the walk target is reset to the exit point so Wody
					// stops right after the door.
					if(Wody.walkRoomDoor) { 
						Wody.UptouchX=Wody.x;
						Wody.walkX = Wody.UptouchX;
						Wody.walkRoomDoor = false;
						Wody.change(Wody.key_walk,8,2);
					} else Wody.change(Wody.key_walk,8,2);
					Wody.room = 1;
					Wody.srcY=Wody.height;
				}
				if (Wody.xSpeed < 0){
					Wody.x = Math.round(231*GameManager.k+GameManager.x_sdvig);
					Wody.y = Math.round(496*GameManager.k+GameManager.y_sdvig);
					Wody.x1 = Wody.x;
					if(Wody.walkRoomDoor) {
						Wody.UptouchX=Wody.x;
						Wody.walkX = Wody.UptouchX;
						Wody.walkRoomDoor = false;
						Wody.change(Wody.key_walk,8,2);
					} else Wody.change(Wody.key_walk,8,2);
					Wody.room = 2;
					Wody.srcY=0;
				}
				// Wody.pipec is set when both characters end in one room and Sosed is in no door
				// animation.
				if (Wody.lvl == Sosed.lvl && Wody.room == Sosed.room && !Sosed.updoor1 && !Sosed.updoor2 && !Sosed.door) Wody.pipec=true;
			}
		}
		if (Wody.lvl==2) {
			// Floor 2 uses the exclusive window 728..875 and exits at 905 for room 1 and at 709
			// for room 2.
			if (Wody.x>728*GameManager.k+GameManager.x_sdvig && Wody.x<875*GameManager.k+GameManager.x_sdvig && !Wody.door && Wody.ready) {
				if (Wody.xSpeed != 0) Wody.speed = Wody.xSpeed;
				if (Wody.lvl==Sosed.lvl && Sosed.room==Wody.walk_room && Sosed.door) {
					Wody.stop=true;
					Wody.xSpeed = 0;
				} else {
				Wody.xSpeed = 0;
				Wody.door = true;
				if (Wody.room == 1) {
					Wody.x=Math.round(723*GameManager.k+GameManager.x_sdvig);
					Wody.y=Math.round(167*GameManager.k+GameManager.y_sdvig);
					Wody.change(Picture.Obrezat_uroven(R.drawable.wdoor21),24,1);
					if (Wody.walkX> Math.round(709*GameManager.k+GameManager.x_sdvig) ) Wody.walkX = Math.round(709*GameManager.k+GameManager.x_sdvig);
				} else if (Wody.room == 2) {
					Wody.change(Picture.Obrezat_uroven(R.drawable.wdoor22),25,1);
					Wody.x=Math.round(716*GameManager.k+GameManager.x_sdvig);
					Wody.y=Math.round(164*GameManager.k+GameManager.y_sdvig);
					if (Wody.walkX< Math.round(905*GameManager.k+GameManager.x_sdvig) ) Wody.walkX = Math.round(905*GameManager.k+GameManager.x_sdvig);
				}
				Wody.srcY = 0;
				}
			};
			if (Wody.door && Wody.currentFrame == 1) {
				Wody.sound.PlayS(Wody.door_open, Wody.x, Wody.y);}
			else if (Wody.door && Wody.currentFrame == 14) Wody.sound.PlayS(Wody.door_close, Wody.x, Wody.y);
			if (Wody.door && Wody.currentFrame ==  Wody.maxFrame) {
				Wody.door = false;
				Wody.xSpeed = Wody.speed;
				if (Wody.xSpeed > 0){
					Wody.x = Math.round(905*GameManager.k+GameManager.x_sdvig);
					Wody.y = Math.round(219*GameManager.k+GameManager.y_sdvig);
					Wody.x1 = Wody.x;
					if(Wody.walkRoomDoor) {
						Wody.UptouchX=Wody.x;
						Wody.walkX = Wody.UptouchX;
						Wody.walkRoomDoor = false;
						Wody.change(Wody.key_walk,8,2);
					} else Wody.change(Wody.key_walk,8,2);
					Wody.room = 1;
					Wody.srcY=Wody.height;
				}
				if (Wody.xSpeed < 0) {
					Wody.x = Math.round(709*GameManager.k+GameManager.x_sdvig);
					Wody.y = Math.round(215*GameManager.k+GameManager.y_sdvig);
					Wody.x1 = Wody.x;
					if(Wody.walkRoomDoor) {
						Wody.UptouchX=Wody.x;
						Wody.walkX = Wody.UptouchX;
						Wody.walkRoomDoor = false;
						Wody.change(Wody.key_walk,8,2);
					} else Wody.change(Wody.key_walk,8,2);
					Wody.room = 2;
					Wody.srcY=0;
				}
				if (Wody.lvl == Sosed.lvl && Wody.room == Sosed.room && !Sosed.updoor1 && !Sosed.updoor2 && !Sosed.door) Wody.pipec=true;
				
			}
		}
	}
	
	
/**
 * Sosed's version of lvlDoors. The start is gated only on updoor1; the switch to walk_lvl happens
 * at frame 10 together with GameManager.draw and the close sound; and the last frame snaps Sosed
 * to the landing spot. Room and side are split at 668 scaled rather than 768. Sosed yields when
 * Wody is bound for this floor and running an up-door on the same side.
 */
public static void Sosed_lvlDoors () {
		if (Sosed.lvl!=Sosed.walk_lvl) {
				if (!Sosed.updoor1) {
					if (Sosed.lvl==1) {	
						if (Sosed.walk_room==1) {
							if (Sosed.x>=1042*GameManager.k+GameManager.x_sdvig && Sosed.x<=1066*GameManager.k+GameManager.x_sdvig && !Sosed.ready) {
								if (Wody.walk_lvl==Sosed.lvl && Wody.room==1 && ( Wody.updoor1 || Wody.updoor2)) {
									Sosed.stop=true;
								} else {
									// Clears a stop set by an earlier blocked call.
									Sosed.stop=false;
									Sosed.y = Math.round(427*GameManager.k+GameManager.y_sdvig);
									Sosed.x = Math.round(1063*GameManager.k+GameManager.x_sdvig);
									Sosed.goout=false;
									Sosed.goat=false;
									Sosed.updoor1=true;
									Sosed.change(Picture.Obrezat_uroven(R.drawable.up_door2),23,1);
									GameManager.soundss.play(Wody.door_open, 1, 1, 1, 0, 1);
								}
							}		
						} else if ( Sosed.walk_room==2) {
							if (Sosed.x>=432*GameManager.k+GameManager.x_sdvig && Sosed.x<=454*GameManager.k+GameManager.x_sdvig && !Sosed.ready) {
								if (Wody.walk_lvl==Sosed.lvl && Wody.room==2 && ( Wody.updoor1 || Wody.updoor2)) {
									Sosed.stop=true;
								} else {
									Sosed.stop=false;
									Sosed.y=Math.round(427*GameManager.k+GameManager.y_sdvig);
									Sosed.x=Math.round(452*GameManager.k+GameManager.x_sdvig);
									Sosed.updoor1=true;
									Sosed.goout=false;
									Sosed.goat=false;
									Sosed.change(Picture.Obrezat_uroven(R.drawable.up_door2),23,1);
									GameManager.soundss.play(Wody.door_open, 1, 1, 1, 0, 1);

								}
							}
						}
					} else if (Sosed.lvl==2) {
						if ( Sosed.room==1) {
							if (Sosed.x>=1032*GameManager.k+GameManager.x_sdvig && Sosed.x<=1054*GameManager.k+GameManager.x_sdvig && !Sosed.ready ) {
								if (Wody.walk_lvl==Sosed.lvl && Wody.x>=700*GameManager.k+GameManager.x_sdvig && ( Wody.updoor1 || Wody.updoor2)) {
									Sosed.stop=true;
								} else {
									Sosed.stop=false;
									Sosed.y=Math.round(147*GameManager.k+GameManager.y_sdvig);
									Sosed.x=Math.round(1052*GameManager.k+GameManager.x_sdvig);
									Sosed.updoor1=true;
									Sosed.goout=false;
									Sosed.goat=false;
									Sosed.change(Picture.Obrezat_uroven(R.drawable.up_door2),23,1);
									GameManager.soundss.play(Wody.door_open, 1, 1, 1, 0, 1);

								}
							}		
						} else if (Sosed.room==2) {	
							if (Sosed.x>=424*GameManager.k+GameManager.x_sdvig && Sosed.x<=446*GameManager.k+GameManager.x_sdvig && !Sosed.ready) {
								if (Wody.walk_lvl==Sosed.lvl && Wody.x<=700*GameManager.k+GameManager.x_sdvig && ( Wody.updoor1 || Wody.updoor2)) {
									Sosed.stop=true;
								} else {
									Sosed.stop=false;
									Sosed.y=Math.round(145*GameManager.k+GameManager.y_sdvig);
									Sosed.x=Math.round(444*GameManager.k+GameManager.x_sdvig);
									Sosed.updoor1=true;
									Sosed.goout=false;
									Sosed.goat=false;
									Sosed.change(Picture.Obrezat_uroven(R.drawable.up_door2),23,1);
									GameManager.soundss.play(Wody.door_open, 1, 1, 1, 0, 1);

								}
							}	
						}
					}				
				} 
				if (Sosed.updoor1 ) {
					
					if (Sosed.currentFrame == 10) {
						GameManager.draw = true;
						GameManager.soundss.play(Wody.door_close, 1, 1, 1, 0, 1);
						Sosed.lvl=Sosed.walk_lvl;
						Sosed.updoor1 = false;
						Sosed.updoor2 = true;
						
						if (Sosed.lvl==1) {
							
							if (Sosed.x >= 668*GameManager.k+GameManager.x_sdvig) {
								Sosed.room = 1;
								Sosed.x = Math.round(1063*GameManager.k+GameManager.x_sdvig);
								Sosed.y = Math.round(428*GameManager.k+GameManager.y_sdvig);
							} else if (Sosed.x < 668*GameManager.k+GameManager.x_sdvig) {
								Sosed.room = 1;
								Sosed.x = Math.round(452*GameManager.k+GameManager.x_sdvig);
								Sosed.y = Math.round(428*GameManager.k+GameManager.y_sdvig);
							}
					 } else if (Sosed.lvl==2) {
							if (Sosed.x > 668*GameManager.k+GameManager.x_sdvig) {
								Sosed.room = 1;
								Sosed.x = Math.round(1052*GameManager.k+GameManager.x_sdvig);
								Sosed.y = Math.round(147*GameManager.k+GameManager.y_sdvig);
							} else {
								Sosed.room = 2;
								Sosed.x = Math.round(444*GameManager.k+GameManager.x_sdvig);
								Sosed.y = Math.round(146*GameManager.k+GameManager.y_sdvig);
							}
						}
					}
				}
			} else if (Sosed.updoor2 ) {
				
				// Reached after frame 10 has set lvl to walk_lvl; sound_w makes each sound fire
				// once per pass.
				if (Sosed.currentFrame == 11 && sound_w) {
					GameManager.soundss.play(Wody.door_open, 1, 1, 1, 0, 1);
					sound_w = false;
				}
				if (Sosed.currentFrame == 19 && !sound_w) {
					GameManager.soundss.play(Wody.door_close, 1, 1, 1, 0, 1);
					sound_w = true;
				}
				if (Sosed.currentFrame == Sosed.maxFrame) {
					// Unlike the Wody handlers, this check does not catch Wody while its inversion
					// flag is set.
					if (Wody.lvl==Sosed.lvl && Wody.room==Sosed.room && !Wody.updoor1 && !Wody.updoor2 && !Wody.door && !Wody.inversion) Wody.pipec=true;
					Sosed.updoor2 = false;
				if (Sosed.lvl==1) {
					if (Sosed.x > 668*GameManager.k+GameManager.x_sdvig) {
						Sosed.x = Math.round(1057*GameManager.k+GameManager.x_sdvig);
						Sosed.y = Math.round(443*GameManager.k+GameManager.y_sdvig);
					} else if (Sosed.x < 668*GameManager.k+GameManager.x_sdvig) {
						Sosed.x = Math.round(440*GameManager.k+GameManager.x_sdvig);
						Sosed.y = Math.round(439*GameManager.k+GameManager.y_sdvig);
					} 
				} else if (Sosed.lvl==2) {
					if (Sosed.room==1) {
						Sosed.x = Math.round(1040*GameManager.k+GameManager.x_sdvig);
						Sosed.y = Math.round(158*GameManager.k+GameManager.y_sdvig);
					} else if (Sosed.room==2) {
						Sosed.x = Math.round(432*GameManager.k+GameManager.x_sdvig);
						Sosed.y = Math.round(157*GameManager.k+GameManager.y_sdvig);
					}
				}
			}
		}
	}
	
	/**
	 * Mirror of upDoors for Sosed, with the same centre test and return value.
	 */
	public boolean Sosed_upDoors (int xd1, int xd2, int xw, int yw) {
		boolean bol=true;
		if (!Sosed.updoor && Sosed.x + Sosed.width/2 > xd1 && Sosed.x + Sosed.width/2 < xd2) {
			Sosed.srcY = 0;
			Sosed.x2 = Sosed.x;
			Sosed.updoor = true;
			Sosed.speed = Sosed.xSpeed;
			Sosed.xSpeed = 0;
			Sosed.y=yw;
			Sosed.x=xw;
		} else bol=false;
		return bol;
	}
	/**
	 * Mirror of the two-argument upDoors; it also loads w_stop into the shared bmp.
	 */
	public void Sosed_upDoors (int xw, int yw) {
		Sosed.updoor = false;
		Sosed.x=xw;
		Sosed.y=yw;
		bmp = Picture.Obrezat_uroven(R.drawable.w_stop);
		Sosed.change(bmp,1,2);
	}
	
	/**
	 * Sosed's room-door handler. It starts only when Sosed's room or floor differs from its walk
	 * target, and it does not test ready. The open sound plays at the start and the close sound at
	 * maxFrame-1. At the end the door bitmap is recycled, auto is set, and the sign of speed picks
	 * the room as in Doors.
	 */
	public static void Sosed_Doors() {
		if (Sosed.lvl==1) {
			if (Sosed.x>=258*GameManager.k+GameManager.x_sdvig && Sosed.x<=396*GameManager.k+GameManager.x_sdvig && !Sosed.door && (Sosed.room!=Sosed.walk_room || Sosed.lvl!=Sosed.walk_lvl)) {
				if (Sosed.xSpeed != 0) Sosed.speed = Sosed.xSpeed;
				if (Wody.lvl==Sosed.lvl && Wody.room==Sosed.walk_room && Wody.door) {
					Sosed.stop=true;
					Sosed.xSpeed = 0;
				} else {
				Sosed.xSpeed = 0;
				Sosed.stop=false;
				Sosed.x = Math.round(238*GameManager.k+GameManager.x_sdvig);
				Sosed.y2 = Sosed.y;
				Sosed.y = Math.round(448*GameManager.k+GameManager.y_sdvig);
				Sosed.door = true;
				
			Sosed.mSound.PlayS(Wody.door_open, Sosed.x, Sosed.y);

					if (Sosed.room == 1) {
						// maxFrame is assigned before change is called; room 1 uses 23 frames and
						// room 2 uses 25.
						Sosed.maxFrame = 23;
						Sosed.change(Picture.Obrezat_uroven(R.drawable.door3),20,1);
						Sosed.srcY = 0;
					}
					else if (Sosed.room == 2) {
						Sosed.maxFrame = 25;
						Sosed.change(Picture.Obrezat_uroven(R.drawable.door4),20,1);
					}
					Sosed.srcY = 0;
				}
			} 
			if (Sosed.door && Sosed.currentFrame == Sosed.maxFrame-1) {
					Sosed.mSound.PlayS(Wody.door_close, Sosed.x, Sosed.y);
				}

			if (Sosed.door && Sosed.currentFrame ==  Sosed.maxFrame) {
				Sosed.door = false;
				// Sosed.bmp is recycled and set to null here, so nothing may draw it until a new
				// bitmap is assigned.
				Sosed.bmp.recycle();
				Sosed.bmp = null;	
				Sosed.auto = true;
				if (Sosed.speed > 0) {
					Sosed.x = Math.round(404*GameManager.k+GameManager.x_sdvig);
					Sosed.auto = true;
					Sosed.auto2 = true;
					Sosed.room = 1;
				}
				if (Sosed.speed < 0){
					Sosed.x = Math.round(245*GameManager.k+GameManager.x_sdvig);
					Sosed.auto = true;
					Sosed.room = 2;
				}
				// Floor 1 always lands at y 476 scaled, while floor 2 restores the y saved in y2.
				Sosed.y = Math.round(476*GameManager.k+GameManager.y_sdvig);
				if (Wody.lvl==Sosed.lvl && Wody.room==Sosed.room && !Wody.updoor1 && !Wody.updoor2 && !Wody.door && !Wody.inversion) Wody.pipec=true;
			}
		}
		if (Sosed.lvl==2) {
			if (Sosed.x>=738*GameManager.k+GameManager.x_sdvig && Sosed.x<=878*GameManager.k+GameManager.x_sdvig && !Sosed.door && (Sosed.room!=Sosed.walk_room || Sosed.lvl!=Sosed.walk_lvl)) {
				if (Sosed.xSpeed != 0) Sosed.speed = Sosed.xSpeed;
				if (Wody.lvl==Sosed.lvl && Wody.room==Sosed.walk_room && Wody.door) {
					Sosed.stop=true;
					Sosed.xSpeed = 0;
				} else {
				Sosed.xSpeed = 0;
				Sosed.stop=false;
				Sosed.x = Math.round(718*GameManager.k+GameManager.x_sdvig);
				Sosed.y2 = Sosed.y;
				// The open sound is played before y moves, so it is placed at the old y.
				Sosed.mSound.PlayS(Wody.door_open, Sosed.x, Sosed.y);
				Sosed.y = Math.round(168*GameManager.k+GameManager.y_sdvig);
				Sosed.door = true;
				if (Sosed.room == 1) {
					Sosed.maxFrame = 19;
					Sosed.change(Picture.Obrezat_uroven(R.drawable.door1),20,1);
				}
				else if (Sosed.room == 2) {
					Sosed.maxFrame = 19;
					Sosed.change(Picture.Obrezat_uroven(R.drawable.door2),20,1);
				}
				Sosed.srcY = 0;
				}
			};
			if (Sosed.door && Sosed.currentFrame == Sosed.maxFrame-1) {
				Sosed.mSound.PlayS(Wody.door_close, Sosed.x, Sosed.y);
			}
			if (Sosed.door && Sosed.currentFrame ==  Sosed.maxFrame) {
				Sosed.door = false;
				Sosed.bmp.recycle();
				Sosed.bmp = null;	
				if (Sosed.speed > 0) {
					Sosed.x = Math.round(887*GameManager.k+GameManager.x_sdvig);
					Sosed.auto = true;
					Sosed.room = 1;
					Sosed.srcY=Sosed.height;
				}
				if (Sosed.speed < 0){
					Sosed.x = Math.round(724*GameManager.k+GameManager.x_sdvig);
					Sosed.auto = true;
					Sosed.room = 2;
					Sosed.srcY=0;
				}
				Sosed.y = Sosed.y2;
				// Wody is caught when it is in Sosed's room and either in no door animation or
				// with the static updoor clear, and in both cases not inverted.
				if ((Wody.lvl==Sosed.lvl && Wody.room==Sosed.room && !Wody.updoor1 && !Wody.updoor2 && !Wody.door ||
					Wody.lvl==Sosed.lvl && Wody.room==Sosed.room && !updoor) && !Wody.inversion) 
					Wody.pipec=true;
			
			}
			
		}
	}

}
