/*
 * Builds level six by resetting the shared static state in Level and filling its lists with
 * LevelObject instances and the Putevie_tochki that refer to them by list index; lvl then maps a
 * screen point to a room code. The order of constructor steps matters: each Putevie_tochki takes
 * Level.num_obj - 1 right after an add, so it refers to the object just appended, or to the last
 * appended one when nothing new was added. Points are registered in Level.put, Level.walk_put or
 * Level.walk_peremena, and each list has its own counter that is incremented by hand. Coordinates
 * are in level units, and lvl scales its bounds by GameManager.k and shifts them by x_sdvig and
 * y_sdvig before comparing.
 */
package com.elmeren.hellishneighbours.Levels;

import com.elmeren.hellishneighbours.Flag;
import com.elmeren.hellishneighbours.GameManager;
import com.elmeren.hellishneighbours.Level;
import com.elmeren.hellishneighbours.LevelObject;
import com.elmeren.hellishneighbours.Putevie_tochki;
import com.elmeren.hellishneighbours.R;
import com.elmeren.hellishneighbours.Sound;

import java.util.ArrayList;

public class Level6 {
	/**
	 * Both are static and are overwritten on each construction. put0 is reused for every point
	 * built, so afterwards it holds the last walk_put point. dop_put keeps the extra point
	 * attached through DopTochka.
	 */
	public static Putevie_tochki put0, dop_put;
	/**
	 * Scratch reference that is reassigned for each object. Some adds below bypass it, so it can
	 * still point at an earlier object.
	 */
	LevelObject currentObj;
	int lvl, room0, room, num_obj, walk_lvl, walk_room;
	boolean action, w_change, returnDoor, objects, wody_return;
	boolean sound_w = true;
	Sound sound;
	ArrayList obj;

	public Level6() {
		// Every counter is zeroed and every list is replaced, so nothing from a previous level
		// survives. The counters must stay equal to the list sizes, because point indices are
		// derived from num_obj.
		Level.max_pac = 9;
		Level.min_proc = 75;
		Level.num_obj = 0;
		Level.putev_tochek = 0;
		Level.walk_tochek = 0;
		Level.peremena_tochek = 0;
		Level.obj = new ArrayList();
		Level.put = new ArrayList();
		Level.walk_put = new ArrayList();
		Level.walk_peremena = new ArrayList();

		// объекты переднего плана
		currentObj = new LevelObject(273, 213, 7, 273, 213, 4);
		// These three objects are only given drawables and are never appended to Level.obj, so
		// num_obj is still 0 after them.
		currentObj.Draw(R.drawable.okreslo3);
		currentObj = new LevelObject(121, 426, 7, 121, 426, 4);
		currentObj.Draw(R.drawable.ovann);
		currentObj = new LevelObject(1139, 193, 7, 1139, 193, 4);
		currentObj.Draw(R.drawable.opud1);
		currentObj = new LevelObject(650, 422, 11, 758, 578, 5);
		currentObj.Preach(R.drawable.w_pr, 17, 650, 422);
		// Scaled screen position, for example round(681 * 1.5 + 10) = round(1031.5) = 1032 when k
		// is 1.5 and x_sdvig is 10.
		currentObj.x_p = Math.round(681 * GameManager.k + GameManager.x_sdvig);
		currentObj.y_p = Math.round(452 * GameManager.k + GameManager.y_sdvig);
		// Becomes index 0, the first entry in Level.obj.
		Level.obj.add(currentObj);
		Level.num_obj++;

		// Six objects are appended directly without passing through currentObj, taking indices 1
		// to 6 and leaving num_obj at 7.
		Level.obj.add(new LevelObject(327, 448, 3, 395, 609, 6));
		Level.num_obj++;
		Level.obj.add(new LevelObject(461, 432, 4, 531, 546, 6));
		Level.num_obj++;
		Level.obj.add(new LevelObject(451, 148, 4, 519, 262, 6));
		Level.num_obj++;
		Level.obj.add(new LevelObject(1059, 152, 4, 1124, 263, 6));
		Level.num_obj++;
		Level.obj.add(new LevelObject(1071, 435, 4, 1134, 508, 6));
		Level.num_obj++;
		Level.obj.add(new LevelObject(811, 186, 3, 870, 305, 6));
		Level.num_obj++;
		LevelObject.obj_id0 = 1;

		// currentObj still refers to the index 0 object, because the six adds above never reassign
		// it, so obj_id 1 is set on that object.
		currentObj.obj_id = 1;
		Level.sprite_obj = 0;

		// Appended as index 7 and holds items 1 to 3 through Predmet.
		currentObj = new LevelObject(961, 500, 7, 1010, 550, 4);
		currentObj.Search(R.drawable.tumba, 935, 452, 958, 503);
		currentObj.Predmet(1, R.drawable.vak1, R.drawable.vak2, R.drawable.vak3, R.drawable.vak4, R.drawable.vak4_en);
		currentObj.Predmet(2, R.drawable.flom1, R.drawable.flom2, R.drawable.flom3, R.drawable.flom4, R.drawable.flom4_en);
		currentObj.Predmet(3, R.drawable.kleyb1, R.drawable.kleyb2, R.drawable.kleyb3, R.drawable.kleyb4, R.drawable.kleyb4_en);
		Level.obj.add(currentObj);
		Level.num_obj++;

		// АПТЕЧКА
		currentObj = new LevelObject(100, 460, 7, 140, 520, 0);
		currentObj.Search(R.drawable.aptechka, 107, 451, 114, 452);
		currentObj.Predmet(4, R.drawable.vol1, R.drawable.vol2, R.drawable.vol3, R.drawable.vol4, R.drawable.vol4_en);
		currentObj.Predmet(5, R.drawable.sham1, R.drawable.sham2, R.drawable.sham3, R.drawable.sham4, R.drawable.sham4_en);
		Level.obj.add(currentObj);
		Level.num_obj++;

		// ХОЛОДИЛЬНИК
		currentObj = new LevelObject(1250, 180, 7, 1297, 275, 4);
		currentObj.Search(R.drawable.holod, 1227, 174, 1249, 182);
		currentObj.Predmet(6, R.drawable.yay1, R.drawable.yay2, R.drawable.yay3, R.drawable.yay4, R.drawable.yay4_en); // ЯЙЦА
		Level.obj.add(currentObj);
		Level.num_obj++;

		// Index 10. Unlike the earlier searchable objects, Search here gets only two coordinates
		// and no drawable; the images come from Draw and Post_Search instead.
		currentObj = new LevelObject(298, 506, 7, 325, 547, 3);
		currentObj.Search(238, 451);
		currentObj.Post_Search(R.drawable.obum2);
		currentObj.Draw(R.drawable.obum1);
		currentObj.Predmet(7, R.drawable.bumaga1, R.drawable.bumaga2, R.drawable.bumaga3, R.drawable.bumaga4, R.drawable.bumaga4_en); // БУМАГА
		Level.obj.add(currentObj);
		Level.num_obj++;

		currentObj = new LevelObject(1154, 236, 7, 1192, 284, 4);
		currentObj.Search(1137, 174);
		currentObj.Post_Search(R.drawable.mus2);
		currentObj.Draw(R.drawable.mus1);
		currentObj.Predmet(9, R.drawable.but01, R.drawable.but02, R.drawable.but03, R.drawable.but04, R.drawable.but04_en); // КНОПКА
		Level.obj.add(currentObj);
		Level.num_obj++;

		// МИЛО
		currentObj = new LevelObject(89, 548, 7, 120, 579, 0);
		currentObj.Search(107, 451);
		currentObj.Post_Search(R.drawable.omilo2);
		currentObj.Draw(R.drawable.omilo1);
		currentObj.Predmet(11, R.drawable.milo1, R.drawable.milo2, R.drawable.milo3, R.drawable.milo4, R.drawable.milo4_en); // МИЛО
		Level.obj.add(currentObj);
		Level.num_obj++;

		// АЛЬБОМ
		currentObj = new LevelObject(347, 256, 8, 393, 288, 0);
		currentObj.Look(R.drawable.lalb1, R.drawable.lalb1_en);
		currentObj.Pakost_Look(R.drawable.lalb2, R.drawable.lalb2_en);
		currentObj.Pakost(3, 354, 175, 2);
		currentObj.Draw(R.drawable.alb);
		currentObj.Post_pakost(R.drawable.alb2);
		Level.obj.add(currentObj);
		Level.num_obj++;

		// num_obj is 14 at this point, so the point refers to index 13, the object appended just
		// above.
		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 343,
				154, 0, R.drawable.malb, 8);
		put0.Action(R.drawable.s63, 43, 333, 200, 3, 2, 40);
		put0.Pakost_action(R.drawable.s691, 51, 309, 200, true, false, true);
		put0.sound_action = new Sound(R.raw.na_np_rustle1, 3);
		put0.sound_action.addSound(R.raw.na_np_rustle1a, 38);
		put0.sound_action.addSound(R.raw.na_hmpf1, 10);
		put0.sound_action.addSound(R.raw.na_np_rustle1, 38);
		put0.sound_action.addSound(R.raw.na_hmpf2, 10);
		put0.sound_action.addSound(R.raw.na_np_rustle1a, 38);

		put0.sound_pac_action = new Sound(R.raw.give_take1, 5);
		put0.sound_pac_action.addSound(R.raw.give_take1, 10);
		put0.sound_pac_action.addSound(R.raw.na_pulls1, 16);
		put0.sound_pac_action.addSound(R.raw.na_rip_hat2, 30);
		put0.sound_pac_action.addSound(R.raw.na_huh2, 33);
		Level.put.add(put0);
		Level.putev_tochek++;

		// КОНФОРКА
		currentObj = new LevelObject(393, 238, 8, 435, 270, 0);
		currentObj.Look(R.drawable.lkonf1, R.drawable.lkonf1_en);
		currentObj.Pakost_Look(R.drawable.lkonf2, R.drawable.lkonf2_en);
		currentObj.Pakost(5, 404, 175, 2);
		currentObj.Draw(R.drawable.konf);
		currentObj.Post_pakost(R.drawable.konf2);
		Level.obj.add(currentObj);
		Level.num_obj++;

		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 413, 201,
				0, R.drawable.mkonf, 8);
		put0.Action(R.drawable.s64, 15, 392, 190, 1, 9, 64);
		put0.Pakost_action(R.drawable.s692, 32, 388, 190, false, false, false);
		put0.sound_action = new Sound(R.raw.give_take1, 2);
		put0.sound_action.addSound(R.raw.na_slip_up1, 6);
		put0.sound_pac_action = new Sound(R.raw.give_take1, 1);
		put0.sound_pac_action.addSound(R.raw.na_slip_up1, 5);
		put0.sound_pac_action.addSound(R.raw.na_shock_bah1, 12);
		put0.sound_pac_action.addSound(R.raw.na_brrr1, 13);
		// The same Flag instance goes to FlagVverh here and to FlagVniz on the next point, so
		// those two points share one object.
		Flag flag = new Flag();
		put0.FlagVverh(flag);
		Level.put.add(put0);
		Level.putev_tochek++;

		// этот объект не добавляется в список, точка привязана к предыдущему индексу
		currentObj = new LevelObject(244, 487, 8, 292, 573, 3);
		// num_obj - 1 is still 14, the index of the object appended just before, because the new
		// currentObj is never added.
		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 202, 433,
				7, R.drawable.muni, 16);
		put0.Action(R.drawable.s_bl, 19, 213, 458, 2, 2, 16);
		put0.sound_action = new Sound(R.raw.na_shock_bah1, 3);
		put0.sound_action.addSound(R.raw.na_puke1, 6);
		put0.sound_action.addSound(R.raw.na_shock_bah1, 3);
		put0.sound_action.addSound(R.raw.na_puke1, 6);
		put0.FlagVniz(flag);
		Level.put.add(put0);
		Level.putev_tochek++;

		// КНОПКА
		currentObj = new LevelObject(1160, 201, 8, 1191, 234, 4);
		currentObj.Look(R.drawable.lmol1, R.drawable.lmol1_en);
		currentObj.Pakost_Look(R.drawable.lmol2, R.drawable.lmol2_en);
		currentObj.Pakost(10, 1137, 174, 2);
		currentObj.Draw(R.drawable.but);
		currentObj.Post_pakost(R.drawable.but_m);
		Level.obj.add(currentObj);
		Level.num_obj++;

		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 1136,
				157, 9, R.drawable.mpud, 8);
		put0.Action(R.drawable.s65, 38, 1140, 170, 4, 5, 37);
		put0.Pakost_action(R.drawable.s69, 39, 1140, 170, true, false, true);
		put0.sound_action = new Sound(R.raw.give_take1, 2);
		// j takes the values 7, 11, 15, 19, 23, 27, 31 and 35, and 39 stops the loop. The outer
		// loop repeats that pass four times, so addSound is called 32 times.
		for (int i = 0; i < 4; i++) {
			for (int j = 7; j <= 38; j += 4) {
				put0.sound_action.addSound(R.raw.obj_mixer1, j);
			}
		}
		put0.sound_pac_action = new Sound(R.raw.give_take1, 2);
		// i runs from 7 to 39 in steps of 4, giving nine addSound calls whose last value is 39.
		for (int i = 7; i <= 39; i += 4) {
			put0.sound_pac_action.addSound(R.raw.obj_mixer1, i);
		}
		Level.put.add(put0);
		Level.putev_tochek++;

		// Index 16. Its point is both added to Level.put and, through walk_peremena, to
		// Level.walk_peremena.
		currentObj = new LevelObject(121, 500, 8, 241, 564, 4);
		currentObj.Look(R.drawable.lvann11, R.drawable.lvann11_en);
		currentObj.Draw(R.drawable.ovann1);
		currentObj.Pakost(100, 163, 451, 2);
		Level.obj.add(currentObj);
		Level.num_obj++;

		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 152, 434,
				9, R.drawable.mvann, 25);
		put0.Action(R.drawable.s61, 8, 162, 448, 1, 4, 4);
		put0.sound_action = new Sound(R.raw.na_turn_wheel1, 1);
		put0.walk_peremena = true;
		Level.put.add(put0);
		Level.putev_tochek++;
		Level.walk_peremena.add(put0);
		Level.peremena_tochek++;

		// A second object with the same bounds that is not appended. Its point also takes index
		// 16, and that point never enters Level.put; it is registered only in walk_peremena, after
		// dop_put is attached.
		currentObj = new LevelObject(121, 500, 8, 241, 564, 4);
		currentObj.Pakost(4, 163, 451, 2);
		currentObj.ReturnObject(9, 163, 451, 2);
		currentObj.Look(R.drawable.lvann21, R.drawable.lvann21_en);
		currentObj.Pakost_Look(R.drawable.lvann2, R.drawable.lvann2_en);
		currentObj.Predmet(10, R.drawable.but1, R.drawable.but2, R.drawable.but3, R.drawable.but4, R.drawable.but4_en); // КНОПКА
		currentObj.Sprite(R.drawable.osvann, 6, R.drawable.osvann, 6, 121, 500);
		currentObj.Draw(R.drawable.ovann1);
		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 152, 434,
				9, R.drawable.mvann, 12);
		put0.Action(R.drawable.s62, 38, 122, 432, 1, 4, 16);
		put0.Pakost_action(R.drawable.s67, 81, 122, 432, false, false, false);
		put0.sound_action = new Sound(R.raw.give_take1, 3);
		put0.sound_action.addSound(R.raw.na_singin2, 10);
		put0.sound_action.addSound(R.raw.na_singin1, 30);
		put0.sound_pac_action = new Sound(R.raw.give_take1, 3);
		put0.sound_pac_action.addSound(R.raw.na_singin1, 10);
		put0.sound_pac_action.addSound(R.raw.na_huh1, 48);
		put0.sound_pac_action.addSound(R.raw.na_aaa_hurt1, 50);
		put0.walk_peremena = true;

		// Index 17. While this object is built, put0 still holds the point created for the second
		// bath object.
		currentObj = new LevelObject(207, 467, 8, 247, 502, 4);
		currentObj.Pakost(1, 198, 451, 2);
		currentObj.Look(R.drawable.lpol1, R.drawable.lpol1_en);
		currentObj.Pakost_Look(R.drawable.lpol2, R.drawable.lpol2_en);
		currentObj.Draw(R.drawable.pol);
		currentObj.Post_pakost(R.drawable.pol2);
		Level.obj.add(currentObj);
		Level.num_obj++;

		// ДОП ПП
		dop_put = new Putevie_tochki(currentObj, Level.num_obj - 1, 152, 434, 9,
				R.drawable.mvann, 12);
		dop_put.Action(R.drawable.s66, 43, 122, 420, 1, 2, 40);
		dop_put.Pakost_action(R.drawable.s68, 70, 122, 420, false, false, false);
		dop_put.sound_pac_action = new Sound(R.raw.na_desperate1, 29);
		dop_put.walk_peremena = true;
		put0.DopTochka(dop_put);

		// put0 is added here and not at the point where it was created, so it enters the list with
		// dop_put already attached.
		Level.walk_peremena.add(put0);
		Level.peremena_tochek++;

		// МИКРОВОЛНОВКА
		currentObj = new LevelObject(876, 204, 8, 937, 227, 4);
		currentObj.Pakost(6, 885, 174, 2);
		currentObj.Post_pakost(R.drawable.omicro2);
		currentObj.Draw(R.drawable.omicro1);
		currentObj.Look(R.drawable.lmicro1, R.drawable.lmicro1_en);
		currentObj.Pakost_Look(R.drawable.lmicro2, R.drawable.lmicro2_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 874, 157,
				8, R.drawable.mzl, 7);
		put0.Podhod(R.drawable.s_u1, R.drawable.s_u2, 20, 858, 194, true, true);
		Level.walk_put.add(put0);
		Level.walk_tochek++;

		// Uses the same bounds as the object that was not appended for the third point, but this
		// one is appended, as index 19.
		currentObj = new LevelObject(244, 487, 8, 292, 573, 3);
		currentObj.Pakost(7, 238, 451, 2);
		currentObj.Post_pakost(R.drawable.ouni2);
		currentObj.Draw(R.drawable.ouni1);
		currentObj.Look(R.drawable.luni1, R.drawable.luni1_en);
		currentObj.Pakost_Look(R.drawable.luni2, R.drawable.luni2_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 202, 433,
				7, R.drawable.mzl, 7);
		put0.Podhod(R.drawable.s_u1, R.drawable.s_u2, 20, 186, 471, true, true);
		Level.walk_put.add(put0);
		Level.walk_tochek++;

		currentObj = new LevelObject(745, 424, 8, 811, 491, 4);
		currentObj.Pakost(2, 750, 452, 2);
		currentObj.Draw(R.drawable.opor1);
		currentObj.Post_pakost(R.drawable.opor2);
		currentObj.Look(R.drawable.lpor1, R.drawable.lpor1_en);
		currentObj.Pakost_Look(R.drawable.lpor2, R.drawable.lpor2_en);
		// Index 20, the only object in this level whose remove_obj is set to false.
		currentObj.remove_obj = false;
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 719, 435,
				9, R.drawable.mzl, 7);
		put0.Podhod(R.drawable.s_u1, R.drawable.s_u2, 20, 703, 473, true, true);
		Level.walk_put.add(put0);
		Level.walk_tochek++;

		// Index 21. Podhod gets 0 in place of a second drawable.
		currentObj = new LevelObject(142, 569, 2, 311, 623, 0);
		currentObj.Pakost(11, 204, 456, 2);
		currentObj.Draw(R.drawable.pol11);
		currentObj.Post_pakost(R.drawable.pol12);
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 195, 440,
				0, R.drawable.mzl, 7);
		put0.Podhod(R.drawable.s32, 0, 23, 195, 455, true, true);
		Level.walk_put.add(put0);
		Level.walk_tochek++;

		// Index 22, with the same Pakost code 11 as index 21. When construction ends, num_obj is
		// 23, putev_tochek is 5, walk_tochek is 5 and peremena_tochek is 2.
		currentObj = new LevelObject(898, 290, 2, 1293, 343, 0);
		currentObj.Pakost(11, 930, 174, 2);
		currentObj.Draw(R.drawable.milo21);
		currentObj.Post_pakost(R.drawable.milo22);
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 931, 168,
				0, R.drawable.mzl, 7);
		put0.Podhod(R.drawable.s33, R.drawable.s34, 24, 891, 178, true, true);
		Level.walk_put.add(put0);
		Level.walk_tochek++;

		// The constructor resets four flags, and sound_w keeps its field initializer value of
		// true.
		action = false;
		w_change = false;
		returnDoor = false;
		objects = false;
	}

	/**
	 * Returns a room code for a screen point: 210 or 220 for the upper band, 110 or 120 for the
	 * lower band, 200 or 100 when x falls between the ranges, 190 for the lower-right corner, and
	 * 0 otherwise. The result is also kept in room0.
	 */
	public int lvl(float x, float y) {
		room0 = 0;
		// Both bands include their bounds. A y strictly between 344 and 384 (scaled) matches
		// neither and gives 0.
		if ((y >= (104 * GameManager.k + GameManager.y_sdvig)) && (y <= (344 * GameManager.k + GameManager.y_sdvig)))
			room0 = 200;
		else if ((y >= (384 * GameManager.k + GameManager.y_sdvig)) && (y <= (624 * GameManager.k + GameManager.y_sdvig)))
			room0 = 100;
		else
			room0 = 0;

		// x refines the code only after a band has matched. With k 1 and zero shifts, (500, 200)
		// gives 220, (900, 200) gives 210 and (830, 200) stays 200.
		if (room0 != 0) {
			if (room0 == 200) {
				if ((x >= (876 * GameManager.k + GameManager.x_sdvig)) && (x <= (1351 * GameManager.k + GameManager.x_sdvig)))
					room0 = room0 + 10;
				else if ((x >= (158 * GameManager.k + GameManager.x_sdvig)) && (x <= (788 * GameManager.k + GameManager.x_sdvig)))
					room0 = room0 + 20;
			} else if (room0 == 100) {
				if ((x >= (408 * GameManager.k + GameManager.x_sdvig)) && (x <= (1188 * GameManager.k + GameManager.x_sdvig)))
					room0 = room0 + 10;
				else if ((x >= (84 * GameManager.k + GameManager.x_sdvig)) && (x <= (318 * GameManager.k + GameManager.x_sdvig)))
					room0 = room0 + 20;
			}
		}
		// This check runs last and ignores the bands, so it overrides any earlier code. With k 1
		// and zero shifts, (1300, 500) first gives 100 and then 190, and (1300, 700) goes from 0
		// to 190. The bound is strict, so y exactly 384 is not overridden.
		if ((y > (384 * GameManager.k + GameManager.y_sdvig)) && (x > (1280 * GameManager.k + GameManager.x_sdvig)))
			room0 = 190;

		// The code is computed from float comparisons with no rounding, unlike the rounded x_p and
		// y_p positions.
		return room0;
	}
}
