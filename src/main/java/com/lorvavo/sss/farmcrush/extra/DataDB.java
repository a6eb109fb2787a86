package com.lorvavo.sss.farmcrush.extra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Saved progress and settings, kept in libGDX Preferences so they outlive a restart. Nothing saved
 * yet means 0 stars, sound on and music on.
 */
public class DataDB {
    private final Preferences prefs = Gdx.app.getPreferences("farmcrush");

    public int getStars(int level) {
        return prefs.getInteger("stars" + level, 0);
    }

    public void savStars(int level, int stars) {
        prefs.putInteger("stars" + level, stars);
        prefs.flush();
    }

    public boolean getSoundEnabled() {
        return prefs.getBoolean("sound", true);
    }

    public void saveSoundEnabled(boolean enabled) {
        prefs.putBoolean("sound", enabled);
        prefs.flush();
    }

    public boolean getMusicEnabled() {
        return prefs.getBoolean("music", true);
    }

    public void saveMusicEnabled(boolean enabled) {
        prefs.putBoolean("music", enabled);
        prefs.flush();
    }
}
