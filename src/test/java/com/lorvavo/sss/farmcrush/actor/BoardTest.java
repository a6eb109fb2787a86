/*
 * Plays level 1's board through real drags: each test paints known piece types with Player.paint,
 * drags one piece by a cell, runs frames and checks which pieces left, where pieces ended and how
 * the score bar's counts changed. Level 1 starts with 10 moves, so a counted swap leaves 9 and a
 * refused one leaves 10.
 */
package com.lorvavo.sss.farmcrush.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lorvavo.sss.farmcrush.Player;
import com.lorvavo.sss.farmcrush.screen.GameScreen;

public class BoardTest extends Player {

    @Test
    public void aSwapThatMakesARunRemovesItCountsItAndTakesAMove() {
        FarmGroup farm = openLevel(1);
        // Row 0 reads 0 1 0 1 ...; dragging (1,1), a 0, down swaps it with the 1 below and makes 0
        // 0 0 in columns 0 to 2, while column 1 gets only 1 1.
        paint(farm, "01010101", "20232323");
        FarmActor first = piece(farm, 0, 0);
        drag(piece(farm, 1, 1), 0, -100);
        play(0.5f);
        assertFalse(first.hasParent());
        assertEquals(3, GameScreen.score.cant0);
        assertEquals(9, GameScreen.score.cantmov);
    }

    @Test
    public void aSwapThatMakesNoRunSwapsBackAndTakesNoMove() {
        FarmGroup farm = openLevel(1);
        paint(farm);
        FarmActor left = piece(farm, 0, 0), right = piece(farm, 0, 1);
        // Row 0 becomes 1 0 0 1 ... and neither swapped piece meets two more of its type, so the
        // table swaps them at once and the next second swaps them back.
        drag(left, 100, 0);
        assertSame(left, piece(farm, 0, 1));
        play(1f);
        assertSame(left, piece(farm, 0, 0));
        assertSame(right, piece(farm, 0, 1));
        assertEquals(15, left.getX(), 0.01f);
        assertEquals(10, GameScreen.score.cantmov);
    }

    @Test
    public void aDragOffTheRightEdgeSwapsNothing() {
        FarmGroup farm = openLevel(1);
        FarmActor edge = piece(farm, 0, 7);
        drag(edge, 100, 0);
        play(0.5f);
        assertSame(edge, piece(farm, 0, 7));
        assertEquals(10, GameScreen.score.cantmov);
    }

    @Test
    public void aRunOfFourLeavesAGreenSpecialThatClearsItsNeighbours() {
        FarmGroup farm = openLevel(1);
        paint(farm, "01002101", "20232323");
        FarmActor moved = piece(farm, 1, 1);
        drag(moved, 0, -100);
        play(0.5f);
        assertEquals(1, moved.fx);
        assertSame(moved, piece(farm, 0, 1));
        assertEquals(3, GameScreen.score.cant0);

        settle(farm);
        // The green special stays at (0,1); the new row 0, 2 0 0 1 ..., gets a third 0 from (1,3),
        // and the run through the special takes the piece just above it but not the one two above.
        paint(farm, "20012101", "23202323");
        FarmActor above = piece(farm, 1, 1), beyond = piece(farm, 2, 1);
        drag(piece(farm, 1, 3), 0, -100);
        play(0.5f);
        assertFalse(above.hasParent());
        assertTrue(beyond.hasParent());
    }

    @Test
    public void aRunOfFiveLeavesARedSpecialThatClearsItsRowAndColumn() {
        FarmGroup farm = openLevel(1);
        paint(farm, "00300101", "23032323");
        FarmActor moved = piece(farm, 1, 2);
        drag(moved, 0, -100);
        play(0.5f);
        assertEquals(2, moved.fx);
        assertSame(moved, piece(farm, 0, 2));

        settle(farm);
        // The run through the red special at (0,2) reaches the row's far end and the column's top,
        // but spares (2,1), which is on neither.
        paint(farm, "21002101", "20232323");
        FarmActor rowEnd = piece(farm, 0, 7), columnTop = piece(farm, 10, 2), aside = piece(farm, 2, 1);
        drag(piece(farm, 1, 1), 0, -100);
        play(0.5f);
        assertFalse(rowEnd.hasParent());
        assertFalse(columnTop.hasParent());
        assertTrue(aside.hasParent());
    }

    @Test
    public void aColumnKeepsItsOrderWhenItFalls() {
        FarmGroup farm = openLevel(1);
        // Dragging (0,0) up makes 1 1 1 in row 0; the piece, now at (1,0), falls back one cell
        // once row 0 clears.
        paint(farm, "01102101", "13232323");
        assertEquals(0, farm.table[0][0]);
        FarmActor first = piece(farm, 0, 0);
        drag(first, 0, 100);
        play(1f);
        assertSame(first, piece(farm, 0, 0));
    }

    @Test
    public void checkChanceFindsTheOnlySwapLeft() {
        FarmGroup farm = openLevel(1);
        paint(farm);
        assertTrue(farm.checkChance());
        piece(farm, 9, 6).selectNew(2);
        assertFalse(farm.checkChance());
    }
}
