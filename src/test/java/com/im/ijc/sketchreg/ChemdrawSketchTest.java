/*
 * Tests the ChemDraw sketcher end to end. Each test puts the sketcher's component in a frame,
 * feeds a structure in either through the Sketch API or straight onto the ChemDrawCanvas, and then
 * reads the molecule back. JUnit builds a new test instance per test, so every test gets its own
 * sketch and frame, which the AfterEach step destroys and disposes. Molfiles are compared only
 * from their third line on.
 */
package com.im.ijc.sketchreg;

import static com.im.ijc.sketchreg.SketchExchangeFormat.MOLFILE;
import static org.junit.jupiter.api.Assertions.*;

import chemaxon.formats.MolImporter;
import chemaxon.struc.Molecule;

import com.im.ijc.sketchreg.chemdraw.ChemdrawFactory;
import com.im.ijc.sketchreg.chemdraw.bridge.ChemDrawCanvas;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChemdrawSketchTest {

    private static final SketchFactory FACTORY = new ChemdrawFactory();
    /**
     * Built once per test instance from the shared factory, after the class's BeforeAll step has
     * run.
     */
    private final Sketch sketch = FACTORY.createSketcher();
    private final JFrame frame = new JFrame();
    private Component comp;

    @BeforeAll
    static void playWindows() {
        Windows.play();
        FACTORY.isValid(); // the host asks before it shows a sketcher
    }

    /**
     * Returns the first child of the sketcher's component; the cast fails if that component is not
     * a container holding a ChemDrawCanvas there.
     */
    private ChemDrawCanvas show() {
        comp = sketch.createSketchImpl();
        frame.add(comp);
        frame.pack();
        return (ChemDrawCanvas) ((Container) comp).getComponent(0);
    }

    @AfterEach
    void close() {
        sketch.destroySketchImpl(comp);
        frame.dispose();
    }

    // the molfile without its title and program/date lines
    private static String atomsAndBonds(Molecule mol) {
        // The limit of 3 keeps everything after the second newline as one piece; text with fewer
        // than two newlines throws ArrayIndexOutOfBoundsException.
        return MOLFILE.convert(mol).split("\n", 3)[2];
    }

    @Test
    void molfileStructureComesBackWithTheSameAtomsAndBonds() throws Exception {
        show();
        Molecule ethanol = MolImporter.importMol(Files.readString(Path.of("stubs/ethanol.mol")));
        // The molecule is set before activate and read after it, in the same order ExampleHost
        // uses.
        sketch.setMoleculeImpl(ethanol);
        sketch.activate();
        assertEquals(atomsAndBonds(ethanol), atomsAndBonds(sketch.getMolecule()));
    }

    @Test
    void emptyMoleculeGoesInAsEmptyDocumentAndComesBackEmpty() {
        ChemDrawCanvas canvas = show();
        // The canvas first holds another document, so the test fails unless setting an empty
        // molecule really replaces it with an empty string.
        canvas.setChemDrawData(MOLFILE, "earlier document", false);
        sketch.setMoleculeImpl(new Molecule());
        sketch.activate();
        assertEquals("", canvas.getChemDrawData(MOLFILE));
        assertTrue(sketch.getMolecule().isEmpty());
    }

    @Test
    void unreadableDocumentGivesAnEmptyMolecule() {
        // The text goes straight onto the canvas, with no setMoleculeImpl or activate, so
        // getMolecule itself must give an empty molecule instead of throwing.
        show().setChemDrawData(MOLFILE, "not a molfile", false);
        assertTrue(sketch.getMolecule().isEmpty());
    }
}
