/*
 * Builds the overlay shown before a level starts: a full-screen backdrop, a border, a heading, a
 * bobbing fruit icon with its required count for each fruit whose count is positive, and an OK
 * button. Tapping OK plays the click sound, fades and stretches the whole group over 0.2 seconds,
 * then removes it from its parent.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorvavo.sss.farmcrush.MyMain;

public class BeforeStart extends Group {
	Image bg;
	/**
	 * Holds the next x for addFruit. It starts at 100 and grows by 150 for each fruit added, so
	 * icons pack left to right with no gaps where fruits were skipped.
	 */
	int postx = 100;

	@SuppressWarnings("static-access")
	public BeforeStart(int fru0, int fru1, int fru2, int fru3, int fru4, int fru5) {
		// bg
		MyMain.MANAGER.get("Images/fruitp.png", Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bg = new Image(new TextureRegion(MyMain.MANAGER.get("Images/fruitp.png", Texture.class)));
		bg.setBounds(-100, -100, 1280, 2120);
		addActor(bg);

		ButtonActor bord = new ButtonActor(13);
		bord.setPosition(20, 800);
		bord.setScale(1, 1.5f);
		addActor(bord);

		FontActor mytxt = new FontActor("Consigue las siguientes\nfrutas:", 2);
		mytxt.nwScale2(1f);
		mytxt.setPosition(80, 1420);
		addActor(mytxt);

		// Counts of zero or less are skipped. With counts 0, 5, 3, 0, 0, 0, fruit 1 goes at x 100
		// and fruit 2 at x 250.
		if (fru0 > 0)
			addFruit(0, fru0);
		if (fru1 > 0)
			addFruit(1, fru1);
		if (fru2 > 0)
			addFruit(2, fru2);
		if (fru3 > 0)
			addFruit(3, fru3);
		if (fru4 > 0)
			addFruit(4, fru4);
		if (fru5 > 0)
			addFruit(5, fru5);

		PauseButton okk = new PauseButton("OK");
		okk.setPosition(225, 800);
		okk.setScale(0.7f);
		okk.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MyMain.sn.Click();
				// removeActor runs only after the parallel fade and stretch have finished, so the
				// animation is seen before the overlay disappears.
				BeforeStart.this.addAction(Actions.sequence(Actions.parallel(Actions.alpha(0.1f, 0.2f), Actions.scaleTo(1f, 1.5f, 0.2f)), Actions.removeActor()));
				return true;
			}
		});
		addActor(okk);
	}

	@Override
	public void act(float delta) {

		super.act(delta);
	}

	public void addFruit(int fruit, int cant) {
		FarmActor fs = new FarmActor(fruit, postx, 100);
		fs.setPosition(postx, 1100);
		// Bobs the icon 5 units up and back down in a one-second cycle that repeats until the
		// group is removed.
		fs.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 5, 0.5f), Actions.moveBy(0, -5, 0.5f))));
		fs.setScale(0.5f);
		addActor(fs);

		FontActor txt = new FontActor("" + cant, 2);
		txt.setPosition(postx + 10, 1100);
		addActor(txt);
		postx += 150;
	}
}
