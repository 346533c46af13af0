// Stand-in des Host-Diagrammeditors.
package seeme.gui;

public class SeeMeDialog {

   public static final int ICON_INFO = 1;
}
