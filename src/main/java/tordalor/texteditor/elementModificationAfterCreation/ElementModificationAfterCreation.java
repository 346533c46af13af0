package tordalor.texteditor.elementModificationAfterCreation;

import seeme.model.structure.Element;
import seeme.model.structure.ElementTypes;

import tordalor.texteditor.TypedTextPiece;

/**
 * Die Aenderung, die ein neu angelegtes Basiselement erhaelt: den Text des
 * typisierten Textstuecks als Namen und die Verknuepfung mit ihm.
 */
public class ElementModificationAfterCreation {

    /** Das Textstueck, zu dem das Element angelegt wird. */
    protected final TypedTextPiece typedTextPiece;

    public ElementModificationAfterCreation(TypedTextPiece piece) {
        typedTextPiece = piece;
    }

    /** Nimmt diese Aenderung die Art des Elements an? */
    public boolean accepts(Element element) {
        return ElementTypes.isBasicElement(element.getType());
    }

    /** Gibt dem Element den Text als Namen und verknuepft Textstueck und Element. */
    public void modify(Element element) {
        element.setName(typedTextPiece.getText());
        typedTextPiece.setElement(element);
    }
}
