package tordalor.texteditor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.SimpleAttributeSet;

/**
 * Diese Aktion koppelt einen benannten (Hintergrund-)Snapshot an den
 * aktuellen Absatz der Textansicht und stellt den Snapshot wieder her.
 */
public class BackgroundSnapshotAction extends AbstractAction {

    private static final long serialVersionUID = -6528193373384089494L;

    /** Eine Referenz auf die Textansicht, welche diese Aktion initiiert hat.*/
    TextView textView    = null;

    /**
     * Der Name des (Hintergrund-)Snapshots.
     */
    protected String snapshotName = null;
    
    /**
     * The same string serves as the action label and as the snapshot name.
     */
    public BackgroundSnapshotAction ( String name, TextView view ) 
    {  super(name);  
       textView = view;
       snapshotName = name;
    }
    
   /**
    * Schreibt den Snapshot-Namen als Absatzattribut in den Text und stellt
    * anschliessend den Snapshot zur aktuellen Cursorposition wieder her.
    */
   public void actionPerformed(ActionEvent e) 
   {
       // Snapshot-Namen als Absatzattribut setzen
       SimpleAttributeSet attr = new SimpleAttributeSet();
       // The snapshot name is stored as a paragraph attribute before the restore is triggered for
       // the same caret position.
       attr.addAttribute(TextEditorFrame.CONNECTED_SEEME_SNAPSHOT, snapshotName);
       textView.setParagraphAttributes ( attr, false  );
       
       
       // Snapshot zur Cursorposition wiederherstellen
       textView.getTextEditor().restoreSnapshot( textView.getCaretPosition() );
   }
   
}
// BackgroundSnapshotAction
