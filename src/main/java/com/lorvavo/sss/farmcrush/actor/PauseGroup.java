/*
 * Builds the pause overlay: a background, a centered title, four labeled buttons and two toggles,
 * each acting through its own touch listener. Continue animates the whole group away and removes
 * it, retry and levels hand the game a fresh GameScreen or LevelScreen, and exit ends the
 * application. The sound and music toggles flip settings stored through MyMain.db and show the
 * stored state by blocking the icon while the setting is off.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorvavo.sss.farmcrush.MyMain;
import com.lorvavo.sss.farmcrush.screen.GameScreen;
import com.lorvavo.sss.farmcrush.screen.LevelScreen;

public class PauseGroup extends Group {
    Image bg;
    ButtonActor sound, music;
    public PauseGroup(final int level, final  MyMain game) {
        MyMain.MANAGER.get("Images/fruitp.png", Texture.class).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bg = new Image(new TextureRegion(MyMain.MANAGER.get("Images/fruitp.png", Texture.class)));
        // Starts 100 pixels left of and below the origin and reaches x 1180 and y 2020, past the
        // 1080-wide layout the title is centered on.
        bg.setBounds(-100, -100, 1280, 2120);
        addActor(bg);
        FontActor pau= new FontActor(MyMain.txt.getText("pause"),3);
        // Centers the title on a 1080-wide layout; a 400-pixel title starts at x 340.
        pau.setPosition((1080-pau.space(MyMain.txt.getText("pause")))/2,1800);
        pau.setTouchable(Touchable.disabled);
        addActor(pau);

        PauseButton bcont= new PauseButton(MyMain.txt.getText("continue"));
        bcont.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // addAction resolves to this PauseGroup, since the listener has none of its own;
                // over 0.2 seconds the group fades to 0.1 alpha while stretching to 1.5
                // vertically, then removeActor takes it off its parent.
                addAction(Actions.sequence(Actions.parallel(
                        Actions.alpha(0.1f,0.2f),
                        Actions.scaleTo(1f,1.5f,0.2f)),
                        Actions.removeActor()));
                // Returning true claims the touch, so this listener also receives the touch's
                // later up and drag events.
                return true;
            }
        });
        bcont.setPosition(100,1200);
        addActor(bcont);

        PauseButton bcont1= new PauseButton(MyMain.txt.getText("retry"));
        bcont1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Builds a new GameScreen for the same level number instead of going back to the
                // paused one.
                game.setScreen(new GameScreen(game, level));
                return true;
            }
        });
        bcont1.setPosition(100,950);
        addActor(bcont1);


        PauseButton bcont2= new PauseButton(MyMain.txt.getText("levels"));
        bcont2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new LevelScreen(game));
                return true;
            }
        });
        bcont2.setPosition(100,700);
        addActor(bcont2);

        PauseButton bcont3= new PauseButton(MyMain.txt.getText("exit"));
        bcont3.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.exit();
                return true;
            }
        });
        bcont3.setPosition(100,450);
        addActor(bcont3);

        sound= new ButtonActor(9);
        sound.setPosition(100,250);
        sound.setScale(1.8f);
        // The icon's first state comes from the stored setting, so a disabled setting opens
        // blocked.
        if (!MyMain.db.getSoundEnabled()) sound.setBlock(true);
        sound.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (MyMain.db.getSoundEnabled()) {
                    MyMain.db.saveSoundEnabled(false);
                } else {
                    MyMain.db.saveSoundEnabled(true);
                }
                // The icon follows the value read back after saving, not the local flip, so it
                // shows what db now reports.
                if (!MyMain.db.getSoundEnabled()) {
                    sound.setBlock(true);
                } else { sound.setBlock(false);}
                return true;
            }
        });
        addActor(sound);

        music= new ButtonActor(10);
        music.setPosition(300,250);
        music.setScale(1.8f);
        if (!MyMain.db.getMusicEnabled()) music.setBlock(true);
        music.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (MyMain.db.getMusicEnabled()) {
                    MyMain.db.saveMusicEnabled(false);
                } else {
                    MyMain.db.saveMusicEnabled(true);
                }
                if (!MyMain.db.getMusicEnabled()) {
                    music.setBlock(true);
                } else { music.setBlock(false);}
                // Only the music toggle passes its new setting on, to MyMain.sn.Music; the sound
                // toggle just stores it.
                MyMain.sn.Music(MyMain.db.getMusicEnabled());
                return true;
            }
        });
        addActor(music);

    }



    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
