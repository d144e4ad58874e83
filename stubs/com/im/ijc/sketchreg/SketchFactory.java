// Stand-in for Instant JChem's sketch API: a sketcher plug-in, as the host looks it up.
package com.im.ijc.sketchreg;

public interface SketchFactory {

    Sketch createSketcher();

    String getDisplayName();

    String getId();

    boolean isValid();

    SketchExchangeFormat[] getMolExchangeFormats();
}
