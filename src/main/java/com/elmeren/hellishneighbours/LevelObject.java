/*
 * A single level object: a screen-space hit box, optional inventory items, a prank point, search
 * and look text resources, and an optional frame-strip sprite. The setup methods convert level
 * coordinates to screen pixels as value * GameManager.k plus x_sdvig or y_sdvig, and store them in
 * fields. The draw methods read those fields on every frame, add the camera offset GameManager.x/y
 * and scale the size by draw_k. onDrawUroven draws only after Sprite or Sprite2 has loaded bmp.
 * Controlled animation also depends on the static state of Sosed.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Объект уровня: картинки, спрайты, предметы, пакости и поиски
 */
public class LevelObject {
	/**
	 * x, y, x2 and y2 are the hit-box corners in screen pixels, as tested by Possition.
	 */
	int x, y, x2;
	private int y2;
    /**
     * The action point. Pakost, Search and ReturnObject overwrite it, so the last of these calls
     * decides it; Look and Pakost_Look fill it only while it is still 0.
     */
    public int x_p, y_p;
	boolean draw;
	boolean post_pakost;
        public boolean remove_obj;
	int type;
	public int pac_res;
	Bitmap bmp;
        Bitmap bmp1;
	int n;
	Rect src, dst;
        int step;
        private int search_x, search_y;
	public ArrayList<Integer> pic_obj;
	int width, height;
	int id_p, n_w, return_obj;
	int i;

	public int sprite_x, sprite_y;
	boolean sprite, preach, pakost;
        int search_res;
        int post_search_res;
        int post_pakost_res;
        int post_post_pakost_res;
	public int res, res_s;

        // Номер тайла крупного спрайта, который будет рисоваться
        public int currentFrame;
        
        //Кол-во тайлов в спрайте
        public int BMP_COLUMNS;
        
        //кол-во тайлов в спрайте, который будет рисоватьс при запуске пакости
        public int pac_BMP_COLUMNS;
        
        //Определяю кол-во кадров в тайлсете 
        public int BMP_COLUMNS_;
        
        //Кол-во тайлов для тайлсет столбиков появления
        int BMP_COLUMNS_preach;
        
        //Кол-во тайлов для тайлсет столбиков пакости, для выделения кадров
        int BMP_COLUMNS_pac;
        
        //Кол-во тайлов для поиска
        int col_s;
        
        // уникально, или через тайлсеты идет
        boolean unikal_s;
        private boolean videlen;
	/**
	 * A counter shared by all instances. Each constructor increments it first, so obj_id values
	 * run 1, 2, 3 in creation order.
	 */
	public static int obj_id0;
	int frame;
	public int obj_id;
	boolean stop, post_object, post_pac_action;
	int look_res, x_preach, y_preach, res_preach, look_x, look_y, res_pac, pakost_look_res, pakost_look_y,
			pakost_look_x, spec_pac_x, spec_pac_y, pakost_predmet;
	static Bitmap bmp2, bmp3;
	boolean draw_obj, pakost_bila, frame_uprav;
	int draw_x, draw_y;
	public ArrayList<Integer> pic_inven1, pic_inven2, pic_inven3, pic_inven4, inventory;
	SosedInventoryObject invent;
	boolean predmet_bil, look;
	int srcX, srcY;
	int n_tp;

	/**
	 * draw_x and draw_y keep the raw coordinates for Draw on the level canvas, while x, y, x2 and
	 * y2 are converted to screen pixels.
	 */
	public LevelObject(int x_, int y_, int type_, int x2_, int y2_, int step_) {
		draw_x = Math.round(x_);
		draw_y = Math.round(y_);
		pic_obj = new ArrayList<Integer>();
		predmet_bil = false;
                remove_obj = true;
		search_res = 0;
		look = false;
		obj_id0++;
		obj_id = obj_id0;
		draw = false;
		post_pakost = false;
		step = step_;
		n = 0;
		// For example, with k = 2, x_sdvig = 10 and x_ = 50, x becomes 110.
		x = Math.round(x_ * GameManager.k + GameManager.x_sdvig);
		y = Math.round(y_ * GameManager.k + GameManager.y_sdvig);
		type = type_;
		x2 = Math.round(x2_ * GameManager.k + GameManager.x_sdvig);
		y2 = Math.round(y2_ * GameManager.k + GameManager.y_sdvig);
		pic_inven1 = new ArrayList<Integer>();
		pic_inven2 = new ArrayList<Integer>();
		pic_inven3 = new ArrayList<Integer>();
		pic_inven4 = new ArrayList<Integer>();

		inventory = new ArrayList<Integer>();

		vosmogna_pakost = false;
		pakost = false;

	}

	/**
	 * Добавляет предмет в инвентарь объекта, название выбирается по языку
	 * @param id_ ID Предмета
	 */
	public void Predmet(int id_, int res1_, int res2_, int res3_,
			int res4_, int res4En_) {
		// inventory and pic_inven1..4 are parallel lists: entry i of each belongs to the same
		// item, and n counts the added items. Language 1 takes res4_; any other language takes
		// res4En_.
		inventory.add(id_);
		pic_inven1.add(res1_);
		pic_inven2.add(res2_);
		pic_inven3.add(res3_);
		if (GameManager.language == 1)
			pic_inven4.add(res4_);
		else
			pic_inven4.add(res4En_);
		n++;
		videlen = false;
		predmet_bil = true;
	}

	public void Predmet(SosedInventoryObject invent_) {
		invent = invent_;
	}

	public void PakostPredmet(int id_, int res1_, int res2_) {
		// pic_inven3 and pic_inven4 get no entry here, so index alignment across all four lists
		// holds only for items added through the six-argument Predmet. The id is also written to
		// the static Wody.pakost_predmet_id, so the last call on any object wins.
		inventory.add(id_);
		pic_inven1.add(res1_);
		pic_inven2.add(res2_);
		n++;
		videlen = false;
		predmet_bil = true;
		Wody.pakost_predmet_id = id_;
	}

	boolean vosmogna_pakost;

	//Метод позволящий привязывать к объекту пакость
	public void Pakost(int id, int x, int y, int n_water) {
		// vosmogna_pakost marks that a prank is bound to this object.
		vosmogna_pakost = true;
		id_p = id;
		x_p = Math.round(x * GameManager.k + GameManager.x_sdvig);
		y_p = Math.round(y * GameManager.k + GameManager.y_sdvig);
		n_w = n_water;
	}

	// Спрайт и позиция особой пакости
	public void SpecialPakost(int res, int col, int x, int y) {
		// Only the resource, column count and position are stored; no bitmap is loaded here.
		res_pac = res;
                BMP_COLUMNS_pac = col;
		spec_pac_x = Math.round(x * GameManager.k + GameManager.x_sdvig);
		spec_pac_y = Math.round(y * GameManager.k + GameManager.y_sdvig);
	}

	public void Post_pakost(int res) {
		post_pakost = true;
		post_pakost_res = res;
	}

	public void Post_post_pakost(int res) {
		post_post_pakost_res = res;
		post_object = true;
	}
	public void Search(int res, int x, int y, int x_s, int y_s) {
		// A non-zero search_res is the switch that onDraw2 tests. search_x/search_y is where the
		// search image appears; x_p/y_p is the action point.
		search_res = res;
		x_p = Math.round(x * GameManager.k + GameManager.x_sdvig);
		y_p = Math.round(y * GameManager.k + GameManager.y_sdvig);
		search_x = Math.round(x_s * GameManager.k + GameManager.x_sdvig);
		search_y = Math.round(y_s * GameManager.k + GameManager.y_sdvig);
	}

	public void Search(int x, int y) {
		x_p = Math.round(x * GameManager.k + GameManager.x_sdvig);
		y_p = Math.round(y * GameManager.k + GameManager.y_sdvig);
	}

    public void Search(int res, int res_sprite, int col, int x, int y, int x_s, int y_s) {
        // Like the five-argument Search, but it also records a search sprite and its column count,
        // and sets unikal_s.
        col_s = col;
        res_s = res_sprite;
		search_res = res;
		x_p = Math.round(x * GameManager.k + GameManager.x_sdvig);
		y_p = Math.round(y * GameManager.k + GameManager.y_sdvig);
		search_x = Math.round(x_s * GameManager.k + GameManager.x_sdvig);
		search_y = Math.round(y_s * GameManager.k + GameManager.y_sdvig);
        unikal_s = true;
	}
	public void Post_Search(int res) {
		post_search_res = res;
	}
	public void Preach(int res, int col, int x, int y) {
                // Sets preach, the flag for the appear animation, with its resource, column count
                // and position.
                BMP_COLUMNS_preach = col;
		res_preach = res;
		x_preach = Math.round(x * GameManager.k + GameManager.x_sdvig);
		y_preach = Math.round(y * GameManager.k + GameManager.y_sdvig);
		preach = true;
	}

	public void Look(int res, int res_en, int x_, int y_) {
		if (GameManager.language == 1)
			look_res = res;
		else
			look_res = res_en;
		// A test against 0 means an earlier point-setting call keeps priority. A real point at
		// screen coordinate 0 counts as unset.
		if (x_p == 0)
			x_p = Math.round(x_ * GameManager.k + GameManager.x_sdvig);
		if (y_p == 0)
			y_p = Math.round(y_ * GameManager.k + GameManager.y_sdvig);
	}

	public void Pakost_Look(int res, int res_en, int x_, int y_) {
		if (GameManager.language == 1)
			pakost_look_res = res;
		else
			pakost_look_res = res_en;
		if (x_p == 0)
			x_p = Math.round(x_ * GameManager.k + GameManager.x_sdvig);
		if (y_p == 0)
			y_p = Math.round(y_ * GameManager.k + GameManager.y_sdvig);
	}

	public void Look(int res, int res_en) {
		if (GameManager.language == 1)
			look_res = res;
		else
			look_res = res_en;
	}

	public void Pakost_Look(int res, int res_en) {
		if (GameManager.language == 1)
			pakost_look_res = res;
		else
			pakost_look_res = res_en;
	}
	
        // Метод для рисовки "Больших спрайтов"
	public void Sprite(int res, int col, int res2, int col2, int x_, int y_) {
        // Each call of Sprite or Sprite2 adds one to the level's sprite count, even when repeated
        // on the same object.
        Level.sprite_obj++;
        BMP_COLUMNS = col;
        // Переменная для хранения кол-ва тайлов больших спрайтов пакостей
        pac_BMP_COLUMNS = col2;
		this.res = res;
		pac_res = res2;
		sprite_x = Math.round(x_ * GameManager.k + GameManager.x_sdvig);
		sprite_y = Math.round(y_ * GameManager.k + GameManager.y_sdvig);
		BMP_COLUMNS_ = BMP_COLUMNS;
		sprite = true;
		bmp = Picture.Obrezat_uroven(res);
		// width is the width of one frame: an 800-pixel strip with col = 4 gives 200. col = 0
		// would divide by zero.
		width = bmp.getWidth() / BMP_COLUMNS_;
		height = bmp.getHeight();
	}
	
	/**
	 * Controlled animation. n_tp is the neighbour's path point and frame is the neighbour frame
	 * threshold that onDrawUroven waits for.
	 */
	public void Sprite2(int res, int col, int x_, int y_, int frame_, int n_tp_) {
                Level.sprite_obj++;
                BMP_COLUMNS = col;
		this.res = res;
		sprite_x = Math.round(x_ * GameManager.k + GameManager.x_sdvig);
		sprite_y = Math.round(y_ * GameManager.k + GameManager.y_sdvig);
		BMP_COLUMNS_ = BMP_COLUMNS;
		sprite = true;
		bmp = Picture.Obrezat_uroven(res);
		width = bmp.getWidth() / BMP_COLUMNS_;
		height = bmp.getHeight();
		frame = frame_;
		frame_uprav = true;
                n_tp = n_tp_; 
	}

	/**
	 * Задаёт возвращаемый объект и точку действия
	 */
	public void ReturnObject(int id, int x, int y, int n_water) {
		return_obj = id;
		x_p = Math.round(x * GameManager.k + GameManager.x_sdvig);
		y_p = Math.round(y * GameManager.k + GameManager.y_sdvig);
		n_w = n_water;
	}

	/**
	 * Switches the sprite to controlled mode with a new threshold. stop and currentFrame are left
	 * as they are.
	 */
	public void SpriteUprav(int res) {
		frame = res;
		frame_uprav = true;
	}

public void update() {
}

	/**
	 * Рисует картинку на холсте уровня и запоминает её ресурс
	 * @param res
	 */
	public void Draw(int res) {
		// The picture is drawn once at raw draw_x/draw_y onto the shared level canvas and then
		// recycled, so it cannot be used again. Only its resource id is kept in pic_obj.
		Bitmap bmp00 = Picture.Obrezat_uroven(res);
		Level.level_canvas.drawBitmap(bmp00, draw_x, draw_y, null);
		bmp00.recycle();
		pic_obj.add(res);
		draw_obj = true;
	}
	
	public void Draw2(int res) {
		// Records the resource without drawing it.
		pic_obj.add(res);
	}

    //Метод для отрисовки поисков
	public void onDraw2(Canvas canvas) {
		// Draws the whole shared static bmp2 at the search point. With search_x = 100,
		// GameManager.x = -30, a width of 50 and draw_k = 2, dst runs from 70 to 170.
		if (search_res != 0) {
				src = new Rect(0, 0, bmp2.getWidth(),
						bmp2.getHeight());
				dst = new Rect((int) (search_x + GameManager.x),
						(int) (search_y + GameManager.y),
						Math.round(search_x
								+ bmp2.getWidth() * GameManager.draw_k + GameManager.x),
						Math.round(search_y
								+ bmp2.getHeight() * GameManager.draw_k + GameManager.y));
				canvas.drawBitmap(bmp2, src, dst, null);
		}
	}

    /**
     *  Метод для обработки анимации левел объектов
     *  Управляемая анимация (Sprite2) идёт, когда сосед дошёл до точки n_tp
     *  и его кадр не меньше frame; иначе кадры крутятся постоянно
     * @param canvas Левел тайл конвас
     */
    public void onDrawUroven(Canvas canvas) {
        // bmp stays null until Sprite or Sprite2 is called, so nothing is drawn before that.
        if (bmp != null) {
            // Управляемая анимация, пока пакость не выполнялась
            if (frame_uprav && !pakost_bila && !pakost){
                    // Если, объект не был остановлен и дошли до нужной точки начинаем отображение анимации
            if (!stop)
                if ((Sosed.tochka - 1) == n_tp)
                    if (Sosed.action)
                        // Если и не выполняется пакость, начинаем прорисовку!
                        if (!Sosed.tochka_puti.obj.pakost)
                            if (Sosed.currentFrame >= frame) {
                                // The frame steps by n_draw modulo the frame count. With 4 frames
                                // and n_draw = 1 it goes 0, 1, 2, 3, 0, and reaching 0 parks it on
                                // frame 3 and sets stop, which blocks further steps.
                                currentFrame = (currentFrame + GameManager.n_draw)
                                        % BMP_COLUMNS_;
                                // анимация прошла полный круг - остаёмся на последнем кадре
                                if (currentFrame == 0) {
                                    currentFrame = BMP_COLUMNS_-1;
                                    stop = true;
                                }
                        }
            } else {
                // Анимация без управления крутится постоянно
                if(!frame_uprav){
                    // This branch is also reached when frame_uprav is true but pakost or
                    // pakost_bila is set; a controlled sprite then keeps its current frame.
                    currentFrame = (currentFrame + GameManager.n_draw)
                            % BMP_COLUMNS_;
                }
            }
            // Скока пропустить до нужного кадра
            srcX = currentFrame * width;
            // Вырезается часть изображения для его воспроизведения
            src = new Rect(srcX,
                            0,
                            srcX + width, height);
            // The screen rectangle starts at the sprite position plus the camera offset and is one
            // frame scaled by draw_k: with sprite_x = 300, GameManager.x = 0, width = 200 and
            // draw_k = 1.5, it runs from 300 to 600.
            dst = new Rect((int) (sprite_x + GameManager.x),
                    (int) (sprite_y + GameManager.y),
                    Math.round(sprite_x + width * GameManager.draw_k
                            + GameManager.x), Math.round(sprite_y + height
                            * GameManager.draw_k + GameManager.y));
            canvas.drawBitmap(bmp, src, dst, null);
        }
    }


    // Рисует часть картинки, вырезанную по позиции спрайта
    public void onDrawUroven2(Canvas canvas) {
        // The source rectangle uses the sprite's screen position inside bmp itself, so the same
        // region of a full-scene image is copied to the screen. bmp must already be set.
        src = new Rect(sprite_x, sprite_y,
                sprite_x + width, sprite_y + height);
        dst = new Rect((int) (sprite_x + GameManager.x),
                (int) (sprite_y + GameManager.y),
                Math.round(sprite_x + width * GameManager.draw_k
                        + GameManager.x), Math.round(sprite_y + height
                        * GameManager.draw_k + GameManager.y));
        canvas.drawBitmap(bmp, src, dst, null);
    }

    // Метод для определения, есть ли пересечение с объектом
    public boolean Possition(float Wody_x, float Wody_y) {
        // The inequalities are strict, so points on the border miss. With x = 100 and x2 = 200,
        // 100 gives false and 150 gives true. The caller must pass points in the same screen space
        // as x and y.
        if ((x < Wody_x) && (Wody_x < x2)) {
            if ((y < Wody_y) && (Wody_y < y2)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
