/*
 * Holds the data of one point: a screen position plus optional groups of resource ids, column
 * counts, positions and index ranges that the setter methods fill in. Each position given to the
 * constructor or a setter is converted as round(v * GameManager.k + shift), with x_sdvig for x and
 * y_sdvig for y. The setters only store values and raise flags such as podhod, spec_podhod,
 * post_pac_action or flag_vverh, and nothing in this class reads them. zlost and repar are written
 * by both Podhod overloads and all three Pakost_action setters, so whichever runs last decides
 * them.
 */
package com.elmeren.hellishneighbours;

public class Putevie_tochki {
    int num_obj;
    LevelObject obj;
    int x;
    int y;
    int res_min;
    //спец анимации
    public boolean walk_peremena;
    boolean spec_podhod;
    int res_spec_pakost_walk;
    int res_spec_walk;

    int step;

    boolean povtor;
    boolean zlost;
    boolean repar;
    //уникальная анимация при подходе
    boolean podhod;
    int progress_lvl;
    int res_udivlen1;
    int res_udivlen2;
    int x_podhod;
    int y_podhod;
    int BMP_COLUMNS_podhod;

    //анимация действия
    boolean only_action;//выполняется ли только действие
    int res_action;
    int x_action;
    int y_action;
    int BMP_COLUMNS_action;
    //повторение действий
    int repeat_action;
    int uz1_action;
    int uz2_action;

    //пакостное предварительное действие
    boolean predmet;
    boolean ppaction;
    int res_pac_action;
    int x_pac_action;
    int y_pac_action;
    int key_pac_action;
    int BMP_COLUMNS_pac_action;

    //пакостное действие
    boolean post_pac_action;
    int res_post_pac_action;
    int x_post_pac_action;
    int y_post_pac_action;
    int BMP_COLUMNS_post_pac_action;
    int repeat_post_pac_action;
    int uz1_post_pac_action;
    int uz2_post_pac_action;

    /**
     * Public and never set in this class; they are assigned from outside.
     */
    public Sound sound_action;
    public Sound sound_pac_action;
    public Sound sound_post_pac_action;
    boolean post_action;
    Putevie_tochki tochka;
    Flag flag;
    boolean flag_vverh;
    boolean flag_vniz;

    /**
     * For example, k = 1.5 and x_sdvig = 20 turn x_ = 100 into 170. step is stored as step - 1, so
     * 3 becomes 2, while 0 leaves the field at 0, the same result as 1.
     */
    public Putevie_tochki(LevelObject obj_, int num_obj_, int x_, int y_, int step, int res_min_, int progress)
    {
        num_obj = num_obj_;
        spec_podhod = false;
        predmet = false;
        obj=obj_;
        x = Math.round(x_ * GameManager.k+ GameManager.x_sdvig);
        y = Math.round(y_ * GameManager.k+ GameManager.y_sdvig);
        if (step!=0)
            this.step = step-1;
        res_min = res_min_;
        podhod=false;
        repeat_action = 0;
        repar=false;
        progress_lvl = progress;
    }

    public void SpecPakostWalk(int res_pakost_walk_)
    {res_spec_pakost_walk=res_pakost_walk_;}

    public void SpecWalk(int res_walk_)
    {res_spec_walk=res_walk_;}

    /**
     * Clamps uz2_action below BMP_COLUMNS_action, so 6 columns and uz2action 9 give 5; uz1_action
     * is stored unchecked.
     */
    public void Action(int res_action_, int BMP_COLUMNS_action_, int x_action_, int y_action_,int repeat, int uz1action, int uz2action)
    {
        res_action = res_action_;
        BMP_COLUMNS_action = BMP_COLUMNS_action_;
        x_action= Math.round(x_action_ * GameManager.k+ GameManager.x_sdvig);
        y_action= Math.round(y_action_ * GameManager.k+ GameManager.y_sdvig);
        repeat_action = repeat;
        uz1_action=uz1action;
        uz2_action=uz2action;
        if (uz2action>=BMP_COLUMNS_action_)
        {uz2_action=BMP_COLUMNS_action_-1;}
    }

    /**
     * This overload sets podhod and the two-argument one sets spec_podhod; neither clears the
     * other flag.
     */
    public void Podhod(int res_udivlen1_,int res_udivlen2_, int BMP_COLUMNS_podhod_, int x_podhod_, int y_podhod_, boolean zlost_, boolean repar_)
    {
        podhod=true;
        x_podhod= Math.round(x_podhod_ * GameManager.k+ GameManager.x_sdvig);
        y_podhod= Math.round(y_podhod_ * GameManager.k+ GameManager.y_sdvig);
        BMP_COLUMNS_podhod = BMP_COLUMNS_podhod_;
        res_udivlen1 = res_udivlen1_;
        res_udivlen2 = res_udivlen2_;
        zlost=zlost_;
        repar = repar_;
    }
    public void Podhod(boolean zlost_, boolean repar_)
    {
        spec_podhod=true;
        zlost =zlost_;
        repar = repar_;
    }
    public void Pakost_action(int res_pac_action_, int BMP_COLUMNS_pac_action_, int x_pac_action_, int y_pac_action_, boolean repar_, boolean povtor_,boolean zlost_)
    {
        res_pac_action = res_pac_action_;
        BMP_COLUMNS_pac_action = BMP_COLUMNS_pac_action_;
        x_pac_action= Math.round(x_pac_action_ * GameManager.k+ GameManager.x_sdvig);
        y_pac_action= Math.round(y_pac_action_ * GameManager.k+ GameManager.y_sdvig);
        repar = repar_;
        povtor=povtor_;
        zlost=zlost_;
    }

    /**
     * Unlike Pakost_action, this stores the key returned by Cash.addBitmapToMemoryCache1 for the
     * image from Picture.Obrezat_uroven_code, passing the previous key in. res_pac_action is left
     * unchanged.
     */
    public void Pakost_action2(int res_pac_action_, int BMP_COLUMNS_pac_action_, int x_pac_action_, int y_pac_action_, boolean repar_, boolean povtor_,boolean zlost_)
    {
        key_pac_action = Cash.addBitmapToMemoryCache1(Picture.Obrezat_uroven_code(res_pac_action_),key_pac_action);
        BMP_COLUMNS_pac_action = BMP_COLUMNS_pac_action_;
        x_pac_action= Math.round(x_pac_action_ * GameManager.k+ GameManager.x_sdvig);
        y_pac_action= Math.round(y_pac_action_ * GameManager.k+ GameManager.y_sdvig);
        repar = repar_;
        povtor=povtor_;
        zlost=zlost_;
    }

    /**
     * Same as Pakost_action, but forces povtor to false and repeat_action to 1.
     */
    public void Only_Pakost_action(int res_pac_action_, int BMP_COLUMNS_pac_action_, int x_pac_action_, int y_pac_action_, boolean repar_,boolean zlost_)
    {
        res_pac_action = res_pac_action_;
        BMP_COLUMNS_pac_action = BMP_COLUMNS_pac_action_;
        x_pac_action= Math.round(x_pac_action_ * GameManager.k+ GameManager.x_sdvig);
        y_pac_action= Math.round(y_pac_action_ * GameManager.k+ GameManager.y_sdvig);
        repar = repar_;
        povtor=false;
        zlost=zlost_;
        repeat_action=1;
    }

    public void OnlyAction()
    {
        only_action=true;
    }

    public void DopTochka(Putevie_tochki tochka )
    {
        this.tochka = tochka;
    }
    /**
     * FlagVverh and FlagVniz each set only their own boolean, so calling both leaves both true and
     * keeps the last flag; Flag() changes neither boolean.
     */
    public void FlagVverh(Flag flag)
    {
        this.flag = flag;
        flag_vverh=true;
    }
    public void FlagVniz(Flag flag)
    {
        this.flag = flag;
        flag_vniz=true;
    }

    public void Flag(Flag flag)
    {
        this.flag = flag;
    }

    public void Predmet(boolean predmet)
    {
        this.predmet=predmet;
    }

    /**
     * Both overloads set post_pac_action and clear post_action. This one also clamps
     * uz2_post_pac_action below BMP_COLUMNS, while the other stores only ppaction.
     */
    public void Post_pakost_action(int res_pakost_action, int BMP_COLUMNS,int x_,int y_,int repeat, int uz1post, int uz2post	)
    {
        post_pac_action = true;
        post_action = false;
        res_post_pac_action = res_pakost_action;
        BMP_COLUMNS_post_pac_action = BMP_COLUMNS;
        x_post_pac_action = Math.round(x_ * GameManager.k+ GameManager.x_sdvig);
        y_post_pac_action = Math.round(y_ * GameManager.k+ GameManager.y_sdvig);
        repeat_post_pac_action = repeat;
        uz1_post_pac_action = uz1post;
        uz2_post_pac_action = uz2post;
        if (uz2post>=BMP_COLUMNS)
        {uz2_post_pac_action=BMP_COLUMNS-1;}
    }

    public void Post_pakost_action(boolean ppaction_) {
        post_pac_action = true;
        post_action = false;
        ppaction = ppaction_;
    }
}
