/*
 * Boots the game by creating the shared sprite batch, the data, sound, text and level helpers,
 * three bitmap fonts and an asset manager, then queues the textures, music and sounds the actors
 * use, waits until they are all loaded and shows the main screen. The public static fields are how
 * the rest of the program reaches these objects; actors and screens read them directly, for
 * example MyMain.MANAGER.get with a path queued here. They are only usable after create has run
 * and before dispose frees them.
 */
package com.lorvavo.sss.farmcrush;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lorvavo.sss.farmcrush.actor.LevelData;
import com.lorvavo.sss.farmcrush.extra.DataDB;
import com.lorvavo.sss.farmcrush.extra.SoundDB;
import com.lorvavo.sss.farmcrush.extra.TextDb;
import com.lorvavo.sss.farmcrush.screen.MainScreen;

public class MyMain extends Game {
	public static DataDB db;
	public static SoundDB sn;
	public static TextDb txt;
	public static LevelData lvl;
	public static BitmapFont font1;
	public static BitmapFont font2;
	public static BitmapFont font3;
	public static SpriteBatch sb;
	/**
	 * Holds every texture, music track and sound queued in create; get fails for a path that was
	 * never queued or has not finished loading.
	 */
	public static AssetManager MANAGER;

	@Override
	public void create() {
		MANAGER = new AssetManager();
		sb = new SpriteBatch();
		db = new DataDB();
		sn = new SoundDB();
		txt = new TextDb();
		lvl = new LevelData();

		// The fonts are built straight from internal files rather than through the manager, so
		// dispose has to free each one separately; linear filtering keeps the glyphs smooth when
		// actors scale them.
		font1 = new BitmapFont(Gdx.files.internal("fonts/numbers/numbers.fnt"), Gdx.files.internal("fonts/numbers/numbers.png"), false);
		font1.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		font2 = new BitmapFont(Gdx.files.internal("fonts/text1/text1.fnt"), Gdx.files.internal("fonts/text1/text1.png"), false);
		font2.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		font3 = new BitmapFont(Gdx.files.internal("fonts/font3/font3.fnt"), Gdx.files.internal("fonts/font3/font3.png"), false);
		font3.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		MANAGER.load("Images/bg.png", Texture.class);
		MANAGER.load("Images/lbg.png", Texture.class);
		MANAGER.load("Images/panelbg.png", Texture.class);
		MANAGER.load("Images/frame.png", Texture.class);
		MANAGER.load("Images/frame2.png", Texture.class);
		MANAGER.load("Images/green.png", Texture.class);
		MANAGER.load("Images/red.png", Texture.class);
		MANAGER.load("Images/fireball.png", Texture.class);
		MANAGER.load("Images/fireball2.png", Texture.class);
		MANAGER.load("Images/circle.png", Texture.class);
		MANAGER.load("Images/fruitp.png", Texture.class);
		MANAGER.load("Images/lbutton.png", Texture.class);
		MANAGER.load("Images/pbutton.png", Texture.class);
		MANAGER.load("Images/star0.png", Texture.class);
		MANAGER.load("Images/star1.png", Texture.class);
		MANAGER.load("Images/main.png", Texture.class);
		MANAGER.load("Images/buttons.png", Texture.class);
		MANAGER.load("Images/bigborder.png", Texture.class);
		MANAGER.load("Images/locker.png", Texture.class);
		MANAGER.load("sound/background.ogg", Music.class);

		MANAGER.load("sound/click.ogg", Sound.class);
		MANAGER.load("sound/fireball.ogg", Sound.class);
		MANAGER.load("sound/glup.ogg", Sound.class);
		MANAGER.load("sound/lock.ogg", Sound.class);
		MANAGER.load("sound/point.ogg", Sound.class);
		MANAGER.load("sound/lose.ogg", Sound.class);
		MANAGER.load("sound/win.ogg", Sound.class);
		// Queues farm/0.png to farm/5.png, the paths FarmActor builds from its type, so farm types
		// have to stay within 0 to 5.
		for (int a = 0; a < 6; a++) {
			MANAGER.load("farm/" + a + ".png", Texture.class);
		}
		// block until every queued asset has finished loading
		while (!MANAGER.update()) {
		}
		// This runs only after loading has finished, so the first screen can fetch any queued
		// asset synchronously.
		setScreen(new MainScreen(this));
	}

	@Override
	public void dispose() {
		// Disposing the manager frees every asset it loaded, so no actor may draw after this
		// point.
		MANAGER.dispose();
		font1.dispose();
		font2.dispose();
		font3.dispose();
		sb.dispose();
		super.dispose();
	}

}
