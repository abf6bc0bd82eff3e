package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Background loader that fills Cash with processed level bitmaps queued by addPic. It runs only
 * while the static flag potok is true.
 */
public class Potok extends Thread {

	/**
	 * key and res are parallel lists, so an entry at one index pairs with the same index in the
	 * other. Both are read here and filled by addPic from other threads, so each is synchronized.
	 */
	List<Integer> key = Collections.synchronizedList(new ArrayList<Integer>());
	List<Integer> res = Collections.synchronizedList(new ArrayList<Integer>());
	int i , key_del; Bitmap bmp;
	
	static boolean potok;
	
	@Override
	public void run() {
		
		 while (true ) {
		
			if (!potok){
				try {sleep(500);} catch (InterruptedException e) { e.printStackTrace();}
			}			
		
		if (potok){
		 if (potok){	 
			 i = 0;
			 while(i < res.size()){
				  // The deferred key is recycled just before its replacement is cached under the
				  // same key, unless the neighbour still shows it. Either way the deferral ends, so
				  // the replacement is never recycled in its place.
				  if (key.get(i) == key_del) { if (Sosed.key != key_del && Cash.getBitmapFromMemCache(key_del) != null){
					  bmp = Cash.getBitmapFromMemCache(key_del); bmp.recycle(); bmp = null;} key_del = 0;}
			  Cash.addBitmapToMemoryCache(Picture.Obrezat_uroven_code(res.get(i)), key.get(i));	
			 i++;}
			 
			 res.subList(0, i).clear();key.subList(0, i).clear();
			 // potok is cleared only after the whole batch is loaded. Entries added after the
			 // loop ended stay queued and keep it set for the next pass.
			 potok = !res.isEmpty();
			 
			 try {sleep(1000);} catch (InterruptedException e) { e.printStackTrace();}
			 
			 // A deferred deletion waits until Sosed.key no longer equals it. The bitmap in use is
			 // never recycled, and the check repeats every 300 ms.
			 while (key_del != 0){
				 if (Sosed.key != key_del) { if (Cash.getBitmapFromMemCache(key_del) != null) {bmp = Cash.getBitmapFromMemCache(key_del); bmp.recycle(); bmp = null;} key_del = 0; 
				 } else {try {sleep(300);} catch (InterruptedException e) { e.printStackTrace();}}			 			
			 }
		   }
		 }
	    }		
		 	  
	  }
	
   /**
    * A key_ of 0 allocates the next Cash key. A nonzero key_ replaces or removes that entry: it is
    * recycled now unless Sosed.key is using it, in which case deletion is deferred. Only one
    * deferral is held, so a later one overwrites key_del. Returns the key used, or the key_ passed
    * in.
    */
   public int addPic(int res_, int key_){
	   
   if (res_!= 0){		   
		 if (key_ == 0) {
			 Cash.key++; key_ = Cash.key;  	  //ключ следущего элемента	 
			 key.add(key_); res.add(res_); 
		} else {
		 if (Sosed.key != key_ && Cash.getBitmapFromMemCache(key_) != null){bmp = Cash.getBitmapFromMemCache(key_);//удаляем биттмап 
			 	bmp.recycle(); bmp = null; }
		 else { key_del = key_; }          //откладываем удаление
		 key.add(key_);res.add(res_);      //добавляем все в ключ и ресурс
		 }
   }else{
    if (key_ != 0){              			//если не указан ресурс, а только ключ
     if (Sosed.key != key_ && Cash.getBitmapFromMemCache(key_) != null){bmp = Cash.getBitmapFromMemCache(key_);//удаляем биттмап    
  	     bmp.recycle(); bmp = null; }
     else {key_del = key_;}}
   }
     return key_;
}
}
