/*
 * Draws one fixed image chosen by a numeric type, either a sub-rectangle of the buttons sheet or a
 * whole texture, with an optional lock image on top. The constructor picks the region, sizes the
 * actor to the region's pixel size and scales it by 1.5. draw applies the actor's colour and the
 * parent's alpha and then resets the batch to white. setBlock turns the overlay on or off at any
 * time.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lorvavo.sss.farmcrush.MyMain;

public class ButtonActor extends Actor {
	/**
	 * Holds the type given to the constructor; nothing in this class reads it again.
	 */
	public int b;
	private TextureRegion button;
	private TextureRegion block = null;

	public ButtonActor(int buttonType) {
		this.b = buttonType;

		MyMain.MANAGER.get("Images/buttons.png", Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		MyMain.MANAGER.get("Images/bigborder.png", Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// This is the default region, and type 6 uses it too. Any type outside 1 to 14 keeps it.
		button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 250, 56, 250, 60);
		if (buttonType == 14) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/locker.png", Texture.class));
		}
		if (buttonType == 13) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/bigborder.png", Texture.class));
		}
		if (buttonType == 12) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 322, 370, 147, 147);
		}
		if (buttonType == 11) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 258, 300, 224, 70);
		}
		if (buttonType == 10) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 69, 445, 69, 67);
		}
		if (buttonType == 9) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 0, 445, 69, 67);
		}
		if (buttonType == 8) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 255, 210, 228, 73);
		}
		if (buttonType == 7) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 257, 120, 230, 75);
		}

		if (buttonType == 6) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 250, 56, 250, 60);
		}
		if (buttonType == 5) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 285, 0, 230, 40);
		}
		if (buttonType == 4) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 0, 312, 90, 40);
		}
		if (buttonType == 3) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 0, 0, 248, 105);
		}
		if (buttonType == 2) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 0, 108, 248, 105);
		}
		if (buttonType == 1) {
			button = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 0, 225, 178, 70);
		}

		// The size comes from the chosen region, so with the 1.5 scale, type 3 (248 by 105) draws
		// at 372 by 157.5. A later setScale call by the caller replaces the 1.5.
		setSize(button.getRegionWidth(), button.getRegionHeight());
		
		setScale(1.5f);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color col = getColor();
		batch.setColor(col.r, col.g, col.b, col.a * parentAlpha);
		// Scale and rotation pivot on the origin, which stays at the bottom-left corner unless a
		// caller moves it.
		batch.draw(button, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		if (block != null)
			batch.draw(block, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

		// Resetting the batch to opaque white stops this actor's tint and alpha from carrying into
		// the next draw.
		batch.setColor(1, 1, 1, 1);
		super.draw(batch, parentAlpha);
	}

	public void setBlock(boolean bb) {
		if (bb)
			block = new TextureRegion(MyMain.MANAGER.get("Images/buttons.png", Texture.class), 138, 445, 59, 65);
		else
			block = null;
	}
}
