/*
 * Builds one level-select tile: the level art scaled down, a two-digit level number, and either a
 * lock icon when the level is not playable or a row of three stars taken from the rating saved in
 * MyMain.db. Touching a playable tile plays a click and switches the game to a new GameScreen for
 * that level, while a locked tile only plays the lock sound.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.lorvavo.sss.farmcrush.MyMain;
import com.lorvavo.sss.farmcrush.screen.GameScreen;

public class lvlButton extends Group {
    public final boolean isW;
    public final int lvl;
    LevelActor button;

    public lvlButton(final int lvl, final MyMain game, TextureRegion nwtext, FontActor number, boolean work) {
        isW = work;
        this.lvl = lvl;

        button = new LevelActor(1, nwtext);
        button.setPosition(this.getX(), this.getY());
        button.setScale(0.7f);
        addActor(button);

        FontActor number1 = new FontActor("", 2);
        // Pads to two digits, so level 3 shows "03".
        if (lvl < 10)
            number1.txtUpdate("0" + lvl);
        else
            number1.txtUpdate("" + lvl);
        number1.setPosition(this.getX() + 35, this.getY() + 150f);
        // Touch is disabled on the number and the lock so that they do not take hits away from the
        // tile.
        number1.setTouchable(Touchable.disabled);

        addActor(number1);

        if (!isW) {
            ButtonActor lock = new ButtonActor(14);
            lock.setScale(0.6f);
            lock.setPosition(this.getX() + 15, this.getY() + 15);
            lock.setTouchable(Touchable.disabled);

            addActor(lock);
        } else {
            addScore(MyMain.db.getStars(lvl), 200);
        }
        this.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (isW) {
                    MyMain.sn.Click();
                    game.setScreen(new GameScreen(game, lvl));
                } else
                    MyMain.sn.Lock();
                // Returning true claims the touch on locked and open tiles alike.
                return true;
            }
        });
    }


    /**
     * Draws three stars spaced 50 apart, using ItemActor type 6 for the first stars of them and
     * type 5 for the rest; for example, stars 2 gives two of type 6 and one of type 5, and any
     * value of 3 or more makes all three type 6.
     */
    public void addScore(int stars, int percent) {
        for (int i = 0; i < 3; i++) {
            ItemActor star;
            if (i < stars) {
                star = new ItemActor(6);
            } else {
                star = new ItemActor(5);
            }
            star.setPosition(10 + this.getX() + (i * 50), this.getY() + 20f);
            star.setScale(0.22f);
            star.setTouchable(Touchable.disabled);

            addActor(star);
        }
    }

}
