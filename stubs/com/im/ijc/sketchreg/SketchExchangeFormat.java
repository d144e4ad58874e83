// Stand-in for Instant JChem's sketch API: the formats structures are exchanged in, written by CDK.
package com.im.ijc.sketchreg;

import chemaxon.struc.Molecule;

import java.io.StringWriter;

import org.openscience.cdk.io.IChemObjectWriter;
import org.openscience.cdk.io.MDLRXNWriter;
import org.openscience.cdk.io.MDLV2000Writer;

public enum SketchExchangeFormat {
    RXN, MOLFILE;

    public String convert(Molecule mol) {
        StringWriter out = new StringWriter();
        try (IChemObjectWriter writer = this == RXN ? new MDLRXNWriter(out) : new MDLV2000Writer(out)) {
            writer.write(mol.getChemObject());
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot write " + this, e);
        }
        return out.toString();
    }

    /** The code cdbridge passes to ChemDraw for this format. */
    public int getChemDrawCode() {
        return ordinal() + 1;
    }
}
