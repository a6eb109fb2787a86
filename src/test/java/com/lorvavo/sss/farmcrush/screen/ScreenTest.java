/*
 * Walks the menus from a fresh start: the main menu, the level list with only level 1 open, and
 * the parts of a level's screen.
 */
package com.lorvavo.sss.farmcrush.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import java.util.List;

import org.junit.Test;

import com.lorvavo.sss.farmcrush.Player;
import com.lorvavo.sss.farmcrush.actor.BeforeStart;
import com.lorvavo.sss.farmcrush.actor.ButtonActor;
import com.lorvavo.sss.farmcrush.actor.FarmActor;
import com.lorvavo.sss.farmcrush.actor.FarmGroup;
import com.lorvavo.sss.farmcrush.actor.GridGroup;
import com.lorvavo.sss.farmcrush.actor.SendScore;
import com.lorvavo.sss.farmcrush.actor.lvlButton;

public class ScreenTest extends Player {

    @Test
    public void opensOnTheMainMenuAndPlayOpensTheLevels() {
        assertTrue(game.getScreen() instanceof MainScreen);
        // Music starts on the main menu because the music flag is on by default.
        verify(music()).play();
        tap(find(ButtonActor.class));
        assertTrue(game.getScreen() instanceof LevelScreen);
        verify(sound("click")).play();
    }

    @Test
    public void anOpenLevelStartsAndAClosedOneDoesNot() {
        tap(find(ButtonActor.class));
        List<lvlButton> buttons = all(stage().getRoot(), lvlButton.class);
        assertEquals(20, buttons.size());
        // Index 1 is level 2, closed while level 1 has no stars, so it plays the lock sound and
        // the list stays.
        tap(buttons.get(1));
        assertTrue(game.getScreen() instanceof LevelScreen);
        verify(sound("lock")).play();
        tap(buttons.get(0));
        assertEquals(1, ((GameScreen) game.getScreen()).level);
    }

    @Test
    public void aLevelShowsTheBoardTheScoreBarAndItsGoals() {
        tap(find(ButtonActor.class));
        tap(all(stage().getRoot(), lvlButton.class).get(0));
        // 88 cells: 8 columns by the 11 playable rows of GameScreen.LAYOUT.
        assertEquals(88, find(GridGroup.class).grid.size());
        assertEquals(88, find(FarmGroup.class).grid.size());
        assertSame(GameScreen.score, find(SendScore.class));
        // BeforeStart holds four pieces for level 1's goals.
        assertEquals(4, all(find(BeforeStart.class), FarmActor.class).size());
    }
}
