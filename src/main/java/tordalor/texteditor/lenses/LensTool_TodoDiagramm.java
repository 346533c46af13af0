/*
 * Shows, in a dialog owned by the manager's frame, one row per typed text piece that has no linked
 * element yet, formed from the type name and the piece's text. The rows are collected once in the
 * constructor, so typing or linking done later does not change the list until a new lens is
 * opened. Calling super registers the lens with its manager, so closeAllLenses disposes the
 * dialog.
 */
package tordalor.texteditor.lenses;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import seeme.model.structure.ElementTypes;

import tordalor.texteditor.TextEditorFrame;
import tordalor.texteditor.TypedTextPiece;

/**
 * Eine Linse, die in einem Fenster die typisierten Textstuecke auflistet,
 * mit denen noch kein Diagrammelement verknuepft ist.
 */
public class LensTool_TodoDiagramm extends LensTool {

    private final JDialog window;

    public LensTool_TodoDiagramm(LensManager manager, TextEditorFrame editor) {
        super(manager);
        DefaultListModel<String> todo = new DefaultListModel<>();
        for (TypedTextPiece piece : editor.getTextView().getSeemeTextDocument().getTypedTextPieces()) {
            if (piece.getElement() == null) {
                todo.addElement(ElementTypes.getName(piece.getTextType()) + ": " + piece.getText());
            }
        }
        window = new JDialog(manager.getFrame(), "ToDo-Liste: " + editor.getName());
        window.add(new JScrollPane(new JList<>(todo)));
        window.setSize(300, 200);
        window.setVisible(true);
    }

    /** Schliesst das Fenster. */
    public void close() {
        window.dispose();
    }
}
