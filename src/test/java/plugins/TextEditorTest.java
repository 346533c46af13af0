/*
 * Drives the TextEditor plug-in through its host. Before each test it loads the plug-in into a new
 * host frame, opens model "Test", takes the editor the plug-in made for it and puts two lines of
 * text into its view. Helpers click plug-in menu entries and context-menu entries at a caret
 * offset. Tests then switch, save or close models through the project manager and check windows,
 * lenses, typed pieces, element names and snapshots; some write and delete text files in the
 * working directory.
 */
package plugins;

import static org.junit.Assert.*;

import java.awt.*;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.*;
import javax.swing.text.StyleConstants;

import org.junit.*;

import seeme.canvas.editor.IPopupPlugIn;
import seeme.gui.*;
import seeme.model.structure.*;
import seeme.system.SeeMeContextFactory;
import tordalor.texteditor.*;

/** Die Aufgaben des Plug-Ins, so wie der Stand-in-Host es laedt und bedient. */
public class TextEditorTest {

    SeeMeMainFrame host = new SeeMeMainFrame();
    SeeMeContextFactory.ProjectManager pm;
    TextEditor plugIn;
    SeeMeModel sm;
    Model model;
    TextEditorFrame editor;
    TextView view;

    @Before
    public void start() throws Exception {
        SeeMeContextFactory.reset();
        // The first test shows that loading the plug-in without a frame in the context registers
        // nothing, so the frame must be set before loadPlugIn.
        SeeMeContextFactory.getContext().frame = host;
        plugIn = (TextEditor) SeeMeMainFrame.loadPlugIn(host);
        pm = SeeMeContextFactory.getContext().getSeeMeProjectManager();
        sm = pm.openModel("Test");
        model = sm.getModel();
        editor = plugIn.texteditors.get(sm);
        view = editor.getTextView();
        // Offsets used below: "Kunde" spans 4 to 9, "bestellt" 10 to 18, the line break sits at 18
        // and "Pizza" spans 19 to 24 in the second paragraph.
        view.setText("Der Kunde bestellt\nPizza");
    }

    @After
    public void stop() {
        // Disposes every window, editor frames that ignore the close button included, so no frame
        // or dialog of one test stays open into the next.
        Arrays.stream(Window.getWindows()).forEach(Window::dispose);
    }

    /**
     * Entry item of the plug-in's first menu: 0 brings the editor window back, 1 opens a text lens
     * and 2 the to-do list.
     */
    void menu(int item) {
        ((JMenu) host.plugInHost.getPlugInMenu().getMenuComponent(0)).getItem(item).doClick();
    }

    /** Klickt Eintrag item des Kontextmenues mit dem Cursor bei pos. */
    void popup(int pos, int item) {
        // The caret must be set first, because the context menu is built anew on each call and its
        // entries act on the caret. The indices used below fit ten element types: entries 0 to 9
        // type text, 10 is a separator, 11 creates the diagram element, 12 is a separator and 13
        // is the first snapshot.
        view.setCaretPosition(pos);
        ((JMenuItem) view.getComponentPopupMenu().getComponent(item)).doClick();
    }

    TypedTextPiece type(int pos, short type) {
        // The type entries are added in order from type 0, so the type value is its own menu
        // index; afterwards getTextPiece finds the new typed piece before looking for a word.
        popup(pos, type);
        return (TypedTextPiece) view.getTextPiece(pos);
    }

    String tool() {
        return SeeMeContextFactory.getContext().getSeeMeController().currentAction;
    }

    @Test
    public void startSetsUpListenerServiceAndMenuOnlyWithMainFrame() throws Exception {
        assertEquals(1, SeeMeContextFactory.getContext().getEventCenter().listeners.size());
        assertEquals(Arrays.asList(plugIn), host.serviceManager.getServices(IPopupPlugIn.SERVICE_NAME));
        assertEquals(3, ((JMenu) host.plugInHost.getPlugInMenu().getMenuComponent(0)).getItemCount());
        // After a reset with no frame set in the context, loading must leave listeners, services
        // and the plug-in menu empty.
        SeeMeContextFactory.reset();
        host = new SeeMeMainFrame();
        SeeMeMainFrame.loadPlugIn(host);
        assertTrue(SeeMeContextFactory.getContext().getEventCenter().listeners.isEmpty());
        assertTrue(host.serviceManager.getServices(IPopupPlugIn.SERVICE_NAME).isEmpty());
        assertEquals(0, host.plugInHost.getPlugInMenu().getMenuComponentCount());
    }

    @Test
    public void openedModelGetsShownEditorWithSavedText() throws Exception {
        // The editor reads "<name>.txt" while it is being built, so the file can be deleted right
        // after the model is opened.
        Files.writeString(new File("Alt.txt").toPath(), "Alter Text");
        editor = plugIn.texteditors.get(pm.openModel("Alt"));
        new File("Alt.txt").delete();
        assertEquals("Alt", editor.getName());
        assertEquals("Alt", editor.getTitle());
        assertTrue(editor.isVisible());
        assertEquals("Alter Text", editor.getTextView().getText());
    }

    @Test
    public void windowMenuRestoresIconifiedEditor() {
        editor.setState(Frame.ICONIFIED);
        menu(0);
        assertEquals(Frame.NORMAL, editor.getState());
        // With the model closed the entry has no editor to show; the click only has to run without
        // an exception.
        pm.closeModel();
        menu(0);
    }

    @Test
    public void textLensAddsViewUntilModelChange() {
        Container views = view.getParent().getParent().getParent();
        menu(1);
        assertEquals(2, views.getComponentCount());
        pm.openModel("Anderes");
        assertEquals(1, views.getComponentCount());
        pm.closeModel();
        pm.closeModel();
        menu(1);
    }

    @Test
    public void todoListShowsUnlinkedPiecesUntilModelChange() {
        type(5, ElementTypes.ROLE);
        type(20, ElementTypes.ENTITY).setElement(model.addElement(ElementTypes.ENTITY, 0, 0));
        menu(2);
        JDialog todo = (JDialog) host.getOwnedWindows()[0];
        ListModel<?> list = ((JList<?>) ((JScrollPane) todo.getContentPane().getComponent(0)).getViewport().getView()).getModel();
        assertTrue(todo.isVisible());
        assertEquals(1, list.getSize());
        assertEquals("Rolle: Kunde", list.getElementAt(0));
        pm.openModel("Anderes");
        assertFalse(todo.isDisplayable());
        pm.closeModel();
        pm.closeModel();
        menu(2);
    }

    @Test
    public void contextMenuTypesWordAtCaretOrSelection() {
        TypedTextPiece piece = type(5, ElementTypes.ROLE);
        assertEquals("Kunde", piece.getText());
        assertEquals(Color.YELLOW, StyleConstants.getBackground(view.getStyledDocument().getCharacterElement(5).getAttributes()));
        view.select(10, 18);
        ((JMenuItem) view.getComponentPopupMenu().getComponent(ElementTypes.ACTIVITY)).doClick();
        assertEquals(ElementTypes.ACTIVITY, view.getSeemeTextDocument().getTypedTextPiece(10, 18).getTextType());
    }

    @Test
    public void automaticCreationPutsNamedElementOrConnectorAtViewCenter() {
        view.getSeemeTextDocument().optionAutomaticElementCreation = true;
        TypedTextPiece piece = type(5, ElementTypes.ROLE);
        popup(5, 11);
        assertEquals("Rolle \"Kunde\" (300, 200)", model.elements.get(0).toString());
        assertSame(model.elements.get(0), piece.getElement());
        type(20, ElementTypes.CONNECTOR);
        popup(20, 11);
        assertEquals("Konnektor \"Pizza\" (300, 200)", model.elements.get(1).toString());
    }

    @Test
    public void withoutOptionToolIsChosenAndNextElementOfThatKindNamed() {
        TypedTextPiece piece = type(5, ElementTypes.ROLE);
        popup(5, 11);
        assertEquals("action.Role", tool());
        assertTrue(editor.statusInfo.getText().contains("Optionen"));
        // The pending change does not accept a connector, so the connector stays unnamed and the
        // change keeps waiting for a role.
        assertEquals("", model.addElement(ElementTypes.CONNECTOR, 1, 1).getName());
        Element role = model.addElement(ElementTypes.ROLE, 2, 2);
        assertEquals("Kunde", role.getName());
        assertSame(role, piece.getElement());
        // elementCreated drops the change after its first use, so the next role keeps an empty
        // name.
        assertEquals("", model.addElement(ElementTypes.ROLE, 3, 3).getName());
    }

    @Test
    public void otherKindsShowDialogAndUntypedTextCreatesNothing() {
        type(5, ElementTypes.COMMENT);
        popup(5, 11);
        assertTrue(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Dialog && "Nicht implementiert".equals(((Dialog) w).getTitle())));
        view.getSeemeTextDocument().optionAutomaticElementCreation = true;
        // Offset 12 lies in the untyped "bestellt", so even with the option set nothing is created
        // and the select tool stays chosen.
        popup(12, 11);
        assertTrue(model.elements.isEmpty());
        assertEquals("action.Select", tool());
    }

    @Test
    public void snapshotActionLinksParagraphAndRestoresIt() {
        model.snapshots.add("Bestellung");
        popup(5, 13);
        assertEquals("Bestellung", model.restoredSnapshot);
        model.restoredSnapshot = null;
        // Offset 21 is in the second paragraph, which has no linked snapshot, so restoreSnapshot
        // leaves the value null.
        editor.restoreSnapshot(21);
        assertNull(model.restoredSnapshot);
    }

    @Test
    public void canvasPopupLinksElementOfEditorsModelOnly() {
        Element element = model.addElement(ElementTypes.ENTITY, 0, 0);
        // No typed piece covers offset 21 yet, so the entry types "Pizza" from 19 to 24 with the
        // element's type and names the element after it.
        view.setCaretPosition(21);
        JPopupMenu popup = new JPopupMenu();
        plugIn.buildCanvasPopupMenu(element, (short) 0, popup);
        ((JMenuItem) popup.getComponent(0)).doClick();
        assertEquals("Pizza", element.getName());
        TypedTextPiece piece = view.getSeemeTextDocument().getTypedTextPiece(19, 24);
        assertEquals(ElementTypes.ENTITY, piece.getTextType());
        assertSame(element, piece.getElement());
        plugIn.buildCanvasPopupMenu(new Model().addElement(ElementTypes.ROLE, 0, 0), (short) 0, popup);
        assertEquals(1, popup.getComponentCount());
    }

    @Test
    public void savedModelRenamesEditorAndWritesText() throws Exception {
        pm.saveModel("Neu");
        String text = Files.readString(new File("Neu.txt").toPath());
        new File("Neu.txt").delete();
        assertEquals("Neu", editor.getTitle());
        assertEquals("Der Kunde bestellt\nPizza", text);
    }

    @Test
    public void closedModelDisposesEditor() {
        pm.closeModel();
        assertFalse(editor.isDisplayable());
        assertTrue(plugIn.texteditors.isEmpty());
    }

    @Test
    public void editorFollowsNewInternalModel() {
        // Once the internal model is replaced, the pending name must reach the next role of the
        // new model and not one of the old model.
        sm.setModel(new Model());
        assertSame(sm.getModel(), editor.getSeemeModel());
        type(5, ElementTypes.ROLE);
        popup(5, 11);
        assertEquals("", model.addElement(ElementTypes.ROLE, 0, 0).getName());
        assertEquals("Kunde", sm.getModel().addElement(ElementTypes.ROLE, 0, 0).getName());
    }
}
