/*
 * A pending change for a new element that is applied only to a type ElementTypes counts as a
 * relation; the inherited modify names the element and links it.
 */
package tordalor.texteditor.elementModificationAfterCreation;

import seeme.model.structure.Element;
import seeme.model.structure.ElementTypes;

import tordalor.texteditor.TypedTextPiece;

/** Die Aenderung, die eine neu angelegte Relation erhaelt. */
public class RelationModificationAfterCreation extends ElementModificationAfterCreation {

    public RelationModificationAfterCreation(TypedTextPiece piece) {
        super(piece);
    }

    public boolean accepts(Element element) {
        return ElementTypes.isRelation(element.getType());
    }
}
