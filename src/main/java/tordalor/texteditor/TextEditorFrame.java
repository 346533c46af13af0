package tordalor.texteditor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.log4j.Logger;

import plugins.TextEditor;
import seeme.controller.message.IMessageListener;
import seeme.gui.SeeMeModel;
import seeme.model.structure.Element;
import seeme.model.structure.Model;

import tordalor.texteditor.elementModificationAfterCreation.ElementModificationAfterCreation;
import tordalor.texteditor.lenses.LensManager;

/**
 * Das Fenster des Texteditors zu einem Modell. Es hoert am
 * Nachrichtencontroller des Modells auf neue Diagrammelemente.
 */
public class TextEditorFrame extends JFrame implements IMessageListener {

    private static final Logger LOGGER = Logger.getLogger(TextEditorFrame.class);

    /** Schluessel des Absatzattributs mit dem Namen des gekoppelten Snapshots. */
    public static final String CONNECTED_SEEME_SNAPSHOT = "CONNECTED_SEEME_SNAPSHOT";

    /** Die Statuszeile. */
    public JLabel statusInfo = new JLabel(" ");

    private final SeemeTextDocument document = new SeemeTextDocument();

    private final TextView textView = new TextView(this, document);

    private final JPanel views = new JPanel(new GridLayout(0, 1));

    private final LensManager lensManager = new LensManager(this);

    private Model seemeModel;

    /** Die noch ausstehende Aenderung des naechsten neuen Elements, sonst null. */
    private ElementModificationAfterCreation elementModificationAfterCreation;

    /** Liest den unter name gespeicherten Text ein, hoert am Modell und zeigt sich. */
    public TextEditorFrame(String name, SeeMeModel sm, TextEditor plugIn) {
        setName(name);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        JCheckBoxMenuItem automatic = new JCheckBoxMenuItem("Elemente automatisch anlegen");
        automatic.addActionListener(e -> document.optionAutomaticElementCreation = automatic.isSelected());
        setJMenuBar(new JMenuBar());
        getJMenuBar().add(new JMenu("Optionen")).add(automatic);
        addView(textView);
        add(views);
        add(statusInfo, BorderLayout.SOUTH);
        try {
            if (Files.exists(textFile())) {
                document.insertString(0, Files.readString(textFile()), null);
            }
        } catch (Exception e) {
            LOGGER.warn(e);
        }
        setSeemeModel(sm.getModel());
        sm.getModel().getMessageController().addListener(this);
        setSize(500, 400);
        setVisible(true);
    }

    /** Uebernimmt den Namen auch als Titel. */
    public void setName(String name) {
        super.setName(name);
        setTitle(name);
    }

    public LensManager getLensManager() {
        return lensManager;
    }

    public TextView getTextView() {
        return textView;
    }

    public void addView(TextView view) {
        views.add(new JScrollPane(view));
        views.revalidate();
    }

    public void removeView(TextView view) {
        views.remove(view.getParent().getParent());
        views.revalidate();
        views.repaint();
    }

    public Model getSeemeModel() {
        return seemeModel;
    }

    public void setSeemeModel(Model model) {
        seemeModel = model;
    }

    /** Merkt die Aenderung vor, die das naechste passende neue Element erhaelt. */
    public void setElementModificationAfterCreation(ElementModificationAfterCreation modification) {
        elementModificationAfterCreation = modification;
    }

    /** Wendet die ausstehende Aenderung an, wenn sie die Art des neuen Elements annimmt. */
    public void elementCreated(Element element) {
        if (elementModificationAfterCreation != null && elementModificationAfterCreation.accepts(element)) {
            elementModificationAfterCreation.modify(element);
            elementModificationAfterCreation = null;
        }
    }

    /** Stellt den Snapshot wieder her, der an den Absatz bei pos gekoppelt ist. */
    public void restoreSnapshot(int pos) {
        Object snapshot = document.getParagraphElement(pos).getAttributes().getAttribute(CONNECTED_SEEME_SNAPSHOT);
        if (snapshot != null) {
            seemeModel.restoreSnapshot((String) snapshot);
        }
    }

    /** Die Datei des Textes: &lt;Name&gt;.txt. */
    private Path textFile() {
        return Path.of(getName() + ".txt");
    }

    /** Schreibt den Text in seine Datei. */
    public void saveText() {
        try {
            Files.writeString(textFile(), textView.getText());
        } catch (Exception e) {
            LOGGER.warn(e);
        }
    }

    /** Ein Eintrag verknuepft element mit dem (ggf. so typisierten) Textstueck am Cursor. */
    public void buildCanvasPopupMenu(Element element, short tool, JComponent popupMenu) {
        JMenuItem item = new JMenuItem("Mit Textstelle verknüpfen");
        item.addActionListener(e -> {
            TextPiece piece = textView.getTextPiece(textView.getCaretPosition());
            TypedTextPiece typed = document.getTypedTextPiece(piece.getStart(), piece.getEnd());
            if (typed == null) {
                typed = document.addTypedTextPiece(piece.getStart(), piece.getEnd(), element.getType());
            }
            new ElementModificationAfterCreation(typed).modify(element);
        });
        popupMenu.add(item);
    }
}
