// Stand-in des Host-Diagrammeditors.
package seeme.gui;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;

public class SeeMeDialogNew extends JDialog {

   public SeeMeDialogNew(Frame owner, int icon, short buttons, String title, String message)
   {  super(owner, title, false);
      add(new JLabel(message));
      pack();
   }
}
