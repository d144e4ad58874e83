// Stand-in for a Windows host's JVM, for the tests and the example host: once AWT is up on this
// machine, the JVM says it runs on 64-bit Windows, so that ChemDrawBridge loads the cdbridge stand-in.
package com.im.ijc.sketchreg;

import java.awt.GraphicsEnvironment;

public final class Windows {

    public static void play() {
        GraphicsEnvironment.getLocalGraphicsEnvironment();
        System.setProperty("os.name", "Windows 10");
        System.setProperty("os.version", "10.0");
    }
}
