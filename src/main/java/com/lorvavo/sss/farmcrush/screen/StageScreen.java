package com.lorvavo.sss.farmcrush.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.lorvavo.sss.farmcrush.MyMain;

/**
 * What every screen shares: a Stage on MyMain.sb in the 1080 x 1920 world, which takes the input
 * while the screen is shown and is freed when the screen is left.
 */
abstract class StageScreen extends ScreenAdapter {
    protected final Stage stage = new Stage(new FitViewport(1080, 1920), MyMain.sb);

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void hide() {
        stage.dispose();
    }
}
