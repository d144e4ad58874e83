package com.im.ijc.sketchreg.chemdraw.bridge;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Frame;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

public final class ChemDrawBridge {
    
    private static final Logger LOG = Logger.getLogger(ChemDrawBridge.class.getName());

    /**
     * True only if the native library loaded and a probe control could be installed and released.
     */
    public static final boolean VALID;

    static {
        boolean valid = false;
        // Hidden host frame for the probe; disposed in the finally block whether the probe
        // succeeds or throws.
        Frame frame = new JFrame();
        try {
            LOG.log(Level.INFO, "Initialization of Chemdraw bridge library...");

            // Null means unsupported OS; true or false picks the 64- or 32-bit library.
            Boolean isX64ValidWinOs = isX64ValidWinOs();
            
            if(null != isX64ValidWinOs) {
                String dllName;
                if(isX64ValidWinOs) {
                    dllName = "cdbridge_x64";
                } else {
                    dllName = "cdbridge_x86";
                }
                LOG.log(Level.INFO, "Loading Chemdraw bridge library {0}", dllName);
                System.loadLibrary(dllName);
                LOG.log(Level.INFO, "Loading of Chemdraw bridge library finished successfully");
                valid = tryChemDraw(frame);
            } else {
                LOG.log(Level.INFO, "Operating system not compatible with Chemdraw bridge library");            
            }
        } catch (UnsatisfiedLinkError ule) {
            LOG.log(Level.INFO, "Cannot load ChemDraw bridge library", ule.getMessage());
            valid = false;
        }  catch (Throwable exc) {
            LOG.log(Level.INFO, "Cannot load ChemDraw bridge library", exc);
            valid = false;
        } finally {
            frame.dispose();
        }
        VALID = valid;
    }


    private static Boolean isX64ValidWinOs() {
        final String osName = System.getProperty("os.name");
        final String osVersion = System.getProperty("os.version");
        final String osArch = System.getProperty("os.arch");
        
        LOG.log(Level.INFO, "OS name: {0}", osName);
        LOG.log(Level.INFO, "OS version: {0}", osVersion);
        LOG.log(Level.INFO, "OS architecture: {0}", osArch);
        
        boolean isWinOs = osName.contains("Windows");
        if(!isWinOs) { 
            return null;
        }
        try {
            // The version must parse as a number, such as "6.1"; anything else is treated as
            // incompatible.
            Double.parseDouble(osVersion);
        } catch(NumberFormatException nfe) {
            return null;
        }
        
        // Any architecture name containing "64", such as "amd64", selects the x64 library.
        return osArch.contains("64");
    }


    // Try to install chemdraw control on canvasFrame:
    // see return value in installControl() docs
    private static boolean tryChemDraw(Frame frame) throws Throwable {
        // Tiny and far off-screen, so the frame stays unseen but still gets a native peer once
        // made visible.
        frame.setSize(10, 10);
        frame.setLocation(-10000, -10000);
        Canvas canvas = new Canvas();
        frame.add(canvas);
        frame.setVisible(true);
        // Per installControl, 0 means ChemDraw is missing or the wrong version; a nonzero handle
        // is released at once because it is only a probe.
        int handle = installControl(canvas, 10, 10, 10, 10);
        if (handle != 0) {
            releaseControl(handle);
            LOG.log(Level.INFO, "Chemdraw installation is valid");
            return true;
        } else {
            LOG.log(Level.INFO, "ChemDraw is not installed or wrong version of ChemDraw is installed");
            return false;
        }
    }


    /**
     * Create the internal representation of a ChemDraw Control object in this
     * component
     *
     * @param comp AWT component, that will contain the control
     * @param x
     * @param y
     * @param height
     * @param width
     * @return 
     *      0 - ChemDraw is not installed OR wrong version of ChemDraw is
     * installed
     * @return OLE Pointer to object (handle) if all is ok.
     */
    public static native int installControl(Component comp, int x, int y, int height, int width);

    /**
     * Set the bounds of the ChemDraw control
     *
     * @param handle
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public static native int resizeControl(int handle, int x, int y, int width, int height);

    /**
     * Release the ChemDraw control in this component
     *
     * @param handle
     */
    public static native void releaseControl(int handle);

    /**
     * @param handle chemdraw id obtained from installControl
     * @param formatCode the format, in which the value should be stored
     * @param value
     * @param hideImplicitH if != 0 then implicit hydrogens are hidden
     */
    public static native void setControlData(int handle, int formatCode, String value, int hideImplicitH);

    /**
     * @param handle chemdraw id obtained from installControl
     * @param formatCode
     * @return the data in chemdraw control in the given format
     */
    public static native String getControlData(int handle, int formatCode);

    /**
     * Activate the Chemdraw instance.
     * 
     * @param handle 
     */
    public static native void activate(int handle);


    public static native void forcePaletteVisible();
    
    private ChemDrawBridge() {
    }
}
