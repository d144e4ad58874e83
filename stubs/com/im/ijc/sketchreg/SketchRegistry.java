// Stand-in for Instant JChem's sketch API: the host's one registry of sketcher settings.
package com.im.ijc.sketchreg;

public final class SketchRegistry {

    private static final SketchRegistry DEFAULT = new SketchRegistry();
    private SketchExchangeFormat format = SketchExchangeFormat.MOLFILE;

    public static SketchRegistry getDefault() {
        return DEFAULT;
    }

    public SketchExchangeFormat getSketchExchangeFormat() {
        return format;
    }

    public void setSketchExchangeFormat(SketchExchangeFormat format) {
        this.format = format;
    }
}
