/*
 * Builds and drives the level's top score panel: a header with the level number, the remaining
 * moves and a completion percentage, plus one tile per fruit goal showing collected/target.
 * Callers report collected fruit through sendFruit, which raises the real count at once and
 * animates a copy of the fruit flying to its tile. act then lets each displayed count catch up one
 * step at a time, refreshing the tile text and the percentage and playing a point sound. Moves are
 * spent through oMove, which lowers the counter after a short delay, and isWin compares the real
 * counts with the level limits from MyMain.lvl.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.lorvavo.sss.farmcrush.MyMain;

import java.util.Random;

public class SendScore extends Group {
    /**
     * Moves left; the 15 is replaced in the constructor by the level's total and afterwards only
     * goes down, once per delay started by oMove.
     */
    public int cantmov = 15;

    /**
     * Real collected count per fruit type, raised immediately in sendFruit; isWin reads these.
     */
    int cant0, cant1, cant2, cant3, cant4, cant5;
    /**
     * Displayed count per fruit type, which trails cant0..cant5 and rises one at a time in act;
     * the tile text and the percentage use these.
     */
    int zcant0, zcant1, zcant2, zcant3, zcant4, zcant5;
    /**
     * update is a frame counter cycling through 0 to 5, so counters advance on one frame in six.
     */
    int update = 0, lvl;

    /**
     * frux and fruy hold the flight target of the latest sendFruit call and are overwritten on
     * each call.
     */
    float frux, fruy, timex;
    FontActor counter0, counter1, counter2, counter3, counter4, counter5, moves, percent;

    /**
     * Seconds left before a pending move is subtracted; 0 means none is pending.
     */
    float mvback = 0;
    Random randd;

    /**
     * amount is the number of goal tiles; tiles 0 to 3 are always built, while tiles 4 and 5 are
     * built only when amount exceeds 4 or 5, so counter4 and counter5 stay null otherwise.
     */
    public SendScore(int lv, int amount) {
        lvl = lv;
        cantmov = MyMain.lvl.getTotal(lvl);
        randd = new Random();

        ItemActor panel = new ItemActor(1);
        panel.setPosition(0, 1680f);
        panel.setScale(1.05f, 1f);
        addActor(panel);

        // Pads one-digit levels, so level 7 reads "Lvl: 07" and level 12 reads "Lvl: 12".
        FontActor text = lv < 10 ? new FontActor("Lvl: 0" + lv, 2) : new FontActor("Lvl: " + lv, 2);
        text.setPosition(50, 1900f);
        addActor(text);

        ItemActor circle = new ItemActor(3);
        circle.setPosition(360f, 1780f);
        addActor(circle);

        moves = new FontActor("" + cantmov, 2);
        moves.Scale(0.9f);
        moves.setPosition(380f, 1880f);
        addActor(moves);

        fruitPanel(0, 25f, 1700f);
        fruitPanel(1, 280f, 1700f);
        fruitPanel(2, 535f, 1700f);
        fruitPanel(3, 790f, 1700f);
        // The two extra tiles sit on a second row at y 1780, above the third and fourth tiles.
        if (amount > 4) {
            fruitPanel(4, 535f, 1780f);
        }
        if (amount > 5) {
            fruitPanel(5, 790f, 1780f);
        }
        frux = 50;
        fruy = 1500f;
        timex = 5f;

        percent = new FontActor("0%", 2);
        percent.nwScale(0.65f);
        percent.setPosition(50f, 1830f);
        addActor(percent);
    }

    /**
     * Restarts the 0.1 s delay; a second call before the delay ends only resets the timer, so two
     * calls within 0.1 s subtract a single move.
     */
    public void oMove() {
        mvback = 0.1f;
    }

    @Override
    public void act(float delta) {
        // A short delay after a move before the remaining-moves counter drops
        if (mvback > 0) {
            mvback -= delta;

            if (mvback <= 0) {
                // Setting exactly 0 keeps the outer check from firing again on the next frame.
                mvback = 0;

                cantmov--;
                moves.txtUpdate("" + cantmov);
            }
        }
        // Displayed counters catch up one step every sixth frame
        if (update == 0) {
            // Each type advances by at most one per processed frame, independently of the others,
            // so several tiles can tick together; the pace is counted in frames rather than delta,
            // so it follows the frame rate.
            if (zcant0 < cant0) {
                zcant0++;
                percent.txtUpdate(calculate() + "%");
                counter0.txtUpdate(zcant0 + "/" + MyMain.lvl.getLimit(lvl, 0));
                counter0.effScale();
                MyMain.sn.Point();
                // Once the displayed count reaches the target, change() is called on the tile; if
                // counts go past the target, it is called again on each later step.
                if (zcant0 >= MyMain.lvl.getLimit(lvl, 0))
                    counter0.change();
            }
            if (zcant1 < cant1) {
                zcant1++;
                percent.txtUpdate(calculate() + "%");
                counter1.txtUpdate(zcant1 + "/" + MyMain.lvl.getLimit(lvl, 1));
                counter1.effScale();
                MyMain.sn.Point();
                if (zcant1 >= MyMain.lvl.getLimit(lvl, 1))
                    counter1.change();
            }
            if (zcant2 < cant2) {
                zcant2++;
                percent.txtUpdate(calculate() + "%");
                counter2.txtUpdate(zcant2 + "/" + MyMain.lvl.getLimit(lvl, 2));
                counter2.effScale();
                MyMain.sn.Point();
                if (zcant2 >= MyMain.lvl.getLimit(lvl, 2))
                    counter2.change();
            }
            if (zcant3 < cant3) {
                zcant3++;
                percent.txtUpdate(calculate() + "%");
                counter3.txtUpdate(zcant3 + "/" + MyMain.lvl.getLimit(lvl, 3));
                counter3.effScale();
                MyMain.sn.Point();
                if (zcant3 >= MyMain.lvl.getLimit(lvl, 3))
                    counter3.change();
            }
            if (zcant4 < cant4) {
                zcant4++;
                percent.txtUpdate(calculate() + "%");
                counter4.txtUpdate(zcant4 + "/" + MyMain.lvl.getLimit(lvl, 4));
                counter4.effScale();
                MyMain.sn.Point();
                if (zcant4 >= MyMain.lvl.getLimit(lvl, 4))
                    counter4.change();
            }
            if (zcant5 < cant5) {
                zcant5++;
                percent.txtUpdate(calculate() + "%");
                counter5.txtUpdate(zcant5 + "/" + MyMain.lvl.getLimit(lvl, 5));
                counter5.effScale();
                MyMain.sn.Point();
                if (zcant5 >= MyMain.lvl.getLimit(lvl, 5))
                    counter5.change();
            }
            // isWin reads the real counts, so the percentage starts its scale effect as soon as
            // the goal is met, even while displayed counters are still catching up, and the effect
            // is reapplied on every processed frame after that.
            if (isWin())
                percent.nwScale2(0.67f);
            update++;
        } else {
            update++;
            // Trace: at 0 the frame is processed and update becomes 1; the next frames step it
            // from 1 to 6, which resets it to 0, so one frame in six is processed.
            if (update > 5) update = 0;
        }
        super.act(delta);
    }

    /**
     * True when every goal's real count meets its limit; goals 4 and 5 count as met when the level
     * has at most 4 or 5 goals.
     */
    public boolean isWin() {
        return cant0 >= MyMain.lvl.getLimit(lvl, 0) && cant1 >= MyMain.lvl.getLimit(lvl, 1) && cant2 >= MyMain.lvl.getLimit(lvl, 2) && cant3 >= MyMain.lvl.getLimit(lvl, 3) && (cant4 >= MyMain.lvl.getLimit(lvl, 4) || MyMain.lvl.getAmount(lvl) <= 4) && (cant5 >= MyMain.lvl.getLimit(lvl, 5) || MyMain.lvl.getAmount(lvl) <= 5);
    }

    /**
     * Averages percentUnit over the level's goals and truncates: with four goals of limit 10 and
     * displayed counts 5, 10, 0, 0 the sum is 150, and 150/4 = 37.5 gives 37. auxc ends on the
     * last index, so adding 1 makes it the goal count; with zero goals the divisor is 1 and the
     * result is 0. Values are not capped, so a goal counted past its limit can push the result
     * above 100.
     */
    public int calculate() {
        float auxt = 0f;
        int auxc = 0;
        for (int i = 0; i < MyMain.lvl.getAmount(lvl); i++) {
            auxc = i;
            auxt += percentUnit(i);
        }
        auxc += 1;
        return (int) (auxt / auxc);
    }

    /**
     * Share of one goal's limit reached by its displayed count; for example, 3 of a limit of 12
     * gives 25.0. A type outside 0 to 5 leaves the count at 0.
     */
    public float percentUnit(int type) {
        float aux0 = MyMain.lvl.getLimit(lvl, type);
        float aux1 = 0;
        switch (type) {
            case 0:
                aux1 = zcant0;
                break;
            case 1:
                aux1 = zcant1;
                break;
            case 2:
                aux1 = zcant2;
                break;
            case 3:
                aux1 = zcant3;
                break;
            case 4:
                aux1 = zcant4;
                break;
            case 5:
                aux1 = zcant5;
                break;
        }
        return (100f * aux1) / aux0;
    }

    /**
     * Raises the real count for type at once and spawns a fruit at (posx, posy). Over a random 0.5
     * to 1.5 s the fruit shrinks to 0.4, swings toward that type's tile and fades to 0.6 alpha,
     * then removes itself; the displayed count only follows later in act.
     */
    public void sendFruit(int type, float posx, float posy) {
        FarmActor fruit = new FarmActor(type, posx, posy);
        fruit.setPosition(posx, posy);
        addActor(fruit);

        float timea = 0.5f + randd.nextFloat();
        switch (type) {
            case 0:
                frux = 25;
                fruy = 1700;
                cant0++;
                fruit.addAction(
                        Actions.sequence(
                                Actions.parallel(
                                        Actions.scaleTo(0.4f, 0.4f, timea),
                                        Actions.moveTo(frux, fruy, timea, Interpolation.swing),
                                        Actions.color(new Color(1, 1, 1, 0.6f), timea)
                                ),
                                Actions.removeActor()
                        )
                );
                break;
            case 1:
                frux = 280;
                fruy = 1700;
                cant1++;
                fruit.addAction(
                        Actions.sequence(
                                Actions.parallel(
                                        Actions.scaleTo(0.4f, 0.4f, timea),
                                        Actions.moveTo(frux, fruy, timea, Interpolation.swing),
                                        Actions.color(new Color(1, 1, 1, 0.6f), timea)
                                ),
                                Actions.removeActor()
                        )
                );
                break;
            case 2:
                frux = 535;
                fruy = 1700;
                cant2++;
                fruit.addAction(
                        Actions.sequence(
                                Actions.parallel(
                                        Actions.scaleTo(0.4f, 0.4f, timea),
                                        Actions.moveTo(frux, fruy, timea, Interpolation.swing),
                                        Actions.color(new Color(1, 1, 1, 0.6f), timea)
                                ),
                                Actions.removeActor()
                        )
                );
                break;
            case 3:
                frux = 790;
                fruy = 1700;
                cant3++;
                fruit.addAction(
                        Actions.sequence(
                                Actions.parallel(
                                        Actions.scaleTo(0.4f, 0.4f, timea),
                                        Actions.moveTo(frux, fruy, timea, Interpolation.swing),
                                        Actions.color(new Color(1, 1, 1, 0.6f), timea)
                                ),
                                Actions.removeActor()
                        )
                );
                break;
            case 4:
                frux = 535;
                fruy = 1780;
                cant4++;
                // Rewrites the tile text with the displayed count, which has not moved yet; act
                // does the visible increment later.
                counter4.txtUpdate(zcant4 + "/" + MyMain.lvl.getLimit(lvl, 4));
                fruit.addAction(
                        Actions.sequence(
                                Actions.parallel(
                                        Actions.scaleTo(0.4f, 0.4f, timea),
                                        Actions.moveTo(frux, fruy, timea, Interpolation.swing),
                                        Actions.color(new Color(1, 1, 1, 0.6f), timea)
                                ),
                                Actions.removeActor()
                        )
                );
                break;
            case 5:
                frux = 790;
                fruy = 1780;
                cant5++;
                counter5.txtUpdate(zcant5 + "/" + MyMain.lvl.getLimit(lvl, 5));
                fruit.addAction(
                        Actions.sequence(
                                Actions.parallel(
                                        Actions.scaleTo(0.4f, 0.4f, timea),
                                        Actions.moveTo(frux, fruy, timea, Interpolation.swing),
                                        Actions.color(new Color(1, 1, 1, 0.6f), timea)
                                ),
                                Actions.removeActor()
                        )
                );
                break;
        }
    }

    /**
     * Builds one goal tile: a stretched background, a small fruit icon shifted 5 left and 5 up,
     * and a counter that starts at "0/limit", offset into the tile. The counter is stored in the
     * field for its type so that act and sendFruit can update it.
     */
    private void fruitPanel(int type, float posx, float posy) {
        ItemActor fruit0 = new ItemActor(2);
        fruit0.setPosition(posx, posy);
        fruit0.setScale(0.96f, 1.23f);
        addActor(fruit0);

        FarmActor fruit = new FarmActor(type, posx, posy);
        fruit.setPosition(posx - 5, posy + 5);
        fruit.setScale(0.3f);
        addActor(fruit);

        switch (type) {
            case 0:
                counter0 = new FontActor("0/" + MyMain.lvl.getLimit(lvl, 0), 1);
                counter0.ownNumbersFont();
                counter0.setPosition(posx + 62f, posy + 60f);
                addActor(counter0);
                break;
            case 1:
                counter1 = new FontActor("0/" + MyMain.lvl.getLimit(lvl, 1), 1);
                counter1.ownNumbersFont();
                counter1.setPosition(posx + 62f, posy + 60f);
                addActor(counter1);
                break;
            case 2:
                counter2 = new FontActor("0/" + MyMain.lvl.getLimit(lvl, 2), 1);
                counter2.ownNumbersFont();
                counter2.setPosition(posx + 62f, posy + 60f);
                addActor(counter2);
                break;
            case 3:
                counter3 = new FontActor("0/" + MyMain.lvl.getLimit(lvl, 3), 1);
                counter3.ownNumbersFont();
                counter3.setPosition(posx + 62f, posy + 60f);
                addActor(counter3);
                break;
            case 4:
                counter4 = new FontActor("0/" + MyMain.lvl.getLimit(lvl, 4), 1);
                counter4.ownNumbersFont();
                counter4.setPosition(posx + 62f, posy + 60f);
                addActor(counter4);
                break;
            case 5:
                counter5 = new FontActor("0/" + MyMain.lvl.getLimit(lvl, 5), 1);
                counter5.ownNumbersFont();
                counter5.setPosition(posx + 62f, posy + 60f);
                addActor(counter5);
                break;
        }
    }
}
