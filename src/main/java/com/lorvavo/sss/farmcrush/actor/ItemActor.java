/*
 * Shows one fixed image picked by a type code, taking the texture from the shared asset manager in
 * MyMain and drawing it with the actor's position, origin, scale and rotation.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lorvavo.sss.farmcrush.MyMain;

public class ItemActor extends Actor {
    private TextureRegion text;
    public int type;

    public ItemActor(int type) {
        this.type = type;
        // Each case switches the shared texture to linear filtering before wrapping it, so the
        // image stays smooth when scaled; the textures must already be loaded in the manager, and
        // only types 1 to 6 set a region, so any other type makes the size call below throw.
        switch (type) {
            case 1:
                MyMain.MANAGER.get("Images/panelbg.png", Texture.class).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                text = new TextureRegion(MyMain.MANAGER.get("Images/panelbg.png", Texture.class));
                break;
            case 2:
                MyMain.MANAGER.get("Images/fruitp.png", Texture.class).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                text = new TextureRegion(MyMain.MANAGER.get("Images/fruitp.png", Texture.class));
                break;
            case 3:
                MyMain.MANAGER.get("Images/circle.png", Texture.class).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                text = new TextureRegion(MyMain.MANAGER.get("Images/circle.png", Texture.class));
                // With the default origin at 0,0 this draws the circle at 48% size, shrunk toward
                // its lower-left corner, while width and height keep the full texture size.
                setScale(0.48f);
                break;
            case 4:  MyMain.MANAGER.get("Images/pbutton.png", Texture.class).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                text = new TextureRegion(MyMain.MANAGER.get("Images/pbutton.png", Texture.class));
                break;
            case 5:  MyMain.MANAGER.get("Images/star0.png", Texture.class).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                text = new TextureRegion(MyMain.MANAGER.get("Images/star0.png", Texture.class));
                 break;
            case 6:    MyMain.MANAGER.get("Images/star1.png", Texture.class).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                text = new TextureRegion(MyMain.MANAGER.get("Images/star1.png", Texture.class));
                break;
        }
        // The actor takes the texture's pixel size, so a 200 by 100 image gives a 200 by 100 actor
        // before scaling.
        setSize(text.getRegionWidth(), text.getRegionHeight());
    }

    @Override
    public void act(float delta) {

        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(text, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        super.draw(batch, parentAlpha);
    }
}
