package tordalor.texteditor;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;

import seeme.controller.message.CreateBasicElementMessage;
import seeme.controller.message.IMessage;
import seeme.gui.SeeMeDialog;
import seeme.gui.SeeMeDialogNew;
import seeme.model.structure.ElementTypes;
import seeme.system.SeeMeContextFactory;

import tordalor.texteditor.elementModificationAfterCreation.ConnectorModificationAfterCreation;
import tordalor.texteditor.elementModificationAfterCreation.ElementModificationAfterCreation;
import tordalor.texteditor.elementModificationAfterCreation.ModifierModificationAfterCreation;
import tordalor.texteditor.elementModificationAfterCreation.RelationModificationAfterCreation;
import tordalor.texteditor.seemeMessages.CreateConnectorMessage;

/**
 * Dies ist eine Aktion, um ein Diagrammelement anzulegen, welches mit dem
 * aktuellen Texteditor verknüpft ist.
 */
public class CreateSeemeElementAction extends AbstractAction {

    private static final long serialVersionUID = 3228544369100780094L;

    /** Eine Referenz auf die Textview des Master-Text-Document */
    final TextView textView;

    /**
     * Erzeugt eine neue Aktion.<p>
     * 
     * @param basicElementName
     *            Titel der Aktion.
     * @param view
     *            Textansicht, in welcher die Textstelle liegt.
     */
    public CreateSeemeElementAction(String basicElementName, TextView view) {
        // The element name becomes the action title.
        super(basicElementName);
        textView = view;
    }

    /**
     * Ermittelt das typisierte Textstueck an der Cursorposition und legt dazu
     * ein Diagrammelement an.
     */
    public void actionPerformed(ActionEvent event) {
        // The typed piece must span exactly the start and end of the text piece at the caret. If
        // there is none, only an error line is printed and nothing is created.
        TextPiece textPiece = textView.getTextPiece(textView.getCaretPosition());
        TypedTextPiece typedTextPiece = textView.getSeemeTextDocument().getTypedTextPiece(textPiece.getStart(),
                textPiece.getEnd());
        if (typedTextPiece != null) {
            createElement(typedTextPiece);
        } else {
            System.err.println("Fehler: CreateSeemeElementAction.actionPerformed (): typedTextPiece== null!");
        }
    }
    
    /**
     * Legt je nach Typ des Textstuecks das passende Diagrammelement an oder
     * waehlt das passende Werkzeug im Editor aus.
     * 
     * @param typedTextPiece typisiertes Textstueck, zu dem ein Element angelegt wird
     */
    public void createElement(TypedTextPiece typedTextPiece) {

        // << Basiselement- oder Konnektor-Fall >>
        if (ElementTypes.isBasicElement(typedTextPiece.getTextType()) || ElementTypes.isConnector(typedTextPiece.getTextType())) 
        {
            // ElementModificationAfterCreation erzeugen
            if (ElementTypes.isBasicElement(typedTextPiece.getTextType()))
            {   textView.getTextEditor().setElementModificationAfterCreation( new ElementModificationAfterCreation( typedTextPiece) );  } 
            else 
            {   textView.getTextEditor().setElementModificationAfterCreation( new ConnectorModificationAfterCreation( typedTextPiece) );  }
            
            // Mittelpunkt der Hauptansicht ermitteln
            Point2D.Double viewCenter = textView.getSeemeModel().getMainView().getViewCenter();
            
            // This option decides between creating the element directly at the view center and
            // only selecting the matching tool for the user.
            if (textView.getSeemeTextDocument().optionAutomaticElementCreation) {
                // ---------------------- Automatisch Anlegen aktiv, neues Element anlegen
                IMessage message;
                if (ElementTypes.isBasicElement(typedTextPiece.getTextType()))
                {
                    // Coordinates are truncated to int, e.g. a center of (120.7, 45.2) gives (120,
                    // 45).
                    message = new CreateBasicElementMessage(
                        typedTextPiece.getTextType(), (int)viewCenter.getX(), (int)viewCenter.getY());
                } else {
                    message = new CreateConnectorMessage((int)viewCenter.getX(), (int)viewCenter.getY());
                }
                textView.getSeemeModel().getMessageController().process(message);

            } else {
                // --------------------- Nicht automatisch Anlegen, Nutzer legt das Element selbst an
                // Auswählen der entsprechend verwandten Aktion:
                String guiToolConstant = "action.Select";
                // The first matching type wins. If none matches, "action.Select" stays selected
                // and an error line is printed.
                if (ElementTypes.isActivity(typedTextPiece.getTextType()) ) {
                    guiToolConstant = "action.Activity";
                } else if (ElementTypes.isEntity(typedTextPiece.getTextType()) ) {
                    guiToolConstant = "action.Entity";
                } else if (ElementTypes.isRole(typedTextPiece.getTextType()) ) {
                    guiToolConstant = "action.Role";
                } else if (ElementTypes.isMetaBasicElement(typedTextPiece.getTextType())) {
                    guiToolConstant = "action.MBE";
                } else if (ElementTypes.isConnector(typedTextPiece.getTextType()) ) {
                    guiToolConstant = "action.OpenCon";
                } else {
                    System.err.println("typedTextPiece.getType()= "+typedTextPiece.getTextType()+
                                       " UNBEKANNT! Es kann im Editor kein Tool ausgewählt werden!");
                }
                // A tool is selected even for an unknown type; the user then creates the element
                // by hand.
                SeeMeContextFactory.getContext().getSeeMeController().currentAction( guiToolConstant, true );
                // The status line and the tooltip carry the same instruction, so it is shown in
                // both places.
                textView.getTextEditor().statusInfo.setText("Bitte legen Sie das Element im Diagramm jetzt an (s. Optionen Menü für automatisches Anlegen).");
                textView.setToolTipText        ("Bitte legen Sie das Element im Diagramm jetzt an (s. Optionen Menü für automatisches Anlegen).");
            }
            
        // << Modifier Fall >>
        } else if ( ElementTypes.isModifier(typedTextPiece.getTextType()) ) {
            // Automatische Anlage von Modifier nicht sinnvoll -->
            //  Nutzer muss selektieren Auswählen der entsprechend verwandten Aktion:
            String guiToolConstant = "action.Modifier";
            // Modifiers are never created automatically, whatever the option says. The tool is
            // selected, and the modification is registered afterwards.
            SeeMeContextFactory.getContext().getSeeMeController().currentAction( guiToolConstant, true );
            textView.getTextEditor().statusInfo.setText("Bitte legen Sie den Modifikator im Diagramm jetzt an.");
            textView.setToolTipText        ("Bitte legen Sie den Modifikator im Diagramm jetzt an.");
            // ModifierModificationAfterCreation erzeugen
            textView.getTextEditor().setElementModificationAfterCreation( new ModifierModificationAfterCreation( typedTextPiece) );
        
        // << Relation Fall >>
        } else if ( ElementTypes.isRelation(typedTextPiece.getTextType()) ) {
            // Automatische Anlage von Relationen nicht sinnvoll -->
            //  Nutzer muss selektieren Auswählen der entsprechend verwandten Aktion:
            String guiToolConstant = "action.Relation";
            // Relations are handled like modifiers: tool selection only, no automatic creation.
            SeeMeContextFactory.getContext().getSeeMeController().currentAction( guiToolConstant, true );
            textView.getTextEditor().statusInfo.setText("Bitte legen Sie die Relation im Diagramm jetzt an.");
            textView.setToolTipText        ("Bitte legen Sie die Relation im Diagramm jetzt an.");
            // RelationModificationAfterCreation erzeugen
            textView.getTextEditor().setElementModificationAfterCreation( new RelationModificationAfterCreation( typedTextPiece) );
            
            
        // << Container,  Mousehole, CommentType Fall >>    
        } else if ( ElementTypes.isTextContainer(typedTextPiece.getTextType()) ||
                    ElementTypes.isVaguenessMousehole(typedTextPiece.getTextType()) ||
                    ElementTypes.isCommentType(typedTextPiece.getTextType()) ) {
            //Anlage nicht implementiert: 
            
            //Informationsdialog anzeigen
            SeeMeDialogNew seeMeDialog = new SeeMeDialogNew((Frame)null, SeeMeDialog.ICON_INFO,
                (short)1,
                "Nicht implementiert", 
                "Bitte legen Sie das entsprechende Element im Diagramm manuell an, und verknüpfen es dann mit der Textstelle. ");
            // For containers, mouseholes and comment types, only this dialog is shown and no
            // modification is registered. Types that match none of the branches cause no action at
            // all.
            seeMeDialog.setVisible (true);
        } // else nochnicht implementiert...
        // << Container-Fall Ende >>
        
    }
}
