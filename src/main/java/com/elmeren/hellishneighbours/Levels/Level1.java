/*
 * Builds the first level's scene data and reports which room a screen point falls in. The
 * constructor resets the shared static state in Level and fills Level.obj with LevelObject
 * instances. After each interactive object it adds a Putevie_tochki that refers back to that
 * object by its list index, so the order of the adds matters. Points with actions and sound
 * timelines go to Level.put, while points set up through Podhod go to Level.walk_put. The lvl
 * method reads only its arguments and the GameManager scale and offsets, stores its answer in
 * room0 and also returns it.
 */
package com.elmeren.hellishneighbours.Levels;

import com.elmeren.hellishneighbours.GameManager;
import com.elmeren.hellishneighbours.Level;
import com.elmeren.hellishneighbours.LevelObject;
import com.elmeren.hellishneighbours.Putevie_tochki;
import com.elmeren.hellishneighbours.R;
import com.elmeren.hellishneighbours.Sound;

import java.util.ArrayList;

public class Level1 {
	
	public static Putevie_tochki put0;
	LevelObject obj0;
	
	/**
	 * This constructor must run before anything reads Level.obj, Level.put or Level.walk_put. It
	 * replaces all three lists with new empty ones and zeroes their counters, so whatever an
	 * earlier level left in them is dropped.
	 */
	public Level1 () {
		Level.max_pac = 4; //максимальное количество пакостей
		Level.min_proc = 50; //минимальный процент
		sound_w = true; //вкл/выкл музыку
		Level.num_obj = 0; //id n-го объекта
		Level.putev_tochek = 0; //кол-во точек пути
		Level.walk_tochek = 0; //кол-во точек пути для ходебного объекта
		//Создаем массивы
		Level.obj = new ArrayList();
		Level.put = new ArrayList();
		Level.walk_put = new ArrayList();
		//// объект 349 200 351 200 id=7 /////
		// точка оповещения
		obj0 = new LevelObject (349, 200, 7, 351, 200, 4);
		obj0.Draw(R.drawable.okreslo1);
		//// объект 327 448 395 609 id=3
		Level.obj.add(new LevelObject (327, 448, 3, 395, 609, 6));
		// Level.num_obj follows the size of Level.obj: every add is followed by one increment, so
		// the trailing number is the index the object just received.
		Level.num_obj ++; //0
		//// объект 461 432 531 546 id=4
		Level.obj.add(new LevelObject (461, 432, 4, 531, 546, 6));
		Level.num_obj ++; //1
		//// объект 451 148 519 262 id=4
		Level.obj.add(new LevelObject (451, 148, 4, 519, 262, 6));
		Level.num_obj ++; //2
		//// объект 1059 152 1124 263 id=4
		Level.obj.add(new LevelObject (1059, 152, 4, 1124, 263, 6));
		Level.num_obj ++; //3
		//// объект 1071 435 1134 508 id=4
		Level.obj.add(new LevelObject (1071, 435, 4, 1134, 508, 6));
		Level.num_obj ++; //4
		//// объект 811 186 870 305 id=3
		Level.obj.add(new LevelObject (811, 186, 3, 870, 305, 6));
		Level.num_obj ++; //5
		// обновляем id объектов
		LevelObject.obj_id0 = 1;
		obj0.obj_id = 1;
		//// объект кухня 2 1 id=11 /////
		Level.sprite_obj = 0; //индекс текущего спрайта
		obj0 = new LevelObject (650, 422, 11, 758, 578, 5);
		obj0.Preach(R.drawable.w_pr, 17, 650, 422);
		// Design coordinates become screen ones by multiplying by GameManager.k and adding the
		// offset. For example, with k = 1.5 and x_sdvig = 10, 681 becomes 1031.5, which Math.round
		// turns into 1032.
		obj0.x_p = Math.round(681 * GameManager.k + GameManager.x_sdvig);
		obj0.y_p = Math.round(452 * GameManager.k + GameManager.y_sdvig);
		// The object is added only after all its setup calls, and the same obj0 variable is then
		// reused for the next object.
		Level.obj.add(obj0);
		Level.num_obj ++; //6
		//// объект комнаты 2 2 id=7 //// 
		obj0 = new LevelObject (961, 500, 7, 1010, 550, 4);
		obj0.Search(R.drawable.tumba, 935, 452, 958, 503);
		obj0.Predmet(1, R.drawable.pod1, R.drawable.pod2, R.drawable.pod3,R.drawable.pod4, R.drawable.pod4_en);
		Level.obj.add(obj0);
		Level.num_obj ++; //7 
		//// аптечка id=7 //// 
		obj0 = new LevelObject (100, 450, 7, 140, 520, 0);
		obj0.Search(R.drawable.aptechka, 107, 451, 114, 452);
		obj0.Predmet(3, R.drawable.kley1, R.drawable.kley2, R.drawable.kley3, R.drawable.kley4, R.drawable.kley4_en);
		Level.obj.add(obj0);
		Level.num_obj ++; //8
		//// холодильник id=7 /////
		obj0 = new LevelObject (1250, 180, 7, 1297, 275, 4);
		obj0.Search(R.drawable.holod, 1227, 174, 1249, 182);
		obj0.Predmet(2, R.drawable.yay1, R.drawable.yay2, R.drawable.yay3,R.drawable.yay4, R.drawable.yay4_en);
		Level.obj.add(obj0);
		Level.num_obj ++; //9
		//// дверь возвр из (2 2) в (2 1)  id=7 //// 
		obj0 = new LevelObject (298, 506, 7, 325, 547, 3);
		obj0.Search(238,451);
		Level.obj.add(obj0);
		Level.num_obj ++; //10
		//// кресло id=8 /////
		obj0 = new LevelObject (369, 223, 8, 427, 297, 0);
		obj0.Pakost(1, 399, 170, 2);
		obj0.Look(R.drawable.lkreslo11, R.drawable.lkreslo11_en);
		obj0.Pakost_Look(R.drawable.lkreslo12, R.drawable.lkreslo12_en);
		Level.obj.add(obj0);
		Level.num_obj ++; //11
		//// Точка пути для кресла
		put0 = new Putevie_tochki (obj0, Level.num_obj - 1, 298, 153, 3, R.drawable.mkreslo, 25);
		put0.Action(R.drawable.s5, 70, 296, 188, 3, 13, 60);
		put0.Pakost_action(R.drawable.s10, 57, 326, 182, false, true, true);
		// The Sound starts with one clip and its int, and further clips are added through addSound
		// in the order written here, repeats included.
		put0.sound_action = new Sound (R.raw.na_sitsdown1, 2);
		put0.sound_action.addSound(R.raw.na_step1, 38);
		put0.sound_action.addSound(R.raw.na_remote1, 44);
		put0.sound_action.addSound(R.raw.na_step2, 51);
		put0.sound_action.addSound(R.raw.na_step1, 38);
		put0.sound_action.addSound(R.raw.na_remote1, 46);
		put0.sound_action.addSound(R.raw.na_step2, 51);
		put0.sound_action.addSound(R.raw.na_step1, 38);
		put0.sound_action.addSound(R.raw.na_remote1, 46);
		put0.sound_action.addSound(R.raw.na_step2, 51);
		put0.sound_action.addSound(R.raw.na_step2, 66);
		// sound_pac_action is a timeline separate from sound_action and is built the same way.
		put0.sound_pac_action = new Sound(R.raw.na_sitsdown1, 2);
		put0.sound_pac_action.addSound(R.raw.na_fart2, 8);
		put0.sound_pac_action.addSound(R.raw.na_huh2, 20);
		put0.sound_pac_action.addSound(R.raw.na_grrr1, 39);
		Level.put.add(put0);
		Level.putev_tochek ++; //0
		//// объект - бинокль id=8 /////
		obj0 = new LevelObject (1322, 251, 8, 1348, 288, 0);
		obj0.Pakost(3, 1267, 179, 2);
		obj0.Look(R.drawable.lbin1, R.drawable.lbin1_en);
		obj0.Pakost_Look(R.drawable.lbin2, R.drawable.lbin2_en);
		obj0.Post_pakost(R.drawable.obin2);
		obj0.Post_post_pakost(R.drawable.obin3);
		obj0.Draw(R.drawable.obin1);
		Level.obj.add(obj0);
		Level.num_obj ++; //12
		//// Точка пути бинокля
		put0 = new Putevie_tochki (obj0, Level.num_obj - 1, 1226, 158, 0, R.drawable.mbin, 30);
		put0.Action(R.drawable.s6, 73, 1241, 191, 3, 47, 51);
		put0.Pakost_action(R.drawable.s8, 95, 1242, 185, false, false, true);
		put0.Post_pakost_action(R.drawable.s_d, 28, 1253, 198, 1, 13, 14);
		put0.sound_action = new Sound(R.raw.na_peep1, 2);
		put0.sound_action.addSound(R.raw.na_peep2, 18);
		put0.sound_action.addSound(R.raw.na_step1, 22);
		put0.sound_action.addSound(R.raw.na_step1, 25);
		put0.sound_action.addSound(R.raw.na_step1, 29);
		put0.sound_action.addSound(R.raw.na_peep1, 34);
		put0.sound_action.addSound(R.raw.na_peep3, 48);
		put0.sound_action.addSound(R.raw.na_step1, 49);
		put0.sound_action.addSound(R.raw.na_step1, 49);
		put0.sound_action.addSound(R.raw.na_step1, 49);
		put0.sound_action.addSound(R.raw.na_step2, 51);
		put0.sound_action.addSound(R.raw.na_peep1, 63);
		put0.sound_pac_action = new Sound(R.raw.na_peep1, 2); 
		put0.sound_pac_action.addSound(R.raw.na_peep2, 18);
		put0.sound_pac_action.addSound(R.raw.na_step1, 22);
		put0.sound_pac_action.addSound(R.raw.na_step1, 25);
		put0.sound_pac_action.addSound(R.raw.na_step1, 29);
		put0.sound_pac_action.addSound(R.raw.na_pipe1, 37);
		put0.sound_pac_action.addSound(R.raw.na_pipe1, 43);
		put0.sound_pac_action.addSound(R.raw.na_aaa_long2, 53);
		put0.sound_pac_action.addSound(R.raw.na_pipe1, 76);
		put0.sound_pac_action.addSound(R.raw.na_pipe1, 83);
		put0.sound_pac_action.addSound(R.raw.na_plantdead1, 88);
		Level.put.add(put0);
		Level.putev_tochek ++; //1
		//// объект - микроволновка id=8 /////
		obj0 = new LevelObject (876, 204, 8, 937, 227, 4);
		obj0.Pakost(2, 885, 174, 2);
		obj0.Post_pakost(R.drawable.omicro2);
		obj0.Draw (R.drawable.omicro1);
		obj0.Look(R.drawable.lmicro1, R.drawable.lmicro1_en);
		obj0.Pakost_Look(R.drawable.lmicro2, R.drawable.lmicro2_en);
		Level.obj.add(obj0);
		Level.num_obj ++; //13
		//// Точка пути для микроволновки
		put0 = new Putevie_tochki (obj0, Level.num_obj - 1, 874, 157, 8, R.drawable.mzl, 16);
		put0.Podhod(R.drawable.s_u1, R.drawable.s_u2, 20, 858, 194, true, true);
		Level.walk_put.add(put0);
		Level.walk_tochek ++; //0
		//// объект - телевизор id=8 /////
		obj0 = new LevelObject (165, 234, 8, 226, 279, 0);
		obj0.Sprite(R.drawable.t1, 8, R.drawable.t2, 2, 162, 204);
		obj0.Pakost(0, 174, 175, 2);
		obj0.Pakost_Look(R.drawable.ltel2, R.drawable.ltel2_en);
		Level.obj.add(obj0);
		Level.num_obj ++; //14
		//// Точка пути для телевизора
		put0 = new Putevie_tochki (obj0, Level.num_obj - 1, 167, 152, 0, R.drawable.mzl, 20);
		put0.Podhod(R.drawable.s_ispug, 0, 11, 741, 201, false, true);
		Level.walk_put.add(put0);
		Level.walk_tochek ++; //1
		////Другие значения
		action = false;
		w_change = false;
		returnDoor = false;
		objects = false;
	}
	boolean sound_w; //включен или выключен звук
	boolean action;
	int room, room0;
	int num_obj;
	int lvl;
	boolean w_change;
	int walk_lvl, walk_room; //для случая если ходебный объект в другом уровне
	boolean returnDoor;
	boolean wody_return; //если уходит обратно в хату через дверь
	Sound sound;
	ArrayList obj;
	boolean objects; //значение ходебных объектов
	
	// номер комнаты по экранным координатам (0 - вне комнат)
	public int lvl (float x, float y)	{
		// room0 is cleared first, so a point that falls outside every range returns 0 rather than
		// the previous call's code.
		room0 = 0;
		// Vertical bands are checked first and include both ends. A y between 384 and 624 (scaled)
		// gives 100, and a y between 104 and 344 gives 200. Anything else, including the gap
		// between 344 and 384, leaves 0.
		if (y >= 384 * GameManager.k + GameManager.y_sdvig && y <= 624 * GameManager.k + GameManager.y_sdvig) {
			room0 = 100;
		} else if (y >= 104 * GameManager.k + GameManager.y_sdvig && y <= 344 * GameManager.k + GameManager.y_sdvig) {
			room0 = 200;
		} else {
			room0 = 0;
		}
		// Inside a band, x adds 10 or 20, and each band has its own x ranges. An x matching
		// neither range keeps the bare 100 or 200. For example, with k = 1 and zero offsets, the
		// point (500, 200) lies in the 200 band and within 158 to 788, so it returns 220.
		if (room0 != 0) {
			if (room0 == 100) {
				if (x >= 408 * GameManager.k + GameManager.x_sdvig && x <= 1188 * GameManager.k + GameManager.x_sdvig)
	            {
					room0 += 10;
	            } else if (x >= 84 * GameManager.k + GameManager.x_sdvig && x <= 318 * GameManager.k + GameManager.x_sdvig)
	            {
	                room0 += 20;
	            } 
				} else if (room0 == 200) {
					if (x >= 876 * GameManager.k + GameManager.x_sdvig && x <= 1351 * GameManager.k + GameManager.x_sdvig) {
		                room0 += 10;
		            } else if (x >= 158 * GameManager.k + GameManager.x_sdvig && x <= 788 * GameManager.k + GameManager.x_sdvig){
		                room0 += 20;
		            }
				}
		}
		// This check runs last and overrides everything above it. Any y greater than 384 (scaled)
		// together with an x past 1280 (scaled) returns 190, even when y is beyond 624 and the
		// band check gave 0. For example, with k = 1 and zero offsets, (1300, 500) first gets 100
		// because 1300 is outside both x ranges, then becomes 190.
		if (y > 384 * GameManager.k + GameManager.y_sdvig)
        {
            if (x > 1280 * GameManager.k + GameManager.x_sdvig) room0 = 190;
        }
		return room0;
	}
}
