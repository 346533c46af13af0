// Stand-in des Host-Diagrammeditors.
package seeme.gui;

import java.util.ResourceBundle;

public class SeeMeResourceGrabber {

   public static String getText(String key)
   {  return ResourceBundle.getBundle("seeme.gui.SeeMeResources").getString(key);  }
}
