/*
 * Builds the board background: one FrameActor per playable cell of an 8-column, 13-row level,
 * placed in 130-pixel steps and recorded in table so a row and column lead to that frame's index
 * in grid.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

public class GridGroup extends Group {

    private int LEFT=10;
    private int BOTTOM=140;
    public List<FrameActor> grid= new ArrayList<>();
    public int table[][];
    int lvl[][];
    public GridGroup(int lvl[][]){
        table= new int[20][12];
        this.lvl=lvl;
        createGrid();
    }
    public void createGrid() {
        // alternates per cell and per row to get a checkerboard pattern
        boolean aux=true;
        // lvl is read as [column][row] but table is [row][column]; a lvl value of 4 or more gets
        // no frame, and column 3, row 2 lands at (400, 400).
        for (int i=0; i<13; i++){
            for (int x=0; x<8; x++){
                if (aux==false) aux=true; else aux=false;
                if (lvl[x][i]<4){
                    grid.add(new FrameActor(aux));
                    table[i][x]=grid.size()-1;
                    grid.get(table[i][x]).setPosition(LEFT+x*130,BOTTOM+i*130);
                    this.addActor(grid.get(table[i][x]));
                }
            }
            if (aux==false) aux=true; else aux=false;
        }

    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

}
