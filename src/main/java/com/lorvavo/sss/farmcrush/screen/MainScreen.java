package com.lorvavo.sss.farmcrush.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorvavo.sss.farmcrush.MyMain;
import com.lorvavo.sss.farmcrush.actor.ButtonActor;

/**
 * The first screen: a background and a play button that opens the level list.
 */
public class MainScreen extends StageScreen {

    public MainScreen(final MyMain game) {
        stage.addActor(new Image(MyMain.MANAGER.get("Images/main.png", Texture.class)));

        ButtonActor play = new ButtonActor(3);
        // 248 wide at the button's 1.5 scale is 372, so x 354 centres it in 1080.
        play.setPosition(354, 700);
        play.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MyMain.sn.Click();
                game.setScreen(new LevelScreen(game));
                return true;
            }
        });
        stage.addActor(play);

        if (MyMain.db.getMusicEnabled()) MyMain.sn.Music(true);
    }
}
