package tordalor.texteditor;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Utilities;

import seeme.model.structure.ElementTypes;
import seeme.model.structure.Model;

/**
 * Eine Textansicht auf das Dokument eines Texteditors. Ihr Kontextmenue
 * typisiert Textstellen, legt Diagrammelemente an und koppelt Snapshots.
 */
public class TextView extends JTextPane {

    /** Der Texteditor, zu dem diese Ansicht gehoert. */
    private final TextEditorFrame textEditor;

    public TextView(TextEditorFrame editor, SeemeTextDocument document) {
        super(document);
        textEditor = editor;
    }

    public TextEditorFrame getTextEditor() {
        return textEditor;
    }

    public SeemeTextDocument getSeemeTextDocument() {
        return (SeemeTextDocument) getStyledDocument();
    }

    /** Liefert das interne Modell des Texteditors. */
    public Model getSeemeModel() {
        return textEditor.getSeemeModel();
    }

    /**
     * Liefert das typisierte Textstueck, das pos enthaelt, sonst das Wort an
     * pos (steht pos hinter einem Wort, dieses).
     */
    public TextPiece getTextPiece(int pos) {
        for (TypedTextPiece piece : getSeemeTextDocument().getTypedTextPieces()) {
            if (piece.getStart() <= pos && pos <= piece.getEnd()) {
                return piece;
            }
        }
        try {
            int start = Utilities.getWordStart(this, pos);
            if (pos > 0 && getText(start, 1).isBlank()) {
                start = Utilities.getWordStart(this, pos - 1);
            }
            return new TextPiece(getDocument(), start, Utilities.getWordEnd(this, start));
        } catch (BadLocationException e) {
            return new TextPiece(getDocument(), pos, pos);
        }
    }

    /**
     * Baut das Kontextmenue bei jedem Oeffnen neu: je Elementart ein Eintrag
     * zum Typisieren, das Anlegen des Diagrammelements und die Snapshots.
     */
    public JPopupMenu getComponentPopupMenu() {
        JPopupMenu menu = new JPopupMenu();
        for (short type = 0; type < ElementTypes.NAMES.length; type++) {
            short textType = type;
            menu.add(new JMenuItem("Als " + ElementTypes.getName(type) + " typisieren"))
                .addActionListener(e -> typeSelection(textType));
        }
        menu.addSeparator();
        menu.add(new CreateSeemeElementAction("Diagrammelement anlegen", this));
        menu.addSeparator();
        for (String snapshot : getSeemeModel().snapshots) {
            menu.add(new BackgroundSnapshotAction(snapshot, this));
        }
        return menu;
    }

    /** Typisiert die Auswahl (ohne Auswahl das Wort am Cursor) mit type. */
    void typeSelection(short type) {
        if (getSelectionStart() < getSelectionEnd()) {
            getSeemeTextDocument().addTypedTextPiece(getSelectionStart(), getSelectionEnd(), type);
        } else {
            TextPiece word = getTextPiece(getCaretPosition());
            getSeemeTextDocument().addTypedTextPiece(word.getStart(), word.getEnd(), type);
        }
    }
}
