package com.lorvavo.sss.farmcrush.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorvavo.sss.farmcrush.MyMain;
import com.lorvavo.sss.farmcrush.actor.lvlButton;

/**
 * The level list: 20 levels, four a row. Level 1 is always open; any other once the level before
 * it has a saved star.
 */
public class LevelScreen extends StageScreen {

    public LevelScreen(MyMain game) {
        stage.addActor(new Image(MyMain.MANAGER.get("Images/lbg.png", Texture.class)));

        TextureRegion region = new TextureRegion(MyMain.MANAGER.get("Images/lbutton.png", Texture.class));
        for (int lvl = 1; lvl <= 20; lvl++) {
            boolean open = lvl == 1 || MyMain.db.getStars(lvl - 1) > 0;
            lvlButton button = new lvlButton(lvl, game, region, null, open);
            // A button is 200 at 0.7, so 140 wide: four with 100 between them start at x 110.
            button.setPosition(110 + (lvl - 1) % 4 * 240, 1500 - (lvl - 1) / 4 * 300);
            stage.addActor(button);
        }
    }
}
