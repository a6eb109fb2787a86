package com.lorvavo.sss.farmcrush.extra;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.lorvavo.sss.farmcrush.MyMain;

/**
 * MyMain creates this before its assets are loaded, so every sound is taken from MyMain.MANAGER
 * when it plays. Effects play only while the saved sound flag is on.
 */
public class SoundDB {
    public void Click() { play("click"); }

    public void Lock() { play("lock"); }

    public void Point() { play("point"); }

    public void Glup() { play("glup"); }

    public void Fireball() { play("fireball"); }

    public void Win() { play("win"); }

    public void Lose() { play("lose"); }

    /**
     * True loops the background music, false stops it.
     */
    public void Music(boolean on) {
        Music music = MyMain.MANAGER.get("sound/background.ogg", Music.class);
        music.setLooping(true);
        if (on) music.play(); else music.stop();
    }

    private void play(String name) {
        if (MyMain.db.getSoundEnabled()) MyMain.MANAGER.get("sound/" + name + ".ogg", Sound.class).play();
    }
}
