package tordalor.texteditor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/** Das Textdokument eines Texteditors mit seinen typisierten Textstuecken. */
public class SeemeTextDocument extends DefaultStyledDocument {

    /** Legt CreateSeemeElementAction das Element selbst an (sonst nur das Werkzeug gewaehlt)? */
    public boolean optionAutomaticElementCreation = false;

    private final List<TypedTextPiece> typedTextPieces = new ArrayList<>();

    /** Liefert das typisierte Textstueck mit genau diesen Grenzen, sonst null. */
    public TypedTextPiece getTypedTextPiece(int start, int end) {
        for (TypedTextPiece piece : typedTextPieces) {
            if (piece.getStart() == start && piece.getEnd() == end) {
                return piece;
            }
        }
        return null;
    }

    /**
     * Typisiert den Text zwischen start und end mit der Elementart type
     * und markiert ihn; ein Textstueck mit denselben Grenzen wird ersetzt.
     */
    public TypedTextPiece addTypedTextPiece(int start, int end, short type) {
        typedTextPieces.remove(getTypedTextPiece(start, end));
        TypedTextPiece piece = new TypedTextPiece(this, start, end, type);
        typedTextPieces.add(piece);
        SimpleAttributeSet mark = new SimpleAttributeSet();
        StyleConstants.setBackground(mark, Color.YELLOW);
        setCharacterAttributes(start, end - start, mark, false);
        return piece;
    }

    public List<TypedTextPiece> getTypedTextPieces() {
        return typedTextPieces;
    }
}
