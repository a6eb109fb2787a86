package com.lorvavo.sss.farmcrush.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorvavo.sss.farmcrush.MyMain;
import com.lorvavo.sss.farmcrush.actor.BeforeStart;
import com.lorvavo.sss.farmcrush.actor.ButtonActor;
import com.lorvavo.sss.farmcrush.actor.EndGroup;
import com.lorvavo.sss.farmcrush.actor.FarmGroup;
import com.lorvavo.sss.farmcrush.actor.GridGroup;
import com.lorvavo.sss.farmcrush.actor.PauseGroup;
import com.lorvavo.sss.farmcrush.actor.SendScore;

/**
 * One level: the board, the score bar, a pause button, and BeforeStart with the goals on top.
 */
public class GameScreen extends StageScreen {
    /**
     * The running level's score bar. FarmGroup reads it to count pieces and moves.
     */
    public static SendScore score;

    /**
     * Every level shares this layout, read as [column][row]: columns 0-7 and rows 0-10 are
     * playable; rows 11 and 12 lie under the score bar.
     */
    static final int[][] LAYOUT = new int[8][13];

    static {
        for (int column = 0; column < 8; column++)
            for (int row = 0; row < 13; row++)
                LAYOUT[column][row] = row > 10 ? 4 : 0;
    }

    final MyMain game;
    final int level;
    final int amount;
    FarmGroup farm;
    PauseGroup pauseGroup;
    EndGroup end;

    public GameScreen(final MyMain game, final int level) {
        this.game = game;
        this.level = level;
        amount = MyMain.lvl.getAmount(level);

        stage.addActor(new Image(MyMain.MANAGER.get("Images/bg.png", Texture.class)));
        stage.addActor(new GridGroup(LAYOUT));
        farm = new FarmGroup(LAYOUT, amount);
        stage.addActor(farm);
        score = new SendScore(level, amount);
        stage.addActor(score);

        ButtonActor pause = new ButtonActor(12);
        pause.setScale(0.8f);
        // In the strip below the board, which starts at y 140.
        pause.setPosition(481, 11);
        pause.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MyMain.sn.Click();
                pauseGroup = new PauseGroup(level, game);
                stage.addActor(pauseGroup);
                return true;
            }
        });
        stage.addActor(pause);

        stage.addActor(new BeforeStart(goal(0), goal(1), goal(2), goal(3), goal(4), goal(5)));
    }

    private int goal(int type) {
        return type < amount ? MyMain.lvl.getLimit(level, type) : 0;
    }

    @Override
    public void render(float delta) {
        FarmGroup.pause = pauseGroup != null && pauseGroup.hasParent();
        super.render(delta);
        if (end == null && !FarmGroup.pause && farm.checkFinish()) {
            boolean win = score.isWin();
            if (win || score.cantmov == 0) {
                end = new EndGroup(win, stars(win), score.calculate(), game, level);
                stage.addActor(end);
            } else if (!farm.checkChance()) {
                // No swap can make a run: deal a new board in the old one's place.
                FarmGroup fresh = new FarmGroup(LAYOUT, amount);
                stage.getRoot().addActorAfter(farm, fresh);
                farm.remove();
                farm = fresh;
            }
        }
        if (end != null) end.updateScore(score.calculate());
    }

    /**
     * None on a loss; on a win 3 with at least half of the level's moves left, 2 with at least a
     * quarter, else 1.
     */
    private int stars(boolean win) {
        if (!win) return 0;
        int total = MyMain.lvl.getTotal(level);
        if (score.cantmov * 2 >= total) return 3;
        if (score.cantmov * 4 >= total) return 2;
        return 1;
    }
}
