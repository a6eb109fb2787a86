/*
 * Puts a pause-menu button image and its label in one group, centering the label across the
 * image's scaled width, 130 pixels above the group's origin.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class PauseButton extends Group{
    public PauseButton(String ll){
        ItemActor button= new ItemActor(4);
        button.setPosition(getX(),getY());
        button.setScale(0.8f);
        addActor(button);
        FontActor txt= new FontActor(ll,2);
        txt.setTouchable(Touchable.disabled);
        System.out.println("SPACE: "+txt.space(ll));
        // For a 500-wide image scaled to 400 and a 300-wide label, diff is 50.
        float diff=(button.getWidth()*button.getScaleX()-txt.space(ll))/2;
        txt.setPosition(getX()+diff,getY()+130);
        addActor(txt);
    }
}
