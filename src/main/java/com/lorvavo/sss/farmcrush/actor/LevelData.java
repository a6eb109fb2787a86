/*
 * Maps a level number to values in three bands, levels 1 to 4, 5 to 10 and 11 up; getLimit also
 * depends on the fruit in the upper bands, and levels below 1 get 0, or 15 from getTotal.
 */
package com.lorvavo.sss.farmcrush.actor;

public class LevelData {
    public int getAmount(int lvl){
        if (lvl>0&&lvl<=4) return 4;
        if (lvl>4&&lvl<=10) return 5;
        if (lvl>10) return 6;
        return 0;
    }
    public int getLimit(int lvl, int fruit){
        if (lvl>0&&lvl<=4) return 20;
        if (lvl>4&&lvl<=10)
            if (fruit==0 || fruit==2 || fruit==4) return 15;
            else return 20;
        if (lvl>10)
            if (fruit==0 || fruit==2 || fruit==4) return 23; else return 21;
        return 0;
    }
    public int getTotal(int lvl){
        if (lvl>0&&lvl<=4) return 10;
        if (lvl>4&&lvl<=10) return 16;
        if (lvl>10) return 33;
        return 15;
    }
}
