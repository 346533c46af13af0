/*
 * Keeps a span of a Swing document as two Position objects, so its offsets follow insertions and
 * removals made elsewhere in the text; getText reads whatever the span covers at the moment.
 */
package tordalor.texteditor;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Position;

/**
 * Ein Textstueck eines Dokuments; seine Grenzen folgen den Aenderungen am Text.
 */
public class TextPiece {

    protected final Document document;

    protected final Position start, end;

    public TextPiece(Document doc, int start, int end) {
        document = doc;
        try {
            // createPosition throws BadLocationException for an offset outside the document; it is
            // rethrown unchecked, so callers must pass offsets within the text.
            this.start = doc.createPosition(start);
            this.end = doc.createPosition(end);
        } catch (BadLocationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int getStart() {
        return start.getOffset();
    }

    public int getEnd() {
        return end.getOffset();
    }

    public String getText() {
        try {
            return document.getText(getStart(), getEnd() - getStart());
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }
}
