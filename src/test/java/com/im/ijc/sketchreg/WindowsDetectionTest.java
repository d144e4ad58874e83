/*
 * Checks that ChemdrawFactory reports itself valid once Windows.play has made the JVM claim to be
 * Windows.
 */
package com.im.ijc.sketchreg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.im.ijc.sketchreg.chemdraw.ChemdrawFactory;

import org.junit.jupiter.api.Test;

class WindowsDetectionTest {

    @Test
    void chemDrawIsValidOnWindowsWithTheBridgeLibrary() {
        Windows.play();
        assertTrue(new ChemdrawFactory().isValid());
    }
}
