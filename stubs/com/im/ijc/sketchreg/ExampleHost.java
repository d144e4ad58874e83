// Stand-in for Instant JChem, the host program: finds the sketcher plug-ins and runs ChemDraw's
// on one structure file (molfile or RXN), then prints the structure read back from it.
package com.im.ijc.sketchreg;

import chemaxon.formats.MolImporter;
import chemaxon.struc.Molecule;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.ServiceLoader;

import javax.swing.JFrame;

public class ExampleHost {

    public static void main(String[] args) throws Exception {
        Windows.play();
        SketchFactory chemdraw = null;
        for (SketchFactory factory : ServiceLoader.load(SketchFactory.class)) {
            System.out.println(factory.getId() + ": " + factory.getDisplayName() + ", valid " + factory.isValid()
                    + ", formats " + Arrays.toString(factory.getMolExchangeFormats()));
            if (factory.isValid()) {
                chemdraw = factory;
            }
        }
        if (chemdraw == null) {
            System.out.println("ChemDraw is not valid here");
            System.exit(1);
        }
        String text = Files.readString(Path.of(args[0]));
        Molecule mol = text.isEmpty() ? new Molecule() : MolImporter.importMol(text);
        SketchExchangeFormat format = text.startsWith("$RXN") ? SketchExchangeFormat.RXN : SketchExchangeFormat.MOLFILE;
        SketchRegistry.getDefault().setSketchExchangeFormat(format);

        Sketch sketch = chemdraw.createSketcher();
        Component comp = sketch.createSketchImpl();
        JFrame frame = new JFrame(chemdraw.getDisplayName());
        frame.add(comp);
        frame.pack();
        frame.setVisible(true);
        sketch.setMoleculeImpl(mol);
        sketch.activate();
        System.out.print(format.convert(sketch.getMolecule()));
        sketch.destroySketchImpl(comp);
        frame.dispose();
        System.exit(0);
    }
}
