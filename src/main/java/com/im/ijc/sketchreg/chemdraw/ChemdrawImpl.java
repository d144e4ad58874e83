/*
 * Adapts a ChemDrawCanvas to the Sketch API. A molecule passed to setMoleculeImpl is not sent to
 * the control at once: it is converted to text in the registry's current exchange format and
 * cached with the hydrogen flag, and activate later pushes that cache into the control.
 * getMolecule reads the control's data back in the registry's current format and parses it with
 * MolImporter. createSketchImpl has to run first, because activate and getMolecule go through the
 * canvas it creates.
 */
package com.im.ijc.sketchreg.chemdraw;

import chemaxon.formats.MolFormatException;
import chemaxon.formats.MolImporter;
import chemaxon.struc.Molecule;

import com.im.ijc.sketchreg.Sketch;
import com.im.ijc.sketchreg.SketchExchangeFormat;
import com.im.ijc.sketchreg.SketchRegistry;
import com.im.ijc.sketchreg.chemdraw.bridge.ChemDrawCanvas;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

class ChemdrawImpl extends Sketch {

    private static final Logger LOG = Logger.getLogger(ChemDrawCanvas.class.getName());
    private ChemDrawCanvas canvas;
    private JPanel panel;
    private boolean hideImplicitHydrogens;
    private SketchExchangeFormat format;
    private String value;


    protected Component createSketchImpl() {
        // Implicit hydrogens are hidden only in IMPLICITH_OFF_S mode; setMoleculeImpl recomputes
        // the flag so later mode changes are picked up.
        hideImplicitHydrogens = getImplicityH() == Sketch.ImplicitHType.IMPLICITH_OFF_S;
        canvas = new ChemDrawCanvas();
        canvas.setSize(600, 400);
        canvas.invalidate();
        panel = new JPanel();
        panel.setLayout(new BorderLayout());
        // In the CENTER of a BorderLayout the canvas fills the panel, and the canvas passes size
        // changes on to the native control.
        panel.add(canvas, BorderLayout.CENTER);
        return panel;
    }

    protected void destroySketchImpl(final Component comp) {
        canvas = null;
    }

    protected void activate() {
        // push the current data into the control, then activate it
        canvas.setChemDrawData(format, value, hideImplicitHydrogens);
        canvas.dispatchActivate();
    }

    public void setMoleculeImpl(final Molecule mol) {
        format = SketchRegistry.getDefault().getSketchExchangeFormat();
        // An empty molecule is stored as an empty string instead of being converted.
        value = mol.isEmpty() ? "" : format.convert(mol);
        LOG.log(Level.FINE, "setMolecule(): {0} (format={1})", new Object[] { value, format });
        hideImplicitHydrogens = getImplicityH() == Sketch.ImplicitHType.IMPLICITH_OFF_S;
    }

    public Molecule getMolecule() {
        final String data = canvas.getChemDrawData(SketchRegistry.getDefault().getSketchExchangeFormat());
        try {
            // An empty string and a parse failure both fall through to a new empty Molecule; a
            // failure is also logged at INFO level.
            if (data.length() != 0) {
                return MolImporter.importMol(data);
            }
        } catch (MolFormatException exc) {
            LOG.log(Level.INFO, "Cannot convert molecule: " + data, exc);
        }
        return new Molecule();
    }

    public void cleanUndoQueue() {
        // Ignored
    }


}
