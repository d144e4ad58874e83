// Stand-in for ChemAxon's MolImporter: reads MDL RXN files and molfiles through CDK.
package chemaxon.formats;

import chemaxon.struc.Molecule;

import java.io.StringReader;
import java.util.Objects;

import org.openscience.cdk.interfaces.IChemObjectBuilder;
import org.openscience.cdk.io.ISimpleChemObjectReader;
import org.openscience.cdk.io.MDLRXNV2000Reader;
import org.openscience.cdk.io.MDLV2000Reader;
import org.openscience.cdk.silent.SilentChemObjectBuilder;

public class MolImporter {

    public static Molecule importMol(String text) throws MolFormatException {
        IChemObjectBuilder builder = SilentChemObjectBuilder.getInstance();
        // Unlike ChemAxon's importer, this reads no SMILES or other formats.
        boolean rxn = text.startsWith("$RXN");
        StringReader in = new StringReader(text);
        try (ISimpleChemObjectReader reader = rxn ? new MDLRXNV2000Reader(in) : new MDLV2000Reader(in)) {
            // CDK's readers log what they cannot read and give null
            return new Molecule(Objects.requireNonNull(reader.read(rxn ? builder.newReaction() : builder.newAtomContainer())));
        } catch (Exception e) {
            throw new MolFormatException("Cannot read: " + text, e);
        }
    }
}
