/*
 * Checks DataDB's defaults, that saved values reach the preferences file, and that SoundDB plays
 * effects only while the sound flag is on. Player clears the preferences before each test, so the
 * defaults hold at the start.
 */
package com.lorvavo.sss.farmcrush.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.lorvavo.sss.farmcrush.MyMain;
import com.lorvavo.sss.farmcrush.Player;

public class DataTest extends Player {

    @Test
    public void starsAndBothFlagsSurviveANewDataDB() {
        assertEquals(0, MyMain.db.getStars(3));
        assertTrue(MyMain.db.getSoundEnabled());
        assertTrue(MyMain.db.getMusicEnabled());
        MyMain.db.savStars(3, 2);
        MyMain.db.saveSoundEnabled(false);
        MyMain.db.saveMusicEnabled(false);

        // A new DataDB opens the same farmcrush preferences, so it reads what the first one
        // flushed.
        DataDB again = new DataDB();
        assertEquals(2, again.getStars(3));
        assertFalse(again.getSoundEnabled());
        assertFalse(again.getMusicEnabled());
        // what a restart reads: the file itself
        assertEquals(2, new HeadlessPreferences("farmcrush", ".farmcrush-test/").getInteger("stars3"));
    }

    @Test
    public void withTheSoundFlagOffNothingPlays() {
        MyMain.sn.Click();
        verify(sound("click")).play();
        MyMain.db.saveSoundEnabled(false);
        MyMain.sn.Click();
        MyMain.sn.Lock();
        MyMain.sn.Point();
        MyMain.sn.Glup();
        MyMain.sn.Fireball();
        MyMain.sn.Win();
        MyMain.sn.Lose();
        // verify expects exactly one call, so this is still only the click made before the flag
        // went off.
        verify(sound("click")).play();
        for (String name : new String[] {"lock", "point", "glup", "fireball", "win", "lose"})
            verify(sound(name), never()).play();
    }
}
