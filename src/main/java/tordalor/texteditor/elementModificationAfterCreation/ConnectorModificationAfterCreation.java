/*
 * A pending change for a new element that is applied only when ElementTypes counts the element's
 * type as a connector; naming and linking come unchanged from the base class.
 */
package tordalor.texteditor.elementModificationAfterCreation;

import seeme.model.structure.Element;
import seeme.model.structure.ElementTypes;

import tordalor.texteditor.TypedTextPiece;

/** Die Aenderung, die ein neu angelegter Konnektor erhaelt. */
public class ConnectorModificationAfterCreation extends ElementModificationAfterCreation {

    public ConnectorModificationAfterCreation(TypedTextPiece piece) {
        super(piece);
    }

    public boolean accepts(Element element) {
        return ElementTypes.isConnector(element.getType());
    }
}
