/*
 * A pending change for a new element that is applied only to a type ElementTypes counts as a
 * modifier; the text and the link are set as in the base class.
 */
package tordalor.texteditor.elementModificationAfterCreation;

import seeme.model.structure.Element;
import seeme.model.structure.ElementTypes;

import tordalor.texteditor.TypedTextPiece;

/** Die Aenderung, die ein neu angelegter Modifikator erhaelt. */
public class ModifierModificationAfterCreation extends ElementModificationAfterCreation {

    public ModifierModificationAfterCreation(TypedTextPiece piece) {
        super(piece);
    }

    public boolean accepts(Element element) {
        return ElementTypes.isModifier(element.getType());
    }
}
