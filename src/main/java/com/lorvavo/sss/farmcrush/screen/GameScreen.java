package com.lorvavo.sss.farmcrush.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorvavo.sss.farmcrush.MyMain;
import com.lorvavo.sss.farmcrush.actor.BeforeStart;
import com.lorvavo.sss.farmcrush.actor.FarmGroup;
import com.lorvavo.sss.farmcrush.actor.GridGroup;
import com.lorvavo.sss.farmcrush.actor.SendScore;

/**
 * One level: the board, the score bar, and BeforeStart with the goals on top.
 */
public class GameScreen extends StageScreen {
    /**
     * The running level's score bar. FarmGroup reads it to count pieces and moves.
     */
    public static SendScore score;

    /**
     * Every level shares this layout, read as [column][row]: columns 0-7 and rows 0-10 are
     * playable; rows 11 and 12 lie under the score bar. Column 8 and row 13 are there because
     * FarmGroup.checkMove reads one cell past the right and top edges.
     */
    static final int[][] LAYOUT = new int[9][14];

    static {
        for (int column = 0; column < 9; column++)
            for (int row = 0; row < 14; row++)
                LAYOUT[column][row] = column > 7 || row > 10 ? 4 : 0;
    }

    final int level;
    final int amount;

    public GameScreen(MyMain game, int level) {
        this.level = level;
        amount = MyMain.lvl.getAmount(level);
        FarmGroup.pause = false;

        stage.addActor(new Image(MyMain.MANAGER.get("Images/bg.png", Texture.class)));
        stage.addActor(new GridGroup(LAYOUT));
        stage.addActor(new FarmGroup(LAYOUT, amount));
        score = new SendScore(level, amount);
        stage.addActor(score);

        stage.addActor(new BeforeStart(goal(0), goal(1), goal(2), goal(3), goal(4), goal(5)));
    }

    private int goal(int type) {
        return type < amount ? MyMain.lvl.getLimit(level, type) : 0;
    }
}
