/*
 * Draws one string with a bitmap font that starts as one of the three shared fonts in MyMain and
 * can be swapped for a font the actor loads itself. Scale, nwScale, nwScale2 and change load their
 * file only while isset is false, so whichever of them runs first fixes the font for the actor's
 * life, while ownNumbersFont reloads every time. Fonts the actor loaded are disposed by free when
 * replaced or when the actor leaves its stage, and effScale with act gives a short shrink-back
 * pulse.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.lorvavo.sss.farmcrush.MyMain;

public class FontActor extends Actor{
    private BitmapFont font;
    private String txt;
    /**
     * Reused by space, so measuring text does not build a new layout each call.
     */
    GlyphLayout layout= new GlyphLayout();
    boolean isset=false;
    /**
     * Current pulse scale; act changes the font only while this is above 1.
     */
    float full = 1f;


    /**
     * Types 1 to 3 pick a shared font; any other type leaves font null.
     */
    public FontActor(String txt, int type) {
        this.txt = txt;
        if (type==1) font = MyMain.font1;
        if (type==2) font = MyMain.font2;
        if (type==3) font=MyMain.font3;
        setSize(160, 160);
    }
    /**
     * Width of text in the current font at its current scale, which callers use to center labels.
     */
    public float space(String text){
        layout.setText(font,text);
        return layout.width;
    }

    @Override
    public void act(float delta) {
        // From effScale's 1.2 the scale steps through 1.15, 1.1, 1.05 and about 1.0 on successive
        // frames.
        if (full>1) {full-=0.05f; font.getData().setScale(full);}
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        font.draw(batch,txt,getX(),getY());
        super.draw(batch, parentAlpha);
    }
    public void txtUpdate(String txt){
        this.txt=txt;
    }
    /**
     * Sets the color on the font object itself, so while the font is a shared one every actor
     * using it is tinted too.
     */
    public void Colored(){
        font.setColor(0.5f,0.9f,0.5f,1f);
    }

    public void Scale(float scale){
        if (!isset) {
            free();
            font = new BitmapFont(Gdx.files.internal("fonts/text1/text1.fnt"), Gdx.files.internal("fonts/text1/text1.png"),false);
            isset=true;
        }
        font.getData().setScale(scale);
        font.setColor(0.5f,0.9f,0.5f,1f);
    }
    public void nwScale(float scale){
        if (!isset) {
            free();
            font = new BitmapFont(Gdx.files.internal("fonts/text1/text1.fnt"), Gdx.files.internal("fonts/text1/text1.png"),false);
            isset=true;
        }
        font.setColor(0.1f,0.5f,0.9f,1f);
        font.getData().setScale(scale);
    }
    public void nwScale2(float scale){
        if (!isset) {
            free();
            font = new BitmapFont(Gdx.files.internal("fonts/text1/text1.fnt"), Gdx.files.internal("fonts/text1/text1.png"),false);
            isset=true;
        }
        font.setColor(1f,0.6f,0.2f,1f);
        font.getData().setScale(scale);
    }
    public void ownNumbersFont(){
            free();
            font = new BitmapFont(Gdx.files.internal("fonts/numbers/numbers.fnt"), Gdx.files.internal("fonts/numbers/numbers.png"),false);
    }
    public void change(){
        if (!isset) {isset=true;
            free();
            font = new BitmapFont(Gdx.files.internal("fonts/numbers2/numbers2.fnt"), Gdx.files.internal("fonts/numbers2/numbers2.png"),false);
        }
    }
    /**
     * Disposes a font this actor loaded for itself; the shared fonts from MyMain stay.
     */
    private void free(){
        if (font != null && font != MyMain.font1 && font != MyMain.font2 && font != MyMain.font3) font.dispose();
    }

    @Override
    protected void setStage(Stage stage) {
        // Leaving the stage, when removed or when its screen's stage is disposed, frees its own font.
        if (stage == null && getStage() != null) free();
        super.setStage(stage);
    }
    public void effScale(){
        full=1.2f;
        font.getData().setScale(full);
    }
}
