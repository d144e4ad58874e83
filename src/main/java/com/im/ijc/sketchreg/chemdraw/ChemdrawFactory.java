/*
 * Describes the ChemDraw sketcher to the sketch framework: it creates ChemdrawImpl instances,
 * gives a localized display name and the fixed id "Chemdraw", reports usability from the bridge's
 * one-time native check, and offers RXN and molfile as exchange formats.
 */
package com.im.ijc.sketchreg.chemdraw;

import com.im.ijc.sketchreg.Sketch;
import com.im.ijc.sketchreg.SketchExchangeFormat;
import com.im.ijc.sketchreg.SketchFactory;
import com.im.ijc.sketchreg.chemdraw.bridge.ChemDrawBridge;

import java.util.Arrays;

import org.openide.util.NbBundle;

public class ChemdrawFactory implements SketchFactory {

    private static final String ID = "Chemdraw";
    private static SketchExchangeFormat[] SUPPORTED_FORMATS = new SketchExchangeFormat[]{
        SketchExchangeFormat.RXN,
        SketchExchangeFormat.MOLFILE
    };

    @Override
    public Sketch createSketcher() {
        return new ChemdrawImpl();
    }

    @Override
    public String getDisplayName() {
        return NbBundle.getMessage(ChemdrawFactory.class, "LBL_ChemdrawEditorName");
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public boolean isValid() {
        // VALID is computed once, when ChemDrawBridge is first loaded, and does not change
        // afterwards.
        return ChemDrawBridge.VALID;
    }

    @Override
    public SketchExchangeFormat[] getMolExchangeFormats() {
        // Returns a copy so callers cannot alter the shared static array.
        return Arrays.copyOf(SUPPORTED_FORMATS, SUPPORTED_FORMATS.length);
    }
    
}
