package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lorvavo.sss.farmcrush.MyMain;

/**
 * One board cell's background: frame.png for true and frame2.png for false, so GridGroup's
 * alternating flag draws a checkerboard.
 */
public class FrameActor extends Actor {
    private TextureRegion text;

    public FrameActor(boolean light) {
        text = new TextureRegion(MyMain.MANAGER.get(light ? "Images/frame.png" : "Images/frame2.png", Texture.class));
        setSize(text.getRegionWidth(), text.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(text, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        super.draw(batch, parentAlpha);
    }
}
