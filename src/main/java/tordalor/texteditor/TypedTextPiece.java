package tordalor.texteditor;

import javax.swing.text.Document;

import seeme.model.structure.Element;

/**
 * Ein Textstueck mit einer Elementart (s. ElementTypes), das mit einem
 * Diagrammelement verknuepft werden kann (null solange keines verknuepft ist).
 */
public class TypedTextPiece extends TextPiece {

    private final short textType;

    private Element element;

    public TypedTextPiece(Document doc, int start, int end, short textType) {
        super(doc, start, end);
        this.textType = textType;
    }

    public short getTextType() {
        return textType;
    }

    public Element getElement() {
        return element;
    }

    public void setElement(Element element) {
        this.element = element;
    }
}
