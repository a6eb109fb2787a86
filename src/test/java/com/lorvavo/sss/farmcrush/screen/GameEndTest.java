/*
 * Drives level endings and the pause overlay: meetTheGoal feeds the score bar directly, cantmov is
 * set by hand, and frames are run so GameScreen.render can choose a win, a loss or a new deal.
 * Pause and sound are tested through their buttons, as a player would use them.
 */
package com.lorvavo.sss.farmcrush.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.lorvavo.sss.farmcrush.MyMain;
import com.lorvavo.sss.farmcrush.Player;
import com.lorvavo.sss.farmcrush.actor.ButtonActor;
import com.lorvavo.sss.farmcrush.actor.EndGroup;
import com.lorvavo.sss.farmcrush.actor.FarmActor;
import com.lorvavo.sss.farmcrush.actor.FarmGroup;
import com.lorvavo.sss.farmcrush.actor.PauseButton;
import com.lorvavo.sss.farmcrush.actor.PauseGroup;
import com.lorvavo.sss.farmcrush.actor.lvlButton;

public class GameEndTest extends Player {

    /**
     * Twenty of each of types 0 to 3 go to the score bar, which meets level 1's goal with all ten
     * moves left.
     */
    private void meetTheGoal() {
        for (int type = 0; type < 4; type++)
            for (int fruit = 0; fruit < 20; fruit++) GameScreen.score.sendFruit(type, 0, 0);
    }

    @Test
    public void pauseStopsTheBoardAndContinueGoesOn() {
        FarmGroup farm = openLevel(1);
        tap(find(ButtonActor.class));
        PauseGroup pause = find(PauseGroup.class);
        // Row 0 starts with 0 0 0, a run ready to clear, but render keeps FarmGroup.pause set
        // while the overlay is shown, so the run waits.
        paint(farm, "00010101");
        FarmActor first = piece(farm, 0, 0);
        play(0.5f);
        assertTrue(FarmGroup.pause);
        assertTrue(first.hasParent());

        tap(all(pause, PauseButton.class).get(0));
        play(0.5f);
        assertFalse(pause.hasParent());
        assertFalse(FarmGroup.pause);
        assertFalse(first.hasParent());
    }

    @Test
    public void theSoundSwitchStaysOffAndSilencesTheGame() {
        openLevel(1);
        ButtonActor pauseButton = find(ButtonActor.class);
        tap(pauseButton);
        // The pause overlay's first ButtonActor switches sound off, and its first PauseButton
        // continues.
        tap(all(find(PauseGroup.class), ButtonActor.class).get(0));
        tap(all(find(PauseGroup.class), PauseButton.class).get(0));
        play(0.5f);
        clearInvocations(sound("click"));
        tap(pauseButton);
        assertFalse(MyMain.db.getSoundEnabled());
        verify(sound("click"), never()).play();
    }

    private long glCalls(String method) {
        return mockingDetails(Gdx.gl).getInvocations().stream().filter(call -> call.getMethod().getName().equals(method)).count();
    }

    @Test
    public void aMetGoalEndsInTheWinOverlayAndOpensTheNextLevel() {
        // Cleared first, so the texture counts below cover only what is made from the level's
        // opening on.
        clearInvocations(Gdx.gl);
        openLevel(1);
        meetTheGoal();
        play(3f);
        assertEquals(1, all(stage().getRoot(), EndGroup.class).size());
        EndGroup end = find(EndGroup.class);
        assertEquals(4, all(end, PauseButton.class).size());
        assertEquals(100, end.percent);
        assertEquals(3, MyMain.db.getStars(1));
        verify(sound("win")).play();

        // The third button leads to the level list, where level 2 opens because level 1 now has
        // stars.
        tap(all(end, PauseButton.class).get(2));
        assertTrue(all(stage().getRoot(), lvlButton.class).get(1).isW);
        assertFalse(all(stage().getRoot(), lvlButton.class).get(2).isW);
        // The level's own fonts, loaded for its counters and overlays, are freed when it is left.
        assertTrue(glCalls("glGenTexture") > 0);
        assertEquals(glCalls("glGenTexture"), glCalls("glDeleteTexture"));
    }

    @Test
    public void starsFollowTheMovesLeft() {
        // Three, two and one stars are expected, so each count must fall on its side of the half
        // and quarter limits in GameScreen.stars for that level's total.
        int[] movesLeft = {5, 3, 2};
        for (int level = 1; level <= 3; level++) {
            game.setScreen(new GameScreen(game, level));
            // Set after the screen is made, since its constructor creates a new score bar.
            GameScreen.score.cantmov = movesLeft[level - 1];
            meetTheGoal();
            play(0.1f);
            assertEquals(4 - level, MyMain.db.getStars(level));
        }
    }

    @Test
    public void noMovesLeftEndsInTheLoseOverlayAndSavesNothing() {
        openLevel(1);
        // No moves and an unmet goal: render ends the level as a loss, whose overlay has one
        // button fewer than a win's.
        GameScreen.score.cantmov = 0;
        play(0.1f);
        assertEquals(3, all(find(EndGroup.class), PauseButton.class).size());
        verify(sound("lose")).play();
        assertEquals(0, MyMain.db.getStars(1));
    }

    @Test
    public void continueOnTheWinOverlayOpensTheNextLevel() {
        openLevel(1);
        meetTheGoal();
        play(0.1f);
        tap(all(find(EndGroup.class), PauseButton.class).get(0));
        assertEquals(2, ((GameScreen) game.getScreen()).level);
    }

    @Test
    public void aStuckBoardIsDealtAgain() {
        FarmGroup farm = openLevel(1);
        paint(farm);
        play(0.1f);
        assertSame(farm, find(FarmGroup.class));

        // The replacement is added right after the old board before the old one is removed, so it
        // takes the same place in drawing order.
        int place = farm.getZIndex();
        piece(farm, 9, 6).selectNew(2);
        play(0.01f);
        FarmGroup dealt = find(FarmGroup.class);
        assertNotSame(farm, dealt);
        assertFalse(farm.hasParent());
        assertEquals(place, dealt.getZIndex());
    }
}
