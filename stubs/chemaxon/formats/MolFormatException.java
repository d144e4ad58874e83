// Stand-in for ChemAxon's MolFormatException: text that MolImporter cannot read.
package chemaxon.formats;

public class MolFormatException extends Exception {

    public MolFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
