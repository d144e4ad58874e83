// Stand-in for Instant JChem's sketch API: the sketcher that the host shows and feeds.
package com.im.ijc.sketchreg;

import chemaxon.struc.Molecule;

import java.awt.Component;

public abstract class Sketch {

    public enum ImplicitHType { IMPLICITH_OFF_S, IMPLICITH_ON_S }

    protected abstract Component createSketchImpl();

    protected abstract void destroySketchImpl(Component comp);

    protected abstract void activate();

    public abstract void setMoleculeImpl(Molecule mol);

    public abstract Molecule getMolecule();

    public abstract void cleanUndoQueue();

    /** The host's implicit-hydrogen setting: its default here. */
    public ImplicitHType getImplicityH() {
        return ImplicitHType.IMPLICITH_ON_S;
    }
}
