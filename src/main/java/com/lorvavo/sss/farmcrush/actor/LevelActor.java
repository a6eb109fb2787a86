/*
 * Draws a level-screen image that is either the region passed in (type 1) or the shared fruitp
 * texture (type 2), with the actor's transform applied.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lorvavo.sss.farmcrush.MyMain;

public class LevelActor extends Actor {
    private TextureRegion text;
    public int type;

    public LevelActor(int type, TextureRegion newtext) {
        this.type = type;
        // For type 2 the passed region is ignored; a type other than 1 or 2 leaves text null.
        switch (type) {
            case 1:
                text=newtext;
                break;
            case 2:
                text = new TextureRegion(MyMain.MANAGER.get("Images/fruitp.png", Texture.class));
                break;
        }
        setSize(text.getRegionWidth(), text.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(text, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        super.draw(batch, parentAlpha);
    }
}
