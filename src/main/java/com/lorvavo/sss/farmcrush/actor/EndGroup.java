/*
 * Builds the overlay shown at the end of a level: a backdrop, a win or lose heading centred on a
 * 1080-wide layout, three star slots, the completion percentage and a column of buttons. Continue
 * appears only after a win and starts the next level; retry restarts the same level, levels opens
 * the level list and exit quits. The constructor also plays the win or lose sound and saves the
 * star count when it beats the stored one. updateScore lets the caller change the shown percentage
 * afterwards.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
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

public class EndGroup extends Group {
	public int percent;
	FontActor percentNum;
	PauseButton bcont;
	private Image bg;
	/**
	 * Because this field is static, it holds the level of the most recently built EndGroup, and
	 * the button listeners read it instead of the constructor argument.
	 */
	static int currentLevel;

	public EndGroup(boolean win, int stars, int percent, final MyMain game, int level) {
		this.percent = percent;
		currentLevel = level;
		MyMain.MANAGER.get("Images/fruitp.png", Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);

		bg = new Image(new TextureRegion(MyMain.MANAGER.get("Images/fruitp.png", Texture.class)));
		bg.setBounds(-100, -100, 1280, 2120);
		this.addActor(bg);

		FontActor pau;
		if (win) {
			pau = new FontActor(MyMain.txt.getText("win"), 3);
			// The x is half of 1080 minus what space returns for the text; a value of 400 gives
			// (1080 - 400) / 2 = 340.
			pau.setPosition((1080 - pau.space(MyMain.txt.getText("win"))) / 2, 1800);
		} else {
			pau = new FontActor(MyMain.txt.getText("lose"), 3);
			pau.setPosition((1080 - pau.space(MyMain.txt.getText("lose"))) / 2, 1800);
		}
		pau.setTouchable(Touchable.disabled);

		addActor(pau);

		stars(stars);
		if (win) {
			MyMain.sn.Win();

		} else
			MyMain.sn.Lose();

		percentNum = new FontActor(percent + "%", 2);
		if (win)
			percentNum.nwScale2(1.4f);
		else
			percentNum.nwScale(1.4f);

		percentNum.setPosition(370, 1400);
		percentNum.setTouchable(Touchable.disabled);

		addActor(percentNum);

		if (win) {
			// bcont is reused for every button, so once the constructor finishes it refers only to
			// the exit button.
			bcont = new PauseButton(MyMain.txt.getText("continue"));

			bcont.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					MyMain.sn.Click();
					game.setScreen(new GameScreen(game, currentLevel + 1));

					return true;
				}

			});
			bcont.setPosition(100, 1000);
			addActor(bcont);
		}
		
		bcont = new PauseButton(MyMain.txt.getText("retry"));

		bcont.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MyMain.sn.Click();
				game.setScreen(new GameScreen(game, currentLevel));

				return true;
			}

		});
		bcont.setPosition(100, 750);
		addActor(bcont);

		bcont = new PauseButton(MyMain.txt.getText("levels"));

		bcont.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MyMain.sn.Click();
				game.setScreen(new LevelScreen(game));

				return true;
			}

		});
		bcont.setPosition(100, 500);
		addActor(bcont);

		bcont = new PauseButton(MyMain.txt.getText("exit"));

		bcont.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MyMain.sn.Click();
				Gdx.app.exit();
				return true;
			}

		});
		bcont.setPosition(100, 250);
		addActor(bcont);
		// Stars are saved only after a win and only when they are more than the stored count, so a
		// worse replay never lowers the record.
		if (MyMain.db.getStars(level) < stars && win)
			MyMain.db.savStars(level, stars);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	public void stars(int amount) {

		ItemActor star;
		// Slots 1 up to amount get the pulsing ItemActor type 6 and the rest get a static type 5.
		// The x positions are 100, 385 and 670, so an amount of 2 makes the first two pulse.
		for (int i = 1; i <= 3; i++) {
			if (i <= amount) {
				star = new ItemActor(6);
				star.setPosition((i - 1) * 285 + 100, 1400);
				star.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.3f), Actions.scaleTo(1f, 1f, 0.3f))));
				addActor(star);
			} else {
				star = new ItemActor(5);
				star.setPosition((i - 1) * 285 + 100, 1400);
				addActor(star);

			}
		}

	}

	public void updateScore(int per) {
		percent = per;
		percentNum.txtUpdate(per + "%");
	}

}
