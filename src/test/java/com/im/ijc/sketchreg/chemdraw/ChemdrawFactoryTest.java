/*
 * Checks the ChemDraw factory as the host finds it through ServiceLoader: its id, its display
 * name, its exchange formats in RXN then MOLFILE order, and that it is not valid on Linux.
 */
package com.im.ijc.sketchreg.chemdraw;

import static com.im.ijc.sketchreg.SketchExchangeFormat.MOLFILE;
import static com.im.ijc.sketchreg.SketchExchangeFormat.RXN;
import static org.junit.jupiter.api.Assertions.*;

import com.im.ijc.sketchreg.SketchExchangeFormat;
import com.im.ijc.sketchreg.SketchFactory;

import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;

class ChemdrawFactoryTest {

    /**
     * Takes the first registered SketchFactory; orElseThrow fails every test in the class if none
     * is registered.
     */
    private final SketchFactory factory = ServiceLoader.load(SketchFactory.class).findFirst().orElseThrow();

    @Test
    void hostFindsTheFactoryThroughItsRegistration() {
        assertInstanceOf(ChemdrawFactory.class, factory);
        assertEquals("Chemdraw", factory.getId());
        assertEquals("ChemDraw", factory.getDisplayName());
        SketchExchangeFormat[] formats = factory.getMolExchangeFormats();
        assertArrayEquals(new SketchExchangeFormat[] {RXN, MOLFILE}, formats);
        // Overwriting the returned array must not change the next call's result, so each call has
        // to return a fresh array.
        formats[0] = MOLFILE;
        assertArrayEquals(new SketchExchangeFormat[] {RXN, MOLFILE}, factory.getMolExchangeFormats());
    }

    @Test
    void chemDrawIsNotValidOnLinux() {
        assertFalse(factory.isValid());
    }
}
