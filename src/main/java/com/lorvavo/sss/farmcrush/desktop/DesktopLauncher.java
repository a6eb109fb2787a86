/*
 * Starts MyMain on the LWJGL3 desktop backend in a 540 x 960 window, half of each side of the
 * screens' 1080 x 1920 world, so fitting it leaves no bars.
 */
package com.lorvavo.sss.farmcrush.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.lorvavo.sss.farmcrush.MyMain;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("farmcrush");
        config.setWindowedMode(540, 960);
        new Lwjgl3Application(new MyMain(), config);
    }
}
