/*
 * An AWT canvas that hosts a native ChemDraw control through ChemDrawBridge. The control exists
 * only while the canvas has a peer: addNotify installs it and keeps its handle, and removeNotify
 * releases it and resets the handle to 0. In between, a component listener keeps the control's
 * bounds in step with the canvas. Data moves in and out as text, keyed by the format's ChemDraw
 * code.
 */
package com.im.ijc.sketchreg.chemdraw.bridge;

import com.im.ijc.sketchreg.SketchExchangeFormat;

import java.awt.Canvas;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ChemDrawCanvas extends Canvas {

    private static final Logger LOG = Logger.getLogger(ChemDrawCanvas.class.getName());

    /**
     * 0 means that no control is installed; installControl also returns 0 when ChemDraw is missing
     * or is the wrong version.
     */
    private int handle = 0;

    /**
     * A move and a resize are handled the same way: the canvas's current x, y, width and height
     * are sent to the control.
     */
    private ComponentAdapter componentAdapter = new ComponentAdapter() {
        @Override
        public void componentResized(ComponentEvent e) {
            ChemDrawBridge.resizeControl(handle, getX(), getY(), getWidth(), getHeight());
        }

        @Override
        public void componentMoved(ComponentEvent e) {
            ChemDrawBridge.resizeControl(handle, getX(), getY(), getWidth(), getHeight());
        }
    };

    @Override
    public void addNotify() {
        // Creates the canvas's AWT peer before installControl receives the component.
        super.addNotify();
        // installControl takes height before width, while resizeControl takes width before height.
        handle = ChemDrawBridge.installControl(this, getX(), getY(), getHeight(), getWidth());
        LOG.log(Level.FINE, "handle obtained: {0}", handle);
        ChemDrawBridge.resizeControl(handle, getX(), getY(), getWidth(), getHeight());
        addComponentListener(componentAdapter);
    }

    @Override
    public void removeNotify() {
        // The listener is removed before the release, so no later move or resize reaches a
        // released handle.
        removeComponentListener(componentAdapter);
        LOG.log(Level.FINE, "releasing handle: {0}", handle);
        ChemDrawBridge.releaseControl(handle);
        handle = 0;
        super.removeNotify();
    }

    public void setChemDrawData(SketchExchangeFormat format, String value, boolean hideImplicitHydrogens) {
        LOG.log(Level.FINE, "ChemDrawCanvas.setChemDrawData(format: {0}, value: {1})", new Object[]{format.toString(), value});

        // The native call takes the flag as an int, where nonzero hides the hydrogens.
        int hideImplicitHInt = hideImplicitHydrogens ? 1 : 0;
        ChemDrawBridge.setControlData(handle, format.getChemDrawCode(), value, hideImplicitHInt);
    }

    public String getChemDrawData(SketchExchangeFormat format) {
        LOG.log(Level.FINE, "getChemDrawData()\nformat: {0}", format.toString());

        String value = ChemDrawBridge.getControlData(handle, format.getChemDrawCode());

        LOG.log(Level.FINE, "value: {0}", value);

        return value;
    }

    public void activateUI() {
        // No-op; activation goes through dispatchActivate()
    }

    public void dispatchActivate() {
        // The native activation runs on a new thread so the caller does not wait; the handle is
        // read when the thread runs.
        new Thread() {
            @Override
            public void run() {
                ChemDrawBridge.activate(handle);
            }
        }.start();
    }
}
