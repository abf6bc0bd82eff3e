/*
 * Decodes drawable resources into bitmaps and scales them by a factor. The "_code" variants also
 * rearrange pixels in 5x5 blocks before scaling. All methods share static state: one
 * BitmapFactory.Options, the last decoded and scaled bitmaps, and the factor k. The constructor
 * sets k from the screen width, but Obrezat and both height-fitting methods overwrite it, so later
 * calls to Obrezat_akran and Obrezat_akran_code(int) scale by whichever value was stored last. The
 * constructor must run before any static method, because it creates opt. The height-fitting
 * methods also set GameManager.menu_sdvig from the screen aspect ratio.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Picture {
	

	  static Bitmap bmp0;  //исходное изображение
	  static Bitmap bmp1;  //масштабированное изображение
      static float k;   //отношение ширины изображения для масштабирования по ширине экрана 
      static float k1;   //масштаб изображений уровня
      /**
       * Shared by every decode. Each method sets inPreferredConfig and inMutable itself before
       * decoding, since an earlier call may have left a different config in place.
       */
      static BitmapFactory.Options opt; 
	
	 /**
	  * Example: scale_ = 1280 gives k = 1280 / 1067 ≈ 1.1996, so a later 100x50 image in
	  * Obrezat_akran becomes 120x60.
	  */
	 public Picture (float scale_){
		 
	    float kw = 1067f;  // рабочая ширина экрана	
	    opt= new BitmapFactory.Options();  //указываем свойства изображения
		k = scale_ / kw;	// отношение ширины текущего экрана к рабочей ширине экрана
	}
	
     
	 /**
	  * Fits the image to WidthCanvas and overwrites the static k. For example, a 1440x960 image
	  * with WidthCanvas 720 gives k = 0.5 and a 720x480 result. Returns null when res is 0.
	  */
	 public Bitmap Obrezat(int res, int WidthCanvas){
		  
			  Bitmap bit;
			  if (res != 0){
			   opt.inPreferredConfig = Bitmap.Config.RGB_565 ;	//указываем параметры изображения(16b)
		       opt.inMutable=true;	  			       //указываем что изображение можно изменить 
			   bmp0 = BitmapFactory.decodeResource(GameView.res, res, opt); //получаем битмап
			   
			   int w = (bmp0.getWidth());   //шиирина изображения
			   int h = (bmp0.getHeight());  //висота изображения
			   
			    k = (float) WidthCanvas / (float) w;  //отношение ширины	
				w = Math.round(w * k);				  //получаем новые параметры битапа
				h = Math.round(h * k);
				bmp1 = Bitmap.createScaledBitmap(bmp0, w, h, true); //создаем новый масштабированный битмап
				// The decoded original is recycled once the scaled copy exists. Only bmp1 (the
				// returned bitmap) stays usable, and bmp0 must not be drawn afterwards.
				bmp0.recycle();
				System.gc();
			    
			    bit = bmp1;   //отдаем битмап
			  }else{
				  bit = null;
			  }
				   
		  return  bit;
	 }
	 
	 
	 /**
	  * Same decode-and-scale path as Obrezat, but the caller supplies the factor, so the shared k
	  * is left unchanged.
	  */
	 public static Bitmap Obrezat2(int res, float scale1){
		  
		  Bitmap bit;
		  if (res != 0){
		   opt.inPreferredConfig = Bitmap.Config.RGB_565 ;	//указываем параметры изображения(16b)
	       opt.inMutable = true;	  			       //указываем что изображение можно изменить 
		   bmp0 = BitmapFactory.decodeResource(GameView.res, res, opt); //получаем битмап
		   
		   int w = (bmp0.getWidth());   //шиирина изображения
		   int h = (bmp0.getHeight());  //висота изображения
		   
		    w = Math.round(w * scale1);				  //получаем новые параметры битапа
			h = Math.round(h * scale1);
			bmp1 = Bitmap.createScaledBitmap(bmp0, w, h, true); //создаем новый масштабированный битмап
			bmp0.recycle();
			System.gc();
		    
		    bit = bmp1;   //отдаем битмап
		  }else{
			  bit = null;
		  }
			   
	  return  bit;
 }
	 
	 
	 /**
	  * Scales by whatever k currently holds. If k is exactly 1f, the decoded bitmap is returned as
	  * is and nothing is recycled.
	  */
	 public static  Bitmap Obrezat_akran(int res){
		  
		  Bitmap bm1;
		  if (res!=0){
			   opt.inPreferredConfig = Bitmap.Config.RGB_565 ;
		       opt.inMutable = true;
			  bmp0 = BitmapFactory.decodeResource(GameView.res, res, opt);
			   if (Picture.k == 1f){
				   bm1 = bmp0;
			  }else{
				  
				   int w = (bmp0.getWidth());
				   int h = (bmp0.getHeight());
				   w = Math.round(w * Picture.k);
				   h = Math.round(h * Picture.k);
				   bmp1 = Bitmap.createScaledBitmap(bmp0, w, h, true); //создаем новый масштабированный битмап
				   
				   bmp0.recycle();
				   System.gc();
				   bm1 = bmp1;
			  }
		  }else{
		  bm1 = null;
		  }
		   
		  return  bm1;
	  }
	 
	 
	 /**
	  * Decodes as ARGB_8888 and permutes the pixels at full size before scaling, so the scaled
	  * result blends permuted pixels. inMutable must be set, because the permutation writes with
	  * setPixel.
	  */
	 public static  Bitmap Obrezat_akran_code(int res){
		  
		  Bitmap bm1;
		  if (res!=0){
			   opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		       opt.inMutable = true;
			  bmp0 = BitmapFactory.decodeResource(GameView.res, res, opt);
			  // processingBitmap2 works in place and returns the same object, so bmp0 still refers
			  // to the decoded bitmap.
			  bmp0 = processingBitmap2(bmp0);
			   if (Picture.k == 1){
				   bm1 = bmp0;
			 }else{
				   int w = (bmp0.getWidth());
				   int h = (bmp0.getHeight());
				   w = Math.round(w * Picture.k);
				   h = Math.round(h * Picture.k);
				   bmp1 = Bitmap.createScaledBitmap(bmp0, w, h, true); //создаем новый масштабированный битмап
				   
				   bmp0.recycle();
				   System.gc();
				   bm1 = bmp1;
			 }   
		  }else{
				   bm1 = null;
		  }
		   
		  return  bm1;
	  }
	 
	 
	 /**
	  * Fits the image height to Hight_menu and stores that ratio in k. For example, an 800 px high
	  * image with Hight_menu 400 gives k = 0.5.
	  */
	 public static  Bitmap Obrezat_akran2(int res,int Hight_menu){
		  
		  Bitmap bm1;
		  if (res != 0){
			   opt.inPreferredConfig = Bitmap.Config.RGB_565 ;
		       opt.inMutable = true;
			  bmp0 = BitmapFactory.decodeResource(GameView.res, res, opt);
			   
			   int w = (bmp0.getWidth());
			   int h = (bmp0.getHeight());
			    k = (float) Hight_menu / (float) h;
				w = Math.round(w * k);
				h = Math.round(h * k);
				bmp1 = Bitmap.createScaledBitmap(bmp0, w, h, true); //создаем новый масштабированный битмап
				
				bmp0.recycle();
				System.gc();
				
				// With k = 0.5, an aspect ratio of 1.33 gives menu_sdvig = -round(66.5) = -67. A
				// ratio of 1.5 gives -round(41.5) = -42. Ratios below 1.2 or above 1.51 give 0.
				if (((float) GameManager.width / (float) GameManager.height) >=1.2 && ((float) GameManager.width / (float) GameManager.height) <=1.4){
					GameManager.menu_sdvig =  - Math.round(133 * Picture.k);
				}else if (((float) GameManager.width / (float) GameManager.height) >1.4 &&((float) GameManager.width / (float) GameManager.height)<=1.51 ){
					GameManager.menu_sdvig =  - Math.round(83 * Picture.k);
				}else{
					GameManager.menu_sdvig = 0;
				}
				
				 
			 bm1 = bmp1;
		  }else{
		  bm1 = null;
		  }
		   
		  return  bm1;
	  }
	 
	 
	 /**
	  * Same as Obrezat_akran2, but it decodes as ARGB_8888 and permutes the pixels before the
	  * height fit. This overload is chosen by its second argument.
	  */
	 public static  Bitmap Obrezat_akran_code(int res,int Hight_menu){
		  
		  Bitmap bm1;
		  if (res != 0){
			   opt.inPreferredConfig = Bitmap.Config.ARGB_8888 ;
		       opt.inMutable = true;
			  bmp0 = BitmapFactory.decodeResource(GameView.res, res, opt);
			  bmp0 = processingBitmap2(bmp0);
			   int w = (bmp0.getWidth());
			   int h = (bmp0.getHeight());
			    k = (float) Hight_menu / (float) h;
				w = Math.round(w * k);
				h = Math.round(h * k);
				bmp1 = Bitmap.createScaledBitmap(bmp0, w, h, true); //создаем новый масштабированный битмап
				
				bmp0.recycle();
				System.gc();
				
				if (((float) GameManager.width / (float) GameManager.height) >=1.2 && ((float) GameManager.width / (float) GameManager.height) <=1.4){
					GameManager.menu_sdvig =  - Math.round(133 * Picture.k);
				}else if (((float) GameManager.width / (float) GameManager.height) >1.4 &&((float) GameManager.width / (float) GameManager.height)<=1.51 ){
					GameManager.menu_sdvig =  - Math.round(83 * Picture.k);
				}else{
					GameManager.menu_sdvig = 0;
				}
				 
			 bm1 = bmp1;
		  }else{
		  bm1 = null;
		  }
		   
		  return  bm1;
	  }
	 
	 
	 /**
	  * k1 is set to 1 on every non-zero call, so the equality check passes and the decoded RGB_565
	  * bitmap is returned unscaled. The call also leaves k1 at 1 for other readers.
	  */
	 public static  Bitmap Obrezat_uroven( int res ){
		  
		  Bitmap bm1;
		  if (res != 0){
			   k1 = 1f;
			   opt.inPreferredConfig = Bitmap.Config.RGB_565;
		       opt.inMutable=true;
			  bmp0 = BitmapFactory.decodeResource(GameView.res, res, opt);
			   if (k1 == 1f){
				   bm1 = bmp0;
			  }else{
				   
				   int w = (bmp0.getWidth());
				   int h = (bmp0.getHeight());

				   w = Math.round(w * k1);
				   h = Math.round(h * k1);
				   bmp1 = Bitmap.createScaledBitmap(bmp0, w, h, true); //создаем новый масштабированный битмап
				   
				   bmp0.recycle();
				   System.gc();
				   bm1 = bmp1;
			  }
		  }else{
		  bm1 = null;
		  }
		   
		  return  bm1;
	  }
	 
	 /**
	  * Behaves the same as Obrezat_uroven: it decodes as RGB_565 and returns the bitmap unscaled.
	  */
	 public static  Bitmap Obrezat_uroven2( int res ){
		  Bitmap bm1;
		  if (res != 0){
			   k1 = 1f;
			   opt.inPreferredConfig = Bitmap.Config.RGB_565;	
		       opt.inMutable=true;
			  bmp0 = BitmapFactory.decodeResource(GameView.res, res, opt);
			   if (k1 == 1f){
				   bm1 = bmp0;
			  } else{
				   
				   int w = (bmp0.getWidth());
				   int h = (bmp0.getHeight());

				   w = Math.round(w * k1);
				   h = Math.round(h * k1);
				   bmp1 = Bitmap.createScaledBitmap(bmp0, w, h, true); //создаем новый масштабированный битмап
				   
				   bmp0.recycle();
				   System.gc();
				   bm1 = bmp1;
			  }
		  }else{
			  bm1 = null;
		  }
		  return  bm1;
	  }
	 
	 
	 /**
	  * Potok's loader thread calls this for each queued resource and caches the result. The pixels
	  * are permuted by processingBitmap1 in RGB_565 and returned unscaled, because k1 is 1.
	  */
	 public static  Bitmap Obrezat_uroven_code( int res ){
		  
		  Bitmap bm1;
		  if (res != 0){
			   k1 = 1f;
			   opt.inPreferredConfig = Bitmap.Config.RGB_565;
		       opt.inMutable=true;
			  bmp0 = BitmapFactory.decodeResource(GameView.res, res, opt);
			  bmp0 = processingBitmap1(bmp0);
			   if (k1 == 1f){
				   bm1 = bmp0;
			  }else{
				   
				   int w = (bmp0.getWidth());
				   int h = (bmp0.getHeight());

				   w = Math.round(w * k1);
				   h = Math.round(h * k1);
				   bmp1 = Bitmap.createScaledBitmap(bmp0, w, h, true); //создаем новый масштабированный битмап
				   
				   bmp0.recycle();
				   System.gc();
				   bm1 = bmp1;
			  }
		  }else{
		  bm1 = null;
		  }
		   
		  return  bm1;
	  }
	 
	 
	 /**
	  * Same as Obrezat_uroven_code, but it decodes as ARGB_8888, so alpha survives the
	  * permutation.
	  */
	 public static  Bitmap Obrezat_uroven_code2( int res ){
		  
		  Bitmap bm1;
		  if (res != 0){
			   k1 = 1f;
			   opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		       opt.inMutable=true;
			  bmp0 = BitmapFactory.decodeResource(GameView.res, res, opt);
			  bmp0 = processingBitmap1(bmp0);
			   if (k1 == 1f){
				   bm1 = bmp0;
			  }else{
				   
				   int w = (bmp0.getWidth());
				   int h = (bmp0.getHeight());

				   w = Math.round(w * k1);
				   h = Math.round(h * k1);
				   bmp1 = Bitmap.createScaledBitmap(bmp0, w, h, true); //создаем новый масштабированный битмап
				   
				   bmp0.recycle();
				   System.gc();
				   bm1 = bmp1;
			  }
		  }else{
		  bm1 = null;
		  }
		   
		  return  bm1;
	  }
	 
	// переставляет пиксели битмапа блоками 5x5 (изменяет исходный битмап)
	private static Bitmap processingBitmap1 (Bitmap src){
		    // dst and src are the same bitmap, so the rearrangement happens in place and needs a
		    // mutable bitmap.
		    Bitmap dst = src;
			int k =0,k_x=1,k_y=1,x=0,y=0,dx=0,dy=0,maxdx=0,maxdy=0, buff=0;
					
			// The starting values depend only on the width, so two images of equal width get the
			// same block layout. For width 480: dx = 108 % 10 = 8, dy = 3, y = 11, maxdx = 10 % 3
			// + 10 = 11.
			dx = (src.getWidth() / 13 * 3) % 10;
			dy = (src.getWidth() / 147) % 10;
			k = (src.getWidth() / 33) % 4; 
			y = (src.getWidth() / 43) % 12;
			
			maxdx = ((src.getWidth() / 47) % 3) + 10;
			if (dx > maxdx -1) {dx = maxdx -1;}

			// Columns x..x+4 must exist. Leftover columns at the right edge stay untouched.
			while (x+4 < src.getWidth()){
				// dx moves up and down between 1 and maxdx. It reaches 1 before it could reach 0,
				// so the column step 4 + dx is always at least 5 and blocks never overlap
				// horizontally.
				dx+=k_x;
				
				// When dx hits the top, maxdx is re-derived from the current position (10 to 12)
				// and dx is clamped below it, so the next step decreases it.
				if (dx == maxdx) {k_x = -1; maxdx = ((x *2 + y*3 + maxdy) / 13) % 3 + 10;
				if (dx > maxdx -1) {dx = maxdx -1;}}
				else if( dx == 1) {k_x = 1;}
				// The row bound is recomputed for each column, and dy is clamped so the bounce in
				// the inner loop stays within the new range.
				maxdy = (((x *3 + y*2 + maxdx) / 17) % 3) + 10;	
				if (dy > maxdy -1) {dy = maxdy -1;}
				// The first column starts at row 0. Later columns start at (previous x / 23) % 5,
				// so block rows are staggered by 0 to 4 pixels.
				y = buff;
			    while (y+4 < src.getHeight()){
			    	
			    	// dy is at least 1 when it is used, so each next block starts at least 5 rows
			    	// below the current one's top.
			    	dy += k_y;	
			    	if (dy == maxdy){k_y = -1;} else if( dy == 1) {k_y = 1;}
			     
	
				    // All 25 pixels are read before any is written. Otherwise a write could
				    // replace a pixel that has not been read yet.
				    int px0 = src.getPixel(x, y);
				    int px1 = src.getPixel(x+1, y);
				    int px2 = src.getPixel(x+2, y);
				    int px3 = src.getPixel(x+3, y);
				    int px4 = src.getPixel(x+4, y);
				    y++;
				    int px5 = src.getPixel(x, y);
				    int px6 = src.getPixel(x+1, y);
				    int px7 = src.getPixel(x+2, y);
				    int px8 = src.getPixel(x+3, y);
				    int px9 = src.getPixel(x+4, y);
				    y++;
				    int px10 = src.getPixel(x, y);
				    int px11 = src.getPixel(x+1, y);	
				    int px12 = src.getPixel(x+2, y);
				    int px13 = src.getPixel(x+3, y);
				    int px14 = src.getPixel(x+4, y);
				     y++;
				    int px15 = src.getPixel(x, y);
				    int px16 = src.getPixel(x+1, y);
				    int px17 =src.getPixel(x+2, y);
				    int px18 =src.getPixel(x+3, y);
				    int px19 =src.getPixel(x+4, y);
				     y++;
				    int px20 =src.getPixel(x, y);
				    int px21 =src.getPixel(x+1, y);
				    int px22 =src.getPixel(x+2, y);
				    int px23 =src.getPixel(x+3, y);
				    int px24 =src.getPixel(x+4, y);
				    
				    // The writes form a full permutation of the 25 pixels.
				    dst.setPixel(x,y-4, px24);
				    dst.setPixel(x+1, y-4, px13);
				    dst.setPixel(x+2, y-4, px17);
				    dst.setPixel(x+3, y-4, px11);
				    dst.setPixel(x+4, y-4, px20);
				    
				    dst.setPixel(x, y-3, px14);
				    dst.setPixel(x+1, y-3, px18);
				    dst.setPixel(x+2, y-3, px22);
				    dst.setPixel(x+3, y-3, px16);
				    dst.setPixel(x+4, y-3, px10);
				    
				    dst.setPixel(x, y-2, px9);
				    dst.setPixel(x+1, y-2, px3);
				    dst.setPixel(x+2, y-2, px21);
				    dst.setPixel(x+3, y-2, px1);
				    dst.setPixel(x+4, y-2, px5);
				    
				    					    
				    // Only four writes go to this row because px15 maps onto its own position (x,
				    // y-1), which is left as is.
				    dst.setPixel(x+1, y-1, px8);
				    dst.setPixel(x+2, y-1, px2);
				    dst.setPixel(x+3, y-1, px6);
				    dst.setPixel(x+4, y-1, px23);
				    
				    dst.setPixel(x, y, px4);
				    dst.setPixel(x+1, y, px12);
				    dst.setPixel(x+2, y, px7);
				    dst.setPixel(x+3, y, px19);
				    dst.setPixel(x+4, y, px0);
				    
				    				    
				    // y sits on the block's last row here, so adding dy leaves a gap of dy - 1
				    // untouched rows before the next block.
				    y += dy; }	
			    // For example, x = 50 gives 50 / 23 = 2, and 2 % 5 = 2, so the next column starts
			    // at row 2.
			    buff= x / 23;
			    buff=buff % 5;
			    
			   // The step is between 5 and 16 columns, because dx is at most maxdx and maxdx is at
			   // most 12.
			   x+=4+dx;
			}
			System.gc();
			return dst;	
}
	
  // переставляет пиксели битмапа блоками 5x5 (изменяет исходный битмап)
  private static Bitmap processingBitmap2 (Bitmap src){
	    // Follows the same steps as processingBitmap1, so both produce the same layout for equal
	    // widths. It is used by the two Obrezat_akran_code methods.
	    Bitmap dst = src;
		int k =0,k_x=1,k_y=1,x=0,y=0,dx=0,dy=0,maxdx=0,maxdy=0, buff=0;
				
		dx = (src.getWidth() / 13 * 3) % 10;
		dy = (src.getWidth() / 147) % 10;
		k = (src.getWidth() / 33) % 4; 
		y = (src.getWidth() / 43) % 12;
		
		maxdx = ((src.getWidth() / 47) % 3) + 10;
		if (dx > maxdx -1) {dx = maxdx -1;}

		// As in processingBitmap1, columns near the right edge that cannot fit a 5-pixel block are
		// left unchanged.
		while (x+4 < src.getWidth()){
			dx+=k_x;
			
			if (dx == maxdx) {k_x = -1; maxdx = ((x *2 + y*3 + maxdy) / 13) % 3 + 10;
			if (dx > maxdx -1) {dx = maxdx -1;}}
			else if( dx == 1) {k_x = 1;}
			maxdy = (((x *3 + y*2 + maxdx) / 17) % 3) + 10;	
			if (dy > maxdy -1) {dy = maxdy -1;}
			// buff still holds the value from the previous column, so only the first column starts
			// at row 0.
			y = buff;
		    while (y+4 < src.getHeight()){
		    	
		    	dy += k_y;	
		    	if (dy == maxdy){k_y = -1;} else if( dy == 1) {k_y = 1;}
		     

			    int px0 = src.getPixel(x, y);
			    int px1 = src.getPixel(x+1, y);
			    int px2 = src.getPixel(x+2, y);
			    int px3 = src.getPixel(x+3, y);
			    int px4 = src.getPixel(x+4, y);
			    y++;
			    int px5 = src.getPixel(x, y);
			    int px6 = src.getPixel(x+1, y);
			    int px7 = src.getPixel(x+2, y);
			    int px8 = src.getPixel(x+3, y);
			    int px9 = src.getPixel(x+4, y);
			    y++;
			    int px10 = src.getPixel(x, y);
			    int px11 = src.getPixel(x+1, y);	
			    int px12 = src.getPixel(x+2, y);
			    int px13 = src.getPixel(x+3, y);
			    int px14 = src.getPixel(x+4, y);
			     y++;
			    int px15 = src.getPixel(x, y);
			    int px16 = src.getPixel(x+1, y);
			    int px17 =src.getPixel(x+2, y);
			    int px18 =src.getPixel(x+3, y);
			    int px19 =src.getPixel(x+4, y);
			     y++;
			    int px20 =src.getPixel(x, y);
			    int px21 =src.getPixel(x+1, y);
			    int px22 =src.getPixel(x+2, y);
			    int px23 =src.getPixel(x+3, y);
			    int px24 =src.getPixel(x+4, y);
			    
			    dst.setPixel(x,y-4, px24);
			    dst.setPixel(x+1, y-4, px13);
			    dst.setPixel(x+2, y-4, px17);
			    dst.setPixel(x+3, y-4, px11);
			    dst.setPixel(x+4, y-4, px20);
			    
			    dst.setPixel(x, y-3, px14);
			    dst.setPixel(x+1, y-3, px18);
			    dst.setPixel(x+2, y-3, px22);
			    dst.setPixel(x+3, y-3, px16);
			    dst.setPixel(x+4, y-3, px10);
			    
			    dst.setPixel(x, y-2, px9);
			    dst.setPixel(x+1, y-2, px3);
			    dst.setPixel(x+2, y-2, px21);
			    dst.setPixel(x+3, y-2, px1);
			    dst.setPixel(x+4, y-2, px5);
			    
			    					    
			    dst.setPixel(x+1, y-1, px8);
			    dst.setPixel(x+2, y-1, px2);
			    dst.setPixel(x+3, y-1, px6);
			    dst.setPixel(x+4, y-1, px23);
			    
			    dst.setPixel(x, y, px4);
			    dst.setPixel(x+1, y, px12);
			    dst.setPixel(x+2, y, px7);
			    dst.setPixel(x+3, y, px19);
			    dst.setPixel(x+4, y, px0);
			    
			    				    
			    y += dy; }	
		    buff= x / 23;
		    buff=buff % 5;
		    
		   // Because dx stays at least 1, column blocks never share pixels, so no pixel is moved
		   // twice.
		   x+=4+dx;
		}
		System.gc();
		return dst;	
}
	  
	  
}
