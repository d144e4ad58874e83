// Stand-in for ChemAxon's Molecule: a structure or a reaction, held as a CDK object.
package chemaxon.struc;

import org.openscience.cdk.interfaces.IAtomContainer;
import org.openscience.cdk.interfaces.IChemObject;
import org.openscience.cdk.interfaces.IReaction;
import org.openscience.cdk.silent.SilentChemObjectBuilder;

public class Molecule {

    private final IChemObject chemObject;

    public Molecule() {
        this(SilentChemObjectBuilder.getInstance().newAtomContainer());
    }

    /** @param chemObject an IAtomContainer or an IReaction */
    public Molecule(IChemObject chemObject) {
        this.chemObject = chemObject;
    }

    public IChemObject getChemObject() {
        return chemObject;
    }

    public boolean isEmpty() {
        if (chemObject instanceof IReaction reaction) {
            return reaction.getReactantCount() + reaction.getProductCount() == 0;
        }
        return ((IAtomContainer) chemObject).isEmpty();
    }
}
