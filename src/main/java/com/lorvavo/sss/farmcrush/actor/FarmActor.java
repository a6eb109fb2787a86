/*
 * Draws one farm tile from farm/<type>.png and, once setEffect has given it one, a green or red
 * overlay on top. Each act call pulses the overlay's vertical scale and alpha and scrolls its
 * texture coordinates, reversing direction every half second. Callers read and set the public
 * flags and the fx and fxx pair; setEffect stores the previous effect in fxx and sets del when it
 * replaces one.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lorvavo.sss.farmcrush.MyMain;

public class FarmActor extends Actor {
	/**
	 * posx and posy are stored truncated to int and are kept apart from the drawn position that
	 * setPosition sets.
	 */
	public int posx, posy, type;
	public int fx = 0;
	public int fxx = 0;
	private TextureRegion farm;
	private TextureRegion effect = null;
	public boolean letme = true;

	public FarmActor(int type, float posx, float posy) {

		this.posx = (int) posx;
		this.posy = (int) posy;
		this.type = type;
		String txt = "farm/" + type + ".png";
		MyMain.MANAGER.get(txt, Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		farm = new TextureRegion(MyMain.MANAGER.get(txt, Texture.class));
		setSize(farm.getRegionWidth(), farm.getRegionHeight());
		setScale(0.5f);
	}

	/**
	 * Changes only the tile image; size, scale and any effect overlay stay as they were.
	 */
	public void selectNew(int type) {
		this.type = type;
		String txt = "farm/" + type + ".png";
		MyMain.MANAGER.get(txt, Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		farm = new TextureRegion(MyMain.MANAGER.get(txt, Texture.class));
	}

	float scall = 1;
	public boolean mov = false;
	public boolean del = false;
	public float timing = -1;
	boolean scalingUp = true;
	boolean movingLeft = true;
	float movex = 0;
	float counting = 0;
	@Override
	public void act(float delta) {

		// pulse the effect overlay between 0.87 and 0.97
		if (scall > 0.97f)
			scalingUp = false;
		if (scall < 0.87f)
			scalingUp = true;
		if (scalingUp)
			scall += 0.01f;
		else
			scall -= 0.01f;
		if (effect != null) {
			counting += delta;
			// Each time more than half a second has built up, the direction flips. After that, u
			// scrolls by 0.002 per act call toward the current side and v by the matching movex.
			if (counting > 0.5f) {
				movingLeft = !movingLeft;
				counting = 0;
				if (movingLeft)
					movex = -0.002f;
				else
					movex = 0.002f;
			}
			if (movingLeft)
				effect.scroll(-0.002f, movex);
			else
				effect.scroll(0.002f, movex);
		}
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color col = getColor();
		batch.setColor(col.r, col.g, col.b, col.a * parentAlpha);
		batch.draw(farm, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		// The overlay's alpha comes from (scall - 0.7) * 3.2, which gives about 0.54 at 0.87 and
		// 0.86 at 0.97.
		batch.setColor(col.r, col.g, col.b, col.a * (scall - 0.7f) * 3.2f);
		if (effect != null) {
			// Only the vertical scale and the rotation are multiplied by the pulse, so the overlay
			// squashes vertically while its width stays the same.
			batch.draw(effect, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), scall * getScaleY(), scall * getRotation());
		}

		batch.setColor(1, 1, 1, 1);
		super.draw(batch, parentAlpha);
	}

	public void setEffect(int type) {
		// An fx of 0 means there is no effect yet. An earlier nonzero effect is copied to fxx and
		// del is set to true; otherwise del is cleared.
		if (fx != 0) {
			fxx = fx;
			System.out.println("set FXX " + fxx);
			del = true;
		} else {
			del = false;

		}
		fx = type;
		if (type == 1) {
			MyMain.MANAGER.get("Images/green.png", Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
			effect = new TextureRegion(MyMain.MANAGER.get("Images/green.png", Texture.class));
		}
		if (type == 2) {
			MyMain.MANAGER.get("Images/red.png", Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
			effect = new TextureRegion(MyMain.MANAGER.get("Images/red.png", Texture.class));
		}
		// Giving the tile an effect also clears mov and letme.
		mov = false;
		letme = false;
	}
}
