/*
 * Draws short-lived effect sprites. Type 1 is a green burst that grows in place and removes itself
 * after 0.1 seconds. Type 2 is a fireball that stays still until effect2 sends it 1000 units in
 * one of four directions over 0.3 seconds and then removes it. Only types 1 and 2 set the region
 * that draw needs.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.lorvavo.sss.farmcrush.MyMain;

public class EffectActor extends Actor {
	private TextureRegion effect;

	public EffectActor(int type) {
		if (type == 1) {
			MyMain.MANAGER.get("Images/green.png", Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
			effect = new TextureRegion(MyMain.MANAGER.get("Images/green.png", Texture.class));
			setSize(effect.getRegionWidth(), effect.getRegionHeight());
			setScale(0.2f);
			// Centring the origin makes the growth from scale 0.2 to 1.1 spread from the middle
			// instead of from the bottom-left corner.
			setOrigin(getWidth() / 2, getHeight() / 2);
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.removeActor()));

		}
		if (type == 2) {
			MyMain.MANAGER.get("Images/fireball.png", Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
			MyMain.MANAGER.get("Images/fireball2.png", Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
			effect = new TextureRegion(MyMain.MANAGER.get("Images/fireball.png", Texture.class));
			setSize(effect.getRegionWidth(), effect.getRegionHeight());
			setScale(0.4f);
		}
	}

	/**
	 * Direction codes are 1 up with the second fireball image, 2 right with the first image
	 * flipped on both axes, 3 down with the second image flipped, and 4 left with the first image
	 * unchanged. The target is worked out from the current position, so the actor has to be placed
	 * before this call.
	 */
	public void effect2(int where) {

		float auxt = 0.3f;
		switch (where) {
		case 1:
				effect = new TextureRegion(MyMain.MANAGER.get("Images/fireball2.png", Texture.class));
				addAction(Actions.sequence(Actions.moveTo(getX(), getY() + 1000, auxt), Actions.removeActor()));
		
			break;
		case 2:
			effect.flip(true, true);
			addAction(Actions.sequence(Actions.moveTo(getX() + 1000, getY(), auxt), Actions.removeActor()));
			
			break;
		case 3:

				effect = new TextureRegion(MyMain.MANAGER.get("Images/fireball2.png", Texture.class));

			effect.flip(true, true);
			addAction(Actions.sequence(Actions.moveTo(getX(), getY() - 1000, auxt), Actions.removeActor()));
			
			break;

		case 4:
				
				addAction(Actions.sequence(Actions.moveTo(getX() - 1000, getY(), auxt), Actions.removeActor()));
			
		}

	}

	@Override
	public void act(float delta) {

		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color col = getColor();
		batch.setColor(col.r, col.g, col.b, col.a * parentAlpha);
		batch.draw(effect, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setColor(1, 1, 1, 1);
		super.draw(batch, parentAlpha);
	}
}
