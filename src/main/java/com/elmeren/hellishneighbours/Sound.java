/*
 * Keeps parallel lists of ids returned by GameManager.soundss.load and their frame numbers, and
 * plays them with stereo volumes taken from a position. Play picks an id by list index, while
 * PlayS and Play2 pass an already loaded id straight through. Each play method calls Volume first,
 * which sets the shared left_vol and right_vol fields.
 */
package com.elmeren.hellishneighbours;

import java.util.ArrayList;

public class Sound
{
ArrayList<Integer> id;
ArrayList<Integer> frame;
    int n;

    /**
     * Leaves id and frame null, so addSound and Play need the other constructor.
     */
    public Sound(){
    }
    public Sound(int id_, int frame_){
        id = new ArrayList<Integer>();
        frame= new ArrayList<Integer>();
        n=0;
        id.add(GameManager.soundss.load(GameManager.context2, id_, 1));
        frame.add(frame_);
    }
    public void addSound(int id_, int frame_){
        // n ends as the index of the last added entry.
        n++;
        id.add(GameManager.soundss.load(GameManager.context2, id_, 1));
        frame.add(frame_);
    }

    public void Play( int index, int x_, int y_){
        Volume(x_,y_);
        GameManager.soundss.play(
                id.get(index)
                , left_vol * GameManager.gromkost_zv
                , right_vol * GameManager.gromkost_zv
                , 0, 0, 1);
    }

    public void PlayS( int index, int x_, int y_){
        Volume(x_,y_);
        GameManager.soundss.play(
                index
                , left_vol * GameManager.gromkost_zv
                , right_vol * GameManager.gromkost_zv
                , 0, 0, 1);
    }

    public void Play2( int id_, int x_, int y_){
        Volume(x_,y_);
        GameManager.soundss.play(
                id_
                , left_vol * GameManager.gromkost_zv
                , right_vol * GameManager.gromkost_zv
                , 0, 0, 1);
    }
    float left_vol,right_vol;
    int pol,polr;

    /**
     * Each side is 1 - distance / width from its screen edge, at least 0, and halved when the
     * point is off screen vertically. Width 800 with GameManager.x + x_ = 200 gives left 0.75 and
     * right 0.25. The division is in float because left_vol is a float.
     */
    public void Volume(int x_,int y_) {
        pol = GameManager.x + x_;
        if (pol >= 0)
            pol = -pol;
        left_vol = pol + GameManager.width;
        left_vol /= GameManager.width;
        if (left_vol < 0)
            left_vol = 0;
        if (GameManager.y + y_ > GameManager.height || GameManager.y + y_ < 0) {
            left_vol /= 2;
        }
        pol = GameManager.x + x_ - GameManager.width;
        if (pol >= 0)
            pol = -pol;
        right_vol = pol + GameManager.width;
        right_vol /= GameManager.width;
        if (right_vol < 0)
            right_vol = 0;

        if (GameManager.y + y_ > GameManager.height || GameManager.y + y_ < 0) {
            right_vol /= 2;
        }
    }
}
